/*
 * Wires a row holder of WatchCarSelectAdapter to its layout. The constructor looks up five child
 * views of the row by id and stores them in the holder's fields. unbind clears those fields and
 * the target, so a second unbind throws instead of passing silently.
 */
package com.velveria.oc.m01.business.vehicle.watch;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class WatchCarSelectAdapter$MyHolder_ViewBinding implements Unbinder {
  /**
   * Static hook read by PatchProxy.proxy in unbind; when the proxy reports the call as supported,
   * unbind returns before clearing anything.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  
  private WatchCarSelectAdapter.MyHolder target;
  
  @UiThread
  public WatchCarSelectAdapter$MyHolder_ViewBinding(WatchCarSelectAdapter.MyHolder target, View source) {
    this.target = target;
    // findRequiredViewAsType fails with an error naming the quoted field when the id is absent
    // from source or the view has another class, so a layout missing any of these five ids breaks
    // when the holder is created rather than at first use.
    target.mTvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'mTvCarName'", TextView.class);
    target.mIvCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'mIvCar'", ImageView.class);
    target.mIvItemSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mIvItemSelect'", ImageView.class);
    target.mTvCarInfo = Utils.findRequiredViewAsType(source, R.id.tv_car_info, "field 'mTvCarInfo'", TextView.class);
    target.mRlItemOrder = Utils.findRequiredViewAsType(source, R.id.rl_item_order, "field 'mRlItemOrder'", RelativeLayout.class);
  }
  
  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003930, new Class[0], Void.TYPE).isSupported)
      return; 
    WatchCarSelectAdapter.MyHolder myHolder = this.target;
    if (myHolder != null) {
      // Nulling target first marks the binding as spent, so a later unbind reaches the exception
      // below.
      this.target = null;
      myHolder.mTvCarName = null;
      myHolder.mIvCar = null;
      myHolder.mIvItemSelect = null;
      myHolder.mTvCarInfo = null;
      myHolder.mRlItemOrder = null;
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
}
