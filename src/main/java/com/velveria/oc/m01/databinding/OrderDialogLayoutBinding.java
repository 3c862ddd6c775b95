/*
 * Maps the order dialog layout, a RelativeLayout root holding three TextViews and a plain View,
 * onto final fields. inflate with only an inflater delegates to the three-argument form, which
 * inflates the layout unattached, optionally adds it to the parent, and passes the root to bind.
 * bind looks up tv_back, tv_jump_verify, tv_msg and view_line1 in that order and throws
 * NullPointerException naming the first one absent. Each public static method offers the call to
 * PatchProxy.proxy first and returns its result when isSupported is set.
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
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OrderDialogLayoutBinding implements ViewBinding {

  /**
   * Forwarded to every PatchProxy.proxy call in this class and not assigned here.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * The root view of this layout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvJumpVerify;

  @NonNull
  public final TextView tvMsg;

  /**
   * Held as a plain View, so any view type with the view_line1 id satisfies the lookup.
   */
  @NonNull
  public final View viewLine1;

  private OrderDialogLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvBack,
      @NonNull TextView tvJumpVerify, @NonNull TextView tvMsg, @NonNull View viewLine1) {
    this.rootView = rootView;
    this.tvBack = tvBack;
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
  public static OrderDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null,
            changeQuickRedirect, true, 5005865, new Class[]{LayoutInflater.class}, OrderDialogLayoutBinding.class);
    if (proxy.isSupported) {
      return (OrderDialogLayoutBinding) proxy.result;
    }
    // Same as calling the three-argument inflate with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, attachToParent ? (byte)1 : (byte)0}, null,
            changeQuickRedirect, true, 5005866, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, OrderDialogLayoutBinding.class);
    if (proxy.isSupported) {
      return (OrderDialogLayoutBinding) proxy.result;
    }
    // Root is inflated unattached and then added by hand, so the return value of inflate is always
    // the dialog's own root; attachToParent true requires a non-null parent or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.order_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDialogLayoutBinding bind(@NonNull View rootView) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null,
            changeQuickRedirect, true, 5005867, new Class[]{View.class}, OrderDialogLayoutBinding.class);
    if (proxy.isSupported) {
      return (OrderDialogLayoutBinding) proxy.result;
    }
    int id;
    // A break from any lookup skips the constructor and falls through to the throw with id set to
    // the failing id; with only tv_back and tv_jump_verify present, the message names tv_msg.
    missingId: {
      id = R.id.tv_back;
      // The generic return is cast on assignment, so a view with this id that is not a TextView
      // raises ClassCastException rather than the missing-view exception.
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_jump_verify;
      TextView tvJumpVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvJumpVerify == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout or this cast throws ClassCastException after all four
      // lookups succeed.
      return new OrderDialogLayoutBinding((RelativeLayout) rootView, tvBack, tvJumpVerify, tvMsg,
          viewLine1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
