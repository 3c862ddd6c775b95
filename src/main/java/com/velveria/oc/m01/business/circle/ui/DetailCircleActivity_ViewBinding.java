/*
 * Binds DetailCircleActivity's fourteen annotated views and one click handler, and undoes both.
 * The constructor looks up each view by id under the given root, stores it in the matching
 * activity field, then puts a debounced listener on ll_send_circle that forwards clicks to
 * onSendContent. sendView is kept so that unbind can detach that listener. unbind nulls every
 * field and throws if it is called a second time.
 */
package com.velveria.oc.m01.business.circle.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velveria.business.circle.R;
import com.velveria.oc.m01.business.circle.widgets.CircleBottomWidget;
import com.velveria.oc.m01.business.circle.widgets.CircleTopWidget;
import com.velveria.oc.m01.business.circle.widgets.CircleWebView;
import com.velveria.oc.m01.view.widget.UnScrollViewPager;
import com.velveria.oc.m01.view.widget.VpSwipeRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.prilania.android.view.loading.LoadingView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class DetailCircleActivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  private DetailCircleActivity target;

  /**
   * Held only so unbind can remove the click listener; the activity itself never receives this
   * view.
   */
  private View sendView;

  @UiThread
  public DetailCircleActivity_ViewBinding(DetailCircleActivity target) {
    // Defaults the root to the activity's decor view, so ids are looked up across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailCircleActivity_ViewBinding(final DetailCircleActivity target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", VpSwipeRefreshLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mVpCircle = Utils.findRequiredViewAsType(source, R.id.vp_circle, "field 'mVpCircle'", UnScrollViewPager.class);
    target.mCircleTopWidget = Utils.findRequiredViewAsType(source, R.id.ctw_circle, "field 'mCircleTopWidget'", CircleTopWidget.class);
    target.mTvCircleTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvCircleTitle'", TextView.class);
    target.mSmartTabLayout = Utils.findRequiredViewAsType(source, R.id.smartTabLayout, "field 'mSmartTabLayout'", SmartTabLayout.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    // mRlSend is bound to rl_send_circle, while clicks come from the separate ll_send_circle view
    // bound below.
    target.mRlSend = Utils.findRequiredViewAsType(source, R.id.rl_send_circle, "field 'mRlSend'", RelativeLayout.class);
    target.mLlBar = Utils.findRequiredViewAsType(source, R.id.ll_bar, "field 'mLlBar'", LinearLayout.class);
    target.mFlWeb = Utils.findRequiredViewAsType(source, R.id.fl_web, "field 'mFlWeb'", FrameLayout.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nsv_circle, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'mLoadingView'", LoadingView.class);
    target.mCircleWebView = Utils.findRequiredViewAsType(source, R.id.wb_circle, "field 'mCircleWebView'", CircleWebView.class);
    target.mCircleBottomWidget = Utils.findRequiredViewAsType(source, R.id.cb_widget, "field 'mCircleBottomWidget'", CircleBottomWidget.class);
    // The quoted text names the target method for the error raised when the view is missing.
    sendView = Utils.findRequiredView(source, R.id.ll_send_circle, "method 'onSendContent'");
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before it re-enables
    // itself, so a quick double tap calls onSendContent only once.
    sendView.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View clickedView) {
        // The proxy check runs before forwarding, so an isSupported result stops onSendContent
        // from being called.
        if (PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 5000235,
            new Class[]{View.class}, void.class).isSupported) {
          return;
        }
        target.onSendContent(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000236, new Class[0], void.class).isSupported) {
      return;
    }
    DetailCircleActivity target = this.target;
    // Fails on a second call because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mAppBarLayout = null;
    target.mVpCircle = null;
    target.mCircleTopWidget = null;
    target.mTvCircleTitle = null;
    target.mSmartTabLayout = null;
    target.mIvBack = null;
    target.mRlSend = null;
    target.mLlBar = null;
    target.mFlWeb = null;
    target.mNestedScrollView = null;
    target.mLoadingView = null;
    target.mCircleWebView = null;
    target.mCircleBottomWidget = null;

    // Removes the listener before dropping the reference, so the view no longer holds a callback
    // that reaches the activity.
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
