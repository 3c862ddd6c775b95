/*
 * Binds item_recommend_maintenance_helper_small, whose root bind casts to LinearLayout, to one
 * MainPointHelperWidget child found by widget_top_first. inflate(inflater) calls the
 * three-argument overload with a null parent and no attachment; that overload inflates, adds the
 * root to the parent on request and returns bind's result. bind either builds the binding or
 * throws a NullPointerException naming the missing id. Each entry point first defers to PatchProxy
 * and returns its result when supported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.gui.adapter.MainPointHelperWidget;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class MaintenanceHelperSmallBinding implements ViewBinding {
  // Hot-patch hook; a supported patch supplies the method's result instead.
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout root;

  /**
   * Non-null once constructed, since bind reaches the constructor only after the lookup succeeds.
   */
  @NonNull
  public final MainPointHelperWidget topFirstWidget;

  private MaintenanceHelperSmallBinding(@NonNull LinearLayout rootView,
      @NonNull MainPointHelperWidget widgetTopFirst) {
    this.root = rootView;
    this.topFirstWidget = widgetTopFirst;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MaintenanceHelperSmallBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, 5005355, new Class[]{LayoutInflater.class}, MaintenanceHelperSmallBinding.class);
    if (result.isSupported) {
      return (MaintenanceHelperSmallBinding) result.result;
    }
    // Without a parent the inflated root gets no layout params from its layout_ attributes; a
    // later addView without params falls back to the container's defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaintenanceHelperSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean goes into the argument array as a Byte of 1 or 0.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent,
        new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005356,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        MaintenanceHelperSmallBinding.class);
    if (result.isSupported) {
      return (MaintenanceHelperSmallBinding) result.result;
    }
    View root = inflater.inflate(R.layout.item_recommend_maintenance_helper_small, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent is then required to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaintenanceHelperSmallBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, 5005357, new Class[]{View.class}, MaintenanceHelperSmallBinding.class);
    if (result.isSupported) {
      return (MaintenanceHelperSmallBinding) result.result;
    }
    // id holds the view being looked up, so a failed lookup reports its name.
    int id;
    missingId: {
      id = R.id.widget_top_first;
      MainPointHelperWidget widgetTopFirst = ViewBindings.findChildViewById(rootView, id);
      if (widgetTopFirst == null) {
        break missingId;
      }

      return new MaintenanceHelperSmallBinding((LinearLayout) rootView, widgetTopFirst);
    }
    // getResourceName gives the id in package:type/entry form, so a missing widget_top_first
    // yields a message ending in id/widget_top_first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
