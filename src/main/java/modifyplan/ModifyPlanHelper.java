/*
 * Each modifyPlan call sends one update request for the fixed module list, built on the IO
 * scheduler. It hands the outcome to the caller's Callback on the main thread. The helper keeps no
 * state between calls.
 */
package modifyplan;

import com.jalsania.apigetway.listener.RestApiRequestListenerV2;
import com.jalsania.apigetway.response.RestApiBaseResponseV2;
import com.velveria.mall.entity.requestbody.ModifyBuyCarPlanReq;
import com.velveria.mall.entity.responsebody.OrderV2Bean;
import com.velveria.oc.m01.model.ModelManager;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Saves a changed purchase plan (owner, financial plan, delivery station) on its order (MallApi#updateOrder).
 */
public class ModifyPlanHelper {

    /** The modules of an order a changed plan rewrites. */
    static final String PLAN_MODULES = "owner,financial,delivery";

    /**
     * Receives the outcome of modifyPlan on the main thread.
     */
    public interface Callback {
        void onModified(OrderV2Bean order);

        void onFailed(String message);
    }

    public void modifyPlan(String orderId, ModifyBuyCarPlanReq req, Callback callback) {
        ModelManager.getInstance().getMallApi().updateOrder(orderId, PLAN_MODULES, req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RestApiRequestListenerV2<OrderV2Bean>() {
                    @Override
                    public void onSucceed(RestApiBaseResponseV2<OrderV2Bean> response) {
                        // Passes the response's data on as it comes.
                        callback.onModified(response.getData());
                    }

                    @Override
                    public void onFailed(RestApiBaseResponseV2<OrderV2Bean> response) {
                        // The top-level msg is used unless the response lists errors. In that case
                        // the last error's message replaces it: with errors [A, B] the caller gets
                        // B's message, and with an empty list it gets msg.
                        String msg = response.getMsg();
                        if (response.getErrors() != null && !response.getErrors().isEmpty()) {
                            msg = response.getErrors().get(response.getErrors().size() - 1).getMessage();
                        }
                        callback.onFailed(msg);
                    }
                });
    }
}
