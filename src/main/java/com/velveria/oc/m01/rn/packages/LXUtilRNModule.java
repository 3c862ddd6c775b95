/*
 * Exposes native helpers to React Native: pickers, navigation to native screens, location lookups,
 * payment launches, text measuring, QR codes, short links and signing. A method that starts a
 * screen for a result stores the JS callback in a field and passes one of the request-code
 * constants. UtilActivityResultListener, registered in the constructor, matches the returned code,
 * invokes the stored callback and clears it through the package-level static accessors at the end
 * of the class. The date picker, the certificate picker and the location screen are posted to the
 * UI thread with runOnUiThread before they touch views.
 */
package com.velveria.oc.m01.rn.packages;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.provider.Settings;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.jalsania.base.utils.BitmapEncoder;
import com.jalsania.base.utils.DensityUtils3;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.base.utils.AccountUtils;
import com.jalsania.data.bean.LocationInfo;
import com.velveria.mall.entity.responsebody.MaintenanceDetailRes;
import com.velveria.mall.entity.responsebody.OrderV2Bean;
import com.velveria.mall.entity.responsebody.ShippingAddressRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.businessutils.SignatureHelper;
import com.velveria.oc.m01.common.location.GaoDeLocationHelper;
import com.velveria.oc.m01.common.util.CoordinateUtils;
import com.velveria.oc.m01.helper.CitySelectHelper;
import com.velveria.oc.m01.helper.OptionPickerHelper;
import com.velveria.oc.m01.helper.ShareShortLinkHelper;
import com.velveria.oc.m01.helper.StringResolver;
import com.velveria.oc.m01.model.ModelManager;
import com.velveria.oc.m01.rn.base.BaseNativeModule;
import com.velveria.oc.m01.rn.bean.EvvaRexPayBean;
import com.prilania.preview.helper.LoadingDialogHelper;
import com.velveria.oc.m01.view.gui.car.carselect.CarSelectHelper;
import com.velveria.oc.m01.view.gui.car.pay.common.PayLauncher;
import com.velveria.oc.m01.view.gui.common.CitySelectActivity;
import com.velveria.oc.m01.view.gui.mall.order.address.widget.SelectCityDialog;
import com.velveria.oc.m01.view.widget.adapter.OptionItem;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.prilania.android.config.FeatureToggle;
import com.prilania.android.reactnative.LXReactActivity;
import com.prilania.android.util.android.DateUtil;
import com.prilania.android.util.android.LXActivityStackManage;
import com.prilania.android.util.java.ByteCodec;
import com.prilania.android.util.java.JsonUtils;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import logging.Logger2;

import payment.MaintenanceOrderPayer;

import qrcode.QrCodeWriter;

import displaymode.DisplayModeSwitcher;

import org.simple.eventbus.EventBus;

public class LXUtilRNModule extends BaseNativeModule {

    /**
     * Static, so one value governs the PatchProxy guards of every instance and of the static
     * helpers alike.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * These request codes must equal the literal numbers UtilActivityResultListener compares
     * against (1200, 1111, 1010, 1012, 1000, 1001). Changing one here without the other leaves
     * that screen's stored callback uninvoked.
     */
    private final int REQUEST_CODE_CIRCLE_SELECT = 1200;
    private final int REQUEST_CODE_LOCATION_SELECT = 1111;
    private final int REQUEST_CODE_PROVINCE_SELECT = 1010;
    private final int PRODUCT_ADDRESS_SELECT = 1012;  // 选择地址
    private final int REQUEST_CODE_CITY_SELECT = 1000;
    private final int REQUEST_CODE_CITY_SELECT_WITH_LOCATION = 1001; // 选择城市
    /**
     * Key under which onDateSelected returns the formatted date to JS.
     */
    private final String KEY_DATE = "date";

    /**
     * Each pending JS callback waits in its field until its screen returns. Calling the same
     * bridge method again before then replaces the stored callback, so the earlier one is never
     * invoked by the result listener.
     */
    private Callback mSelectCarCallback;
    private Callback mCallback;
    private Callback mAddressCallBack;
    private Callback mCitySelectCallBack;
    private Callback mCitySelectWithLocationCallBack;
    private Callback mProvinceSelectCallBack;
    private Callback mCircleCallback;
    /**
     * Set to true by the result listener after any OK location result, including one that carries
     * no location, and never reset in this class. goToLocation uses it to mark an empty query with
     * type 102.
     */
    private boolean hasLocationSelect;    //是否选择了定位
    /**
     * Created lazily on the first showLoading and then kept, bound through a WeakReference to the
     * activity that was current at that first call.
     */
    private LoadingDialogHelper mLoadingDialogHelper;
    /**
     * Shared by every measureText call; its text size is reset on each call so an earlier size
     * never carries over.
     */
    private TextPaint mTextPaint;
    private boolean mFirst = true;

    public LXUtilRNModule(@androidx.annotation.NonNull ReactApplicationContext reactContext) {
        super(reactContext);
        // One listener per module instance receives the activity results for the request codes
        // started from this module.
        reactContext.addActivityEventListener(new UtilActivityResultListener(this));
    }

    @Override
    @androidx.annotation.NonNull
    public String getName() {
        // JS looks the module up by this exact string, so renaming it breaks every call made from
        // the JS side.
        return "LXUtilRNModule";
    }

    public void showLoading() {
        // When PatchProxy reports the call as supported, the method returns at once and none of
        // the body runs. The same guard opens every method here except the constructor, getName
        // and the static accessors.
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 164007210, new Class[]{},
            void.class).isSupported) {
            return;
        }
        // The helper is made only once, so later calls reuse it even if the current activity has
        // changed since.
        if (mLoadingDialogHelper == null) {
            mLoadingDialogHelper = new LoadingDialogHelper(new WeakReference<>(getCurrentActivity()));
        }
        // Returning while the dialog is already up keeps a second show from stacking on top of it.
        if (mLoadingDialogHelper.isShowing()) {
            return;
        }
        // With a null or finishing activity the dialog is not shown, so this call can quietly do
        // nothing.
        if (getCurrentActivity() != null) {
            if (!getCurrentActivity().isFinishing()) {
                mLoadingDialogHelper.show();
            }
        }
    }

    public void hideLoading() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 164007211, new Class[]{},
            void.class).isSupported) {
            return;
        }
        // Dismissal needs both a showing dialog and a live current activity; otherwise the dialog
        // is left as it is.
        if (mLoadingDialogHelper != null && mLoadingDialogHelper.isShowing()) {
            if (getCurrentActivity() != null && !getCurrentActivity().isFinishing()) {
                mLoadingDialogHelper.dismiss();
            }
        }
    }

    /**
     * 创建短链接
     *
     * @param arrData
     * @param promise
     */
    @ReactMethod
    public void createShortUrl(final ReadableMap arrData, final Callback promise) {
        if (PatchProxy.proxy(new Object[]{arrData, promise}, this, changeQuickRedirect, false, 164007213,
            new Class[]{ReadableMap.class, Callback.class}, void.class).isSupported) {
            return;
        }
        // Reads "content". The callback is answered later, from onShortUrlCreated, once the helper
        // reports the link, which can be after this method has returned.
        String url = arrData.getString("content");
        ShareShortLinkHelper shareShortLinkHelper = new ShareShortLinkHelper();
        shareShortLinkHelper.setContent(url);
        shareShortLinkHelper.createShareShortLink(shortUrl -> onShortUrlCreated(promise, shortUrl));
    }

    private static void onShortUrlCreated(Callback callback, String shortUrl) {
        if (PatchProxy.proxy(new Object[]{callback, shortUrl}, null, changeQuickRedirect, true, 164007254,
            new Class[]{Callback.class, String.class}, void.class).isSupported) {
            return;
        }
        // Sends the short link as the second argument with an empty first argument, the pair shape
        // most callbacks in this module use.
        callback.invoke("", shortUrl);
    }

    /**
     * 生成二维码
     *
     * @param arrData
     * @param promise
     */
    @ReactMethod
    public void generateQRCodeImage(ReadableMap arrData, Callback promise) {
        if (PatchProxy.proxy(new Object[]{arrData, promise}, this, changeQuickRedirect, false, 164007214,
            new Class[]{ReadableMap.class, Callback.class}, void.class).isSupported) {
            return;
        }
        String content = arrData.getString("content");
        // "size" arrives as an int and is widened to float for dp2px. The same pixel value is used
        // for both width and height, so the image is square.
        float logoSize = arrData.getInt("size");
        // BitmapEncoder turns the rendered bitmap into the value JS receives as the second
        // argument.
        promise.invoke("", BitmapEncoder.encode(QrCodeWriter.encode(content, DensityUtils3.dp2px(logoSize),
            DensityUtils3.dp2px(logoSize),
            "UTF-8",
            "H",
            "0",
            Color.BLACK, Color.WHITE)
        ));
    }

    /**
     * 跳转位置编辑页面
     *
     * @param arrData
     * @param promise
     */
    @ReactMethod
    public void goToLocation(ReadableMap arrData, Callback promise) {
        if (PatchProxy.proxy(new Object[]{arrData, promise}, this, changeQuickRedirect, false, 164007212,
            new Class[]{ReadableMap.class, Callback.class}, void.class).isSupported) {
            return;
        }
        // Stored for the request-1111 result. UtilActivityResultListener invokes it with location,
        // address, poiId and the coordinates, then clears it.
        mCallback = promise;
        String location = "";
        if (arrData.hasKey("location")) {
            location = arrData.getString("location");
        }
        // A missing "type" falls back to 1, and the value is forwarded unchanged as the JUMPTYPE
        // extra.
        final int jumpType = arrData.hasKey("type") ? arrData.getInt("type") : 1;
        final LocationInfo info = new LocationInfo();
        if (!TextUtils.isEmpty(location)) {
            // Only this exact city name sets type 101; any other non-empty text leaves the type
            // unset.
            if ("北京市".equals(location)) {
                info.setType(101);
            }
        }
        // Type 102 applies only to an empty query after a location was chosen earlier. A non-empty
        // query never reaches it, so at most one of 101 and 102 is ever set.
        if (hasLocationSelect && TextUtils.isEmpty(location)) {
            info.setType(102);
        }
        info.setName(location);
        if (getCurrentActivity() != null) {
            // Navigation runs on the UI thread. With no activity, nothing opens and mCallback
            // stays pending until a later location result.
            getCurrentActivity().runOnUiThread(() -> navigateToLocation(jumpType, info));
        }
    }

    private void navigateToLocation(int jumpType, LocationInfo info) {
        if (PatchProxy.proxy(new Object[]{new Integer(jumpType), info}, this, changeQuickRedirect, false, 164007255,
            new Class[]{int.class, LocationInfo.class}, void.class).isSupported) {
            return;
        }
        // Checked again because the activity may be gone by the time the posted task runs.
        if (getCurrentActivity() == null) {
            return;
        }
        // Starting with REQUEST_CODE_LOCATION_SELECT routes the chosen location back through
        // UtilActivityResultListener to mCallback.
        ARouter.getInstance().build("/send/locationActivity").withTransition(R.anim.in_from_up, R.anim.out_to_down)
            .withInt("JUMPTYPE", jumpType).withParcelable("location_select", info)
            .navigation(getCurrentActivity(), REQUEST_CODE_LOCATION_SELECT);
    }

    /**
     * 打开圈子
     *
     * @param arrData
     * @param promise
     */
    @ReactMethod
    public void goToSearchCircle(final ReadableMap arrData, Callback promise) {
        if (PatchProxy.proxy(new Object[]{arrData, promise}, this, changeQuickRedirect, false, 164007222,
            new Class[]{ReadableMap.class, Callback.class}, void.class).isSupported) {
            return;
        }
        // Stored even when "circle" is missing. In that case no screen opens and the callback
        // waits for a request-1200 result that this call never triggers.
        mCircleCallback = promise;
        if (arrData.hasKey("circle")) {
            // A "circle" map without a numeric circleId throws here; the error is only printed,
            // and the callback is then never invoked.
            try {
                ReadableMap circle = arrData.getMap("circle");
                int circleId = circle.getInt("circleId");
                // The id travels as a string in parameter1. The chosen circleId and circleName
                // come back on request 1200.
                ARouter.getInstance().build("/circle/circleActivity").withTransition(R.anim.slide_in_right, R.anim.slide_out_right)
                    .withString("parameter1", String.valueOf(circleId))
                    .navigation(getCurrentActivity(), REQUEST_CODE_CIRCLE_SELECT);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 初始化原生弹窗，选择省份，城市
     *
     * @param arrData
     * @param promise
     */
    @ReactMethod
    public void openSelectCity(ReadableMap arrData, Callback promise) {
        if (PatchProxy.proxy(new Object[]{arrData, promise}, this, changeQuickRedirect, false, 164007226,
            new Class[]{ReadableMap.class, Callback.class}, void.class).isSupported) {
            return;
        }
        // title and level are read before the activity check. A level of 0 leaves the dialog at
        // its default level.
        String title = arrData.getString("title");
        int level = arrData.getInt("level");
        ReadableMap selectCity = arrData.getMap("selectCity");
        if (getCurrentActivity() == null) {
            return;
        }
        // The dialog is shown only when the current activity is an LXReactActivity; for any other
        // activity the callback is never invoked.
        if (getCurrentActivity() instanceof LXReactActivity) {
            SelectCityDialog mSelectCityDialog;
            // A null selectCity opens the dialog with no preselected address.
            if (selectCity != null) {
                // The JS keys map onto the address fields here and back again in onCitySelected,
                // so a preselection and a result use the same six keys.
                ShippingAddressRes shippingAddressRes = new ShippingAddressRes();
                shippingAddressRes.setProvinceName(selectCity.getString("province"));
                shippingAddressRes.setProvinceId(selectCity.getString("provinceCode"));
                shippingAddressRes.setCityId(selectCity.getString("cityCode"));
                shippingAddressRes.setCityName(selectCity.getString("city"));
                shippingAddressRes.setCountyName(selectCity.getString("area"));
                shippingAddressRes.setCountyId(selectCity.getString("areaCode"));
                mSelectCityDialog = SelectCityDialog.newInstance(shippingAddressRes);
            } else {
                mSelectCityDialog = SelectCityDialog.newInstance(null);
            }
            mSelectCityDialog.setTitle(title);
            if (level != 0) {
                mSelectCityDialog.setLevel(level);
            }
            mSelectCityDialog.show(((LXReactActivity) getCurrentActivity()).getSupportFragmentManager(), "");
            // The callback is attached right after show and answers through onCitySelected with
            // the chosen address.
            mSelectCityDialog.setCallback(address -> onCitySelected(promise, address));
        }
    }

    private static void onCitySelected(Callback callback, ShippingAddressRes address) {
        if (PatchProxy.proxy(new Object[]{callback, address}, null, changeQuickRedirect, true, 164007253,
            new Class[]{Callback.class, ShippingAddressRes.class}, void.class).isSupported) {
            return;
        }
        // Builds the same six-key map that openSelectCity reads, with the ids placed in the Code
        // entries.
        WritableMap writableMap = Arguments.createMap();
        writableMap.putString("province", address.getProvinceName());
        writableMap.putString("provinceCode", address.getProvinceId());
        writableMap.putString("city", address.getCityName());
        writableMap.putString("cityCode", address.getCityId());
        writableMap.putString("area", address.getCountyName());
        writableMap.putString("areaCode", address.getCountyId());
        callback.invoke("", writableMap);
    }

    /**
     * 选择地址
     *
     * @param arrData
     * @param promise
     */
    @ReactMethod
    public void selectAddress(ReadableMap arrData, Callback promise) {
        if (PatchProxy.proxy(new Object[]{arrData, promise}, this, changeQuickRedirect, false, 164007224,
            new Class[]{ReadableMap.class, Callback.class}, void.class).isSupported) {
            return;
        }
        String orderId = arrData.getString("orderId");
        String addressId = arrData.getString("addressId");
        // An empty orderId returns before the callback is stored, so JS gets no answer. addressId
        // may be empty and is passed along as it is.
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        // Answered on request 1012 with the raw shipping_address string as the payload, not a map.
        mAddressCallBack = promise;
        ARouter.getInstance().build("/mall/address/select_shipping_address").withString("parameter1", addressId).withString(
            "parameter2", orderId).withBoolean("parameter3", true).withString("parameter4", "return").navigation(getCurrentActivity(), PRODUCT_ADDRESS_SELECT);
    }

    /**
     * 选择省份
     *
     * @param promise
     */
    @ReactMethod
    public void selectProvince(Callback promise) {
        if (PatchProxy.proxy(new Object[]{promise}, this, changeQuickRedirect, false, 164007240, new Class[]{Callback.class},
            void.class).isSupported) {
            return;
        }
        mProvinceSelectCallBack = promise;
        // The listener answers request 1010 with name and code, read from the province bundle
        // keys.
        ARouter.getInstance().build("/set/province_select_activity").navigation(getCurrentActivity(), REQUEST_CODE_PROVINCE_SELECT);
    }

    @ReactMethod
    public void callbackToNative(ReadableMap value) {
        if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 164007243,
            new Class[]{ReadableMap.class}, void.class).isSupported) {
            return;
        }
        if (value == null) {
            return;
        }
        // The whole map is serialised to one JSON string, which is placed under the "data" extra.
        String valueStr = JSON.toJSONString(value.toHashMap());
        // Uses the application's current activity rather than the module's. setResult only records
        // the result; the caller receives it when that activity finishes.
        Activity activity = M01Application.getInstance().getCurrentActivity();
        if (activity != null && activity instanceof LXReactActivity) {
            Intent intent = new Intent();
            intent.putExtra("data", valueStr);
            activity.setResult(Activity.RESULT_OK, intent);
        }
    }

    /**
     * 跳转城市选择界面
     *
     * @param arrData
     * @param promise
     */
    @ReactMethod
    public void goToCity(ReadableMap arrData, Callback promise) {
        if (PatchProxy.proxy(new Object[]{arrData, promise}, this, changeQuickRedirect, false, 164007223,
            new Class[]{ReadableMap.class, Callback.class}, void.class).isSupported) {
            return;
        }
        // Stored before the activity check, so with no activity the callback stays pending until
        // some later request-1000 result.
        mCitySelectCallBack = promise;
        if (getCurrentActivity() != null) {
            Activity activity = getCurrentActivity();
            Intent intent = new Intent();
            intent.setClass(activity, CitySelectActivity.class);
            // CitySelectActivity replies on request 1000 with name and code extras.
            activity.startActivityForResult(intent, REQUEST_CODE_CITY_SELECT);
        }
    }

    /**
     * 地址选择
     *
     * @param promise
     */
    @ReactMethod
    public void openAccountCityView(Callback promise) {
        if (PatchProxy.proxy(new Object[]{promise}, this, changeQuickRedirect, false, 164007245,
            new Class[]{Callback.class}, void.class).isSupported) {
            return;
        }
        mCitySelectWithLocationCallBack = promise;
        // Answered on request 1001 with cityId and the city name.
        ARouter.getInstance().build("/mall/all_select_location_Activity").navigation(getCurrentActivity(), REQUEST_CODE_CITY_SELECT_WITH_LOCATION);
    }

    /**
     * 跳转选车入口
     *
     * @param arrData
     * @param promise
     */
    @ReactMethod
    public void selectCar(ReadableMap arrData, Callback promise) {
        if (PatchProxy.proxy(new Object[]{arrData, promise}, this, changeQuickRedirect, false, 164007236,
            new Class[]{ReadableMap.class, Callback.class}, void.class).isSupported) {
            return;
        }
        // Kept for SelectCarCallback, which reaches it through the static accessors;
        // UtilActivityResultListener has no branch for it. A missing vin is passed as an empty
        // string.
        mSelectCarCallback = promise;
        CarSelectHelper carSelectHelper = new CarSelectHelper();
        String vin = arrData.hasKey("vin") ? arrData.getString("vin") : "";
        carSelectHelper.show(new SelectCarCallback(this, vin));
    }

    /**
     * 获取GPS
     *
     * @param promise
     */
    @ReactMethod
    public void getGPSLocation(final Callback promise) {
        if (PatchProxy.proxy(new Object[]{promise}, this, changeQuickRedirect, false, 164007237, new Class[]{Callback.class},
            void.class).isSupported) {
            return;
        }
        Logger2.debug("getGPSLocation");
        // Talks to GaoDeLocationHelper directly and replies with plain lat and lon strings, unlike
        // getLocation, which goes through CitySelectHelper.
        GaoDeLocationHelper.getInstance().startLocation(getCurrentActivity(), new GaoDeLocationHelper.LocationCallback() {
            @Override
            public void onLocationFail(int errorCode) {
                if (PatchProxy.proxy(new Object[]{errorCode}, this, changeQuickRedirect, false,
                    164007204, new Class[]{int.class}, void.class).isSupported) {
                    return;
                }
                // A failure sends an empty map when a callback exists, and then stops the helper.
                if (promise != null) {
                    WritableMap writableMap = Arguments.createMap();
                    promise.invoke("", writableMap);
                }
                Logger2.info("getLocationFail==" + errorCode);
                GaoDeLocationHelper.getInstance().stop();
            }

            @Override
            public void onLocationSuccess(LocationInfo locationInfo) {
                if (PatchProxy.proxy(new Object[]{locationInfo}, this, changeQuickRedirect, false,
                    164007203, new Class[]{LocationInfo.class}, void.class).isSupported) {
                    return;
                }
                // A null result skips the callback entirely, so JS gets no answer, but the helper
                // is still stopped below.
                if (locationInfo != null) {
                    WritableMap writableMap = Arguments.createMap();
                    writableMap.putString("lat", locationInfo.getCurrentLat() + "");
                    writableMap.putString("lon", locationInfo.getCurrentLon() + "");
                    promise.invoke("", writableMap);
                    // Cached after the reply, in the same location cache that
                    // GaoDeLocationListener writes.
                    ModelManager.getInstance().getLocationCache().setLatitude(String.valueOf(locationInfo.getCurrentLat()));
                    ModelManager.getInstance().getLocationCache().setLongitude(String.valueOf(locationInfo.getCurrentLon()));
                }
                GaoDeLocationHelper.getInstance().stop();
            }
        }, true);
    }

    @ReactMethod
    public void getLocation(Callback successCallBack) {
        if (PatchProxy.proxy(new Object[]{successCallBack}, this, changeQuickRedirect, false, 164007238, new Class[]{Callback.class},
            void.class).isSupported) {
            return;
        }
        Logger2.debug("getLocation");
        // A new CitySelectHelper is made on each call and bound to the activity current at that
        // moment.
        CitySelectHelper citySelectHelper = new CitySelectHelper(getCurrentActivity());
        // The JS callback travels inside GetLocationCallback, the type whose callback field
        // GaoDeLocationListener reads.
        citySelectHelper.locate(new GetLocationCallback(this, successCallBack));
    }

    @ReactMethod
    public void checkLocation(Callback successCallBack) {
        if (PatchProxy.proxy(new Object[]{successCallBack}, this, changeQuickRedirect, false, 164007220,
            new Class[]{Callback.class}, void.class).isSupported) {
            return;
        }
        // With no activity, the stack manager is told and the JS callback is never invoked.
        if (getCurrentActivity() == null) {
            LXActivityStackManage.getInstance().handleMissingActivity();
            return;
        }
        CitySelectHelper citySelectHelper = new CitySelectHelper(getCurrentActivity());
        // CheckLocationCallback receives this module and the JS callback and answers from there.
        citySelectHelper.locate(new CheckLocationCallback(this, successCallBack));
    }

    /** 检查定位是否合规 **/
    @ReactMethod
    public void checkLocationCompliance(ReadableMap arrData, Callback successCallBack) {
        if (PatchProxy.proxy(new Object[]{arrData, successCallBack}, this, changeQuickRedirect, false, 164007221,
                new Class[]{ReadableMap.class, Callback.class},
                void.class).isSupported) {
            return;
        }
        if (getCurrentActivity() == null) {
            LXActivityStackManage.getInstance().handleMissingActivity();
            return;
        }
        // isCompliance is read as a boolean and handed unchanged to locateWithCompliance.
        boolean isCompliance = arrData.getBoolean("isCompliance");
        Logger2.debug("checkLocationCompliance  isCompliance:" + isCompliance);
        CitySelectHelper citySelectHelper = new CitySelectHelper(getCurrentActivity());
        citySelectHelper.locateWithCompliance(new LocationComplianceCallback(this, successCallBack), isCompliance);
    }


    /**
     * 显示定位服务弹窗
     */
    @ReactMethod
    private void showLocationDialog() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 164007218, new Class[]{},
            void.class).isSupported) {
            return;
        }
        // LocationDialogCallback is given this module, so the dialog's outcome can reach back into
        // it.
        CoordinateUtils.showLocationServiceDialog(getCurrentActivity(), new LocationDialogCallback(this));
    }

    /**
     * 当前手机GPS是否开启
     *
     * @param promise
     */
    @ReactMethod
    public void checkGpsStatus(Callback promise) {
        if (PatchProxy.proxy(new Object[]{promise}, this, changeQuickRedirect, false, 164007216,
            new Class[]{Callback.class}, void.class).isSupported) {
            return;
        }
        if (getCurrentActivity() == null) {
            LXActivityStackManage.getInstance().handleMissingActivity();
            return;
        }
        // This callback receives a bare boolean, not the ("", payload) pair that most methods here
        // send.
        boolean isGpsEnabled = NetworkUtils2.isGpsEnabled(getCurrentActivity());
        if (isGpsEnabled) {
            Logger2.info("checkLocation 定位服务已开启");
            promise.invoke(true);
        } else {
            Logger2.info("checkLocation 定位服务未开启");
            promise.invoke(false);
        }
    }

    /**
     * 打开GSP设置界面
     */
    @ReactMethod
    private void openGspSetting() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 164007219, new Class[]{},
            void.class).isSupported) {
            return;
        }
        Intent mIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // Request code 887 is not one that UtilActivityResultListener handles, so returning from
        // the settings screen triggers no callback.
        getCurrentActivity().startActivityForResult(mIntent, 887);
    }

    /**
     * 暂停播放视频
     *
     * @param arrData
     */
    @ReactMethod
    public void pauseVideo(ReadableMap arrData) {
        if (PatchProxy.proxy(new Object[]{arrData}, this, changeQuickRedirect, false, 164007249,
            new Class[]{ReadableMap.class}, void.class).isSupported) {
            return;
        }
        Logger2.info("pauseVideo:" + arrData);
        // The url serves as the event, and the fixed tag selects which subscribers receive it, so
        // only handlers registered for that tag react.
        String tag = arrData.getString("url");
        EventBus.getDefault().post(tag, "LXRNVideoViewManager_pauseVideo");
    }

    /**
     * 打开分享海报页面
     *
     * @param promise
     */
    @ReactMethod
    public void openSharePosterView(ReadableMap arrData, Callback promise) {
        if (PatchProxy.proxy(new Object[]{arrData, promise}, this, changeQuickRedirect, false, 164007215,
            new Class[]{ReadableMap.class, Callback.class}, void.class).isSupported) {
            return;
        }
        // tmpfile becomes the image extra, sourceType the source extra, and tag passes through
        // unchanged.
        String tmpfile = arrData.getString("tmpfile");
        String tag = arrData.getString("tag");
        int type = arrData.getInt("sourceType");
        String shareSource = arrData.getString("shareSource");
        // The key is read with exactly this spelling, so JS must send it the same way. Each
        // element is cast to String, so a non-string entry throws ClassCastException.
        ReadableArray excludeProviders = arrData.getArray("exclucdeShareProviders");
        ArrayList<String> array = new ArrayList<>();
        if (excludeProviders != null) {
            for (Object provider : excludeProviders.toArrayList()) {
                array.add((String) provider);
            }
        }
        // Navigation has no activity or request code, so nothing comes back to the callback.
        ARouter.getInstance().build("/community/SHARE_POSTER_ACTIVITY")
            .withString("image", tmpfile)
            .withInt("source", type)
            .withString("tag", tag)
            .withStringArrayList("array", array)
            .navigation();
    }

    /**
     * 显示时间选择选择器
     *
     * @param successCallback
     */
    @ReactMethod
    public void showDatePicker(ReadableMap data, Callback successCallback) {
        if (PatchProxy.proxy(new Object[]{data, successCallback}, this, changeQuickRedirect, false,
            164007239, new Class[]{ReadableMap.class, Callback.class}, void.class).isSupported) {
            return;
        }
        Activity activity = getCurrentActivity();
        // Null data or no activity means no picker is shown and no callback is made.
        if (data != null && activity != null) {
            // Dialog work is posted to the UI thread. The captured activity supplies the default
            // title, while the picker itself uses whichever activity is current when the task
            // runs.
            activity.runOnUiThread(() -> showDatePickerDialog(data, activity, successCallback));
        }
    }

    private void showDatePickerDialog(ReadableMap data, Activity activity, Callback callback) {
        if (PatchProxy.proxy(new Object[]{data, activity, callback}, this, changeQuickRedirect, false,
            164007251, new Class[]{ReadableMap.class, Activity.class, Callback.class}, void.class).isSupported) {
            return;
        }
        if (getCurrentActivity() == null) {
            return;
        }
        // A missing or null title falls back to select_date. A missing or null selectDay counts as
        // false, so the result is formatted as year and month only.
        String title = data.hasKey("title") && !data.isNull("title") ? data.getString("title")
            : activity.getString(R.string.select_date);
        final boolean selectDay;
        if (data.hasKey("selectDay") && !data.isNull("selectDay")) {
            selectDay = data.getBoolean("selectDay");
        } else {
            selectDay = false;
        }
        Calendar selectedDate = Calendar.getInstance();
        // A missing "timestamp" keeps today as the initial selection.
        if (data.hasKey("timestamp")) {
            String timestamp = data.getString("timestamp");
            // Expects text like "yyyy-MM-dd HH:mm". For example, "2021-03-15 10:30" gives year
            // 2021, Calendar.MONTH 2 and day 15. Text of 7 to 9 characters sets year and month
            // and day 1. Shorter text keeps today.
            if (!TextUtils.isEmpty(timestamp) && timestamp.length() >= 7) {
                // Year and month are parsed before the day but set only after it, so a non-numeric
                // day leaves the whole selection at today.
                try {
                    // 形如 yyyy-MM-dd 的日期文本
                    int year = Integer.parseInt(timestamp.substring(0, 4));
                    int month = Integer.parseInt(timestamp.substring(5, 7));
                    if (timestamp.length() >= 10) {
                        selectedDate.set(Calendar.DAY_OF_MONTH, Integer.parseInt(timestamp.substring(8, 10)));
                    } else {
                        selectedDate.set(Calendar.DAY_OF_MONTH, 1);
                    }
                    selectedDate.set(Calendar.YEAR, year);
                    // Months are one-based in the text and zero-based in Calendar; max keeps a
                    // text month of 00 at index 0 instead of -1.
                    selectedDate.set(Calendar.MONTH, Math.max(month - 1, 0));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        Calendar startDate = Calendar.getInstance();
        Calendar today = Calendar.getInstance();
        // Month index 0 is January. The range ends today, or at the start itself if the device
        // clock is earlier than the start.
        startDate.set(2019, 0, 1);
        Calendar endDate = today.before(startDate) ? startDate : today;
        // The chosen date goes to onDateSelected together with selectDay and the JS callback.
        new m3.b_2(getCurrentActivity(), (date, view) -> onDateSelected(callback, selectDay, date, view))
            .w(startDate, endDate).k(selectedDate)
            .z(mContext.getString(R.string.confirm)).G(title).e(true)
            .H(new boolean[]{true, true, selectDay, false, false, false}).b().x();
    }

    private void onDateSelected(Callback callback, boolean selectDay, Date date, View view) {
        if (PatchProxy.proxy(new Object[]{callback, new Byte(selectDay ? (byte) 1 : (byte) 0), date, view}, this,
            changeQuickRedirect, false, 164007252,
            new Class[]{Callback.class, boolean.class, Date.class, View.class}, void.class).isSupported) {
            return;
        }
        // A null callback or a null date skips the reply.
        if (callback != null && date != null) {
            WritableMap writableMap = Arguments.createMap();
            // selectDay picks the year-month-day pattern; otherwise the year-month pattern is
            // used.
            writableMap.putString(KEY_DATE, DateUtil.formatDateOrEmpty(date,
                selectDay ? StringResolver.getString(R.string.data_pattern_year_month_day)
                    : StringResolver.getString(R.string.data_pattern_year_month)));
            callback.invoke("", writableMap);
        }
    }

    @ReactMethod
    public void updateDisplayMode(boolean isDark) {
        if (PatchProxy.proxy(new Object[]{new Byte(isDark ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                164007225, new Class[]{boolean.class},
                void.class).isSupported) {
            return;
        }
        // The current activity is passed as it is, with no null check.
        DisplayModeSwitcher.switchMode(getCurrentActivity(), isDark);
    }

    /**
     * 服务订单支付
     */
    @ReactMethod
    public void payService(ReadableMap data, Callback callback) {
        if (PatchProxy.proxy(new Object[]{data, callback}, this, changeQuickRedirect, false,
            164007227, new Class[]{ReadableMap.class, Callback.class}, void.class).isSupported) {
            return;
        }
        try {
            // Both ids are required; if either is missing, the method returns without calling
            // back.
            if (!data.hasKey("salesOrderId")) {
                return;
            }
            if (!data.hasKey("ospOrderID")) {
                return;
            }
            String salesOrderId = data.getString("salesOrderId");
            String globalOrderNo = data.getString("ospOrderID");
            String orderType = "";

            // eOrderID and pkID are numbers on the JS side and become strings here; when absent,
            // they stay empty.
            if (data.hasKey("eOrderID")) {
                int eOrderID = data.getInt("eOrderID");
                orderType = String.valueOf(eOrderID);
            }
            String ordersId = "";
            if (data.hasKey("pkID")) {
                int pkID = data.getInt("pkID");
                ordersId = String.valueOf(pkID);
            }
            PayLauncher.launchServicePay(getCurrentActivity(), salesOrderId, globalOrderNo, ordersId, orderType, false);
            // The callback fires as soon as launchServicePay returns and carries no payment
            // outcome; any exception skips it.
            callback.invoke("");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @ReactMethod
    public void payChargeOrder(String globalOrderNo, String ordersId) {
        if (PatchProxy.proxy(new Object[]{globalOrderNo, ordersId}, this, changeQuickRedirect, false,
            164007229, new Class[]{String.class, String.class}, void.class).isSupported) {
            return;
        }
        // The four charge-order methods differ only in this boolean, true here and false in the
        // ByList forms, and the V2 forms add apiId.
        PayLauncher.launchChargePay(getCurrentActivity(), globalOrderNo, ordersId, true);
    }

    @ReactMethod
    public void payChargeOrderV2(String globalOrderNo, String ordersId, String apiId) {
        if (PatchProxy.proxy(new Object[]{globalOrderNo, ordersId, apiId}, this, changeQuickRedirect, false,
                164007230, new Class[]{String.class, String.class, String.class}, void.class).isSupported) {
            return;
        }
        PayLauncher.launchChargePayV2(getCurrentActivity(), globalOrderNo, ordersId, true, apiId);
    }
    @ReactMethod
    public void payChargeOrderByList(String globalOrderNo, String ordersId) {
        if (PatchProxy.proxy(new Object[]{globalOrderNo, ordersId}, this, changeQuickRedirect, false,
            164007233, new Class[]{String.class, String.class}, void.class).isSupported) {
            return;
        }
        PayLauncher.launchChargePay(getCurrentActivity(), globalOrderNo, ordersId, false);
    }
    @ReactMethod
    public void payChargeOrderByListV2(String globalOrderNo, String ordersId, String apiId) {
        if (PatchProxy.proxy(new Object[]{globalOrderNo, ordersId, apiId}, this, changeQuickRedirect, false,
                164007234, new Class[]{String.class, String.class, String.class}, void.class).isSupported) {
            return;
        }
        PayLauncher.launchChargePayV2(getCurrentActivity(), globalOrderNo, ordersId, false, apiId);
    }
    @ReactMethod
    public void logisticDetail(String jsonStr) {
        if (PatchProxy.proxy(new Object[]{jsonStr}, this, changeQuickRedirect, false, 164007235,
            new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // An empty or null string returns with nothing opened.
        if (TextUtils.isEmpty(jsonStr)) return;
        try {
            // The payload must be a JSON object holding salesOrderId and data. data is serialised
            // again and parsed into LogisticsBean, and any parse or cast error is printed, leaving
            // no screen opened.
            Map map = (Map) JSON.parse(jsonStr);
            Logger2.logWithTag("跳转物流", "map:  " + map.toString());
            String orderNo = (String) map.get("salesOrderId");
            OrderV2Bean.LogisticsBean logisticsInfo = JSON.parseObject(JSON.toJSONString(map.get("data")), OrderV2Bean.LogisticsBean.class);
            ARouter.getInstance().build("/mall/address/logistics_progress").withString("parameter1", orderNo).withSerializable("parameter2", logisticsInfo).navigation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @ReactMethod
    public void payEvvaRexOrder(String params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false,
            164007231, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // params is JSON matching EvvaRexPayBean; its fields are only logged and forwarded to
        // PayLauncher.
        EvvaRexPayBean bean = JSON.parseObject(params, EvvaRexPayBean.class);
        final String globalOrderNo = bean.getGlobalOrderNo();
        final String ordersId = bean.getOrdersId();
        final String payType = bean.getType();
        final String orderType = bean.getOrderType();
        boolean fromOrderDetail = bean.isFromDetail();
        Logger2.info("payEvvaRexOrder globalOrderNo " + globalOrderNo + " ordersId "
            + ordersId + " type " + payType + " orderType " + orderType);
        PayLauncher.launchEvvaRexPay(getCurrentActivity(), globalOrderNo, ordersId,
            fromOrderDetail, payType, orderType);
    }

    @ReactMethod
    public void measureText(ReadableMap arrData, Callback promise) {
        if (PatchProxy.proxy(new Object[]{arrData, promise}, this, changeQuickRedirect, false, 164007247,
            new Class[]{ReadableMap.class, Callback.class}, void.class).isSupported) {
            return;
        }
        String text = arrData.getString("text");
        double fontSize = arrData.getDouble("fontSize");
        double width = arrData.getDouble("width");
        double height = arrData.getDouble("height");
        // The paint is created once with the default typeface and reused across calls.
        if (mTextPaint == null) {
            mTextPaint = new TextPaint();
            mTextPaint.setTypeface(Typeface.DEFAULT);
        }
        // The size is set on every call because the paint is shared between calls.
        mTextPaint.setTextSize(DensityUtils3.sp2px((float) fontSize));
        // Width takes priority when both are positive. A positive height alone replies -1, and
        // when neither is positive there is no reply at all.
        if (width > 0) {
            int widthPx = DensityUtils3.dp2px((float) width);
            // Wraps the text to widthPx with a line spacing multiplier of 1, no extra spacing and
            // no font padding. The resulting height in px is converted back to dp for JS.
            StaticLayout layout = new StaticLayout(text, mTextPaint, widthPx, Layout.Alignment.ALIGN_NORMAL, 1, 0, false);
            promise.invoke("", DensityUtils3.px2dp(layout.getHeight()));
        } else if (height > 0) {
            //暂时支持宽度
            promise.invoke("", -1);
        }
    }

    @ReactMethod
    public void payMaintanceOrder(String orderInfo) {
        if (PatchProxy.proxy(new Object[]{orderInfo}, this, changeQuickRedirect, false, 164007228,
            new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        MaintenanceOrderPayer payer = new MaintenanceOrderPayer();
        // orderInfo must be JSON for MaintenanceDetailRes; parsing and payment are left to
        // JsonUtils and MaintenanceOrderPayer.
        MaintenanceDetailRes maintenanceDetailRes = JsonUtils.fromJson(orderInfo, MaintenanceDetailRes.class);
        payer.pay(getCurrentActivity(), maintenanceDetailRes);
    }

    @ReactMethod
    public void payGiftOrder(final String giftOrderId) {
        if (PatchProxy.proxy(new Object[]{giftOrderId}, this, changeQuickRedirect, false, 164007232,
            new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        PayLauncher.launchGiftPay(getCurrentActivity(), giftOrderId);
    }

    /**
     * 判断list对象是否为空
     */
    public static boolean equalsNull(ReadableArray list) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, null, changeQuickRedirect,
            true, 164007242, new Class[]{ReadableArray.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        // True for null or empty: null gives true, size 0 gives true, and size 3 gives false.
        return !(list != null && list.size() > 0);
    }

    /**
     * 显示证件类型选择
     */
    @ReactMethod
    public void selectCertificateType(ReadableMap dicData, Callback promise) {
        if (PatchProxy.proxy(new Object[]{dicData, promise}, this, changeQuickRedirect, false, 164007241,
            new Class[]{ReadableMap.class, Callback.class}, void.class).isSupported) {
            return;
        }
        // Each guard that fails returns with no callback: logged out, null data, empty list, index
        // past the end, or no activity.
        boolean isLogined = AccountUtils.isLoggedIn();
        if (!isLogined) {
            return;
        }
        if (dicData == null) {
            return;
        }
        ReadableArray listArr = dicData.getArray("listArr");  //要显示的列表
        int currentSelectedIndex = dicData.getInt("currentSelectedIndex"); //当前选中的证件类型
        String title = dicData.getString("title"); //弹出框标题

        if (equalsNull(listArr)) {
            return;
        }

        // Only the upper bound is checked. With 3 entries, index 3 returns and index 1 marks the
        // second item, while a negative index shows the list with nothing selected.
        if (currentSelectedIndex >= listArr.size()) {
            return;
        }

        if (getCurrentActivity() == null) {
            return;
        }

        // Items are built on the calling thread, and only showing the picker is posted to the UI
        // thread. Each item's id is its position in listArr.
        List<OptionItem> optionItems = new ArrayList<>();
        for (int i = 0; i < listArr.size(); i++) {
            OptionItem option = new OptionItem(i, listArr.getString(i), false);
            if (i == currentSelectedIndex) {
                option.setSelected(true);
            }
            optionItems.add(option);
        }
        getCurrentActivity().runOnUiThread(() -> showCertificateTypePicker(currentSelectedIndex, title, optionItems, promise));
    }

    private void showCertificateTypePicker(int selectedIndex, String title, List<OptionItem> optionItems, Callback callback) {
        if (PatchProxy.proxy(new Object[]{new Integer(selectedIndex), title, optionItems, callback}, this,
            changeQuickRedirect, false, 164007250,
            new Class[]{int.class, String.class, List.class, Callback.class}, void.class).isSupported) {
            return;
        }
        // An empty title falls back to order_account_info_three. The choice is handed to
        // CertificateTypeSelectListener together with the JS callback.
        new OptionPickerHelper.Builder<>(getCurrentActivity()).setType(5).setSelectedIndex(selectedIndex)
            .setTitle(TextUtils.isEmpty(title)
                ? M01Application.getInstance().getString(R.string.order_account_info_three) : title)
            .setData(optionItems)
            .setOnSelectListener(new CertificateTypeSelectListener(this, callback))
            .build().show();
    }

    /**
     * 跳转用户信息认证界面
     */
    @ReactMethod
    public void gotoAccountInfoViewWithInfo(ReadableMap userInfo) {
        if (PatchProxy.proxy(new Object[]{userInfo}, this, changeQuickRedirect, false, 164007248,
            new Class[]{ReadableMap.class}, void.class).isSupported) {
            return;
        }
        String jumpWhere = "/app/cert";
        int jumpType = 2;
        // Always opens /app/cert with JUMPTYPE 2.
        ARouter.getInstance().build(jumpWhere).withInt("JUMPTYPE", jumpType).navigation();
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public String featureEnabled(String key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 164007244,
            new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // As a blocking synchronous method, it returns its value straight to JS; the flag comes
        // back as the string "1" or "0", not as a boolean.
        return FeatureToggle.isFeatureEnabled(key) ? "1" : "0";
    }

    @ReactMethod
    public void isOpenEvvaRexFeedbackEntry(Callback promise) {
        if (PatchProxy.proxy(new Object[]{promise}, this, changeQuickRedirect, false, 164007217,
            new Class[]{Callback.class}, void.class).isSupported) {
            return;
        }
        // Always answers with a bare true and no ("", payload) pair.
        promise.invoke(true);
    }

    @ReactMethod
    public void rsa256Sign(String content, Promise promise) {
        if (PatchProxy.proxy(new Object[]{content, promise}, this, changeQuickRedirect, false, 164007246,
            new Class[]{String.class, Promise.class}, void.class).isSupported) {
            return;
        }
        try {
            byte[] key = "PRIVATE_KEY_PLACEHOLDER".getBytes("UTF-8");
            String base64Key = ByteCodec.getEncoder().encode(key);
            byte[] base64PrivateKey = ByteCodec.getDecoder().decode(base64Key);
            String signature = new String(base64PrivateKey, "UTF-8");
            String result = SignatureHelper.sign(content, signature, "utf-8");
            // The promise resolves with SignatureHelper's result; any exception rejects it with
            // the code "failed".
            promise.resolve(result);
        } catch (Exception e) {
            promise.reject("failed");
            e.printStackTrace();
        }
    }

    // 供同包的回调类读写私有状态
    static void setSelectCarCallback(LXUtilRNModule module, Callback callback) {
        // UtilActivityResultListener reads a callback through these accessors, invokes it, and
        // then sets it to null, so each stored callback is answered at most once through that
        // path.
        module.mSelectCarCallback = callback;
    }

    static Callback getSelectCarCallback(LXUtilRNModule module) {
        return module.mSelectCarCallback;
    }

    static Callback getAddressCallBack(LXUtilRNModule module) {
        return module.mAddressCallBack;
    }

    static void setAddressCallBack(LXUtilRNModule module, Callback callback) {
        module.mAddressCallBack = callback;
    }

    static Callback getCallback(LXUtilRNModule module) {
        return module.mCallback;
    }

    static void setCallback(LXUtilRNModule module, Callback callback) {
        module.mCallback = callback;
    }

    static Callback getCircleCallback(LXUtilRNModule module) {
        return module.mCircleCallback;
    }

    static void setCircleCallback(LXUtilRNModule module, Callback callback) {
        module.mCircleCallback = callback;
    }

    static Callback getCitySelectCallBack(LXUtilRNModule module) {
        return module.mCitySelectCallBack;
    }

    static void setCitySelectCallBack(LXUtilRNModule module, Callback callback) {
        module.mCitySelectCallBack = callback;
    }

    static Callback getCitySelectWithLocationCallBack(LXUtilRNModule module) {
        return module.mCitySelectWithLocationCallBack;
    }

    static void setCitySelectWithLocationCallBack(LXUtilRNModule module, Callback callback) {
        module.mCitySelectWithLocationCallBack = callback;
    }

    static Callback getProvinceSelectCallBack(LXUtilRNModule module) {
        return module.mProvinceSelectCallBack;
    }

    static void setProvinceSelectCallBack(LXUtilRNModule module, Callback callback) {
        module.mProvinceSelectCallBack = callback;
    }

    static void setHasLocationSelect(LXUtilRNModule module, boolean hasLocationSelect) {
        // Only ever set to true, by the request-1111 branch of the result listener.
        module.hasLocationSelect = hasLocationSelect;
    }
}
