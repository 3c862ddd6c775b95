/*
 * Provides the shared native side that React Native bridge modules extend: HTTP requests settled
 * through promises, tracking, share and confirmation dialogs, favour-state sync and routing of
 * URLs to native screens. request checks connectivity and arguments, lazily builds an
 * RnNetworkHelper, prefixes relative paths with the API host and dispatches by verb to a helper
 * call whose listener from getRnNetworkListener resolves or rejects the promise. Dialog methods
 * read fields from the incoming ReadableMap, build a fragment or dialog on the current activity
 * and report results through callbacks. routeToNative filters URLs by login state and fixed
 * patterns, then hands the rest to the UI thread for service-portal or H5 navigation.
 */
package com.velveria.oc.m01.rn.base;

import app.booking.BookingUtils;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.jalsania.base.utils.AccountUtils;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.base.utils.StringUtils;
import com.jalsania.community.entity.responsebody.ProductDetailRes;
import com.jalsania.data.bean.EventFavorBean;
import com.jalsania.data.bean.EventStateType;
import com.jalsania.data.bean.EventSyncStateBean;
import com.jalsania.user.entity.requestbody.ServicePortalReq;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.AppConfig;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.common.config.ApiConfig;
import com.velveria.oc.m01.helper.CallHelper;
import com.velveria.oc.m01.helper.RnNetworkHelper;
import com.velveria.oc.m01.model.ModelManager;
import com.velveria.oc.m01.rn.view.RNSaveDraftDialog;
import com.velveria.oc.m01.view.H5Navigator;
import com.velveria.oc.m01.view.gui.mall.order.orderlist.PriceFormatter;
import com.velveria.oc.m01.view.widget.AmDialog;
import com.velveria.oc.m01.view.widget.OperationDialogFragment;
import com.velveria.oc.m01.view.widget.RNOperationDialogFragment;
import com.velveria.oc.m01.web.WebLauncher;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.prilania.android.tracker.Tracker;
import com.prilania.android.util.java.JsonUtils;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;

import androidx.annotation.NonNull;

import converter.MapConverter;
import logging.Logger2;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.e0_2;
import okhttp3.s_2;
import okhttp3.t_2;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public abstract class BaseNativeModule extends ReactContextBaseJavaModule {

    /**
     * Used for typed reads from ReadableMaps in shareWithInfo and for opening system settings in
     * routeToNative.
     */
    private final NativeModuleHelper mBaseNativeModuleHelper;

    /**
     * Created lazily by the first request call, so it stays null until then; cancelRequest checks
     * for that before cancelling.
     */
    private RnNetworkHelper mRnNetworkHelper;

    /**
     * Holds the ReactApplicationContext given to the constructor; goShare and shareWithInfo return
     * early when it is null.
     */
    public Context mContext;

    public BaseNativeModule(@NonNull ReactApplicationContext reactContext) {
        super(reactContext);
        mContext = reactContext;
        mBaseNativeModuleHelper = new NativeModuleHelper();
    }

    /**
     * 发起网络请求(NativeModule)
     *
     * @param path             路径
     * @param method           请求方法
     * @param param            请求参数
     * @param requestUUID      requestUUID
     * @param customHeader     自定义请求头参数
     * @param promise          请求回调
     */
    public void request(String path, String method, ReadableMap param, String requestUUID,
                        ReadableMap customHeader, boolean showLoading, boolean needErrorMessage,
                        Promise promise) {
        // Connectivity is checked before argument validation, so an offline device always gets the
        // network-error text even when path or method is missing.
        if (!NetworkUtils2.isNetworkAvailable(M01Application.getAppContext())) {
            promise.reject(M01Application.getAppContext().getString(R.string.net_error_tip));
            return;
        }
        if (path == null || method == null) {
            promise.reject("path or method is null");
            return;
        }
        // The helper is built once and reused, so every later request and cancelRequest share the
        // same client and the same UUID registry.
        if (mRnNetworkHelper == null) {
            mRnNetworkHelper = new RnNetworkHelper(ModelManager.getInstance().getRepository().getCommonClient());
        }
        // Only absolute http or https URLs are used as given; anything else is treated as a
        // relative path, e.g. "/user/info" becomes API_HOST + "/user/info".
        if (!path.startsWith("http://") && !path.startsWith("https://")) {
            // 做域名的拼接
            path = ApiConfig.API_HOST + path;
        }
        // Lower-casing lets callers pass "GET", "Post" and so on; the switch only matches the four
        // lower-case verbs.
        String reqMethod = method.toLowerCase();
        s_2 headers = HeaderParser.parse(customHeader);
        switch (reqMethod) {
            case "get":
                // GET sends the parameters built by buildParams from the path and map, not a JSON
                // body, unlike the post, put and delete helpers.
                mRnNetworkHelper.getRequest(path
                        , NativeModuleHelper.buildParams(path, param)
                        , headers
                        , requestUUID
                        , getRnNetworkListener(promise));
                break;
            case "post":
                post(path, param, headers, requestUUID, promise);
                break;
            case "put":
                put(path, param, headers, requestUUID, promise);
                break;
            case "delete":
                delete(path, param, headers, requestUUID, promise);
                break;
        }
    }

    /**
     * 埋点统计
     */
    public void statistics(ReadableMap objectMap, Callback successCallback) {
        // Returns without invoking successCallback, so a null map leaves the JS side without a
        // reply.
        if (objectMap == null) {
            return;
        }
        try {
            // A page view wins over an event: when both pageName and eventName are present only
            // trackPage runs. If neither key is present nothing is tracked but the callback still
            // receives true.
            if (objectMap.hasKey("pageName")) {
                String pageName = objectMap.getString("pageName");
                ReadableMap pageInfoMap = objectMap.hasKey("pageInfo") ? objectMap.getMap("pageInfo") : null;
                Tracker.getInstance().trackPage(pageName, pageInfoMap != null ? pageInfoMap.toHashMap() : null);
            } else if (objectMap.hasKey("eventName")) {
                String eventName = objectMap.getString("eventName");
                ReadableMap eventInfoMap = objectMap.hasKey("eventInfo") ? objectMap.getMap("eventInfo") : null;
                Tracker.getInstance().trackEvent(eventName, eventInfoMap != null ? eventInfoMap.toHashMap() : null);
            }
            successCallback.invoke(true);
        } catch (Exception e) {
            e.printStackTrace();
            successCallback.invoke(false);
        }
    }

    /**
     * 去分享
     */
    public void goShare(ReadableMap objectMap, Callback successCallback) {
        if (mContext == null) {
            return;
        }
        // All four parameters and isEdit are read without hasKey checks, so each key is expected
        // to be present in the map.
        String parameter1 = objectMap.getString("parameter1");
        String parameter2 = objectMap.getString("parameter2");
        String parameter3 = objectMap.getString("parameter3");
        String parameter4 = objectMap.getString("parameter4");
        boolean isEdit = objectMap.getBoolean("isEdit");
        OperationDialogFragment fragment = new OperationDialogFragment();
        OperationDialogFragment.Params params = new OperationDialogFragment.Params();
        params.title = parameter1;
        params.description = parameter2;
        params.surfacePlot = parameter3;
        // The share URL is relative to the web host, e.g. parameter4 "a/b.html" yields WEB_HOST +
        // "a/b.html".
        params.url = ApiConfig.WEB_HOST + parameter4;
        params.type = 107;
        params.edit = isEdit;
        fragment.setParams(params);
        fragment.setOperation(OperationDialogFragment.Operation.SHAREANDOPERATION,
                isShared -> handleGoShare(isShared));
        // The dialog is only shown when an activity is attached; the cast assumes that activity is
        // a FragmentActivity.
        if (getCurrentActivity() != null) {
            fragment.showDialog(((FragmentActivity) getCurrentActivity()).getSupportFragmentManager(), "goShare");
        }
    }

    /**
     * 去分享-分享弹窗
     */
    public void shareWithInfo(ReadableMap objectMap) {
        if (objectMap == null) {
            return;
        }
        if (mContext == null) {
            return;
        }
        RNOperationDialogFragment.Params params = new RNOperationDialogFragment.Params();
        final String title = mBaseNativeModuleHelper.getString(objectMap, "title");
        final int id = mBaseNativeModuleHelper.getInt(objectMap, "id");
        final int type = mBaseNativeModuleHelper.getInt(objectMap, "type");
        // description falls back to an empty string when the key is absent, while the other fields
        // are read through the helper as they are.
        final String description = objectMap.hasKey("description") ? mBaseNativeModuleHelper.getString(objectMap, "description") : "";
        final String accountId = mBaseNativeModuleHelper.getString(objectMap, "accountId");
        final String surfacePlot = mBaseNativeModuleHelper.getString(objectMap, "surfacePlot");
        String url = mBaseNativeModuleHelper.getString(objectMap, "router");
        // Type 13 always gets a URL built from the id and ignores any router value, e.g. id 42
        // gives WEB_HOST + "koubei/m/detail/42".
        if (type == 13) {
            //口碑分享需要单独处理
            url = ApiConfig.WEB_HOST + "koubei/m/detail/" + id;
            params.type = 13;
        } else {
            params.type = type;
            // Other types keep the supplied router URL and only build one when it is empty, e.g.
            // id 42 gives WEB_HOST + PRODUCT_PATH + "42.html".
            if (StringUtils.isEmpty(url)) {
                //有些没有传，则自己拼接
                url = ApiConfig.WEB_HOST + AppConfig.PRODUCT_PATH + id + ".html";
            }
        }
        String miniPath = mBaseNativeModuleHelper.getString(objectMap, "miniPath");
        //精编
        boolean isEditorial = objectMap.getBoolean("isEditorial");
        //收藏
        boolean isCollect = objectMap.getBoolean("isCollect");
        //关注
        boolean isAttention = objectMap.getBoolean("isAttention");
        final RNOperationDialogFragment fragment = new RNOperationDialogFragment();
        params.title = title;
        params.description = description;
        params.surfacePlot = surfacePlot;
        params.url = url;
        params.accountId = accountId;
        // status defaults to 0 when absent.
        params.status = objectMap.hasKey("status") ? objectMap.getInt("status") : 0;
        params.showShare = true;
        params.editorial = isEditorial;
        params.miniPath = miniPath;
        params.attention = isAttention;
        params.collect = isCollect;
        // The dialog always offers sharing, with favour and comment actions turned off.
        params.showFavour = false;
        params.showComment = false;
        params.id = id + "";
        // When iwomVo is present and carries a vin, that value is handed to the fragment on its
        // own; the whole iwomVo object is passed again as JSON further down.
        if (objectMap.hasKey("iwomVo") && objectMap.getMap("iwomVo") != null) {
            // 取出iwomVo中的车架号
            if (objectMap.getMap("iwomVo").hasKey("vin")) {
                String vin = objectMap.getMap("iwomVo").getString("vin");
                fragment.setVin(vin);
            }
        }
        fragment.setParams(params);
        // Only type 2 passes the raw map to the fragment as route information.
        if (type == 2) {
            fragment.setRouteInfo(objectMap);
        }
        // The entire incoming map is round-tripped through JSON into a ProductDetailRes, so any
        // keys matching that class's fields populate the product detail the dialog receives.
        ProductDetailRes bean = JsonUtils.fromJson(MapConverter.toJsonString(objectMap), ProductDetailRes.class);
        fragment.setProductDetail(bean);
        fragment.setReactContext(getReactApplicationContext());
        if (objectMap.hasKey("iwomVo") && objectMap.getMap("iwomVo") != null) {
            HashMap<String, Object> iwomVoMap = objectMap.getMap("iwomVo").toHashMap();
            fragment.setIwomJson(new JSONObject(iwomVoMap).toString());
        }
        fragment.setOperation(RNOperationDialogFragment.Operation.SHAREANDOPERATION,
                isShared -> handleShareWithInfo(isShared));
        if (getCurrentActivity() != null) {
            fragment.showDialog(((FragmentActivity) getCurrentActivity()).getSupportFragmentManager(), "shareWithInfo");
        }
    }

    /**
     * 同步点赞的状态
     */
    public void articleFavourSync(ReadableMap objectMap) {
        if (objectMap == null) {
            return;
        }
        // Both keys must be present; a missing key or an empty productId means no event is posted.
        if (objectMap.hasKey("productId") && objectMap.hasKey("favourType")) {
            String productId = objectMap.getString("productId");
            double favourType = objectMap.getDouble("favourType");
            if (TextUtils.isEmpty(productId)) {
                return;
            }
            EventFavorBean eventFavorBean = new EventFavorBean();
            // Only a favourType of exactly 1.0 marks the item as favoured; 0, 2 or any other
            // number counts as unfavoured.
            eventFavorBean.setFavour(favourType == 1.0 ? true : false);
            eventFavorBean.setProductId(productId);
            EventSyncStateBean syncStateBean = new EventSyncStateBean();
            syncStateBean.setFavorBean(eventFavorBean);
            syncStateBean.setEventType(EventStateType.Favor);
            // Subscribers registered under the "event_sync_state" tag receive the favour change as
            // an EventSyncStateBean of type Favor.
            EventBus.getDefault().post(syncStateBean, "event_sync_state");
        }
    }

    /**
     * @Description: 消息确认框
     */
    public void messageConfirm(ReadableMap obj, final Callback successCallback) {
        // The three strings are read before the activity check and without hasKey, so all three
        // keys are expected in the map.
        String message = obj.getString("message");
        String confirmText = obj.getString("confirmText");
        String cancelText = obj.getString("cancelText");

        if (getCurrentActivity() == null) {
            return;
        }

        final RNSaveDraftDialog rnSaveDraftDialog = new RNSaveDraftDialog((Context) getCurrentActivity(), new MessageConfirmListener(this, successCallback), false);

        // The dialog is shown first and then customised; the message, texts and button visibility
        // are applied to the dialog already on screen.
        rnSaveDraftDialog.show();

        if (! TextUtils.isEmpty(message)) {
            rnSaveDraftDialog.setMessage(message);
        }

        // An empty confirmText hides the confirm button completely, and the same rule applies to
        // the cancel button below.
        if (! TextUtils.isEmpty(confirmText)) {
            rnSaveDraftDialog.setConfirmText(confirmText);
            rnSaveDraftDialog.setConfirmVisibility(View.VISIBLE);
        } else {
            rnSaveDraftDialog.setConfirmVisibility(View.GONE);
        }

        if (! TextUtils.isEmpty(cancelText)) {
            rnSaveDraftDialog.setCancelText(cancelText);
            rnSaveDraftDialog.setCancelVisibility(View.VISIBLE);
        } else {
            rnSaveDraftDialog.setCancelVisibility(View.GONE);
        }

    }

    /**
     * @Description: 取消请求
     * @param requestUUID
     */
    public void cancelRequest(String requestUUID) {
        // Does nothing when no request has ever been made, because the helper does not exist yet.
        if (mRnNetworkHelper != null) {
            mRnNetworkHelper.cancel(requestUUID);
        }
    }

    /**
     * @Description: 跳转到native页面
     * @param url:
     */
    public void routeToNative(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // 验证登录有效性
        if (!AccountUtils.isLoggedIn()) {
            return;
        }

        // The settings and road-rescue links must match exactly, while the fault-repair check
        // below uses contains, so extra query text is allowed only there.
        if (url.equals("https://www.vendor.example/app/systemSetting.html")) {
            mBaseNativeModuleHelper.openSystemSetting(getCurrentActivity());
            return;
        }
        if (url.equals("https://www.vendor.example/callphone/road_rescue.html")) {
            CallHelper.callRoadRescue();
            return;
        }
        if (url.contains("https://www.vendor.example/callphone/fault_repair.html")) {
            CallHelper.callFaultRepair();
            return;
        }
        // For webview links the result of parsedUrl.S(0) is opened in the web launcher; if parsing
        // returns null, the URL falls through to the remaining checks.
        if (url.contains("/app/webview")) {
            t_2 parsedUrl = t_2.J(url);
            if (parsedUrl != null) {
                String afterPath = parsedUrl.S(0);
                WebLauncher.getInstance().url(afterPath).open();
                return;
            }
        }
        if (url.contains("/base/webactivity")) {
            // 客户端原生H5页面
            WebLauncher.getInstance().url(AppConfig.BASE_WEB_ACTIVITY).withType("2").open();
            return;
        }
        // The checks above run on the calling thread; only the remaining routing is posted to the
        // UI thread, and it is dropped with a log entry when no activity is attached.
        Activity currentActivity = getCurrentActivity();
        if (currentActivity == null) {
            Logger2.error("currentActivity is null. routeToNative url:%s", url);
            return;
        }
        currentActivity.runOnUiThread(() -> handleRouteToNative(url));
    }

    private void handleRouteToNative(String url) {
        // 客服技能组链接
        if (url.contains("https://www.vendor.example/user/skillCustomService/crmSkillName/")) {
            // Splitting on the skill prefix leaves the text after it at index 1, which is then
            // split on "-". For example "sales-a-b" gives skillName "sales" and thirdPart "b",
            // "sales-a" gives thirdPart "a", and "sales" alone gives an empty thirdPart.
            String[] parts = url.split("https://www.vendor.example/user/skillCustomService/crmSkillName/");
            if (parts != null && parts.length != 0) {
                String[] skillParts = parts[1].split("-");
                if (skillParts != null && skillParts.length != 0) {
                    String skillName = skillParts[0];
                    String secondPart = skillParts.length > 1 ? skillParts[1] : "";
                    String thirdPart = skillParts.length > 2 ? skillParts[2] : secondPart;
                    ServicePortalReq req = new ServicePortalReq(new ServicePortalReq.CrmServicePortalItem(skillName, thirdPart, ""));
                    BookingUtils.openServicePortalFrom(getCurrentActivity(), req);
                    return;
                }
                BookingUtils.openServicePortalFrom(getCurrentActivity(), null);
                return;
            }
            BookingUtils.openServicePortalFrom(getCurrentActivity(), null);
            return;
        }
        // Any URL that is not a skill-service link goes to H5Navigator on the current activity.
        new H5Navigator(getCurrentActivity()).navigate(url);
    }

    /**
     * Static nested class that holds the module and callback explicitly, so the dialog listener
     * keeps no implicit reference to an enclosing instance.
     */
    private static class MessageConfirmListener implements RNSaveDraftDialog.SiDialogListener {

        private BaseNativeModule mNativeModule;
        private Callback mSuccessCallback;

        MessageConfirmListener(BaseNativeModule nativeModule, Callback callback) {
            mNativeModule = nativeModule;
            mSuccessCallback = callback;
        }

        @Override
        public void onCancel() {
            // Cancelling the confirm dialog finishes the whole current activity, not just the
            // dialog.
            FragmentActivity fragmentActivity = (FragmentActivity) mNativeModule.getCurrentActivity();
            if(fragmentActivity != null) {
                fragmentActivity.finish();
            }
        }

        @Override
        public void onConfirm() {

        }

    }

    /**
     * 发起POST请求，公共方法
     */
    private void post(String path
            , ReadableMap param
            , s_2 customHeader
            , String requestUUID
            , Promise promise) {
        String param2 = null;
        if (param != null) {
            //有些接口出现了:[]
            if (param.hasKey("array") && param.getArray("array") != null) {
                param2 = JsonUtils.toJson(param.getArray("array").toArrayList());
            } else {
                param2 = JsonUtils.toJson(NativeModuleHelper.buildParams(path, param));
            }
        }
        // A null parameter map produces an empty body string rather than null.
        if (param2 == null) {
            param2 = "";
        }

        mRnNetworkHelper.postRequest(path, param2, customHeader, requestUUID, getRnNetworkListener(promise));
    }

    /**
     * 发起PUT请求，公共方法
     */
    private void put(String path
            , ReadableMap param
            , s_2 customHeader
            , String requestUUID
            , Promise promise) {
        String param2 = null;
        if (param != null) {
            // PUT has no "array" special case: the parameters are always serialised as a JSON
            // object built by buildParams.
            param2 = JsonUtils.toJson(NativeModuleHelper.buildParams(path, param));
        }
        if (param2 == null) {
            param2 = "";
        }

        mRnNetworkHelper.putRequest(path, param2, customHeader, requestUUID, getRnNetworkListener(promise));
    }

    private void delete(String path
            , ReadableMap param
            , s_2 customHeader
            , String requestUUID
            , Promise promise) {
        String param2 = null;
        if (param != null) {
            // DELETE sends its parameters as a JSON body string, built the same way as PUT.
            param2 = JsonUtils.toJson(NativeModuleHelper.buildParams(path, param));
        }
        if (param2 == null) {
            param2 = "";
        }

        mRnNetworkHelper.deleteRequest(path, param2, customHeader, requestUUID, getRnNetworkListener(promise));
    }

    /**
     * 公共的网络请求回调
     *
     * @param promise
     * @return
     */
    public RnNetworkHelper.NetworkListener getRnNetworkListener(Promise promise) {
        // The listener captures the promise, so each request settles exactly the promise it was
        // created for.
        return new RnNetworkHelper.NetworkListener() {

            @Override
            public void onSuccess(e0_2 responseData) {
                try {
                    if (promise == null) {
                        return;
                    }
                    // If J() returns null or reading the body throws IOException, control falls
                    // through to the generic get-data-error rejection below.
                    if (responseData.J() != null) {
                        // The raw body string is resolved unparsed, so JS parses the JSON itself.
                        promise.resolve(responseData.J().string());
                        return;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    Logger2.error("BaseNativeModule getRnNetworkListener onSucceeded error" + e.getMessage());
                }
                promise.reject(M01Application.getAppContext().getString(R.string.get_data_error));
            }

            @Override
            public void onFailure(String errorMsg) {
                if (promise == null) {
                    return;
                }
                // Failures reject with the helper's error text unchanged.
                promise.reject(errorMsg);
            }
        };
    }

    private static void handleShareWithInfo(boolean shareWithInfo) {
        // 分享结果无需处理
    }

    private static void handleGoShare(boolean goShare) {
        // 分享结果无需处理
    }

    /**
     * 确认按钮点击
     */
    private static void handleDialogConfirm(AmDialog dialog, Callback successCallback, View v) {
        // The click is reported to auto-tracking before the dialog closes and JS is notified.
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        dialog.dismiss();
        WritableMap params = Arguments.createMap();
        // confirmValue 1 means confirmed; the cancel handler below sends 0.
        params.putInt("confirmValue", 1);
        successCallback.invoke(params);
    }

    /**
     * 取消按钮点击
     */
    private static void handleDialogCancel(AmDialog dialog, Callback successCallback, View v) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        dialog.dismiss();
        WritableMap params = Arguments.createMap();
        params.putInt("confirmValue", 0);
        successCallback.invoke(params);
    }

    /**
     * 确认弹框
     *
     * @param obj
     * @param confirmCallBack
     */
    public void dialogConfirm(ReadableMap obj, Callback confirmCallBack) {
        String message = obj.getString("message");
        String title = obj.getString("title");
        String confirm = obj.getString("confirmText");
        String cancel = obj.getString("cancelText");
        if (getCurrentActivity() == null) {
            return;
        }
        // The dp_278 dimension is passed to setContentLayout as its padding argument.
        int padding = getCurrentActivity().getResources().getDimensionPixelOffset(R.dimen.dp_278);
        AmDialog dialog = new AmDialog(getCurrentActivity(), R.style.OrderDialog);
        dialog.setContentLayout(getCurrentActivity(), R.layout.layout_common_confirm_and_cancel_dialog, padding);
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        TextView tvContent = dialog.findViewById(R.id.tv_content);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
        tvTitle.setText(title);
        tvConfirm.setText(confirm);
        tvCancel.setText(cancel);
        tvContent.setText(message);
        // Title and cancel views are hidden when their text is empty, while the confirm button is
        // always visible.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tvCancel.setVisibility(TextUtils.isEmpty(cancel) ? View.GONE : View.VISIBLE);
        // Both buttons dismiss the dialog and then call the same JS callback, told apart only by
        // confirmValue.
        tvCancel.setOnClickListener(v -> handleDialogCancel(dialog, confirmCallBack, v));
        tvConfirm.setOnClickListener(v -> handleDialogConfirm(dialog, confirmCallBack, v));
        dialog.show();
    }

    /**
     * Uses "/" as the separator, taking the segment between the last slash and the last dot.
     */
    public static String[] getRouterParams(String url) {
        return getRouterParams(url, "/");
    }

    /**
     * 返回路由参数数组
     *
     * @param url
     * @param split
     * @return
     */
    public static String[] getRouterParams(String url, String split) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(split)) {
            return null;
        }
        // The parameters are the text between the last separator and the last dot, split on "-",
        // e.g. "x/detail/12-34.html" yields ["12","34"]. A URL with no separator or no dot returns
        // null.
        int last = url.lastIndexOf(split);
        if (last != -1 && url.lastIndexOf(".") != -1) {
            String params = url.substring(last + split.length(), url.lastIndexOf("."));
            String[] securityRoute = params.split("-");
            return securityRoute;
        }
        return null;
    }

}
