/*
 * Binds a progress dialog's LinearLayout root to a ContentLoadingProgressBar and a cancel Button,
 * both from R.layout.dialog_dvr_progress. inflate creates and optionally attaches the view tree,
 * then hands it to bind, which resolves both children by id and throws naming the first one
 * missing. Each static factory first passes its arguments to PatchProxy.proxy with the shared
 * changeQuickRedirect and returns that result instead when it is marked supported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class DialogDvrProgressBinding implements ViewBinding {
  /**
   * Shared static hook passed to every PatchProxy.proxy call below; never assigned in this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContentLoadingProgressBar dvrPb;

  @NonNull
  public final Button dvrTransferringCancel;

  private DialogDvrProgressBinding(@NonNull LinearLayout rootView,
      @NonNull ContentLoadingProgressBar dvrPb, @NonNull Button dvrTransferringCancel) {
    this.rootView = rootView;
    this.dvrPb = dvrPb;
    this.dvrTransferringCancel = dvrTransferringCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDvrProgressBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004810, new Class[]{View.class}, DialogDvrProgressBinding.class);
    if (proxyResult.isSupported) {
      return (DialogDvrProgressBinding) proxyResult.result;
    }
    // Always holds the id of the lookup in progress, so the error message after the block names
    // the view that was not found.
    int id;
    // dvr_pb is looked up before dvr_transferring_cancel. If both are missing, only dvr_pb is
    // reported, because the first null breaks out at once.
    missingId: {
      id = R.id.dvr_pb;
      ContentLoadingProgressBar dvrPb = ViewBindings.findChildViewById(rootView, id);
      if (dvrPb == null) {
        break missingId;
      }

      id = R.id.dvr_transferring_cancel;
      Button dvrTransferringCancel = ViewBindings.findChildViewById(rootView, id);
      if (dvrTransferringCancel == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even after both children were
      // found.
      return new DialogDvrProgressBinding((LinearLayout) rootView, dvrPb, dvrTransferringCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogDvrProgressBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004808, new Class[]{LayoutInflater.class}, DialogDvrProgressBinding.class);
    if (proxyResult.isSupported) {
      return (DialogDvrProgressBinding) proxyResult.result;
    }
    // Delegates with a null parent, so the root is neither attached nor given parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDvrProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004809, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, DialogDvrProgressBinding.class);
    if (proxyResult.isSupported) {
      return (DialogDvrProgressBinding) proxyResult.result;
    }
    // Inflated with attachToRoot false so the returned View is the layout root that bind needs;
    // any attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_dvr_progress, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
