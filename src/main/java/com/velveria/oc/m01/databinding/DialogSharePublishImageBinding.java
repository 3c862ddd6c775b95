/*
 * Holds typed references to every view in dialog_share_publish_image, a RelativeLayout root with a
 * FrameLayout container, a save ImageView, ten LinearLayout rows, an IconFontImageView and three
 * TextViews. The inflate overloads funnel into bind. bind performs sixteen child lookups by id and
 * constructs the binding only when all of them succeed. A missing id stops the sequence and
 * becomes a NullPointerException that carries the resource name. Each static method can be
 * short-circuited by PatchProxy.proxy, using the changeQuickRedirect field, when the returned
 * result says isSupported.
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

public final class DialogSharePublishImageBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RelativeLayout rootView;

  /**
   * fragmentContainer is filled from the id fragment.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView saveImage;

  @NonNull
  public final LinearLayout copyLayout;

  @NonNull
  public final LinearLayout friendsLayout;

  @NonNull
  public final LinearLayout lixiangLayout;

  /**
   * lLMain is filled from the id mLLMain.
   */
  @NonNull
  public final LinearLayout lLMain;

  @NonNull
  public final LinearLayout llPublish;

  @NonNull
  public final LinearLayout qqLayout;

  @NonNull
  public final LinearLayout saveLayout;

  /**
   * This field keeps the id's spelling, share_layout, while the constructor parameter that feeds
   * it is named shareLayout.
   */
  @NonNull
  public final LinearLayout share_layout;

  @NonNull
  public final LinearLayout weiboLayout;

  @NonNull
  public final LinearLayout weixinLayout;

  /**
   * tvCancel is typed as IconFontImageView. A view with the tv_cancel id of any other type would
   * fail with ClassCastException where bind assigns it.
   */
  @NonNull
  public final IconFontImageView tvCancel;

  @NonNull
  public final TextView tvLixiang;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvSave;

  /**
   * The parameter order groups lLMain and shareLayout after weixinLayout, which does not match the
   * field order. The constructor call in bind must keep this exact sequence, because several
   * adjacent parameters share the LinearLayout type and a swap would still compile.
   */
  private DialogSharePublishImageBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageView saveImage,
      @NonNull LinearLayout copyLayout, @NonNull LinearLayout friendsLayout,
      @NonNull LinearLayout lixiangLayout, @NonNull LinearLayout llPublish,
      @NonNull LinearLayout qqLayout, @NonNull LinearLayout saveLayout,
      @NonNull LinearLayout weiboLayout, @NonNull LinearLayout weixinLayout,
      @NonNull LinearLayout lLMain, @NonNull LinearLayout shareLayout,
      @NonNull IconFontImageView tvCancel, @NonNull TextView tvLixiang, @NonNull TextView tvPublish,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.saveImage = saveImage;
    this.copyLayout = copyLayout;
    this.friendsLayout = friendsLayout;
    this.lixiangLayout = lixiangLayout;
    this.llPublish = llPublish;
    this.qqLayout = qqLayout;
    this.saveLayout = saveLayout;
    this.weiboLayout = weiboLayout;
    this.weixinLayout = weixinLayout;
    this.lLMain = lLMain;
    this.share_layout = shareLayout;
    this.tvCancel = tvCancel;
    this.tvLixiang = tvLixiang;
    this.tvPublish = tvPublish;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the inflated root is returned
   * detached.
   */
  @NonNull
  public static DialogSharePublishImageBinding inflate(@NonNull LayoutInflater inflater) {
    Object[] args = new Object[] {inflater};
    PatchProxyResult result = PatchProxy.proxy(args, null, changeQuickRedirect, true, 5004814, new Class[]{LayoutInflater.class}, DialogSharePublishImageBinding.class);
    if (result.isSupported) {
      return (DialogSharePublishImageBinding) result.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSharePublishImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean goes into the proxy's argument array as byte 1 or 0.
    Object[] args = new Object[] {inflater, parent, attachToParent ? (byte) 1 : (byte) 0};
    PatchProxyResult result = PatchProxy.proxy(args, null, changeQuickRedirect, true, 5004815, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, DialogSharePublishImageBinding.class);
    if (result.isSupported) {
      return (DialogSharePublishImageBinding) result.result;
    }
    // Inflation always uses attachToParent false, so the inflater returns the layout root itself
    // rather than the parent. With attachToParent true, parent must not be null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_share_publish_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSharePublishImageBinding bind(@NonNull View rootView) {
    Object[] args = new Object[] {rootView};
    PatchProxyResult result = PatchProxy.proxy(args, null, changeQuickRedirect, true, 5004816, new Class[]{View.class}, DialogSharePublishImageBinding.class);
    if (result.isSupported) {
      return (DialogSharePublishImageBinding) result.result;
    }
    // id is updated before each lookup, so once the labeled block is left it holds the id that
    // failed.
    int id;
    missingId: {
      // The sixteen lookups run in alphabetical order of the id names, from fragment through
      // tv_save, rather than in field order. The first absent id in that order is the one
      // reported. For example, with both ll_qq and tv_save missing, only ll_qq is reported.
      id = R.id.fragment;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_save;
      ImageView saveImage = ViewBindings.findChildViewById(rootView, id);
      if (saveImage == null) {
        break missingId;
      }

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
      LinearLayout lixiangLayout = ViewBindings.findChildViewById(rootView, id);
      if (lixiangLayout == null) {
        break missingId;
      }

      id = R.id.ll_publish;
      LinearLayout llPublish = ViewBindings.findChildViewById(rootView, id);
      if (llPublish == null) {
        break missingId;
      }

      id = R.id.ll_qq;
      LinearLayout qqLayout = ViewBindings.findChildViewById(rootView, id);
      if (qqLayout == null) {
        break missingId;
      }

      id = R.id.ll_save;
      LinearLayout saveLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveLayout == null) {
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

      // The m-prefixed id mLLMain sorts after the ll_ ids, which is why it is looked up here,
      // between ll_weixin and share_layout.
      id = R.id.mLLMain;
      LinearLayout lLMain = ViewBindings.findChildViewById(rootView, id);
      if (lLMain == null) {
        break missingId;
      }

      id = R.id.share_layout;
      LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      IconFontImageView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_lixiang;
      TextView tvLixiang = ViewBindings.findChildViewById(rootView, id);
      if (tvLixiang == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null. The cast to RelativeLayout throws
      // ClassCastException for a root of another type.
      return new DialogSharePublishImageBinding((RelativeLayout) rootView, fragmentContainer,
          saveImage, copyLayout, friendsLayout, lixiangLayout, llPublish, qqLayout, saveLayout,
          weiboLayout, weixinLayout, lLMain, shareLayout, tvCancel, tvLixiang, tvPublish, tvSave);
    }
    // getResourceName turns the stored id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
