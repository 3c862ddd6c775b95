/*
 * Gives typed access to the single TextView inside the LinearLayout root of layout_tab_fina.
 * inflate creates the view and calls bind, which requires tv_tab_title and throws naming it when
 * absent. Every static method first calls PatchProxy with changeQuickRedirect and, if isSupported,
 * returns that result unchanged.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TabFinaBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTabTitle;

  /**
   * Reached only through bind, after tvTabTitle was found non-null.
   */
  private TabFinaBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTabTitle) {
    this.rootView = rootView;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabFinaBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ rootView }, null, changeQuickRedirect, true, 5005801, new Class[] {View.class}, TabFinaBinding.class);
    if (proxyResult.isSupported) {
      return (TabFinaBinding) proxyResult.result;
    }
    int id = R.id.tv_tab_title;
    // findChildViewById searches the root's descendants, so the root itself never matches
    // tv_tab_title.
    TextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
    if (tvTabTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Throws ClassCastException if the layout root is not a LinearLayout.
    return new TabFinaBinding((LinearLayout) rootView, tvTabTitle);
  }

  @NonNull
  public static TabFinaBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ inflater }, null, changeQuickRedirect, true, 5005799, new Class[] {LayoutInflater.class}, TabFinaBinding.class);
    if (proxyResult.isSupported) {
      return (TabFinaBinding) proxyResult.result;
    }
    // Null parent and false: the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabFinaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0) }, null, changeQuickRedirect, true, 5005800, new Class[] {LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, TabFinaBinding.class);
    if (proxyResult.isSupported) {
      return (TabFinaBinding) proxyResult.result;
    }
    // Passing false keeps the return value the new view, which bind needs; attaching happens via
    // addView and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_tab_fina, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
