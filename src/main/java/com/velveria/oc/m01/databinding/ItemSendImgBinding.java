/*
 * Binds the item_send_img layout, a FrameLayout root holding two ImageViews and a TextView, to
 * typed final fields. Both inflate overloads reach bind, which finds iv_close, iv_send_img and
 * tv_video_time in that order and builds the binding only when all three exist. Before doing any
 * work, each static entry point returns PatchProxy.proxy's result if it reports isSupported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ItemSendImgBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Kept private and read through getRoot, which returns it as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSendImg;

  @NonNull
  public final TextView tvVideoTime;

  /**
   * All four references are final and set once here, so a binding always points at the views found
   * by the bind call that created it.
   */
  private ItemSendImgBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivSendImg, @NonNull TextView tvVideoTime) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivSendImg = ivSendImg;
    this.tvVideoTime = tvVideoTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSendImgBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, 5005417, new Class[]{LayoutInflater.class}, ItemSendImgBinding.class);
    if (result.isSupported) {
      return (ItemSendImgBinding) result.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSendImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the proxy as a Byte holding 1 or 0.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent,
        new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005418,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        ItemSendImgBinding.class);
    if (result.isSupported) {
      return (ItemSendImgBinding) result.result;
    }
    // Always inflated unattached. The optional addView below performs the attach and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_send_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a view is missing, bind throws after the root may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemSendImgBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, 5005419, new Class[]{View.class}, ItemSendImgBinding.class);
    if (result.isSupported) {
      return (ItemSendImgBinding) result.result;
    }
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order, so when several views are missing, the earliest in this order is
    // the one reported.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_send_img;
      ImageView ivSendImg = ViewBindings.findChildViewById(rootView, id);
      if (ivSendImg == null) {
        break missingId;
      }

      id = R.id.tv_video_time;
      TextView tvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTime == null) {
        break missingId;
      }

      return new ItemSendImgBinding((FrameLayout) rootView, ivClose, ivSendImg, tvVideoTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
