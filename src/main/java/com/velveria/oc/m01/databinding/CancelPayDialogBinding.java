/*
 * Turns the cancel-pay dialog layout into a binding that holds its root RelativeLayout, four
 * TextViews and a plain View named viewLine1. Inflation goes through the three-argument inflate,
 * which hands the new view to bind. bind checks five ids in order and throws for the first one
 * that is absent. PatchProxy.proxy is consulted at the start of each static method and can supply
 * the return value in place of the normal body.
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
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

/**
 * Use this class to access {@link View}s within the layout file
 * R.layout.cancel_pay_dialog_layout.
 */
public final class CancelPayDialogBinding implements ViewBinding {
  /**
   * One static hook shared by inflate, the overloaded inflate and bind; each passes it to
   * PatchProxy.proxy together with a distinct method number.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvJumpVerify;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final View viewLine1;

  /**
   * Only bind calls this, after each lookup has returned a view, so none of the stored references
   * is null.
   */
  private CancelPayDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvBack,
      @NonNull TextView tvContent, @NonNull TextView tvJumpVerify, @NonNull TextView tvMsg,
      @NonNull View viewLine1) {
    this.rootView = rootView;
    this.tvBack = tvBack;
    this.tvContent = tvContent;
    this.tvJumpVerify = tvJumpVerify;
    this.tvMsg = tvMsg;
    this.viewLine1 = viewLine1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelPayDialogBinding inflate(@NonNull LayoutInflater inflater) {

    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004622, new Class[]{LayoutInflater.class}, CancelPayDialogBinding.class);
    if (proxyResult.isSupported) {
      return (CancelPayDialogBinding) proxyResult.result;
    }
    // Delegates with no parent and no attaching, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelPayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {

    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004623, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, CancelPayDialogBinding.class);
    if (proxyResult.isSupported) {
      return (CancelPayDialogBinding) proxyResult.result;
    }
    View root = inflater.inflate(R.layout.cancel_pay_dialog_layout, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers pass a parent whenever
    // they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelPayDialogBinding bind(@NonNull View rootView) {

    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004624, new Class[]{View.class}, CancelPayDialogBinding.class);
    if (proxyResult.isSupported) {
      return (CancelPayDialogBinding) proxyResult.result;
    }
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // The five lookups run in the order tv_back, tv_content, tv_jump_verify, tv_msg, view_line1;
    // the first null leaves the block with id still set to that view's id.
    missingId: {
      id = R.id.tv_back;
      TextView tvBack = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_jump_verify;
      TextView tvJumpVerify = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvJumpVerify == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.view_line1;
      // Read as a plain View, so no cast is needed and a view of any type with this id is
      // accepted.
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      // Only reached when all five views exist; casting the root throws ClassCastException if the
      // layout's top element is not a RelativeLayout.
      return new CancelPayDialogBinding((RelativeLayout) rootView, tvBack, tvContent, tvJumpVerify,
          tvMsg, viewLine1);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message, and
    // throws Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
