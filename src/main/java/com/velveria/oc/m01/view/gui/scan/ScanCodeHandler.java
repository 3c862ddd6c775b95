/*
 * Takes the text read from a scanned code, sorts it by its query parameters, and reports the
 * outcome to a React Native Promise as one of three status strings. handleScanResult stores the
 * promise, reads scanCode, scanType, chjCode and deviceId from the text, and branches on the
 * numeric scanType. Some branches resolve at once; the PC-login and family-authorization checks,
 * test-drive start, mini-program load and DVR flow resolve later from callbacks. Those callbacks
 * read the promise, barcode and deviceId fields as they are when the callback runs. showLoading
 * and dismissLoading share one loading dialog and its builder across all these paths.
 */
package com.velveria.oc.m01.view.gui.scan;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.webkit.URLUtil;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.base.BaseApplication;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.base.widget.CommonDialog;
import com.jalsania.user.entity.requestbody.BeginDriveReq;
import com.jalsania.user.entity.requestbody.CheckPcReq;
import com.velveria.lib.vehicle.model.CallbackFunParams1;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.business.community.util.CommunityRouter;
import com.velveria.oc.m01.business.vehicle.helper.DVRHelper2;
import com.velveria.oc.m01.business.vehicle.service.IDvrServiceImpl;
import com.velveria.oc.m01.business.vehicle.watch.WatchLoginActivity;
import com.velveria.oc.video.businessutils.StringResourceUtils;
import com.velveria.oc.m01.common.manager.ServiceManager;
import com.velveria.oc.m01.common.permissions.M01PermissionHelper;
import com.velveria.oc.vehicle.helper.ActivationHelper;
import com.velveria.oc.m01.vehicle.callalia.helper.VehicleSdkHelper;
import com.velveria.oc.m01.view.gui.car.family.FamilyAuthorizationActivity;
import com.jalsania.base.widget.LoadingDialog;
import com.facebook.react.bridge.Promise;
import com.prilania.android.callalia.constant.CallaLiaConfig;
import com.prilania.android.reactnative.miniprogram.modle.MiniProgramsBundleInfo;
import com.prilania.android.reactnative.miniprogram.service.MiniProgramService;
import com.prilania.android.reactnative.miniprogram.util.MiniProgramTracker;
import com.prilania.android.util.android.LXActivityStackManage;

import java.util.HashMap;

import logging3.AppLogger;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ScanCodeHandler {

    // 扫码状态
    // 0 无结果
    // 1 成功
    // 2 失败
    public static final String STATUS_UNKNOWN = "0";
    public static final String STATUS_SUCCESS = "1";
    public static final String STATUS_FAILED = "2";

    /**
     * Names of the two query parameters every handled code needs; each must appear in the raw text
     * and carry a non-empty value.
     */
    private static final String SCAN_CODE_KEY = "scanCode";
    private static final String SCAN_TYPE_KEY = "scanType";

    /**
     * scanType values that handleScanResult compares against decimal-parsed query values;
     * TYPE_PC_LOGIN and TYPE_FAMILY_AUTH also serve as the businessId sent with the check request.
     */
    private static final int TYPE_MINI_PROGRAM = 1;
    private static final int TYPE_COMMUNITY = 0x10;
    private static final int TYPE_RESERVED = 0x11;
    private static final int TYPE_PC_LOGIN = 2;
    private static final int TYPE_WATCH_LOGIN = 0x14;
    private static final int TYPE_DVR = 0x19;
    private static final int TYPE_MINI_PROGRAM_ALT = 0x15;
    private static final int TYPE_WEB = 0x16;
    private static final int TYPE_BEGIN_DRIVE = 0x13;
    private static final int TYPE_FAMILY_AUTH = 4;

    private static final String KEY_VIN = "vin";
    private static final String KEY_FLOW_ID = "flow_id";
    private static final String KEY_DRIVER = "driver";


    /**
     * chjCode value of the latest scan, or null when absent; handleCheckResult and the
     * mini-program callback read it later.
     */
    private String barcode;
    /**
     * deviceId value of the latest scan; set to empty when the text is an opaque URI that cannot
     * be queried.
     */
    private String deviceId;
    /**
     * Replaced at the start of each handleScanResult call; resolveResult always answers this one.
     */
    private Promise promise;

    /**
     * Built once with the first activity passed to showLoading and reused after that.
     */
    protected LoadingDialog.Builder loadingBuilder;

    /**
     * dismissLoading resets this to false.
     */
    public boolean isLoading;

    /**
     * Most recent dialog from showLoading; dismissLoading closes it if still showing.
     */
    public LoadingDialog loadingDialog;

    // 返回 js
    private void resolveResult(String result) {
        // Every outcome ends here, so the public methods below depend on handleScanResult having
        // stored a promise first.
        promise.resolve(result);
    }


    /**
     * True when either Android's WEB_URL pattern matches the whole string or URLUtil accepts it as
     * a URL.
     */
    private boolean isWebUrl(String result) {
        return Patterns.WEB_URL.matcher(result).matches() || URLUtil.isValidUrl(result);
    }

    /**
     * Runs from the test-drive failure dialog's only button; as that dialog is not cancelable, the
     * failed result is reported only after the user taps it.
     */
    private void onDialogConfirm(DialogInterface dialog, int which) {
        resolveResult(STATUS_FAILED);
    }

    /**
     * The barcode parameter carries the vin from the scan. A loading dialog shows until
     * showBeginDriveResult dismisses it in either callback.
     */
    public void beginDrive(String barcode, Activity activity) {
        showLoading(activity);
        BeginDriveReq request = new BeginDriveReq();
        request.setInstructSource("20");
        request.setVin(barcode);
        // The request runs on an IO thread and its callbacks arrive on the main thread, so they
        // may show toasts and dialogs directly.
        M01Application.getInstance3().getUserModel().getCarManager().beginDriveByCustomer(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<Object>() {
                    @Override
                    public void onAmFailed(BaseResponse<Object> response) {
                        // The failure callback reports through showBeginDriveResult with
                        // false, so the user sees the failure dialog.
                        showBeginDriveResult(false, response.getMsg(), activity);
                    }

                    @Override
                    public void onAmSucceed(BaseResponse<Object> response) {
                        // A reply that reaches the success callback still counts as a failure
                        // unless its code is 0.
                        if (response.getCode() == 0) {
                            showBeginDriveResult(true, response.getMsg(), activity);
                        } else {
                            showBeginDriveResult(false, response.getMsg(), activity);
                        }
                    }
                });
    }

    /**
     * A null request returns before any loading or resolve call, so nothing answers the promise on
     * this path.
     */
    public void checkPc(CheckPcReq req, Activity activity) {
        if(req == null){
            return;
        }
        showLoading(activity);
        M01Application.getInstance3().getUserModel().getCarManager().checkBarcode(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<Object>() {
                    @Override
                    public void onAmFailed(BaseResponse<Object> response) {
                        // Passing null as the response sends handleCheckResult straight to its
                        // toast-and-fail branch.
                        handleCheckResult(response.getMsg(), null, req.businessId, activity);
                    }

                    @Override
                    public void onAmSucceed(BaseResponse<Object> response) {
                        handleCheckResult(response.getMsg(), response, req.businessId, activity);
                    }
                });
    }

    /**
     * Success needs a non-null response, non-null data and code 0 together. The screens opened use
     * the barcode and deviceId fields, not the request object. For example, businessId 4 with code
     * 0 and data present opens FamilyAuthorizationActivity and resolves STATUS_SUCCESS; code 1
     * shows msg and resolves STATUS_FAILED.
     */
    public void handleCheckResult(String msg, BaseResponse<Object> response, int businessId, Activity activity) {
        dismissLoading(activity);
        if (response != null && response.getData() != null && response.getCode() == 0) {
            // businessId is set by handleScanResult to TYPE_PC_LOGIN or TYPE_FAMILY_AUTH.
            // Any other value toasts the message and fails.
            switch (businessId) {
                case TYPE_PC_LOGIN:
                    PcLoginActivity.start(activity, barcode, deviceId);
                    resolveResult(STATUS_SUCCESS);
                    break;
                case TYPE_FAMILY_AUTH:
                    FamilyAuthorizationActivity.start(activity, barcode, deviceId);
                    resolveResult(STATUS_SUCCESS);
                    break;
                default:
                    ToastUtils.showShortCentered(msg);
                    resolveResult(STATUS_FAILED);
                    break;
            }
        } else {
            ToastUtils.showShortCentered(msg);
            resolveResult(STATUS_FAILED);
        }
    }

    public void handleScanResult(String result, String activationCode, Promise promise, Activity activity) {
        this.promise = promise;
        if (TextUtils.isEmpty(result)) {
            ToastUtils.showShortCentered(StringResourceUtils.getStringResource(R.string.scan_fail));
            resolveResult(STATUS_FAILED);
        } else {
            String scanCode = "";
            String scanType = "";
            try {
                // Uri.getQueryParameter throws UnsupportedOperationException on opaque URIs;
                // scanCode and scanType then stay empty and the check below resolves
                // STATUS_UNKNOWN.
                scanCode = Uri.parse(result).getQueryParameter(SCAN_CODE_KEY);
                scanType = Uri.parse(result).getQueryParameter(SCAN_TYPE_KEY);
                deviceId = Uri.parse(result).getQueryParameter("deviceId");
            } catch (UnsupportedOperationException u) {
                deviceId = "";
            }


            // The contains tests look at raw substrings; the isEmpty tests also cover the null
            // getQueryParameter returns for a missing key.
            if (!result.contains(SCAN_CODE_KEY) || !result.contains(SCAN_TYPE_KEY)
                    || TextUtils.isEmpty(scanCode) || TextUtils.isEmpty(scanType)) {
                resolveResult(STATUS_UNKNOWN);
                return;
            }

            // The query values are parsed as decimal, so the hex constants match their decimal
            // forms: "16" for TYPE_COMMUNITY and "25" for TYPE_DVR. A non-numeric value resolves
            // STATUS_UNKNOWN here, because the check above only rules out missing or empty
            // values.
            int scanCodeValue;
            int scanTypeValue;
            try {
                // Negative values parse without error; they give a negative businessType, which
                // matches neither check branch.
                scanCodeValue = Integer.parseInt(Uri.parse(result).getQueryParameter(SCAN_CODE_KEY));
                scanTypeValue = Integer.parseInt(Uri.parse(result).getQueryParameter(SCAN_TYPE_KEY));
            } catch (NumberFormatException e) {
                resolveResult(STATUS_UNKNOWN);
                return;
            }
            // May be null; only the community branch tests it before use.
            barcode = Uri.parse(result).getQueryParameter("chjCode");
            // Integer division keeps the part above the low byte: scanCode 1024 gives 4, 300 gives
            // 1, and 255 gives 0.
            int businessType = scanCodeValue / 256;

            CheckPcReq req = new CheckPcReq();
            req.barcode = barcode;
            req.deviceId = deviceId;
            // PC 端登录码或家庭授权码，需先校验
            if (scanTypeValue == TYPE_PC_LOGIN &&
                    businessType == scanTypeValue) {
                req.businessId = TYPE_PC_LOGIN;
                checkPc(req, activity);
                return;
            } else if (scanTypeValue == TYPE_FAMILY_AUTH &&
                    businessType == scanTypeValue) {
                req.businessId = TYPE_FAMILY_AUTH;
                checkPc(req, activity);
                return;
            }
            // 社区码
            if (scanTypeValue == TYPE_COMMUNITY) {
                // A community code without chjCode fails instead of opening an empty homepage.
                if (!TextUtils.isEmpty(barcode)) {
                    CommunityRouter.openUserHomepage(activity, barcode);
                    resolveResult(STATUS_SUCCESS);
                } else {
                    resolveResult(STATUS_FAILED);
                }
            } else if (scanTypeValue == TYPE_WATCH_LOGIN) {//手表登录
                // Only blename and passcode are required; appVersion may be null and is passed on
                // as is.
                String blename = Uri.parse(result).getQueryParameter("blename");
                String passcode = Uri.parse(result).getQueryParameter("passcode");
                String appVersion = Uri.parse(result).getQueryParameter("appVersion");
                if (TextUtils.isEmpty(blename) || TextUtils.isEmpty(passcode)) {
                    resolveResult(STATUS_FAILED);
                } else {
                    WatchLoginActivity.start(activity, blename, passcode, appVersion);
                    resolveResult(STATUS_SUCCESS);
                }
            } else if (scanTypeValue == TYPE_BEGIN_DRIVE) {//开始试驾
                // The vin goes to beginDrive with no emptiness check here.
                String vin = Uri.parse(result).getQueryParameter(KEY_VIN);
                beginDrive(vin, activity);
            } else if (scanTypeValue == TYPE_MINI_PROGRAM || scanTypeValue == TYPE_MINI_PROGRAM_ALT) {
                // getQueryParameter returns null for a missing flow_id, so this may end up null
                // rather than empty.
                String flowIdVal = "";
                try {
                    flowIdVal = Uri.parse(result).getQueryParameter(KEY_FLOW_ID);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Without an initialized vehicle SDK the scan fails at once with a toast and no
                // loading dialog.
                if (VehicleSdkHelper.isVehicleSdkInitialized()) {
                    MiniProgramService miniProgramService = new MiniProgramService();
                    // flowIdVal is reassigned in the try block, so it is not effectively final;
                    // the anonymous callback needs this copy.
                    String capturedFlowId = flowIdVal;
                    // Three callbacks: onNoBundle and onBundleReady each dismiss the loading
                    // dialog and resolve, while onBundleMissing only shows the loading dialog and
                    // resolves nothing.
                    miniProgramService.loadBundleInfo(ActivationHelper.resolveActivationType(activationCode), new MiniProgramService.DownloadCallback() {

                        @Override
                        public void onNoBundle() {
                            dismissLoading(activity);
                            ToastUtils.showShort(M01Application.getInstance3().getString(R.string.net_error_tip));
                            MiniProgramTracker.reportCallFailure(ActivationHelper.resolveActivationType(activationCode),
                                    "", "");
                            resolveResult(STATUS_FAILED);
                        }

                        @Override
                        public void onBundleReady(MiniProgramsBundleInfo bundle, MiniProgramService.TrackerInfo trackerInfo) {
                            MiniProgramTracker.reportCallSuccess(ActivationHelper.resolveActivationType(activationCode),
                                    "", bundle.getVersion(), trackerInfo);
                            dismissLoading(activity);
                            // Arguments handed to the React screen under _React_Param_;
                            // processComplete and authorizeState both start as the string false.
                            Bundle paramsBundle = new Bundle();
                            paramsBundle.putString("flowId", capturedFlowId);
                            paramsBundle.putString("processComplete", "false");
                            paramsBundle.putString("authorizeState", "false");
                            paramsBundle.putString("barcode", barcode);
                            paramsBundle.putString("deviceId", deviceId);
                            // The React screen gets its component name and bundle file path from
                            // the loaded bundle, with toolbar and status bar flags passed as the
                            // string false.
                            ARouter.getInstance().build("/chjlibreactnative/react")
                                    .withString("_React_ToolBar_", Boolean.FALSE.toString())
                                    .withString("_React_StatusBar_", Boolean.FALSE.toString())
                                    .withString("_React_Component_", bundle.getComponentName())
                                    .withString("_React_JSBundleFile_", bundle.getBundlePath())
                                    .withBundle("_React_Param_", paramsBundle).navigation();
                            resolveResult(STATUS_SUCCESS);
                        }

                        @Override
                        public void onBundleMissing() {
                            showLoading(activity);
                        }
                    });
                } else {
                    ToastUtils.showShort(StringResourceUtils.getStringResource(com.velveria.oc.m01.vehicle.R.string.vehicle_x_activation_not_vehicle_page));
                    resolveResult(STATUS_FAILED);
                }
            } else if (scanTypeValue == TYPE_WEB) {//带有driver字段的web
                // Success is reported before the driver test, so JS receives STATUS_SUCCESS
                // whether the toast shows or the web page opens.
                resolveResult(STATUS_SUCCESS);
                String drivers = Uri.parse(result).getQueryParameter(KEY_DRIVER);
                String username = ServiceManager.getInstance().getSettings().getUserName();
                // contains is a substring test on the raw driver value; a user named "li" matches
                // drivers "alice,bob".
                if (!TextUtils.isEmpty(drivers) && !TextUtils.isEmpty(username) && drivers.contains(username)) {
                    ToastUtils.showShort(BaseApplication.getInstance().getString(R.string.vehicle_x_driver_contain));
                } else {
                    String logId = Uri.parse(result).getQueryParameter(KEY_FLOW_ID);
                    // String concatenation writes the text null into the URL when flow_id is
                    // absent.
                    String url = CallaLiaConfig.BASE_URL + "api/aux?flow_id=" + logId;
                    ARouter.getInstance().build("/base/webactivity").withString("web_url", url).navigation();
                }
            }
             else if( scanTypeValue == TYPE_DVR){
                // DVR：依次检查定位与存储权限，再交给 DVRHelper2 处理
                AppLogger.info("myScanAction","dvr 开始检查手机的定位权限");

                // Permission prompts use the top activity of the stack, not the activity passed
                // in, and run on that activity's UI thread.
                Activity currentTopActivity = LXActivityStackManage.getInstance().getTopActivity();
                M01PermissionHelper mp = new M01PermissionHelper(currentTopActivity);
                currentTopActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Location is checked before storage, and storage only after location is
                        // granted. A denial at either step ends the flow and still resolves
                        // STATUS_SUCCESS.
                        mp.checkLocationAlways(new M01PermissionHelper.PermissionCallbacks() {
                            @Override
                            public void onPermissionDenied() {
                                AppLogger.info("myScanAction","手机获取定位权限 失败");
                                resolveResult(STATUS_SUCCESS);
                            }

                            @Override
                            public void onPermissionsGranted() {
                                AppLogger.info("myScanAction","手机获取定位权限 成功");
                                mp.checkStorage(new M01PermissionHelper.PermissionCallbacks() {
                                    @Override
                                    public void onPermissionDenied() {
                                        AppLogger.info("myScanAction","手机获取存储权限 失败");
                                        resolveResult(STATUS_SUCCESS);
                                    }

                                    @Override
                                    public void onPermissionsGranted() {
                                        new DVRHelper2();
                                        DVRHelper2 dvrHelper = new DVRHelper2();

                                        // The raw scanned text goes to doDvr, which reports back a
                                        // single Integer status compared against the codes from
                                        // DVRHelper2.Companion below.
                                        dvrHelper.doDvr(result, activity, new CallbackFunParams1<Integer>() {
                                            @Override
                                            public void callback(Integer params) {
                                                AppLogger.info("myScanAction","收到回调结果 状态为 " + params);
                                                DVRHelper2.Companion companion = DVRHelper2.Companion;

                                                // Every piece of UI work in this callback is posted
                                                // to this activity's UI thread, whichever thread
                                                // delivers the result.
                                                Activity homeActivity = companion.findHomeActivity();

                                                // Order of tests: Wi-Fi mismatch shows the connect
                                                // dialog, connected opens the DVR screen, either
                                                // network failure code shows the public-key toast,
                                                // Wi-Fi disabled shows the enable toast, and any
                                                // other code is logged. Each branch resolves
                                                // STATUS_SUCCESS.
                                                if (params.intValue() == companion.getWifiMismatchCode()) {
                                                    resolveResult(STATUS_SUCCESS);
                                                    homeActivity.runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            AppLogger.info("myScanAction","引导用户连接指定wifi");

                                                            // Values under S and P fill the hotspot name and
                                                            // password lines; StringBuilder writes null for a
                                                            // missing key.
                                                            HashMap<String, String> authMap = companion.getSavedDvrMap();
                                                            StringBuilder stringBuilder = new StringBuilder();
                                                            stringBuilder.append("热点名称:");
                                                            stringBuilder.append(authMap.get("S"));
                                                            stringBuilder.append("\n");
                                                            stringBuilder.append("热点密码:");
                                                            stringBuilder.append(authMap.get("P"));

                                                            CommonDialog wifiDialog = (new CommonDialog(homeActivity)).setHeaderText(R.string.connect_wifi_title).setContent(stringBuilder.toString()).setConfirmButton("去连接", new CommonDialog.ConfirmListener() {
                                                                @Override
                                                                public void onConfirm() {
                                                                    // Copies the P value to the clipboard, using
                                                                    // ClipData from API level 30 and the older setText
                                                                    // call below that, then opens the system Wi-Fi
                                                                    // settings from the home activity.
                                                                    ClipboardManager clipboardManager = (ClipboardManager) homeActivity.getSystemService("clipboard");
                                                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                                                        ClipData clipData = ClipData.newPlainText("text", authMap.get("P"));
                                                                        clipboardManager.setPrimaryClip(clipData);
                                                                    } else {
                                                                        clipboardManager.setText(authMap.get("P"));
                                                                    }

                                                                    ToastUtils.showShort(homeActivity.getResources().getString(R.string.copy_success));
                                                                    Intent intent = new Intent("android.settings.WIFI_SETTINGS");
                                                                    companion.findHomeActivity().startActivityForResult(intent, 666);
                                                                }
                                                            }).setCancelButton("取消", null);
                                                            wifiDialog.setConfirmTextColor(Color.parseColor("#ff346EFF"));
                                                            wifiDialog.show();
                                                        }
                                                    });
                                                } else if (params.intValue() == companion.getWifiConnectedCode()) {
                                                    AppLogger.info("myScanAction","检测到指定wifi已连接，启动服务");
                                                    resolveResult(STATUS_SUCCESS);
                                                    // The service object is created on the callback's
                                                    // thread; only navigateToDvr is posted to the UI
                                                    // thread.
                                                    IDvrServiceImpl iDvrServiceImpl = new IDvrServiceImpl();
                                                    homeActivity.runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            iDvrServiceImpl.navigateToDvr();
                                                        }
                                                    });
                                                } else if (params.intValue() != companion.getPubkeyNetworkFailCode() && params.intValue() != companion.getWifiNetworkFailCode()) {
                                                    // Only the Wi-Fi disabled code shows a toast here;
                                                    // any other remaining code just resolves
                                                    // STATUS_SUCCESS.
                                                    if (params.intValue() == companion.getWifiEnableFailCode()) {
                                                        AppLogger.info("myScanAction","wifi已关闭，提醒用户开启wifi");
                                                        resolveResult(STATUS_SUCCESS);
                                                        homeActivity.runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                AppLogger.info("myScanAction","显示toast 打开wifi");
                                                                Toast.makeText(homeActivity, BaseApplication.getInstance().getString(R.string.open_wifi_try_again), Toast.LENGTH_SHORT).show();
                                                            }
                                                        });
                                                    } else {//其他情况，反馈成功
                                                        AppLogger.info("myScanAction","dvr兜底，反馈结果为 " + params);
                                                        resolveResult(STATUS_SUCCESS);
                                                    }
                                                } else {
                                                    AppLogger.info("myScanAction","获取公钥异常，网络问题");
                                                    resolveResult(STATUS_SUCCESS);
                                                    homeActivity.runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            AppLogger.info("myScanAction","显示toast 获取公钥异常，网络问题");
                                                            Toast.makeText(homeActivity, BaseApplication.getInstance().getString(R.string.get_pubkey_failed), Toast.LENGTH_SHORT).show();
                                                        }
                                                    });
                                                }
                                            }
                                        });


                                    }
                                });
                            }
                        });
                    }
                });


            }
            else {
                // Any scanType outside the branches above ends here, for example 17 or a 2 whose
                // scanCode high part is not 2.
                resolveResult(STATUS_UNKNOWN);
            }
        }
    }


    /**
     * The dialog is left open when the given activity is finishing; this activity may differ from
     * the one whose builder created the dialog.
     */
    public void dismissLoading(Activity activity) {

        isLoading = false;

        if (loadingDialog != null && loadingDialog.isShowing()) {
            if (!activity.isFinishing()) {
                loadingDialog.dismiss();
            }
        }

    }

    /**
     * On success a toast is shown and the result resolves at once. On failure the server message
     * appears in a non-cancelable dialog, and STATUS_FAILED is reported through onDialogConfirm
     * when the user confirms.
     */
    public void showBeginDriveResult(boolean result, String message, Activity activity) {
        dismissLoading(activity);
        if (result) {
            ToastUtils.showShort(activity.getString(R.string.begin_test_drive_carefully));
            resolveResult(STATUS_SUCCESS);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(R.string.begin_test_drive_defeat);
            builder.setCancelable(false);
            builder.setMessage(message);
            builder.setPositiveButton(R.string.confirm, (dialog, which) -> onDialogConfirm(dialog, which));
            builder.create().show();
        }
    }

    /**
     * After the first call the builder keeps its original activity and only has its message
     * refreshed. The dialog can be cancelled with Back but not by touching outside it, and it is
     * not shown when the activity is finishing.
     */
    public void showLoading(Activity activity) {
        if (loadingBuilder == null) {
            loadingBuilder = new LoadingDialog.Builder(activity)
                    .setMessage(activity.getResources().getString(R.string.loading))
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(false);
        } else {
            loadingBuilder.setMessage(activity.getResources().getString(R.string.loading));
        }
        // A new dialog is built on every call and replaces loadingDialog; one still showing is
        // closed first, so dismissLoading reaches the only one on screen.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = loadingBuilder.create();

        if (!activity.isFinishing()) {
            loadingDialog.show();
        }
    }
}
