/*
 * Binds the activity_loading_dialog layout, whose root is a FrameLayout, to a typed holder
 * exposing its one ImageView child. Both inflate overloads end in bind, which looks up the child
 * by id and throws a NullPointerException naming the id if it is absent. Each static method first
 * hands its arguments to PatchProxy and returns the proxied result instead when that result
 * reports isSupported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ActivityLoadingDialogBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Shared by every PatchProxy call in this class; the static methods pass null as the instance
     * because they have no receiver.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
  @androidx.annotation.NonNull
  private final FrameLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView ivLoading;

  private ActivityLoadingDialogBinding(@androidx.annotation.NonNull FrameLayout rootView, @androidx.annotation.NonNull ImageView ivLoading) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
  }

  @Override
  @androidx.annotation.NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ActivityLoadingDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004314, new Class[]{LayoutInflater.class}, ActivityLoadingDialogBinding.class);
    if (result.isSupported) {
      return (ActivityLoadingDialogBinding) result.result;
    }
    // Passing a null parent and false inflates the view with no parent layout params and leaves it
    // unattached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityLoadingDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte)1 : (byte)0)}, null, changeQuickRedirect, true, 5004315, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityLoadingDialogBinding.class);
    if (result.isSupported) {
      return (ActivityLoadingDialogBinding) result.result;
    }
    // attachToRoot is false here so that inflate returns the layout's own root rather than the
    // parent, which bind needs; attaching is done by hand below, and if attachToParent is true the
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ActivityLoadingDialogBinding bind(@androidx.annotation.NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004316, new Class[]{View.class}, ActivityLoadingDialogBinding.class);
    if (result.isSupported) {
      return (ActivityLoadingDialogBinding) result.result;
    }
    int id;
    // The labelled block lets any failed lookup break out to one error path, and id keeps the last
    // id tried so the message names it.
    missingId: {
      id = R.id.iv_loading;
      ImageView ivLoading = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; binding a view of another type throws
      // ClassCastException.
      return new ActivityLoadingDialogBinding((FrameLayout) rootView, ivLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
