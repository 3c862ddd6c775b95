/*
 * Binds the view_error layout, whose root LinearLayout is its only bound view, so viewError and
 * getRoot refer to the same object. The one-argument inflate calls the three-argument one, which
 * inflates unattached, optionally adds the root to the parent, and calls bind. Each static method
 * first lets PatchProxy.proxy return a substitute result through the shared changeQuickRedirect
 * field.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ViewErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout viewError;

  private ViewErrorBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout viewError) {
    this.rootView = rootView;
    this.viewError = viewError;
  }

  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewErrorBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005993, new Class[]{LayoutInflater.class}, ViewErrorBinding.class);
    if (patchProxyResult.isSupported) return (ViewErrorBinding) patchProxyResult.result;
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005994, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ViewErrorBinding.class);
    if (patchProxyResult.isSupported) return (ViewErrorBinding) patchProxyResult.result;
    // Inflates with attachToRoot false so that the returned view is the layout root that bind
    // casts.
    View root = inflater.inflate(R.layout.view_error, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewErrorBinding bind(@NonNull View rootView) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005995, new Class[]{View.class}, ViewErrorBinding.class);
    if (patchProxyResult.isSupported) return (ViewErrorBinding) patchProxyResult.result;
    // With no child lookup to dereference rootView, the casts below would accept null silently.
    // This check stops a binding from being built around a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is reused as viewError, so the root must be a LinearLayout or the cast throws
    // ClassCastException.
    LinearLayout viewError = (LinearLayout) rootView;

    return new ViewErrorBinding((LinearLayout) rootView, viewError);
  }
}
