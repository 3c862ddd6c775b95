/*
 * Binds a marker layout that has no child views, so the binding holds only its FrameLayout root.
 * Both inflate overloads lead to bind, and each public factory first asks PatchProxy with the
 * shared changeQuickRedirect and returns that answer when it is marked supported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class MaintenanceCarMarkerViewBinding implements ViewBinding {
  /**
   * Static hook passed to each PatchProxy.proxy call below; no code here sets it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final FrameLayout rootView;

  private MaintenanceCarMarkerViewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaintenanceCarMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005847, new Class[]{LayoutInflater.class}, MaintenanceCarMarkerViewBinding.class);
    if (result.isSupported) {
      return (MaintenanceCarMarkerViewBinding) result.result;
    } else {
      return inflate(inflater, null, false);
    }
  }

  @NonNull
  public static MaintenanceCarMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte((byte) (attachToParent ? 1 : 0))}, null, changeQuickRedirect, true, 5005848, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, MaintenanceCarMarkerViewBinding.class);
    if (result.isSupported) {
      return (MaintenanceCarMarkerViewBinding) result.result;
    }
    // parent supplies layout params only; it must be non-null when attachToParent is true, since
    // addView is then called on it.
    View root = inflater.inflate(R.layout.maintenance_car_marker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaintenanceCarMarkerViewBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005849, new Class[]{View.class}, MaintenanceCarMarkerViewBinding.class);
    if (result.isSupported) {
      return (MaintenanceCarMarkerViewBinding) result.result;
    }
    // With no children to look up, the only check is the root itself, and a null root fails with
    // the message rootView instead of a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout's root to be a FrameLayout, otherwise ClassCastException is
    // thrown.
    return new MaintenanceCarMarkerViewBinding((FrameLayout) rootView);
  }
}
