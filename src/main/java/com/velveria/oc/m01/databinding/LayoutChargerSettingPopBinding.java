/*
 * Binds the layout_charger_setting_pop layout, whose root is a RelativeLayout, to an object that
 * exposes two LinearLayout children and also exposes the root under a second name. Inflation goes
 * from the one-argument inflate to the three-argument inflate and then into bind, which finds each
 * child by id before it calls the private constructor. Each static method lets PatchProxy.proxy
 * answer first and returns that result whenever isSupported is set.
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
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class LayoutChargerSettingPopBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llChargerRecord;

  /**
   * Not found by id: bind fills it by casting the root view, so llRoot and getRoot() return the
   * same object.
   */
  @NonNull
  public final RelativeLayout llRoot;

  @NonNull
  public final LinearLayout llSetting;

  private LayoutChargerSettingPopBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llChargerRecord, @NonNull RelativeLayout llRoot,
      @NonNull LinearLayout llSetting) {
    this.rootView = rootView;
    this.llChargerRecord = llChargerRecord;
    this.llRoot = llRoot;
    this.llSetting = llSetting;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChargerSettingPopBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005598, new Class[]{LayoutInflater.class}, LayoutChargerSettingPopBinding.class);
    if (proxyResult.isSupported) {
      return (LayoutChargerSettingPopBinding) proxyResult.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChargerSettingPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005599, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LayoutChargerSettingPopBinding.class);
    if (proxyResult.isSupported) {
      return (LayoutChargerSettingPopBinding) proxyResult.result;
    }
    // Inflated detached so that bind always receives the layout's own RelativeLayout root, even
    // when a parent is supplied.
    View root = inflater.inflate(R.layout.layout_charger_setting_pop, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent to avoid a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChargerSettingPopBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005600, new Class[]{View.class}, LayoutChargerSettingPopBinding.class);
    if (proxyResult.isSupported) {
      return (LayoutChargerSettingPopBinding) proxyResult.result;
    }
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Order of checks: ll_charger_record first, then the root cast, then ll_setting.
    missingId: {
      id = R.id.ll_charger_record;
      LinearLayout llChargerRecord = ViewBindings.findChildViewById(rootView, id);
      if (llChargerRecord == null) {
        break missingId;
      }

      // This cast comes before the ll_setting lookup, so a root that is not a RelativeLayout
      // throws ClassCastException even when ll_setting is also absent.
      RelativeLayout llRoot = (RelativeLayout) rootView;

      id = R.id.ll_setting;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      return new LayoutChargerSettingPopBinding((RelativeLayout) rootView, llChargerRecord, llRoot,
          llSetting);
    }
    // id still holds the last id tried, which is the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
