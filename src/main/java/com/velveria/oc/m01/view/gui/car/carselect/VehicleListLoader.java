/*
 * Fetches the user's vehicle list over the network and hands it to a caller-supplied callback on
 * the Android main thread. loadAllVehicles forwards every non-null entry. loadVehiclesByType
 * filters entries by vehicle status according to a type string, and loadOtherVehicles calls it
 * with OTHER_TYPE. loadBasicVehicles queries a separate basics endpoint, screens items through
 * VehicleSelector and writes the received data to VehicleCache. Each request is subscribed on the
 * RxJava io scheduler and returns a Subscription the caller can cancel. Each loader method and
 * each callback first asks PatchProxy for a substitute result, and runs its own body only when
 * that result is not supported.
 */
package com.velveria.oc.m01.view.gui.car.carselect;

import com.jalsania.apigetway.ApiConstants;
import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.apigetway.response.RestApiBaseResponseV2;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.velveria.car.entity.responsebody.VehiclesRes;
import com.velveria.mall.entity.responsebody.VehiclesBaseBean;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.vehicle.helper.VehicleCache;
import com.velveria.oc.m01.vehicle.callalia.helper.VehicleStateHelper;
import com.velveria.oc.m01.vehicle.util.VehicleSelector;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import app.network3.BaseResponseSubscriber;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VehicleListLoader {

    /**
     * Type keys for loadVehiclesByType. Only MOUTH_CUP_TYPE and WATCH_TYPE select their own
     * filters; OTHER_TYPE and any other string get the final "status is not 0" filter.
     */
    public static final String MOUTH_CUP_TYPE = "TYPE_MOUTH_CUP";

    public static final String WATCH_TYPE = "TYPE_WATCH";

    public static final String OTHER_TYPE = "TYPE_OTHER";

    /**
     * Shared by the outer-class PatchProxy calls. Each anonymous subscriber below declares its own
     * separate field of the same name, which its callbacks use instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Compared against VehiclesRes.Data#getVehicleStatus() in loadVehiclesByType to decide which
     * vehicles each type keeps.
     */
    private static final int STATUS_CODE_0 = 0;
    private static final int STATUS_CODE_1 = 1;
    private static final int STATUS_CODE_2 = 2;
    private static final int STATUS_CODE_3 = 3;

    /**
     * Callback for the loaders. onVehiclesLoaded serves the VehiclesRes paths, and
     * onVehiclesBeansLoaded serves loadBasicVehicles.
     */
    public interface VehiclesListResult {
        void onVehiclesLoaded(ArrayList<VehiclesRes.Data> res);

        /**
         * The empty default lets listeners that only use the VehiclesRes loaders implement
         * onVehiclesLoaded alone. Calls from loadBasicVehicles are then silently dropped.
         */
        default void onVehiclesBeansLoaded(ArrayList<VehiclesBaseBean> res) {
        }
    }

    public Subscription loadAllVehicles(final VehiclesListResult listener) {
        // PatchProxy is given the arguments, the receiver, the redirect field, a static flag
        // (false here), an integer id, the parameter types and the return type. When it reports
        // isSupported, its result is cast and returned in place of the network call.
        PatchProxyResult pr = PatchProxy.proxy(
                new Object[]{listener},
                this,
                changeQuickRedirect,
                false,
                5007662,
                new Class[]{VehicleListLoader.VehiclesListResult.class},
                Subscription.class
        );
        // The request runs on Schedulers.io() and results are observed on the main thread, so the
        // listener can touch UI directly. The returned Subscription is the handle for cancelling
        // the request.
        return pr.isSupported
                ? (Subscription) pr.result
                : UserManager.getInstance()
                        .getVehicleManager()
                        .listVehicles()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new HttpResponseSubscriber<VehiclesRes>() {

                            // This anonymous subscriber's own redirect field, consulted by its two
                            // callbacks.
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onAmSucceed(BaseResponse<VehiclesRes> response) {
                                PatchProxyResult pr = PatchProxy.proxy(
                                        new Object[]{response},
                                        this,
                                        changeQuickRedirect,
                                        false,
                                        5007655,
                                        new Class[]{BaseResponse.class},
                                        void.class
                                );
                                if (pr.isSupported) {
                                    return;
                                }
                                // The listener may be null. The request still runs, but its result
                                // is discarded.
                                if (listener != null) {
                                    ArrayList<VehiclesRes.Data> list =
                                            new ArrayList<VehiclesRes.Data>();
                                    ArrayList<VehiclesRes.Data> data = response.getData()
                                            .getVehicleBasicList();
                                    // A null or empty vehicle list yields an empty list rather
                                    // than null. Null entries inside the list are skipped, so the
                                    // listener never sees a null element.
                                    if (data != null && data.size() > 0) {
                                        for (VehiclesRes.Data datum : data) {
                                            if (datum != null) {
                                                list.add(datum);
                                            }
                                        }
                                    }
                                    // On success the listener always receives a non-null list.
                                    listener.onVehiclesLoaded(list);
                                }
                            }

                            @Override
                            public void onAmFailed(BaseResponse<VehiclesRes> response) {
                                PatchProxyResult pr = PatchProxy.proxy(
                                        new Object[]{response},
                                        this,
                                        changeQuickRedirect,
                                        false,
                                        5007656,
                                        new Class[]{BaseResponse.class},
                                        void.class
                                );
                                if (pr.isSupported) {
                                    return;
                                }
                                // Failure delivers a fresh empty list, the same shape as a
                                // successful response with no vehicles. The listener cannot tell
                                // the two apart from the argument alone.
                                if (listener != null) {
                                    ArrayList<VehiclesRes.Data> list =
                                            new ArrayList<VehiclesRes.Data>();
                                    listener.onVehiclesLoaded(list);
                                }
                            }
                        });
    }

    /**
     * A shorthand for loadVehiclesByType with OTHER_TYPE, which keeps every non-null vehicle whose
     * status is not STATUS_CODE_0.
     */
    public Subscription loadOtherVehicles(final VehiclesListResult listener) {
        PatchProxyResult pr = PatchProxy.proxy(
                new Object[]{listener},
                this,
                changeQuickRedirect,
                false,
                5007660,
                new Class[]{VehicleListLoader.VehiclesListResult.class},
                Subscription.class
        );
        return pr.isSupported
                ? (Subscription) pr.result
                : loadVehiclesByType(OTHER_TYPE, listener);
    }

    /**
     * Uses the same listVehicles request as loadAllVehicles, but filters each non-null entry by
     * type. For example, given statuses 0, 2 and 3 and no VIN known to VehicleStateHelper,
     * MOUTH_CUP_TYPE keeps 2 and 3, WATCH_TYPE keeps only 3, and any other type keeps 2 and 3.
     */
    public Subscription loadVehiclesByType(final String type, final VehiclesListResult listener) {
        PatchProxyResult pr = PatchProxy.proxy(
                new Object[]{type, listener},
                this,
                changeQuickRedirect,
                false,
                5007661,
                new Class[]{String.class, VehicleListLoader.VehiclesListResult.class},
                Subscription.class
        );
        // The scheduling and cancellation contract is the same as in loadAllVehicles.
        return pr.isSupported
                ? (Subscription) pr.result
                : UserManager.getInstance()
                        .getVehicleManager()
                        .listVehicles()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new HttpResponseSubscriber<VehiclesRes>() {

                            // This subscriber's own redirect field, used by the filtering
                            // callbacks below.
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onAmSucceed(BaseResponse<VehiclesRes> response) {
                                PatchProxyResult pr = PatchProxy.proxy(
                                        new Object[]{response},
                                        this,
                                        changeQuickRedirect,
                                        false,
                                        5007653,
                                        new Class[]{BaseResponse.class},
                                        void.class
                                );
                                if (pr.isSupported) {
                                    return;
                                }
                                // When listener is null, none of the filtering runs.
                                if (listener != null) {
                                    ArrayList<VehiclesRes.Data> list =
                                            new ArrayList<VehiclesRes.Data>();
                                    ArrayList<VehiclesRes.Data> data = response.getData()
                                            .getVehicleBasicList();
                                    if (data != null && data.size() > 0) {
                                        for (VehiclesRes.Data datum : data) {
                                            if (datum != null) {
                                                // Each comparison calls equals on the constant, so a
                                                // null type does not throw. It falls through both
                                                // named branches into the final status-not-0 filter.
                                                if (MOUTH_CUP_TYPE.equals(type)) {
                                                    // Mouth-cup selection accepts exactly statuses 1, 2
                                                    // and 3. Status 0 and any other value are excluded.
                                                    if (STATUS_CODE_1 == datum.getVehicleStatus() ||
                                                        STATUS_CODE_2 == datum.getVehicleStatus() ||
                                                        STATUS_CODE_3 ==
                                                        datum.getVehicleStatus()) {
                                                        list.add(datum);
                                                    }
                                                } else if (WATCH_TYPE.equals(type)) {
                                                    // Watch selection admits a vehicle when its status
                                                    // is 3, or when VehicleStateHelper reports its VIN,
                                                    // whatever its status. A status-0 vehicle with a
                                                    // known VIN is therefore still kept.
                                                    if (STATUS_CODE_3 ==
                                                            datum.getVehicleStatus() ||
                                                        VehicleStateHelper.hasVehicleWithVin(
                                                                datum.getVin())) {
                                                        list.add(datum);
                                                    }
                                                } else if (datum.getVehicleStatus() !=
                                                           STATUS_CODE_0) {
                                                    // 其他类型:只剔除状态为 0 的车辆
                                                    list.add(datum);
                                                }
                                            }
                                        }
                                    }
                                    // Vehicles keep their server order, since the loop only
                                    // appends. The listener receives a non-null list even when
                                    // nothing passes the filter.
                                    listener.onVehiclesLoaded(list);
                                }
                            }

                            @Override
                            public void onAmFailed(BaseResponse<VehiclesRes> response) {
                                PatchProxyResult pr = PatchProxy.proxy(
                                        new Object[]{response},
                                        this,
                                        changeQuickRedirect,
                                        false,
                                        5007654,
                                        new Class[]{BaseResponse.class},
                                        void.class
                                );
                                if (pr.isSupported) {
                                    return;
                                }
                                // As in loadAllVehicles, failure is reported as an empty list and
                                // no filtering is applied.
                                if (listener != null) {
                                    ArrayList<VehiclesRes.Data> list =
                                            new ArrayList<VehiclesRes.Data>();
                                    listener.onVehiclesLoaded(list);
                                }
                            }
                        });
    }

    /**
     * Reads from getMetaApi().listVehiclesBasics, not from the vehicle manager. It reports through
     * onVehiclesBeansLoaded, never through onVehiclesLoaded.
     */
    public Subscription loadBasicVehicles(final VehiclesListResult listener) {
        PatchProxyResult pr = PatchProxy.proxy(
                new Object[]{listener},
                this,
                changeQuickRedirect,
                false,
                5007663,
                new Class[]{VehicleListLoader.VehiclesListResult.class},
                Subscription.class
        );
        // The offset, locked flag and limit all come from ApiConstants. This loader does not page
        // or otherwise vary them.
        return pr.isSupported
                ? (Subscription) pr.result
                : UserManager.getInstance()
                        .getMetaApi()
                        .listVehiclesBasics(ApiConstants.OFFSET, ApiConstants.LOCKED, ApiConstants.LIMIT)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseResponseSubscriber<List<VehiclesBaseBean>>() {

                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onSuccess(
                                    RestApiBaseResponseV2<List<VehiclesBaseBean>> response) {
                                PatchProxyResult pr = PatchProxy.proxy(
                                        new Object[]{response},
                                        this,
                                        changeQuickRedirect,
                                        false,
                                        5007658,
                                        new Class[]{RestApiBaseResponseV2.class},
                                        void.class
                                );
                                if (pr.isSupported) {
                                    return;
                                }
                                // This callback passes null rather than a list, so listeners of
                                // this loader must accept a null argument.
                                if (listener != null) {
                                    listener.onVehiclesBeansLoaded(null);
                                }
                            }

                            @Override
                            public void onError5(
                                    RestApiBaseResponseV2<List<VehiclesBaseBean>> response) {
                                PatchProxyResult pr = PatchProxy.proxy(
                                        new Object[]{response},
                                        this,
                                        changeQuickRedirect,
                                        false,
                                        5007657,
                                        new Class[]{RestApiBaseResponseV2.class},
                                        void.class
                                );
                                if (pr.isSupported) {
                                    return;
                                }
                                // A list is built only when the response exists, reports no errors
                                // and carries data. Every other outcome gives the listener null
                                // instead of an empty list.
                                if (response != null
                                    && response.getErrors().isEmpty()
                                    && response.getData() != null) {
                                    ArrayList<VehiclesBaseBean> list = new ArrayList<>();
                                    // Items are screened one by one through addVehicleIfValid, so
                                    // the list holds only beans VehicleSelector.isUsableVehicle
                                    // accepts, in their original order.
                                    response.getData().forEach(vehiclesBaseBean ->
                                            addVehicleIfValid(list, vehiclesBaseBean));
                                    if (listener != null) {
                                        listener.onVehiclesBeansLoaded(list);
                                    }
                                    // The cache receives the unfiltered response data, not the
                                    // screened list. Beans rejected by addVehicleIfValid are still
                                    // saved under VEHICLE_LIST, and this happens after the
                                    // listener has been notified.
                                    VehicleCache.getInstance()
                                            .saveVehicleList(
                                                    response.getData(),
                                                    cache.CacheKeys.VEHICLE_LIST);
                                } else if (listener != null) {
                                    // Null signals that no usable data arrived. No cache write
                                    // happens on this path.
                                    listener.onVehiclesBeansLoaded(null);
                                }
                            }

                            // The list parameter is a raw ArrayList, so the add below is
                            // unchecked. Because the method is static, its PatchProxy call passes
                            // a null receiver and true for the static flag.
                            private static void addVehicleIfValid(ArrayList list,VehiclesBaseBean vehiclesBaseBean) {
                                PatchProxyResult pr = PatchProxy.proxy(
                                        new Object[]{list, vehiclesBaseBean},
                                        null,
                                        changeQuickRedirect,
                                        true,
                                        5007659,
                                        new Class[]{ArrayList.class, VehiclesBaseBean.class},
                                        void.class
                                );
                                // When PatchProxy takes over, nothing is added here, and any
                                // change to the list is left to the substitute.
                                if (pr.isSupported) {
                                } else if (VehicleSelector.isUsableVehicle(vehiclesBaseBean)) {
                                    list.add(vehiclesBaseBean);
                                }
                            }
                        });
    }
}
