/*
 * Binds the item_news_special layout to typed fields. Both inflate overloads end in the
 * three-argument one, which inflates the layout and passes its root to bind. bind finds four
 * children by id, uses the root itself as llRoot, and either builds the holder or throws naming
 * the first missing id. Each static method first asks PatchProxy, with changeQuickRedirect,
 * whether it supplies the result, and returns that result unchanged if isSupported is set.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.commuity.RecommendArticleTitleWidget;
import com.gcssloop.widget.RCRelativeLayout;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NewsSpecialBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UniversalView ivNewsImg;

  @NonNull
  public final RecommendArticleTitleWidget llArticleWidget;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RCRelativeLayout rlOnePicRoot;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind, after every view has passed its null check.
   */
  private NewsSpecialBinding(@NonNull LinearLayout rootView, @NonNull UniversalView ivNewsImg,
      @NonNull RecommendArticleTitleWidget llArticleWidget, @NonNull LinearLayout llRoot,
      @NonNull RCRelativeLayout rlOnePicRoot, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivNewsImg = ivNewsImg;
    this.llArticleWidget = llArticleWidget;
    this.llRoot = llRoot;
    this.rlOnePicRoot = rlOnePicRoot;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsSpecialBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005225, new Class[]{View.class}, NewsSpecialBinding.class);
    if (proxyResult.isSupported) {
        return (NewsSpecialBinding) proxyResult.result;
    }
    int id;
    // Each lookup sets id first, so a break leaves id on the one that failed. Without a tv_time
    // child, say, three checks pass, id becomes R.id.tv_time, its lookup returns null, and control
    // jumps past the return to the throw.
    missingId: {
      id = R.id.iv_news_img;
      UniversalView ivNewsImg = ViewBindings.findChildViewById(rootView, id);
      if (ivNewsImg == null) {
        break missingId;
      }

      id = R.id.ll_article_widget;
      RecommendArticleTitleWidget llArticleWidget = ViewBindings.findChildViewById(rootView, id);
      if (llArticleWidget == null) {
        break missingId;
      }

      // The root is llRoot itself, so there is no lookup; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.rl_one_pic_root;
      RCRelativeLayout rlOnePicRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlOnePicRoot == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new NewsSpecialBinding((LinearLayout) rootView, ivNewsImg, llArticleWidget, llRoot,
          rlOnePicRoot, tvTime);
    }
    // The full resource name, such as "com.velveria.oc.m01:id/tv_time", goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static NewsSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005223, new Class[]{LayoutInflater.class}, NewsSpecialBinding.class);
    if (proxyResult.isSupported) {
        return (NewsSpecialBinding) proxyResult.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005224, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, NewsSpecialBinding.class);
    if (proxyResult.isSupported) {
        return (NewsSpecialBinding) proxyResult.result;
    }
    // attachToRoot stays false even when attaching, because with true LayoutInflater returns the
    // parent, not the inflated root that bind needs; a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_news_special, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }
}
