/*
 * Wraps the layout_transfer_remind_dialog layout: a LinearLayout root with two TextViews and a
 * plain View, each required and exposed as a public final field once bind finds it. The
 * one-argument inflate calls the three-argument form, which inflates, optionally attaches, then
 * calls bind, so both share bind's checks. Each static method first offers its call to
 * PatchProxy.proxy and returns the proxy's result whenever isSupported is set.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class LayoutTransferRemindDialogBinding implements ViewBinding {
  /**
   * Static hook passed to every proxy call here; nothing in this class assigns it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
  private final LinearLayout root;

    @NonNull
  public final TextView tvConfirm;

    @NonNull
  public final TextView tvMsg;

    /**
     * Typed as View, so any view class with id view_line1 satisfies bind.
     */
    @NonNull
  public final View viewLine1;

  private LayoutTransferRemindDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvConfirm, @NonNull TextView tvMsg, @NonNull View viewLine1) {
    this.root = rootView;
    this.tvConfirm = tvConfirm;
    this.tvMsg = tvMsg;
    this.viewLine1 = viewLine1;
  }

  @Override
    @NonNull
  public LinearLayout getRoot() {
    return root;
  }

    @NonNull
  public static LayoutTransferRemindDialogBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005820, new Class[]{LayoutInflater.class}, LayoutTransferRemindDialogBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutTransferRemindDialogBinding) proxyResult.result;
        }
    return inflate(inflater, null, false);
  }

    @NonNull
  public static LayoutTransferRemindDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean is boxed as Byte 1 or 0 to sit in the Object array next to boolean.class.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005821, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LayoutTransferRemindDialogBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutTransferRemindDialogBinding) proxyResult.result;
        }
    View root = inflater.inflate(R.layout.layout_transfer_remind_dialog, parent, false);
    // A true attachToParent with a null parent throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

    @NonNull
  public static LayoutTransferRemindDialogBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005822, new Class[]{View.class}, LayoutTransferRemindDialogBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutTransferRemindDialogBinding) proxyResult.result;
        }
        // Each lookup records its id so the error below can name the missing view.
    int id;
    // Lookups run tv_confirm, tv_msg, view_line1; the first to return null breaks out with id left
    // pointing at it.
    missingId: {
      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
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

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new LayoutTransferRemindDialogBinding((LinearLayout) rootView, tvConfirm, tvMsg,
          viewLine1);
    }
    // For example, with tv_confirm present but tv_msg absent, the break comes at the second lookup
    // and the message names tv_msg's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
