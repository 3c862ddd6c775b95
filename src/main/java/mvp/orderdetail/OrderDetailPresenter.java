/*
 * Every request goes through call. The MallApi observable is subscribed on the IO scheduler and
 * observed on the main thread. Its listener tests isViewDetached before giving an Answer the
 * unwrapped data or the failed response, so Answer bodies use getView() without checking it.
 * checkCancelOrder and checkDeleteOrder share checkOperation and both end in showCancelTips.
 * Subclasses supply detailModules, which every loadOrderDetail uses, including the reloads
 * modifyOrder starts after either outcome.
 */
package mvp.orderdetail;

import com.jalsania.apigetway.listener.RestApiRequestListenerV2;
import com.jalsania.apigetway.response.RestApiBaseResponseV2;
import com.velveria.mall.entity.requestbody.ModifyBuyCarPlanReq;
import com.velveria.mall.entity.responsebody.OrderV2Bean;
import com.velveria.mall.entity.responsebody.RefundOrderRes;
import com.velveria.oc.m01.model.ModelManager;
import com.velveria.oc.m01.view.base.BaseModel;
import com.velveria.oc.m01.view.base.BasePresenter;

import mall.api.MallApi;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads a mall order's detail (the modules a subclass names) and runs the buyer's operations on it:
 * cancel, delete and refund, each after the tips the backend gives for it, and changes of its address,
 * store or contacts. Answers reach the view on the main thread, unless it was detached.
 */
public abstract class OrderDetailPresenter extends BasePresenter<BaseModel, OrderDetailView> {

    /** The order's calls go straight to the mall's API: no model. */
    @Override
    public BaseModel createModel() {
        return null;
    }

    /** The modules of the order the page shows (MallApi.getOrderDetail's modules). */
    protected abstract String detailModules();

    public void loadOrderDetail(String orderId) {
        call(api().getOrderDetail(orderId, detailModules()), new Answer<OrderV2Bean>() {
            @Override
            public void onSucceed(OrderV2Bean data) {
                getView().showOrderDetail(data);
            }

            @Override
            public void onFailed(RestApiBaseResponseV2<OrderV2Bean> response) {
                // A 404 becomes the NOT_FOUND status the view documents. Any other failure passes
                // the backend's message: code 500 with msg "busy" gives "busy".
                getView().onOrderDetailError(response.getCode() == 404 ? "NOT_FOUND" : response.getMsg());
            }
        });
    }

    /** Asks for the tips shown before cancelling (or refunding) the order. */
    public void checkCancelOrder(String orderId) {
        // The view receives only the tips and the order id, not which operation they were asked
        // for.
        checkOperation(orderId, "CANCEL");
    }

    /** Asks for the tips shown before deleting the order. */
    public void checkDeleteOrder(String orderId) {
        checkOperation(orderId, "DELETE");
    }

    private void checkOperation(String orderId, String operation) {
        call(api().getOperationTips(orderId, operation), new Answer<String>() {
            @Override
            public void onSucceed(String tips) {
                getView().showCancelTips(tips, orderId);
            }

            @Override
            public void onFailed(RestApiBaseResponseV2<String> response) {
                getView().showToast(response.getMsg());
            }
        });
    }

    public void cancelOrder(String salesOrderId) {
        call(api().cancelOrder(salesOrderId), new Answer<Object>() {
            @Override
            public void onSucceed(Object data) {
                // Only success reaches onCancelOrderResult. A failed cancel shows just a toast.
                getView().onCancelOrderResult(true);
            }

            @Override
            public void onFailed(RestApiBaseResponseV2<Object> response) {
                getView().showToast(response.getMsg());
            }
        });
    }

    public void deleteOrder(String salesOrderId) {
        call(api().deleteOrder(salesOrderId), new Answer<Object>() {
            @Override
            public void onSucceed(Object data) {
                getView().onDeleteOrderResult(true);
            }

            @Override
            public void onFailed(RestApiBaseResponseV2<Object> response) {
                // Unlike cancelOrder and refundOrder, a failed delete is also reported to the
                // view, as false.
                getView().onDeleteOrderResult(false);
                getView().showToast(response.getMsg());
            }
        });
    }

    public void refundOrder(String salesOrderId) {
        call(api().refundOrder(salesOrderId), new Answer<RefundOrderRes>() {
            @Override
            public void onSucceed(RefundOrderRes data) {
                getView().onRefundResult(data);
            }

            @Override
            public void onFailed(RestApiBaseResponseV2<RefundOrderRes> response) {
                getView().showToast(response.getMsg());
            }
        });
    }

    /** Changes the order's address, store or delivery contacts (the modules the request fills). */
    public void modifyOrder(String orderId, ModifyBuyCarPlanReq req) {
        // Contacts take precedence. A request with deliveryContacts set updates only that module,
        // even if it also carries an address. Any other request, a store change included, is sent
        // as the address module.
        String modules = req.getDeliveryContacts() != null ? "deliveryContacts" : "address";
        call(api().updateOrder(orderId, modules, req), new Answer<OrderV2Bean>() {
            @Override
            public void onSucceed(OrderV2Bean data) {
                // The view gets the returned order at once. The reload that follows then fetches
                // it again with the modules detailModules names.
                getView().onOrderDetailUpdated(data);
                loadOrderDetail(orderId);
            }

            @Override
            public void onFailed(RestApiBaseResponseV2<OrderV2Bean> response) {
                getView().showToast(response.getMsg());
                // Reloading on failure too puts the page back to the server's state of the order.
                loadOrderDetail(orderId);
            }
        });
    }

    /**
     * Looked up on each request rather than kept, so it is whatever MallApi ModelManager holds at
     * that moment.
     */
    private static MallApi api() {
        return ModelManager.getInstance().getMallApi();
    }

    /**
     * The listener is given this presenter. Both callbacks still test isViewDetached, so an answer
     * that arrives after the view is gone never reaches the Answer.
     */
    private <T> void call(Observable<RestApiBaseResponseV2<T>> request, Answer<T> answer) {
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RestApiRequestListenerV2<T>(this) {
                    @Override
                    public void onFailed(RestApiBaseResponseV2<T> response) {
                        if (!isViewDetached()) {
                            answer.onFailed(response);
                        }
                    }

                    @Override
                    public void onSucceed(RestApiBaseResponseV2<T> response) {
                        if (!isViewDetached()) {
                            // On success the Answer sees only the data. On failure it gets the
                            // whole response, so it can read the code and msg.
                            answer.onSucceed(response.getData());
                        }
                    }
                });
    }

    /**
     * Per-request callback, invoked by call only while a view is attached.
     */
    private interface Answer<T> {
        void onSucceed(T data);

        void onFailed(RestApiBaseResponseV2<T> response);
    }
}
