/*
 * Gives typed access to the my-QR-code layout. The two inflate overloads build the view tree and
 * pass its root to bind, which looks up a toolbar, an image and two text views by id and stores
 * them in final fields. bind is the only caller of the private constructor, so every instance has
 * all four views. Each static entry first hands its arguments to PatchProxy.proxy and returns that
 * result instead of running its own body whenever isSupported is set.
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

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMyQrCodeBinding implements ViewBinding {
  /**
   * Static and never assigned in this class; each PatchProxy.proxy call below receives it
   * unchanged.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AmToolBar amMyQr;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final TextView tvQrTips1;

  @NonNull
  public final TextView tvQrTips2;

  private ActivityMyQrCodeBinding(@NonNull LinearLayout rootView, @NonNull AmToolBar amMyQr,
      @NonNull ImageView ivQr, @NonNull TextView tvQrTips1, @NonNull TextView tvQrTips2) {
    this.rootView = rootView;
    this.amMyQr = amMyQr;
    this.ivQr = ivQr;
    this.tvQrTips1 = tvQrTips1;
    this.tvQrTips2 = tvQrTips2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the same view that bind received, cast to LinearLayout, so it is whatever was
    // inflated or passed in.
    return rootView;
  }

  @NonNull
  public static ActivityMyQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004356, new Class[]{LayoutInflater.class}, ActivityMyQrCodeBinding.class);
    if (proxyResult.isSupported) {
      return (ActivityMyQrCodeBinding) proxyResult.result;
    }

    // Delegates with no parent and no attaching, so the root gets no layout params from a parent
    // and the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004357, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ActivityMyQrCodeBinding.class);
    if (proxyResult.isSupported) {
      return (ActivityMyQrCodeBinding) proxyResult.result;
    }

    // Inflating with attachToRoot false lets parent supply layout params while attaching stays
    // under attachToParent's control; a true attachToParent needs a non-null parent, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_my_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyQrCodeBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004358, new Class[]{View.class}, ActivityMyQrCodeBinding.class);
    if (proxyResult.isSupported) {
      return (ActivityMyQrCodeBinding) proxyResult.result;
    }

    // Stops at the first missing view; id then holds its id.
    int id;
    missingId: {
      id = R.id.am_my_qr;
      // findChildViewById searches only below rootView, so the root itself carrying this id would
      // not satisfy the check.
      AmToolBar amMyQr = ViewBindings.findChildViewById(rootView, id);
      if (amMyQr == null) {
        break missingId;
      }

      id = R.id.iv_qr;
      ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.tv_qr_tips1;
      TextView tvQrTips1 = ViewBindings.findChildViewById(rootView, id);
      if (tvQrTips1 == null) {
        break missingId;
      }

      id = R.id.tv_qr_tips2;
      TextView tvQrTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvQrTips2 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here, after all four lookups have succeeded.
      return new ActivityMyQrCodeBinding((LinearLayout) rootView, amMyQr, ivQr, tvQrTips1,
          tvQrTips2);
    }
    // Reached only through a break. The message ends with the resource name in package:type/entry
    // form, for example one ending in id/iv_qr when the image view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
