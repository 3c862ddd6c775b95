/*
 * Binds the dialog layout used to pick a charge finish time. It exposes two icons, two row layouts
 * and four text views. inflate(inflater) passes a null parent and no attach to the full inflate,
 * which inflates the layout, attaches it on request and passes the root to bind for id lookups.
 * Each public factory first hands its arguments to PatchProxy with the shared changeQuickRedirect
 * and returns the proxy's result when it is marked supported. bind stops at the first missing
 * child and throws a NullPointerException naming it.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class SelectChargeFinishTimeDialogBinding implements ViewBinding {
  /**
   * Passed to PatchProxy.proxy by all three factories; it is static, so every instance and call
   * sees the same value, and nothing here assigns it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView finishIcon;

  @NonNull
  public final ImageView timeIcon;

  @NonNull
  public final LinearLayout finishLayout;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so only bind creates instances, and only once all eight lookups have returned views.
   */
  private SelectChargeFinishTimeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView finishIcon, @NonNull ImageView timeIcon,
      @NonNull LinearLayout finishLayout, @NonNull LinearLayout timeLayout,
      @NonNull TextView cancelText, @NonNull TextView confirmText, @NonNull TextView timeText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.finishIcon = finishIcon;
    this.timeIcon = timeIcon;
    this.finishLayout = finishLayout;
    this.timeLayout = timeLayout;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectChargeFinishTimeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // If the proxy result is supported it is returned directly; otherwise the call forwards with a
    // null parent and attach false, so no addView runs.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005769, new Class[]{LayoutInflater.class}, SelectChargeFinishTimeDialogBinding.class);
    if (result.isSupported) {
      return (SelectChargeFinishTimeDialogBinding) result.result;
    } else {
      return inflate(inflater, null, false);
    }
  }

  @NonNull
  public static SelectChargeFinishTimeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte((byte) (attachToParent ? 1 : 0))}, null, changeQuickRedirect, true, 5005770, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, SelectChargeFinishTimeDialogBinding.class);
    if (result.isSupported) {
      return (SelectChargeFinishTimeDialogBinding) result.result;
    }
    // attach is false here so the inflater only borrows parent for layout params; with
    // attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.layout_select_charge_finish_time_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectChargeFinishTimeDialogBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005771, new Class[]{View.class}, SelectChargeFinishTimeDialogBinding.class);
    if (result.isSupported) {
      return (SelectChargeFinishTimeDialogBinding) result.result;
    }
    int id;
    // id is updated before each search and the block exits on the first null, so after the block
    // id identifies the first absent view; for example, if tv_cancel and tv_title are both
    // missing, the error names tv_cancel because it is searched first.
    missingId: {
      id = R.id.iv_finish;
      ImageView finishIcon = ViewBindings.findChildViewById(rootView, id);
      if (finishIcon == null) {
        break missingId;
      }

      id = R.id.iv_time;
      ImageView timeIcon = ViewBindings.findChildViewById(rootView, id);
      if (timeIcon == null) {
        break missingId;
      }

      id = R.id.ll_finish;
      LinearLayout finishLayout = ViewBindings.findChildViewById(rootView, id);
      if (finishLayout == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all eight children are present; the root cast requires a LinearLayout
      // root.
      return new SelectChargeFinishTimeDialogBinding((LinearLayout) rootView, finishIcon, timeIcon,
          finishLayout, timeLayout, cancelText, confirmText, timeText, titleText);
    }
    // Maps the numeric id to its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
