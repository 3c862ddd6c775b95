/*
 * Gives typed access to the widget_operation layout, a ConstraintLayout root with one child view
 * under id v_site. inflate builds the tree and passes its root to bind, which finds that child and
 * creates the instance. Every static method returns PatchProxy.proxy's result instead when that
 * result reports isSupported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WidgetOperationBinding implements ViewBinding {
  /**
   * Only read here, as the redirect argument to each PatchProxy.proxy call.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class under v_site binds without a cast error.
   */
  @NonNull
  public final View vSite;

  /**
   * Private; bind constructs instances only after v_site has been found.
   */
  private WidgetOperationBinding(@NonNull ConstraintLayout rootView, @NonNull View vSite) {
    this.rootView = rootView;
    this.vSite = vSite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetOperationBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5006048, new Class[]{LayoutInflater.class}, WidgetOperationBinding.class);
    if (proxyResult.isSupported) {
      return (WidgetOperationBinding) proxyResult.result;
    }

    // Delegates with no parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5006049, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, WidgetOperationBinding.class);
    if (proxyResult.isSupported) {
      return (WidgetOperationBinding) proxyResult.result;
    }

    // With attachToRoot false, attaching happens only through addView below, and only for a true
    // attachToParent, which needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetOperationBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5006050, new Class[]{View.class}, WidgetOperationBinding.class);
    if (proxyResult.isSupported) {
      return (WidgetOperationBinding) proxyResult.result;
    }

    // Stops at the first missing view; id then holds its id.
    int id;
    // This block has a single lookup, so the error path can only report v_site.
    missingId: {
      id = R.id.v_site;
      View vSite = ViewBindings.findChildViewById(rootView, id);
      if (vSite == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new WidgetOperationBinding((ConstraintLayout) rootView, vSite);
    }
    // This resolves v_site to its package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
