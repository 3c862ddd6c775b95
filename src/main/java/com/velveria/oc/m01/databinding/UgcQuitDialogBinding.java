/*
 * Binds a dialog layout with a LinearLayout root that holds a title TextView and two LinearLayout
 * buttons, looked up under the ids keep and unkeep. inflate calls inflateWithParent with no
 * parent, which inflates R.layout.ugc_quit_dialog and passes the root to bind. bind checks each
 * required id in turn before building the instance. Each static method begins with a
 * PatchProxy.proxy call carrying changeQuickRedirect and returns that call's result when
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class UgcQuitDialogBinding implements ViewBinding {
  /**
   * Passed as the redirect argument to every PatchProxy.proxy call in this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout keepButton;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout unkeepButton;

  private UgcQuitDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout keepButton, @NonNull TextView tvTitle,
      @NonNull LinearLayout unkeepButton) {
    this.rootView = rootView;
    this.keepButton = keepButton;
    this.tvTitle = tvTitle;
    this.unkeepButton = unkeepButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UgcQuitDialogBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005951, new Class[]{View.class}, UgcQuitDialogBinding.class);
    if (proxyResult.isSupported ) {
      return (UgcQuitDialogBinding) proxyResult.result;
    }
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Each null lookup exits this block early, so execution reaches the error path knowing exactly
    // which id was absent.
    missingId: {
      // Field names differ from layout ids here: keepButton comes from R.id.keep and unkeepButton
      // from R.id.unkeep.
      id = R.id.keep;
      LinearLayout keepButton = ViewBindings.findChildViewById(rootView, id);
      if (keepButton == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Checked last, so it is reported only when keep and tv_title were both found.
      id = R.id.unkeep;
      LinearLayout unkeepButton = ViewBindings.findChildViewById(rootView, id);
      if (unkeepButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three children are found.
      return new UgcQuitDialogBinding((LinearLayout) rootView, keepButton, tvTitle, unkeepButton);
    }
    // The message names the first missing id in lookup order: for example, with tv_title and
    // unkeep both absent, tv_title is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static UgcQuitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005949, new Class[]{LayoutInflater.class}, UgcQuitDialogBinding.class);
    if (proxyResult.isSupported ) {
      return (UgcQuitDialogBinding) proxyResult.result;
    }
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static UgcQuitDialogBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005950, new Class[]{LayoutInflater.class,ViewGroup.class,boolean.class}, UgcQuitDialogBinding.class);
    if (proxyResult.isSupported ) {
      return (UgcQuitDialogBinding) proxyResult.result;
    }
    // With attachToParent true, parent must be non-null; otherwise addView throws
    // NullPointerException after inflation.
    View root = inflater.inflate(R.layout.ugc_quit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

}
