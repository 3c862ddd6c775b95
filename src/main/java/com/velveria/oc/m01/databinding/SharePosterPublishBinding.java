/*
 * Gives typed access to the nine LinearLayout sections of the activity_share_poster_new_publish
 * layout and to its RelativeLayout root. The one-argument inflate delegates to the three-argument
 * one, which inflates the layout detached, attaches it if asked, and passes the root to bind. bind
 * finds the nine sections by ID and exposes the root a second time as relativeRoot, then builds
 * the instance; a missing section ends in a NullPointerException that names it. Every static
 * method first lets PatchProxy.proxy return a result in its place through the shared
 * changeQuickRedirect.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class SharePosterPublishBinding implements ViewBinding {
  /**
   * Passed to each PatchProxy.proxy call in the class; because it is static, all three entry
   * points see the same value.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout copyLayout;

  @NonNull
  public final LinearLayout friendsLayout;

  @NonNull
  public final LinearLayout ownAppLayout;

  @NonNull
  public final LinearLayout publishLayout;

  @NonNull
  public final LinearLayout saveLayout;

  @NonNull
  public final LinearLayout view1Layout;

  @NonNull
  public final LinearLayout view2Layout;

  @NonNull
  public final LinearLayout weiboLayout;

  @NonNull
  public final LinearLayout weixinLayout;

  /**
   * Holds the same object as rootView, so it and getRoot return one view.
   */
  @NonNull
  public final RelativeLayout relativeRoot;

  /**
   * Only bind calls this, after all nine lookups succeed, and it passes the root both as rootView
   * and as relativeRoot.
   */
  private SharePosterPublishBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout copyLayout, @NonNull LinearLayout friendsLayout,
      @NonNull LinearLayout ownAppLayout, @NonNull LinearLayout publishLayout,
      @NonNull LinearLayout saveLayout, @NonNull LinearLayout view1Layout,
      @NonNull LinearLayout view2Layout, @NonNull LinearLayout weiboLayout,
      @NonNull LinearLayout weixinLayout, @NonNull RelativeLayout relativeRoot) {
    this.rootView = rootView;
    this.copyLayout = copyLayout;
    this.friendsLayout = friendsLayout;
    this.ownAppLayout = ownAppLayout;
    this.publishLayout = publishLayout;
    this.saveLayout = saveLayout;
    this.view1Layout = view1Layout;
    this.view2Layout = view2Layout;
    this.weiboLayout = weiboLayout;
    this.weixinLayout = weixinLayout;
    this.relativeRoot = relativeRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharePosterPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // If the proxy result reports isSupported, the cast result is returned and no inflation
    // happens here.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004477, new Class[]{LayoutInflater.class}, SharePosterPublishBinding.class);
    if (proxy.isSupported) {
      return (SharePosterPublishBinding) proxy.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharePosterPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent,new Byte(attachToParent?(byte)1:(byte)0)}, null, changeQuickRedirect, true, 5004478, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, SharePosterPublishBinding.class);
    if (proxy.isSupported) {
      return (SharePosterPublishBinding) proxy.result;
    }
    // With false, inflate returns the layout's root rather than the parent, which is what bind
    // needs to cast to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_share_poster_new_publish, parent, false);
    // Attaching here requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharePosterPublishBinding bind(@NonNull View rootView) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004479, new Class[]{View.class}, SharePosterPublishBinding.class);
    if (proxy.isSupported) {
      return (SharePosterPublishBinding) proxy.result;
    }
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // The nine lookups run from ll_copy to ll_weixin in the order shown, and a null result breaks
    // out with id naming that view. For example, if ll_copy and ll_friends are found but
    // ll_lixiang is not, the message names ll_lixiang and the last six sections are never
    // searched.
    missingId: {
      id = R.id.ll_copy;
      LinearLayout copyLayout = ViewBindings.findChildViewById(rootView, id);
      if (copyLayout == null) {
        break missingId;
      }

      id = R.id.ll_friends;
      LinearLayout friendsLayout = ViewBindings.findChildViewById(rootView, id);
      if (friendsLayout == null) {
        break missingId;
      }

      id = R.id.ll_lixiang;
      LinearLayout ownAppLayout = ViewBindings.findChildViewById(rootView, id);
      if (ownAppLayout == null) {
        break missingId;
      }

      id = R.id.ll_publish;
      LinearLayout publishLayout = ViewBindings.findChildViewById(rootView, id);
      if (publishLayout == null) {
        break missingId;
      }

      id = R.id.ll_save;
      LinearLayout saveLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveLayout == null) {
        break missingId;
      }

      id = R.id.ll_view1;
      LinearLayout view1Layout = ViewBindings.findChildViewById(rootView, id);
      if (view1Layout == null) {
        break missingId;
      }

      id = R.id.ll_view2;
      LinearLayout view2Layout = ViewBindings.findChildViewById(rootView, id);
      if (view2Layout == null) {
        break missingId;
      }

      id = R.id.ll_weibo;
      LinearLayout weiboLayout = ViewBindings.findChildViewById(rootView, id);
      if (weiboLayout == null) {
        break missingId;
      }

      id = R.id.ll_weixin;
      LinearLayout weixinLayout = ViewBindings.findChildViewById(rootView, id);
      if (weixinLayout == null) {
        break missingId;
      }

      // Not looked up by ID, so it cannot trigger the missing-view path; it is the root cast
      // directly, and the cast fails if the root is not a RelativeLayout.
      RelativeLayout relativeRoot = (RelativeLayout) rootView;

      // The root is cast again for rootView, so rootView and relativeRoot end up as the same
      // object.
      return new SharePosterPublishBinding((RelativeLayout) rootView, copyLayout, friendsLayout,
          ownAppLayout, publishLayout, saveLayout, view1Layout, view2Layout, weiboLayout,
          weixinLayout, relativeRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
