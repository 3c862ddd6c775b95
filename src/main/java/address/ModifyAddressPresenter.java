package address;

import com.jalsania.apigetway.listener.RestApiRequestListenerV2;
import com.jalsania.apigetway.response.RestApiBaseResponseV2;
import com.velveria.mall.entity.requestbody.ModifyBuyCarPlanReq;
import com.velveria.mall.entity.responsebody.AffirmBuyRes;
import com.velveria.mall.entity.responsebody.OrderV2Bean;
import com.velveria.oc.m01.model.ModelManager;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Puts the address of a request (address, city, store) on an order: the mall's order update with its
 * address module. The callback hears the order's id and new address, or the backend's message, on the
 * main thread.
 */
public class ModifyAddressPresenter {

    public void modifyOrder(String orderId, ModifyBuyCarPlanReq req, ModifyAddressCallback callback) {
        ModelManager.getInstance().getMallApi().updateOrder(orderId, "address", req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RestApiRequestListenerV2<OrderV2Bean>() {
                    @Override
                    public void onSucceed(RestApiBaseResponseV2<OrderV2Bean> response) {
                        AffirmBuyRes res = new AffirmBuyRes();
                        res.setOrderId(orderId);
                        if (response.getData() != null) {
                            res.setAddress(response.getData().getAddress());
                        }
                        callback.onSuccess(res);
                    }

                    @Override
                    public void onFailed(RestApiBaseResponseV2<OrderV2Bean> response) {
                        callback.onError(response.getMsg());
                    }
                });
    }
}
