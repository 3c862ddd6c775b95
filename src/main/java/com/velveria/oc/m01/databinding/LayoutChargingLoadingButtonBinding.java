/*
 * Binds the layout_charging_loading_button layout, a FrameLayout root holding a ProgressBar
 * (pb_progress) and a TextView (pb_text). inflate builds the view tree and passes it to bind,
 * which resolves both children or throws a NullPointerException naming the first one missing. Each
 * static method first consults the patch proxy through changeQuickRedirect and returns the proxy's
 * result instead when it reports the call as supported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class LayoutChargingLoadingButtonBinding implements ViewBinding {
  // Hotfix redirect hook
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressText;

  private LayoutChargingLoadingButtonBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TextView progressText) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChargingLoadingButtonBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, 5005601, new Class[]{LayoutInflater.class}, LayoutChargingLoadingButtonBinding.class);
    if (proxyResult.isSupported) {
      return (LayoutChargingLoadingButtonBinding) proxyResult.result;
    }
    // When the proxy does not take the call, this falls through to the three-argument overload
    // with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChargingLoadingButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is boxed as a Byte, 1 for true and 0 for false, to fit the Object argument
    // array the proxy receives.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent,
        new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005602,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        LayoutChargingLoadingButtonBinding.class);
    if (proxyResult.isSupported) {
      return (LayoutChargingLoadingButtonBinding) proxyResult.result;
    }
    // Inflated with attachToRoot false so that the FrameLayout root, not the parent, is returned
    // and bound.
    View root = inflater.inflate(R.layout.layout_charging_loading_button, parent, false);
    // A true flag with a null parent makes the addView call throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChargingLoadingButtonBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, 5005603, new Class[]{View.class}, LayoutChargingLoadingButtonBinding.class);
    if (proxyResult.isSupported) {
      return (LayoutChargingLoadingButtonBinding) proxyResult.result;
    }
    int id;
    // If pb_progress is missing, pb_text is never looked up, and the error names pb_progress.
    missingId: {
      id = R.id.pb_progress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.pb_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      // The root is cast only after both children are found. A root that is not a FrameLayout then
      // throws ClassCastException.
      return new LayoutChargingLoadingButtonBinding((FrameLayout) rootView, progressBar, progressText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException is thrown deliberately as the missing-view signal, with the
    // resource name appended to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
