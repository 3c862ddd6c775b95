/*
 * Inflates or binds the security-setting layout and exposes its root RelativeLayout, the toolbar,
 * the SeparatedEditText and two TextViews as final fields. Both inflate overloads end in bind.
 * bind looks up each child by id in a fixed order and either builds the binding or throws, naming
 * the first id it could not find. Every static method first offers its arguments to
 * PatchProxy.proxy with the shared changeQuickRedirect field, and returns the proxy's result
 * instead when the proxy reports the call as supported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.velveria.oc.m01.view.widget.SeparatedEditText;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

/**
 * Use this class to access {@link View}s within the layout file
 * R.layout.activity_setting_security.
 */
public final class ActivitySettingSecurityBinding implements ViewBinding {
  /**
   * Static and shared by all three factory methods; each one passes it to PatchProxy.proxy along
   * with its own method number and parameter types.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AmToolBar toolbar;

  @NonNull
  public final SeparatedEditText passWordLayout;

  @NonNull
  public final TextView tvInputSecurity;

  @NonNull
  public final TextView tvSecurity;

  private ActivitySettingSecurityBinding(@NonNull RelativeLayout rootView,
      @NonNull AmToolBar toolbar, @NonNull SeparatedEditText passWordLayout,
      @NonNull TextView tvInputSecurity, @NonNull TextView tvSecurity) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.passWordLayout = passWordLayout;
    this.tvInputSecurity = tvInputSecurity;
    this.tvSecurity = tvSecurity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingSecurityBinding inflate(@NonNull LayoutInflater inflater) {

    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004468, new Class[]{LayoutInflater.class}, ActivitySettingSecurityBinding.class);
    if (proxyResult.isSupported) {
      return (ActivitySettingSecurityBinding) proxyResult.result;
    }
    // With a null parent and no attaching, the inflated root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {

    // The boolean is boxed as a Byte, 1 for true and 0 for false, so it fits the Object array
    // handed to the proxy.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004469, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ActivitySettingSecurityBinding.class);
    if (proxyResult.isSupported) {
      return (ActivitySettingSecurityBinding) proxyResult.result;
    }
    // Passing parent while attachToRoot is false lets the inflater build the root's layout params
    // from that parent without adding the view. Adding is left to the next step, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_setting_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingSecurityBinding bind(@NonNull View rootView) {

    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004470, new Class[]{View.class}, ActivitySettingSecurityBinding.class);
    if (proxyResult.isSupported) {
      return (ActivitySettingSecurityBinding) proxyResult.result;
    }
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.mAmToolBar;
      AmToolBar toolbar = (AmToolBar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.mPassWordLayout;
      SeparatedEditText passWordLayout = (SeparatedEditText) ViewBindings.findChildViewById(rootView, id);
      if (passWordLayout == null) {
        break missingId;
      }

      id = R.id.tv_input_security;
      TextView tvInputSecurity = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInputSecurity == null) {
        break missingId;
      }

      id = R.id.tv_security;
      TextView tvSecurity = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSecurity == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast throws ClassCastException if the
      // given view is not a RelativeLayout.
      return new ActivitySettingSecurityBinding((RelativeLayout) rootView, toolbar, passWordLayout,
          tvInputSecurity, tvSecurity);
    }
    // Here id holds the first lookup that failed. For example, it is R.id.mPassWordLayout when the
    // toolbar was found but the edit text was not, and the later ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
