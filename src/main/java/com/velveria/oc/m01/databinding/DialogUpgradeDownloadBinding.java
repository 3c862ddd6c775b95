/*
 * Wraps the dialog_upgrade_download layout, a LinearLayout holding a ContentLoadingProgressBar and
 * a TextView, in a typed holder. Both inflate overloads inflate the layout and then hand it to
 * bind. bind finds the two children by id and throws a NullPointerException naming the first
 * missing one. Before any of this, each static method offers its arguments to PatchProxy.proxy via
 * changeQuickRedirect and returns the proxied result when isSupported is set.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class DialogUpgradeDownloadBinding implements ViewBinding {
  /**
   * Static hook shared by all PatchProxy.proxy calls in this class and not assigned here.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Only exposed through getRoot; it holds the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final TextView progressText;

  /**
   * The child with id pb is stored as progressBar, and the one with id tv_progress as
   * progressText.
   */
  private DialogUpgradeDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull ContentLoadingProgressBar pb, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.progressBar = pb;
    this.progressText = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpgradeDownloadBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004834, new Class[]{View.class}, DialogUpgradeDownloadBinding.class);
    if (proxyResult.isSupported) {
        return (DialogUpgradeDownloadBinding)proxyResult.result;
    }
    int id;
    // The progress bar is looked up before the text. If pb is missing, id still equals R.id.pb and
    // the message ends with id/pb, even when tv_progress is missing too.
    missingId: {
      id = R.id.pb;
      ContentLoadingProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // The cast happens only after both lookups succeed, so a non-LinearLayout root passes the
      // lookups and then throws ClassCastException here.
      return new DialogUpgradeDownloadBinding((LinearLayout) rootView, pb, tvProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogUpgradeDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004832, new Class[]{LayoutInflater.class}, DialogUpgradeDownloadBinding.class);
    if (proxyResult.isSupported) {
        return (DialogUpgradeDownloadBinding)proxyResult.result;
    }
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpgradeDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte)1 : (byte)0)}, null, changeQuickRedirect, true, 5004833, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, DialogUpgradeDownloadBinding.class);
    if (proxyResult.isSupported) {
        return (DialogUpgradeDownloadBinding)proxyResult.result;
    }
    // The layout is inflated detached, and attaching happens only through addView below. That call
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_upgrade_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
