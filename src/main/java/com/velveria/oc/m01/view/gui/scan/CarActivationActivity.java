/*
 * Drives the screen shown after a vehicle code is scanned, where the user confirms, cancels or
 * retries activating that vehicle. Tapping the car image sends a scanLogin request with
 * operationId "1". Closing, or pressing back outside the activating and activated states, sends
 * operationId "0" and returns home. A successful reply plays the start animation and schedules the
 * "time_tag10" timer, whose callback asks for the activation status by the reply's txId. The
 * status reply, or a failing scanLogin reply, moves the layout through updateActivationState. That
 * method also stores the state in activationType, which onKeyDown reads.
 */
package com.velveria.oc.m01.view.gui.scan;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.apigetway.ApiGatewayHttpStatus;
import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.base.BaseApplication;
import com.jalsania.base.config.ChjConfigHelper;
import com.jalsania.base.utils.AccountUtils;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.load.ImageLoader;
import com.jalsania.load.glide.GlideUrlHelper;
import com.jalsania.user.entity.requestbody.ScanLoginReq;
import com.jalsania.user.entity.responsebody.ActivateStatusRes;
import com.jalsania.user.entity.responsebody.QrLoginRes;
import com.jalsania.user.problem.IdCardRes;
import com.business.usercomponent.ui.login.LoginLauncher;
import com.velveria.oc.business.home.ui.HomeActivity;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.app.SignOutHelper;
import com.velveria.oc.m01.ble.entrance.BleKeyControl;
import com.velveria.oc.m01.businessutils.TimerManager;
import com.velveria.oc.m01.common.config.ApiConfig;
import com.velveria.oc.m01.common.router.service.UserService;
import com.velveria.oc.m01.helper.DialogHelper;
import com.velveria.oc.m01.model.ModelManager;
import com.velveria.oc.m01.vehicle.helper.AnimHelper;
import com.velveria.oc.m01.view.base.BaseActivity;
import com.velveria.oc.m01.view.base.BasePresenter;
import com.velveria.oc.m01.view.gui.car.security.SettingSecurityActivity;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class CarActivationActivity extends BaseActivity implements MaintainPlanPresenter.OtaUpdateView {

    /**
     * Delay passed to TimerManager.schedule for the "time_tag10" timer, whose callback polls the
     * activation status.
     */
    public static final int ACTIVATION_DELAY_MS = 1000;
    @BindView(R.id.tv_scan_operation)
    TextView mTvScanOperation;
    @BindView(R.id.iv_car_start)
    ImageView mIvCarStart;
    @BindView(R.id.iv_car)
    ImageView mIvCar;
    @BindView(R.id.iv_scan_ing_loading)
    ImageView mIvScanIngLoading;
    @BindView(R.id.fl_loading)
    FrameLayout mFlLoading;
    @BindView(R.id.fl_loading_success)
    FrameLayout mFlLoadingSuccess;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.ll_info)
    LinearLayout mLlInfo;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_info)
    TextView mTvInfo;
    @BindView(R.id.tv_change_operation)
    TextView mTvChangeOperation;
    /**
     * Loops the frames of R.array.c on the car start image from the moment the screen opens.
     */
    private AnimHelper startAnimHelper;
    /**
     * Plays the frames of R.array.c_success on the loading image, but only after
     * playCarStartAnimation starts it.
     */
    private AnimHelper loadingAnimHelper;
    private String barcode;
    private String deviceId;
    private String bleKeySt;
    /**
     * Last state given to updateActivationState: 1 activated, 2 failed, 3 activating, 4 no
     * activation permission. It stays 0 until the first call.
     */
    private int activationType;
    /**
     * Set false when an activation request is sent, so repeated taps send one request. Only the
     * failing branches of onScanLoginResult set it back to true.
     */
    private boolean canSubmit = true;

    /**
     * Request code 1010 lets the caller match the result. The two extras are read back in
     * initEventAndData.
     */
    public static void launch(Activity activity, String barcode, String deviceId) {
        Intent intent = new Intent(activity, CarActivationActivity.class);
        intent.putExtra("barcode", barcode);
        intent.putExtra("deviceId", deviceId);
        activity.startActivityForResult(intent, 1010);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_car_activation;
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Every later cast of mPresenter to CarActivationPresenter relies on this being the presenter
     * created here.
     */
    public CarActivationPresenter newPresenter() {
        return new CarActivationPresenter();
    }

    @Override
    public void initEventAndData() {
        mIvClose.setAlpha(0.5f);
        // The scan frames start at once, so the car keeps animating while the user decides.
        startAnimHelper = new AnimHelper(mIvCarStart, getScanFrameIds(), 20, true);
        startAnimHelper.start();
        // Built here but not started, since the loading frames belong to the activating phase.
        loadingAnimHelper = new AnimHelper(mIvScanIngLoading, getSuccessFrameIds(), 20, 600);
        barcode = getIntent().getStringExtra("barcode");
        deviceId = getIntent().getStringExtra("deviceId");
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
        // Cancelling the timer stops any status polling that was still pending when the user
        // leaves.
        TimerManager.getInstance().cancel("time_tag10");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        // In the activating (3) and activated (1) states the back key is consumed, so the screen
        // cannot be left mid-activation or before the success flow runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (activationType == 3 || activationType == 1) {
                //激活
                return true;
            }
        }
        // Reached by the back key outside those states. It sends the operationId "0"
        // request and leaves for home.
        if (mPresenter != null) {
            ScanLoginReq scanLoginReq = new ScanLoginReq();
            scanLoginReq.barcode = barcode;
            scanLoginReq.deviceId = deviceId;
            scanLoginReq.businessId = "1";
            scanLoginReq.operationId = "0";
            ((CarActivationPresenter) mPresenter).scanLogin(scanLoginReq);
        }
        navigateHome();
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 扫码激活
     */
    @Override
    public void onScanLoginResult(String msg, BaseResponse<QrLoginRes> baseResponse) {
        // Chooses one branch by response code. Every failing branch except the bind-vehicle one
        // sets canSubmit back to true so the user can tap again.
        hideLoading();
        //启动计时器，轮询激活状态
        if (baseResponse != null && baseResponse.getCode() == 0 && baseResponse.getData() != null) {
            playCarStartAnimation();
            // The lambda keeps this response, so each tick asks for the status of the same txId.
            TimerManager.getInstance().schedule(ACTIVATION_DELAY_MS, "time_tag10", time -> onActivateTimerTick(baseResponse, time));
        } else if (baseResponse != null && baseResponse.getCode() == ApiGatewayHttpStatus.NO_AUTHENTICATION.value()) {
            canSubmit = true;
            Toast.makeText(M01Application.getContext(), msg, Toast.LENGTH_SHORT).show();
            if (mPresenter != null) {
                ((CarActivationPresenter) mPresenter).getIdCard();
            }
        } else if (baseResponse != null && baseResponse.getCode() == ApiGatewayHttpStatus.SECURITY_NO.value()) {
            canSubmit = true;
            Toast.makeText(M01Application.getContext(), msg, Toast.LENGTH_SHORT).show();
            SettingSecurityActivity.launch(this, baseResponse.getData().st, true);
        } else if (baseResponse != null && baseResponse.getCode() == ApiGatewayHttpStatus.NO_ACTIVATION_JURISDICTION.value()) {
            canSubmit = true;
            // Case 4 leaves mTvInfo untouched, so the server message written just after is what
            // the user reads.
            updateActivationState(4, null, null);
            mTvInfo.setText(msg);
        } else if (baseResponse != null && baseResponse.getCode() == ApiGatewayHttpStatus.HUMAN_VEHICLE_RELATIONSHIP_NOT_EXIT.value()) {
            // A missing user–vehicle relation opens the bind-vehicle web page and leaves this
            // screen. canSubmit is not reset because the activity finishes.
            String bindVehicleUrl = ApiConfig.WEB_HOST + ChjConfigHelper.getInstance().getChjAppBean().getBindVehicleUrl();
            ARouter.getInstance()
                    .build("/base/webactivity")
                    .withString("web_url", bindVehicleUrl)
                    .navigation();
            navigateHome();
        } else {
            // Any other code, including a null response, shows the message and the failed layout.
            canSubmit = true;
            Toast.makeText(M01Application.getContext(), msg, Toast.LENGTH_SHORT).show();
            updateActivationState(2, null, null);
        }

    }

    /**
     * The elapsed time passed by the timer is ignored. Only the txId from the scanLogin reply is
     * used.
     */
    private void onActivateTimerTick(BaseResponse<QrLoginRes> response, long time) {
        if (mPresenter != null) {
            ((CarActivationPresenter) mPresenter).getActivateStatus(response.getData().txId);
        }
    }

    @Override
    public void onActivateStatus(String msg, BaseResponse<ActivateStatusRes> baseResponse) {
        String pictureUrl;
        // A null response, missing data or a nonzero code counts as failure and stops polling.
        // Status 1 is success and status 2 is failure. Any other status changes nothing here and
        // leaves the timer running.
        if (baseResponse == null || baseResponse.getData() == null || baseResponse.getCode() != 0) {
            updateActivationState(2, null, null);
            TimerManager.getInstance().cancel("time_tag10");
        } else if (baseResponse.getData().getStatus() == 1) {
            if (baseResponse.getData().getVehicleBasicVo() != null) {
                ((CarActivationPresenter) mPresenter).updateMaterialNumber(baseResponse.getData().getVehicleBasicVo().materialNumber);
            }
            pictureUrl = null;
            if (null != mPresenter && baseResponse.getData().getVehicleBasicVo() != null) {
                if (baseResponse.getData().getVehicleBasicVo().vehiclePictures != null && !baseResponse.getData().getVehicleBasicVo().vehiclePictures.isEmpty()) {
                    // Scans every picture and keeps the last one whose identifier is
                    // "BIG_CAR_HEAD_TOWARDS". If none matches, pictureUrl stays null and
                    // updateActivationState shows the default drawable.
                    for (int i = 0; i < baseResponse.getData().getVehicleBasicVo().vehiclePictures.size(); i++) {
                        if ("BIG_CAR_HEAD_TOWARDS".equals(baseResponse.getData().getVehicleBasicVo().vehiclePictures.get(i).identifier)) {
                            pictureUrl = baseResponse.getData().getVehicleBasicVo().vehiclePictures.get(i).pictureUrl;
                        }
                    }
                    bleKeySt = baseResponse.getData().getBleKeySt();
                    updateActivationState(1, baseResponse.getData(), pictureUrl);
                } else {
                    bleKeySt = baseResponse.getData().getBleKeySt();
                    updateActivationState(1, baseResponse.getData(), "");
                }

            } else {
                bleKeySt = baseResponse.getData().getBleKeySt();
                updateActivationState(1, baseResponse.getData(), "");
            }

            // Polling ends once the success layout has been requested.
            TimerManager.getInstance().cancel("time_tag10");

        } else if (baseResponse.getData().getStatus() == 2) {
            updateActivationState(2, null, null);
            TimerManager.getInstance().cancel("time_tag10");
        }

    }

    @Override
    public void navigateToCertification(IdCardRes data) {
        ARouter.getInstance()
                .build("/app/cert")
                .withInt("JUMPTYPE", 2)
                .navigation();
    }

    private void updateActivationState(int nStatus, ActivateStatusRes activateStatusRes, String scanSuccess) {
        // Stored before the layout changes, so onKeyDown already sees the new state.
        activationType = nStatus;
        switch (nStatus) {
            case 1:
                //激活成功
                if (activateStatusRes == null) {
                    mIvCar.setImageResource(R.drawable.car_scan_success);
                    playCarSuccessAnimation(activateStatusRes);
                } else {
                    String vin = activateStatusRes.getVin();
                    // For the activated vin, the BLE helper's opened flag is set to false, the vin
                    // becomes the current car, and it is posted on the "scan_success" tag.
                    BleKeyControl.getSingleInstance(BaseApplication.getContext()).setBleOpened(vin, false);
                    ModelManager.getInstance().getVehicleManager().setCurrentCarVin(vin);
                    EventBus.getDefault().post(vin, "scan_success");

                    if (!TextUtils.isEmpty(scanSuccess)) {
                        String url = GlideUrlHelper.getInstance().buildUrl(scanSuccess, 0, 0, false, false);
                        // The picture URL is built with GlideUrlHelper and loaded over the default
                        // placeholder. The status data goes to CarImageLoadListener rather than to
                        // a direct animation call.
                        ImageLoader.with(this).load(url).placeholder(R.drawable.car_scan_success).listener(new CarImageLoadListener(this, activateStatusRes)).into(mIvCar);
                    } else {
                        mIvCar.setImageResource(R.drawable.car_scan_success);
                        playCarSuccessAnimation(activateStatusRes);
                    }
                }
                break;
            case 2:
                //激活失败
                if (mTvChangeOperation != null) {
                    mTvTitle.setText(getResources().getString(R.string.activation_fail));
                    mIvClose.setVisibility(View.VISIBLE);
                    mTvInfo.setText(getResources().getString(R.string.activation_fail_info));
                    mLlInfo.setVisibility(View.VISIBLE);
                    mTvChangeOperation.setVisibility(View.VISIBLE);
                    mIvCar.setImageResource(R.drawable.glow000);
                    mFlLoadingSuccess.setVisibility(View.VISIBLE);
                    mFlLoading.setVisibility(View.INVISIBLE);
                    mIvScanIngLoading.setVisibility(View.INVISIBLE);
                    // This label makes onChangeViewCancel simply finish the screen when tapped.
                    mTvChangeOperation.setText(R.string.scan_operation_re_activation);
                }

                break;
            case 3:
                //激活中
                if (mTvChangeOperation != null) {
                    mTvTitle.setText(getResources().getString(R.string.activation_ing));
                    mTvInfo.setText(getResources().getString(R.string.activation_ing_info));
                    mLlInfo.setVisibility(View.VISIBLE);
                    mIvClose.setVisibility(View.INVISIBLE);
                    mTvChangeOperation.setVisibility(View.INVISIBLE);
                }
                break;
            case 4:
                //无激活权限
                if (mTvChangeOperation != null) {
                    mTvTitle.setText(getResources().getString(R.string.activation_fail));
                    mIvClose.setVisibility(View.VISIBLE);
                    mLlInfo.setVisibility(View.VISIBLE);
                    mTvChangeOperation.setVisibility(View.VISIBLE);
                    mIvCar.setImageResource(R.drawable.glow000);
                    mFlLoadingSuccess.setVisibility(View.VISIBLE);
                    mFlLoading.setVisibility(View.INVISIBLE);
                    mIvScanIngLoading.setVisibility(View.INVISIBLE);
                    // The change_user label is what makes onChangeViewCancel offer sign-out
                    // instead of finishing.
                    mTvChangeOperation.setText(R.string.change_user);

                }
                break;

            default:
                break;
        }

    }

    private int[] getScanFrameIds() {
        // Reads each entry's resource id, using -1 where an entry is not a resource. The
        // TypedArray is recycled after the ids are copied out.
        TypedArray ta = getResources().obtainTypedArray(R.array.c);
        int[] ids = new int[ta.length()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = ta.getResourceId(i, -1);
        }
        ta.recycle();

        return ids;
    }

    private int[] getSuccessFrameIds() {
        TypedArray ta = getResources().obtainTypedArray(R.array.c_success);
        int[] ids = new int[ta.length()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = ta.getResourceId(i, -1);
        }

        ta.recycle();

        return ids;
    }

    @OnClick(R.id.iv_close)
    public void close() {
        // The click is dropped whenever AccountUtils.checkClick() returns false.
        if (!AccountUtils.checkClick()) {
            return;
        }

        ScanLoginReq scanLoginReq = new ScanLoginReq();
        scanLoginReq.barcode = barcode;
        scanLoginReq.deviceId = deviceId;
        scanLoginReq.businessId = "1";
        // Operation "0" sends the cancel form of the request, matching the back-key path, before
        // the screen goes home.
        scanLoginReq.operationId = "0";
        ((CarActivationPresenter) mPresenter).scanLogin(scanLoginReq);
        navigateHome();
    }

    @OnClick(R.id.tv_change_operation)
    public void onChangeViewCancel() {
        if (!AccountUtils.checkClick()) {
            return;
        }

        // The mode comes from the button's current text, which case 2 or case 4 of
        // updateActivationState set.
        String info = mTvChangeOperation.getText().toString();
        if (getResources().getString(R.string.change_user).equals(info)) {
            DialogHelper.createDialog(this, getString(R.string.sign_out_msg),
                    (dialog, which) -> onConfirmSignOutClick(dialog, which),
                    (dialog, which) -> onCancelDialogClick(dialog, which)).show();
        } else {
            finish();
        }
    }

    /**
     * Static dialog handlers reach nothing in the activity. Both record the click through
     * FedDataAutoTrackHelper first.
     */
    private static void onCancelDialogClick(DialogInterface dialogInterface, int i) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(dialogInterface, i);
    }

    /**
     * 调用退出登录接口
     */
    private static void onConfirmSignOutClick(DialogInterface dialog, int i) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(dialog, i);
        ((UserService) ARouter.getInstance().build("/usernew/user/userService").navigation()).signOut(null);
        SignOutHelper.onSignOut();
    }

    @OnClick(R.id.iv_car_start)
    public void onOperationViewClicked() {
        if (!AccountUtils.checkClick()) {
            return;
        }

        // Without a connection, a toast is shown and canSubmit is left untouched, so a later tap
        // can still submit.
        if (!NetworkUtils2.isConnected(M01Application.getContext())) {
            ToastUtils.show(getResources().getString(R.string.net_error_tip));
            return;
        }

        // For example, two quick taps send one request. The second is ignored until a failing
        // reply sets canSubmit back to true.
        if (canSubmit) {
            canSubmit = false;
            ScanLoginReq scanLoginReq = new ScanLoginReq();
            scanLoginReq.barcode = barcode;
            scanLoginReq.deviceId = deviceId;
            scanLoginReq.businessId = "1";
            scanLoginReq.operationId = "1";
            ((CarActivationPresenter) mPresenter).scanLogin(scanLoginReq);
        }
    }

    /**
     * Both view-interface callbacks have empty bodies on this screen.
     */
    @Override
    public void onCheckPassengerResult(String msg, BaseResponse<Object> baseResponse, int type) {

    }

    @Override
    public void onOperationResult(boolean result, String otaUpdateNum) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels polling and releases both frame helpers. The null checks cover a destroy before
        // initEventAndData has created them.
        TimerManager.getInstance().cancel("time_tag10");
        if (startAnimHelper != null) {
            startAnimHelper.release();
        }

        if (loadingAnimHelper != null) {
            loadingAnimHelper.release();
        }
    }

    private void navigateHome() {
        // Opens HomeActivity and finishes this screen, so back does not return here.
        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * 播放开始激活动画
     */
    private void playCarStartAnimation() {
        // Over 600 ms, with deceleration, the start image grows to 1.2 times its size while it and
        // the prompt label fade out.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(mIvCarStart, "scaleX", 1f, 1.2f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(mIvCarStart, "scaleY", 1f, 1.2f);
        ObjectAnimator alphaCarStart = ObjectAnimator.ofFloat(mIvCarStart, "alpha", 1f, 0f);
        ObjectAnimator alphaTvScanOperation = ObjectAnimator.ofFloat(mTvScanOperation, "alpha", 1f, 0f);
        scaleX.setInterpolator(new DecelerateInterpolator());
        scaleY.setInterpolator(new DecelerateInterpolator());
        alphaCarStart.setInterpolator(new DecelerateInterpolator());
        alphaTvScanOperation.setInterpolator(new DecelerateInterpolator());
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleX, scaleY, alphaCarStart, alphaTvScanOperation);
        animatorSet.setDuration(600L);
        animatorSet.start();
        // While that plays, the loading frames are shown, the layout switches to activating, and
        // the looping scan frames stop. The loading helper is stopped before start so it begins
        // from a fresh run.
        mFlLoadingSuccess.setVisibility(View.VISIBLE);
        mIvScanIngLoading.setVisibility(View.VISIBLE);
        updateActivationState(3, null, null);
        startAnimHelper.stop();
        loadingAnimHelper.stop();
        loadingAnimHelper.start();
        alphaCarStart.addListener(new CarStartAnimListener(this));
    }

    /**
     * 激活成功
     */

    private void playCarSuccessAnimation(ActivateStatusRes data) {
        // Over 1200 ms, linearly, the car image fades in while the loading frames fade out. The
        // fade-in animator carries CarSuccessAnimListener.
        ObjectAnimator alphaCar = ObjectAnimator.ofFloat(mIvCar, "alpha", 0f, 1f);
        ObjectAnimator alphaCarStart = ObjectAnimator.ofFloat(mIvScanIngLoading, "alpha", 1f, 0f);

        alphaCar.setInterpolator(new LinearInterpolator());
        alphaCarStart.setInterpolator(new LinearInterpolator());

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(alphaCar, alphaCarStart);
        animatorSet.setDuration(1200L);
        animatorSet.start();
        alphaCar.addListener(new CarSuccessAnimListener(this));
    }

    /**
     * 收到切换用户消息后执行重新登录逻辑
     */
    @Subscriber(tag = "SIGN_OUT")
    public void signOutHome(String msg) {
        LoginLauncher.launch();
    }
}
