/*
 * Exposes maintenance-booking actions to React Native JavaScript: popups (a web contract page, a
 * service agreement dialog, a time picker), event-bus notices after booking changes,
 * customer-service product cards, and reverse geocoding of a latitude and longitude into an
 * address. Results go back to JS through a Promise resolved with a map whose "result" key carries
 * the main value. showTimeView posts its picker to the UI thread through UiThreadUtil, while
 * showWebPop and showServicePop hand theirs to an io.reactivex chain whose final lambda opens the
 * dialog. The reverse geocode is asynchronous: getLocationInfoByLatLng starts it, and
 * onRegeocodeSearched resolves the promise held in the shared promise field. Most methods begin
 * with a PatchProxy guard that, when it reports supported, returns without running the body below
 * it.
 */
package com.velveria.oc.m01.rn.packages;

import app.booking.BookingUtils;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.StringUtils;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.data.bean.LXLatLng;
import com.jalsania.data.bean.LXPoiInfo;
import com.jalsania.user.entity.requestbody.ServicePortalReq;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.lib.customerservice.CustomerServiceManager;
import com.velveria.oc.m01.model.ModelManager;
import com.velveria.oc.m01.rn.bean.ProductDetailBean;
import com.velveria.oc.m01.rn.bean.RagDetailBean;
import com.velveria.oc.m01.view.gui.car.maintenance.widget.ServicePopDialog;
import com.velveria.oc.m01.view.gui.car.maintenance.widget.time.PickUpCarTimeBean;
import com.velveria.oc.m01.view.gui.car.maintenance.widget.time.PickUpCarTimeHandleUtil;
import com.velveria.oc.m01.view.gui.car.maintenance.widget.time.TimePicker;
import com.velveria.oc.m01.view.gui.mall.order.orderlist.PriceFormatter;
import com.velveria.oc.m01.view.widget.ContractDialog;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.bridge.WritableMap;
import com.prilania.android.config.FeatureConfig;
import com.prilania.android.util.java.JsonUtils;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.msg.MessageService;

import java.util.List;

import logging.Logger2;

import org.simple.eventbus.EventBus;

/**
 * @Description: 维修预约模块
 */
public class LXMaintenanceModule extends ReactContextBaseJavaModule implements GeocodeSearch.OnGeocodeSearchListener {

    /**
     * 响返回处理 key
     */
    private static final String KEY_RESULT = "result";
    /**
     * Passed as the third argument to every PatchProxy.proxy call in this class; being public and
     * static, it is shared by all instances.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Recreated on every getLocationInfoByLatLng call, so it holds only the search object of the
     * most recent lookup.
     */
    private GeocodeSearch geoCoder;
    /**
     * Promise of the pending reverse geocode; onRegeocodeSearched resolves whatever this holds
     * when the callback runs, and a later lookup overwrites it before an earlier one has answered.
     */
    private Promise promise;

    public LXMaintenanceModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }


    @NonNull
    @Override
    public String getName() {
        // When the guard reports supported, its result replaces the module name.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164007083, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Otherwise the name JS uses to look this module up in NativeModules is the simple class
        // name, so renaming the class changes the key the JS side must use.
        return getClass().getSimpleName();
    }


    @SuppressLint("CheckResult")
    @ReactMethod
    public void showWebPop(String url) {
        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 164007085, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The url is captured by the lambda; the emitted integer is passed on to openWebPop, which
        // uses it only in its guard.
        io.reactivex.z_2.k3(1).H5(io.reactivex.schedulers.b_2.d())
                .Z3(io.reactivex.android.schedulers.a_2.c())
                .C5(integer -> openWebPop(url, integer));
    }

    private static void openWebPop(String url, Integer integer) throws Exception {
        if (PatchProxy.proxy(new Object[]{url, integer}, null, changeQuickRedirect, true, 164007100, new Class[]{String.class, Integer.class}, Void.TYPE).isSupported) {
            return;
        }
        // The dialog attaches to whatever activity the application reports as current when the
        // lambda runs, not the one current when JS made the call.
        Activity activity = M01Application.getInstance().getCurrentActivity();
        new ContractDialog(activity, url).showPop();
    }

    @ReactMethod
    public void showServicePop(String data, Promise promise) {
        if (PatchProxy.proxy(new Object[]{data, promise}, this, changeQuickRedirect, false, 164007086, new Class[]{String.class, Promise.class}, Void.TYPE).isSupported) {
            return;
        }
        Logger2.debug("showServicePop data " + data);
        // data reaches ServicePopDialog as a raw string without being parsed here, and the promise
        // travels with the lambda so the confirm listener can resolve this exact call.
        io.reactivex.z_2.k3(1).H5(io.reactivex.schedulers.b_2.d())
                .Z3(io.reactivex.android.schedulers.a_2.c())
                .C5(integer -> showServicePopDialog(data, promise, integer));
    }

    @ReactMethod
    public void showTimeView(ReadableMap data, Promise promise) {
        if (PatchProxy.proxy(new Object[]{data, promise}, this, changeQuickRedirect, false, 164007084, new Class[]{ReadableMap.class, Promise.class}, Void.TYPE).isSupported) {
            return;
        }
        Logger2.debug("showTimeView data " + data);
        // All three values are read as strings from the JS map, and the picker options are built
        // from them before any UI work, so only dialog creation runs on the UI thread.
        String date = data.getString("date");
        String startTime = data.getString("start");
        String endTime = data.getString("end");

        //获取时间选择数据
        PickUpCarTimeHandleUtil util = PickUpCarTimeHandleUtil.create(date, startTime, endTime);

        List<PickUpCarTimeBean> options1Items = util.getmTimeDataBean();
        // The picker is a view and must be built on the UI thread; the promise is carried in the
        // lambda so each call resolves its own.
        UiThreadUtil.runOnUiThread(() -> showTimePickView(promise, options1Items));
    }

    private void showTimePickView(Promise promise, List<PickUpCarTimeBean> options1Items) {
        // The selection listener closes over the promise, so the JS call that opened this picker
        // is resolved once the user confirms a time.
        TimePicker image = new TimePicker(getCurrentActivity(), (dateTime, view) -> onTimeSelected(promise, dateTime, view));

        // Three columns, each set to cycle, filled with the list built by PickUpCarTimeHandleUtil;
        // the dialog can be cancelled.
        image.setConfirmText("完成").setTitle("选择时间").setItems(options1Items).setOffsets(50, 50, -50).setCyclic(new boolean[]{true, true, true}).setCancelable(true).build().show();
    }

    private static void onTimeSelected(Promise promise, String dateTime, View view) {
        if (PatchProxy.proxy(new Object[]{promise, dateTime, view}, null, changeQuickRedirect, true, 164007101, new Class[]{Promise.class, String.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Takes the part after the first space, so dateTime must contain a space or this index
        // throws; for example "day 9:30" gives "9:30".
        String time = dateTime.split(" ")[1];
        if (!StringUtils.isEmpty(time)) {
            // The time must contain a colon, since parts[1] is read without a length check.
            String[] parts = time.split(":");
            String hour = parts[0];
            String minute = parts[1];
            Logger2.debug("first " + hour);
            // 小时不足两位时补零
            if (Integer.parseInt(hour) < 10) {
                time = "0" + hour + ":" + minute;
            }
        } else {
            // An empty time part resolves JS with an empty result string.
            time = "";
        }
        Logger2.debug("选择时间 date " + time);
        WritableMap data = Arguments.createMap();
        // JS reads the chosen time from the "result" key.
        data.putString(KEY_RESULT, time);
        promise.resolve(data);
    }


    @ReactMethod
    public void updateSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164007087, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Logger2.debug("修改成功");
        // Subscribers registered for this tag receive an empty string; no order data travels with
        // it.
        EventBus.getDefault().post("", "MAINTEANCE_UPDATE_SUCCESS");
    }


    @ReactMethod
    public void updateOrderSuccessWithOrderId(String id) {
        if (PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 164007088, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The id argument is not forwarded; listeners on this tag get an empty string.
        EventBus.getDefault().post("", "maintenance_order_success");
    }

    @ReactMethod
    public void cancelBookSucceed(String id) {
        if (PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 164007096, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        Logger2.debug("cancelBookSucceed");
        // Unlike the two methods above, the order id itself is the posted event, so subscribers on
        // this tag receive which booking was cancelled.
        EventBus.getDefault().post(id, "cancel_maintence_order");
    }


    @ReactMethod
    public void goodsDetailNotifyCustomer(String json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 164007092, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Fields of the parsed bean feed both the optional customer-service card and the portal
        // request below.
        ProductDetailBean productDetailBean = JsonUtils.fromJson(json, ProductDetailBean.class);

        productDetailBean.getJumpUrl();

        boolean customerRag = FeatureConfig.isEnabled("customer_rag");
        Logger2.info("productDetailBean customerRag " + customerRag);

        // With the flag on, the card is built and stored in the static pendingProductDetail of
        // CustomerServiceManager before the portal opens; with it off, nothing is stored.
        if (customerRag) {
            CustomerServiceManager.pendingProductDetail = getProductDetail(productDetailBean);
        }

        // Only portalId and productId from the bean go into the portal request; the third item
        // field is an empty string.
        ServicePortalReq request = new ServicePortalReq(new ServicePortalReq.CrmServicePortalItem(productDetailBean.getPortalId(), productDetailBean.getProductId(), ""));

        // The portal opens from the activity React reports as current.
        BookingUtils.openServicePortalFrom(getCurrentActivity(), request);
    }

    @ReactMethod
    public void customerDialogSend(String json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 164007091, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Although the variable is named as a product bean, it is a RagDetailBean, so the
        // getProductDetail overload that reads the card type from the JSON is chosen.
        RagDetailBean productDetailBean = JsonUtils.fromJson(json, RagDetailBean.class);
        ProductDetail productDetail = getProductDetail(productDetailBean);
        Logger2.info("productDetail " + JsonUtils.toJson(productDetail));
        // The card is sent straight into the chat, whereas goodsDetailNotifyCustomer only stores
        // its card, and only when the flag is on.
        MessageService.sendProductMessage(productDetail);
    }

    private ProductDetail getProductDetail(RagDetailBean productDetailBean) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{productDetailBean}, this, changeQuickRedirect, false, 164007090, new Class[]{RagDetailBean.class}, ProductDetail.class);
        if (result.isSupported) {
            return (ProductDetail) result.result;
        }
        FeatureConfig.isEnabled("customer_rag");

        // The card type arrives as a string and is parsed, so a missing or non-numeric value
        // throws NumberFormatException here; show style is fixed at 0, setShow at 1, and every
        // order field is copied from the bean.
        ProductDetail productDetail = new ProductDetail.Builder()
                .setCardType(Integer.parseInt(productDetailBean.getCardType()))
                .setCardShowStyle(0)
                .setUrl(productDetailBean.getUrl())
                .setTitle(productDetailBean.getTitle())
                .setDesc(productDetailBean.getDesc())
                .setPrice(productDetailBean.getPrice())
                .setPicture(productDetailBean.getPicture())
                .setProductCount(productDetailBean.getProductCount())
                .setGoodsId(productDetailBean.getGoodsCId())
                .setOriginalPrice(productDetailBean.getOriginalPrice())
                .setOrderId(productDetailBean.getOrderId())
                .setOrderStatus(productDetailBean.getOrderStatus())
                .setOrderTime(productDetailBean.getOrderTime())
                .setShow(1)
                .setPayMoney(productDetailBean.getPayMoney())
                .setOrderCount(productDetailBean.getOrderCount())
                .build();
        return productDetail;
    }

    /**
     * 获取ProductDetail对象
     */
    private ProductDetail getProductDetail(ProductDetailBean productDetailBean) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{productDetailBean}, this, changeQuickRedirect, false, 164007089, new Class[]{ProductDetailBean.class}, ProductDetail.class);
        if (result.isSupported) {
            return (ProductDetail) result.result;
        }
        // Fields are remapped: jumpUrl becomes the card url, the bean's url becomes the picture,
        // productId the goods id and salesPrice the original price; card type is 0, show style 1,
        // and all order fields are set to empty strings, since this bean supplies no order data.
        ProductDetail productDetail = new ProductDetail.Builder()
                .setCardType(0)
                .setCardShowStyle(1)
                .setUrl(productDetailBean.getJumpUrl())
                .setTitle(productDetailBean.getProductName())
                .setDesc(productDetailBean.getProductDesc())
                .setPrice(productDetailBean.getPrice())
                .setPicture(productDetailBean.getUrl())
                .setGoodsId(productDetailBean.getProductId())
                .setOriginalPrice(productDetailBean.getSalesPrice())
                .setProductCount(productDetailBean.getProductCount())
                .setOrderId("")
                .setOrderStatus("")
                .setOrderTime("")
                .setShow(1)
                .setPayMoney("")
                .setOrderCount("")
                .build();

        return productDetail;
    }

    /**
     * 根据经纬度信息来获取具体的位置信息
     */
    @ReactMethod
    public void getLocationInfoByLatLng(String lan, String lon, Promise promise) {
        if (PatchProxy.proxy(new Object[]{lan, lon, promise}, this, changeQuickRedirect, false, 164007093, new Class[]{String.class, String.class, Promise.class}, Void.TYPE).isSupported) {
            return;
        }
        // Each lookup's listener hands its own promise to the reverse geocode callback.
        this.promise = promise;

        // 经纬度转具体的位置信息
        try {
            // 初始化 geoCoder
            geoCoder = new GeocodeSearch(getCurrentActivity());
            // The module itself also implements this listener interface, but a per-call anonymous
            // listener is registered instead; forward geocode results are simply handed to
            // onGeocodeSearched, which only logs them.
            geoCoder.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
                    LXMaintenanceModule.this.promise = promise;
                    LXMaintenanceModule.this.onRegeocodeSearched(regeocodeResult, rCode);
                }

                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
                    LXMaintenanceModule.this.onGeocodeSearched(geocodeResult, rCode);
                }
            });
            if (geoCoder == null) {
                return;
            }
            // The first argument is used as latitude and the second as longitude; a non-numeric
            // string throws NumberFormatException, which the AMapException catch below does not
            // handle.
            LatLonPoint point = new LatLonPoint(Double.parseDouble(lan), Double.parseDouble(lon));

            // 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
            RegeocodeQuery regeocodeQuery = new RegeocodeQuery(point, 500F,
                    GeocodeSearch.AMAP);
            // Asks for the extended result; onRegeocodeSearched reads the POI list from the
            // returned address.
            regeocodeQuery.setExtensions("all");
            // 发送经纬度
            geoCoder.getFromLocationAsyn(regeocodeQuery);
        } catch (AMapException e) {
            e.printStackTrace();
            // On an AMapException, JS still gets an answer, a map with an empty result, so its
            // promise settles.
            if (promise != null) {
                WritableMap data = Arguments.createMap();
                data.putString(KEY_RESULT, "");
                promise.resolve(data);
            }
        }
    }


    /**
     * @param p0 地理编码结果
     */
    @Override
    public void onGeocodeSearched(GeocodeResult p0, int rCode) {
        if (PatchProxy.proxy(new Object[]{p0, new Integer(rCode)}, this, changeQuickRedirect, false, 164007095, new Class[]{GeocodeResult.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        //地址转经纬度返回的结果
        Logger2.debugWithTag("逆地理编码", JsonUtils.toJson(p0));
    }

    /**
     * 逆地理编码
     *
     * @param regeocodeResult 逆地理编码结果
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        if (PatchProxy.proxy(new Object[]{regeocodeResult, new Integer(rCode)}, this, changeQuickRedirect, false, 164007094, new Class[]{RegeocodeResult.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Logger2.debug("反解析经纬度" + regeocodeResult);
        // Only a non-null result with rCode 1000 counts as success; any other code, or a null
        // result, takes the else branch.
        if (regeocodeResult != null && rCode == 1000) {
            // 得到了所在区域的地址的相关信息
            RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
            // 经度纬度信息
            RegeocodeQuery regeocodeQuery = regeocodeResult.getRegeocodeQuery();
            LXPoiInfo mNowLocationInfo = new LXPoiInfo();
            mNowLocationInfo.setName(regeocodeAddress.getBuilding());
            mNowLocationInfo.setAddress(regeocodeAddress.getFormatAddress());
            mNowLocationInfo.setCity(regeocodeAddress.getCity());
            if (!CollectionUtils.isListEmpty(regeocodeAddress.getPois())) {
                mNowLocationInfo.setUid(regeocodeAddress.getPois().get(0).getPoiId());
            }


            // 经纬度
            LatLonPoint point = regeocodeQuery.getPoint();
            LXLatLng mLatlng = new LXLatLng(point.getLatitude(), point.getLongitude());
            mNowLocationInfo.setLocation(mLatlng);


            // The stored field is resolved rather than a promise passed in, which is why the
            // per-call listener refreshes the field first.
            if (promise != null) {
                // 将位置信息放置进入 JS 能够解析正确的格式的对象中
                WritableMap data = Arguments.createMap();
                data.putString(/**写着 result 是有意义的*/KEY_RESULT, regeocodeAddress.getFormatAddress());
                // cityCode carries the area code of the address, not a city name.
                data.putString("cityCode", regeocodeAddress.getAdCode());
                // When POIs exist, the first one wins: result is overwritten with its title, and
                // poiId and address are added. Example: formatted address "X Road 1" with a first
                // POI titled "Station" resolves {result: "Station", cityCode, poiId, address};
                // with no POIs it resolves {result: "X Road 1", cityCode}.
                if (!CollectionUtils.isListEmpty(regeocodeAddress.getPois())) {
                    data.putString(/**写着 result 是有意义的*/KEY_RESULT, regeocodeAddress.getPois().get(0).getTitle());
                    data.putString("poiId", regeocodeAddress.getPois().get(0).getPoiId());
                    data.putString("address",regeocodeAddress.getPois().get(0).getSnippet());
                }

                promise.resolve(data);
            }
        } else {
            // A toast tells the user nothing was found, and JS then still receives an empty result
            // so its promise settles.
            ToastUtils.show(getReactApplicationContext().getString(R.string.no_search_results_found));
            if (promise != null) {
                // 将位置信息放置进入 JS 能够解析正确的格式的对象中
                WritableMap data = Arguments.createMap();
                data.putString(/**写着 result 是有意义的*/KEY_RESULT, "");
                // 当前位置未知
                promise.resolve(data);
            }
        }
    }


    private void showServicePopDialog(String data, Promise promise, Integer integer) throws Exception {
        if (PatchProxy.proxy(new Object[]{data, promise, integer}, this, changeQuickRedirect, false, 164007097, new Class[]{String.class, Promise.class, Integer.class}, Void.TYPE).isSupported) {
            return;
        }


        Activity activity = getCurrentActivity();
        // The JSON string from JS is given to the dialog unchanged.
        ServicePopDialog servicePopDialog = new ServicePopDialog(activity, data);
        // Close only dismisses the dialog; the promise is resolved only from the confirm listener.
        servicePopDialog.setCloseListener(view -> onServicePopClose(servicePopDialog, view));
        servicePopDialog.setConfirmListener(view -> onServicePopConfirm(promise, servicePopDialog, view));
        servicePopDialog.showPop();

    }

    private static void onServicePopConfirm(Promise promise, ServicePopDialog servicePopDialog, View view) {
        // Click tracking runs before the guard, so the click is recorded even when the guard
        // returns early.
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{promise, servicePopDialog, view}, null, changeQuickRedirect, true, 164007098, new Class[]{Promise.class, ServicePopDialog.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Confirming stores agreement to the car service terms in the settings model before JS is
        // told.
        ModelManager.getInstance().getSettingsModel().setCarServiceAgreementAgreed(true);
        WritableMap data = Arguments.createMap();
        // On confirm, JS receives "1" under the result key.
        data.putString(KEY_RESULT, "1");
        promise.resolve(data);
        // The dialog is dismissed only after the promise has been resolved.
        servicePopDialog.dismissPop();
    }

    private static void onServicePopClose(ServicePopDialog servicePopDialog, View view) {
        // As in onServicePopConfirm, tracking runs before the guard, so the click is recorded even
        // when the guard returns early.
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{servicePopDialog, view}, null, changeQuickRedirect, true, 164007099, new Class[]{ServicePopDialog.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        servicePopDialog.dismissPop();
    }
}
