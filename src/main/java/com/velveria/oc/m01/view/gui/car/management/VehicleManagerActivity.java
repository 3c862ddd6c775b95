/*
 * Runs the settings screen for one vehicle, identified by the VIN passed in by launch. The screen
 * shows the nickname, plate, software version with an update dot, the Plus and lifetime-warranty
 * rows, the manual entry and a remote-start button. On start it draws from the cached status in
 * the intent. Each onResume asks the presenter for vehicle info and user rights, and the answers
 * arrive in onVehicleInfoResult and onUserRightsInfo. Status updates from the listener callback
 * and event-bus subscribers replace dynamicInfo and redraw through initData. Remote start goes
 * from tap and checks to sendRemoteControl; when no safe token is available, it goes through a
 * fingerprint or security dialog, then MFA, then an event that sends the instruction.
 */
package com.velveria.oc.m01.view.gui.car.management;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.utils.AccountUtils;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.base.utils.StatusBarUtils;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.user.entity.requestbody.MfasReq;
import com.jalsania.user.entity.responsebody.MfasRes;
import com.business.usercomponent.ui.login.SmsBusinessType;
import com.velveria.car.entity.requestbody.OperateReq;
import com.velveria.car.entity.responsebody.DynamicinfoRes;
import com.velveria.car.entity.responsebody.UserRightsInfoRes;
import com.velveria.car.entity.responsebody.VehiclesInfoRes;
import com.velveria.lib.vehicle.entrance.LXVehicleHelper;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.app.AppConfig;
import com.velveria.oc.m01.model.ModelManager;
import com.velveria.oc.m01.rn.view.rnex.RnWarrantyViewEx;
import com.velveria.oc.m01.vehicle.helper.ManualLauncher;
import com.velveria.oc.m01.vehicle.helper.RemoteControlChecker;
import com.velveria.oc.m01.vehicle.helper.VehicleSettingHelper;
import com.velveria.oc.m01.vehicle.manager.VehicleManager;
import com.velveria.oc.vehicle.manager.status.OnlineStatus;
import com.velveria.oc.vehicle.manager.status.RemoteStartState;
import com.velveria.oc.m01.view.base.BaseCarActivity;
import com.velveria.oc.m01.view.base.BasePresenter;
import com.velveria.oc.m01.view.gui.car.security.SecurityDialogActivity;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.velveria.oc.m01.view.widget.AmDialog;
import com.velveria.oc.m01.web.WebLauncher;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.LinkedHashMap;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

@Route(path = "/vehicle/setting")
public class VehicleManagerActivity extends BaseCarActivity implements VehicleManagerContract.ViewCallback, VehicleManager.StatusListener {

    @BindView(8453)
    AmToolBar mAmToolBar;
    @BindView(8431)
    LoadingView mLoadingView;
    @BindView(10117)
    TextView mTvMangerName;
    @BindView(10118)
    TextView mTvMangerNumber;
    @BindView(10119)
    TextView mTvPlusPay;
    @BindView(10120)
    TextView mTvMangerVersion;
    @BindView(10121)
    TextView mTvMangerVersionUpdate;
    @BindView(7900)
    ImageView mIvLoading;
    @BindView(8457)
    ImageView mIvDriving;
    @BindView(9061)
    RelativeLayout mRlMangerName;
    @BindView(9062)
    RelativeLayout mRlMangerNumber;
    @BindView(8959)
    View mRedPint;
    @BindView(10610)
    TextView mTvVehicleInfo;
    @BindView(9064)
    RelativeLayout mRlMangerVersion;// 车机版本
    @BindView(9063)
    RelativeLayout mRlMangerPlus;   // plus服务
    @BindView(10186)
    TextView mTvNumberPlus;     // PuLs版本信息
    @BindView(8481)
    View mViewPlus; // 分割线
    @BindView(9059)
    RelativeLayout mRlMangerLifetime;   // 终身保修
    @BindView(10185)
    TextView mTvNumberLifeTime;
    /**
     * Passed to every PatchProxy.proxy call below; whenever a call reports isSupported, the method
     * returns at once (with the proxied result where it has one) and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * VIN read from the "car_vin" extra; it keys every request and every page opened from here.
     */
    private String vin;
    /**
     * Latest vehicle status; seeded from the intent, then replaced by listener or event-bus
     * updates. While it is null, initData draws nothing.
     */
    private DynamicinfoRes dynamicInfo;
    /**
     * The single reminder dialog. showRemindDialog refuses to build a second one while this is
     * showing, and onKeyDown dismisses it.
     */
    private AmDialog dialog;
    /**
     * Version string picked by refreshVersionInfo, either base or target, and handed to the OTA
     * update page.
     */
    private String otaVersion;
    /**
     * Plus entitlement from the last user-rights response; it stays null until that arrives, and
     * the Plus click needs it.
     */
    private UserRightsInfoRes.Plus plus;

    /**
     * Retry handler for the error view, reached through dispatchOnRetryClick. It shows the loader
     * again and re-requests only the vehicle info, not user rights.
     */
    private void onRetryClick(View v){
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 164009714, new Class[]{View.class}, void.class).isSupported) return;
        mLoadingView.showLoading();
        if (presenter != null) {
            ((ResetConfirmListener) presenter).requestVehicleInfo(vin);
        }
    }

    /**
     * One handler for all seven rows; each branch acts only when the user is logged in and
     * otherwise does nothing.
     */
    @OnClick({9061, 9062, 8457, 9064, 9063, 9060, 9059})
    public void onMangerClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 164009692, new Class[]{View.class}, void.class).isSupported) return;
        int vId = v.getId();
        if (vId ==R.id.rl_manger_lifetime){
            if (AccountUtils.isLogin()){
                Bundle bundle = new Bundle();
                bundle.putString("vin",vin);
                // Opens the React warranty page with the VIN in a bundle, toolbar and status bar
                // flags set to "true", and RnWarrantyViewEx named as its extension class.
                ARouter.getInstance().build("/chjlibreactnative/react")
                        .withString("_React_Component_", "WarrantyView")
                        .withBundle("_React_Param_", bundle)
                        .withString("_React_ToolBar_", Boolean.TRUE.toString())
                        .withString("_React_StatusBar_", Boolean.TRUE.toString())
                        .withString("_React_Extension_", RnWarrantyViewEx.class.getName())
                        .navigation(this);
            }
        }else if (vId ==R.id.rl_manger_manual){
            if (AccountUtils.isLogin()) {
                new ManualLauncher().open(this);
            }
        }else  if (vId == R.id.rl_manger_plus) {    // plus会员
            if (AccountUtils.isLogin()) {
                if (!NetworkUtils2.isNetworkAvailable(M01Application.getInstance())) {
                    ToastUtils.show(getResources().getString(R.string.net_error_tip));
                } else {
                    // plus is filled only by onUserRightsInfo, so a tap before that response
                    // arrives shows the network error toast instead of opening the page.
                    if (plus != null) {
                        // Query appended directly to AppConfig.PLUS_ORDER_URL: isplus=0, the VIN
                        // as orderId, product and variant ids from plus, and transparent=true.
                        String url = AppConfig.PLUS_ORDER_URL + "isplus=0&orderId=" + vin + "&type=VEHICLE&productId=" + plus.getProductId() + "&variantId=" + plus.getVariantId() + "&transparent=true";
                        WebLauncher.getInstance().setUrl(url).open();
                    } else {
                        ToastUtils.show(getResources().getString(R.string.net_error));
                    }
                }
            }
        } else if (vId ==R.id.rl_manger_version) {   // 车机版本升级
            if (AccountUtils.isLogin()) {
                // The OTA page gets the VIN and otaVersion; otaVersion may still be null if
                // refreshVersionInfo has not accepted a version yet.
                ARouter.getInstance()
                        .build("/vehicle/otaUpdate")
                        .withString("parameter1", vin)
                        .withString("parameter2", otaVersion)
                        .navigation();
            }
        }else if (vId == R.id.mIvDriving) {  // 远程启动
            if (AccountUtils.isLogin()) {
                if (!NetworkUtils2.isNetworkAvailable(M01Application.getInstance())) {
                    ToastUtils.show(getResources().getString(R.string.net_error_tip));
                } else {
                    RemoteStartState remoteStatus = com.velveria.oc.vehicle.manager.VehicleManager.getInstance().getLightStatus();
                    // Opens the confirm dialog only when no command is already armed, the state
                    // reports idle, the icon is not in its selected (active) look and
                    // RemoteControlChecker passes. A tap while the command is running or pending
                    // therefore does nothing.
                    if (!remoteStatus.isRemoteStartArmed() && remoteStatus.isRemoteStartIdle() && !mIvDriving.isSelected() && RemoteControlChecker.check()) {
                        showCancelDialog(CarType.CarType_Remote, new RemoteControlListener(this));
                    }
                }
            }
        } else if (vId ==R.id.rl_manger_name) { // 车辆昵称
            if (AccountUtils.isLogin()) {
                // checkSetting is given the VIN and "vehicle_settings"; the outcome reaches
                // openCarNameSetting through the callback and dispatchOpenCarName.
                new VehicleSettingHelper().checkSetting(vin, "vehicle_settings", new NameSettingCallback(this));
            }
        } else if (vId ==R.id.rl_manger_number) { // 车牌号
            if (AccountUtils.isLogin()) {
                new VehicleSettingHelper().checkSetting(vin, "vehicle_settings", new PlateSettingCallback(this));
            }
        }
      }

    /**
     * Opens the nickname editor with whatever nickname is currently displayed, only when the
     * settings check succeeded.
     */
    private void openCarNameSetting(boolean isSuccess) {
        if (PatchProxy.proxy(new Object[]{new Byte(isSuccess?(byte) 1:(byte) 0)}, this, changeQuickRedirect, false, 164009712, new Class[]{boolean.class}, void.class).isSupported) return;
                if (isSuccess) {
                    ARouter.getInstance()
                            .build("/setting/settingCarNameActivity")
                            .withString("car_vin", vin)
                            .withString("car_name", mTvMangerName.getText().toString())
                            .navigation();
                }
    }

    /**
     * Opens the plate editor with the displayed text; when the vehicle has no plate this is the
     * "setting" placeholder that onVehicleInfoResult wrote.
     */
    private void openPlateSetting(boolean isSuccess) {
        if (PatchProxy.proxy(new Object[]{new Byte(isSuccess?(byte) 1:(byte) 0)}, this, changeQuickRedirect, false, 164009711, new Class[]{boolean.class}, void.class).isSupported) return;
                    if (isSuccess) {
                    ARouter.getInstance().build("/vehicle/plate")
                                .withString("parameter1", vin)
                                .withString("parameter2", mTvMangerNumber.getText().toString())
                                .navigation();
                }
   }

    /**
     * Sends the remote-start command after confirmation; other CarType values are ignored.
     */
    private void sendRemoteControl(CarType carType) {
        if (PatchProxy.proxy(new Object[]{carType}, this, changeQuickRedirect, false, 164009713, new Class[]{CarType.class}, void.class).isSupported) return;
                    if (carType != CarType.CarType_Remote) return;
                    String operateToken = ModelManager.getInstance().getUserInfo().getSafeToken();
                    // Marks the command armed before sending, so any initData run in the meantime
                    // keeps the spinner up instead of redrawing the button.
                    com.velveria.oc.vehicle.manager.VehicleManager.getInstance().getLightStatus().setRemoteStartArmed(true);
                    startLoadingAnimation();
                    LinkedHashMap<String, Object> params = new LinkedHashMap<>();
                    params.put("safe_token", operateToken);
                    // The command goes out with key "7.0" and the user's safe token in an
                    // insertion-ordered map; the result returns to SendControlCallback.
                    LXVehicleHelper.getInstance().sendControlWithKey("7.0", params, new SendControlCallback(this));
     }

    @Override
    public void onFingerprintResult(boolean isNext, String vcode) {
        if (PatchProxy.proxy(new Object[]{new Byte(isNext?(byte) 1:(byte) 0), vcode}, this, changeQuickRedirect, false, 164009700, new Class[]{boolean.class, String.class}, void.class).isSupported) return;
        if (presenter != null) {
            MfasReq mfasReq = new MfasReq();
            mfasReq.mfaValue = vcode;
            mfasReq.typeId = 2;
            mfasReq.businessIdType = SmsBusinessType.CAR_TRILATERAL_MOBILE.getType();
            ((ResetConfirmListener) presenter).verifyMfa(mfasReq);
        }
    }

    /**
     * Reached through dispatchDismissDialog: closes the reminder dialog and, when isExit is true,
     * also closes this screen.
     */
    private void dismissDialog(boolean isExit, View v) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (PatchProxy.proxy(new Object[]{new Byte(isExit?(byte) 1:(byte) 0), v}, this, changeQuickRedirect, false, 164009710, new Class[]{boolean.class, View.class}, void.class).isSupported) return;
        dialog.dismiss();
        if (isExit) finish();
    }

    @Subscriber(tag = "temp_dynamicinfoRes_BASE")
    private void receiveVehicleStatusEvent(DynamicinfoRes res) {
        if (PatchProxy.proxy(new Object[]{res}, this, changeQuickRedirect, false, 164009707, new Class[]{DynamicinfoRes.class}, void.class).isSupported) return;
        dynamicInfo = res;
        initData();
    }

    @SuppressLint("SetTextI18n")
    private void refreshVersionInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164009698, new Class[0], void.class).isSupported) return;
        if (null != dynamicInfo && null != dynamicInfo.getOtaUpgradeInfo()) {
            int upgradeEventTypeCode = dynamicInfo.getOtaUpgradeInfo().upgradeEventTypeCode;
            int upgradeTriggerType = dynamicInfo.getOtaUpgradeInfo().upgradeTriggerType;
            if (!TextUtils.isEmpty(dynamicInfo.getOtaUpgradeInfo().baseVersion) && dynamicInfo.getOtaUpgradeInfo().baseVersion.contains(".")) {
                int baseOtaVerson = Integer.parseInt(dynamicInfo.getOtaUpgradeInfo().baseVersion.replace(".", ""));
                // Stays 0 when targetVersion is empty or has no dot, and the first branch below
                // treats 0 as "no newer version".
                int targetOtaVerson = 0;
                if (!TextUtils.isEmpty(dynamicInfo.getOtaUpgradeInfo().targetVersion) && dynamicInfo.getOtaUpgradeInfo().targetVersion.contains(".")) {
                    targetOtaVerson = Integer.parseInt(dynamicInfo.getOtaUpgradeInfo().targetVersion.replace(".", ""));
                }
                // Upgrade event code 35 to 60, or exactly 85, with trigger type 4: show the target
                // with the dot if it differs. For example, base 123 and target 130 show "V1.3.0"
                // and a visible dot, while base 123 and target 0 show the base with no dot.
                if ((upgradeEventTypeCode >= 35 && upgradeEventTypeCode <= 60 && upgradeTriggerType == 4)
                        || (upgradeEventTypeCode == 85 && upgradeTriggerType == 4)) {
                    if (baseOtaVerson == targetOtaVerson || targetOtaVerson <= 0) {
                        otaVersion = dynamicInfo.getOtaUpgradeInfo().baseVersion;
                        if (!TextUtils.isEmpty(otaVersion))
                        mTvMangerVersion.setText("V"+otaVersion);
                        mRedPint.setVisibility(View.GONE);
                    } else {
                        mRedPint.setVisibility(View.VISIBLE);
                        otaVersion = dynamicInfo.getOtaUpgradeInfo().targetVersion;
                        if (!TextUtils.isEmpty(otaVersion))
                        mTvMangerVersion.setText("V"+otaVersion);
                    }
                } else if (upgradeEventTypeCode == 75 && upgradeTriggerType == 4) {
                    otaVersion = dynamicInfo.getOtaUpgradeInfo().targetVersion;
                    if (!TextUtils.isEmpty(otaVersion))
                        mTvMangerVersion.setText("V"+otaVersion);
                    mRedPint.setVisibility(View.GONE);
                } else {
                    otaVersion = dynamicInfo.getOtaUpgradeInfo().baseVersion;
                    if (!TextUtils.isEmpty(otaVersion))
                        mTvMangerVersion.setText("V"+otaVersion);
                    mRedPint.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Entry point from other screens. The extra keys here must match those read in
     * initEventAndData, and the status object goes in as Serializable.
     */
    public static void launch(Context context, DynamicinfoRes temp_dynamicinfoRes, String carVin) {
        if (PatchProxy.proxy(new Object[]{context,temp_dynamicinfoRes,carVin}, null, changeQuickRedirect, true, 164009687, new Class[]{Context.class, DynamicinfoRes.class, String.class}, void.class).isSupported) return;
        Intent intent = new Intent(context, VehicleManagerActivity.class);
        intent.putExtra("car_vin", carVin);
        intent.putExtra("temp_dynamicinfoRes", temp_dynamicinfoRes);
        context.startActivity(intent);

    }

    /**
     * The presenter type that every cast of presenter in this class relies on.
     */
    public ResetConfirmListener createPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164009691, new Class[0], ResetConfirmListener.class);
        if (result.isSupported) return (ResetConfirmListener) result.result;
        return new ResetConfirmListener();
    }



    @Override
    public void onVehicleInfoResult(boolean isSuccess, BaseResponse<VehiclesInfoRes> response) {
        if (PatchProxy.proxy(new Object[]{new Byte(isSuccess?(byte) 1:(byte) 0), response}, this, changeQuickRedirect, false, 164009697, new Class[]{boolean.class, BaseResponse.class}, void.class).isSupported) return;
        if (isSuccess) {
            mLoadingView.showContent();
            mTvMangerName.setText(response.getData().getVehicleNickname());
            if (TextUtils.isEmpty(response.getData().getPlateNumber())) {
                mTvMangerNumber.setText(getResources().getString(R.string.setting));
            } else {
                mTvMangerNumber.setText(response.getData().getPlateNumber());
            }
            mTvMangerVersionUpdate.setText(response.getData().getVin());
        } else {
            mLoadingView.showError(2);
            if (response == null) {
                return;
            }
            int errorCode = response.getCode();
            if (errorCode == 240238 ||
                errorCode == 240245 ||
                errorCode == 240328) {
                showRemindDialog(response.getMsg(), true);
            }
        }
    }

    /**
     * Builds the reminder dialog at the dp_278 width with the given message; its confirm button
     * gets a RemindConfirmListener carrying isExit. The method returns early while a dialog is
     * already showing, so the first message wins.
     */
    private void showRemindDialog(final String msg, final boolean isExit) {
        if (PatchProxy.proxy(new Object[]{msg,new Byte(isExit?(byte) 1:(byte) 0)}, this, changeQuickRedirect, false, 164009695, new Class[]{String.class, boolean.class}, void.class).isSupported) return;
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        final int width = getResources().getDimensionPixelOffset(R.dimen.dp_278);
        dialog = new AmDialog(this, R.style.OrderDialog);
        dialog.setContentLayout(this, R.layout.dialog_transfer_remind, width);

        TextView tvMsg = (TextView) dialog.findViewById(R.id.tv_msg);
        tvMsg.setText(msg);
        TextView tvConfirm = (TextView) dialog.findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(new RemindConfirmListener(this, isExit));
        dialog.show();
    }

    @Override
    public void onDynamicInfoError(int code, String msg) {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_vehicle_management;
    }

    @Override
    public void initEventAndData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164009688, new Class[0], void.class).isSupported) return;
        mAmToolBar.setTitle(R.string.setting);
        VehicleManager.getInstance().register(this);
        vin = getIntent().getStringExtra("car_vin");
        dynamicInfo = (DynamicinfoRes) getIntent().getSerializableExtra("temp_dynamicinfoRes");
        initData();
        mLoadingView.showLoading();
        mLoadingView.setOnRetryClickListener(new RetryClickListener(this));
        if (!NetworkUtils2.isNetworkAvailable(this)) {
            mLoadingView.showError(0);
        }
    }

    @Override
    public void setStatusBar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164009689, new Class[0], void.class).isSupported) return;
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.setStatusBarDarkText(this);
    }

    @Subscriber(tag = "SAFE_TOKEN")
    public void onFinished(OperateReq operateReq) {
    }

    @Subscriber(tag = "car_fail_safetoken")
    public void onCarNoSafeToken(String error) {
        if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 164009706, new Class[]{String.class}, void.class).isSupported) return;
        if ("remote_engine_start".equals(error)) {
            if (ModelManager.getInstance().getUserInfo().isFingerprintEnabled() && getFingerprintManager().isHardwareEnabled() && getFingerprintManager().hasEnrolledFingerprints()) {
                showFingerprintOpenDialog();
            } else {
                SecurityDialogActivity.launchBasic(this, getOperateReq(), null);
            }
        }
    }

    @Subscriber(tag = "car_fail")
    public void onCarFail(String error) {
        if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 164009705, new Class[]{String.class}, void.class).isSupported) return;
        initData();
    }

    @Override
    public void onVerifyCancelled() {

    }

    @Override
    public void dismissFingerprintState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164009699, new Class[0], void.class).isSupported) return;
        SecurityDialogActivity.launchBasic(this, getOperateReq(), null);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164009690, new Class[0], void.class).isSupported) return;
        VehicleManager.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164009696, new Class[0], void.class).isSupported) return;
        super.onResume();
        if (presenter != null) {
            ((ResetConfirmListener) presenter).requestVehicleInfo(vin);
            ((ResetConfirmListener) presenter).requestUserRights(vin);
        }
    }

    @Override
    public void onMfaResult(boolean isSuccess ,String extraData,BaseResponse<MfasRes> response) {
        if (PatchProxy.proxy(new Object[]{new Byte(isSuccess?(byte) 1:(byte) 0), extraData, response}, this, changeQuickRedirect, false, 164009693, new Class[]{boolean.class, String.class, BaseResponse.class}, void.class).isSupported) return;
        if (isSuccess) {
            mIvDriving.setVisibility(View.GONE);
            EventBus.getDefault().post(getOperateReq(), "send_vehicle_control_instruction");
        }else if(response.getCode()==240003){//invalid fingerprint
            SecurityDialogActivity.launchWithMfa(this, getOperateReq(),  getResources().getString(R.string.fingerprint_update),extraData);
         }else{
            ToastUtils.show(response.getMsg());
        }
    }

    @Override
    public void onUserRightsInfo(UserRightsInfoRes res) {
        if (PatchProxy.proxy(new Object[]{res}, this, changeQuickRedirect, false, 164009694, new Class[]{UserRightsInfoRes.class}, void.class).isSupported) return;
        if (res==null) return;
        plus = res.getPlus();
        if (plus == null || TextUtils.isEmpty(plus.getProductId())) {
            mRlMangerPlus.setVisibility(View.GONE);
        } else {
            // Only flag "VIEW" can show the row, and only with a non-empty validity end time; the
            // text is the part before the first space, so "A B" shows "A".
            if ("VIEW".equals(plus.getFlag())) {
                mTvNumberPlus.setText(plus.getTitle());
                if (TextUtils.isEmpty(plus.getValidityEndTime())) {
                    mRlMangerPlus.setVisibility(View.GONE);
                    mViewPlus.setVisibility(View.GONE);
                } else {
                    mRlMangerPlus.setVisibility(View.VISIBLE);
                    mViewPlus.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(plus.getValidityEndTime())) {
                        mTvPlusPay.setText(com.velveria.oc.m01.vehicle.R.string.buy_now);
                    } else {
                        String date = "";
                        if (!TextUtils.isEmpty(plus.getValidityEndTime())) {
                            String[] daySplit = plus.getValidityEndTime().split(" ");
                            if (daySplit.length >= 1) {
                                date = daySplit[0];
                            }
                        }
                        mTvPlusPay.setText(getResources().getString(com.velveria.oc.m01.vehicle.R.string.vehicle_rights_plus_end_date, date));
                    }
                }
            } else {
                mRlMangerPlus.setVisibility(View.GONE);
            }
        }
        // The warranty row is shown only for status "YES", with the quality title as its text.
        UserRightsInfoRes.Quality quality = res.getQuality();
        if (quality != null && "YES".equals(quality.getStatus())) {
            mRlMangerLifetime.setVisibility(View.VISIBLE);
            mTvNumberLifeTime.setText(quality.getTitle());
        }else{
            mRlMangerLifetime.setVisibility(View.GONE);
        }

        // Final say on the divider: earlier branches may have set it, but it ends visible only
        // when both rows are visible.
        if (mRlMangerLifetime.getVisibility() == View.VISIBLE && mRlMangerPlus.getVisibility() == View.VISIBLE){
            mViewPlus.setVisibility(View.VISIBLE);
        }else{
            mViewPlus.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDynamicInfoUpdate(DynamicinfoRes info, boolean isLocal) {
        if (PatchProxy.proxy(new Object[]{info,new Byte(isLocal?(byte) 1:(byte) 0)}, this, changeQuickRedirect, false, 164009709, new Class[]{DynamicinfoRes.class, boolean.class}, void.class).isSupported) return;
        if (info == null) {
            return;
        }
        dynamicInfo = info;
        initData();
    }

    /**
     * Redraws version info and the remote-start button from dynamicInfo, plus the armed, idle,
     * active and pending flags and online state. These come from the
     * com.velveria.oc.vehicle.manager.VehicleManager singleton, not the one this activity
     * registers with.
     */
    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164009701, new Class[0], void.class).isSupported) return;
        if (dynamicInfo == null) {
            return;
        }
        refreshVersionInfo();

        OnlineStatus statusInfo = com.velveria.oc.vehicle.manager.VehicleManager.getInstance().getOnlineStatus();
        RemoteStartState remoteStatus = com.velveria.oc.vehicle.manager.VehicleManager.getInstance().getLightStatus();
        // While armed, the spinner replaces the button and the flags below are not consulted.
        if (remoteStatus.isRemoteStartArmed()) {
            startLoadingAnimation();
        } else {
            hideLoadingAnimation();
            if (remoteStatus.isRemoteStartIdle()) {
                mIvDriving.setSelected(false);
                mIvDriving.setAlpha(1.0f);
                mTvVehicleInfo.setText(getResources().getString(R.string.authorization_car_start));
            }
            if (remoteStatus.isRemoteStartActive()) {
                mIvDriving.setSelected(true);
                mIvDriving.setAlpha(0.4f);
                mTvVehicleInfo.setText(getResources().getString(R.string.authorization_car_end));
            }
            // Checked last, so pending or offline overrides idle: an idle but offline car shows
            // the start text at 0.4 alpha and not selected.
            if (remoteStatus.isRemoteStartPending() || statusInfo.isOfflineState()) {
                mIvDriving.setSelected(false);
                mIvDriving.setAlpha(0.4f);
                mTvVehicleInfo.setText(getResources().getString(R.string.authorization_car_start));
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(keyCode),event}, this, changeQuickRedirect, false, 164009708, new Class[]{int.class, KeyEvent.class}, boolean.class);
        if (result.isSupported) return (Boolean) result.result;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Spins mIvLoading about its centre, one linear turn per 1000 ms, forever, and hides the
     * driving button. It returns early if an animation is already attached, so repeated initData
     * calls do not restart the spin.
     */
    private void startLoadingAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164009702, new Class[0], void.class).isSupported) return;
        if (isLoadingShowing()) return;
        RotateAnimation animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setRepeatMode(Animation.RESTART);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(1000);
        mIvLoading.setVisibility(View.VISIBLE);
        mIvLoading.startAnimation(animation);
        mIvDriving.setVisibility(View.GONE);
    }

    /**
     * clearAnimation detaches the animation, which lets isLoadingShowing report false and a later
     * startLoadingAnimation run again.
     */
    private void hideLoadingAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164009703, new Class[0], void.class).isSupported) return;
        mIvLoading.setVisibility(View.GONE);
        mIvLoading.clearAnimation();
        mIvDriving.setVisibility(View.VISIBLE);
    }

    /**
     * True only while an animation is attached to mIvLoading; visibility is not checked.
     */
    private boolean isLoadingShowing() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164009704, new Class[0], boolean.class);
        if (result.isSupported) return (Boolean) result.result;
        return mIvLoading.getAnimation() == null ? false : true;
    }
    /**
     * Static bridges that let the listener and callback classes call this activity's private
     * methods; dispatchInitData is package-private.
     */
    public static void dispatchOnRetryClick(VehicleManagerActivity ins,View v){ins.onRetryClick(v);}
    public static void dispatchOpenCarName(VehicleManagerActivity ins,boolean isSuccess) {ins.openCarNameSetting(isSuccess);}
    public static void dispatchOpenPlate(VehicleManagerActivity ins,boolean isSuccess){ins.openPlateSetting(isSuccess);}
    public static void dispatchSendControl(VehicleManagerActivity ins,CarType carType){ins.sendRemoteControl(carType);}
    public static void dispatchDismissDialog(VehicleManagerActivity ins,boolean isExit, View v){ins.dismissDialog(isExit,v);}
    static void dispatchInitData(VehicleManagerActivity ins){ins.initData();}
}
