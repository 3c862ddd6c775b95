/*
 * Binds the item views of a ServiceCenterItemAdapter.ViewHolder to the views in its row layout by
 * id, and clears them again on unbind. The constructor fills the holder's fields right away.
 * unbind then nulls the same five fields and can run only once per binding.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class ServiceCenterItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * The holder whose fields get filled. It is set to null on unbind, so a second unbind can be
   * detected.
   */
  private ServiceCenterItemAdapter.ViewHolder target;

  @UiThread
  public ServiceCenterItemAdapter$ViewHolder_ViewBinding(ServiceCenterItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: if the id is missing from the source view, or the view has another
    // type, the constructor fails instead of leaving a null field.
    target.mTvScName = Utils.findRequiredViewAsType(source, R.id.tv_sc_name, "field 'mTvScName'", TextView.class);
    target.mTvScDistance = Utils.findRequiredViewAsType(source, R.id.tv_sc_distance, "field 'mTvScDistance'", TextView.class);
    target.mTvBussinessHours = Utils.findRequiredViewAsType(source, R.id.tv_bussiness_hours, "field 'mTvBussinessHours'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mRootView = Utils.findRequiredView(source, R.id.rootView, "field 'mRootView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // When PatchProxy reports the call as supported, unbind returns at once and the holder keeps
    // its views.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007584, new Class[0], Void.TYPE).isSupported) {
      return;
    }

    ServiceCenterItemAdapter.ViewHolder target = this.target;
    // A second unbind throws here, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvScName = null;
    target.mTvScDistance = null;
    target.mTvBussinessHours = null;
    target.mTvAddress = null;
    target.mRootView = null;
  }
}
