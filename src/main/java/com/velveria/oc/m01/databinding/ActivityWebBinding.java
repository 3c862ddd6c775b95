/*
 * Binds activity_web, whose RelativeLayout root holds a web view, a toolbar, parallel sets of
 * gradient and transparent title-bar views, back and share icons, a loading view, several layouts
 * and text views, and a FrameLayout host. inflate builds the tree and hands its root to bind. bind
 * resolves twenty-one children by id in declaration order and stores them, along with the root
 * itself, in one holder whose fields are all final. Any absent child stops the search and is
 * reported by resource name in a NullPointerException. Every static method is first routed through
 * PatchProxy.proxy with changeQuickRedirect, and a supported result is returned in place of the
 * method's own work.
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
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.velveria.oc.m01.view.widget.web.M01WebView;
import com.prilania.android.view.iconfont.IconFontImageView;
import com.prilania.android.view.loading.LoadingView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ActivityWebBinding implements ViewBinding {
  /**
   * Shared by all static factories below as the argument to PatchProxy.proxy. It is never assigned
   * in this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under id am_web_loading, not under an id named after the web view. bind depends on that
   * exact pairing.
   */
  @NonNull
  public final M01WebView webView;

  @NonNull
  public final IconFontImageView ivBack;

  /**
   * The left-side gradient and transparent icons are IconFontImageView, while their right-side
   * counterparts are plain ImageView. bind's lookups use the same types, so changing a widget type
   * in the layout means changing both the field and its lookup.
   */
  @NonNull
  public final IconFontImageView ivGradientLeft;

  @NonNull
  public final ImageView ivGradientRight;

  @NonNull
  public final IconFontImageView ivShare;

  @NonNull
  public final IconFontImageView ivTransparentLeft;

  @NonNull
  public final ImageView ivTransparentRight;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llGradientTitleBar;

  @NonNull
  public final LinearLayout llTransparentTitleBar;

  /**
   * Always the same instance as rootView. bind takes it by casting the root rather than by lookup,
   * because findChildViewById searches only the root's descendants.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlWebBottom;

  /**
   * rlWebTop is the LoadingView from com.prilania.android.view.loading, not the one in this app's
   * widget package, despite its rl prefix.
   */
  @NonNull
  public final LoadingView rlWebTop;

  /**
   * The AmToolBar from this app's widget package, found under id title_bar.
   */
  @NonNull
  public final AmToolBar titleBar;

  @NonNull
  public final TextView tvGradientRightText;

  @NonNull
  public final TextView tvGradientTitle;

  @NonNull
  public final TextView tvPayCar;

  @NonNull
  public final TextView tvSubPay;

  @NonNull
  public final TextView tvTransparentRightText;

  @NonNull
  public final TextView tvTransparentTitle;

  /**
   * The last lookup in bind. A layout missing only this child still fails, but only after twenty
   * successful lookups.
   */
  @NonNull
  public final FrameLayout webFragment;

  /**
   * Private, so instances come only from bind, which guarantees every argument is non-null.
   * Argument order must match the call in bind exactly. Many neighbours share a type, so swapping
   * tvGradientTitle and tvGradientRightText there would still compile and silently bind the wrong
   * views.
   */
  private ActivityWebBinding(@NonNull RelativeLayout rootView, @NonNull M01WebView webView,
      @NonNull IconFontImageView ivBack, @NonNull IconFontImageView ivGradientLeft,
      @NonNull ImageView ivGradientRight, @NonNull IconFontImageView ivShare,
      @NonNull IconFontImageView ivTransparentLeft, @NonNull ImageView ivTransparentRight,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llGradientTitleBar,
      @NonNull LinearLayout llTransparentTitleBar, @NonNull RelativeLayout rlRoot,
      @NonNull RelativeLayout rlTop, @NonNull RelativeLayout rlWebBottom,
      @NonNull LoadingView rlWebTop, @NonNull AmToolBar titleBar,
      @NonNull TextView tvGradientRightText, @NonNull TextView tvGradientTitle,
      @NonNull TextView tvPayCar, @NonNull TextView tvSubPay,
      @NonNull TextView tvTransparentRightText, @NonNull TextView tvTransparentTitle,
      @NonNull FrameLayout webFragment) {
    this.rootView = rootView;
    this.webView = webView;
    this.ivBack = ivBack;
    this.ivGradientLeft = ivGradientLeft;
    this.ivGradientRight = ivGradientRight;
    this.ivShare = ivShare;
    this.ivTransparentLeft = ivTransparentLeft;
    this.ivTransparentRight = ivTransparentRight;
    this.llBottom = llBottom;
    this.llGradientTitleBar = llGradientTitleBar;
    this.llTransparentTitleBar = llTransparentTitleBar;
    this.rlRoot = rlRoot;
    this.rlTop = rlTop;
    this.rlWebBottom = rlWebBottom;
    this.rlWebTop = rlWebTop;
    this.titleBar = titleBar;
    this.tvGradientRightText = tvGradientRightText;
    this.tvGradientTitle = tvGradientTitle;
    this.tvPayCar = tvPayCar;
    this.tvSubPay = tvSubPay;
    this.tvTransparentRightText = tvTransparentRightText;
    this.tvTransparentTitle = tvTransparentTitle;
    this.webFragment = webFragment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyRet = PatchProxy.proxy(new Object[]{ inflater }, null, changeQuickRedirect, true, 5004564, new Class[]{ LayoutInflater.class }, ActivityWebBinding.class);
    if (proxyRet.isSupported) return (ActivityWebBinding) proxyRet.result;
    // Delegates with a null parent and attachToParent false, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyRet = PatchProxy.proxy(new Object[]{ inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0) }, null, changeQuickRedirect, true, 5004565, new Class[]{ LayoutInflater.class,ViewGroup.class,boolean.class }, ActivityWebBinding.class);
    if (proxyRet.isSupported) return (ActivityWebBinding) proxyRet.result;
    // Uses parent only for layout params. The manual addView below attaches it and needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // Each lookup below sets id before searching, so at any break id names the child that was just
    // missing.
    PatchProxyResult proxyRet = PatchProxy.proxy(new Object[]{ rootView }, null, changeQuickRedirect, true, 5004566, new Class[]{ View.class }, ActivityWebBinding.class);
    if (proxyRet.isSupported) return (ActivityWebBinding) proxyRet.result;
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.am_web_loading;
      M01WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      IconFontImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_gradient_left;
      IconFontImageView ivGradientLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivGradientLeft == null) {
        break missingId;
      }

      id = R.id.iv_gradient_right;
      ImageView ivGradientRight = ViewBindings.findChildViewById(rootView, id);
      if (ivGradientRight == null) {
        break missingId;
      }

      id = R.id.iv_share;
      IconFontImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_transparent_left;
      IconFontImageView ivTransparentLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivTransparentLeft == null) {
        break missingId;
      }

      id = R.id.iv_transparent_right;
      ImageView ivTransparentRight = ViewBindings.findChildViewById(rootView, id);
      if (ivTransparentRight == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_gradient_title_bar;
      LinearLayout llGradientTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (llGradientTitleBar == null) {
        break missingId;
      }

      id = R.id.ll_transparent_title_bar;
      LinearLayout llTransparentTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (llTransparentTitleBar == null) {
        break missingId;
      }

      // rlRoot comes from the root itself, between the title-bar and rl_top lookups. Because it is
      // no lookup, it can never be the reported missing id. A root that is not a RelativeLayout
      // throws ClassCastException here, before rl_top is checked.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rl_web_bottom;
      RelativeLayout rlWebBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlWebBottom == null) {
        break missingId;
      }

      id = R.id.rl_web_top;
      // The variable's type decides the cast inside findChildViewById. A view of a different
      // LoadingView class under rl_web_top throws ClassCastException rather than the missing-view
      // error.
      LoadingView rlWebTop = ViewBindings.findChildViewById(rootView, id);
      if (rlWebTop == null) {
        break missingId;
      }

      id = R.id.title_bar;
      AmToolBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_gradient_right_text;
      TextView tvGradientRightText = ViewBindings.findChildViewById(rootView, id);
      if (tvGradientRightText == null) {
        break missingId;
      }

      id = R.id.tv_gradient_title;
      TextView tvGradientTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGradientTitle == null) {
        break missingId;
      }

      id = R.id.tv_pay_car;
      TextView tvPayCar = ViewBindings.findChildViewById(rootView, id);
      if (tvPayCar == null) {
        break missingId;
      }

      id = R.id.tv_sub_pay;
      TextView tvSubPay = ViewBindings.findChildViewById(rootView, id);
      if (tvSubPay == null) {
        break missingId;
      }

      id = R.id.tv_transparent_right_text;
      TextView tvTransparentRightText = ViewBindings.findChildViewById(rootView, id);
      if (tvTransparentRightText == null) {
        break missingId;
      }

      id = R.id.tv_transparent_title;
      TextView tvTransparentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTransparentTitle == null) {
        break missingId;
      }

      id = R.id.web_fragment;
      FrameLayout webFragment = ViewBindings.findChildViewById(rootView, id);
      if (webFragment == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout a second time here, so the rootView and rlRoot fields
      // end up holding the same object.
      return new ActivityWebBinding((RelativeLayout) rootView,
              webView, ivBack, ivGradientLeft, ivGradientRight, ivShare, ivTransparentLeft,
              ivTransparentRight, llBottom, llGradientTitleBar, llTransparentTitleBar, rlRoot,
              rlTop, rlWebBottom, rlWebTop, titleBar, tvGradientRightText, tvGradientTitle,
              tvPayCar, tvSubPay, tvTransparentRightText, tvTransparentTitle, webFragment);
    }
    // The message names only the first absent child in lookup order. For example, a layout lacking
    // both tv_pay_car and web_fragment reports tv_pay_car.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
