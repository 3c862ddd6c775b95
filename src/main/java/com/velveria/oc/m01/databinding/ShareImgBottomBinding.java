/*
 * Binds the activity_share_img_bottom layout: a LinearLayout root with eight children, six of them
 * LinearLayouts plus one ImageView and one TextView. Both inflate overloads hand the inflated root
 * to bind. Bind resolves every child by id in a fixed order and constructs the holder only when
 * none is null. A missing child stops the lookups and raises NullPointerException carrying that
 * child's resource name. Before any of this, each static method defers to PatchProxy.proxy
 * whenever it reports isSupported.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ShareImgBottomBinding implements ViewBinding {
  /**
   * Supplied to every PatchProxy.proxy call in this class; no code here writes it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final LinearLayout llFriends;

  @NonNull
  public final LinearLayout llLixiang;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final LinearLayout llWeibo;

  @NonNull
  public final LinearLayout llWeixin;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final TextView tvSave;

  /**
   * Private, reached only from bind once all eight views have been found.
   */
  private ShareImgBottomBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSave,
      @NonNull LinearLayout llFriends, @NonNull LinearLayout llLixiang,
      @NonNull LinearLayout llSave, @NonNull LinearLayout llWeibo, @NonNull LinearLayout llWeixin,
      @NonNull LinearLayout shareLayout, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.ivSave = ivSave;
    this.llFriends = llFriends;
    this.llLixiang = llLixiang;
    this.llSave = llSave;
    this.llWeibo = llWeibo;
    this.llWeixin = llWeixin;
    this.shareLayout = shareLayout;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareImgBottomBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004471, new Class[]{LayoutInflater.class}, ShareImgBottomBinding.class);
    if (proxyResult.isSupported) {
      return (ShareImgBottomBinding)proxyResult.result;
    }
    // Delegates with a null parent and false, so the returned root is unattached and has no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareImgBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004472, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ShareImgBottomBinding.class);
    if (proxyResult.isSupported) {
      return (ShareImgBottomBinding)proxyResult.result;
    }
    // The false flag keeps the returned view as the layout's own root; true would return parent,
    // and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.activity_share_img_bottom, parent, false);
    // When this is true, parent must not be null, since addView is called on it unguarded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareImgBottomBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004473, new Class[]{View.class}, ShareImgBottomBinding.class);
    if (proxyResult.isSupported) {
      return (ShareImgBottomBinding)proxyResult.result;
    }
    // id holds the view being looked up, so a missing view can be named in the exception.
    int id;
    // Eight lookups run from iv_save to tv_save. If only tv_save is absent, the seven earlier
    // lookups succeed and the exception names tv_save. If iv_save is also absent, only iv_save is
    // named.
    missingId: {
      id = R.id.iv_save;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.ll_friends;
      LinearLayout llFriends = ViewBindings.findChildViewById(rootView, id);
      if (llFriends == null) {
        break missingId;
      }

      id = R.id.ll_lixiang;
      LinearLayout llLixiang = ViewBindings.findChildViewById(rootView, id);
      if (llLixiang == null) {
        break missingId;
      }

      id = R.id.ll_save;
      LinearLayout llSave = ViewBindings.findChildViewById(rootView, id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.ll_weibo;
      LinearLayout llWeibo = ViewBindings.findChildViewById(rootView, id);
      if (llWeibo == null) {
        break missingId;
      }

      id = R.id.ll_weixin;
      LinearLayout llWeixin = ViewBindings.findChildViewById(rootView, id);
      if (llWeixin == null) {
        break missingId;
      }

      id = R.id.share_layout;
      LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after every lookup succeeds, so a wrongly typed root
      // surfaces as ClassCastException here.
      return new ShareImgBottomBinding((LinearLayout) rootView, ivSave, llFriends, llLixiang, llSave,
          llWeibo, llWeixin, shareLayout, tvSave);
    }
    // Only a break lands here; getResourceName expands the id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
