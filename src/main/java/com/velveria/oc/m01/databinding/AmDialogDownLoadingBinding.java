/*
 * Wraps R.layout.am_dialog_down_loading: a LinearLayout root, a ProgressBar and a TextView.
 * inflate builds the view tree and passes its root to bind, which looks up the two children and
 * throws on the first one missing. Each static method first consults PatchProxy.proxy and returns
 * its result when isSupported is true.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AmDialogDownLoadingBinding implements ViewBinding {
  /**
   * The redirect value given to PatchProxy.proxy in all three static methods.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lableDialog;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView tvPersent;

  private AmDialogDownLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lableDialog, @NonNull ProgressBar loading,
      @NonNull TextView tvPersent) {
    this.rootView = rootView;
    this.lableDialog = lableDialog;
    this.loading = loading;
    this.tvPersent = tvPersent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmDialogDownLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004597, new Class[]{LayoutInflater.class}, AmDialogDownLoadingBinding.class);
    if (proxyResult.isSupported) {
      return (AmDialogDownLoadingBinding) proxyResult.result;
    }
    // Delegates with no parent and no attach, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmDialogDownLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004598, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, AmDialogDownLoadingBinding.class);
    if (proxyResult.isSupported) {
      return (AmDialogDownLoadingBinding) proxyResult.result;
    }
    // Inflated with attach false so the returned view is the layout root, which bind expects;
    // attaching follows only on request.
    View root = inflater.inflate(R.layout.am_dialog_down_loading, parent, false);
    if (attachToParent) {
      // parent cannot be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmDialogDownLoadingBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004599, new Class[]{View.class}, AmDialogDownLoadingBinding.class);
    if (proxyResult.isSupported) {
      return (AmDialogDownLoadingBinding) proxyResult.result;
    }
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // lableDialog is the root itself rather than a child, so it needs no lookup and cannot be
      // missing; the same view becomes both rootView and lableDialog. The cast requires the root
      // to be a LinearLayout.
      LinearLayout lableDialog = (LinearLayout) rootView;

      id = R.id.loading;
      // A null here ends the block before tv_persent is looked up.
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.tv_persent;
      TextView tvPersent = ViewBindings.findChildViewById(rootView, id);
      if (tvPersent == null) {
        break missingId;
      }

      return new AmDialogDownLoadingBinding((LinearLayout) rootView, lableDialog, loading,
          tvPersent);
    }
    // id is the ProgressBar's or the TextView's id, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
