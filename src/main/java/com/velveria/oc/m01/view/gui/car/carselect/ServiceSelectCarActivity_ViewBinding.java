/*
 * Wires the activity's toolbar, list and loading view fields to views found by id, and clears them
 * again on unbind. The one-argument constructor searches the whole window, and unbind may run only
 * once per binding.
 */
package com.velveria.oc.m01.view.gui.car.carselect;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class ServiceSelectCarActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ServiceSelectCarActivity target;

    @UiThread
    public ServiceSelectCarActivity_ViewBinding(ServiceSelectCarActivity serviceSelectCarActivity) {
        // The decor view covers the entire window, so the content view must already be set or the
        // required lookups below throw.
        this(serviceSelectCarActivity, serviceSelectCarActivity.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007645, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ServiceSelectCarActivity serviceSelectCarActivity = this.target;
        // target doubles as the bound flag: a second unbind finds it null and throws
        // IllegalStateException.
        if (serviceSelectCarActivity != null) {
            this.target = null;
            serviceSelectCarActivity.mTbSelectCar = null;
            serviceSelectCarActivity.mRvOrderList = null;
            serviceSelectCarActivity.mLoadingView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }

    @UiThread
    public ServiceSelectCarActivity_ViewBinding(ServiceSelectCarActivity serviceSelectCarActivity, View view) {
        this.target = serviceSelectCarActivity;
        // Each required lookup throws if the id is absent or the view has another type; the quoted
        // field name appears in that error.
        serviceSelectCarActivity.mTbSelectCar = Utils.findRequiredViewAsType(view, R.id.tb_select_car, "field 'mTbSelectCar'", AmToolBar.class);
        serviceSelectCarActivity.mRvOrderList = Utils.findRequiredViewAsType(view, R.id.rv_order_list, "field 'mRvOrderList'", RecyclerView.class);
        serviceSelectCarActivity.mLoadingView = Utils.findRequiredViewAsType(view, R.id.loadingView, "field 'mLoadingView'", LoadingView.class);
    }
}
