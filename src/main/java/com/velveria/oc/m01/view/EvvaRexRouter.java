/*
 * Routes deep links and in-app calls to pages of the charging mini-app by building a route string
 * and passing it to MiniAppRouter.openRoute with the top activity from LXActivityStackManage.
 * Every jump method first requires a logged-in user, except jumpByUri when its query has a noLogin
 * key. Without a login, the method opens the login page and stops. Route values come from two
 * places: dash-separated values in the last path segment, read by splitPath/splitPathBy or
 * MiniAppRouter.splitPath, or the query string, read with OkHttp's HttpUrl. The location entries
 * check permission, take one fix from GaoDeLocationHelper, cache the coordinates in the MMKV prefs
 * and append them to the route. The status checks query the backend through RxJava and pick the
 * page from the returned type or status.
 */
package com.velveria.oc.m01.view;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.apigetway.response.RestApiBaseResponseV2;
import com.jalsania.base.AppContext;
import com.jalsania.base.base.BaseApplication;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.base.utils.StringUtils2;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.data.bean.LocationInfo;
import com.velveria.mall.entity.responsebody.ChargeOrderProgressResBean;
import com.velveria.mall.entity.responsebody.OccupyChargeOrderBean;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.common.location.GaoDeLocationHelper;
import com.velveria.oc.m01.common.permissions.M01PermissionHelper;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.vehicle.R;
import com.prilania.android.util.android.LXActivityStackManage;

import java.util.Set;

import okhttp3.HttpUrl;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import logging3.AppLogger;
import app.network3.BaseResponseSubscriber;

public class EvvaRexRouter {

    /**
     * Opens the charging start flow from a path whose last segment holds screen, subStatus and
     * orderNo separated by dashes.
     */
    public static void jumpEvvaRexStarting(Uri uri) {
        // Without a login, the user goes to the login page with fixed register extras, and the
        // requested route is not remembered. The same gate appears in the other jump methods.
        if (!UserManager.getInstance().getUserPreferences().isLoggedIn()) {
            ARouter.getInstance().build("/usernew/login/main").withString("registerActionCode", "102").withString("registerPageUrl", "articleList").navigation();
            return;
        }

        // Limit 3 keeps any further dashes inside orderNo. For "/p/Home-0-A-B.html" the values are
        // "Home", "0" and "A-B".
        String[] startingParams = splitPath(uri.getPath(), 3);
        // A null result means the path had no "/" or no "." after the last "/". Either that or
        // fewer than three values ends the jump with only an error log.
        if (startingParams == null || startingParams.length < 3) {
            AppLogger.errorFormat("jumpEvvaRexStarting 异常路由");
            return;
        }

        Bundle bndl = new Bundle();
        String screen = startingParams[0];
        String subStatus = startingParams[1];
        String orderNo = startingParams[2];


        AppLogger.debugFormat("jumpEvvaRexStarting screen " + screen);
        bndl.putString("screen", screen);
        bndl.putString("subStatus", subStatus);
        bndl.putString("orderNo", orderNo);
        AppLogger.debugFormat("充电入口使用小程序路由jumpEvvaRexChargingProcess ");
        // The three values go into the query in path order, as they were parsed.
        new MiniAppRouter(LXActivityStackManage.getInstance().getTopActivity()).openRoute("https://www.carmaker.example/miniapp/evvarex?screen=" + screen + "&subStatus=" + subStatus + "&orderNo=" + orderNo);
    }

    /**
     * Forwards every query parameter of the incoming Uri to the mini-app base route.
     */
    public static void jumpWithAllParams(Uri uri) {
        if (!UserManager.getInstance().getUserPreferences().isLoggedIn()) {
            ARouter.getInstance().build("/usernew/login/main").withString("registerActionCode", "102").withString("registerPageUrl", "articleList").navigation();
            return;
        }

        String urlStr = uri.toString();
        // OkHttp's HttpUrl.parse returns null for anything that is not a well-formed http or https
        // URL, so other schemes end the call here with no feedback.
        HttpUrl httpUrl = HttpUrl.parse(urlStr);
        if (httpUrl == null) {
            return;
        }
        Bundle bndl = new Bundle();
        // The names come in order of first appearance, and queryParameter returns only the first
        // value of a repeated name, so duplicate keys keep their first value.
        Set<String> nameSet = httpUrl.queryParameterNames();

        StringBuffer stringBuffer = new StringBuffer();
        for (String key : nameSet) {
            stringBuffer.append(key);
            // queryParameter returns the decoded value, and it is encoded again before being
            // appended to the new route. A key with no "=" yields null and contributes only its
            // name and the "&".
            String s = httpUrl.queryParameter(key);
            if (s != null) {
                stringBuffer.append("=" + Uri.encode(s));
                bndl.putString(key, s);
            }
            stringBuffer.append("&");
        }
        // The buffer is appended whole, so for "a=1&b=2" the route query is "a=1&b=2&". An empty
        // query gives the base route followed by "?".
        new MiniAppRouter(LXActivityStackManage.getInstance().getTopActivity()).openRoute("https://www.carmaker.example/miniapp/evvarex?" + stringBuffer);

    }

    /**
     * 跳转到充电订单详情
     *
     * @param uri
     */
    public static void jumpOrderDetailByUri(Uri uri) {
        if (!UserManager.getInstance().getUserPreferences().isLoggedIn()) {
            ARouter.getInstance().build("/usernew/login/main").withString("registerActionCode", "102").withString("registerPageUrl", "articleList").navigation();
            return;
        }

        // The first value of the last path segment is taken as the order id. The other values are
        // not used.
        String[] orderDetailParams = MiniAppRouter.splitPath(uri.getPath());

        String orderId = orderDetailParams[0];
        AppLogger.debugFormat("充电入口使用小程序路由jumpEvvaRexOrderDetail ");
        new MiniAppRouter(LXActivityStackManage.getInstance().getTopActivity()).openRoute("https://www.carmaker.example/miniapp/evvarex/ChargeOrderDetail?orderId=" + orderId);


    }

    /**
     * Opens a charge order detail directly by id, with no login check and no path parsing. It is
     * meant for callers that already hold the id.
     */
    public static void openOrderDetail(String orderId) {
        AppLogger.debugFormat("充电入口使用小程序路由jumpEvvaRexOrderDetail ");
        new MiniAppRouter(LXActivityStackManage.getInstance().getTopActivity()).openRoute("https://www.carmaker.example/miniapp/evvarex/ChargeOrderDetail?orderId=" + orderId);

    }

    /**
     * Opens the occupancy detail screen on the base route, with the id passed as orderNo rather
     * than orderId.
     */
    public static void openOccupyDetail(String orderId) {
        AppLogger.debugFormat("充电入口使用小程序路由jumpEvvaRexOrderDetail ");
        new MiniAppRouter(LXActivityStackManage.getInstance().getTopActivity()).openRoute("https://www.carmaker.example/miniapp/evvarex?screen=OccupyDetail&orderNo=" + orderId);

    }

    /**
     * 跳转到充电 OpenService
     *
     * @param uri
     */
    public static void jumpOpenService(Uri uri) {
        if (!UserManager.getInstance().getUserPreferences().isLoggedIn()) {
            ARouter.getInstance().build("/usernew/login/main").withString("registerActionCode", "102").withString("registerPageUrl", "articleList").navigation();
            return;
        }

        // Six values are expected: plate number, code, qrcode, lat, lon and source, in that order.
        // Limit 6 keeps any extra dashes inside source.
        String[] serviceParams = splitPath(uri.getPath(), 6);
        Bundle bndl = new Bundle();
        // With all six values they are copied into the OpenService query. Anything less, including
        // a null parse, opens OpenService with no parameters.
        if (serviceParams != null && serviceParams.length >= 6) {
            bndl.putString("plateNumber", serviceParams[0]);
            bndl.putString("code", serviceParams[1]);
            bndl.putString("qrcode", serviceParams[2]);
            bndl.putString("lat", serviceParams[3]);
            bndl.putString("lon", serviceParams[4]);
            bndl.putString("source", serviceParams[5]);
            AppLogger.debugFormat("充电入口使用小程序路由jumpEvvaRexOpenService ");
            new MiniAppRouter(LXActivityStackManage.getInstance().getTopActivity()).openRoute("https://www.carmaker.example/miniapp/evvarex/OpenService?plateNumber=" + serviceParams[0] + "&code=" + serviceParams[1] + "&qrcode=" + serviceParams[2] + "&lat=" + serviceParams[3] + "&lon=" + serviceParams[4] + "&source=" + serviceParams[5]);
        } else {
            AppLogger.debugFormat("充电入口使用小程序路由 jumpEvvaRexOpenService 2");
            new MiniAppRouter(LXActivityStackManage.getInstance().getTopActivity()).openRoute("https://www.carmaker.example/miniapp/evvarex/OpenService");
        }
    }

    public static void jumpUpdateCarInfo(Uri uri) {
        if (!UserManager.getInstance().getUserPreferences().isLoggedIn()) {
            ARouter.getInstance().build("/usernew/login/main").withString("registerActionCode", "102").withString("registerPageUrl", "articleList").navigation();
            return;
        }

        // Chooses the ModifyPlateNumber query by value count. Two values give code and plate, one
        // gives code and an empty plate, and any other count gives no query.
        String[] params = MiniAppRouter.splitPath(uri.getPath());
        Bundle bundle = new Bundle();
        if (params.length == 2) {
            AppLogger.debugFormat("充电入口使用小程序路由jumpEvvaRexUpdateCarInfo");
            new MiniAppRouter(LXActivityStackManage.getInstance().getTopActivity()).openRoute("https://www.carmaker.example/miniapp/evvarex/ModifyPlateNumber?code=" + params[0] + "&plateNumber=" + params[1]);
        } else if (params.length == 1) {
            AppLogger.debugFormat("充电入口使用小程序路由jumpEvvaRexUpdateCarInfo");
            new MiniAppRouter(LXActivityStackManage.getInstance().getTopActivity()).openRoute("https://www.carmaker.example/miniapp/evvarex/ModifyPlateNumber?code=" + params[0] + "&plateNumber=");
        } else {
            AppLogger.debugFormat("充电入口使用小程序路由jumpEvvaRexUpdateCarInfo2 ");
            new MiniAppRouter(LXActivityStackManage.getInstance().getTopActivity()).openRoute("https://www.carmaker.example/miniapp/evvarex/ModifyPlateNumber");
        }
    }

    /**
     * 跳转到充电小程序 带有经纬度
     */
    public static void jumpEvvaRexWithLocation() {
        if (!UserManager.getInstance().getUserPreferences().isLoggedIn()) {
            ARouter.getInstance().build("/usernew/login/main").withString("registerActionCode", "102").withString("registerPageUrl", "articleList").navigation();
            return;
        }

        AppLogger.debugFormat("充电入口使用小程序路由 ");
        // Permission is checked against the current activity. The false argument is passed through
        // to M01PermissionHelper.checkLocation unchanged.
        M01PermissionHelper m01PermissionHelper = new M01PermissionHelper(LXActivityStackManage.getInstance().getCurrentActivity());
        m01PermissionHelper.checkLocation(new M01PermissionHelper.PermissionCallbacks() {
            @Override
            public void onPermissionsGranted() {
                Activity activity = LXActivityStackManage.getInstance().getCurrentActivity();
                // The true argument goes to startOnceLocation. The callback below stops location
                // on every outcome, so no listener stays active after the first answer.
                GaoDeLocationHelper.getInstance().startOnceLocation(activity, new GaoDeLocationHelper.LocationCallback() {
                    @Override
                    public void getLocationInfo(LocationInfo locationInfo) {
                        if (locationInfo != null) {
                            GaoDeLocationHelper.getInstance().stopLocation();
                            // The coordinates are stored before the route opens, so later readers
                            // of the MMKV latitude and longitude see this fix.
                            AppContext.getInstance().getMmkvPrefs().setLatitude(String.valueOf(locationInfo.getCurrentLat()));
                            AppContext.getInstance().getMmkvPrefs().setLongitude(String.valueOf(locationInfo.getCurrentLon()));

                            // The route carries only paramLat and paramLon, taken from the same
                            // LocationInfo that was just stored.
                            new MiniAppRouter(LXActivityStackManage.getInstance().getCurrentActivity()).openRoute("https://www.carmaker.example/miniapp/evvarex?paramLat=" + locationInfo.getCurrentLat() + "&paramLon=" + locationInfo.getCurrentLon());

                        } else {
                            // A null LocationInfo is handled like a failed fix: the same toast
                            // appears and nothing opens.
                            ToastUtils.showShort(BaseApplication.getInstance().getString(R.string.vehicle_service_charge_location_failed));
                            GaoDeLocationHelper.getInstance().stopLocation();
                        }
                    }

                    @Override
                    public void getLocationFail(int errorCode) {
                        ToastUtils.showShort(BaseApplication.getInstance().getString(R.string.vehicle_service_charge_location_failed));
                        GaoDeLocationHelper.getInstance().stopLocation();
                    }
                }, true);
            }

            @Override
            public void onPermissionDenied() {
                ToastUtils.showShort(BaseApplication.getInstance().getString(R.string.vehicle_service_charge_location_failed));
            }
        }, false);
    }

    /**
     * 跳转到充电小程序，query 中含 screen 时直接跳转，否则定位后带上经纬度跳转
     */
    public static void jumpByUri(final String urlStr) {
        // Unlike the Uri-based methods, this takes a string. A string HttpUrl cannot parse returns
        // at once, before any login check.
        HttpUrl httpUrl = HttpUrl.parse(urlStr);
        if (httpUrl == null) {
            return;
        }
        final Bundle bndl = new Bundle();
        final Set<String> nameSet = httpUrl.queryParameterNames();

        // The query is rebuilt and re-encoded as in jumpWithAllParams. The buffer and the name set
        // are final because the location callbacks below read them later.
        final StringBuffer stringBuffer = new StringBuffer();
        for (String key : nameSet) {
            stringBuffer.append(key);
            String s = httpUrl.queryParameter(key);
            if (s != null) {
                stringBuffer.append("=" + Uri.encode(s));
                bndl.putString(key, s);
            }
            stringBuffer.append("&");
        }

        // screenNull is true when the query contains a screen key. That key sends the call
        // straight to the mini-app without a location.
        boolean screenNull = nameSet.contains("screen");

        // Only the presence of the noLogin key counts; its value is ignored. For "?noLogin" or
        // "?noLogin=0" the login gate is skipped.
        boolean noLogin = nameSet.contains("noLogin");

        if (!noLogin && !UserManager.getInstance().getUserPreferences().isLoggedIn()) {
            ARouter.getInstance().build("/usernew/login/main").withString("registerActionCode", "102").withString("registerPageUrl", "articleList").navigation();
            return;
        }
        // With a screen key, the query is forwarded as is. Otherwise a location fix is taken first
        // and its coordinates are appended.
        if (screenNull) {
            if(CollectionUtils.isSetEmpty(nameSet)){
                new MiniAppRouter(LXActivityStackManage.getInstance().getTopActivity()).openRoute("https://www.carmaker.example/miniapp/evvarex");
            }else{
                String params = stringBuffer.toString();
                // Each key was written with a trailing "&", so the last character is the
                // trailing "&". For screen=A and orderNo=1 the buffer is "screen=A&orderNo=1&" and
                // the route gets "screen=A&orderNo=1".
                new MiniAppRouter(LXActivityStackManage.getInstance().getTopActivity()).openRoute("https://www.carmaker.example/miniapp/evvarex?" + params.substring(0,params.length()-1));
            }

        } else {
            //定位服务未开启则提示
            if (!NetworkUtils2.isGpsEnabled(LXActivityStackManage.getInstance().getTopActivity())) {
                AppLogger.debugFormat("checkLocation 定位服务未开启");
                ToastUtils.showShort(BaseApplication.getInstance().getString(R.string.vehicle_service_charge_gps_unable));
                return;
            }
            AppLogger.debugFormat("充电入口使用小程序路由 ");
            M01PermissionHelper m01PermissionHelper = new M01PermissionHelper(LXActivityStackManage.getInstance().getTopActivity());
            m01PermissionHelper.checkLocation(new M01PermissionHelper.PermissionCallbacks() {
                @Override
                public void onPermissionsGranted() {
                    Activity activity = LXActivityStackManage.getInstance().getTopActivity();
                    GaoDeLocationHelper.getInstance().startOnceLocation(activity, new GaoDeLocationHelper.LocationCallback() {
                        @Override
                        public void getLocationInfo(LocationInfo locationInfo) {
                            if (locationInfo != null) {
                                GaoDeLocationHelper.getInstance().stopLocation();
                                AppContext.getInstance().getMmkvPrefs().setLatitude(String.valueOf(locationInfo.getCurrentLat()));
                                AppContext.getInstance().getMmkvPrefs().setLongitude(String.valueOf(locationInfo.getCurrentLon()));

                                // When the query had no parameters at all, the route has only the
                                // coordinates. This avoids cutting a character from an empty
                                // buffer.
                                if(CollectionUtils.isSetEmpty(nameSet)){
                                    new MiniAppRouter(LXActivityStackManage.getInstance().getTopActivity()).openRoute("https://www.carmaker.example/miniapp/evvarex?paramLat=" + locationInfo.getCurrentLat() + "&paramLon=" + locationInfo.getCurrentLon());
                                }else{
                                    String params = stringBuffer.toString();
                                    // The original query comes first, with its trailing "&"
                                    // removed, then the coordinates. For query screen-less "a=1"
                                    // this gives "?a=1&paramLat=..&paramLon=..".
                                    new MiniAppRouter(LXActivityStackManage.getInstance().getTopActivity()).openRoute("https://www.carmaker.example/miniapp/evvarex?" + params.substring(0,params.length()-1) + "&paramLat=" + locationInfo.getCurrentLat() + "&paramLon=" + locationInfo.getCurrentLon());
                                }
                            } else {
                                // Here a null LocationInfo shows the failure toast, and
                                // stopLocation then runs once below for both outcomes.
                                ToastUtils.showShort(BaseApplication.getInstance().getString(R.string.vehicle_service_charge_location_failed));
                            }
                            GaoDeLocationHelper.getInstance().stopLocation();
                        }

                        @Override
                        public void getLocationFail(int errorCode) {
                            // On a failed fix only the toast appears. stopLocation is not called
                            // on this path.
                            ToastUtils.showShort(BaseApplication.getInstance().getString(R.string.vehicle_service_charge_location_failed));
                        }
                    }, true);
                }

                @Override
                public void onPermissionDenied() {
                    ToastUtils.showShort(BaseApplication.getInstance().getString(R.string.vehicle_service_charge_location_failed));
                }
            }, false);
        }
    }

    /**
     * 路径参数：订单号-页面-是否校验充电状态("1")
     */
    public static void jumpChargeStatus(Uri uri) {
        // Path values are orderNo, screen and a flag. For "/c/N1-Res-1.html" the backend status is
        // checked first. For "/c/N1.html" or "/c/N1-.html" the start screen opens with the default
        // "ChargeStartResult".
        if (!UserManager.getInstance().getUserPreferences().isLoggedIn()) {
            ARouter.getInstance().build("/usernew/login/main").withString("registerActionCode", "102").withString("registerPageUrl", "articleList").navigation();
            return;
        }
        String[] params = MiniAppRouter.splitPath(uri.getPath());
        // Only an empty array, or a null one, falls through to the error log. One value is enough
        // to route.
        if (params != null && params.length != 0) {
            String orderNo = params[0];
            // Only the exact string "1" in the third place triggers the status query. Any other
            // flag opens the screen directly.
            if (params.length >= 3 && "1".equals(params[2])) {
                checkChargeStatus(orderNo);
            } else {
                openChargeStarting(orderNo, params.length >= 2 && !TextUtils.isEmpty(params[1]) ? params[1] : "ChargeStartResult");
            }
            return;
        }
        AppLogger.errorFormat("jumpEvvaRexStarting 异常路由");
    }

    /**
     * Builds the start route from a screen name and an order number. Callers supply a non-empty
     * screen, since jumpChargeStatus falls back to "ChargeStartResult".
     */
    private static void openChargeStarting(String orderNo, String screen) {
        AppLogger.debugFormat("充电入口使用小程序路由jumpEvvaRexStarting ");
        new MiniAppRouter(LXActivityStackManage.getInstance().getTopActivity()).openRoute("https://www.carmaker.example/miniapp/evvarex?screen=" + screen + "&orderNo=" + orderNo);
    }

    /**
     * 校验充电状态 跳转对应的充电页面
     */
    public static void checkChargeStatus(final String orderNo) {
        // The request runs on the io scheduler, and its callbacks run on the Android main thread,
        // which the route opening in them needs.
        M01Application.getInstance().getUserManager().getMetaApi().queryChargeOrderStatus(orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseResponseSubscriber<ChargeOrderProgressResBean>() {
                    @Override
                    public void onSuccess(RestApiBaseResponseV2<ChargeOrderProgressResBean> s) {
                        AppLogger.errorFormat("checkChargeStatus " + s.getMsg());
                        new MiniAppRouter(LXActivityStackManage.getInstance().getTopActivity()).openRoute(String.format("https://www.carmaker.example/miniapp/evvarex?screen=ChargeStartResult&orderNo=%s", orderNo));
                    }

                    @Override
                    public void onError5(RestApiBaseResponseV2<ChargeOrderProgressResBean> responseV2) {
                        MiniAppRouter miniAppRouter = new MiniAppRouter(LXActivityStackManage.getInstance().getTopActivity());
                        // Without a response body the start result screen opens, so the user is
                        // not left without a page.
                        if (responseV2 == null || responseV2.getData() == null) {
                            AppLogger.errorFormat("checkChargeStatus response or data is null");
                            miniAppRouter.openRoute(String.format("https://www.carmaker.example/miniapp/evvarex?screen=ChargeStartResult&orderNo=%s", orderNo));
                            return;
                        }
                        int type = responseV2.getData().getType();
                        // The type picks the page. 15 gives the start result with no subStatus, 20
                        // gives subStatus 0, 25 gives subStatus 1, and 30 or 40 give the order
                        // detail. Any other type opens nothing.
                        switch (type) {
                            case 15:
                                miniAppRouter.openRoute(String.format("https://www.carmaker.example/miniapp/evvarex?screen=ChargeStartResult&orderNo=%s", orderNo));
                                break;
                            case 20:
                                miniAppRouter.openRoute(String.format("https://www.carmaker.example/miniapp/evvarex?screen=ChargeStartResult&subStatus=0&orderNo=%s", orderNo));
                                break;
                            case 25:
                                miniAppRouter.openRoute(String.format("https://www.carmaker.example/miniapp/evvarex?screen=ChargeStartResult&subStatus=1&orderNo=%s", orderNo));
                                break;
                            case 30:
                            case 40:
                                miniAppRouter.openRoute(String.format("https://www.carmaker.example/miniapp/evvarex/ChargeOrderDetail?orderId=%s", orderNo));
                                break;
                        }
                    }
                });

    }

    /**
     * 校验占桩状态 是否占桩跳转 H5占桩详情
     */
    public static void checkOccupyStatus(final String orderNo, String originUrl) {
        // Queries the occupancy state of an order, on the same threads as checkChargeStatus. Only
        // the error callback navigates; the success callback shows a toast.
        M01Application.getInstance().getUserManager().getMetaApi().getOccupyStatus(orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseResponseSubscriber<OccupyChargeOrderBean>() {
                    @Override
                    public void onSuccess(RestApiBaseResponseV2<OccupyChargeOrderBean> s) {
                        AppLogger.errorFormat("checkChargeStatus " + s.getMsg());
                        // The server message is shown when it is not blank, otherwise a fixed
                        // network error text, centred in both cases.
                        if (StringUtils2.isBlank(s.getMsg())) {
                            ToastUtils.showShortCentered("网络异常，请稍后重试");
                        } else {
                            ToastUtils.showShortCentered(s.getMsg());
                        }
                    }

                    @Override
                    public void onError5(RestApiBaseResponseV2<OccupyChargeOrderBean> responseV2) {
                        MiniAppRouter miniAppRouter = new MiniAppRouter(LXActivityStackManage.getInstance().getTopActivity());
                        if (responseV2 == null || responseV2.getData() == null) {
                            AppLogger.errorFormat("checkChargeStatus response or data is null");
                            ToastUtils.showShortCentered("网络异常，请稍后重试");
                            return;
                        }
                        OccupyChargeOrderBean occupyChargeOrderBean = responseV2.getData();
                        // This repeats the null data check above with the value held in a local
                        // before its status is read.
                        if (occupyChargeOrderBean == null) {
                            ToastUtils.showShortCentered("网络异常，请稍后重试");
                            return;
                        }
                        int status = occupyChargeOrderBean.getStatus();
                        // Status 10 and status 15 open the occupying page with that status in the
                        // query. Every other status, zero included, opens the occupancy detail.
                        switch (status) {
                            case 10:
                                miniAppRouter.openRoute("https://www.carmaker.example/miniapp/evvarex?screen=OccupyingPage&orderNo=" + orderNo + "&status=10");
                                break;
                            case 15:
                                miniAppRouter.openRoute("https://www.carmaker.example/miniapp/evvarex?screen=OccupyingPage&orderNo=" + orderNo + "&status=15");
                                break;
                            default:
                                // 占桩订单详情
                                miniAppRouter.openRoute(String.format("https://www.carmaker.example/miniapp/evvarex?screen=OccupyDetail&orderNo=%s", orderNo));
                                break;
                        }
                    }
                });

    }

    /**
     * Splits the last "/" segment of a path; splitPathBy describes the rules.
     */
    public static String[] splitPath(String path, int limit) {
        return splitPathBy(path, "/", limit);
    }

    /**
     * Parses the last path segment, from after the final separator up to the final ".", as
     * dash-separated values. For "/charge/open/A-B-C.html" with limit 3 the result is
     * ["A","B","C"]. Returns null when the path or separator is empty, when the separator is
     * absent, or when the last segment has no ".".
     */
    public static String[] splitPathBy(String path, String split, int limit) {
        if (TextUtils.isEmpty(path) || TextUtils.isEmpty(split)) {
            return null;
        }
        int start = path.lastIndexOf(split);
        if (start == -1) {
            return null;
        }
        int end = path.lastIndexOf(".");
        // The last "." must come at or after the first character of the last segment. For "/a.b/c"
        // the "." at index 2 lies before the segment at index 4, so null is returned. For
        // "/p/.html" the segment is empty and the result is a single empty string.
        if (end < start + split.length()) {
            return null;
        }
        String params = path.substring(start + split.length(), path.lastIndexOf("."));
        // String.split with a positive limit puts everything after the (limit-1)th dash into the
        // last element. For "A-B-C-D" with limit 3 the result is ["A","B","C-D"]. Fewer dashes
        // give a shorter array, so callers check the length.
        return params.split("-", limit);
    }
}
