/*
 * Wraps the include_alertheader layout, whose LinearLayout root also serves as the header itself,
 * together with a title and a message TextView. The inflate overloads inflate the layout detached,
 * optionally add it to a parent, and then call bind. bind looks up the two text views by id and
 * throws naming the first one that is absent. Each static method first routes through
 * PatchProxy.proxy with changeQuickRedirect and returns its result instead when isSupported is
 * true.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class IncludeAlertHeaderBinding implements ViewBinding {
  /**
   * Static hook used by the PatchProxy.proxy calls in this class; nothing here assigns it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Returned by getRoot; alertHeader refers to this same LinearLayout object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout alertHeader;

  @NonNull
  public final TextView alertMessage;

  @NonNull
  public final TextView alertTitle;

  /**
   * tvAlertMsg is stored as alertMessage and tvAlertTitle as alertTitle. loAlertHeader is not
   * looked up by id because it is the root.
   */
  private IncludeAlertHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout loAlertHeader, @NonNull TextView tvAlertMsg,
      @NonNull TextView tvAlertTitle) {
    this.rootView = rootView;
    this.alertHeader = loAlertHeader;
    this.alertMessage = tvAlertMsg;
    this.alertTitle = tvAlertTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAlertHeaderBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004912, new Class[]{View.class}, IncludeAlertHeaderBinding.class);
    if (proxyResult.isSupported) {
        return (IncludeAlertHeaderBinding)proxyResult.result;
    }
    int id;
    missingId: {
      // Reuses the root as the header rather than searching for it, so no header id can be
      // reported missing; a root that is not a LinearLayout throws ClassCastException here, before
      // any lookup.
      LinearLayout loAlertHeader = (LinearLayout) rootView;

      // The message is checked before the title. If only tvAlertTitle is absent, the message ends
      // with id/tvAlertTitle.
      id = R.id.tvAlertMsg;
      TextView tvAlertMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertMsg == null) {
        break missingId;
      }

      id = R.id.tvAlertTitle;
      TextView tvAlertTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertTitle == null) {
        break missingId;
      }

      return new IncludeAlertHeaderBinding((LinearLayout) rootView, loAlertHeader, tvAlertMsg,
          tvAlertTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static IncludeAlertHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004910, new Class[]{LayoutInflater.class}, IncludeAlertHeaderBinding.class);
    if (proxyResult.isSupported) {
        return (IncludeAlertHeaderBinding)proxyResult.result;
    }
    // Shorthand for no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAlertHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte)1 : (byte)0)}, null, changeQuickRedirect, true, 5004911, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, IncludeAlertHeaderBinding.class);
    if (proxyResult.isSupported) {
        return (IncludeAlertHeaderBinding)proxyResult.result;
    }
    // Always inflated with attachToRoot false, so the parent only provides layout parameters.
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.include_alertheader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
