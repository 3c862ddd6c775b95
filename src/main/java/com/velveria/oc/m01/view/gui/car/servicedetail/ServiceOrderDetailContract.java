package com.velveria.oc.m01.view.gui.car.servicedetail;

import com.velveria.car.entity.responsebody.ServerOrderDetailRes;
import com.velveria.oc.m01.view.base.BaseModel;
import com.velveria.oc.m01.view.base.BasePresenter;
import com.velveria.oc.m01.view.base.LoadingView2;

/** The service order detail screen and the requests behind it (the order's detail, its cancel). */
public interface ServiceOrderDetailContract {

    interface ServiceOrderDetailView extends LoadingView2 {
        /** isInterval: a refresh (timer, event) rather than a full load. */
        void updateOrderDetail(ServerOrderDetailRes serverOrderDetailRes, boolean isInterval);

        /** The server's message when the detail can't be had. */
        void showBottomMessage(String message);

        void onOrderCancelled();
    }

    abstract class ServiceOrderDetailPresenter extends BasePresenter<BaseModel, ServiceOrderDetailView> {
        /** The order by its ids, or by its temporary (pk) id while those are not known yet. */
        public abstract void loadOrderDetail(String orderId, String eOrderId, String tempOrderId, boolean isInterval);

        public abstract void cancelOrder(String orderId);
    }
}
