/*
 * Binds the dialog_dvr_confirm_cancel layout, a LinearLayout holding two buttons, into final typed
 * fields. The three-argument inflate creates the tree without attaching it, adds it to the parent
 * on request and then calls bind. The one-argument overload forwards to it. bind finds both
 * buttons by ID and throws a NullPointerException naming the first one that is absent. Before
 * doing any of this, each static method asks PatchProxy, using changeQuickRedirect, and returns
 * its result when the proxy reports the call as supported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogDvrConfirmCancelBinding implements ViewBinding {

  /**
   * Redirect handle handed to PatchProxy.proxy by bind and both inflate methods; this class never
   * assigns it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Root of the dialog layout; bind requires it to be a LinearLayout because of its cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dvrConfirmCancle;

  @NonNull
  public final Button dvrContinueAccept;

  private DialogDvrConfirmCancelBinding(@NonNull LinearLayout rootView,
      @NonNull Button dvrConfirmCancle, @NonNull Button dvrContinueAccept) {
    this.rootView = rootView;
    this.dvrConfirmCancle = dvrConfirmCancle;
    this.dvrContinueAccept = dvrContinueAccept;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDvrConfirmCancelBinding bind(@NonNull View rootView) {
    // The proxy receives the arguments and their declared types; a supported result short-circuits
    // the body.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004798, new Class[]{View.class}, DialogDvrConfirmCancelBinding.class);
    if (result.isSupported) {
      return (DialogDvrConfirmCancelBinding) result.result;
    }
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Storing the ID before each lookup is what lets the error message below name the button
      // that was missing.
      id = R.id.dvr_confirm_cancle;
      Button dvrConfirmCancle = ViewBindings.findChildViewById(rootView, id);
      if (dvrConfirmCancle == null) {
        break missingId;
      }

      id = R.id.dvr_continue_accept;
      Button dvrContinueAccept = ViewBindings.findChildViewById(rootView, id);
      if (dvrContinueAccept == null) {
        break missingId;
      }

      // Only reached after both buttons were found, so both public fields are always non-null.
      return new DialogDvrConfirmCancelBinding((LinearLayout) rootView, dvrConfirmCancle,
          dvrContinueAccept);
    }
    // Builds the message from the resource name of the ID held at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogDvrConfirmCancelBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004796, new Class[]{LayoutInflater.class}, DialogDvrConfirmCancelBinding.class);
    if (result.isSupported) {
      return (DialogDvrConfirmCancelBinding) result.result;
    }
    // Same as calling the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDvrConfirmCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004797, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, DialogDvrConfirmCancelBinding.class);
    if (result.isSupported) {
      return (DialogDvrConfirmCancelBinding) result.result;
    }
    // The view is never attached by the inflater itself; attaching is left to the branch below.
    View root = inflater.inflate(R.layout.dialog_dvr_confirm_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the freshly inflated root runs the same child checks as binding an existing view.
    return bind(root);
  }
}
