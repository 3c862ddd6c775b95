/*
 * Hosts a test page in an M01WebView and links it to native code over a JS bridge.
 * initEventAndData reads the URL from the parameter1 extra and registers two handlers the page can
 * call: one resizes the web view to a height given in dp, and one returns the device location
 * after a permission check. It then loads the page. A button click sends "vin" to the page's
 * nativeToWebCallBack handler, and onDestroy stops the location helper that getLocation starts.
 */
package com.velveria.oc.m01.view.gui.web;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalsania.base.utils.ScreenUtils;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.data.bean.LocationInfo;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.common.location.GaoDeLocationHelper;
import com.velveria.oc.m01.common.permissions.M01PermissionHelper;
import com.velveria.oc.m01.view.base.SimpleActivity;
import com.velveria.oc.m01.view.widget.web.M01WebView;
import com.velveria.oc.m01.view.widget.web.WebViewCallback;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.prilania.android.util.android.LXActivityStackManage;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import logging3.AppLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class WebTestActivity extends SimpleActivity {

    /**
     * Static passed into each PatchProxy.proxy call here, including those in the anonymous
     * handlers; a supported result makes that method return before its body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created in initEventAndData before the getLocation handler is registered, because that
     * handler uses it.
     */
    private M01PermissionHelper permissionHelper;

    /**
     * Filled by WebTestActivity_ViewBinding, which also routes this button's clicks to
     * onViewClicked.
     */
    @BindView(R.id.bt_test)
    Button mBtTest;

    @BindView(R.id.web_view)
    M01WebView mWebView;

    @Override
    public int getLayout() {
        return R.layout.activity_web_test;
    }

    @Override
    public void initEventAndData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010441, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Null when the extra is absent; the value is passed unchecked to setCurWebUrl.
        String url = getIntent().getStringExtra("parameter1");
        permissionHelper = new M01PermissionHelper(this);

        // The page sends JSON such as {"height":300}; the view then becomes MATCH_PARENT wide and
        // 300 dp tall, which is 900 px on a 3x density screen.
        mWebView.getWebview().registerHandler("updateNativeWebViewSize", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {

                if (PatchProxy.proxy(new Object[]{s, callBackFunction}, this, changeQuickRedirect, false, 5010433, new Class[]{String.class, CallBackFunction.class}, Void.TYPE).isSupported) {
                    return;
                }

                AppLogger.debugFormat("updateNativeWebViewSize=" + s);
                // The bridge can call in after the view is gone, so a missing view or inner web
                // view ends the call.
                if (mWebView == null || mWebView.getWebview() == null) {
                    return;
                }
                if (!TextUtils.isEmpty(s)) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        // getInt throws JSONException when height is absent or not numeric, and
                        // the catch then leaves the size unchanged; no reply is sent to the page
                        // in either case.
                        int height = jsonObject.getInt("height");
                        ToastUtils.showShort("height=" + height);
                        // The new params carry no constraints, so any constraints the layout gave
                        // this view are replaced.
                        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ScreenUtils.dp2px(M01Application.getInstance(), height));
                        mWebView.setLayoutParams(layoutParams);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // Replies to the page with lng and lat only after permission is granted and a fix arrives;
        // a denied permission or a failed fix sends no reply at all.
        mWebView.getWebview().registerHandler("getLocation", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {

                if (PatchProxy.proxy(new Object[]{data, function}, this, changeQuickRedirect, false, 5010436, new Class[]{String.class, CallBackFunction.class}, Void.TYPE).isSupported) {
                    return;
                }

                // Once the activity is finishing, the request is dropped, so no permission prompt
                // or location start follows a close.
                if (isFinishing()) return;
                AppLogger.debugFormat("getLocation=" + data);
                if (function == null) return;

                permissionHelper.checkCommonLocationEx(new M01PermissionHelper.PermissionCallbacks() {
                    @Override
                    public void onPermissionsGranted() {

                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010435, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }

                        // Location is started with whichever activity is on top of the stack,
                        // which may not be this one.
                        Activity activity = LXActivityStackManage.getInstance().getTopActivity();
                        GaoDeLocationHelper.getInstance().startOnceLocation(activity, new GaoDeLocationHelper.LocationCallback() {
                            @Override
                            public void getLocationInfo(LocationInfo locationInfo) {

                                if (PatchProxy.proxy(new Object[]{locationInfo}, this, changeQuickRedirect, false, 5010434, new Class[]{LocationInfo.class}, Void.TYPE).isSupported) {
                                    return;
                                }

                                if (locationInfo != null) {
                                    JSONObject jsonObject = new JSONObject();
                                    try {
                                        jsonObject.put("lng", locationInfo.getCurrentLon());
                                        jsonObject.put("lat", locationInfo.getCurrentLat());
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    if (function != null) {
                                        // Concatenating with "" calls JSONObject.toString, giving
                                        // text such as {"lng":116.4,"lat":39.9}.
                                        function.onCallBack("" + jsonObject);
                                    }
                                }
                            }

                            @Override
                            public void getLocationFail(int errorCode) {

                            }
                        }, true);
                    }

                    @Override
                    public void onPermissionDenied() {

                    }
                });
            }
        });

        // Each callback only calls super after the proxy check, so loading behaves as the default
        // WebViewCallback does.
        mWebView.setCurWebUrl(url).loadWithCallback(new WebViewCallback() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

                if (PatchProxy.proxy(new Object[]{view, new Integer(errorCode), description, failingUrl}, this, changeQuickRedirect, false, 5010439, new Class[]{WebView.class, int.class, String.class, String.class}, Void.TYPE).isSupported) {
                    return;
                }

                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onProgressChanged(int i) {

                if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 5010438, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }

                super.onProgressChanged(i);
            }

            @Override
            public void onPageFinish() {

                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010437, new Class[0], Void.TYPE).isSupported) {
                    return;
                }

                super.onPageFinish();
            }
        });
    }

    @Override
    public void onDestroy() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010443, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        super.onDestroy();
        // Stops the singleton location helper that the getLocation handler may have started.
        GaoDeLocationHelper.getInstance().stopLocation();
    }

    @OnClick(R.id.bt_test)
    public void onViewClicked() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010442, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Sends the fixed string vin to the page handler; the page's reply data is ignored, and
        // only a toast is shown.
        mWebView.getWebview().callHandler("nativeToWebCallBack", "vin", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {

                if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5010440, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }

                ToastUtils.showShort("nativeToWebCallBack");
            }
        });
    }

}
