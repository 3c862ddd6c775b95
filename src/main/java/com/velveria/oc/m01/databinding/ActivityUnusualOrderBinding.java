/*
 * Gives typed access to the root LinearLayout of the activity_unusual_order layout and to its
 * three required children. The one-argument inflate forwards to the three-argument one, which
 * inflates the layout and passes its root to bind; bind is the only caller of the private
 * constructor. Each static method first offers its call to PatchProxy and returns that result
 * instead when it is marked supported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ActivityUnusualOrderBinding implements ViewBinding {
  /**
   * Not assigned in this class; its current value goes into every PatchProxy.proxy call below.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final AmToolBar toolBar;

  private ActivityUnusualOrderBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingView loadingView, @NonNull RecyclerView rvList, @NonNull AmToolBar toolBar) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.rvList = rvList;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnusualOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null target is passed because the method is static; when isSupported is set, the cast
    // result is returned and the normal path is skipped.
    PatchProxyResult proxy1 = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004525, new Class[]{LayoutInflater.class}, ActivityUnusualOrderBinding.class);
    if (proxy1.isSupported) {
        return (ActivityUnusualOrderBinding) proxy1.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnusualOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxy1 = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004526, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityUnusualOrderBinding.class);
        if (proxy1.isSupported) {
            return (ActivityUnusualOrderBinding) proxy1.result;
        }
    // attachToRoot stays false so inflate returns the layout's own root, not parent, which is what
    // bind expects; parent still supplies layout params, and it must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_unusual_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnusualOrderBinding bind(@NonNull View rootView) {
    PatchProxyResult proxy1 = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004527, new Class[]{View.class}, ActivityUnusualOrderBinding.class);
    if (proxy1.isSupported) {
        return (ActivityUnusualOrderBinding) proxy1.result;
    }
    // Required child views are looked up in order; the first missing one ends in the error below.
    int id;
    missingId: {
      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      AmToolBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new ActivityUnusualOrderBinding((LinearLayout) rootView, loadingView, rvList,
          toolBar);
    }
    // id still holds the last ID tried, so with rv_list absent the message ends with rv_list's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
