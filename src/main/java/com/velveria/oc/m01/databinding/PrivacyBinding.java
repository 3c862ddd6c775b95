/*
 * Binds the activity_privacy layout, a RelativeLayout root with a LinearLayout, a second
 * RelativeLayout and the app's AmToolBar, to typed fields. Calls flow from inflate(inflater) to
 * inflate(inflater, null, false) to bind. Each step first defers to PatchProxy.proxy and returns
 * its result in place of the body when isSupported is true. bind checks the three ids in order and
 * throws on the first one it cannot find, so a returned binding never holds a null view.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class PrivacyBinding implements ViewBinding {
  /**
   * Shared by all three static methods as the redirect passed to PatchProxy.proxy.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llSetting;

  /**
   * bind casts the rv_blacklist view to RelativeLayout, so the layout must declare that id on a
   * RelativeLayout or binding throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout rvBlacklist;

  @NonNull
  public final AmToolBar tbPrivacy;

  private PrivacyBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llSetting,
      @NonNull RelativeLayout rvBlacklist, @NonNull AmToolBar tbPrivacy) {
    this.rootView = rootView;
    this.llSetting = llSetting;
    this.rvBlacklist = rvBlacklist;
    this.tbPrivacy = tbPrivacy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004386, new Class[]{LayoutInflater.class}, PrivacyBinding.class);
    if (patchProxyResult.isSupported) {
      return (PrivacyBinding) patchProxyResult.result;
    }
    // No parent is given, so no parent layout params apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004387, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, PrivacyBinding.class);
    if (patchProxyResult.isSupported) {
      return (PrivacyBinding) patchProxyResult.result;
    }
    View root = inflater.inflate(R.layout.activity_privacy, parent, false);
    // Adding after inflation keeps attaching under the caller's flag; a null parent with true
    // throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyBinding bind(@NonNull View rootView) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004388, new Class[]{View.class}, PrivacyBinding.class);
    if (patchProxyResult.isSupported) {
      return (PrivacyBinding) patchProxyResult.result;
    }
    int id;
    missingId: {
      id = R.id.ll_setting;
      LinearLayout llSetting = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.rv_blacklist;
      RelativeLayout rvBlacklist = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rvBlacklist == null) {
        break missingId;
      }

      id = R.id.tb_privacy;
      // AmToolBar is a widget from this app; the cast throws ClassCastException if the tb_privacy
      // view has another type.
      AmToolBar tbPrivacy = (AmToolBar) ViewBindings.findChildViewById(rootView, id);
      if (tbPrivacy == null) {
        break missingId;
      }

      return new PrivacyBinding((RelativeLayout) rootView, llSetting, rvBlacklist, tbPrivacy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the resource. For example, with ll_setting present but rv_blacklist
    // absent, the break happens at the second check and rv_blacklist is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
