/*
 * Exposes native Android features to React Native JavaScript under the module name LXAPPRNModule:
 * screen metrics, language, routing, media picking, cropping and compression, config lookup,
 * device and account data, orientation, clipboard, invoice screens, event-bus messages and
 * encryption. Methods marked blocking synchronous return their value straight to JS; the rest
 * answer through a Callback or a Promise, or not at all. Media requests run in two steps: album,
 * cropPhoto and editCropImg store the JS callback in a field and start a screen for a result, and
 * the ActivityResultListener registered in the constructor later uses that field. Most methods
 * first pass their arguments to PatchProxy and return at once, with the proxy's result, when it
 * reports isSupported.
 */
package com.velveria.oc.m01.rn.packages;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.jalsania.apigetway.InternalStub;
import com.jalsania.base.base.BaseApplication;
import com.jalsania.base.config.ChjAppBean;
import com.jalsania.base.config.ChjCommunityConfigBean;
import com.jalsania.base.config.ChjConfigHelper;
import com.jalsania.base.config.ChjMallConfigBean;
import com.jalsania.base.config.SettingUrlBean;
import com.jalsania.base.utils.AccountUtils;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.DeviceUtils2;
import com.jalsania.base.utils.ImageUtils;
import com.jalsania.base.utils.NetworkUtils;
import com.jalsania.loginsharelib.LoginShareManager;
import com.velveria.car.utils.CarCryptoUtils;
import com.velveria.mall.entity.responsebody.InvoiceBean;
import com.velveria.mall.entity.responsebody.MaintenanceDetailRes;
import com.velveria.mall.entity.responsebody.ServiceCenterRes;
import com.velveria.oc.business.home.ui.HomeActivity;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.AppRouter;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.common.config.ApiConfig;
import com.velveria.oc.m01.common.permissions.PermissionRequester;
import com.velveria.oc.m01.helper.AesKeyHelper;
import com.velveria.oc.m01.helper.CitySelectHelper;
import com.velveria.oc.m01.helper.uplode.UploadManager;
import com.velveria.oc.m01.model.ModelManager;
import com.velveria.oc.m01.rn.base.BaseNativeModule;
import com.velveria.oc.m01.rn.bean.InvoiceDetailBean;
import com.velveria.oc.m01.rn.bean.SubInvoiceDetailBean;
import com.prilania.preview.helper.LoadingDialogHelper;
import com.velveria.oc.m01.view.H5Navigator;
import com.velveria.oc.m01.view.gui.car.maintenance.MaintenanceImageHolder;
import com.velveria.oc.m01.view.gui.scan.QrCodeHandler;
import com.velveria.oc.m01.vehicle.data.ble.BleDataManger;
import com.velveria.oc.m01.vehicle.manager.VehicleManager;
import com.velveria.oc.m01.view.gui.shareposter.SharePosterActivity;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.google.gson.Gson;
import com.prilania.android.config.AppConfig;
import com.prilania.android.reactnative.LXReactActivity;
import com.prilania.android.tracker.Tracker;
import com.prilania.android.util.android.BrowserUtils;
import com.prilania.android.util.android.LXActivityStackManage;
import com.prilania.android.util.android.VersionUtils;
import com.prilania.android.util.java.FileUtils;
import com.prilania.android.util.java.JsonUtils;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.zhihu.matisse.GifSizeFilter;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.helper.MatisseHelper;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.annotation.NonNull;
import settings.LocaleUtils;
import log.LogUtils;
import record.VoiceFileHelper;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class LXAPPRNModule extends BaseNativeModule {

    public static final int CROP_CODE = 8888;
    /**
     * Request code handed to Matisse by imgSelect; ActivityResultListener matches 8080 to pick up
     * the chosen photos or video.
     */
    public static final int REQUEST_CODE_CHOOSE = 8080;
    /**
     * Request code for the single-image viewer opened by cropPhoto; its result answers
     * mCropCallback with the first returned URL.
     */
    public static final int REQUEST_CODE_PIC_EDIT = 9090;
    /**
     * Request code for the multi-image viewer opened by editCropImg; its returned paths are
     * compressed and sent to mAlbumCallback.
     */
    public static final int REQUEST_CODE_PIC_EDIT_CROP = 9091;
    public static String TAG = LXAPPRNModule.class.getSimpleName();
    /**
     * Static, so it is shared by all instances, and it is passed into each PatchProxy.proxy call
     * in this class, including those in the anonymous listeners.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created lazily by showLoading and reused afterwards; it holds the activity through a
     * WeakReference, so it does not keep that activity alive.
     */
    private LoadingDialogHelper mLoadingDialogHelper;
    private static final String KEY_RESULT = "result";

    /**
     * Scheme prepended by formatUrl to bare local paths before they are sent to JS.
     */
    public static final String PREFIX_FILE = "file://";
    @NonNull
    @Override
    public String getName() {
        // JavaScript finds this module under this name in React Native's NativeModules.
        return "LXAPPRNModule";
    }
    /**
     * Set by album and by editCropImg, so the later of the two requests wins. Compression sets it
     * back to null after answering, which keeps a late or repeated result from invoking a callback
     * that has already been used.
     */
    private Callback mAlbumCallback;
    /**
     * Set only by cropPhoto and used for request code 145 and viewer 9090 results; nothing here
     * clears it, so it keeps the last crop request's callback.
     */
    private Callback mCropCallback;
    /**
     * Reset to false by album and set to true by the listener after it delivers a video result.
     */
    private boolean isAlbumInvoke;


    public LXAPPRNModule(@NonNull ReactApplicationContext reactContext) {
        super(reactContext);
        // One listener per module instance; without it, picker and viewer results would never
        // reach the stored callbacks.
        reactContext.addActivityEventListener(new ActivityResultListener(this));

    }

    /**
     * The static accessors below are package-private so that ActivityResultListener, in the same
     * package, can reach private state and private methods of a given module.
     */
    static boolean isAlbumInvoke(LXAPPRNModule module) {
        return module.isAlbumInvoke;
    }

    static Callback getAlbumCallback(LXAPPRNModule module) {
        return module.mAlbumCallback;
    }

    static Callback getCropCallback(LXAPPRNModule module) {
        return module.mCropCallback;
    }

    static void setAlbumInvoke(LXAPPRNModule module, boolean isAlbumInvoke) {
        module.isAlbumInvoke = isAlbumInvoke;
    }

    /**
     * Entry point for the listener into the private compression flow, which reports through
     * mAlbumCallback.
     */
    static void compressPhotos(LXAPPRNModule module, List<String> list, WritableArray writableArray) {
        module.compression(list, writableArray);
    }

    static String formatModuleUrl(LXAPPRNModule module, String path) {
        return module.formatUrl(path);
    }

    /**
     * Runs on the JS thread and returns at once, without a callback.
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    public float getScreenWidth() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164007022, new Class[0], Float.TYPE);
        if (proxyResult.isSupported) {
            return ((Float) proxyResult.result).floatValue();
        }
        Context context = getCurrentActivity();
        if (context == null) {
            context = getReactApplicationContext();
        }
        // Pixels are divided by density to give density-independent units: 1080 px at density 3.0
        // gives 360. The application context is used when no activity is current.
        return DeviceUtils2.getScreenWidth(context) / context.getResources().getDisplayMetrics().density;
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public float getScreenHeight() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164007023, new Class[0], Float.TYPE);
        if (proxyResult.isSupported) {
            return ((Float) proxyResult.result).floatValue();
        }
        Context context = getCurrentActivity();
        if (context == null) {
            context = getReactApplicationContext();
        }
        return DeviceUtils2.getScreenHeight(context) / context.getResources().getDisplayMetrics().density;
    }

    /**
     * Uses the full physical display height rather than the app window height, so system bars are
     * included in the result.
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    public float getScreenHeightWithStatusBar() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164007024, new Class[0], Float.TYPE);
        if (proxyResult.isSupported) {
            return ((Float) proxyResult.result).floatValue();
        }
        Context context = getCurrentActivity();
        if (context == null) {
            context = getReactApplicationContext();
        }
        // Without a WindowManager there is no display to measure, so JS gets 0.
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return 0.0f;
        }
        Display display = windowManager.getDefaultDisplay();
        Display.Mode[] modes = display.getSupportedModes();
        Display.Mode currentMode = display.getMode();
        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        display.getRealMetrics(realDisplayMetrics);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        float density = context.getResources().getDisplayMetrics().density;
        // For example, 2400 real pixels at density 3.0 give 800.
        return realDisplayMetrics.heightPixels / density;
    }

    /**
     * Height available above a visible navigation bar, in density-independent units.
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    public float getScreenHeightWithoutNavigationBar() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164007025, new Class[0], Float.TYPE);
        if (proxyResult.isSupported) {
            return ((Float) proxyResult.result).floatValue();
        }
        Activity activity = getCurrentActivity();
        Context context = activity;
        if (activity == null) {
            context = getReactApplicationContext();
        }
        // With neither an activity nor an application context there is nothing to measure, so JS
        // gets 0.
        if (context == null) {
            return 0.0f;
        }
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float density = displayMetrics.density;
        // A density of zero or below would break the division, so the raw pixel height is returned
        // instead.
        if (density <= 0.0f) {
            return displayMetrics.heightPixels;
        }
        int height = displayMetrics.heightPixels;
        // Without a current activity there is no window to inspect, so the plain display metrics
        // height is divided by density.
        if (activity != null) {
            WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            if (windowManager == null) {
                return displayMetrics.heightPixels / density;
            }
            DisplayMetrics displayMetrics2 = new DisplayMetrics();
            windowManager.getDefaultDisplay().getRealMetrics(displayMetrics2);
            int realHeight = displayMetrics2.heightPixels;

            WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(activity.getWindow().getDecorView());
            // Insets are null until the decor view is attached; in that case, or when the
            // navigation bar is hidden, the full real height is kept. Only the bottom inset is
            // subtracted.
            if (insets != null && insets.isVisible(WindowInsetsCompat.Type.navigationBars())) {
                Insets inset = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
                realHeight = realHeight - inset.bottom;
            }

            // For example, a real height of 2400 px with a 126 px navigation bar at density 3.0
            // gives (2400 - 126) / 3 = 758.
            height = realHeight;
        }
        return height / density;
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public String getDisplayLanguage() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164007021, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Read from the application context, so it follows the app's language setting rather than
        // a specific activity.
        String currentLanguage = LocaleUtils.getLanguageCode(BaseApplication.getAppContext());
        LogUtils.debug("RN接收语言 " + currentLanguage);
        return currentLanguage;
    }

    @Override
    @ReactMethod
    public void routeToNative(String url) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 164007019, new Class[]{String.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        // Logs the route and then leaves the navigation itself to BaseNativeModule.
        LogUtils.debug("路由地址:  " + url);
        super.routeToNative(url);
    }

    @ReactMethod
    public void routeToNativeWithEnvironment(final String jsonUrl) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{jsonUrl}, this, changeQuickRedirect, false, 164007030, new Class[]{String.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        // The relative URL is joined to ApiConfig.WEB_HOST with no separator added and opened in
        // an in-app web page. Nothing happens without a current activity or with an empty input.
        Activity activity = getCurrentActivity();
        if (activity != null && !TextUtils.isEmpty(jsonUrl)) {
            new H5Navigator(activity).open(ApiConfig.WEB_HOST + jsonUrl);
        }
    }

    @ReactMethod
    public void saveRealName(String realName) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{realName}, this, changeQuickRedirect, false, 164007042, new Class[]{String.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        LogUtils.verbose("ReactMethod saveRealName:" + realName);
        // Updates the shared user model, so later reads such as deviceInfo's "realName" return
        // this value.
        ModelManager.getInstance().getUserModel().setRealName(realName);
    }

    @ReactMethod
    public void openExternal(String url) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 164007020, new Class[]{String.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        // Hands the URL to BrowserUtils with no check here.
        BrowserUtils.open(url);
    }

    @ReactMethod
    public void dismissController(final ReadableMap arg, final Callback argCallBack) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{arg, argCallBack}, this, changeQuickRedirect, false, 164007037, new Class[]{ReadableMap.class, Callback.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        // Both arguments are ignored and argCallBack is not invoked; the only effect is closing
        // the current activity, if there is one.
        Activity activity = getCurrentActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    @ReactMethod
    public void messageConfirm(final ReadableMap arg, final Callback argCallBack) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{arg, argCallBack}, this, changeQuickRedirect, false, 164007046, new Class[]{ReadableMap.class, Callback.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        // Overridden only to place the proxy check in front of the base implementation.
        super.messageConfirm(arg, argCallBack);
    }

    /**
     * Compresses the given paths with Luban and reports one map per output file to mAlbumCallback.
     * The list works as a countdown: each success or error removes one entry, and when it becomes
     * empty the collected result paths are reported. This relies on Luban calling onSuccess or
     * onError once for each input path. Reported paths come from the callback's File, so which
     * entry is removed does not matter.
     */
    private void compression(List<String> list, WritableArray writableArray) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{list, writableArray}, this, changeQuickRedirect, false, 164007027, new Class[]{List.class, WritableArray.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        // An empty list answers at once with a null payload and never shows the loading dialog.
        if (CollectionUtils.isListEmpty(list)) {
            mAlbumCallback.invoke("", null);
            return;
        }
        // The dialog is hidden again on every error and on the final success.
        showLoading();
        final List<String> result = new ArrayList<>();
        // Output files are written to the upload manager's compression directory.
        Luban.with(M01Application.getInstance()).load(list)//压缩文件
                .setFocusAlpha(false)
                .setTargetDir(UploadManager.getInstance().getCompressDir())
                .ignoreBy(50)
                .setFixAngle(true)
                .filter(LXAPPRNModule::isCompressible)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{file}, this, changeQuickRedirect, false, 164007011, new Class[]{File.class}, Void.TYPE);
                        if (proxyResult.isSupported) {
                            return;
                        }
                        // Removing the head entry only counts down; the path that is kept is the
                        // compressed file's path.
                        list.remove(0);
                        result.add(file.getPath());
                        // Only the success that empties the list builds the answer. For example,
                        // with 3 inputs the third success turns all 3 result paths into maps.
                        if (list.isEmpty() && !CollectionUtils.isListEmpty(result)) {
                            for (int i = 0; i < result.size(); i++) {
                                WritableMap map = Arguments.createMap();
                                String path = result.get(i);
                                map.putString("type", "image");
                                map.putString("url", formatUrl(path));
                                // ImageUtils.getImageSize gives width then height. The "pixel"
                                // string, such as "1080*1920", is added only when the width is
                                // non-zero.
                                int[] size = ImageUtils.getImageSize(path);
                                map.putInt("width", size[0]);
                                map.putInt("height", size[1]);
                                if (size[0] != 0) {
                                    map.putString("pixel", size[0] + "*" + size[1]);
                                }
                                LogUtils.debug("photosResult" + path + "\n map =" + map.toString());
                                writableArray.pushMap(map);
                            }
                            // The callback is cleared after use, so a later completion cannot
                            // invoke it a second time.
                            hideLoading();
                            if (mAlbumCallback != null) {
                                mAlbumCallback.invoke("", writableArray);
                                mAlbumCallback = null;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 164007012, new Class[]{Throwable.class}, Void.TYPE);
                        if (proxyResult.isSupported) {
                            return;
                        }
                        // The failed item is dropped from the list. Once the list is empty, the
                        // paths already collected in result are reported.
                        hideLoading();
                        list.remove(0);
                        // This branch only finishes when the error is the last callback; if a
                        // success comes last, the success branch reports instead. If every input
                        // failed, result is empty and JS receives an empty array.
                        if (list.isEmpty() && mAlbumCallback != null) {
                            for (String path : result) {
                                WritableMap map = Arguments.createMap();
                                map.putString("type", "image");
                                map.putString("url", formatUrl(path));
                                int[] size = ImageUtils.getImageSize(path);
                                map.putInt("width", size[0]);
                                map.putInt("height", size[1]);
                                if (size[0] != 0) {
                                    map.putString("pixel", size[0] + "*" + size[1]);
                                }
                                writableArray.pushMap(map);
                            }
                            // For example, 3 inputs with 2 successes and a final error give an
                            // array of 2 maps.
                            mAlbumCallback.invoke("", writableArray);
                            mAlbumCallback = null;
                        }
                    }
                })
                .launch();
    }

    // empty paths and gif files are not compressed
    private static boolean isCompressible(String path) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{path}, null, changeQuickRedirect, true, 164007066, new Class[]{String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // The lower-case check covers ".GIF" as well, and a null path counts as empty, so neither
        // is compressed.
        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
    }


    /**
     * Stores the callback, reads the picker options and asks for storage and camera permission
     * through CitySelectHelper; the options travel in AlbumPermissionCallback together with this
     * module.
     */
    @ReactMethod
    public void album(final ReadableMap arg, final Callback argCallBack) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{arg, argCallBack}, this, changeQuickRedirect, false, 164007034, new Class[]{ReadableMap.class, Callback.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        // A logged-out user gets no picker and no callback at all.
        if (!AccountUtils.isLoggedIn()) {
            return;
        }
        // Cleared before each request so the video result of this request can fire the callback
        // once.
        isAlbumInvoke = false;
        mAlbumCallback = argCallBack;
        // Read without a hasKey check, so JS must always send "maxFiles".
        int maxFiles = arg.getInt("maxFiles");
        boolean onlyImage = false;
        if (arg.hasKey("onlyImage")) {
            onlyImage = arg.getBoolean("onlyImage");
        }
        boolean onlyVideo = false;
        if (arg.hasKey("onlyVideo")) {
            onlyVideo = arg.getBoolean("onlyVideo");
        }

        boolean allowGif = false;
        if (arg.hasKey("allowGif")) {
            allowGif = arg.getBoolean("allowGif");
        }
        String maxMsg = "";
        if (arg.hasKey("maxMsg")) {
            maxMsg = arg.getString("maxMsg");
        }

        boolean isRequired = true;
        if (arg.hasKey("isRequired")) {
            isRequired = arg.getBoolean("isRequired");
        }

        boolean enableEdit = false;
        if (arg.hasKey("enableEdit")) {
            enableEdit = arg.getBoolean("enableEdit");
        }
        boolean enableEditAdd = true;
        if (arg.hasKey("enableEditAdd")) {
            enableEditAdd = arg.getBoolean("enableEditAdd");
        }

        // A value of -1 means no crop limit was given; otherwise seconds are turned into
        // milliseconds, so 15 becomes 15000.
        long videoMaxCropTime = -1;
        if (arg.hasKey("videoMaxCropTime")) {
            videoMaxCropTime = 1000 * arg.getInt("videoMaxCropTime");
        }

        // The current activity is used both to build the helper and as the activity that asks for
        // permission.
        new CitySelectHelper(getCurrentActivity()).requestPermission(
                new AlbumPermissionCallback(this, onlyImage, onlyVideo,
                        allowGif, maxFiles, maxMsg, isRequired, enableEdit, enableEditAdd,
                        videoMaxCropTime)
                , getCurrentActivity());
    }

    /**
     * Opens the Matisse picker for the given media types. Because it starts with
     * REQUEST_CODE_CHOOSE, the result comes back to ActivityResultListener's 8080 branch. Boolean
     * arguments are passed to the proxy as bytes 1 or 0.
     */
    public void imgSelect(final Set<MimeType> mimeTypes, int maxFiles, String maxMsg, boolean isRequired, boolean enableEdit, boolean enableEditAdd, String tag, long videoMaxCropTime) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{mimeTypes, new Integer(maxFiles), maxMsg, new Byte(isRequired ? (byte) 1 : (byte) 0), new Byte(enableEdit ? (byte) 1 : (byte) 0), new Byte(enableEditAdd ? (byte) 1 : (byte) 0), tag, new Long(videoMaxCropTime)}, this, changeQuickRedirect, false, 164007055, new Class[]{Set.class, Integer.TYPE, String.class, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE, String.class, Long.TYPE}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        // Zero or negative limits become 1, so at least one item can always be picked.
        if (maxFiles < 1) {
            maxFiles = 1;
        }
        // The picker shows one media type at a time, numbers selections, offers a camera capture
        // saved through the app's file provider, and is locked to portrait.
        Matisse.from(getCurrentActivity())
                .choose(mimeTypes)
                .showSingleMediaType(true)
                .countable(true)
                .capture(true)
                .captureStrategy(
                        new CaptureStrategy(true, "com.velveria.oc.m01.fileprovider", "test"))
                .maxSelectable(maxFiles)
                .addFilter(new GifSizeFilter(100, 100, 1778384896))
                .gridExpectedSize(mContext.getResources().getDimensionPixelSize(R.dimen.dp_120))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .originalEnable(true)
                .maxOriginalSize(10)
                .setTag(tag)
                .autoHideToolbarOnSingleTap(true)
                .setMaxMsg(maxMsg)
                .setIsRequired(isRequired)
                .setEnableEdit(enableEdit)
                .setEnableEditAdd(enableEditAdd)
                .setVideoMaxCropTime(videoMaxCropTime)
                .forResult(REQUEST_CODE_CHOOSE);
    }

    private String formatUrl(String path) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{path}, this, changeQuickRedirect, false, 164007018, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else if (path.startsWith(PREFIX_FILE) || path.startsWith("http")) {
            return path;
        } else {
            return PREFIX_FILE + path;
        }
    }

    /**
     * Closes an RN page, choosing by priority: the page id first, then the component name, and
     * otherwise the current activity.
     */
    @ReactMethod
    public void closeCurrentWindow(final ReadableMap arg, final Callback argCallBack) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{arg, argCallBack}, this, changeQuickRedirect, false, 164007036, new Class[]{ReadableMap.class, Callback.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        String rnComponentName = arg.getString("RNComponentName");
        String rnPageId = arg.getString("rnPageId");
        String routerTransition = arg.getString("routerTransition");
        // The comparison ignores case, so "None" and "NONE" also turn off the transition.
        boolean isRouteTransitionNone = "none".equalsIgnoreCase(routerTransition);
        LogUtils.info("closeCurrentWindow rnPageId " + rnPageId + " rnComponentName " + rnComponentName + " routerTransition " + routerTransition);
        // The page id path gets the raw transition string, while the component name path gets only
        // the none-or-not boolean.
        if (!TextUtils.isEmpty(rnPageId)) {
            AppRouter.closeByPageId(rnPageId, routerTransition);
        } else if (!TextUtils.isEmpty(rnComponentName)) {
            AppRouter.closeByComponentName(rnComponentName, isRouteTransitionNone);
        } else if (getCurrentActivity() != null) {
            getCurrentActivity().finish();
            // The transition override is applied right after finish, on the same activity.
            if (isRouteTransitionNone) {
                getCurrentActivity().overridePendingTransition(-1, -1);
            }
        }
    }

    /**
     * Passes the delivery center chosen in RN to native listeners of the "select_delivery_center"
     * event.
     */
    @ReactMethod
    public void carSaleDeliverCenterDidSelectRow(ReadableMap arg) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{arg}, this, changeQuickRedirect, false, 164007039, new Class[]{ReadableMap.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        LogUtils.debugWithTag("交付中心", "------------" + arg.toString());
        // Keys that are not present leave the matching bean fields at their defaults.
        ServiceCenterRes centerRes = new ServiceCenterRes();
        if (arg.hasKey("id")) {
            centerRes.setId(arg.getString("id"));
        }
        if (arg.hasKey("name")) {
            centerRes.setName(arg.getString("name"));
        }
        if (arg.hasKey("tips")) {
            centerRes.setTips(arg.getString("tips"));
        }
        if (arg.hasKey("cityId")) {
            centerRes.setCityId(arg.getInt("cityId"));
        }
        EventBus.getDefault().post(centerRes, "select_delivery_center");
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public String getRecordVoicePath() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164007045, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // The file is created when it is missing, so the returned path always points at an
        // existing file unless creation fails.
        File file = VoiceFileHelper.getRecordFile();
        if (!file.exists()) {
            FileUtils.createFile(file);
        }
        String path = file.getPath();
        LogUtils.info("getRecordVoicePath path " + path);
        return path;
    }

    @ReactMethod
    public void crashReport(String stack, boolean isFatalError) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{stack, new Byte(isFatalError ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 164007050, new Class[]{String.class, Boolean.TYPE}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        // The crash report is sent as the "rn_crash_event" tracker event; any error while building
        // or sending it is only printed.
        try {
            JSONObject data = new JSONObject();
            data.putOpt("content", stack);
            data.putOpt("isFatal", isFatalError);
            Tracker.getInstance().track("rn_crash_event", data);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @ReactMethod
    public void getDeviceOrientation(final Promise result) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 164007060, new Class[]{Promise.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        LogUtils.info("getDeviceOrientation");
        // Only LXReactActivity screens are answered; from any other activity the promise is left
        // unresolved.
        if (this.getCurrentActivity() instanceof LXReactActivity) {
            final int orientation = getCurrentActivity().getWindowManager().getDefaultDisplay().getRotation();
            String orientationText = "Portrait";
            // Rotation codes map to the names JS expects, for example ROTATION_90 to
            // "LandscapeLeft". An unknown value keeps the "Portrait" default.
            switch (orientation) {
                case Surface.ROTATION_0:
                    break;
                case Surface.ROTATION_90:
                    orientationText = "LandscapeLeft";
                    break;
                case Surface.ROTATION_180:
                    orientationText = "PortraitUpsideDown";
                    break;
                case Surface.ROTATION_270:
                    orientationText = "LandscapeRight";
                    break;
            }
            final WritableMap map = Arguments.createMap();
            map.putString("orientation", orientationText);
            result.resolve(map);
        }
    }

    @ReactMethod
    public void cropPhoto(final ReadableMap arg, final Callback argCallBack) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{arg, argCallBack}, this, changeQuickRedirect, false, 164007032, new Class[]{ReadableMap.class, Callback.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        // The callback is stored before the viewer opens, so the listener can answer it with the
        // 9090 result.
        mCropCallback = argCallBack;
        String url = "";
        if (arg.hasKey("url")) {
            url = arg.getString("url");
        }
        // Passed to the viewer as a string flag, "0" unless JS overrides it.
        String cancelFinishAnimation = "0";
        if (arg.hasKey("cancelFinishAnimation")) {
            cancelFinishAnimation = arg.getString("cancelFinishAnimation");
        }
        // Opens the viewer on a single image, with index 0 and an empty title.
        MatisseHelper.INSTANCE.openPicViewerPage(getCurrentActivity(), Collections.singletonList(url), 0, "", REQUEST_CODE_PIC_EDIT, 0, 20, 0, cancelFinishAnimation);
    }

    @ReactMethod
    public void editCropImg(ReadableMap arg, Callback argCallBack) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{arg, argCallBack}, this, changeQuickRedirect, false, 164007033, new Class[]{ReadableMap.class, Callback.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        // Stored as the album callback rather than the crop callback, because viewer 9091 results
        // are compressed and reported like album photos.
        mAlbumCallback = argCallBack;
        List<String> webCallList = new ArrayList<>();
        if (arg.hasKey("urls")) {
            ReadableArray urls = arg.getArray("urls");
            if (urls != null && urls.size() > 0) {
                for (int i = 0; i < urls.size(); i++) {
                    webCallList.add(urls.getString(i));
                }
            }
        }
        // Arrives as a string: "1" gives 1, while an empty value or text that does not parse, such
        // as "abc", leaves 0.
        int enableAdd = 0;
        if (arg.hasKey("enableAdd")) {
            try {
                if (!TextUtils.isEmpty(arg.getString("enableAdd"))) {
                    enableAdd = Integer.parseInt(arg.getString("enableAdd"));
                }
            } catch (Exception exception) {
                enableAdd = 0;
            }
        }
        String title = "";
        if (arg.hasKey("title")) {
            title = arg.getString("title");
        }
        int index = 0;
        if (arg.hasKey("index")) {
            index = arg.getInt("index");
        }

        int maxCount = 0;
        if (arg.hasKey("maxCount")) {
            maxCount = arg.getInt("maxCount");
        }
        int enableChangeCover = 0;
        if (arg.hasKey("enableChangeCover")) {
            enableChangeCover = arg.getInt("enableChangeCover");
        }
        // Missing keys fall back to defaults: an empty list, title "" and 0 for the numeric
        // options.
        MatisseHelper.INSTANCE.openPicViewerPage(getCurrentActivity(), webCallList, enableAdd, title, REQUEST_CODE_PIC_EDIT_CROP, index, maxCount, enableChangeCover, "0");
    }

    @ReactMethod
    public void copyText(String copy) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{copy}, this, changeQuickRedirect, false, 164007063, new Class[]{String.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        // Needs a current activity to reach the clipboard service; it uses the older text-only
        // clipboard call.
        ClipboardManager clipboard = (ClipboardManager) getCurrentActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(copy);
    }

    @ReactMethod
    public void goReactPage(String type, boolean hideToolBar, String title, ReadableMap arg) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{type, new Byte(hideToolBar ? (byte) 1 : (byte) 0), title, arg}, this, changeQuickRedirect, false, 164007057, new Class[]{String.class, Boolean.TYPE, String.class, ReadableMap.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        // The BLE guide page opens on a translucent route with the current vehicle's VIN and the
        // BLE module code, falling back to empty strings, and launches from the top activity of
        // the stack.
        if ("BleAdjustGuideView".equals(type)) {
            String carVin = "";
            if (!(VehicleManager.getInstance().getCurrentVehicle() == null || TextUtils.isEmpty(VehicleManager.getInstance().getCurrentVehicle().getVin()))) {
                carVin = VehicleManager.getInstance().getCurrentVehicle().getVin();
            }
            String recentCarModel = "";
            if (BleDataManger.INSTANCE.getConfigParams() != null) {
                recentCarModel = BleDataManger.INSTANCE.getConfigParams().getBleModuleCode();
            }
            Bundle params = new Bundle();
            params.putString("car_vin", carVin);
            params.putString("ble_safe_token", "");
            params.putString("ble_car_model", recentCarModel);
            ARouter.getInstance().build("/common/react/translucent")
                    .withString("_React_Component_", type)
                    .withBundle("_React_Param_", params)
                    .withTransition(R.anim.ble_adjust_in, R.anim.ble_adjust_out)
                    .navigation(LXActivityStackManage.getInstance().getTopActivity(), 0);
            return;
        }
        // Other pages get every entry of arg copied into the bundle. Each value is read with
        // getString, so arg is expected to hold only string values.
        Bundle params = new Bundle();
        Iterator<Map.Entry<String, Object>> entryIterator = arg.getEntryIterator();
        while (entryIterator.hasNext()) {
            String key = entryIterator.next().getKey();
            params.putString(key, arg.getString(key));
        }
        // The toolbar flag comes from the title, not from hideToolBar: an empty title gives
        // "false" and any other title "true".
        String hideToolBar2 = (TextUtils.isEmpty(title) ? Boolean.FALSE : Boolean.TRUE).toString();
        ARouter.getInstance().build("/chjlibreactnative/react")
                .withString("_React_Component_", type)
                .withBundle("_React_Param_", params)
                .withString("_React_ToolBar_", hideToolBar2)
                .withString("_React_StatusBar_", Boolean.TRUE.toString())
                .withString("_React_Title_", title)
                .navigation();
    }

    @ReactMethod
    public void setStatusBarStyle(String style, String rnPageId) {
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public void setStatusBarMode(String style) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{style}, this, changeQuickRedirect, false, 164007026, new Class[]{String.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        // Blocking synchronous methods run on the JS thread, so the status bar change is posted to
        // the UI thread; a current activity is required.
        Activity activity = this.getCurrentActivity();
        activity.runOnUiThread(new StatusBarModeRunnable(this, style, activity));
    }

    @ReactMethod
    public void deviceInfo(final ReadableMap arg, final Callback argCallBack) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{arg, argCallBack}, this, changeQuickRedirect, false, 164007041, new Class[]{ReadableMap.class, Callback.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        // Collects device and account fields into one map and always answers through argCallBack.
        String deviceName = DeviceUtils2.getDeviceName();
        String systemVersion = DeviceUtils2.getOsVersion();
        String mAppVersionName = DeviceUtils2.getAppVersionName(M01Application.getInstance());
        int mAppVersionCode = VersionUtils.getVersionCode();

        final String account = ModelManager.getInstance().getUserModel().getAccountId();
        final boolean hadLogin = ModelManager.getInstance().getUserModel().isLoggedIn();
        final String phone = ModelManager.getInstance().getUserModel().getPhone();

        WritableMap writableMap = Arguments.createMap();

        writableMap.putString("deviceName", deviceName);
        writableMap.putString("platform", "Android");
        writableMap.putString("systemVersion", systemVersion);
        writableMap.putString("appVersion", mAppVersionName);
        // The version code is sent as a string, for example 123 becomes "123".
        writableMap.putString("appVersionCode", "" + mAppVersionCode);

        writableMap.putString("accountId", account);
        writableMap.putBoolean("hadLogin", hadLogin);

        M01Application.getInstance().getModelManager().getUserModel().getNickname();
        writableMap.putString("avatar", M01Application.getInstance().getModelManager().getUserModel().getAvatar());
        writableMap.putString("level", ModelManager.getInstance().getUserModel().getGradeLevel());
        writableMap.putString("nickname", M01Application.getInstance().getModelManager().getUserModel().getNickname());
        writableMap.putString("realName", M01Application.getInstance().getModelManager().getUserModel().getRealName());
        writableMap.putString("phoneNumber", phone == null ? "" : phone);
        writableMap.putBoolean("canFMRD", ModelManager.getInstance().getUserModel().getCanFMRD());

        // Owner status is sent as the strings "1" or "0" rather than a boolean.
        writableMap.putString("carOwner", ModelManager.getInstance().getUserModel().isOwner() ? "1" : "0");
        argCallBack.invoke("", writableMap);
    }

    @ReactMethod
    public void sendNativeMessage(ReadableMap readableMap, Callback successCallback) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{readableMap, successCallback}, this, changeQuickRedirect, false, 164007038, new Class[]{ReadableMap.class, Callback.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        // Each known message name is matched to one native action, mostly EventBus posts under
        // fixed tags. A missing or empty name does nothing.
        String messageName = readableMap.getString("messageName");
        if (TextUtils.isEmpty(messageName)) {
            return;
        }
        switch (messageName) {
            case "refundReason":
                EventBus.getDefault().post(readableMap, "refund_reason");
                break;
            case "carOrderListDeleteOrder":
                String orderId = readableMap.getString("orderId");
                EventBus.getDefault().post(orderId, "car_order_detail_delete");
                break;
            // Closes the current screen only for a logged-in user.
            case "orderOperationNotification":
                if (!AccountUtils.isLoggedIn()) {
                    return;
                }
                if (getCurrentActivity() != null) {
                    getCurrentActivity().finish();
                }
                break;
            case "refreshPage":
                EventBus.getDefault().post(readableMap, "refresh_page");
                break;
            case "AddAdvantageFinish":
                EventBus.getDefault().post(messageName, "event_hide_advantage_dialog");
                break;
            case "badgeWallShare":
                String achievementBadgeListData = readableMap.getString("achievementBadgeListData");
                String taskBadgeListData = readableMap.getString("TaskBadgeListData");
                LogUtils.debug("点击分享徽章墙 achievementBadgeListData " + achievementBadgeListData + " TaskBadgeListData " + taskBadgeListData);
                SharePosterActivity.startBadgeWall(getCurrentActivity(), achievementBadgeListData, taskBadgeListData);
                break;
            // Unknown names fire two events: the message name goes to the advantage-dialog tag and
            // the whole map goes to "EVENT_RN_PARAMS".
            default:
                EventBus.getDefault().post(messageName, "event_hide_advantage_dialog");
                EventBus.getDefault().post(readableMap, "EVENT_RN_PARAMS");
                break;
        }
    }

    @ReactMethod
    public void closeNewWindow(ReadableMap arg, Callback argCallBack) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{arg, argCallBack}, this, changeQuickRedirect, false, 164007035, new Class[]{ReadableMap.class, Callback.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        // The home activity is never closed this way, so the app cannot be left without its home
        // screen.
        if (getCurrentActivity() != null) {
            boolean isHome = getCurrentActivity() instanceof HomeActivity;
            if (isHome) {
                return;
            }
            getCurrentActivity().finish();

        }
    }


    @ReactMethod
    public void getConfigurationInfo(String configKey, Callback argCallBack) {
        // Without a config helper, JS gets no answer.
        ChjConfigHelper chjConfigHelper = ChjConfigHelper.getInstance();
        if (chjConfigHelper == null) {
            return;
        }
        Object config = null;
        // Three keys are answered from typed config beans; any other key falls back to getConfig.
        // An empty or missing value for a known key returns without calling the callback.
        switch (configKey) {
            case "community.inviteEntranceDetailUrl":
                ChjCommunityConfigBean configBean = chjConfigHelper.getChjCommunityConfigBean();
                if (configBean == null) {
                    return;
                }
                if (TextUtils.isEmpty(configBean.getInviteEntranceDetailUrl())) {
                    return;
                }
                config = configBean.getInviteEntranceDetailUrl();
                break;
            case "mall.tyreLeaseImageArr":
                ChjMallConfigBean chjMallConfigBean = chjConfigHelper.getChjMallConfigBean();
                if (chjMallConfigBean == null) {
                    return;
                }
                if (TextUtils.isEmpty(chjMallConfigBean.getTyreLeaseImageArr())) {
                    return;
                }
                config = chjMallConfigBean.getTyreLeaseImageArr();
                LogUtils.debug("getConfigurationInfo tyreLeaseImageArr url " + config);
                break;
            case "app.settingUrls":
                ChjAppBean appBean = ChjConfigHelper.getInstance().getChjAppBean();
                if (appBean == null) {
                    return;
                }
                String settingUrls = appBean.getSettingUrls();
                if (TextUtils.isEmpty(settingUrls)) {
                    return;
                }
                // The stored JSON is parsed into SettingUrlBean objects and written out again with
                // Gson. If parsing fails, an empty string is sent; an empty list sends nothing.
                try {
                    List<SettingUrlBean> list = JSON.parseArray(settingUrls, SettingUrlBean.class);
                    if (CollectionUtils.isListEmpty(list)) {
                        return;
                    }
                    config = new Gson().toJson(list);
                } catch (Exception e) {
                    e.printStackTrace();
                    config = "";
                }
                break;
            default:
                config = getConfig(configKey);
                break;
        }

        // A null value, for example from a key with no dot, leaves argCallBack uninvoked.
        if (config == null) {
            return;
        }

        WritableMap writableMap = Arguments.createMap();
        // Integers are sent under "data" as numbers and every other value as a string.
        if (config instanceof Integer) {
            int code = (int) config;
            LogUtils.debug("配置中心 Integer : " + code);
            writableMap.putInt("data", code);
        } else {
            String codeStr = (String) config;
            LogUtils.debug("配置中心 String : " + codeStr);
            writableMap.putString("data", codeStr);
        }
        argCallBack.invoke("", writableMap);

    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public String getConfig(String configKey) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{configKey}, this, changeQuickRedirect, false, 164007044, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        if (configKey == null) {
            return null;
        }
        // Keys must have the form "group.name" with exactly one dot: "mall.key" looks up group
        // "mall" and name "key", while "a.b.c" or "abc" returns null.
        String[] split = configKey.split("\\.");
        if (split.length != 2) {
            return null;
        }
        return AppConfig.getInstance().getValue(split[0], split[1]);
    }

    @ReactMethod
    public void share(String url, Callback argCallBack) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url, argCallBack}, this, changeQuickRedirect, false, 164007061, new Class[]{String.class, Callback.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        LogUtils.info("share data:%s", url);
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public boolean isInstallApp(String openUrl) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{openUrl}, this, changeQuickRedirect, false, 164007062, new Class[]{String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Only these two schemes are recognised, in any letter case; any other URL gives false.
        if ("weixin://".equalsIgnoreCase(openUrl)) {
            //微信
            boolean isInstall = LoginShareManager.getInstance().getWxApi().isWXAppInstalled();
            LogUtils.infoWithTag(TAG, "isInstallApp applink:" + openUrl + ",isinstall:" + isInstall);
            return isInstall;
        }
        if ("weibo://".equalsIgnoreCase(openUrl)) {
            boolean isInstall = LoginShareManager.getInstance().getWeiboHelper().isWeiboInstalled();
            LogUtils.infoWithTag(TAG, "isInstallApp applink:" + openUrl + ",isinstall:" + isInstall);
            return isInstall;
        }
        return false;
    }

    @ReactMethod
    public void getImageInfoWithImageData(String imageData, Promise promise) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{imageData, promise}, this, changeQuickRedirect, false, 164007064, new Class[]{String.class, Promise.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        LogUtils.infoWithTag(TAG, "getImageInfoWithImageData imageData:" + imageData);
        LXAPPRNModuleKt.getImageInfo(imageData, promise);
    }

    @ReactMethod
    public void getSandBoxFile(String filePath, Promise promise) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{filePath, promise}, this, changeQuickRedirect, false, 164007065, new Class[]{String.class, Promise.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        LogUtils.infoWithTag(TAG, "getSandBoxFile :" + filePath);
        // The path is returned unchanged.
        promise.resolve(filePath);
    }

    @ReactMethod
    public void getCacheImage(String code, String des, Promise promise) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{code, des, promise}, this, changeQuickRedirect, false, 164007048, new Class[]{String.class, String.class, Promise.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        // code and des are not used here; the answer is whatever base64 image the shared
        // MaintenanceImageHolder currently holds.
        WritableMap map = Arguments.createMap();
        map.putString("imageBase64", MaintenanceImageHolder.getInstance().getImageBase64());
        promise.resolve(map);
    }

    @ReactMethod
    public void handlePermissionHelper(String permissionType, Promise promise) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{permissionType, promise}, this, changeQuickRedirect, false, 164007054, new Class[]{String.class, Promise.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        // Only "Camera" is handled; any other type leaves the promise unsettled.
        if ("Camera".equals(permissionType)) {
            Activity context = LXActivityStackManage.getInstance().getCurrentActivity();
            // The module's own context is used when it is an activity; otherwise the stack's
            // current activity is used.
            if (mContext != null && mContext instanceof Activity) {
                context = (Activity) mContext;
            }
            // With no activity to ask from, the promise is never settled.
            if (context == null) {
                return;
            }
            new PermissionRequester(context).requestCamera(new CameraPermissionCallback(this, promise));
        }
    }


    @ReactMethod
    public void setOrientation(String componentName, String oriType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{componentName, oriType}, this, changeQuickRedirect, false, 164007059, new Class[]{String.class, String.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        LogUtils.info("setOrientation componentName:%s, oriType:%s", componentName, oriType);
        // The change applies only when the current screen is an LXReactActivity showing the named
        // component; a mismatch is only logged.
        Activity currentActivity = getCurrentActivity();
        if (currentActivity instanceof LXReactActivity) {
            LXReactActivity currentReactActivity = (LXReactActivity) currentActivity;
            if (TextUtils.equals(componentName, currentReactActivity.getReactComponentName())) {
                int oriTypeInt;
                int curOri = ((LXReactActivity) getCurrentActivity()).getRequestedOrientation();
                switch (oriType) {
                    case "PORTRAIT":
                        oriTypeInt = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                        break;
                    case "LANDSCAPE_LEFT":
                        oriTypeInt = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                        break;
                    case "LANDSCAPE_RIGHT":
                        oriTypeInt = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                        break;
                    case "UNSPECIFIED":
                        oriTypeInt = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
                        break;
                    // Unknown names re-apply the orientation that is already requested, so nothing
                    // changes.
                    default:
                        oriTypeInt = curOri;
                        break;
                }
                ((LXReactActivity) getCurrentActivity()).updateOrientation(oriTypeInt);
            } else {
                LogUtils.warn("setOrientation Current component %s doesn't match target component %s", currentReactActivity.getReactComponentName(), componentName);
            }
        }
    }

    public void showLoading() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164007028, new Class[0], Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        // The helper is bound to whatever activity is current at the first call and is reused
        // later, even after other activities come forward.
        if (mLoadingDialogHelper == null) {
            mLoadingDialogHelper = new LoadingDialogHelper(new WeakReference<>(getCurrentActivity()));
        }
        if (mLoadingDialogHelper.isShowing()) {
            return;
        }
        // A dialog cannot be shown on a missing or finishing activity.
        if (getCurrentActivity() == null || getCurrentActivity().isFinishing()) {
            return;
        }
        mLoadingDialogHelper.show();
    }

    public void hideLoading() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164007029, new Class[0], Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        // The dismiss call is skipped when the current activity is missing or finishing.
        if (mLoadingDialogHelper != null && mLoadingDialogHelper.isShowing()) {
            if (getCurrentActivity() == null || getCurrentActivity().isFinishing()) {
                return;
            }
            mLoadingDialogHelper.dismiss();
        }
    }

    @Override
    @ReactMethod
    public void dialogConfirm(final ReadableMap arg, final Callback argCallBack) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{arg, argCallBack}, this, changeQuickRedirect, false, 164007047, new Class[]{ReadableMap.class, Callback.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        super.dialogConfirm(arg, argCallBack);
    }

    @ReactMethod
    public void handleQrCode(String codeValue, Promise promise) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{codeValue, promise}, this, changeQuickRedirect, false, 164007053, new Class[]{String.class, Promise.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        new QrCodeHandler().handle(codeValue, promise, getCurrentActivity());
    }

    @ReactMethod
    public void checkInvoice(String invoiceDetails, Callback argCallBack) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{invoiceDetails, argCallBack}, this, changeQuickRedirect, false, 164007051, new Class[]{String.class, Callback.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        // The JSON is turned into an InvoiceDetailBean; the "operation" value chooses between
        // editing and previewing.
        InvoiceDetailBean bean = new Gson().fromJson(invoiceDetails, InvoiceDetailBean.class);
        if (bean.getOperation().equals("invoiceEdit")) {
            String new_invoiceType = "";
            // The type is swapped before navigation: "0" becomes "1", "1" becomes "0", and any
            // other value becomes "2".
            if (bean.getType().equals("0")) {
                new_invoiceType = "1";
            } else if (bean.getType().equals("1")) {
                new_invoiceType = "0";
            } else {
                new_invoiceType = "2";
            }
            // New type "0" opens the mall invoice page with only the order id, while the others
            // open the app page with the channel codes as well.
            if (new_invoiceType.equals("0")) {
                ARouter.getInstance()
                        .build("/mall/set_invoice_new")
                        .withString("parameter2", new_invoiceType)
                        .withString("parameter1", bean.getOrderId())
                        .navigation();
            } else {
                ARouter.getInstance()
                        .build("/app/set_invoice_new")
                        .withString("parameter3", bean.getChannelCodes())
                        .withString("parameter2", new_invoiceType)
                        .withString("parameter1", bean.getOrderId())
                        .navigation();
            }

        } else if (bean.getOperation().equals("invoicePreview")) {
            // The anonymous TypeToken supplies the generic list type; the page shows only the
            // first invoice, or null when the list is empty.
            List<InvoiceBean> invoiceBeans = JsonUtils.fromJson(bean.getInvoiceArray(), new InvoiceListTypeToken(this).getType());
            ARouter.getInstance()
                    .build("/mall/see_invoice")
                    .withSerializable("invoice_bean", invoiceBeans != null && !invoiceBeans.isEmpty() ? invoiceBeans.get(0) : null)
                    .withString("parameter2", bean.getOrderId())
                    .withString("parameter3", "2")
                    .withString("parameter4", bean.getChannelName())
                    .navigation();
        }
    }

    @ReactMethod
    public void checkInvoiceForMaintenance(String invoiceDetails, Callback argCallBack) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{invoiceDetails, argCallBack}, this, changeQuickRedirect, false, 164007052, new Class[]{String.class, Callback.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        // The bean holds the order as a nested JSON string, so it is parsed in two steps.
        SubInvoiceDetailBean bean = new Gson().fromJson(invoiceDetails, SubInvoiceDetailBean.class);
        String orderBean = bean.getOrderBean();
        MaintenanceDetailRes maintenanceDetailRes = JsonUtils.fromJson(orderBean, MaintenanceDetailRes.class);
        // Without operations there is nothing to open. The three checks below are independent, so
        // one call can open several pages.
        List<String> operations = maintenanceDetailRes.getOperations();
        if (CollectionUtils.isListEmpty(operations)) {
            return;
        }
        InvoiceBean invoiceBean = maintenanceDetailRes.getInvoice();
        // A new invoice is built from the order only when no invoice exists yet; the first sales
        // order id becomes the main id, or "" when there are none.
        if (operations.contains("add_invoice") && invoiceBean == null) {
            InvoiceBean newInvoiceBean = new InvoiceBean();
            List<String> salesOrderIds = maintenanceDetailRes.getSalesOrderIds();
            if (CollectionUtils.isListEmpty(salesOrderIds)) {
                newInvoiceBean.setSalesOrderId("");
            } else {
                newInvoiceBean.setSalesOrderId(maintenanceDetailRes.getSalesOrderIds().get(0));
                newInvoiceBean.setSalesOrderIds(salesOrderIds);
            }
            newInvoiceBean.setVin(maintenanceDetailRes.getVin());
            newInvoiceBean.setStoreCode(maintenanceDetailRes.getStoreCode());
            newInvoiceBean.setBillCode(maintenanceDetailRes.getBillCode());
            newInvoiceBean.setRoCode(maintenanceDetailRes.getAbWorkOrderId());
            ARouter.getInstance()
                    .build("/app/set_invoice_new")
                    .withSerializable("invoice_bean", newInvoiceBean)
                    .withString("parameter2", "1")
                    .navigation();
        }
        // Querying opens the invoice info page with the whole maintenance order.
        if (operations.contains("query_invoice")) {
            // 保养
            ARouter.getInstance()
                    .build("/mall/maintenance_invoice_info")
                    .withSerializable("invoice_bean", maintenanceDetailRes)
                    .withString("parameter2", "1")
                    .navigation();
        }
        // Modifying edits the order's existing invoice, refreshing its sales order ids in the same
        // way as the add branch.
        if (operations.contains("modify_invoice")) {
            // 修改发票
            List<String> salesOrderIds = maintenanceDetailRes.getSalesOrderIds();
            if (CollectionUtils.isListEmpty(salesOrderIds)) {
                invoiceBean.setSalesOrderId("");
            } else {
                invoiceBean.setSalesOrderId(maintenanceDetailRes.getSalesOrderIds().get(0));
                invoiceBean.setSalesOrderIds(salesOrderIds);
            }
            ARouter.getInstance()
                    .build("/app/set_invoice_new")
                    .withSerializable("invoice_bean", invoiceBean)
                    .withString("parameter2", "1")
                    .navigation();
        }
    }

    @ReactMethod
    public void modifyCarOption(final ReadableMap arg, final Callback argCallBack) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{arg, argCallBack}, this, changeQuickRedirect, false, 164007031, new Class[]{ReadableMap.class, Callback.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        String variantId = "";
        if (arg.hasKey("variantId")) {
            variantId = arg.getString("variantId");
        }
        String type = "";
        if (arg.hasKey("type")) {
            type = arg.getString("type");
        }
        String orderId = "";
        if (arg.hasKey("orderId")) {
            orderId = arg.getString("orderId");
        }
        // For example, type "2" or any non-empty orderId also fires the buy-new-car event, while
        // type "1" with an empty orderId fires only the event below.
        if (TextUtils.equals(type, "2") || !TextUtils.isEmpty(orderId)) {
            EventBus.getDefault().post(orderId, "buy_new_car_modify_order");
        }
        // This event is posted on every call, with the order id or "".
        EventBus.getDefault().post(orderId, "new_car_modify_order");
    }

    @ReactMethod
    public void pageDataLoaded() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164007058, new Class[0], Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        Tracker.onPageDataLoaded();
    }

    @ReactMethod
    public void networkState(Promise promise) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{promise}, this, changeQuickRedirect, false, 164007049, new Class[]{Promise.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        // JS gets state 1 when a network is connected and state 2 otherwise, always through
        // resolve.
        if (NetworkUtils.isConnected(M01Application.getInstance())) {
            WritableMap writableMap = Arguments.createMap();
            writableMap.putInt("state", 1);
            promise.resolve(writableMap);
        } else {
            WritableMap writableMap = Arguments.createMap();
            writableMap.putInt("state", 2);
            promise.resolve(writableMap);
        }
    }

    @ReactMethod
    public void jumpToReport(ReadableMap arg, Callback argCallBack) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{arg, argCallBack}, this, changeQuickRedirect, false, 164007040, new Class[]{ReadableMap.class, Callback.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        String bizType = "";
        if (arg.hasKey("bizType")) {
            bizType = arg.getString("bizType");
        }
        String targetId = "";
        if (arg.hasKey("targetId")) {
            targetId = arg.getString("targetId");
        }
        String type = "";
        if (arg.hasKey("type")) {
            type = arg.getString("type");
        }
        String sourceId = "";
        if (arg.hasKey("sourceId")) {
            sourceId = arg.getString("sourceId");
        }
        ARouter.getInstance().build("/user/reportActivity")
                .withString("targetId", targetId)
                .withString("bizType", bizType)
                .withString("sourceId", sourceId)
                .withString("type", type)
                .navigation();
    }

    @ReactMethod
    public void lx_aesEncryption(String text, Callback callback) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{text, callback}, this, changeQuickRedirect, false, 164007043, new Class[]{String.class, Callback.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        WritableMap writableMap = Arguments.createMap();
        // The key must be ready before encrypting, so the work runs in the helper's callback. Both
        // outcomes answer with "" and the same map: "result" on success, "error" on failure.
        AesKeyHelper.prepare(new AesKeyHelper.KeyCallback() {
            @Override
            public void onSuccess() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164007014, new Class[0], Void.TYPE);
                if (proxyResult.isSupported) {
                    return;
                }
                try {
                    // Text is encoded as UTF-8, which every Java runtime supports, so the catch
                    // below does not run in practice.
                    String encrypted = CarCryptoUtils.getInstance().encrypt(text.getBytes("utf-8"));

                    // The stored AES key and the encrypted string are passed to InternalStub.b,
                    // and its return value is sent to JS under "result".
                    String base64String = InternalStub.b(ModelManager.getInstance().getConfigModel().getAesKEY(), encrypted);

                    writableMap.putString(KEY_RESULT, base64String);
                } catch (UnsupportedEncodingException exception) {
                    writableMap.putString("error", "encrypt onFailed " + exception);
                }
                // Runs after either the result or the error has been stored in the map, so JS
                // always gets an answer once the key helper reports success.
                callback.invoke("", writableMap);
            }

            @Override
            public void onFailed() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164007015, new Class[0], Void.TYPE);
                if (proxyResult.isSupported) {
                    return;
                }
                writableMap.putString("error", "encrypt onFailed");
                callback.invoke("", writableMap);
            }
        });
    }

    @Override
    @ReactMethod
    public void statistics(final ReadableMap arg, final Callback argCallBack) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{arg, argCallBack}, this, changeQuickRedirect, false, 164007056, new Class[]{ReadableMap.class, Callback.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        super.statistics(arg, argCallBack);
    }

}
