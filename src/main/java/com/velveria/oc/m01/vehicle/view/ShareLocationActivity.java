/*
 * Android activity that receives a plain-text ACTION_SEND share, picks one of the user's vehicles
 * and forwards the shared text to that vehicle, showing each result in a single reusable dialog.
 * Control runs from initEventAndData to checkLoginAndRequest, then requestCarList, then the
 * car-list subscriber, then shareLocationToCar, and each stage stops at showDialog on failure. A
 * 10 s timeout, whose handle is kept in timeoutTask, is armed before the car-list request and
 * stays armed through the share request until a response or showDialog cancels it. Each showDialog
 * call also schedules the activity to finish 5 s later, and tapping or dismissing the dialog
 * finishes it at once.
 */
package com.velveria.oc.m01.vehicle.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalsania.apigetway.ApiConstants;
import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.apigetway.response.RestApiBaseResponseV2;
import com.jalsania.base.AppContext;
import com.jalsania.base.base.LiSimpleActivity;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.base.utils.ThreadLifecycleUtil;
import com.jalsania.base.widget.BaseDialog;
import com.velveria.car.entity.requestbody.CarSyncMsgReq;
import com.velveria.car.entity.responsebody.VehicleShareLocationRes;
import com.velveria.mall.entity.responsebody.VehiclesBaseBean;
import com.velveria.oc.m01.vehicle.R;
import com.velveria.oc.m01.vehicle.util.VehicleSelector;
import com.velveria.oc.vehicle.manager.VehicleBasicDataManager;
import com.velveria.oc.m01.common.manager.ServiceManager;
import com.prilania.android.log.logcat.ErrorLogWriter;
import com.prilania.android.util.java.JsonUtils2;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import apierror.ApiErrorUtils;
import app.network3.BaseResponseSubscriber;
import logging3.AppLogger;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 接收抛出到手车的分享地理位置
 */
public class ShareLocationActivity extends LiSimpleActivity {

    /**
     * Handed to PatchProxy.proxy at the start of most methods here; whenever that call reports
     * isSupported, the method returns at once (non-void ones return the proxy's result) instead of
     * running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String TAG = "ShareLocationActivity";

    private static final String MIME_TYPE_TEXT = "text/plain";

    /**
     * Handle from ThreadLifecycleUtil.runOnUiTask for the pending timeout. Null before the first
     * request or an empty string after clearing both mean nothing is pending, and
     * cancelTimeoutTask checks exactly that.
     */
    private String timeoutTask;

    /**
     * Covers the car-list request and the share request together, because the task is cancelled
     * only when the share response arrives or a dialog is shown.
     */
    private static final int REQUEST_TIMEOUT_MS = 10000;

    /**
     * Delay before the activity finishes, both after a dialog is shown and after a token error.
     */
    private static final int DISMISS_DELAY_MS = 5000;

    /**
     * Created lazily by showDialog and reused for every later message; onDestroy dismisses it and
     * drops the reference.
     */
    private BaseDialog dialog;

    @Override
    public int getLayout() {
        return R.layout.activity_vehicle_share_location;
    }

    /**
     * Filled from EXTRA_TEXT only when the MIME type is text/plain, and kept so the asynchronous
     * car-list callback can pass it on to shareLocationToCar.
     */
    private String sharedText;

    @Override
    public void initEventAndData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5013684, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();

        // 1. 判断是否是接收"分享"操作
        if (Intent.ACTION_SEND.equals(action) && !TextUtils.isEmpty(type)) {
            // 2. 判断分享类型：我们只处理纯文本
            if (MIME_TYPE_TEXT.equals(type)) {
                sharedText = getSharedTextFromIntent(intent);
            }
            // Reached both for a non-text type, where sharedText was never assigned, and for a
            // text share whose EXTRA_TEXT is missing or empty. For example, a share of type
            // image/png shows the invalid-content dialog instead of finishing silently.
            if (TextUtils.isEmpty(sharedText)) {
                showDialog(getResources().getString(R.string.share_location_fail),
                        getResources().getString(R.string.share_location_invalid_msg));
            } else {
                // 校验登录态，请求接口
                checkLoginAndRequest();
            }
        } else {
            AppLogger.debugConfigured(TAG, "NO ACTION_SEND", ErrorLogWriter.getInstance());
            // Any launch other than ACTION_SEND with a non-empty type ends here without a dialog.
            finish();
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5013691, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Dismissed before the reference is cleared so the dialog window does not outlive the
        // destroyed activity.
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }

    /**
     * Returns EXTRA_TEXT or null. An exception while reading the extra is logged and becomes null,
     * so the caller's empty check shows the invalid-content dialog.
     */
    public String getSharedTextFromIntent(Intent intent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 5013688, new Class[]{Intent.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String str;
        try {
            str = intent.getStringExtra(Intent.EXTRA_TEXT);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.errorFormat(e.getMessage(), e);
            str = null;
        }
        return str;
    }

    private void requestCarList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5013686, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        AppLogger.debugConfigured(TAG, "getCarList-----", ErrorLogWriter.getInstance());
        // Without a network the timeout is never armed, so only the dialog's own 5 s finish
        // applies.
        if (!NetworkUtils2.isNetworkAvailable(mContext)) {
            showDialog(getResources().getString(R.string.share_location_fail), getResources().getString(R.string.net_error_tip));
            return;
        }
        // Armed before the request and not cancelled in either car-list callback, so it keeps
        // running into shareLocationToCar. If 10 s pass before the share response or any dialog,
        // onRequestTimeout shows the timeout message.
        timeoutTask = ThreadLifecycleUtil.runOnUiTask(ShareLocationActivity.this,
                ShareLocationActivity.this::onRequestTimeout, REQUEST_TIMEOUT_MS);
        // The request runs on the IO scheduler and its callbacks arrive on the main thread, so the
        // dialog calls below touch views on the UI thread.
        ServiceManager.getInstance().getOrderApi().listVehiclesBasics(ApiConstants.OFFSET, ApiConstants.LOCKED, ApiConstants.LIMIT)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseResponseSubscriber<List<VehiclesBaseBean>>(this) {
                    @Override
                    public void onSuccess(RestApiBaseResponseV2<List<VehiclesBaseBean>> t) {
                        if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 5013678, new Class[]{RestApiBaseResponseV2.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Checks every returned error and raises the flag if any error code is a
                        // token error. With a token error the activity finishes silently after 5
                        // s; any other outcome reaching this callback shows the no-vehicle dialog.
                        boolean isTokenInvalid = false;
                        if (!CollectionUtils.isListEmpty(t.getErrors())) {
                            for (RestApiBaseResponseV2.ErrorsBean bean : t.getErrors()) {
                                if (ApiErrorUtils.isTokenErrorReason(bean.getErrorCode())) {
                                    isTokenInvalid = true;
                                }
                            }
                        }
                        if (isTokenInvalid) {
                            ThreadLifecycleUtil.runOnIoThread(ShareLocationActivity.this, this::finishOnTokenInvalid, DISMISS_DELAY_MS);
                        } else {// 其他错误视为没有车车，也视为失败
                            showDialog(getResources().getString(R.string.share_location_fail),
                                    getResources().getString(R.string.share_location_no_car_msg));
                        }
                    }

                    @Override
                    public void onError5(RestApiBaseResponseV2<List<VehiclesBaseBean>> t) {
                        if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 5013677, new Class[]{RestApiBaseResponseV2.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (t == null || !t.getErrors().isEmpty() || t.getData() == null) { // 没有车车，也视为失败
                            showDialog(getResources().getString(R.string.share_location_fail),
                                    getResources().getString(R.string.share_location_no_car_msg));
                            return;
                        }
                        AppLogger.debugToFile("vehicleList  VehicleSelectDialogFragment", JsonUtils2.toJsonString(t));
                        // Keeps only the vehicles that VehicleSelector.isUsableVehicle accepts, in
                        // server order, and the choice below picks only from this filtered list.
                        List<VehiclesBaseBean> cachedVehicles = t.getData().stream()
                                .filter(this::isUsable).collect(Collectors.toList());
                        if (CollectionUtils.isListEmpty(cachedVehicles)) {
                            AppLogger.debugConfigured(TAG, "NO Car cachedVehicles", ErrorLogWriter.getInstance());
                            showDialog(getResources().getString(R.string.share_location_fail),
                                    getResources().getString(R.string.share_location_no_car_msg));
                            return;
                        }
                        // If a current VIN is stored, the first usable vehicle with that VIN is
                        // chosen; with no stored VIN or no match, the first usable vehicle is
                        // used. For example, with usable VINs [A, B], a current VIN of B picks B,
                        // and a current VIN of C falls back to A.
                        VehiclesBaseBean vehiclesBaseBean = null;
                        String currentVin = VehicleBasicDataManager.getInstance().loadVehicle().getVin();
                        if (TextUtils.isEmpty(currentVin)) {
                            vehiclesBaseBean = cachedVehicles.get(0);
                        } else {
                            Optional<VehiclesBaseBean> opVB = cachedVehicles.stream()
                                    .filter(vehicleBean -> matchesVehicleVin(currentVin, vehicleBean)).findFirst();
                            if (opVB.isPresent()) {
                                vehiclesBaseBean = opVB.get();
                            }
                        }
                        if (vehiclesBaseBean == null) {
                            vehiclesBaseBean = cachedVehicles.get(0);
                        }
                        if (vehiclesBaseBean == null) {
                            AppLogger.debugConfigured(TAG, "NO Car vehiclesBaseBean", ErrorLogWriter.getInstance());
                            showDialog(getResources().getString(R.string.share_location_fail),
                                    getResources().getString(R.string.share_location_no_car_msg));
                            return;
                        }
                        // sharedText is read from the activity field here, after the asynchronous
                        // response, not captured when the request started.
                        shareLocationToCar(vehiclesBaseBean, sharedText);
                    }

                    private void finishOnTokenInvalid() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5013679, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        AppLogger.debugConfigured(TAG, "runOnIoThread isTokenInvalid finish", ErrorLogWriter.getInstance());
                        ShareLocationActivity.this.finish();
                    }

                    private boolean isUsable(VehiclesBaseBean vehicleBean){
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{vehicleBean}, null, changeQuickRedirect, true, 5013681, new Class[]{VehiclesBaseBean.class}, Boolean.TYPE);
                        if (result.isSupported) {
                            return (Boolean) result.result;
                        }
                        return VehicleSelector.isUsableVehicle(vehicleBean);
                    }

                    private boolean matchesVehicleVin(String currentVin, VehiclesBaseBean vehicleBean){
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{currentVin, vehicleBean}, null, changeQuickRedirect, true, 5013680, new Class[]{String.class, VehiclesBaseBean.class}, Boolean.TYPE);
                        if (result.isSupported) {
                            return (Boolean) result.result;
                        }
                        // currentVin is always non-empty when this is called, so a vehicle with a
                        // null VIN never matches.
                        return TextUtils.equals(currentVin, vehicleBean.getVin());
                    }
                });
    }

    private void checkLoginAndRequest() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5013685, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A logged-out user gets the login dialog and no request is made, so no timeout is armed.
        if (!AppContext.getInstance().getPreferenceStore().isLoggedIn()) {
            AppLogger.debugConfigured(TAG, "NO Login", ErrorLogWriter.getInstance());
            showDialog(getResources().getString(R.string.share_location_fail),
                    getResources().getString(R.string.share_location_login_msg));
            return;
        }
        requestCarList();
    }

    private void shareLocationToCar(VehiclesBaseBean vehicle, String text) {
        if (PatchProxy.proxy(new Object[]{vehicle, text}, this, changeQuickRedirect, false, 5013687, new Class[]{VehiclesBaseBean.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // This second check can show the network-error dialog while the timeout from
        // requestCarList is still pending; showDialog cancels it.
        if (!NetworkUtils2.isNetworkAvailable(mContext)) {
            showDialog(getResources().getString(R.string.share_location_fail), getResources().getString(R.string.net_error_tip));
            return;
        }
        // Built from the chosen vehicle's VIN and the raw shared text, with fixed type and source
        // strings.
        CarSyncMsgReq carSyncMsgReq = new CarSyncMsgReq();
        carSyncMsgReq.setType("NAVI");
        carSyncMsgReq.setContent(text);
        carSyncMsgReq.setVin(vehicle.getVin());
        carSyncMsgReq.setSource("lx_app");
        AppLogger.debugConfigured(TAG, "req: " + JsonUtils2.toJsonString(carSyncMsgReq),
                ErrorLogWriter.getInstance());
        ServiceManager.getInstance().getAccountApi().shareLocation(carSyncMsgReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<VehicleShareLocationRes>(this) {
                    @Override
                    public void onAmSucceed(BaseResponse<VehicleShareLocationRes> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5013682, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Both callbacks cancel the timeout first, so it cannot later replace the
                        // result dialog with the timeout message.
                        cancelTimeoutTask();
                        // Code 0 shows the success string with the vehicle's alias filled in. Any
                        // other code shows the server's message, taken from the data object when
                        // present and otherwise from the top-level msg.
                        if (response.getCode() == 0) {
                            String successMsg = getResources()
                                    .getString(R.string.share_location_to_car_msg, vehicle.getAlias());
                            showDialog(getResources().getString(R.string.share_location_success), successMsg);
                        } else {
                            String msg = response.getData() == null ? response.getMsg() : response.getData().getMessage();
                            showDialog(getResources().getString(R.string.share_location_fail), msg);
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<VehicleShareLocationRes> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5013683, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        cancelTimeoutTask();
                        // Same message choice as the non-zero branch above: the data's message
                        // when data exists, otherwise the response msg.
                        String msg = response.getData() == null ? response.getMsg() : response.getData().getMessage();
                        showDialog(getResources().getString(R.string.share_location_fail), msg);
                    }
                });
    }

    private void cancelTimeoutTask() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5013690, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // An empty handle means nothing is pending. Clearing it after cancelling turns a second
        // call into a no-op.
        if (!TextUtils.isEmpty(timeoutTask)) {
            ThreadLifecycleUtil.cancelJob(timeoutTask);
            timeoutTask = "";
        }
    }

    private void onRequestTimeout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5013695, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Cleared before showDialog so that the cancelTimeoutTask call inside showDialog skips the
        // job that is already running.
        timeoutTask = "";
        showDialog(getResources().getString(R.string.share_location_fail), getResources().getString(R.string.net_time_out));
    }

    public void showDialog(String title, String msg) {
        if (PatchProxy.proxy(new Object[]{title, msg}, this, changeQuickRedirect, false, 5013689, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The dialog is built once; later calls only replace the title and message text and show
        // the same instance again.
        if (dialog == null) {
            dialog = new BaseDialog(mContext);
            dialog.setCenterWrapLayout(mContext, R.layout.dialog_share_location);
            dialog.getWindow().setBackgroundDrawableResource(R.color.translate);
        }
        TextView tv_retry = dialog.findViewById(R.id.tvTile);
        TextView tv_msg = dialog.findViewById(R.id.tvMessage);
        RelativeLayout contentView = dialog.findViewById(R.id.contentView);

        tv_retry.setText(title);
        tv_msg.setText(msg);

        dialog.show();

        // Tapping the content area, or dismissing the dialog in any way (including the outside
        // touch enabled below), finishes the activity.
        contentView.setOnClickListener(this::onDialogClick);

        dialog.setOnDismissListener(this::onDialogDismiss);

        dialog.setCanceledOnTouchOutside(true);

        // dialog倒计时关闭页面
        cancelTimeoutTask();
        // The returned handle is not kept, so this code never cancels the scheduled finish, and a
        // second dialog does not push back the first dialog's deadline.
        ThreadLifecycleUtil.runOnIoThread(ShareLocationActivity.this, this::finishAfterDelay, DISMISS_DELAY_MS);
    }

    private void finishAfterDelay() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5013692, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        AppLogger.debugConfigured(TAG, "runOnIoThread dialog finish", ErrorLogWriter.getInstance());
        ShareLocationActivity.this.finish();
    }

    private void onDialogClick(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5013694, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // dismiss also runs the dismiss listener, which finishes the activity as well.
        dialog.dismiss();
        ShareLocationActivity.this.finish();
    }

    private void onDialogDismiss(DialogInterface dialogInterface) {
        if (PatchProxy.proxy(new Object[]{dialogInterface}, this, changeQuickRedirect, false, 5013693, new Class[]{DialogInterface.class}, Void.TYPE).isSupported) {
            return;
        }
        // The isShowing check stops this listener from dismissing again when a dismiss call is
        // what triggered it.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        ShareLocationActivity.this.finish();
    }
}
