/*
 * Runs a hold-to-move parking screen over BLE. startParking checks the BLE connection, shows a
 * loading spinner, registers a control listener and a data observer under TAG, copies power-mode
 * values from the last heartbeat and starts CarCommandManager with this activity as its
 * BottomClickListener. onParkingStatusChanged picks a strategy, parses the info into a
 * MaintainPlanAdapter and switches the screen between the ready, warning, abort and error views.
 * lastState decides whether later updates are processed at all. Pressing the up or down arrow sets
 * translation to 10 or 20, and setTranslation2 pushes a matching status model to the shared
 * ParkingHelper. Helper classes reach private members through the static dispatch, get and set
 * methods.
 */
package com.velveria.oc.m01.vehicle.view.parking.straight;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.os.HandlerCompat;

import butterknife.BindView;

import com.jalsania.base.base.BaseApplication;
import com.jalsania.base.base.LiSimpleActivity;
import com.jalsania.base.utils.StringUtils;
import com.jalsania.base.widget.DialogHelper;
import com.velveria.car.utils.CarCommandManager;
import com.velveria.lib.ble.model.BleParkingInfo;
import com.velveria.lib.ble.model.BlePreferencesHelper;
import com.velveria.lib.ble.model.IBleParkingInfo;
import com.velveria.oc.m01.ble.entrance.AbstractBleControlListener;
import com.velveria.oc.m01.ble.entrance.BleCustomDataObserver;
import com.velveria.oc.m01.ble.entrance.BleKeyControl;
import com.velveria.oc.m01.listener.LXProcessLifecycleOwner;
import com.velveria.oc.m01.vehicle.R;
import com.velveria.oc.m01.vehicle.R2;
import com.velveria.oc.m01.vehicle.helper.ParkingVibrator;
import com.velveria.oc.m01.vehicle.li.helper.VehicleTypeHelper;
import com.velveria.oc.m01.vehicle.util.VehicleDownloadUtils;
import com.velveria.oc.m01.vehicle.view.parking.widget.VehicleParkingObstacleCarView;
import com.selvinor.ble.model.BleParkingStatusModel;
import com.gyf.immersionbar.ImmersionBar;
import com.prilania.android.log.logcat.LogcatHelper;
import com.prilania.android.view.AmToolBar;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;

import logging.Logger2;
import parkingstate.MaintainPlanAdapter;
import strategy.BasicParkingStrategy;
import strategy.ParkingStrategy;
import strategy.WonderParkingStrategy;
import tracker.TrackerHelper;
import vehiclestatus.HeartbeatData;

/**
 * 泊车Activity
 */
public class VehicleParkingActivity extends LiSimpleActivity implements CarCommandManager.BottomClickListener {

    /**
     * Also the key for adding and removing BLE listeners and observers and for CarCommandManager
     * start and stop, so every one of those calls must pass this same value.
     */
    private static final String TAG = "VehicleParkingActivity";
    /**
     * Passed as the third timing argument, after 0 and 1000, to CarCommandManager.start in
     * startParking.
     */
    private static final long pollInterval = 40L;

    /**
     * Several methods null-check one of these bound views as a sign that binding has happened,
     * then use the other views without checking them.
     */
    @BindView(4658)
    AmToolBar mAmToolBar;
    @BindView(R2.id.iv_loading)
    ImageView mIvLoading;
    @BindView(R2.id.tv_error_title)
    TextView mTvErrorTitle;
    @BindView(R2.id.tv_error_desc)
    TextView mTvErrorDesc;
    @BindView(R2.id.cl_error)
    ConstraintLayout mClError;
    @BindView(R2.id.iv_up)
    ImageView mIvUp;
    @BindView(R2.id.iv_up_bg)
    ImageView mIvUpBg;
    @BindView(R2.id.iv_down)
    ImageView mIvDown;
    @BindView(R2.id.iv_down_bg)
    ImageView mIvDownBg;
    @BindView(R2.id.cl_top_tip)
    RelativeLayout mClTopTipArrow;
    @BindView(R2.id.tv_top_error_msg)
    TextView mTvTopErrorMsg;
    @BindView(R2.id.cl_top_error_tip)
    RelativeLayout mClTopErrorTips;
    @BindView(R2.id.ll_app_parking_fail_tip)
    LinearLayout mLlInitialTips;
    @BindView(R2.id.tv_top_title)
    TextView mTvTopTitle;
    @BindView(R2.id.tv_top_tip)
    TextView mTvTopTip;
    @BindView(R2.id.tv_top_tip_sure)
    TextView mTvTopTipSure;
    @BindView(R2.id.cl_content)
    ConstraintLayout mClContent;
    @BindView(R2.id.tv_retry)
    TextView mTvRetry;
    @BindView(6234)
    VehicleParkingObstacleCarView mVehicleParkingObstacleCarView;

    /**
     * Shared singleton. Every status model built in this screen goes through its updateStatus, and
     * the BLE listener reaches it through getParkingHelper.
     */
    private static final com.velveria.oc.m01.vehicle.helper.parking.ParkingHelper parkingHelper = com.velveria.oc.m01.vehicle.helper.parking.ParkingHelper.INSTANCE;
    /**
     * isPowerReady reads this on non-Wonder vehicles, where power counts as ready only when it
     * equals 2. The initial 2 means those vehicles count as ready until a heartbeat says
     * otherwise.
     */
    private int powerModeFlag1 = 2;
    /**
     * On Wonder vehicles power is ready only when this equals 3. In doNext, the value 0 together
     * with powerMode 2 selects the start-error page.
     */
    private int powerModeFlag = 1;
    /**
     * Read only in doNext, where it is combined with powerModeFlag.
     */
    private int powerMode = 2;
    /**
     * Cleared by frontChanged(false). While it is false, every touch on an arrow exits parking
     * instead of moving. setTranslation2 sends it as the front/back byte: 0 when true, 1 when
     * false.
     */
    private boolean isFront = true;
    // 按键对应的移动量：10 为上键，20 为下键，0 为松开
    private int translation = 0;
    /**
     * onDestroy nulls this handler, so every path that schedules work checks it for null first.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Loaded in initView. It prefixes "BleParkingIgnore" to form the preferences key for the
     * stored ignore flag.
     */
    private String vin;
    // 是否已忽略
    private boolean ignored = false;
    /**
     * Set in registerBleListeners when power is ready, and cleared by the heartbeat listener
     * whenever powerModeFlag is not 3. It is passed to each new WonderParkingStrategy.
     */
    private boolean hasPendingStatus;
    /**
     * The last model actually sent by setTranslation2, used to drop a repeat with the same parking
     * status. startParking resets it to null so the first press after a start or retry is always
     * sent.
     */
    private BleParkingStatusModel lastStatusModel;
    /**
     * The state from the last parsed update. startParking sets 5 and doNext sets 0, and the BLE
     * listener may set 4. Values 3, 4 and 5 make shouldHandleParkingStatus reject further updates.
     */
    private int lastState;
    /**
     * Kept so showIgnoreDialog does not open a second copy, and so handleAbortState can dismiss
     * it.
     */
    private AlertDialog ignoreDialog;
    /**
     * The latest parsed state, null until the first update is accepted. handleTouch reads its
     * direction to block the arrow that points toward an obstacle.
     */
    private MaintainPlanAdapter currentParkingState;
    private ParkingVibrator vibrator;
    /**
     * Read and written only by the BLE listener through isVehicleLocked and setVehicleLocked. It
     * starts true, so the listener's lock check cannot fire on the first heartbeat.
     */
    private boolean vehicleLocked = true;


    /**
     * 移动距离反馈
     */
    private final View.OnTouchListener touchListener = new ParkingTouchListener(this);

    /**
     * Both are registered under TAG in registerBleListeners. The observer is removed only in
     * onDestroy, while the control listener is also removed by exitParking and by the back press.
     */
    private final BleCustomDataObserver dataObserver = new VehicleParkingDataObserver(this);
    private final AbstractBleControlListener controlListener = new VehicleParkingBleListener(this);

    /**
     * keepAliveTask is posted 25 000 after scheduleKeepAlive runs. readyTimeoutTask is posted 3000
     * after scheduleReadyTimeout runs, for Wonder vehicles only. hideInitialTips cancels both.
     */
    private final Runnable keepAliveTask = new KeepAliveRunnable(this);
    private final Runnable readyTimeoutTask = new ResetConfirmListener(this);

    /**
     * Added in registerLifecycle and removed in onDestroy.
     */
    private final LXProcessLifecycleOwner.ProcessLifecycleListener lifecycleObserver = new VehicleParkingLifecycleObserver(this);

    /**
     * Rejects an update when the activity is destroyed, when the info is null, or when lastState
     * is 3, 4 or 5. Because startParking sets 5, updates are ignored until something moves
     * lastState to another value, for example doNext setting 0. An abort that records 3 blocks all
     * later updates until a restart.
     */
    private boolean shouldHandleParkingStatus(IBleParkingInfo bleParkingInfo) {
        // Activity 已销毁不再处理泊车状态
        if (isDestroyed()) {
            Logger2.info(TAG, "parking status changed destroy return", LogcatHelper.getDefault());
            return false;
        }
        // bleParkingInfo 为空不再处理泊车状态
        if (bleParkingInfo == null) {
            Logger2.info(TAG, "parking status changed bleParkingInfo is null return", LogcatHelper.getDefault());
            return false;
        }
        // mLastState 为退出状态不再处理泊车状态
        if (lastState == 3) {
            Logger2.info(TAG, "parking status changed abort status return", LogcatHelper.getDefault());
            return false;
        }
        // mLastState 为初始化状态不再处理泊车状态
        if (lastState == 5) {
            Logger2.info(TAG, "parking status changed waiting status return", LogcatHelper.getDefault());
            return false;
        }
        // mLastState 为报错状态不再处理泊车状态
        if (lastState == 4) {
            Logger2.info(TAG, "parking status changed error status return", LogcatHelper.getDefault());
            return false;
        }
        return true;
    }

    /**
     * The order matters. The gate is checked first, then the info is parsed, then old obstacles
     * and the banner are cleared, and only then is the new state drawn. lastState is recorded
     * last, so the next call's gate sees this update's result.
     */
    public void onParkingStatusChanged(IBleParkingInfo bleParkingInfo) {
        Logger2.info(TAG, "parking status changed", LogcatHelper.getDefault());
        if (!shouldHandleParkingStatus(bleParkingInfo)) return;

        // That title is the idle text restored when an arrow is released. While it shows, both
        // arrows are reset to their default images before the warning logic may mark one as
        // blocked.
        if (mTvTopTitle.getText().toString().equals(getString(R.string.parking_warning_stop_title1))) {
            mIvDown.setImageResource(R.drawable.parking_long_default);
            mIvUp.setImageResource(R.drawable.parking_long_default);
        }

        // 获取当前要处理的策略
        ParkingStrategy parkingStrategy = null;
        // A new strategy is built for every update. Wonder vehicles get WonderParkingStrategy with
        // the current hasPendingStatus, and all others get BasicParkingStrategy.
        if (VehicleTypeHelper.isWonderParking()) {
            WonderParkingStrategy wonderStrategy = new WonderParkingStrategy();
            parkingStrategy = wonderStrategy;
            wonderStrategy.setPendingStatus(hasPendingStatus);
        } else {
            parkingStrategy = new BasicParkingStrategy();
        }
        // 使用当前策略解析车状态
        currentParkingState = parkingStrategy.parse(bleParkingInfo);

        // 每次更新前设置无隐藏策略
        if (mVehicleParkingObstacleCarView != null) {
            mVehicleParkingObstacleCarView.resetObstacles();
        }
        if (mClTopErrorTips != null) {
            mClTopErrorTips.setVisibility(View.GONE);
        }

        // Only the concrete BleParkingInfo exposes the summon status. When that status is 2 and an
        // arrow is held, the held translation drives the animation. For example, holding the down
        // arrow gives playMoveAnimation(20). Any other case clears the animation.
        if (bleParkingInfo instanceof BleParkingInfo) {
            BleParkingInfo p = (BleParkingInfo) bleParkingInfo;
            byte mADAS_SummonFuncSts = p.getADAS_SummonFuncSts();
            if (mVehicleParkingObstacleCarView != null) {
                if (mADAS_SummonFuncSts == 2) {
                    if (translation != 0) {
                        mVehicleParkingObstacleCarView.playMoveAnimation(translation);
                    } else {
                        mVehicleParkingObstacleCarView.clearAnimation();
                    }
                } else {
                    mVehicleParkingObstacleCarView.clearAnimation();
                }
            }
        }

        // Each of states 1 to 4 ends with CarCommandManager.stop(TAG). Any other value changes
        // only lastState.
        switch (currentParkingState.getState()) {
            case 1:
                // 就绪
                hideInitialTips();
                handleReadyState();
                CarCommandManager.getInstance().stop(TAG);
                break;
            case 2:
                // 告警
                handleWarningState(currentParkingState);
                CarCommandManager.getInstance().stop(TAG);
                break;
            case 3:
                // 中断
                hideInitialTips();
                handleAbortState(currentParkingState, false);
                CarCommandManager.getInstance().stop(TAG);
                break;
            case 4:
                // 解析异常状态
                hideInitialTips();
                // A failed parse pushes the abort model before showing the start-error page.
                // Recording 4 afterwards then rejects every later update.
                parkingHelper.updateStatus(BleParkingStatusModel.generateParkingAbortModel());
                showErrorState(getString(R.string.parking_error_start), getString(R.string.parking_error_start_failure_desc));
                CarCommandManager.getInstance().stop(TAG);
                break;
            default:
                break;
        }
        // For example, if the parse returns 3, the next call stops at the lastState check in
        // shouldHandleParkingStatus.
        lastState = currentParkingState.getState();
    }

    /**
     * CarCommandManager callback. When power is ready it does nothing. When power is not ready and
     * powerModeFlag is 0 with powerMode 2, it shows the start-error page. Otherwise it calls
     * stop(TAG), sends instruct 0x0C, pushes the Wonder parking model and sets lastState to 0,
     * which reopens the gate in shouldHandleParkingStatus.
     */
    @Override
    public void doNext(long after) {
        Logger2.verbose(TAG, "doNext====>" + powerModeFlag1 + "\nmPowerMode=====>" + powerMode + "\nmPowerModeFlag===>" + powerModeFlag, LogcatHelper.getDefault());
        // On Wonder vehicles powerModeFlag1 is forced to -2 before the check, but isPowerReady
        // uses powerModeFlag on those vehicles, so this value does not affect the result.
        if (VehicleTypeHelper.isWonderParking()) {
            powerModeFlag1 = -2;
        }
        Logger2.verbose(TAG, "doNext====>" + powerModeFlag1 + "\nmPowerMode=====>" + powerMode + "\nmPowerModeFlag===>" + powerModeFlag, LogcatHelper.getDefault());
        if (!isPowerReady()) {
            if (powerModeFlag == 0 && powerMode == 2) {
                showErrorState(getString(R.string.parking_error_start), getString(R.string.parking_error_start_desc));
            } else {
                CarCommandManager.getInstance().stop(TAG);
                powerModeFlag1 = -2;
                BleKeyControl.getSingleInstance(getApplicationContext()).sendInstruct(0x0C);
                parkingHelper.updateStatus(BleParkingStatusModel.generateWonderParkingModel());
                lastState = 0;
            }
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_vehicle_parking;
    }

    /**
     * With front set to true it only records the value. With false it resets both arrows to
     * unscaled default images, hides the highlights, restores the idle title and the status bar,
     * stops vibration and calls exitParking. The arrow reset checks only mIvUp and mIvDown for
     * null.
     */
    public void frontChanged(boolean front) {
        // 当前车身方向
        isFront = front;
        Logger2.debug(TAG, "frontChanged====>" + front);

        if (!front) {
            if (mIvUp != null && mIvDown != null) {
                mIvUp.setScaleX(1f);
                mIvUp.setScaleY(1f);
                mIvDown.setScaleX(1f);
                mIvDown.setScaleY(1f);
                mIvUpBg.setVisibility(View.GONE);
                mIvDownBg.setVisibility(View.GONE);
                mIvUp.setImageResource(R.drawable.parking_long_default);
                mIvDown.setImageResource(R.drawable.parking_long_default);
                mTvTopTitle.setText(getString(R.string.parking_warning_stop_title1));
                setStatusBar();
            }

            if (vibrator != null) {
                vibrator.cancel();
            }

            exitParking();
        }
    }

    /**
     * initView must run before registerLifecycle, because registerLifecycle calls startParking,
     * which uses the bound views and the vin loaded in initView.
     */
    @Override
    public void initEventAndData() {
        initView();
        registerLifecycle();
    }

    /**
     * Stops polling, removes the control listener and pushes the model built by
     * generateUnWonderParkingModel. The data observer stays registered until onDestroy.
     */
    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
        CarCommandManager.getInstance().stop(TAG);
        BleKeyControl.getSingleInstance(getApplicationContext()).removeListener(TAG);
        parkingHelper.updateStatus(BleParkingStatusModel.generateUnWonderParkingModel());
    }

    /**
     * Clearing and nulling the handler stops any pending keep-alive, ready-timeout or abort-dialog
     * runnable from firing later. It also makes every later scheduling call skip because of its
     * null check.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        CarCommandManager.getInstance().stop(TAG);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (vibrator != null) {
            vibrator.cancel();
        }
        // 取消监听
        LXProcessLifecycleOwner.getInstance().removeListener(lifecycleObserver);
        BleKeyControl.getSingleInstance(BaseApplication.getInstance()).removeListener(TAG);
        BleKeyControl.getSingleInstance(BaseApplication.getInstance()).removeObserver(TAG);
        VehicleDownloadUtils.INSTANCE.release();
    }

    /**
     * Picks the tip text the same way updateTipText does, but keeps the current ignored value. Any
     * non-empty stored ignore flag is also tracked under the key "state".
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mTvTopTip != null) {
            String s = BlePreferencesHelper.getInstance(getApplicationContext()).getString(vin + "BleParkingIgnore");
            String mTextTip = getString(R.string.parking_warning_stop_check_left_right1);
            if ("1".equals(s) || ignored) {
                mTextTip = getString(BasicParkingStrategy.isEnabled() ? R.string.parking_warning_stop_check
                        : R.string.parking_warning_stop_check_left_right);
            }
            mTvTopTip.setText(mTextTip);
        }
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        String value = BlePreferencesHelper.getInstance(getApplicationContext()).getString(vin + "BleParkingIgnore");
        if (StringUtils.isNotEmpty(value)) {
            arrayMap.put("state", value);
            TrackerHelper.trackWithParams("input_HI86VFK835", arrayMap);
        }
    }

    /**
     * CarCommandManager error callback. It shows the generic error page.
     */
    @Override
    public void onError() {
        showErrorState(getString(R.string.parking_error_title), getString(R.string.parking_error_desc1));
    }

    /*****************************自定义方法****************************************/

    @Override
    public void setStatusBar() {
        // Reapplied after each arrow release and in frontChanged so the full-screen transparent
        // bars are restored.
        ImmersionBar.with(this).fullScreen(true).transparentStatusBar().transparentNavigationBar().statusBarDarkFont(true).init();
    }

    /**
     * Returns early when mClTopErrorTips is unbound. Otherwise it shows the content and both
     * arrows and hides the error page, the retry button and the warning banner.
     */
    private void handleReadyState() {
        Logger2.debug(TAG, "onStateReady()");

        if (mClTopErrorTips == null) {
            return;
        }
        hideLoading();
        mClContent.setVisibility(View.VISIBLE);
        mTvTopTitle.setVisibility(View.VISIBLE);
        mIvDown.setVisibility(View.VISIBLE);
        mIvUp.setVisibility(View.VISIBLE);
        mClError.setVisibility(View.GONE);
        mTvRetry.setVisibility(View.GONE);
        mClTopErrorTips.setVisibility(View.GONE);
        mClTopTipArrow.setVisibility(View.VISIBLE);
        mTvTopTip.setVisibility(View.VISIBLE);
    }

    /**
     * The button label depends on whether BasicParkingStrategy is enabled, and the button shows
     * only for an ignorable warning. showObstacle reports whether the obstacle can be drawn, and
     * that result controls both the banner and the arrow marking. The click listener is attached
     * again on each warning.
     */
    private void handleWarningState(MaintainPlanAdapter warningState) {
        Logger2.debug(TAG, "onStateWarning()");

        if (mClTopErrorTips == null) {
            return;
        }

        String mDesc = warningState.getWarningText();
        mTvTopTip.setVisibility(View.INVISIBLE);
        mTvTopErrorMsg.setText(mDesc);
        if (BasicParkingStrategy.isEnabled()) {
            mTvTopTipSure.setText(getString(R.string.ignore_parking_close));
        } else {
            mTvTopTipSure.setText(getString(R.string.ignore_parking));
        }
        mTvTopTipSure.setVisibility(warningState.isIgnorable() ? View.VISIBLE : View.GONE);

        boolean isNowSupport = mVehicleParkingObstacleCarView.showObstacle(warningState.getObstacle());
        mClTopErrorTips.setVisibility(isNowSupport ? View.VISIBLE : View.GONE);
        // 给障碍物加箭头
        updateArrowImages(warningState, isNowSupport, mDesc);

        mTvTopTipSure.setOnClickListener(new IgnoreClickListener(this));
    }

    /**
     * With the Basic strategy the marking follows the direction byte. Otherwise the description is
     * compared with the front and back error strings: a front error marks the down arrow blocked
     * and a back error marks the up arrow blocked. Any other text leaves the images unchanged.
     * When the obstacle is not shown, both arrows go back to default.
     */
    private void updateArrowImages(MaintainPlanAdapter warningState, boolean support, String desc) {
        if (support) {
            if (BasicParkingStrategy.isEnabled()) {
                updateArrowsByDirection(warningState);
            } else {
                if (BaseApplication.getInstance().getString(R.string.parking_front_error).equals(desc)) {
                    mIvUp.setImageResource(R.drawable.parking_long_default);
                    mIvDown.setImageResource(R.drawable.parking_long_unpass);
                }
                if (BaseApplication.getInstance().getString(R.string.parking_back_error).equals(desc)) {
                    mIvUp.setImageResource(R.drawable.parking_long_unpass);
                    mIvDown.setImageResource(R.drawable.parking_long_default);
                }
            }
        } else {
            mIvUp.setImageResource(R.drawable.parking_long_default);
            mIvDown.setImageResource(R.drawable.parking_long_default);
        }
    }

    /**
     * Direction 1 marks the down arrow and direction 2 marks the up arrow, matching the arrows
     * that handleTouch refuses to press. Any other value leaves both images as they are.
     */
    private void updateArrowsByDirection(MaintainPlanAdapter warningState) {
        byte direction = warningState.getDirection();
        if (direction == 1) {
            mIvUp.setImageResource(R.drawable.parking_long_default);
            mIvDown.setImageResource(R.drawable.parking_long_unpass);
        }
        if (direction == 2) {
            mIvUp.setImageResource(R.drawable.parking_long_unpass);
            mIvDown.setImageResource(R.drawable.parking_long_default);
        }
    }

    /**
     * isInvokeExit is true only when exitParking calls this. In that case the confirm dialog and
     * the ignore-dialog dismissal are skipped, because exitParking shows its own dialog 500 later.
     */
    private void handleAbortState(MaintainPlanAdapter abortState, boolean isInvokeExit) {
        Logger2.debug(TAG, "onStateAbort()");

        if (mClTopTipArrow == null) {
            return;
        }

        // Shows the retry button, and later calls to exitParking then return early because it is
        // visible.
        showRetryState();
        // 推送中断解锁状态
        if (abortState.getState() == 6) {
            // State 6 is built only by exitParking, so a user exit pushes this model instead of
            // the abort model.
            parkingHelper.updateStatus(BleParkingStatusModel.generateUnWonderParkingModel());
        } else {
            // This records translation 0 so the move animation stops replaying. The model it sends
            // still uses the previous lastState for its abort byte, because lastState is updated
            // only after the switch in onParkingStatusChanged.
            setTranslation2(0);
            parkingHelper.updateStatus(BleParkingStatusModel.generateParkingAbortModel());
        }

        if (!isInvokeExit) {
            String mDesc = abortState.getAbortMessage();
            if (!TextUtils.isEmpty(mDesc)) {
                DialogHelper.createConfirmDialog(mContext, mDesc, getString(com.jalsania.base.R.string.base_confirm),
                        new AbortDialogListener()).show();
            }

            if (ignoreDialog != null && ignoreDialog.isShowing()) {
                ignoreDialog.dismiss();
            }
        }
    }

    /**
     * Called from every terminal path so that the keep-alive and ready-timeout tasks cannot fire
     * after a final state has been reached. mLlInitialTips itself is not checked for null.
     */
    private void hideInitialTips() {
        if (handler != null) {
            handler.removeCallbacks(keepAliveTask);
            handler.removeCallbacks(readyTimeoutTask);
        }
        mLlInitialTips.setVisibility(View.GONE);
    }

    /**
     * Returns early when mTvRetry is unbound. Otherwise it hides obstacles, both arrows, the
     * banners and the loading spinner, and leaves only the retry button visible.
     */
    private void showRetryState() {
        if (mTvRetry == null) {
            return;
        }
        if (mVehicleParkingObstacleCarView != null) {
            mVehicleParkingObstacleCarView.hideObstacles();
        }
        mClError.setVisibility(View.GONE);
        hideLoading();
        mTvRetry.setVisibility(View.VISIBLE);
        mClTopTipArrow.setVisibility(View.INVISIBLE);
        mClTopErrorTips.setVisibility(View.GONE);
        mIvUp.setVisibility(View.GONE);
        mIvDown.setVisibility(View.GONE);
        hideInitialTips();
    }

    /**
     * Sends instruct 0x01 only when WonderParkingStrategy is not enabled.
     */
    private void sendKeepAlive() {
        if (!WonderParkingStrategy.isEnabled()) {
            BleKeyControl.getSingleInstance(getApplicationContext()).sendInstruct(0x01);
        }
    }

    /**
     * The abort byte is 1 when lastState is 3 or 4. Translation 10 maps to parking status 3, any
     * other value with magnitude 10 or more maps to 2, and smaller values map to 0. For example, a
     * press on the up arrow sends 3 and its release sends 0. A second release event, such as
     * cancel after up, is dropped as a repeat. The field is updated even when the send is skipped.
     */
    private void setTranslation2(int translation) {
        this.translation = translation;
        Logger2.debug(TAG, "translation = " + translation);
        BleParkingStatusModel model = new BleParkingStatusModel();
        model.setIsWonderParking((byte) 1);
        model.setIsAbort(lastState == 4 || lastState == 3 ? (byte) 1 : (byte) 0);
        model.setIsFrontBack(isFront ? (byte) 0 : (byte) 1);

        if (Math.abs(translation) >= 10) {
            if (translation == 10) {
                model.setParkingStatus((byte) 3);
            } else {
                model.setParkingStatus((byte) 2);
            }
        } else {
            model.setParkingStatus((byte) 0);
        }
        if (lastStatusModel != null && lastStatusModel.getParkingStatus() == model.getParkingStatus()) {
            Logger2.warn(TAG, "setTranslation() return, " + model.getParkingStatus(), LogcatHelper.getDefault());
            return;
        }
        lastStatusModel = model;
        parkingHelper.updateStatus(model);
    }

    /*****************************（缺省页）*******************************************/

    private void showErrorState(String errorTitle, String errorDes) {
        // Returns early when mClContent is unbound. Otherwise it hides the content and the banner,
        // fills in the error page and cancels the pending initial-tip tasks.
        if (mClContent == null) {
            return;
        }

        mClContent.setVisibility(View.GONE);
        mClTopErrorTips.setVisibility(View.GONE);
        mClError.setVisibility(View.VISIBLE);
        mTvErrorTitle.setText(errorTitle);
        mTvErrorDesc.setText(errorDes);
        hideInitialTips();
    }

    /**
     * Stops the rotation before hiding the spinner, so the infinite animation does not keep
     * running.
     */
    private void hideLoading() {
        if (mIvLoading == null) {
            return;
        }
        mIvLoading.clearAnimation();
        mIvLoading.setVisibility(View.GONE);
    }

    /**
     * Returns early when the retry button or the error page is visible, meaning parking has
     * already ended. This makes the repeated touches that handleTouch turns into exits harmless
     * after the first one. Otherwise it unregisters the control listener, stops polling, runs the
     * state-6 abort path and posts the abort dialog 500 later.
     */
    private void exitParking() {
        Logger2.debug(TAG, "mLastState====>" + lastState);

        if (mTvRetry == null) {
            return;
        }
        if (mTvRetry.getVisibility() == View.VISIBLE) {
            return;
        }
        if (mClError.getVisibility() == View.VISIBLE) {
            return;
        }

        Logger2.debug(TAG, "mLastState====>" + lastState + "=====>" + handler);
        BleKeyControl.getSingleInstance(getApplicationContext()).removeListener(TAG);
        MaintainPlanAdapter abortState = new MaintainPlanAdapter();
        abortState.setState(6);
        abortState.setAbortMessage(getString(R.string.parking_exit_title));
        CarCommandManager.getInstance().stop(TAG);
        handleAbortState(abortState, true);
        hideInitialTips();
        if (handler != null) {
            handler.postDelayed(new AbortDialogRunnable(this, abortState), 500);
        }
    }

    /*****************************泊车（初始化）*********************************************/

    private void initView() {
        // 定义震动工具
        vibrator = new ParkingVibrator(this);
        // Also creates the vibrator used by handleTouch and frontChanged, and shows the settings
        // title only when the Basic strategy is off. It attaches the shared touch listener to both
        // arrows, which handleTouch tells apart by view id.
        String imageUrl = this.getIntent().getStringExtra("vehicle_img_url");
        mAmToolBar.setTitle(getString(R.string.parking_title));
        if (!BasicParkingStrategy.isEnabled()) {
            mAmToolBar.setRightTitle(R.string.parking_setting);
        }
        vin = BlePreferencesHelper.getInstance(getApplicationContext()).getVin();
        mAmToolBar.setNavOnClickListener(new VehicleParkingNavListener(this));
        Logger2.debug(TAG, "url = " + imageUrl);
        mVehicleParkingObstacleCarView.setImageUrl(imageUrl);

        mTvRetry.setOnClickListener(new RetryClickListener(this));

        mIvDown.setClickable(true);
        mIvUp.setClickable(true);
        mIvDown.setOnTouchListener(touchListener);
        mIvUp.setOnTouchListener(touchListener);
        // 曝光
        TrackerHelper.track("p_DaUux53hVp");
    }

    /**
     * With the Basic strategy it asks for confirmation first, and a second dialog is not opened
     * while one is showing. The positive button leads to applyIgnoreState and the negative button
     * only closes the dialog. Without the Basic strategy the ignore state is applied at once.
     */
    private void showIgnoreDialog() {
        if (BasicParkingStrategy.isEnabled()) {
            if (ignoreDialog != null && ignoreDialog.isShowing()) {
                return;
            }

            ignoreDialog = new AlertDialog.Builder(mContext)
                    .setMessage(R.string.parking_dialog_ignore_check_content)
                    .setNegativeButton(R.string.parking_dialog_nav_text, null)
                    .setPositiveButton(R.string.parking_dialog_posi_text, new IgnoreConfirmListener(this))
                    .create();
            // An AlertDialog's buttons exist only once it is shown, so the recolouring is done in
            // the show listener.
            ignoreDialog.setOnShowListener(new AdapterItemClickListener(this));
            ignoreDialog.show();
        } else {
            applyIgnoreState();
        }
    }

    /**
     * Records the ignore only in memory and pushes the ignore-side model. The stored preference
     * that onResume and updateTipText read is not written here.
     */
    private void applyIgnoreState() {
        ignored = true;
        parkingHelper.updateStatus(BleParkingStatusModel.generateWonderParkingIgnoreSideModel());
        if (BasicParkingStrategy.isEnabled()) {
            mTvTopTip.setText(getString(R.string.parking_warning_stop_check));
        } else {
            mTvTopTip.setText(getString(R.string.parking_warning_stop_check_left_right));
        }
        mClTopErrorTips.setVisibility(View.VISIBLE);
        mClError.setVisibility(View.GONE);
        TrackerHelper.track("click_3z53rxVuGS");
    }

    /**
     * The process listener is added before startParking so it is already registered for the whole
     * session.
     */
    private void registerLifecycle() {
        LXProcessLifecycleOwner.getInstance().addListener(lifecycleObserver);
        startParking();
    }

    /**
     * Also runs on retry. It resets lastState to 5, which closes the update gate, and clears the
     * last sent model. With BLE disconnected it shows the error page and returns before
     * registering listeners or starting polling.
     */
    private void startParking() {
        lastState = 5;
        lastStatusModel = null;

        if (!BleKeyControl.getSingleInstance(getApplicationContext()).isBleConnected()) {
            showErrorState(getString(R.string.parking_error_title), getString(R.string.parking_error_desc));
            return;
        }

        BlePreferencesHelper.getInstance(BaseApplication.getInstance()).setLong("parking_test", 0L);
        showLoading();
        if (VehicleTypeHelper.isWonderParking()) {
            mLlInitialTips.setVisibility(View.VISIBLE);
        }

        registerBleListeners();

        if (VehicleTypeHelper.isWonderParking()) {
            scheduleReadyTimeout();
        } else {
            updateTipText();
        }

        // This activity is passed as the listener, so CarCommandManager calls back into doNext and
        // onError.
        CarCommandManager.getInstance().start(0, 1000, pollInterval, TAG, this);
    }

    private void registerBleListeners() {
        BleKeyControl.getSingleInstance(getApplicationContext()).addListener(TAG, controlListener);
        BleKeyControl.getSingleInstance(getApplicationContext()).addCustomDataObserver(TAG, dataObserver);
        HeartbeatData data = BleKeyControl.getSingleInstance(getApplicationContext()).getVehicleStatus();

        // 每次Activity初始化时，需要清除预测的泊车状态结果
        parkingHelper.clearPrediction();
        // Without a heartbeat the power fields keep their earlier values. On a first start those
        // are the initial values, which count as ready on non-Wonder vehicles.
        if (data != null) {
            powerModeFlag1 = data.getPowerModeFlag1();
            powerModeFlag = data.getPowerModeFlag();
            powerMode = data.getPowerMode();
            // This is the only place hasPendingStatus becomes true. The heartbeat listener clears
            // it.
            if (isPowerReady()) {
                hasPendingStatus = true;
            }
        }
    }

    /**
     * Clears ignored before choosing the text, so only a stored flag of "1" selects the
     * post-ignore tip.
     */
    private void updateTipText() {
        ignored = false;
        if (mTvTopTip != null) {
            String s = BlePreferencesHelper.getInstance(getApplicationContext()).getString(vin + "BleParkingIgnore");
            String mTextTip = getString(R.string.parking_warning_stop_check_left_right1);
            if ("1".equals(s) || ignored) {
                mTextTip = getString(BasicParkingStrategy.isEnabled() ? R.string.parking_warning_stop_check
                        : R.string.parking_warning_stop_check_left_right);
            }
            mTvTopTip.setText(mTextTip);
        }
    }

    /**
     * Handler.hasCallbacks exists only from API 29, so the duplicate check is done only there.
     * Older versions post the timeout without checking.
     */
    private void scheduleReadyTimeout() {
        if (handler != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (!HandlerCompat.hasCallbacks(handler, readyTimeoutTask)) {
                    handler.postDelayed(readyTimeoutTask, 3000);
                }
            } else {
                handler.postDelayed(readyTimeoutTask, 3000);
            }
        }
    }

    /**
     * For example, a heartbeat with powerModeFlag1 2 and powerModeFlag 1 counts as ready on a
     * non-Wonder vehicle but not on a Wonder vehicle.
     */
    private boolean isPowerReady() {
        if (VehicleTypeHelper.isWonderParking()) {
            return powerModeFlag == 3;
        } else {
            return powerModeFlag1 == 2;
        }
    }

    /**
     * Records the dialog click for auto-tracking, then applies the ignore.
     */
    private void onIgnoreConfirm(DialogInterface dialog, int which) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(dialog, which);
        applyIgnoreState();
    }

    /**
     * Recolours the negative button gray and the positive button in the destructive alert colour.
     * Each button is changed only if it exists.
     */
    private void onDialogShow(DialogInterface dialog) {
        TextView navButton = ignoreDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        if (navButton != null) {
            navButton.setTextColor(ContextCompat.getColor(mContext, R.color.gray_black));
        }
        TextView posiButton = ignoreDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (posiButton != null) {
            posiButton.setTextColor(ContextCompat.getColor(mContext, com.jalsania.base.R.color.base_textColor_alert_button_destructive));
        }
    }

    /**
     * Returns early when the spinner is already visible, so a retry does not restart the
     * animation. Otherwise it spins the image around its centre from 0 to 358 degrees every 1000,
     * linearly and repeating forever.
     */
    private void showLoading() {
        if (mIvLoading == null) {
            return;
        }
        if (mIvLoading.isShown()) {
            return;
        }
        Animation rotateAnimation = new RotateAnimation(0.0f, 358.0f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setRepeatMode(Animation.RESTART);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(1000);

        mIvLoading.setVisibility(View.VISIBLE);
        mIvLoading.startAnimation(rotateAnimation);
    }

    /**
     * Hiding the retry button before restarting also lets exitParking act again, since it returns
     * early while the button is visible.
     */
    private void handleRetryClick(View v) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        mTvRetry.setVisibility(View.GONE);
        startParking();

        // 埋点数据
        TrackerHelper.track("click_8P54OB876o");
    }

    /**
     * Always returns true, consuming the event. On down, a visible banner can block the arrow that
     * points toward the obstacle. The block returns before vibration, highlighting and sending.
     * With the Basic strategy a null current state blocks both arrows. On up or cancel, zero is
     * sent and the effects are undone.
     */
    private boolean handleTouch(View view, MotionEvent event) {
        // 当前不是前进方向
        if (!isFront) {
            exitParking();
            return true;
        }

        int id = view.getId();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Logger2.info(TAG, "" + "event.getAction()" + event.getAction(), LogcatHelper.getDefault());
                if (mClTopErrorTips.getVisibility() == View.VISIBLE) {
                    String mDesc = mTvTopErrorMsg.getText().toString();
                    if (BasicParkingStrategy.isEnabled()) {
                        if (currentParkingState == null) {
                            return true;
                        }
                        if (currentParkingState.getDirection() == 1 && id == R.id.iv_down) {
                            return true;
                        }
                        if (currentParkingState.getDirection() == 2 && id == R.id.iv_up) {
                            return true;
                        }
                    } else {
                        if (BaseApplication.getInstance().getString(R.string.parking_front_error).equals(mDesc)
                                && id == R.id.iv_down) {
                            return true;
                        }
                        if (BaseApplication.getInstance().getString(R.string.parking_back_error).equals(mDesc) && id == R.id.iv_up) {
                            return true;
                        }
                    }
                }

                // 震动
                if (vibrator != null) {
                    // Vibrates with the pattern 100, 200, 100, 200 and passes 0 as the second
                    // argument. frontChanged, release and onDestroy cancel it.
                    vibrator.vibrate(new long[]{100, 200, 100, 200}, 0);
                }

                if (id == R.id.iv_down) {
                    mIvUpBg.setVisibility(View.GONE);
                    mIvDownBg.setVisibility(View.VISIBLE);

                    mIvDown.setImageResource(R.drawable.parking_long_pass);
                    mIvUp.animate().scaleX(1.0f).scaleY(1.0f).setDuration(200).start();
                    mIvDown.animate().scaleX(1.12f).scaleY(1.12f).setDuration(200).start();
                } else if (id == R.id.iv_up) {
                    mIvUpBg.setVisibility(View.VISIBLE);
                    mIvDownBg.setVisibility(View.GONE);

                    mIvUp.setImageResource(R.drawable.parking_long_pass);
                    mIvDown.animate().scaleX(1.0f).scaleY(1.0f).setDuration(200).start();
                    mIvUp.animate().scaleX(1.12f).scaleY(1.12f).setDuration(200).start();
                }
                mTvTopTitle.setText(getString(R.string.parking_warning_stop_title2));
                // The down arrow sends 20, which becomes parking status 2, and any other view
                // sends 10, which becomes status 3. Only the two arrows carry this listener.
                setTranslation2(id == R.id.iv_down ? 20 : 10);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                Logger2.info(TAG, "" + "event.getAction()" + event.getAction(), LogcatHelper.getDefault());
                setStatusBar();
                setTranslation2(0);
                mTvTopTitle.setText(getString(R.string.parking_warning_stop_title1));
                view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(200).start();

                if (vibrator != null) {
                    vibrator.cancel();
                }
                if (mVehicleParkingObstacleCarView != null) {
                    mVehicleParkingObstacleCarView.clearAnimation();
                }

                mIvUpBg.setVisibility(View.GONE);
                mIvDownBg.setVisibility(View.GONE);

                // Releasing the blocked arrow returns here, so the blocked image set by
                // updateArrowImages stays. Any other release resets both arrows to default. Unlike
                // the down branch, a null current state does not block here.
                if (mClTopErrorTips.getVisibility() == View.VISIBLE) {
                    String mDesc = mTvTopErrorMsg.getText().toString();
                    if (BasicParkingStrategy.isEnabled()) {
                        if (currentParkingState != null && currentParkingState.getDirection() == 1 && id == R.id.iv_down) {
                            return true;
                        }
                        if (currentParkingState != null && currentParkingState.getDirection() == 2 && id == R.id.iv_up) {
                            return true;
                        }
                    } else {
                        if (BaseApplication.getInstance().getString(R.string.parking_front_error).equals(mDesc)
                                && id == R.id.iv_down) {
                            return true;
                        }
                        if (BaseApplication.getInstance().getString(R.string.parking_back_error).equals(mDesc) && id == R.id.iv_up) {
                            return true;
                        }
                    }
                }

                mIvDown.setImageResource(R.drawable.parking_long_default);
                mIvUp.setImageResource(R.drawable.parking_long_default);
                break;
        }
        return true;

    }

    /**
     * Sends one keep-alive now and posts keepAliveTask 25 000 later, unless the handler has
     * already been released.
     */
    private void scheduleKeepAlive() {
        sendKeepAlive();
        if (handler != null) {
            handler.postDelayed(keepAliveTask, 25_000);
        }
    }

    /**
     * Records the dialog click for auto-tracking.
     */
    private static void trackDialogClickOther(DialogInterface dialog, int which) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(dialog, which);
    }

    /**
     * Records the click before opening or applying the ignore.
     */
    private void onIgnoreClick(View v) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        showIgnoreDialog();
    }

    private static void trackDialogClick(DialogInterface dialog, int which) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(dialog, which);
    }

    /**
     * Shows the exit message when it is not empty. The obstacle view's vertical offset is reset to
     * 0 even when the state is null.
     */
    private void showAbortDialog(MaintainPlanAdapter abortState) {
        if (abortState != null) {
            String mDesc = abortState.getAbortMessage();
            if (!TextUtils.isEmpty(mDesc)) {
                DialogHelper.createMessageDialog(mContext, mDesc, new MaintainPlanPresenter()).show();
            }
        }
        mVehicleParkingObstacleCarView.setTranslationY(0);
    }

    /**
     * Static bridges for the separate listener and runnable classes. Each one only forwards to the
     * private method or field it names.
     */
    public static boolean dispatchTouch(VehicleParkingActivity target, View view, MotionEvent event) {
        return target.handleTouch(view, event);
    }

    public static void dispatchRetryClick(VehicleParkingActivity target, View v) {
        target.handleRetryClick(v);
    }

    public static void dispatchSendKeepAlive(VehicleParkingActivity target) {
        target.sendKeepAlive();
    }

    public static void dispatchTrackDialogClick(DialogInterface dialog, int which) {
        trackDialogClick(dialog, which);
    }

    public static void dispatchIgnoreClick(VehicleParkingActivity target, View v) {
        target.onIgnoreClick(v);
    }

    public static void dispatchScheduleKeepAlive(VehicleParkingActivity target) {
        target.scheduleKeepAlive();
    }

    public static void dispatchIgnoreConfirm(VehicleParkingActivity target, DialogInterface dialog, int which) {
        target.onIgnoreConfirm(dialog, which);
    }

    public static void dispatchTrackDialogClickOther(DialogInterface dialog, int which) {
        trackDialogClickOther(dialog, which);
    }

    public static void dispatchDialogShow(VehicleParkingActivity target, DialogInterface dialog) {
        target.onDialogShow(dialog);
    }

    public static void dispatchShowAbortDialog(VehicleParkingActivity target, MaintainPlanAdapter abortState) {
        target.showAbortDialog(abortState);
    }

    static void dispatchHideInitialTips(VehicleParkingActivity target) {
        target.hideInitialTips();
    }

    static void dispatchShowErrorState(VehicleParkingActivity target, String errorTitle, String errorDes) {
        target.showErrorState(errorTitle, errorDes);
    }

    /**
     * Used only by the BLE listener's lock check.
     */
    static boolean isVehicleLocked(VehicleParkingActivity target) {
        return target.vehicleLocked;
    }

    static void setVehicleLocked(VehicleParkingActivity target, boolean vehicleLocked) {
        target.vehicleLocked = vehicleLocked;
    }

    static int getLastState(VehicleParkingActivity target) {
        return target.lastState;
    }

    /**
     * The BLE listener uses this to set 4, which rejects every later status update.
     */
    static void setLastState(VehicleParkingActivity target, int lastState) {
        target.lastState = lastState;
    }

    static void setPowerModeFlag1(VehicleParkingActivity target, int powerModeFlag1) {
        target.powerModeFlag1 = powerModeFlag1;
    }

    static void setPowerModeFlag(VehicleParkingActivity target, int powerModeFlag) {
        target.powerModeFlag = powerModeFlag;
    }

    static void setPowerMode(VehicleParkingActivity target, int powerMode) {
        target.powerMode = powerMode;
    }

    static int getPowerModeFlag(VehicleParkingActivity target) {
        return target.powerModeFlag;
    }

    static String getVin2(VehicleParkingActivity target) {
        return target.vin;
    }

    static void setHasPendingStatus(VehicleParkingActivity target, boolean hasPendingStatus) {
        target.hasPendingStatus = hasPendingStatus;
    }

    /**
     * Lets the BLE listener push models to the same shared helper.
     */
    static com.velveria.oc.m01.vehicle.helper.parking.ParkingHelper getParkingHelper() {
        return parkingHelper;
    }
}
