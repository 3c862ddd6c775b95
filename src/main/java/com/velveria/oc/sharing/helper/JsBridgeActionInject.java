/*
 * Bridges an H5 page shown in an LXWebView with native features in two directions.
 * registerJsBridge registers named handlers (viewRoute, logout, openMap, getLocation,
 * universalShare, popweb, shareVideo, getNativeInfo) that the page calls with a string payload
 * and, for some, a CallBackFunction used to reply. The other public methods run javascript:
 * snippets in the page, such as appToWebSetDate, getPoimapCb, nativeOnScroll, appToWebOption or
 * the share-click hooks. For getAppShareData and serviceType they read the page's return value and
 * then open a share dialog or the service portal. Successful shares end by calling the page's
 * nativeCallShareFinish with the chosen channel. Most methods and handlers first ask
 * PatchProxy.proxy with changeQuickRedirect and return at once when it reports isSupported;
 * registerSelectDate sits outside registerJsBridge and must be called on its own.
 */
package com.velveria.oc.sharing.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Keep;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.base.utils.ClickUtils;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.data.bean.LocationInfo;
import com.jalsania.user.entity.requestbody.ServicePortalReq;
import com.velveria.mall.entity.responsebody.VehiclesBaseBean;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.H5UrlPaths;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.app.ReactActivityHelper;
import com.velveria.oc.video.businessutils.FeatureSwitch;
import com.velveria.oc.video.businessutils.PushIntentFactory;
import com.velveria.oc.m01.common.location.GaoDeLocationHelper;
import com.velveria.oc.m01.common.permissions.M01PermissionHelper;
import com.velveria.oc.m01.common.router.service.UserService;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.model.bean.MapBean;
import com.velveria.oc.m01.model.bean.ShareInviteBean;
import com.velveria.oc.m01.model.bean.ViewRouterBean;
import com.velveria.oc.m01.model.bean.ViewRouterQuestionBean;
import com.velveria.oc.m01.view.MiniAppRouter;
import com.velveria.oc.m01.view.widget.WebImagePopup;
import com.velveria.oc.m01.view.widget.web.M01WebView;
import com.velveria.oc.m01.web.WebActivityBuilder;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.prilania.android.share.bean.LXShareItem;
import com.prilania.android.share.bean.ShareResult;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.fed.sdk.track.LiTrack;
import com.prilania.android.util.android.LXActivityStackManage;
import com.prilania.android.util.java.JsonUtils2;
import com.prilania.android.view.webview.IWebHandlerDelegate;
import com.prilania.android.view.webview.LXWebView;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import app.booking.BookingUtils;
import kotlin.Unit;
import logging3.AppLogger;
import com.prilania.android.share.page.ShareDialogImpl;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * H5 与 RN 通信, H5 交互事件处理类:
 * 注意1: viewRouter 统一处理 H5 或者 RN 路由跳转, 其它非定制分享类都单独提 JS 方法供 H5 调用
 * 注意2: 此类用于集中管理所有 js 交互事件
 */

@Keep
@Deprecated
public class JsBridgeActionInject implements IWebHandlerDelegate {
    /**
     * Log tag passed to every AppLogger call that takes a tag string.
     */
    public static final String TAG = "JsBridgeActionInject";
    /**
     * Static, so it is shared by all instances and passed into each PatchProxy.proxy call in this
     * class. The anonymous callback classes below declare their own field of the same name, which
     * shadows this one inside them.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Prefix only: all four share flows append ('channel') to it, so a success on channel X runs
     * javascript:nativeCallShareFinish('X').
     */
    private String script = "javascript:nativeCallShareFinish";
    /**
     * JSON key read from the getLocation payload. The value is handed to checkLocation as its last
     * argument.
     */
    private String keyCompliance = "compliance"; //Boolean
    /**
     * Null until the date picker first opens, then set to 1 January 1985 (Calendar months start at
     * 0). Each confirmed pick overwrites it, so the next opening starts on the last chosen date
     * for as long as this instance lives.
     */
    private Calendar mSelectedDate;

    /**
     * Registers getLocation. A call parses the compliance flag, asks for location permission,
     * takes one location fix, saves latitude and longitude into app preferences, and replies with
     * the coordinates as JSON.
     */
    private void registerLocation(LXWebView mWebView) {
        if (PatchProxy.proxy(new Object[]{mWebView}, this, changeQuickRedirect, false, 5006126, new Class[]{LXWebView.class}, Void.TYPE).isSupported) {
            return;
        }
        // Captured once at registration time; every later callback uses it to check whether the
        // hosting Activity is finishing.
        Context context = mWebView.getContext();
        // One permission helper is created per registration and reused by every getLocation call
        // from this web view.
        final M01PermissionHelper permissionHelper = new M01PermissionHelper(context);
        mWebView.registerHandler("getLocation", (s, callback) -> {
            if (PatchProxy.proxy(new Object[]{permissionHelper, context, s, callback}, this, changeQuickRedirect, false, 5006161, new Class[]{M01PermissionHelper.class, Context.class, String.class, CallBackFunction.class}, Void.TYPE).isSupported) {
                return;
            }
            AppLogger.info(TAG, "getLocation:" + s);
            // With no callback, neither the permission check nor the location request runs,
            // because nothing could receive the result.
            if (callback != null) {

                boolean compliance = false;
                // An empty or non-JSON payload throws JSONException, which is caught, so
                // compliance stays false. A payload of {"compliance":true} gives true, and a
                // missing key gives false.
                try {
                    compliance = new JSONObject(s).optBoolean(keyCompliance, false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // A final copy is needed because the anonymous callback below can only capture
                // effectively final locals, and compliance is reassigned inside the try block.
                final boolean isCompliance=compliance;

                permissionHelper.checkLocation(new M01PermissionHelper.PermissionCallbacks() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    @Override
                    public void onPermissionsGranted() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006124, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        // The location request is tied to whatever Activity is on top of the
                        // stack, not to the web view's own context.
                        Activity topActivity = LXActivityStackManage.getInstance().getTopActivity();
                        GaoDeLocationHelper.getInstance().startOnceLocation(topActivity, new GaoDeLocationHelper.LocationCallback() {
                                    public static ChangeQuickRedirect changeQuickRedirect;
                                    @Override
                                    public void getLocationInfo(LocationInfo bean) {
                                        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 5006123, new Class[]{LocationInfo.class}, Void.TYPE).isSupported) {
                                            return;
                                        }
                                        // If the web view lives in an Activity that is already
                                        // finishing, the fix is dropped and the page gets no
                                        // reply. A context that is not an Activity skips this
                                        // check.
                                        if (context instanceof Activity) {
                                            if (((Activity) context).isFinishing()) {
                                                return;
                                            }
                                        }
                                        // When bean is null nothing is saved and the page's
                                        // callback is never invoked.
                                        if (bean != null) {
                                            // The coordinates are saved as strings before the
                                            // reply goes out, so native code reading the
                                            // preferences sees the same fix the page receives.
                                            UserManager.getInstance().getAppPreferences().setLatitude(String.valueOf(bean.getCurrentLat()));
                                            UserManager.getInstance().getAppPreferences().setLongitude(String.valueOf(bean.getCurrentLon()));
                                            JSONObject jsonObject = new JSONObject();
                                            try {
                                                jsonObject.put("lng", bean.getCurrentLon());
                                                jsonObject.put("lat", bean.getCurrentLat());
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                            AppLogger.info(TAG, "getLocation callback:" + jsonObject);
                                            // String concatenation yields the JSON text, in the
                                            // form {"lng":<longitude>,"lat":<latitude>}.
                                            callback.onCallBack(jsonObject + "");
                                        }
                                    }

                            // Failure codes are ignored, so on a failed fix the page's callback is
                            // never invoked.
                            @Override
                            public void getLocationFail(int code) {
                            }
                        }, true);
                    }

                    // A denied permission also ends the flow without any reply to the page.
                    @Override
                    public void onPermissionDenied() {
                    }
                }, isCompliance);

            }
        });
    }


    /**
     * Registers the handler under the name "logout". The payload is only logged and the callback
     * is never used.
     */
    private void registerLogin(LXWebView mWebView) {
        if (PatchProxy.proxy(new Object[]{mWebView}, this, changeQuickRedirect, false, 5006127, new Class[]{LXWebView.class}, Void.TYPE).isSupported) {
            return;
        }
        mWebView.registerHandler("logout", (s, callback) -> {
            if (PatchProxy.proxy(new Object[]{s, callback}, null, changeQuickRedirect, true, 5006160, new Class[]{String.class, CallBackFunction.class}, Void.TYPE).isSupported) {
                return;
            }
            AppLogger.info(TAG, "logout:" + s);
            // The user service is looked up through ARouter by path on every call, and the result
            // is cast straight to UserService.
            UserService userService = (UserService) ARouter.getInstance().build("/usernew/user/userService").navigation();
            userService.logout();
            // This runs after the session is ended, closing every screen that finishAllExceptHome
            // does not keep.
            ReactActivityHelper.finishAllExceptHome();
        });
    }

    /**
     * Registers popweb. The raw payload string goes unparsed into WebImagePopup, which is shown at
     * once with the web view's context; the page gets no reply.
     */
    private void registerPopweb(LXWebView mWebView) {
        if (PatchProxy.proxy(new Object[]{mWebView}, this, changeQuickRedirect, false, 5006128, new Class[]{LXWebView.class}, Void.TYPE).isSupported) {
            return;
        }
        Context context = mWebView.getContext();
        mWebView.registerHandler("popweb", (s, callback) -> {
            if (PatchProxy.proxy(new Object[]{context, s, callback}, null, changeQuickRedirect, true, 5006159, new Class[]{Context.class, String.class, CallBackFunction.class}, Void.TYPE).isSupported) {
                return;
            }
            AppLogger.info(TAG, "popweb:" + s);
            new WebImagePopup(context, s).show();
        });
    }

    /**
     * Single step: it forwards to the custom picker. It is reached from the selectDate handler.
     */
    private void selectDate(LXWebView webView) {
        if (PatchProxy.proxy(new Object[]{webView}, this, changeQuickRedirect, false, 5006139, new Class[]{LXWebView.class}, Void.TYPE).isSupported) {
            return;
        }
        selectDateByCustomizeWidget(webView);
    }

    /**
     * Shows a date picker dialog and reports the outcome through setDate: epoch milliseconds on
     * confirm, -1 on cancel.
     */
    private void selectDateByCustomizeWidget(final LXWebView webView) {
        if (PatchProxy.proxy(new Object[]{webView}, this, changeQuickRedirect, false, 5006140, new Class[]{LXWebView.class}, Void.TYPE).isSupported) {
            return;
        }
        Context context = webView.getContext();

        // Default for the first opening. Later openings reuse whatever the previous confirm
        // stored.
        if (mSelectedDate == null) {
            mSelectedDate = Calendar.getInstance();
            mSelectedDate.set(1985, 0, 1);
        }

        // The selectable range runs from 1 January 1920 to the current moment, because endDate is
        // left at Calendar.getInstance().
        Calendar startDate = Calendar.getInstance();//起始时间
        Calendar endDate = Calendar.getInstance();//终止时间
        startDate.set(1920, 0, 1);

        // Confirm callback: it writes the picked Date into mSelectedDate and then sends its
        // millisecond value to the page.
        new TimePickerBuilder(context, (date, view) -> {
            if (PatchProxy.proxy(new Object[]{webView, date, view}, this, changeQuickRedirect, false, 5006146, new Class[]{LXWebView.class, Date.class, View.class}, Void.TYPE).isSupported) {
                return;
            }
            // Mutates the shared calendar so the next picker opens on this date.
            mSelectedDate.setTime(date);
            long timeInMillis = mSelectedDate.getTimeInMillis();
            AppLogger.debugForClass(JsBridgeActionInject.class, "时间戳" + timeInMillis);
            // A positive timestamp makes setDate send {"timestamp":<millis>} to appToWebSetDate.
            setDate(webView, mSelectedDate.getTimeInMillis());
        }).addOnCancelClickListener(v -> {
            // The click is tracked before the PatchProxy check, so it is recorded even when the
            // rest of the listener is skipped.
            FedDataAutoTrackHelper.fedTrackViewOnClick(v);
            if (PatchProxy.proxy(new Object[]{webView, v}, this, changeQuickRedirect, false, 5006145, new Class[]{LXWebView.class, View.class}, Void.TYPE).isSupported) {
                return;
            }
            // -1 falls into setDate's timestamp <= 0 branch, which calls appToWebSetDate() with no
            // argument so the page can tell a cancel from a pick.
            setDate(webView, -1);
        })
                .setRangDate(startDate, endDate)
                .setDate(mSelectedDate)
                .setSubmitText(context.getString(R.string.complete))
                .setTitleText(context.getString(R.string.select_birth))
                .isDialog(true)
                .build()
                .show();
    }

    /**
     * Registers universalShare. It parses a ShareInviteBean, builds a link share item, and shows
     * the share dialog. On success it replies through the callback and also calls
     * nativeCallShareFinish.
     */
    private void universalShare(LXWebView mWebView) {
        if (PatchProxy.proxy(new Object[]{mWebView}, this, changeQuickRedirect, false, 5006129, new Class[]{LXWebView.class}, Void.TYPE).isSupported) {
            return;
        }
        mWebView.registerHandler("universalShare", (s, callback) -> {
            if (PatchProxy.proxy(new Object[]{mWebView, s, callback}, this, changeQuickRedirect, false, 5006157, new Class[]{LXWebView.class, String.class, CallBackFunction.class}, Void.TYPE).isSupported) {
                return;
            }
            AppLogger.info(TAG, "universalShare:" + s);
            // Calls that arrive too soon after an earlier click are dropped before any parsing,
            // and the page gets no reply.
            if (!ClickUtils.isClickAllowed()) {
                return;
            }
            ShareInviteBean jsBridgeShareBean = JsonUtils2.fromJsonString(s, ShareInviteBean.class);
            List<String> channelStatus = jsBridgeShareBean.getProviders();
            // An empty provider list ends the call before any dialog opens, again with no reply to
            // the page.
            if (CollectionUtils.isListEmpty(channelStatus)) {
                return;
            }
            AppLogger.info(TAG, "universalShare data " + s + " providers size " + channelStatus.size());

            ShareInviteBean.ContentsBean mContentsBean = jsBridgeShareBean.getContents();
            ShareInviteBean.ContentsBean.LinkBean linkBean = mContentsBean.getLink();
            // Link fields fill title, description, image and link, and the mini path goes in the
            // seventh slot. Compare shareVideo, which puts a video URL in the sixth slot and
            // leaves the mini path null.
            LXShareItem shareData = new LXShareItem("",
                    linkBean.getTitle(), linkBean.getDescription(), linkBean.getImg(),
                    linkBean.getLink(), null, mContentsBean.getMiniPath(), null);

            // The result listener returns Unit as a Kotlin function type. A redirected call
            // returns the redirect's result; otherwise it returns null.
            new ShareDialogImpl().showShareDialog(shareData, result -> {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{callback, mWebView, result}, this, changeQuickRedirect, false, 5006158, new Class[]{CallBackFunction.class, LXWebView.class, ShareResult.class}, Unit.class);
                if (proxyResult.isSupported) {
                    return (Unit) proxyResult.result;
                }
                // Only a successful share reaches the page. It gets both a callback reply
                // {"provider":<channel>} and a nativeCallShareFinish call with the same channel;
                // failures and cancels send nothing.
                if (result.isSuccess()) {
                    Map map = new HashMap<>();
                    map.put("provider", result.getChannel());
                    callback.onCallBack(JsonUtils2.toJsonString(map));
                    mWebView.evaluateJavascript(script + "('" + result.getChannel() + "')", null);
                }
                return null;
            });
        });
    }

    /**
     * 回调 H5 的 getPoimapCb 并传递数据
     */
    public void dataRnToWeb(LXWebView mWebView, String address) {
        // With the address a"b, JSONObject.quote produces "a\"b", so the page runs
        // getPoimapCb("a\"b") and receives the original text.
        if (PatchProxy.proxy(new Object[]{mWebView, address}, this, changeQuickRedirect, false, 5006144, new Class[]{LXWebView.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // 以 JS 字符串字面量传入, 避免数据中的引号或反斜杠破坏脚本
        mWebView.evaluateJavascript("javascript:getPoimapCb(" + JSONObject.quote(address) + ")", null);
    }

    /**
     * 注入获取 native info
     */
    public void getNativeInfo(LXWebView webView) {
        // Registers getNativeInfo. The payload is expected to be a JSON array of tag names, and
        // the reply is a JSON object holding the values found for those tags.
        if (PatchProxy.proxy(new Object[]{webView}, this, changeQuickRedirect, false, 5006133, new Class[]{LXWebView.class}, Void.TYPE).isSupported) {
            return;
        }
        webView.registerHandler("getNativeInfo", (s, callback) -> {
            if (PatchProxy.proxy(new Object[]{s, callback}, null, changeQuickRedirect, true, 5006150, new Class[]{String.class, CallBackFunction.class}, Void.TYPE).isSupported) {
                return;
            }
            AppLogger.info(TAG, "getNativeInfo:" + s);
            // When parsing yields null, the page still gets a reply: an empty object "{}".
            List<Object> arrays = JsonUtils2.fromJsonString(s, List.class);
            if (arrays == null) {
                callback.onCallBack("{}");
                return;
            }
            Map<String, String> parma = new HashMap<>();
            // Only deviceId, accountId and sessionId are recognised; other entries are skipped.
            // Empty values are left out and repeated tags write the same key again. For example,
            // ["deviceId","other"] gives {"deviceId":<id>} when an id exists, and {} when it does
            // not.
            for (Object tag : arrays) {
                if ("deviceId".equals(tag)) {
                    String deviceId = UserManager.getInstance().getTokenStore().getDeviceId();
                    if (!TextUtils.isEmpty(deviceId)) {
                        parma.put("deviceId", deviceId);
                    }
                } else if ("accountId".equals(tag)) {
                    String uid = UserManager.getInstance().getUserPreferences().getAccountId();
                    if (!TextUtils.isEmpty(uid)) {
                        parma.put("accountId", uid);
                    }
                } else if ("sessionId".equals(tag)) {
                    String sessionId = LiTrack.sharedInstance().getSessionId();
                    if (!TextUtils.isEmpty(sessionId)) {
                        parma.put("sessionId", sessionId);
                    }
                }
            }
            // The reply is serialised with the apigetway JsonUtils2, not the JsonUtils2 imported
            // above that parsed the request.
            callback.onCallBack(com.jalsania.apigetway.utils.JsonUtils2.toJson(parma));
        });
    }

    /**
     * Unwraps the LXWebView from an M01WebView and registers the bridge on it. A null wrapper does
     * nothing, and this method has no PatchProxy check of its own; registerJsBridge makes that
     * check.
     */
    @Deprecated
    public void injectViewRouter(M01WebView m01WebView) {
        if (m01WebView == null) {
            return;
        }
        registerJsBridge(m01WebView.getWebview());
    }

    /**
     * Asks the page for service parameters through serviceType and opens the service portal from
     * activity with whatever the page returns.
     */
    public void openOnLineService(LXWebView webview, Activity activity) {
        if (PatchProxy.proxy(new Object[]{webview, activity}, this, changeQuickRedirect, false, 5006134, new Class[]{LXWebView.class, Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        if (webview == null) {
            return;
        }
        // typeStatus is 1 when FeatureSwitch.isEnabled() is true and 0 otherwise. The lambda
        // receives the page function's return value as a JSON string.
        webview.evaluateJavascript("javascript:serviceType({typeStatus:" + (FeatureSwitch.isEnabled() ? "1" : "0") + "})", s -> {
            if (PatchProxy.proxy(new Object[]{activity, s}, null, changeQuickRedirect, true, 5006149, new Class[]{Activity.class, String.class}, Void.TYPE).isSupported) {
                return;
            }
            AppLogger.info(TAG, "serviceType  " + s);
            // When the returned value parses, its event key is tracked if present and a portal
            // request is built from portalId, productIds and orderIds. When it does not parse, the
            // portal opens with a null request.
            ViewRouterBean.ParmaBean.OnLineService parmaBean = JsonUtils2.fromJsonString(s, ViewRouterBean.ParmaBean.OnLineService.class);
            if (parmaBean != null) {
                if (!TextUtils.isEmpty(parmaBean.getEventKey())) {
                    TrackerManager.getInstance().trackEventKey(parmaBean.getEventKey());
                }
                BookingUtils.openServicePortalFrom(activity, new ServicePortalReq(new ServicePortalReq.CrmServicePortalItem(parmaBean.getPortalId(), parmaBean.getProductIds(), parmaBean.getOrderIds())));
            } else {
                BookingUtils.openServicePortalFrom(activity, null);
            }
        });
    }

    /**
     * Entry point that installs the viewRoute dispatcher plus seven more handlers on the same web
     * view. The selectDate handler is not among them.
     */
    @Override
    public void registerJsBridge(LXWebView mWebView) {
        if (PatchProxy.proxy(new Object[]{mWebView}, this, changeQuickRedirect, false, 5006125, new Class[]{LXWebView.class}, Void.TYPE).isSupported) {
            return;
        }
        AppLogger.info(TAG, "registerJsBridge webView: " + mWebView);
        final Context context = mWebView.getContext();
        // viewRoute switches on the integer type from the payload. Every branch navigates, tracks
        // or shares, and none of them replies through the callback.
        mWebView.registerHandler("viewRoute", (s, callback) -> {
            if (PatchProxy.proxy(new Object[]{context, mWebView, s, callback}, this, changeQuickRedirect, false, 5006162, new Class[]{Context.class, LXWebView.class, String.class, CallBackFunction.class}, Void.TYPE).isSupported) {
                return;
            }
            AppLogger.info(TAG, "viewRoute:" + s);
            ViewRouterQuestionBean viewRouterBean = JsonUtils2.fromJsonString(s, ViewRouterQuestionBean.class);
            int type = viewRouterBean.getType();
            String query = viewRouterBean.getQuery();

            switch (type) {
                case 0://进入商城
                    // Only the mall route is debounced. A rejected click returns from the handler
                    // without navigating.
                    if (!ClickUtils.isClickAllowed()) {
                        return;
                    }
                    new MiniAppRouter(M01Application.getInstance3()).openCarSale("https://www.automaker.example/mall/rn/carsale");
                    break;
                case 1://在线预定看车
                    TrackerManager.getInstance().trackEventKey("lxzz_10000010_Content_Click_reservewatchcars");
                    WebActivityBuilder.newBuilder().withUrl(H5UrlPaths.SERVICE_PAGE_SHORT).withSource("1").navigate();
                    break;
                case 2://了解和订购
                    TrackerManager.getInstance().trackEventKey("lxzz_10000010_Content_Click_Understandandbook");
                    // A non-empty query is appended after "&". For example, query "a=1" gives
                    // PRODUCT_PAGE + "&a=1"; an empty query leaves the URL unchanged.
                    String url = H5UrlPaths.PRODUCT_PAGE;
                    if (!TextUtils.isEmpty(query)) {
                        url = url + "&" + query;
                    }
                    WebActivityBuilder.newBuilder().withUrl(url).withSource("2").navigate();
                    break;
                case 3://帮助文章
                    TrackerManager.getInstance().trackEventKey("lxzz_10000010_Content_Click_Helparticle");
                    // Without parma, type 3 only records the fixed event key. With it, the jump
                    // intent and the optional per-article tracking are handled independently, so
                    // tracking still happens when no intent resolves.
                    if (viewRouterBean.getParma() != null) {
                        String contentId = String.valueOf(viewRouterBean.getParma().getContentId());
                        // The content id is converted with String.valueOf before being passed to
                        // resolveJumpIntent. A null intent means no screen is started.
                        Intent mIntent = PushIntentFactory.resolveJumpIntent(context, viewRouterBean.getParma().getContentType(), contentId, "");
                        if (mIntent != null) {
                            context.startActivity(mIntent);
                        }
                        if (viewRouterBean.getParma().getTrack() != null) {
                            String eventCode = viewRouterBean.getParma().getTrack().getEventCode();
                            TrackerManager.getInstance().trackEventKey(eventCode);
                        }
                    }
                    break;
                case 4:
                    // Type 4 pulls the share data from the page itself through getAppShareData,
                    // not from this payload.
                    share(mWebView);
                    break;
                case 5:
                    WebActivityBuilder.newBuilder().withUrl(H5UrlPaths.HELP_PAGE_ALT).navigate();
                    break;
                case 6:
                    WebActivityBuilder.newBuilder().withUrl(H5UrlPaths.SERVICE_PAGE).navigate();
                    break;
                // Unknown types are ignored silently.
                default:
                    break;
            }
        });

        // Registered after viewRoute and in this fixed order. All of these handlers share the one
        // web view, and each method checks PatchProxy on its own.
        registerLogin(mWebView);
        registerOpenMap(mWebView);
        registerLocation(mWebView);
        universalShare(mWebView);
        registerPopweb(mWebView);
        shareVideo(mWebView);
        getNativeInfo(mWebView);

    }

    //调 js 注入地图方法
    public void registerOpenMap(LXWebView mWebView) {
        if (PatchProxy.proxy(new Object[]{mWebView}, this, changeQuickRedirect, false, 5006138, new Class[]{LXWebView.class}, Void.TYPE).isSupported) {
            return;
        }
        final Context context = mWebView.getContext();
        // Registers openMap. A payload that parses to a MapBean opens the map chooser for its
        // latitude, longitude and address; anything else is ignored, and the page gets no reply
        // either way.
        mWebView.registerHandler("openMap", (s, callback) -> {
            if (PatchProxy.proxy(new Object[]{context, s, callback}, null, changeQuickRedirect, true, 5006147, new Class[]{Context.class, String.class, CallBackFunction.class}, Void.TYPE).isSupported) {
                return;
            }
            AppLogger.info(TAG, "openMap:" + s);
            MapBean addressBean = JsonUtils2.fromJsonString(s, MapBean.class);
            if (addressBean != null) {
                // The context is wrapped in a WeakReference, so the reference handed to
                // MapNavigator2 does not by itself keep the context alive.
                MapNavigator2.showMapChooserByAddress(new WeakReference<>(context), addressBean.getLat(), addressBean.getLng(), addressBean.getAddress());
            }
        });

    }

    /**
     * Must be called separately from registerJsBridge for pages that need a date picker. The
     * handler ignores the payload and callback, and the result reaches the page later through
     * appToWebSetDate.
     */
    public void registerSelectDate(LXWebView webView) {
        if (PatchProxy.proxy(new Object[]{webView}, this, changeQuickRedirect, false, 5006137, new Class[]{LXWebView.class}, Void.TYPE).isSupported) {
            return;
        }
        AppLogger.debugFormat("registerSelectDate");
        webView.registerHandler("selectDate", (s, callback) -> {
            if (PatchProxy.proxy(new Object[]{webView, s, callback}, this, changeQuickRedirect, false, 5006148, new Class[]{LXWebView.class, String.class, CallBackFunction.class}, Void.TYPE).isSupported) {
                return;
            }
            selectDate(webView);
        });
    }

    /**
     * Sends a picked date to the page. A null web view only logs a warning.
     */
    public void setDate(LXWebView webView, long timestamp) {
        if (PatchProxy.proxy(new Object[]{webView, new Long(timestamp)}, this, changeQuickRedirect, false, 5006141, new Class[]{LXWebView.class, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        AppLogger.debugForClass(JsBridgeActionInject.class, "setDate");
        if (webView == null) {
            AppLogger.warnForClass(JsBridgeActionInject.class, "setDate -> params error");
            return;
        }

        String js;
        // timestamp <= 0 means no date and calls appToWebSetDate() with no argument. A positive
        // value such as 481161600000 becomes appToWebSetDate({"timestamp":481161600000}).
        if (timestamp <= 0) {
            js = "javascript:appToWebSetDate()";
        } else {
            JsonObject mJsonObject = new JsonObject();
            mJsonObject.add("timestamp", new JsonPrimitive(timestamp));
            js = "javascript:appToWebSetDate(" + mJsonObject.toString() + ")";
        }
        webView.evaluateJavascript(js, null);
    }

    /**
     * Asks the page for share data through getAppShareData and opens the share dialog with it.
     * Unlike shareToPoster, it still shares when the page returns nothing usable.
     */
    public void share(LXWebView mWebView) {
        if (PatchProxy.proxy(new Object[]{mWebView}, this, changeQuickRedirect, false, 5006130, new Class[]{LXWebView.class}, Void.TYPE).isSupported) {
            return;
        }
        if (mWebView == null) {
            return;
        }
        mWebView.evaluateJavascript("javascript:getAppShareData()", s -> {
            if (PatchProxy.proxy(new Object[]{mWebView, s}, this, changeQuickRedirect, false, 5006155, new Class[]{LXWebView.class, String.class}, Void.TYPE).isSupported) {
                return;
            }
            AppLogger.info(TAG, "share getAppShareData:" + s);
            ViewRouterBean.ParmaBean.WebShareBean parmaShareBean = JsonUtils2.fromJsonString(s, ViewRouterBean.ParmaBean.WebShareBean.class);
            LXShareItem shareData;
            // When the page's result parses, WebShareBean.toShareBean converts it. Otherwise the
            // share falls back to the web view's current URL and the default share title.
            if (parmaShareBean != null) {
                shareData = ViewRouterBean.ParmaBean.WebShareBean.toShareBean(parmaShareBean);
            } else {
                shareData = new LXShareItem();
                shareData.setLink(mWebView.getUrl());
                shareData.setTitle(mWebView.getContext().getString(R.string.share_default_title));
            }
            new ShareDialogImpl().showShareDialog(shareData, result -> {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{mWebView, result}, this, changeQuickRedirect, false, 5006156, new Class[]{LXWebView.class, ShareResult.class}, Unit.class);
                if (proxyResult.isSupported) {
                    return (Unit) proxyResult.result;
                }
                AppLogger.info(TAG, "share shareResult  " + result.toString());
                if (result.isSuccess()) {
                    // This flow has no CallBackFunction, so on success the page hears about it
                    // only through nativeCallShareFinish.
                    mWebView.evaluateJavascript(script + "('" + result.getChannel() + "')", null);
                }
                return null;
            });

        });
    }

    /**
     * Tells the page which provider was tapped by running onAppShareClick('<provider>'), with the
     * provider text placed directly between the quotes.
     */
    public void shareClick(LXWebView mWebView, String provider) {
        if (PatchProxy.proxy(new Object[]{mWebView, provider}, this, changeQuickRedirect, false, 5006142, new Class[]{LXWebView.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        mWebView.evaluateJavascript("javascript:onAppShareClick('" + provider + "')", null);
    }

    /**
     * Same pattern as shareClick, but it calls the page's nativeCallShareClick function.
     */
    public void shareClickSuccess(LXWebView mWebView, String provider) {
        if (PatchProxy.proxy(new Object[]{mWebView, provider}, this, changeQuickRedirect, false, 5006143, new Class[]{LXWebView.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        mWebView.evaluateJavascript("javascript:nativeCallShareClick('" + provider + "')", null);
    }

    /**
     * Poster variant of share. It reads getAppShareData and opens the poster share view through
     * showSharePoster.
     */
    public void shareToPoster(LXWebView mWebView) {
        if (PatchProxy.proxy(new Object[]{mWebView}, this, changeQuickRedirect, false, 5006131, new Class[]{LXWebView.class}, Void.TYPE).isSupported) {
            return;
        }
        if (mWebView == null) {
            return;
        }
        mWebView.evaluateJavascript("javascript:getAppShareData()", s -> {
            if (PatchProxy.proxy(new Object[]{mWebView, s}, this, changeQuickRedirect, false, 5006153, new Class[]{LXWebView.class, String.class}, Void.TYPE).isSupported) {
                return;
            }
            AppLogger.info(TAG, "shareToPoster getAppShareData:" + s);
            ViewRouterBean.ParmaBean.WebShareBean parmaShareBean = JsonUtils2.fromJsonString(s, ViewRouterBean.ParmaBean.WebShareBean.class);
            // No fallback here: unparsable share data shows a failure toast, logs the raw result
            // with the page URL, and opens nothing.
            if (parmaShareBean == null) {
                ToastUtils.showShortCenteredRes(R.string.share_result_defeat);
                AppLogger.error(TAG, "shareToPoster getAppShareData:" + s + ",url:" + mWebView.getUrl());
                return;
            }

            LXShareItem shareData = ViewRouterBean.ParmaBean.WebShareBean.toShareBean(parmaShareBean);
            new ShareDialogImpl().showSharePoster(shareData, result -> {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{mWebView, result}, this, changeQuickRedirect, false, 5006154, new Class[]{LXWebView.class, ShareResult.class}, Unit.class);
                if (proxyResult.isSupported) {
                    return (Unit) proxyResult.result;
                }
                AppLogger.info(TAG, "shareToPoster shareResult  " + result.toString());
                if (result.isSuccess()) {
                    mWebView.evaluateJavascript(script + "('" + result.getChannel() + "')", null);
                }
                return null;
            });

        });
    }

    /**
     * Registers shareVideo. The payload's JSON fields build a video share item for the share
     * dialog. On success the page gets both a callback reply and nativeCallShareFinish.
     */
    public void shareVideo(LXWebView mWebView) {
        if (PatchProxy.proxy(new Object[]{mWebView}, this, changeQuickRedirect, false, 5006132, new Class[]{LXWebView.class}, Void.TYPE).isSupported) {
            return;
        }
        if (mWebView == null) {
            return;
        }
        mWebView.getContext();
        mWebView.registerHandler("shareVideo", (s, callback) -> {
            if (PatchProxy.proxy(new Object[]{mWebView, s, callback}, this, changeQuickRedirect, false, 5006151, new Class[]{LXWebView.class, String.class, CallBackFunction.class}, Void.TYPE).isSupported) {
                return;
            }
            AppLogger.info(TAG, "shareVideo:" + s);
            // A payload that is not a JSON object throws JSONException, which is caught, so no
            // dialog opens and no reply is sent. Missing fields read as "" through optString.
            try {
                JSONObject jsonObject = new JSONObject(s);
                String img = jsonObject.optString("img");
                String title = jsonObject.optString("title");
                String link = jsonObject.optString("link");
                String description = jsonObject.optString("description");
                jsonObject.optString("videoId");
                jsonObject.optString("videoImage");
                String videoUrl = jsonObject.optString("videoUrl");
                jsonObject.optString("videoRes");
                jsonObject.optString("duration");
                jsonObject.optString("topicProductId");
                // The video URL goes in the sixth slot and the mini path stays null, the reverse
                // of universalShare's layout.
                LXShareItem shareData = new LXShareItem("", title, description, img, link, videoUrl, null, null);
                new ShareDialogImpl().showShareDialog(shareData, result -> {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{shareData, callback, mWebView, result}, this, changeQuickRedirect, false, 5006152, new Class[]{LXShareItem.class, CallBackFunction.class, LXWebView.class, ShareResult.class}, Unit.class);
                    if (proxyResult.isSupported) {
                        return (Unit) proxyResult.result;
                    }
                    AppLogger.info(TAG, "shareVideo:" + shareData);
                    // Success replies {"provider":<channel>} through the callback before calling
                    // nativeCallShareFinish. Failures send nothing.
                    if (result.isSuccess()) {
                        Map map = new HashMap<>();
                        map.put("provider", result.getChannel());
                        callback.onCallBack(JsonUtils2.toJsonString(map));
                        mWebView.evaluateJavascript(script + "('" + result.getChannel() + "')", null);
                    }
                    return null;
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Pushes order details to the page through appToWebOption. Nothing is sent when webView is
     * null or oderId is empty.
     */
    public void updateOrder(LXWebView webView, String oderId, String type, String carIdentificationNo, List<VehiclesBaseBean> vehicles) {
        if (PatchProxy.proxy(new Object[]{webView, oderId, type, carIdentificationNo, vehicles}, this, changeQuickRedirect, false, 5006135, new Class[]{LXWebView.class, String.class, String.class, String.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (webView != null && !TextUtils.isEmpty(oderId)) {

            // An empty or null type is sent as "", so the page always receives the key.
            if (TextUtils.isEmpty(type)) {
                type = "";
            }

            if (TextUtils.isEmpty(carIdentificationNo)) {
                carIdentificationNo = "";
            }
            // The page receives one object with keys orderId, type and orderList, where orderList
            // is the vehicles list serialised by JsonUtils2.
            Map map = new HashMap();
            map.put("orderId", oderId);
            map.put("type", type);
            map.put("orderList", vehicles);
            String js = "javascript:appToWebOption(" + JsonUtils2.toJsonString(map) + ")";

            AppLogger.debug(TAG, "js:" + js);
            if (TextUtils.isEmpty(js)) {
                return;
            }
            webView.evaluateJavascript(js, null);

        }
    }

    /**
     * Reports layout metrics to the page's nativeOnScroll. headerHeight is sent under the key
     * nativeHeight, and the other two values keep names matching their parameters.
     */
    public void updateWebOffset(LXWebView webView, int webViewTop, int headerHeight, int containerHeight) {
        if (PatchProxy.proxy(new Object[]{webView, new Integer(webViewTop), new Integer(headerHeight), new Integer(containerHeight)}, this, changeQuickRedirect, false, 5006136, new Class[]{LXWebView.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // For example, 120, 56 and 1800 are sent as an object holding offsetTop 120, nativeHeight
        // 56 and containerHeight 1800.
        Map map = new HashMap();
        map.put("offsetTop", webViewTop);
        map.put("nativeHeight", headerHeight);
        map.put("containerHeight", containerHeight);
        String js = "javascript:nativeOnScroll(" + JsonUtils2.toJsonString(map) + ")";

        AppLogger.debug(TAG, "js:" + js);
        if (TextUtils.isEmpty(js)) {
            return;
        }
        webView.evaluateJavascript(js, null);
    }
}
