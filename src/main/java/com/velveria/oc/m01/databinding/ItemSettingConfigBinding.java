/*
 * Wraps the item_setting_config layout: the inflate methods build its view tree and pass the root
 * to bind, which looks up three required children and stores them with the LinearLayout root in
 * final fields. Each static method first hands its call to PatchProxy.proxy and, when the result
 * reports isSupported, returns that result instead of running its own body.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ItemSettingConfigBinding implements ViewBinding {
  /**
   * Static hook passed to every proxy call in this class; nothing here assigns it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
  private final LinearLayout root;

    @NonNull
  public final RelativeLayout settingItem;

    @NonNull
  public final TextView tvAboutVersion;

    @NonNull
  public final TextView tvLeft;

  private ItemSettingConfigBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout settingItem, @NonNull TextView tvAboutVersion,
      @NonNull TextView tvLeft) {
    this.root = rootView;
    this.settingItem = settingItem;
    this.tvAboutVersion = tvAboutVersion;
    this.tvLeft = tvLeft;
  }

  @Override
    @NonNull
  public LinearLayout getRoot() {
    return root;
  }

    @NonNull
  public static ItemSettingConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // The arguments travel as an Object array with their parameter types and an integer that
    // differs per method, so the proxy can tell the calls apart.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005435, new Class[]{LayoutInflater.class}, ItemSettingConfigBinding.class);
        if (proxyResult.isSupported) {
            return (ItemSettingConfigBinding) proxyResult.result;
        }
    return inflate(inflater, null, false);
  }

    @NonNull
  public static ItemSettingConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005436, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemSettingConfigBinding.class);
        if (proxyResult.isSupported) {
            return (ItemSettingConfigBinding) proxyResult.result;
        }
    // Inflating with attachToRoot false lets parent supply the root's layout params without
    // attaching it; attaching is done below by hand so the same root always reaches bind.
    View root = inflater.inflate(R.layout.item_setting_config, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

    @NonNull
  public static ItemSettingConfigBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005437, new Class[]{View.class}, ItemSettingConfigBinding.class);
        if (proxyResult.isSupported) {
            return (ItemSettingConfigBinding) proxyResult.result;
        }
        // Each lookup records its id so the error below can name the missing view.
    int id;
    // A break out of this labelled block skips the return and falls through to the throw, with id
    // still naming the lookup that failed.
    missingId: {
      id = R.id.setting_item;
      RelativeLayout settingItem = ViewBindings.findChildViewById(rootView, id);
      if (settingItem == null) {
        break missingId;
      }

      id = R.id.tv_about_version;
      TextView tvAboutVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutVersion == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ItemSettingConfigBinding((LinearLayout) rootView, settingItem, tvAboutVersion,
          tvLeft);
    }
    // For example, if only tv_about_version is absent, id was last set to R.id.tv_about_version,
    // and getResourceName spells out that entry's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
