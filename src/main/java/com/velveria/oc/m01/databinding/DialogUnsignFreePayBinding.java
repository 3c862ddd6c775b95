/*
 * Gives typed access to the title, cancel and open text views of the dialog_unsign_free_pay layout
 * under a LinearLayout root. Both inflate methods inflate that layout and hand its root to bind.
 * bind looks the three views up by ID in a fixed order and throws a NullPointerException naming
 * the first one that is missing. Each static method first consults PatchProxy and, when the proxy
 * reports support, returns its result in place of its own work.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class DialogUnsignFreePayBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Read by bind and both inflate methods when calling PatchProxy.proxy; the same static value is
   * shared by every call on this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final TextView dialogTitle;

  @androidx.annotation.NonNull
  public final TextView tvCancel;

  @androidx.annotation.NonNull
  public final TextView tvOpen;

  private DialogUnsignFreePayBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull TextView dialogTitle, @androidx.annotation.NonNull TextView tvCancel, @androidx.annotation.NonNull TextView tvOpen) {
    this.rootView = rootView;
    this.dialogTitle = dialogTitle;
    this.tvCancel = tvCancel;
    this.tvOpen = tvOpen;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static DialogUnsignFreePayBinding bind(@androidx.annotation.NonNull View rootView) {
    // A supported proxy result is returned as the binding, so none of the three views is looked up
    // in that case.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004831,
        new Class[]{View.class}, DialogUnsignFreePayBinding.class);
    if (result.isSupported) {
      return (DialogUnsignFreePayBinding) result.result;
    }
    // Reassigned before each lookup so that, when a view is missing, id names that view: for
    // example, if tv_cancel is absent, the message names tv_cancel and tv_open is never searched.
    int id;
    missingId: {
      id = R.id.dialogTitle;
      TextView dialogTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view; the root cast throws ClassCastException
      // if the layout's root is not a LinearLayout.
      return new DialogUnsignFreePayBinding((LinearLayout) rootView, dialogTitle, tvCancel, tvOpen);
    }
    // Runs only after a break and turns the remembered ID into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @androidx.annotation.NonNull
  public static DialogUnsignFreePayBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004829,
        new Class[]{LayoutInflater.class}, DialogUnsignFreePayBinding.class);
    if (result.isSupported) {
      return (DialogUnsignFreePayBinding) result.result;
    }
    // Equivalent to inflating with a null parent and no attachment; the dialog root is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static DialogUnsignFreePayBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the proxy as a Byte, 1 for true and 0 for false, alongside the
    // inflater and the possibly null parent.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent,
        new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004830,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, DialogUnsignFreePayBinding.class);
    if (result.isSupported) {
      return (DialogUnsignFreePayBinding) result.result;
    }
    // Inflates without attaching so that the returned root, not the parent, is what bind inspects.
    View root = inflater.inflate(R.layout.dialog_unsign_free_pay, parent, false);
    // Callers passing true must supply a non-null parent; addView then places the dialog root
    // after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
