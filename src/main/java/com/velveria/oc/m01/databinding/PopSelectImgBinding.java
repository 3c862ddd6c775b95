/*
 * Gives typed access to the pop-select-image layout: a FrameLayout root containing a content
 * LinearLayout, an inner FrameLayout and three text views for cancel, gallery and take-photo.
 * inflate creates the views, and bind finds all five by id before constructing the instance. A
 * missing view ends bind with a NullPointerException naming the first id not found. Each static
 * entry returns PatchProxy.proxy's result instead of its own whenever that result has isSupported
 * set.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopSelectImgBinding implements ViewBinding {
  /**
   * Never assigned here; it is passed as-is to every PatchProxy.proxy call.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * This is a child FrameLayout found by the id frameLayout, distinct from rootView even though
   * both are FrameLayouts.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSelectGallay;

  @NonNull
  public final TextView tvTakePhoto;

  /**
   * Private, so instances come only from bind, which has already found all five children.
   */
  private PopSelectImgBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull FrameLayout frameLayout,
      @NonNull TextView tvCancel, @NonNull TextView tvSelectGallay, @NonNull TextView tvTakePhoto) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.frameLayout = frameLayout;
    this.tvCancel = tvCancel;
    this.tvSelectGallay = tvSelectGallay;
    this.tvTakePhoto = tvTakePhoto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSelectImgBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005904, new Class[]{LayoutInflater.class}, PopSelectImgBinding.class);
    if (proxyResult.isSupported) {
      return (PopSelectImgBinding) proxyResult.result;
    }

    // Uses a null parent and false, so the caller gets a detached root without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSelectImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005905, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, PopSelectImgBinding.class);
    if (proxyResult.isSupported) {
      return (PopSelectImgBinding) proxyResult.result;
    }

    // The parent is used only for layout params during inflation; it receives the view only
    // through the explicit addView, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_select_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSelectImgBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005906, new Class[]{View.class}, PopSelectImgBinding.class);
    if (proxyResult.isSupported) {
      return (PopSelectImgBinding) proxyResult.result;
    }

    // Stops at the first missing view; id then holds its id.
    int id;
    missingId: {
      // Lookup order is content_layout, frameLayout, tv_cancel, tv_select_gallay, tv_take_photo,
      // and the first absent one stops the block.
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      // The search covers only views below rootView, so the root FrameLayout cannot satisfy this
      // id itself.
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_select_gallay;
      TextView tvSelectGallay = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectGallay == null) {
        break missingId;
      }

      id = R.id.tv_take_photo;
      TextView tvTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvTakePhoto == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout and throws ClassCastException
      // otherwise.
      return new PopSelectImgBinding((FrameLayout) rootView, contentLayout, frameLayout, tvCancel,
          tvSelectGallay, tvTakePhoto);
    }
    // If only the take-photo text is missing, the id here is R.id.tv_take_photo, and the message
    // ends with its resource name, id/tv_take_photo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
