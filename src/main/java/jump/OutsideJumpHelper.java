/*
 * Reads the data Uri of an incoming Intent to pick out its source and operation query parameters,
 * and builds web page URLs by joining ApiConfig.WEB_HOST with fixed path pieces and an .html
 * suffix. The static source checks compare the source parameter against fixed names, and
 * handleOutsideJump tries them one after another. resolveVivoUrl chooses between a fallback,
 * parking or per-vehicle home page from the vin and code parameters. isVehicleAvailable checks
 * settings and stored vehicle data, showing a toast when no vehicle is usable. Each static method
 * first offers its call to PatchProxy and returns the proxied result when it is reported
 * supported.
 */
package jump;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.jalsania.base.base.BaseApplication;
import com.jalsania.base.utils.ToastUtils;
import com.velveria.oc.m01.common.config.ApiConfig;
import com.velveria.oc.m01.common.manager.ServiceManager;
import com.velveria.oc.vehicle.manager.VehicleBasicDataManager;
import com.velveria.oc.map.widget.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import logging3.AppLogger;

/**
 * 场景：处理三方平台跳转
 */
public class OutsideJumpHelper {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Values compared against the source query parameter of an incoming Uri.
     */
    private static final String VIVO_SOURCE = "vivo";
    private static final String OPPO_WALLET_SOURCE = "oppo_wallet";
    private static final String OPPO_CARD_SOURCE = "oppo_card";
    private static final String SAMSUNG_SOURCE = "samsung";
    private static final String HUAWEI_SOURCE = "huawei";
    /**
     * Pieces joined after ApiConfig.WEB_HOST with no separator, so any slash between host and path
     * must come from WEB_HOST.
     */
    private static final String HTML_SUFFIX = ".html";
    private static final String HOME_PATH = "vehicle/home/";
    private static final String PARKING_PATH = "vehicle/x01/parking";
    private static final String BLE_ENTRANCE_PATH = "vehicle/x01/bleEntrance";
    private static final String OPPO_CARD_PATH = "vehicle/x01/oppoCard";

    /**
     * Private constructor, so the class is used only through its static methods.
     */
    private OutsideJumpHelper(){

    }

    private static String getOperation(Intent intent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{intent}, null, changeQuickRedirect, true, 5012369, new Class[]{Intent.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // A null intent or a missing data Uri yields an empty string. A Uri without an operation
        // parameter yields null from getQueryParameter, and callers treat both results as empty
        // through TextUtils.isEmpty.
        if (intent == null) {
            return "";
        }
        Uri uri = intent.getData();
        if (uri == null) {
            return "";
        }
        String operation = uri.getQueryParameter("operation");
        return operation;
    }

    private static String getSource(Intent intent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{intent}, null, changeQuickRedirect, true, 5012368, new Class[]{Intent.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Uses the same fallbacks as getOperation: an empty string for a null intent or data Uri,
        // and null when the source parameter is absent.
        if (intent == null) {
            return "";
        }
        Uri uri = intent.getData();
        if (uri == null) {
            return "";
        }
        String source = uri.getQueryParameter("source");
        return source;
    }

    public static String getBleEntranceUrl() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5012365, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // The result is WEB_HOST followed by "vehicle/x01/bleEntrance.html".
        StringBuilder url = new StringBuilder();
        url.append(ApiConfig.WEB_HOST);
        url.append(BLE_ENTRANCE_PATH);
        url.append(HTML_SUFFIX);
        return url.toString();
    }

    public static String getOppoCardUrl(Intent intent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{intent}, null, changeQuickRedirect, true, 5012367, new Class[]{Intent.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        StringBuilder url = new StringBuilder();
        String operation = getOperation(intent);
        // Example: operation "open" gives WEB_HOST + "vehicle/x01/oppoCard.html?operation=open". A
        // missing or empty operation gives the same URL without the query. The value is appended
        // exactly as received.
        if (TextUtils.isEmpty(operation)) {
            url.append(ApiConfig.WEB_HOST);
            url.append(OPPO_CARD_PATH);
            url.append(HTML_SUFFIX);
        } else {
            url.append(ApiConfig.WEB_HOST);
            url.append(OPPO_CARD_PATH);
            url.append(HTML_SUFFIX);
            url.append("?operation=");
            url.append(operation);
        }

        return url.toString();
    }

    public static String getBleEntryPageUrl() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5012366, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Builds exactly the same string as getBleEntranceUrl.
        StringBuilder url = new StringBuilder();
        url.append(ApiConfig.WEB_HOST);
        url.append(BLE_ENTRANCE_PATH);
        url.append(HTML_SUFFIX);
        return url.toString();
    }

    public static String resolveVivoUrl(Intent intent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{intent}, null, changeQuickRedirect, true, 5012364, new Class[]{Intent.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Fallback URL, returned when vin or code is missing: WEB_HOST + "vehicle/home/" + "test"
        // + ".html".
        StringBuilder url = new StringBuilder();
        url.append(ApiConfig.WEB_HOST);
        url.append(HOME_PATH);
        url.append("test");
        url.append(HTML_SUFFIX);

        // Requires a non-null intent carrying a data Uri. Its vin and code query parameters decide
        // which URL is returned below.
        Uri call = intent.getData();
        String vin = call.getQueryParameter("vin");
        if (TextUtils.isEmpty(vin)) {
            return url.toString();
        }
        String operationCode = call.getQueryParameter("code");
        if (TextUtils.isEmpty(operationCode)) {
            return url.toString();
        }
        AppLogger.info("OutsideJumpHelper","handle vivo router, vin:" + vin + ", operationCode:" + operationCode);
        // 9005 跳转停车页面
        if (TextUtils.equals("9005", operationCode)) {
            // Example: vin "V1" with code "9005" gives WEB_HOST +
            // "vehicle/x01/parking.html?vin=V1".
            StringBuilder vivoUrl = new StringBuilder();
            vivoUrl.append(ApiConfig.WEB_HOST);
            vivoUrl.append(PARKING_PATH);
            vivoUrl.append(HTML_SUFFIX);
            vivoUrl.append("?vin=");
            vivoUrl.append(vin);
            return vivoUrl.toString();
        }
        // Any other code gives the per-vehicle home page. For example, vin "V1" yields WEB_HOST +
        // "vehicle/home/V1.html".
        StringBuilder vivoUrl = new StringBuilder();
        vivoUrl.append(ApiConfig.WEB_HOST);
        vivoUrl.append(HOME_PATH);
        vivoUrl.append(vin);
        vivoUrl.append(HTML_SUFFIX);
        return vivoUrl.toString();
    }

    /**
     * Tests the intent's source against each known source in a fixed order and stops at the first
     * match. Each test reads the source parameter again through getSource.
     */
    public static boolean handleOutsideJump(Intent intent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{intent}, null, changeQuickRedirect, true, 5012357, new Class[]{Intent.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // vivo 跳转
        if (isVivoSource(intent)) {
            return true;
        }
        if (isOppoWalletSource(intent)) {
            return true;
        }
        if (isSamsungSource(intent)) {
            return true;
        }
        if (isHuaweiSource(intent)) {
            return true;
        }
        if (isOppoCardSource(intent)) {
            return true;
        }
        return true;
    }

    public static boolean isHuaweiSource(Intent intent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{intent}, null, changeQuickRedirect, true, 5012362, new Class[]{Intent.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        String source = getSource(intent);
        // An empty or missing source returns false before any comparison. TextUtils.equals
        // compares content, so only an exact, case-sensitive match counts.
        if (TextUtils.isEmpty(source)) {
            return false;
        }
        return TextUtils.equals(HUAWEI_SOURCE, source);
    }

    public static boolean isOppoCardSource(Intent intent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{intent}, null, changeQuickRedirect, true, 5012360, new Class[]{Intent.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Same pattern as isHuaweiSource, compared against OPPO_CARD_SOURCE.
        String source = getSource(intent);
        if (TextUtils.isEmpty(source)) {
            return false;
        }
        return TextUtils.equals(OPPO_CARD_SOURCE, source);
    }

    public static boolean isOppoWalletSource(Intent intent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{intent}, null, changeQuickRedirect, true, 5012359, new Class[]{Intent.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Same pattern as isHuaweiSource, compared against OPPO_WALLET_SOURCE.
        String source = getSource(intent);
        if (TextUtils.isEmpty(source)) {
            return false;
        }
        return TextUtils.equals(OPPO_WALLET_SOURCE, source);
    }

    public static boolean isSamsungSource(Intent intent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{intent}, null, changeQuickRedirect, true, 5012361, new Class[]{Intent.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Same pattern as isHuaweiSource, compared against SAMSUNG_SOURCE.
        String source = getSource(intent);
        if (TextUtils.isEmpty(source)) {
            return false;
        }
        return TextUtils.equals(SAMSUNG_SOURCE, source);
    }

    public static boolean isVivoSource(Intent intent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{intent}, null, changeQuickRedirect, true, 5012358, new Class[]{Intent.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Same pattern as isHuaweiSource, compared against VIVO_SOURCE.
        String source = getSource(intent);
        if (TextUtils.isEmpty(source)) {
            return false;
        }
        return TextUtils.equals(VIVO_SOURCE, source);
    }

    /**
     * Returns true only when settings report an available vehicle and VehicleBasicDataManager
     * loads one. Each failing check shows a short toast with the same message before returning
     * false.
     */
    public static boolean isVehicleAvailable() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5012363, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // 校验当前车辆是否可用，不可用时提示
        if (!(ServiceManager.getInstance().getSettings().hasAvailableVehicle())) {
            ToastUtils.showShort(BaseApplication.getInstance().getString(R.string.widget_oppo_non_valable_vehicle));
            return false;
        }
        // Second check: even when settings report a vehicle, a null result from loadVehicle fails
        // with the same toast.
        if (VehicleBasicDataManager.getInstance().loadVehicle() == null) {
            ToastUtils.showShort(BaseApplication.getInstance().getString(R.string.widget_oppo_non_valable_vehicle));
            return false;
        }
        return true;
    }
}
