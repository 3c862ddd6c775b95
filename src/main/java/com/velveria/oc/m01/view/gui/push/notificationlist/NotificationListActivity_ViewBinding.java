/*
 * Fills the activity's three view fields with views found by id under the given root, or under the
 * window's decor view when no root is passed. unbind clears them again. findRequiredViewAsType
 * throws when a required view is missing or has the wrong type, so the layout must contain all
 * three ids.
 */
package com.velveria.oc.m01.view.gui.push.notificationlist;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class NotificationListActivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  private NotificationListActivity target;

  @UiThread
  public NotificationListActivity_ViewBinding(NotificationListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationListActivity_ViewBinding(NotificationListActivity target, View source) {
    this.target = target;

    target.mRvNotification = Utils.findRequiredViewAsType(source, R.id.rv_notification, "field 'mRvNotification'", XRecyclerView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'mLoadingView'", LoadingView.class);
    target.mAmToolBar = Utils.findRequiredViewAsType(source, R.id.am_notification, "field 'mAmToolBar'", AmToolBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeQuickRedirect changeQuickRedirect = NotificationListActivity_ViewBinding.changeQuickRedirect;
    // When the proxy result reports isSupported, unbind returns at once and clears nothing.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009637, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    NotificationListActivity target = this.target;
    // A second unbind fails here, because the target reference is nulled on the first call.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mRvNotification = null;
    target.mLoadingView = null;
    target.mAmToolBar = null;
  }
}
