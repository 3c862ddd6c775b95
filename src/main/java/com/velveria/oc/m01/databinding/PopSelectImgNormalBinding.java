/*
 * Binds the pop_select_img_normal layout, whose root is a FrameLayout, to an object with nine
 * typed child fields, among them a LoadingView and an XRecyclerView. The one-argument inflate
 * calls the three-argument inflate, which inflates the layout detached, attaches it to the parent
 * only on request and passes the root to bind. bind finds eight children by id, reuses the root as
 * contentRoot, and builds the binding only when every lookup succeeds. Each static method gives
 * way to the result of PatchProxy.proxy when isSupported is true.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class PopSelectImgNormalBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * The same object as rootView; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final FrameLayout contentRoot;

  /**
   * Unlike contentRoot, found by the id frameLayout rather than taken from the root.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout llSystem;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSelectGallay;

  @NonNull
  public final TextView tvTakePhoto;

  @NonNull
  public final XRecyclerView xrvAlbum;

  private PopSelectImgNormalBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull FrameLayout contentRoot,
      @NonNull FrameLayout frameLayout, @NonNull LinearLayout llSystem,
      @NonNull LoadingView loadingView, @NonNull TextView tvCancel,
      @NonNull TextView tvSelectGallay, @NonNull TextView tvTakePhoto,
      @NonNull XRecyclerView xrvAlbum) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.contentRoot = contentRoot;
    this.frameLayout = frameLayout;
    this.llSystem = llSystem;
    this.loadingView = loadingView;
    this.tvCancel = tvCancel;
    this.tvSelectGallay = tvSelectGallay;
    this.tvTakePhoto = tvTakePhoto;
    this.xrvAlbum = xrvAlbum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSelectImgNormalBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005907, new Class[]{LayoutInflater.class}, PopSelectImgNormalBinding.class);
    if (proxyResult.isSupported) {
      return (PopSelectImgNormalBinding) proxyResult.result;
    }
    // Passing null and false leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSelectImgNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005908, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, PopSelectImgNormalBinding.class);
    if (proxyResult.isSupported) {
      return (PopSelectImgNormalBinding) proxyResult.result;
    }
    // Detached inflation keeps the returned view as the layout's FrameLayout root, which the casts
    // in bind rely on.
    View root = inflater.inflate(R.layout.pop_select_img_normal, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSelectImgNormalBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005909, new Class[]{View.class}, PopSelectImgNormalBinding.class);
    if (proxyResult.isSupported) {
      return (PopSelectImgNormalBinding) proxyResult.result;
    }
    // A missing view breaks out with its id kept for the error message.
    int id;
    // content_layout is checked first, then the root is cast, then the other seven ids in order;
    // the error names whichever lookup first returns null.
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // If content_layout is absent, the missing-view error is thrown before this line; otherwise
      // a root that is not a FrameLayout throws ClassCastException here, ahead of any later
      // missing view.
      FrameLayout contentRoot = (FrameLayout) rootView;

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.ll_system;
      LinearLayout llSystem = ViewBindings.findChildViewById(rootView, id);
      if (llSystem == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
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

      id = R.id.xrv_album;
      XRecyclerView xrvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (xrvAlbum == null) {
        break missingId;
      }

      // The root goes in as both rootView and contentRoot, so getRoot() and contentRoot are one
      // view.
      return new PopSelectImgNormalBinding((FrameLayout) rootView, contentLayout, contentRoot,
          frameLayout, llSystem, loadingView, tvCancel, tvSelectGallay, tvTakePhoto, xrvAlbum);
    }
    // id holds the last id assigned, which is the lookup that returned null: with tv_take_photo
    // absent, for example, the message ends with tv_take_photo's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
