package order;

import com.jalsania.apigetway.response.RestApiBaseResponseV2;
import com.velveria.mall.entity.requestbody.ModifyBuyCarPlanReq;
import com.velveria.oc.m01.model.UserManager;

import app.network3.BaseResponseSubscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Puts the address of a request on an order: the mall's order update with only its address
 * module. The answer arrives on the main thread.
 */
public class OrderAddressApi {

    public void bindAddressToOrder(String orderId, ModifyBuyCarPlanReq req, BaseResponseSubscriber<Object> subscriber) {
        UserManager.getInstance().getMetaApi()
                .updateOrder(orderId, "address", req)
                .map(response -> (RestApiBaseResponseV2<Object>) (RestApiBaseResponseV2<?>) response)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
