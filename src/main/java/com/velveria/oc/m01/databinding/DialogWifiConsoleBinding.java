/*
 * Inflates or binds R.layout.dialog_wifi_console, whose root is a LinearLayout, and holds its two
 * buttons and two text views as final fields. inflate always inflates without attaching and then
 * optionally adds the view to the parent itself, and both paths end in bind. bind looks up each
 * required child by id in a fixed order and either builds the binding or throws with the name of
 * the first id it could not find. Each public static method first calls PatchProxy.proxy and
 * returns that result when it reports isSupported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class DialogWifiConsoleBinding implements ViewBinding {
  /**
   * Passed to every PatchProxy.proxy call below; this class never assigns it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dvrWifiCancel;

  @NonNull
  public final TextView dvrWifiTitle;

  @NonNull
  public final Button goToConnect;

  @NonNull
  public final TextView ssidPassword;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * non-null.
   */
  private DialogWifiConsoleBinding(@NonNull LinearLayout rootView, @NonNull Button dvrWifiCancel,
      @NonNull TextView dvrWifiTitle, @NonNull Button goToConnect,
      @NonNull TextView ssidPassword) {
    this.rootView = rootView;
    this.dvrWifiCancel = dvrWifiCancel;
    this.dvrWifiTitle = dvrWifiTitle;
    this.goToConnect = goToConnect;
    this.ssidPassword = ssidPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWifiConsoleBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004841, new Class[]{LayoutInflater.class}, DialogWifiConsoleBinding.class);
    if (patchProxyResult.isSupported) {
      return (DialogWifiConsoleBinding)patchProxyResult.result;
    }
    // A null parent and false here mean the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWifiConsoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, Byte.valueOf(attachToParent ? (byte)1 : (byte)0)}, null, changeQuickRedirect, true, 5004842, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, DialogWifiConsoleBinding.class);
    if (patchProxyResult.isSupported) {
      return (DialogWifiConsoleBinding)patchProxyResult.result;
    }
    // The inflater is always told not to attach, so LayoutParams still come from parent when one
    // is given, and attaching is left to the next step.
    View root = inflater.inflate(R.layout.dialog_wifi_console, parent, false);
    // If attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWifiConsoleBinding bind(@NonNull View rootView) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004843, new Class[]{View.class}, DialogWifiConsoleBinding.class);
    if (patchProxyResult.isSupported) {
      return (DialogWifiConsoleBinding)patchProxyResult.result;
    }
    int id;
    // Every lookup assigns id before searching, so a break leaves id holding the first absent one:
    // with dvr_wifi_cancel present but dvr_wifi_title absent, id is R.id.dvr_wifi_title.
    missingId: {
      id = R.id.dvr_wifi_cancel;
      Button dvrWifiCancel = ViewBindings.findChildViewById(rootView, id);
      if (dvrWifiCancel != null) {
        id = R.id.dvr_wifi_title;
        TextView dvrWifiTitle = ViewBindings.findChildViewById(rootView, id);
        if (dvrWifiTitle != null) {
          id = R.id.go_to_connect;
          Button goToConnect = ViewBindings.findChildViewById(rootView, id);
          if (goToConnect != null) {
            id = R.id.ssid_password;
            TextView ssidPassword = ViewBindings.findChildViewById(rootView, id);
            if (ssidPassword != null) {
              // The cast throws ClassCastException if the root passed in is not a LinearLayout.
              return new DialogWifiConsoleBinding((LinearLayout) rootView, dvrWifiCancel, dvrWifiTitle, goToConnect, ssidPassword);
            }
            break missingId;
          }
          break missingId;
        }
        break missingId;
      }
      break missingId;
    }
    // The numeric id is turned into its resource name so the message names the view that was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
