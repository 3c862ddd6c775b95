/*
 * Binds activity_wifi_video, a LinearLayout root with a SwitchCompat, a RelativeLayout and the
 * app's AmToolBar, into final fields. The inflate overloads inflate the layout and hand the root
 * to bind. bind requires all three ids and throws, naming the first one absent. Each static method
 * can be short-circuited by PatchProxy.proxy, which returns its result when marked supported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class WifiVideoBinding implements ViewBinding {
  /**
   * Passed as the redirect to each PatchProxy.proxy call; not assigned here.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat switchVideoCompat;

  @NonNull
  public final RelativeLayout touchLayout;

  @NonNull
  public final AmToolBar settingToolBar;

  /**
   * Field names differ from ids: switchVideoCompat is R.id.mSwitchVideoCompat, touchLayout is
   * R.id.rl_touch and settingToolBar is R.id.tb_setting.
   */
  private WifiVideoBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat mSwitchVideoCompat,
      @NonNull RelativeLayout rlTouch, @NonNull AmToolBar tbSetting) {
    this.rootView = rootView;
    this.switchVideoCompat = mSwitchVideoCompat;
    this.touchLayout = rlTouch;
    this.settingToolBar = tbSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiVideoBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004573, new Class[]{LayoutInflater.class}, WifiVideoBinding.class);
    if (proxyResult.isSupported) {
      return (WifiVideoBinding)proxyResult.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifiVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004574, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, WifiVideoBinding.class);
    if (proxyResult.isSupported) {
      return (WifiVideoBinding)proxyResult.result;
    }
    // Inflated detached even when attaching, then added with addView; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_wifi_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiVideoBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004575, new Class[]{View.class}, WifiVideoBinding.class);
    if (proxyResult.isSupported) {
      return (WifiVideoBinding)proxyResult.result;
    }
    // id is reassigned before each lookup, so a break reports the view that failed; with rl_touch
    // absent, the message names rl_touch and tb_setting is never checked.
    int id;
    missingId: {
      id = R.id.mSwitchVideoCompat;
      SwitchCompat mSwitchVideoCompat = ViewBindings.findChildViewById(rootView, id);
      if (mSwitchVideoCompat == null) {
        break missingId;
      }
      id = R.id.rl_touch;
      RelativeLayout rlTouch = ViewBindings.findChildViewById(rootView, id);
      if (rlTouch == null) {
        break missingId;
      }
      id = R.id.tb_setting;
      AmToolBar tbSetting = ViewBindings.findChildViewById(rootView, id);
      if (tbSetting == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, after all three children were
      // found.
      return new WifiVideoBinding((LinearLayout) rootView, mSwitchVideoCompat, rlTouch, tbSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
