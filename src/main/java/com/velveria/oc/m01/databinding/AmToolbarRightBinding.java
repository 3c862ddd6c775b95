/*
 * Wraps a LinearLayout toolbar row holding three ImageView slots and a LoadingButton, giving
 * callers typed fields instead of repeated id lookups. Both inflate overloads inflate
 * layout_amp_toolbar_right and then hand the root to bind, which finds each child by id and throws
 * if one is absent. Every static method first calls PatchProxy with the shared
 * changeQuickRedirect; when the result's isSupported is true, that result is returned and the rest
 * of the method is skipped.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.LoadingButton;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AmToolbarRightBinding implements ViewBinding {
  /**
   * Redirect hook passed to every PatchProxy.proxy call in this class; as a static field it is
   * null until assigned from outside.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNavRight1;

  @NonNull
  public final ImageView ivNavRight2;

  @NonNull
  public final ImageView ivNavRight3;

  @NonNull
  public final LoadingButton tvLoading;

  private AmToolbarRightBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNavRight1,
      @NonNull ImageView ivNavRight2, @NonNull ImageView ivNavRight3,
      @NonNull LoadingButton tvLoading) {
    this.rootView = rootView;
    this.ivNavRight1 = ivNavRight1;
    this.ivNavRight2 = ivNavRight2;
    this.ivNavRight3 = ivNavRight3;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmToolbarRightBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ rootView }, null, changeQuickRedirect, true, 5005572, new Class[] {View.class}, AmToolbarRightBinding.class);
    if (proxyResult.isSupported) {
      return (AmToolbarRightBinding) proxyResult.result;
    }
    // Id of the view currently looked up; reported if that view is missing
    int id = R.id.iv_nav_right_1;
    // Lookups are nested so that id still holds the failing id on exit: if iv_nav_right_1 is found
    // but iv_nav_right_2 is not, control falls through with id equal to R.id.iv_nav_right_2 and
    // that name is reported.
    ImageView ivNavRight1 = ViewBindings.findChildViewById(rootView, id);
    if (ivNavRight1 != null) {
      id = R.id.iv_nav_right_2;
      ImageView ivNavRight2 = ViewBindings.findChildViewById(rootView, id);
      if (ivNavRight2 != null) {
        id = R.id.iv_nav_right_3;
        ImageView ivNavRight3 = ViewBindings.findChildViewById(rootView, id);
        if (ivNavRight3 != null) {
          id = R.id.tv_loading;
          LoadingButton tvLoading = ViewBindings.findChildViewById(rootView, id);
          if (tvLoading != null) {
            // The cast requires the layout root to be a LinearLayout; another root type throws
            // ClassCastException even when all four children exist.
            return new AmToolbarRightBinding((LinearLayout) rootView, ivNavRight1, ivNavRight2,
                ivNavRight3, tvLoading);
          }
        }
      }
    }
    // getResourceName turns the numeric id into its full resource name for the message, so a
    // broken layout fails here rather than yielding a binding with null fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AmToolbarRightBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ inflater }, null, changeQuickRedirect, true, 5005570, new Class[] {LayoutInflater.class}, AmToolbarRightBinding.class);
    if (proxyResult.isSupported) {
      return (AmToolbarRightBinding) proxyResult.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmToolbarRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0) }, null, changeQuickRedirect, true, 5005571, new Class[] {LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, AmToolbarRightBinding.class);
    if (proxyResult.isSupported) {
      return (AmToolbarRightBinding) proxyResult.result;
    }
    // Inflating with attachToRoot false makes inflate return the new root view instead of parent,
    // which is what bind must receive; the view is then attached by hand. With attachToParent
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_amp_toolbar_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
