/*
 * Binds the views of the layout_operation_pop layout: a RelativeLayout root holding a FrameLayout,
 * several image views, LinearLayout rows with ids like ll_collect, ll_copy, ll_report and
 * ll_weixin, and a few TextViews. The inflate overloads create the layout and pass its root to
 * bind, and bind can also be called on a view inflated elsewhere. bind resolves 27 children by id
 * in a fixed order and stops at the first one missing with a NullPointerException that names it.
 * Each static method first defers to PatchProxy and returns its result when isSupported is set.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.android.view.iconfont.IconFontImageView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class OperationPopBinding implements ViewBinding {
  /**
   * Handed to every PatchProxy.proxy call below; this class never assigns it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Reachable only through getRoot; bind fills it with the passed view cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Resolved first in bind, so a layout missing it fails on fragment before any other child is
   * checked.
   */
  @NonNull
  public final FrameLayout fragment;

  /**
   * ivCollect and ivSharePublic are plain ImageViews, while ivEdit, ivFollow and ivSharePoster are
   * IconFontImageViews, so code that changes these icons must use the matching type.
   */
  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final IconFontImageView ivEdit;

  @NonNull
  public final IconFontImageView ivFollow;

  @NonNull
  public final IconFontImageView ivSharePoster;

  @NonNull
  public final ImageView ivSharePublic;

  /**
   * The fourteen ll fields from llCollect to llWeixin are LinearLayouts. Their order matches both
   * the constructor parameters and the lookup order in bind.
   */
  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llCopy;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final LinearLayout llFriends;

  @NonNull
  public final LinearLayout llLixiang;

  @NonNull
  public final LinearLayout llQq;

  @NonNull
  public final LinearLayout llReport;

  @NonNull
  public final LinearLayout llSharePoster;

  @NonNull
  public final LinearLayout llSharePublic;

  @NonNull
  public final LinearLayout llWeibo;

  @NonNull
  public final LinearLayout llWeixin;

  /**
   * mLLMain, operationLaryout and shareLayout are also LinearLayouts, bound after the ll rows.
   * Their names follow the layout ids mLLMain, operation_laryout and share_layout as they stand.
   */
  @NonNull
  public final LinearLayout mLLMain;

  @NonNull
  public final LinearLayout operationLaryout;

  @NonNull
  public final LinearLayout shareLayout;

  /**
   * Typed as IconFontImageView despite its tv prefix, so TextView methods such as setText are not
   * available on it.
   */
  @NonNull
  public final IconFontImageView tvCancel;

  /**
   * tvCollect, tvFollow and tvShareHead are the only TextView fields in this binding.
   */
  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvShareHead;

  /**
   * Private, so instances come only from bind, after every child has been found non-null; that is
   * what backs the NonNull annotations on the fields.
   */
  private OperationPopBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout fragment,
      @NonNull ImageView ivCollect, @NonNull IconFontImageView ivEdit,
      @NonNull IconFontImageView ivFollow, @NonNull IconFontImageView ivSharePoster,
      @NonNull ImageView ivSharePublic, @NonNull LinearLayout llCollect,
      @NonNull LinearLayout llCopy, @NonNull LinearLayout llDelete,
      @NonNull LinearLayout llDownload, @NonNull LinearLayout llEdit,
      @NonNull LinearLayout llFollow, @NonNull LinearLayout llFriends,
      @NonNull LinearLayout llLixiang, @NonNull LinearLayout llQq,
      @NonNull LinearLayout llReport, @NonNull LinearLayout llSharePoster,
      @NonNull LinearLayout llSharePublic, @NonNull LinearLayout llWeibo,
      @NonNull LinearLayout llWeixin, @NonNull LinearLayout mLLMain,
      @NonNull LinearLayout operationLaryout, @NonNull LinearLayout shareLayout,
      @NonNull IconFontImageView tvCancel, @NonNull TextView tvCollect,
      @NonNull TextView tvFollow, @NonNull TextView tvShareHead) {
    this.rootView = rootView;
    this.fragment = fragment;
    this.ivCollect = ivCollect;
    this.ivEdit = ivEdit;
    this.ivFollow = ivFollow;
    this.ivSharePoster = ivSharePoster;
    this.ivSharePublic = ivSharePublic;
    this.llCollect = llCollect;
    this.llCopy = llCopy;
    this.llDelete = llDelete;
    this.llDownload = llDownload;
    this.llEdit = llEdit;
    this.llFollow = llFollow;
    this.llFriends = llFriends;
    this.llLixiang = llLixiang;
    this.llQq = llQq;
    this.llReport = llReport;
    this.llSharePoster = llSharePoster;
    this.llSharePublic = llSharePublic;
    this.llWeibo = llWeibo;
    this.llWeixin = llWeixin;
    this.mLLMain = mLLMain;
    this.operationLaryout = operationLaryout;
    this.shareLayout = shareLayout;
    this.tvCancel = tvCancel;
    this.tvCollect = tvCollect;
    this.tvFollow = tvFollow;
    this.tvShareHead = tvShareHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout passed to bind, not the fragment frame inside it.
    return rootView;
  }

  @NonNull
  public static OperationPopBinding inflate(@NonNull LayoutInflater inflater) {
    // A supported PatchProxy result short-circuits the call; otherwise the call delegates with no
    // parent.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005686, new Class[]{LayoutInflater.class}, OperationPopBinding.class);
    if (proxyResult.isSupported) {
      return (OperationPopBinding) proxyResult.result;
    }
    // With a null parent the root is inflated without parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OperationPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent goes to PatchProxy as a Byte of 1 or 0 alongside a boolean.class type entry.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte)1 : (byte)0)}, null, changeQuickRedirect, true, 5005687, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, OperationPopBinding.class);
    if (proxyResult.isSupported) {
      return (OperationPopBinding) proxyResult.result;
    }
    // Inflating detached and then calling addView keeps the parent's layout params while leaving
    // attachment to this method; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_operation_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so a missing child throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static OperationPopBinding bind(@NonNull View rootView) {
    // Same PatchProxy gate as the inflate overloads, with its own number and a View.class
    // signature.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005688, new Class[]{View.class}, OperationPopBinding.class);
    if (proxyResult.isSupported) {
      return (OperationPopBinding) proxyResult.result;
    }
    int id;
    // Labeled block: every failed lookup breaks out with id still holding the id just tried, and
    // the only normal exit is the return at the block's end.
    missingId: {
      // Lookups run in field order. Reordering them changes which id is reported when several are
      // absent, but not whether bind fails.
      id = R.id.fragment;
      FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }
      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }
      id = R.id.iv_edit;
      IconFontImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }
      id = R.id.iv_follow;
      IconFontImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }
      id = R.id.iv_share_poster;
      IconFontImageView ivSharePoster = ViewBindings.findChildViewById(rootView, id);
      if (ivSharePoster == null) {
        break missingId;
      }
      id = R.id.iv_share_public;
      ImageView ivSharePublic = ViewBindings.findChildViewById(rootView, id);
      if (ivSharePublic == null) {
        break missingId;
      }
      id = R.id.ll_collect;
      LinearLayout llCollect = ViewBindings.findChildViewById(rootView, id);
      if (llCollect == null) {
        break missingId;
      }
      // Example: if fragment through ll_collect are all found but ll_copy is not, the break leaves
      // id at R.id.ll_copy and the seven views already found are dropped.
      id = R.id.ll_copy;
      LinearLayout llCopy = ViewBindings.findChildViewById(rootView, id);
      if (llCopy == null) {
        break missingId;
      }
      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }
      id = R.id.ll_download;
      LinearLayout llDownload = ViewBindings.findChildViewById(rootView, id);
      if (llDownload == null) {
        break missingId;
      }
      id = R.id.ll_edit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }
      id = R.id.ll_follow;
      LinearLayout llFollow = ViewBindings.findChildViewById(rootView, id);
      if (llFollow == null) {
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
      id = R.id.ll_qq;
      LinearLayout llQq = ViewBindings.findChildViewById(rootView, id);
      if (llQq == null) {
        break missingId;
      }
      id = R.id.ll_report;
      LinearLayout llReport = ViewBindings.findChildViewById(rootView, id);
      if (llReport == null) {
        break missingId;
      }
      id = R.id.ll_share_poster;
      LinearLayout llSharePoster = ViewBindings.findChildViewById(rootView, id);
      if (llSharePoster == null) {
        break missingId;
      }
      id = R.id.ll_share_public;
      LinearLayout llSharePublic = ViewBindings.findChildViewById(rootView, id);
      if (llSharePublic == null) {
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
      // This lookup uses R.id.mLLMain, whose resource name keeps the same camel case as the field.
      id = R.id.mLLMain;
      LinearLayout mLLMain = ViewBindings.findChildViewById(rootView, id);
      if (mLLMain == null) {
        break missingId;
      }
      id = R.id.operation_laryout;
      LinearLayout operationLaryout = ViewBindings.findChildViewById(rootView, id);
      if (operationLaryout == null) {
        break missingId;
      }
      id = R.id.share_layout;
      LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }
      // findChildViewById returns the view under the declared type, so an id used by a different
      // view class fails with ClassCastException at this assignment rather than with a
      // NullPointerException.
      id = R.id.tv_cancel;
      IconFontImageView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }
      id = R.id.tv_collect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }
      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }
      id = R.id.tv_share_head;
      TextView tvShareHead = ViewBindings.findChildViewById(rootView, id);
      if (tvShareHead == null) {
        break missingId;
      }
      // The constructor arguments follow the field order; adding a view means updating the fields,
      // the constructor and this call together.
      return new OperationPopBinding((RelativeLayout) rootView, fragment, ivCollect, ivEdit,
          ivFollow, ivSharePoster, ivSharePublic, llCollect, llCopy, llDelete, llDownload, llEdit,
          llFollow, llFriends, llLixiang, llQq, llReport, llSharePoster, llSharePublic, llWeibo,
          llWeixin, mLLMain, operationLaryout, shareLayout, tvCancel, tvCollect, tvFollow,
          tvShareHead);
    }
    // getResourceName turns the int into a package:type/name string for the message; it throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers of bind and inflate do not declare
    // it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
