/*
 * Binds the layout_vehicle_wake_up_progress layout, a FrameLayout root that holds a single
 * ContentLoadingProgressBar, to a typed object. The no-parent inflate calls the inflate that takes
 * a parent, which inflates the layout, attaches it if asked and calls bind. bind finds
 * progress_bar by id, or throws with that id's resource name. Each static method returns the
 * PatchProxy result instead of running its own body when that result has isSupported set.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.widget.ContentLoadingProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class LayoutVehicleWakeUpProgressBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final FrameLayout rootView;

  // 进度条
  @NonNull
  public final ContentLoadingProgressBar progressBar;

  /**
   * Only bind calls this, after progress_bar has been found.
   */
  private LayoutVehicleWakeUpProgressBinding(@NonNull FrameLayout rootView,
      @NonNull ContentLoadingProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVehicleWakeUpProgressBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005829, new Class[]{LayoutInflater.class}, LayoutVehicleWakeUpProgressBinding.class);
    if (proxyResult.isSupported) {
      return (LayoutVehicleWakeUpProgressBinding) proxyResult.result;
    }
    // No parent and no attaching, so the returned root carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVehicleWakeUpProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005830, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LayoutVehicleWakeUpProgressBinding.class);
    if (proxyResult.isSupported) {
      return (LayoutVehicleWakeUpProgressBinding) proxyResult.result;
    }
    // Attaching is done by addView below rather than by the inflater, so bind always gets the
    // FrameLayout root back.
    View root = inflater.inflate(R.layout.layout_vehicle_wake_up_progress, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVehicleWakeUpProgressBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005831, new Class[]{View.class}, LayoutVehicleWakeUpProgressBinding.class);
    if (proxyResult.isSupported) {
      return (LayoutVehicleWakeUpProgressBinding) proxyResult.result;
    }
    // A missing view breaks out with its id kept for the error message.
    int id;
    // With only one view to find, progress_bar is the only id the error can name.
    missingId: {
      id = R.id.progress_bar;
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The FrameLayout cast runs after the lookup, so a missing progress_bar is reported before a
      // wrong root type.
      return new LayoutVehicleWakeUpProgressBinding((FrameLayout) rootView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
