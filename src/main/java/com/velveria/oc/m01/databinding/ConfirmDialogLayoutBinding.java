/*
 * Wraps the confirm_dialog_layout, whose RelativeLayout root contains a top LinearLayout, four
 * TextViews for back, jump-verify, message and phone, and a divider view, in one object with typed
 * final fields. Callers obtain it either by inflating the layout through one of the two inflate
 * overloads or by handing an already inflated root to bind. All three static methods start with a
 * PatchProxy.proxy check on changeQuickRedirect. When that check reports support, its result
 * replaces the rest of the method. Otherwise bind resolves the six children in a fixed order and
 * fails fast on the first absent one.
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

public final class ConfirmDialogLayoutBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView backText;

  @NonNull
  public final TextView jumpVerifyText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final View dividerLine;

  /**
   * The constructor takes the top layout first and the divider last, unlike the field order. The
   * single call in bind passes arguments in exactly this sequence.
   */
  private ConfirmDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout topLayout, @NonNull TextView backText,
      @NonNull TextView jumpVerifyText, @NonNull TextView messageText,
      @NonNull TextView phoneText, @NonNull View dividerLine) {
    this.rootView = rootView;
    this.backText = backText;
    this.jumpVerifyText = jumpVerifyText;
    this.messageText = messageText;
    this.phoneText = phoneText;
    this.topLayout = topLayout;
    this.dividerLine = dividerLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * This overload passes a null parent and false. The root therefore gets no parent-derived layout
   * params and stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static ConfirmDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    Object[] args = new Object[] {inflater};
    PatchProxyResult result = PatchProxy.proxy(args, null, changeQuickRedirect, true, 5004736, new Class[]{LayoutInflater.class}, ConfirmDialogLayoutBinding.class);
    if (result.isSupported) {
      return (ConfirmDialogLayoutBinding) result.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is packed as a byte, 1 or 0, because the proxy receives its arguments as an
    // Object array.
    Object[] args = new Object[] {inflater, parent, attachToParent ? (byte) 1 : (byte) 0};
    PatchProxyResult result = PatchProxy.proxy(args, null, changeQuickRedirect, true, 5004737, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ConfirmDialogLayoutBinding.class);
    if (result.isSupported) {
      return (ConfirmDialogLayoutBinding) result.result;
    }
    // The view is always inflated unattached, and addView runs only for a true flag. With
    // attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.confirm_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmDialogLayoutBinding bind(@NonNull View rootView) {
    Object[] args = new Object[] {rootView};
    PatchProxyResult result = PatchProxy.proxy(args, null, changeQuickRedirect, true, 5004738, new Class[]{View.class}, ConfirmDialogLayoutBinding.class);
    if (result.isSupported) {
      return (ConfirmDialogLayoutBinding) result.result;
    }
    // id is declared outside the labeled block so that it still holds the failing id after break
    // leaves the block.
    int id;
    missingId: {
      // Lookups run ll_top, tv_back, tv_jump_verify, tv_msg, tv_phone, view_line1. If tv_msg and
      // tv_phone are both absent, only tv_msg is reported.
      id = R.id.ll_top;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView backText = ViewBindings.findChildViewById(rootView, id);
      if (backText == null) {
        break missingId;
      }

      id = R.id.tv_jump_verify;
      TextView jumpVerifyText = ViewBindings.findChildViewById(rootView, id);
      if (jumpVerifyText == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException for any other root type, even when
      // every child was found.
      return new ConfirmDialogLayoutBinding((RelativeLayout) rootView, topLayout, backText,
          jumpVerifyText, messageText, phoneText, dividerLine);
    }
    // This point is reached only through a break, so the throw always reports the first id that
    // findChildViewById could not resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
