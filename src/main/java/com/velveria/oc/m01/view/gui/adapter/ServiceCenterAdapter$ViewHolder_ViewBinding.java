/*
 * Connects ServiceCenterAdapter.ViewHolder's nested list and city label to views in the row
 * layout, and clears them again. Each view is found by id and cast with findRequiredViewAsType.
 * unbind nulls the target and both fields, and throws IllegalStateException if called twice.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class ServiceCenterAdapter$ViewHolder_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  private ServiceCenterAdapter.ViewHolder target;

  @UiThread
  public ServiceCenterAdapter$ViewHolder_ViewBinding(ServiceCenterAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // mRvServiceCenterItem is the nested RecyclerView that receives a fresh item adapter on each
    // bind.
    target.mRvServiceCenterItem = Utils.findRequiredViewAsType(source, R.id.rv_service_center_item, "field 'mRvServiceCenterItem'", RecyclerView.class);
    target.mTvCityName = Utils.findRequiredViewAsType(source, R.id.tv_city_name, "field 'mTvCityName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // If the proxy handles unbind, the fields stay set.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007575, new Class[0],
        Void.TYPE).isSupported) {
      return;
    }
    ServiceCenterAdapter.ViewHolder target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mRvServiceCenterItem = null;
    target.mTvCityName = null;
  }
}
