/*
 * Connects WatchLoginActivity to its layout. The constructor finds the scan operation view, stores
 * it as mTvScanOperation and routes its clicks through a debouncing listener to onWatchLogin.
 * unbind removes that listener and clears the references, and a second call throws. The
 * one-argument constructor searches the activity's decor view.
 */
package com.velveria.oc.m01.business.vehicle.watch;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class WatchLoginActivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  private WatchLoginActivity target;
  
  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View view;
  
  @UiThread
  public WatchLoginActivity_ViewBinding(WatchLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }
  
  @UiThread
  public WatchLoginActivity_ViewBinding(final WatchLoginActivity target, View source) {
    this.target = target;
    int viewId = R.id.tv_scan_operation;
    // A missing id fails here, with a message naming both the field and the click method that
    // depend on it.
    View view = Utils.findRequiredView(source, viewId, "field 'mTvScanOperation' and method 'onWatchLogin'");
    target.mTvScanOperation = Utils.castView(view, viewId, "field 'mTvScanOperation'", TextView.class);
    this.view = view;
    // ButterKnife's DebouncingOnClickListener drops a click that follows another before the main
    // thread re-enables clicks, so a double tap calls onWatchLogin once.
    view.setOnClickListener(new DebouncingOnClickListener() {
          public static ChangeQuickRedirect changeQuickRedirect;
          
          @Override
          public void doClick(View v) {
            // When the proxy reports the call as supported, the click never reaches onWatchLogin.
            if (PatchProxy.proxy(new Object[] { v }, this, changeQuickRedirect, false, 5003952, new Class[] { View.class }, void.class).isSupported)
              return; 
            target.onWatchLogin();
          }
        });
  }
  
  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003953, new Class[0], void.class).isSupported)
      return; 
    WatchLoginActivity watchLoginActivity = this.target;
    if (watchLoginActivity != null) {
      this.target = null;
      watchLoginActivity.mTvScanOperation = null;
      // Removing the listener drops its captured reference to the activity.
      this.view.setOnClickListener(null);
      this.view = null;
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
}
