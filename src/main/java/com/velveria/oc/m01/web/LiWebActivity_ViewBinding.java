/*
 * Binds the views of a LiWebActivity layout to the activity's fields and wires click handling with
 * Butter Knife's Utils and Unbinder. The constructor looks up each required view by id, casts it,
 * stores it on the target, and for clickable views installs a debouncing listener that forwards to
 * target.onViewClicked while keeping the view in a field here. unbind reverses this exactly once:
 * it clears the target's fields, removes every listener and drops its own references. The binding
 * must be built after the layout is in place and unbound before the views are thrown away.
 */
package com.velveria.oc.m01.web;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.web.M01WebView;
import com.prilania.android.view.AmToolBar;
import com.prilania.android.view.loading.LoadingView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class LiWebActivity_ViewBinding implements Unbinder {
  /**
   * Here and in each listener class, the PatchProxy check returns early when the proxy reports the
   * call as supported, skipping the normal body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Non-null from construction until unbind, which uses a null value to detect a second call.
   */
  private LiWebActivity target;

  /**
   * These ten fields hold each view that got a click listener, so unbind can detach every
   * listener, including those on views the activity keeps no field for.
   */
  private View transparentLeftView;

  private View transparentRightView;

  private View transparentRightTextView;

  private View gradientRightView;

  private View gradientRightTextView;

  private View paySubView;

  private View payCarView;

  private View backView;

  private View shareView;

  private View gradientLeftView;

  @UiThread
  public LiWebActivity_ViewBinding(LiWebActivity target) {
    // Searches the whole window through the decor view, so the activity's content view must
    // already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiWebActivity_ViewBinding(final LiWebActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class; the quoted text only names the field in that error message.
    target.mRlWebBottom = Utils.findRequiredViewAsType(source, R.id.rl_web_bottom, "field 'mRlWebBottom'", RelativeLayout.class);
    target.mRlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'mRlRoot'", RelativeLayout.class);
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    target.mLlGradientTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_gradient_title_bar, "field 'mLlGradientTitleBar'", ViewGroup.class);
    target.mLlTransparentTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_transparent_title_bar, "field 'mLlTransparentTitleBar'", ViewGroup.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", AmToolBar.class);
    // The view with id am_web_loading is the M01WebView, while rl_web_top is the LoadingView; the
    // field names do not follow the ids.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.am_web_loading, "field 'mWebView'", M01WebView.class);
    target.mRlWebTop = Utils.findRequiredViewAsType(source, R.id.rl_web_top, "field 'mRlWebTop'", LoadingView.class);
    // A clickable view is fetched untyped first so one reference serves the cast field, the stored
    // copy and the listener.
    view = Utils.findRequiredView(source, R.id.iv_transparent_left, "field 'mIvTransparentLeft' and method 'onViewClicked'");
    target.mIvTransparentLeft = Utils.castView(view, R.id.iv_transparent_left, "field 'mIvTransparentLeft'", ImageView.class);
    transparentLeftView = view;
    // DebouncingOnClickListener suppresses further clicks on any view bound this way until the
    // main thread runs its next queued task, so a fast double tap reaches onViewClicked once;
    // every listener passes the tapped view on, and the activity tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View p0) {
        if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 5012088, new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        }
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_transparent_right, "field 'mIvTransparentRight' and method 'onViewClicked'");
    target.mIvTransparentRight = Utils.castView(view, R.id.iv_transparent_right, "field 'mIvTransparentRight'", ImageView.class);
    transparentRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View p0) {
        if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 5012090, new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        }
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_transparent_right_text, "field 'mTransparentRightText' and method 'onViewClicked'");
    target.mTransparentRightText = Utils.castView(view, R.id.tv_transparent_right_text, "field 'mTransparentRightText'", TextView.class);
    transparentRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View p0) {
        if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 5012091, new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        }
        target.onViewClicked(p0);
      }
    });
    target.mTransparentTitle = Utils.findRequiredViewAsType(source, R.id.tv_transparent_title, "field 'mTransparentTitle'", TextView.class);
    target.mTvGradientTitle = Utils.findRequiredViewAsType(source, R.id.tv_gradient_title, "field 'mTvGradientTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_gradient_right, "field 'mIvGradientRight' and method 'onViewClicked'");
    target.mIvGradientRight = Utils.castView(view, R.id.iv_gradient_right, "field 'mIvGradientRight'", ImageView.class);
    gradientRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View p0) {
        if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 5012092, new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        }
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gradient_right_text, "field 'mGradientRightText' and method 'onViewClicked'");
    target.mGradientRightText = Utils.castView(view, R.id.tv_gradient_right_text, "field 'mGradientRightText'", TextView.class);
    gradientRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View p0) {
        if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 5012093, new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        }
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sub_pay, "field 'mTvSubPay' and method 'onViewClicked'");
    target.mTvSubPay = Utils.castView(view, R.id.tv_sub_pay, "field 'mTvSubPay'", TextView.class);
    paySubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View p0) {
        if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 5012094, new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        }
        target.onViewClicked(p0);
      }
    });
    // From here on views are bound only for clicks: the activity has no field for tv_pay_car,
    // iv_back, iv_share or iv_gradient_left, so the field here is the only reference kept.
    view = Utils.findRequiredView(source, R.id.tv_pay_car, "method 'onViewClicked'");
    payCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View p0) {
        if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 5012095, new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        }
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View p0) {
        if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 5012096, new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        }
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View p0) {
        if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 5012097, new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        }
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gradient_left, "method 'onViewClicked'");
    gradientLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View p0) {
        if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 5012089, new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        }
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5012098, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    LiWebActivity boundTarget = target;
    if (boundTarget == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is cleared before anything else, so from here on the binding counts as unbound.
    target = null;

    // Only fields the constructor assigned are cleared; views bound purely for clicks have nothing
    // to clear on the activity.
    boundTarget.mRlWebBottom = null;
    boundTarget.mRlRoot = null;
    boundTarget.mLlBottom = null;
    boundTarget.mLlGradientTitleBar = null;
    boundTarget.mLlTransparentTitleBar = null;
    boundTarget.mTitleBar = null;
    boundTarget.mWebView = null;
    boundTarget.mRlWebTop = null;
    boundTarget.mIvTransparentLeft = null;
    boundTarget.mIvTransparentRight = null;
    boundTarget.mTransparentRightText = null;
    boundTarget.mTransparentTitle = null;
    boundTarget.mTvGradientTitle = null;
    boundTarget.mIvGradientRight = null;
    boundTarget.mGradientRightText = null;
    boundTarget.mTvSubPay = null;

    // Each listener holds the activity through the captured target, so removing them stops the
    // views from reaching the activity after unbinding.
    transparentLeftView.setOnClickListener(null);
    transparentLeftView = null;
    transparentRightView.setOnClickListener(null);
    transparentRightView = null;
    transparentRightTextView.setOnClickListener(null);
    transparentRightTextView = null;
    gradientRightView.setOnClickListener(null);
    gradientRightView = null;
    gradientRightTextView.setOnClickListener(null);
    gradientRightTextView = null;
    paySubView.setOnClickListener(null);
    paySubView = null;
    payCarView.setOnClickListener(null);
    payCarView = null;
    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    gradientLeftView.setOnClickListener(null);
    gradientLeftView = null;
  }
}
