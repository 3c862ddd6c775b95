/*
 * Binds the widget's four view fields by looking up each id in a source view, and clears them
 * again on unbind. Each lookup requires the view to exist with the expected type, and unbind may
 * run only once per binding.
 */
package com.velveria.oc.m01.view.widget;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.velveria.oc.m01.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.prilania.shield.ChangeQuickRedirect;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;

public class CommonRecyclerViewWidget_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Null once unbind has run, which is how a second unbind is detected.
   */
  private CommonRecyclerViewWidget target;

  @UiThread
  public CommonRecyclerViewWidget_ViewBinding(CommonRecyclerViewWidget target) {
    // The single-argument form searches the widget itself as the source view.
    this(target, target);
  }

  @UiThread
  public CommonRecyclerViewWidget_ViewBinding(CommonRecyclerViewWidget target, View source) {
    this.target = target;

    target.mainView = Utils.findRequiredViewAsType(source, R.id.mainView, "field 'mainView'", LinearLayout.class);
    target.mTipView = Utils.findRequiredViewAsType(source, R.id.tipview, "field 'mTipView'", TipView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_notification, "field 'mRecyclerView'", XRecyclerView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'mLoadingView'", LoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {

    com.prilania.shield.ChangeQuickRedirect changeQuickRedirect = CommonRecyclerViewWidget_ViewBinding.changeQuickRedirect;
    if (com.prilania.shield.base.PatchProxy.proxy(
            new Object[0],
            this,
            changeQuickRedirect,
            false,
            5010707,
            new Class[0],
            void.class).isSupported) {
      return;
    }

    CommonRecyclerViewWidget target = this.target;
    // A second unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainView = null;
    target.mTipView = null;
    target.mRecyclerView = null;
    target.mLoadingView = null;
  }
}
