/*
 * Binds the family authorization layout, a LinearLayout root with TextView children
 * btn_authorization and tv_close, to typed fields. The one-argument inflate calls the
 * three-argument one, which inflates the layout and hands its root to bind; bind resolves both
 * children by id and either returns a new binding or throws naming the first id not found. Each
 * public static entry point first passes its arguments to PatchProxy.proxy and returns the proxy's
 * result unchanged whenever isSupported is true.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FamilyAuthorizationBinding implements ViewBinding {

  /**
   * Given to PatchProxy.proxy by each static method; this class never writes it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * The root view of this layout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAuthorization;

  @NonNull
  public final TextView tvClose;

  private FamilyAuthorizationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAuthorization, @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.btnAuthorization = btnAuthorization;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyAuthorizationBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null,
            changeQuickRedirect, true, 5005634, new Class[]{LayoutInflater.class}, FamilyAuthorizationBinding.class);
    if (proxy.isSupported) {
      return (FamilyAuthorizationBinding) proxy.result;
    }
    // Inflates without a parent, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, attachToParent ? (byte)1 : (byte)0}, null,
            changeQuickRedirect, true, 5005635, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, FamilyAuthorizationBinding.class);
    if (proxy.isSupported) {
      return (FamilyAuthorizationBinding) proxy.result;
    }
    // The layout is inflated unattached and added afterwards so that root is the layout's top view
    // rather than the parent; a null parent with attachToParent true throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.layout_family_authorization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyAuthorizationBinding bind(@NonNull View rootView) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null,
            changeQuickRedirect, true, 5005636, new Class[]{View.class}, FamilyAuthorizationBinding.class);
    if (proxy.isSupported) {
      return (FamilyAuthorizationBinding) proxy.result;
    }
    int id;
    // Lookups run in field order; a break leaves id at the one that failed, so if
    // btn_authorization exists but tv_close does not, the message names tv_close.
    missingId: {
      id = R.id.btn_authorization;
      // findChildViewById searches only the children of rootView, so the root itself never matches
      // these ids.
      TextView btnAuthorization = ViewBindings.findChildViewById(rootView, id);
      if (btnAuthorization == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      // ClassCastException here if rootView is not a LinearLayout, even when both children were
      // found.
      return new FamilyAuthorizationBinding((LinearLayout) rootView, btnAuthorization, tvClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
