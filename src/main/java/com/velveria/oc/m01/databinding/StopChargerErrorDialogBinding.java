/*
 * Binds the stop-charger error dialog layout, a LinearLayout root with cancel and confirm
 * TextViews, an AutoSplitTextView for the content and a plain View line, to final fields. The
 * one-argument inflate defers to the three-argument one, which inflates the layout unattached,
 * adds it to the parent when asked, and calls bind. bind fetches tv_cancel, tv_confirm, tv_content
 * and view_line1 in that order and throws NullPointerException naming the first id not found.
 * Every public static method asks PatchProxy.proxy first and returns the proxy's result when
 * isSupported is true.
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
import com.velveria.oc.m01.view.widget.AutoSplitTextView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StopChargerErrorDialogBinding implements ViewBinding {

  /**
   * Argument to PatchProxy.proxy in each static method; not written anywhere in this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * The root view of this layout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Typed as AutoSplitTextView, so the tv_content view in the layout must be that class for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final AutoSplitTextView tvContent;

  /**
   * A plain View, so any view type with the view_line1 id is accepted.
   */
  @NonNull
  public final View viewLine1;

  private StopChargerErrorDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull AutoSplitTextView tvContent,
      @NonNull View viewLine1) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.viewLine1 = viewLine1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StopChargerErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null,
            changeQuickRedirect, true, 5005787, new Class[]{LayoutInflater.class}, StopChargerErrorDialogBinding.class);
    if (proxy.isSupported) {
      return (StopChargerErrorDialogBinding) proxy.result;
    }
    // Null parent and false: the root returned by getRoot() is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StopChargerErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, attachToParent ? (byte)1 : (byte)0}, null,
            changeQuickRedirect, true, 5005788, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, StopChargerErrorDialogBinding.class);
    if (proxy.isSupported) {
      return (StopChargerErrorDialogBinding) proxy.result;
    }
    // Attaching afterwards instead of through inflate keeps root pointing at the dialog's own
    // LinearLayout; attachToParent true with no parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_stop_charger_error_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StopChargerErrorDialogBinding bind(@NonNull View rootView) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null,
            changeQuickRedirect, true, 5005789, new Class[]{View.class}, StopChargerErrorDialogBinding.class);
    if (proxy.isSupported) {
      return (StopChargerErrorDialogBinding) proxy.result;
    }
    int id;
    // Every failed lookup breaks here with id left at the failed id; if tv_cancel and tv_confirm
    // exist but tv_content does not, the message names tv_content and view_line1 is never looked
    // up.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      // The generic lookup result is cast to AutoSplitTextView on assignment; a plain TextView
      // with this id throws ClassCastException instead of the missing-view exception.
      AutoSplitTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, after all four children were
      // found.
      return new StopChargerErrorDialogBinding((LinearLayout) rootView, tvCancel, tvConfirm,
          tvContent, viewLine1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name from getResourceName is appended to the message, so it identifies the
    // missing id by name instead of by number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
