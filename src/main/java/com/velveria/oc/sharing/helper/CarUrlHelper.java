/*
 * Opens in-app routes for car-related URLs, first resolving the user's vehicle VIN when the URL
 * points at the maintenance-application path. openUrl sends ordinary URLs straight to
 * MiniAppRouter. For maintenance URLs it calls fetchVin, which uses the VIN cached in user
 * preferences, or else requests the owned-vehicle list on an IO thread and delivers the first
 * vehicle's VIN on the main thread. openUrlWithVin then puts the VIN into the URL's placeholder,
 * or shows a bind-car toast when no VIN was found.
 */
package com.velveria.oc.sharing.helper;

import android.content.Context;
import android.text.TextUtils;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.user.entity.responsebody.VehicleInfo;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.common.manager.ServiceManager;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.view.MiniAppRouter;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * URL处理工具类，用于处理车相关的URL跳转和VIN码获取
 */
public class CarUrlHelper {
    /**
     * Shared redirect handle passed to every PatchProxy check in this class; each method returns
     * early when that check reports the call as supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void openUrl(Context context, String url) {
        if (PatchProxy.proxy(new Object[]{context, url}, null, changeQuickRedirect, true, 5006091, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null or empty URL is ignored, so nothing is opened and no VIN lookup starts.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // 检查URL是否包含维修申请路径
        if (url.contains("/car/apply_maintenance")) {
            // Only maintenance URLs need a VIN; the lambda keeps context and url so the
            // substitution can run later, possibly on the main thread after a network reply.
            fetchVin(vin -> openUrlWithVin(context, url, vin));
        } else {
            new MiniAppRouter(context).openRoute(url);
        }
    }

    /**
     * VIN码获取回调接口
     */
    public interface VinCallback {
        /**
         * Receives the resolved VIN, or an empty string when neither preferences nor the server
         * supplied one.
         */
        void apply(String vin);
    }

    /**
     * 异步获取VIN码
     * @param callback 获取结果回调
     */
    private static void fetchVin(VinCallback callback) {
        if (PatchProxy.proxy(new Object[]{callback}, null, changeQuickRedirect, true, 5006092, new Class[]{VinCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        // 首先尝试从用户偏好设置中获取VIN码
        String vin = UserManager.getInstance().getUserPreferences().getVin();
        // A cached VIN answers at once, on the caller's thread, without any request.
        if (!TextUtils.isEmpty(vin)) {
            if (callback != null) {
                callback.apply(vin);
            }
            return;
        }

        // 本地没有VIN码，从接口获取
        ServiceManager.getInstance().getUserApi()
                .getOwnedVehicles()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<List<VehicleInfo>>() {
                    // Runs on the main thread because of observeOn, so the callback can show a
                    // toast or open a route directly.
                    @Override
                    public void onAmSucceed(BaseResponse<List<VehicleInfo>> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5006089, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        String vin = "";
                        // Only the first owned vehicle is used; with a null or empty list the VIN
                        // stays empty, which openUrlWithVin reports with the bind-car toast
                        // instead of opening the URL.
                        if (!CollectionUtils.isListEmpty(response.getData())) {
                            vin = response.getData().get(0).getVin();
                        }
                        if (callback != null) {
                            callback.apply(vin);
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<List<VehicleInfo>> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5006090, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (callback != null) {
                            // A failed request is treated like having no vehicle: the callback
                            // gets an empty VIN.
                            callback.apply("");
                        }
                    }
                });
    }

    /**
     * 使用VIN码替换URL中的占位符并打开URL
     * @param context 上下文
     * @param url 原始URL
     * @param vin VIN码
     */
    private static void openUrlWithVin(Context context, String url, String vin) {
        if (PatchProxy.proxy(new Object[]{context, url, vin}, null, changeQuickRedirect, true, 5006093, new Class[]{Context.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // An empty VIN means no vehicle could be resolved, so the user is asked to bind a car and
        // the URL is not opened.
        if (TextUtils.isEmpty(vin)) {
            ToastUtils.showShort(context.getString(R.string.please_bind_car));
        } else {
            // 替换URL中的VIN占位符
            String replacedUrl = url.replace("{vin}", vin).replace("%7Bvin%7D", vin);
            // Both the literal {vin} placeholder and its percent-encoded form %7Bvin%7D are
            // replaced, e.g. .../car/apply_maintenance?vin=%7Bvin%7D with VIN ABC123 becomes
            // .../car/apply_maintenance?vin=ABC123.
            new MiniAppRouter(context).openRoute(replacedUrl);
        }
    }
}
