/*
 * Sends three car-order requests through the mall API and hands each answer to a callback or view
 * on the main thread. requestCity turns the current location into a city id, submitOrder places an
 * order from an AffirmReq, and requestAffirm fetches the confirmation for a configuration. All
 * three go through call, which runs the request on the io scheduler and maps the response
 * listener's success and failure onto Callback.
 */
package com.velveria.oc.m01.view.gui.mall.order.affirm;

import com.jalsania.apigetway.listener.RestApiRequestListenerV2;
import com.jalsania.apigetway.response.RestApiBaseResponseV2;
import com.velveria.mall.entity.requestbody.AffirmReq;
import com.velveria.mall.entity.responsebody.AffirmRes;
import com.velveria.mall.entity.responsebody.LocateCityBean;
import com.velveria.mall.entity.responsebody.OrderV2Bean;
import com.velveria.oc.m01.model.ModelManager;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The car order's requests the plan and configuration pages share: the buyer's city (located from the last known
 * position), the order placed from a plan, and the confirmation of a configuration. Answers arrive on the main thread.
 */
public class AffirmPresenter {

    /**
     * onNetError is the single failure signal; it also stands in for an empty city answer.
     */
    public interface Callback<T> {
        void onNetError();

        void onSuccess(T data);
    }

    /** The id of the city the buyer is in. */
    public void requestCity(Callback<String> callback) {
        // The location is read at call time, so the model must already hold a current position.
        String lat = ModelManager.getInstance().getLocationModel().getCurrentLat();
        String lng = ModelManager.getInstance().getLocationModel().getCurrentLon();
        // The coordinates are sent tagged as GCJ02, together with a false flag.
        call(ModelManager.getInstance().getMallApi().locateCity(lat, lng, false, "GCJ02"), new Callback<LocateCityBean>() {
            @Override
            public void onNetError() {
                callback.onNetError();
            }

            @Override
            public void onSuccess(LocateCityBean data) {
                // A missing body is reported as a failure. A present body can still pass a null
                // city id to onSuccess.
                if (data == null) {
                    callback.onNetError();
                } else {
                    callback.onSuccess(data.getCityId());
                }
            }
        });
    }

    /** Places the order of the plan in req. */
    public void submitOrder(AffirmReq req, Callback<OrderV2Bean> callback) {
        // The callback is passed through unchanged, so onSuccess may get null data.
        call(ModelManager.getInstance().getMallApi().createOrder(req), callback);
    }

    /**
     * Failures and empty answers are both dropped here, so the view hears nothing in either case.
     */
    public void requestAffirm(AffirmReq req, AffirmContract.AffirmView view) {
        call(ModelManager.getInstance().getMallApi().affirmOrder(req), new Callback<AffirmRes>() {
            @Override
            public void onNetError() {
            }

            @Override
            public void onSuccess(AffirmRes data) {
                if (data != null) {
                    view.onAffirmLoaded(data);
                }
            }
        });
    }

    private static <T> void call(Observable<RestApiBaseResponseV2<T>> request, Callback<T> callback) {
        // The request runs on the io scheduler and its result is delivered on the main thread, so
        // callbacks can touch views directly.
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RestApiRequestListenerV2<T>() {
                    @Override
                    public void onSucceed(RestApiBaseResponseV2<T> response) {
                        // getData may be null. requestCity and requestAffirm check for that, but
                        // submitOrder does not.
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailed(RestApiBaseResponseV2<T> response) {
                        callback.onNetError();
                    }
                });
    }
}
