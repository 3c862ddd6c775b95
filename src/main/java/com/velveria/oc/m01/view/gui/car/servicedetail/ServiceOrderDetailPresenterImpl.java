/*
 * Both requests run the vehicle manager's call on the io scheduler, answer on the main thread, and
 * drop the answer when the view has been detached. loadOrderDetail sends isInterval back with the
 * result unchanged and shows the server's message at the bottom on any failure. cancelOrder
 * reports success through onOrderCancelled and any other outcome through a toast.
 */
package com.velveria.oc.m01.view.gui.car.servicedetail;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.velveria.car.entity.responsebody.ServerOrderDetailRes;
import com.velveria.oc.m01.view.base.BaseModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the service order's detail (VehicleService2 getPickUpOrderDetail: ospOrderId, eOrderId, pkId) and
 * cancels the order (cancelOrder); an answer after the view is gone is dropped.
 */
public class ServiceOrderDetailPresenterImpl extends ServiceOrderDetailContract.ServiceOrderDetailPresenter {

    @Override
    public BaseModel createModel() {
        return new BaseModel() {
        };
    }

    @Override
    public void loadOrderDetail(String orderId, String eOrderId, String tempOrderId, boolean isInterval) {
        // isInterval is captured by the anonymous subscriber and returned with the answer as it
        // was passed, so a refresh and a full load go through the same request.
        getDataManager().getVehicleManager().getPickUpOrderDetail(orderId, eOrderId, tempOrderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<ServerOrderDetailRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<ServerOrderDetailRes> response) {
                        if (view == null) {
                            return;
                        }
                        if (response.getCode() == 0) {
                            // Code 0 passes the data on unchecked, so the view may receive null.
                            view.updateOrderDetail(response.getData(), isInterval);
                        } else {
                            view.showBottomMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<ServerOrderDetailRes> response) {
                        if (view != null) {
                            // Only here is response treated as possibly null; in that case
                            // showBottomMessage receives null.
                            view.showBottomMessage(response == null ? null : response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void cancelOrder(String orderId) {
        // The second argument is always "server", so every cancel from this screen sends the same
        // value.
        getDataManager().getVehicleManager().cancelOrder(orderId, "server")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<Object>() {
                    @Override
                    public void onAmSucceed(BaseResponse<Object> response) {
                        if (view == null) {
                            return;
                        }
                        if (response.getCode() == 0) {
                            view.onOrderCancelled();
                        } else {
                            // A non-zero code keeps the order as it is and shows only the server's
                            // message.
                            view.showToast(response.getMsg());
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<Object> response) {
                        // A null response shows no toast at all, whereas loadOrderDetail passes a
                        // null message on to the view.
                        if (view != null && response != null) {
                            view.showToast(response.getMsg());
                        }
                    }
                });
    }
}
