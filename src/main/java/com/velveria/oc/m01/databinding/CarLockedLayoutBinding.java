/*
 * Wraps one inflated car_locked_layout tree in typed references to a close icon, two text views
 * and a plain view, so callers look them up once instead of on every use. Both inflate overloads
 * end in the three-argument form, which inflates the layout and passes the root to bind. bind
 * finds each child by ID in a fixed order and builds the instance. Each static entry point first
 * offers the call to PatchProxy with the shared changeQuickRedirect field, and returns that result
 * instead when the proxy marks the call as supported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velveria.oc.m01.R;
import com.prilania.android.view.iconfont.IconFontImageView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CarLockedLayoutBinding implements ViewBinding {

  /**
   * Passed as the redirect argument to every PatchProxy.proxy call below; no code in this class
   * assigns it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Returned by getRoot; bind casts the view it receives to RelativeLayout, so a root of any other
   * type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IconFontImageView ivClose;

  @NonNull
  public final TextView tvResetSecurity;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  private CarLockedLayoutBinding(@NonNull RelativeLayout rootView, @NonNull IconFontImageView ivClose,
      @NonNull TextView tvResetSecurity, @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvResetSecurity = tvResetSecurity;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarLockedLayoutBinding bind(@NonNull View rootView) {
    // A supported proxy result replaces the whole lookup, so none of the checks below run in that
    // case.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004642, new Class[]{View.class}, CarLockedLayoutBinding.class);
    if (result.isSupported) {
      return (CarLockedLayoutBinding) result.result;
    }
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the ID of the child that was
      // not found.
      id = R.id.iv_close;
      IconFontImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_reset_security;
      TextView tvResetSecurity = ViewBindings.findChildViewById(rootView, id);
      if (tvResetSecurity == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views, which keeps every public field
      // non-null.
      return new CarLockedLayoutBinding((RelativeLayout) rootView, ivClose, tvResetSecurity,
          tvTitle, view);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message; an ID
    // unknown to the resources would throw NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CarLockedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004640, new Class[]{LayoutInflater.class}, CarLockedLayoutBinding.class);
    if (result.isSupported) {
      return (CarLockedLayoutBinding) result.result;
    }
    // Delegates with no parent and no attaching, so the root gets no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarLockedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004641, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, CarLockedLayoutBinding.class);
    if (result.isSupported) {
      return (CarLockedLayoutBinding) result.result;
    }
    // attachToRoot is always false: a non-null parent only supplies layout params here, and
    // attaching happens separately through addView.
    View root = inflater.inflate(R.layout.car_locked_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws only after the root may already be in
    // parent.
    return bind(root);
  }
}
