/*
 * Wraps the cancel_dialog_layout view tree, a RelativeLayout root with three TextViews and a plain
 * View, in an object whose public final fields point at those children. inflate builds the tree
 * and hands its root to bind, and bind can also be called on an existing tree. bind checks the
 * four ids in field order and stops at the first one that is absent.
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

public final class CancelDialogBinding implements ViewBinding {
  /**
   * Read by each static method when calling PatchProxy.proxy; instances never touch it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvJumpVerify;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final View viewLine1;

  /**
   * Private, so instances come only from bind, after every child has been found non-null.
   */
  private CancelDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvBack,
      @NonNull TextView tvJumpVerify, @NonNull TextView tvMsg, @NonNull View viewLine1) {
    this.root = rootView;
    this.tvBack = tvBack;
    this.tvJumpVerify = tvJumpVerify;
    this.tvMsg = tvMsg;
    this.viewLine1 = viewLine1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static CancelDialogBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004616, new Class[]{LayoutInflater.class}, CancelDialogBinding.class);
    // A supported proxy result replaces the whole call, including the delegation to the
    // three-argument inflate.
    if (result.isSupported) return (CancelDialogBinding) result.result;
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004617, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, CancelDialogBinding.class);
    if (result.isSupported) return (CancelDialogBinding) result.result;
    // The third argument is false whatever attachToParent says; attaching is done by addView
    // below, which keeps the inflated root as the value passed to bind.
    View root = inflater.inflate(R.layout.cancel_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelDialogBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004618, new Class[]{View.class}, CancelDialogBinding.class);
    if (result.isSupported) return (CancelDialogBinding) result.result;
    // Looks up each required child; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.tv_back;
      // findChildViewById returns null when no view under rootView has this id, which sends
      // control to the error path.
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
      // viewLine1 is typed as a plain View, so a view of any class with this id satisfies the
      // lookup.
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      // Reached only after all four lookups succeeded; the root cast throws ClassCastException if
      // the layout root is not a RelativeLayout.
      return new CancelDialogBinding((RelativeLayout) rootView, tvBack, tvJumpVerify, tvMsg,
          viewLine1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
