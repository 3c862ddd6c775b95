/*
 * Shows a full-screen pop-up where the user types a security code, checks it with the server and
 * reports the result to whoever opened it. Callers start it through one of the static launch
 * methods, which put the OperateReq, the title and an optional business type, VIN and MFA value
 * into the Intent; initView reads them back during onCreate. When the code field reports a
 * complete entry, onPasswordComplete builds an MfasReq, and verifyMfa sends it on an IO thread and
 * handles the reply on the main thread. A successful reply becomes an EventBus post, a React
 * Native event or a broadcast limited to this app's package, depending on the business type and
 * whether an intent action was given, and the activity then finishes. A wrong code shows the error
 * or lock state instead, while closing, backing out or choosing to reset posts a cancel event
 * carrying the OperateReq before finishing.
 */
package com.velveria.oc.m01.view.gui.car.security;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalsania.apigetway.InternalStub;
import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.jalsania.base.utils.KeyboardUtils;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.user.entity.requestbody.MfasReq;
import com.jalsania.user.entity.responsebody.MfasRes;
import com.business.usercomponent.ui.login.SmsBusinessType;
import com.business.usercomponent.ui.login.settingphone.SetPhoneCodeLauncher;
import com.velveria.car.entity.requestbody.OperateReq;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.common.base.CommonBaseActivity;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.view.widget.AmDialog;
import com.jalsania.base.widget.LoadingDialog;
import com.velveria.oc.m01.view.widget.SeparatedEditText;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.prilania.android.reactnative.RNInitHelper;
import com.prilania.android.util.java.JsonUtils2;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.Nullable;

import logging3.AppLogger;

import org.simple.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 安全码确认弹窗
 */
@Route(path = "/vehicle/common/input_safe_code")
public class SecurityDialogActivity extends CommonBaseActivity
        implements SeparatedEditText.TextChangeListener {
    /**
     * Passed to the PatchProxy.proxy guard at the top of most methods; when that call reports
     * isSupported, the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "SecurityDialogActivity";
    /**
     * securityView is the heading that is rewritten to the reset text after a wrong code;
     * resetSecurityView opens the reset-code flow and is hidden when an intent action was
     * supplied.
     */
    private TextView resetSecurityView, securityView;
    private ImageView closeIcon;
    /**
     * Split code-entry field; this activity listens to it both for each text change and for a
     * complete entry.
     */
    private SeparatedEditText passwordLayout;
    private TextView titleView;
    /**
     * Request supplied by the caller. It is never null after initView, because an empty one is
     * created when the extra is missing. It receives the safe token on success and travels with
     * both the success and the cancel events.
     */
    private OperateReq operateReq;
    /**
     * Title from the fin_update extra. Besides being displayed, it is compared with the
     * fingerprint_update string to decide whether a fingerprint update follows a successful check.
     */
    private String dialogTitle;

    /**
     * -1 means no business type was given. onPasswordComplete then sends the CAR_TRILATERAL_MOBILE
     * type, but verifyMfa compares -1 itself, not the substituted type, against the BLE and points
     * cases.
     */
    private int businessIdType = -1;

    /**
     * VIN from the car_vin extra, copied into the verification request; it is null when the caller
     * did not pass one.
     */
    private String vin;

    private Context context;

    /**
     * Created in initView and used to delay clearing the field after a wrong code.
     */
    private Handler handler;

    /**
     * MFA value from the fin_mfaValue extra. Only requestFingerprintUpdate uses it, returning
     * early when it is empty, and the log in initView shows it only as *** or an empty string.
     */
    private String mfaValue;

    /**
     * Recreated by each showLoading call from loadingBuilder, so hideLoading can dismiss only the
     * most recent dialog.
     */
    public LoadingDialog loadingDialog;
    private LoadingDialog.Builder loadingBuilder;

    /**
     * Optional broadcast action from the intent_action extra. When it is set, success is sent as a
     * broadcast instead of the SAFE_TOKEN event, and the reset link is hidden.
     */
    private String intentAction;

    /**
     * Shared by the close icon and the reset link; the keyboard is hidden first in both cases.
     */
    View.OnClickListener clickListener =
            new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FedDataAutoTrackHelper.fedTrackViewOnClick(view);
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5007804, new Class[]{View.class}, void.class).isSupported) {
                        return;
                    }
                    KeyboardUtils.hideKeyboardFromView(passwordLayout);
                    int id = view.getId();
                    // Closing cancels verification, which finishes the activity, and then sets a
                    // slide-down exit animation.
                    if (id == R.id.iv_close) {
                        cancelVerify();
                        overridePendingTransition(0, R.anim.out_to_down);
                    } else if (id == R.id.tv_re_security) {
                        // Starts the phone-code flow for setting a new security code, then
                        // cancels, so the caller still receives the cancel event and this pop-up
                        // closes.
                        SetPhoneCodeLauncher.startWithAccountPhone(SecurityDialogActivity.this, false, true, SmsBusinessType.SET_SECURTY_PWD.getType());
                        cancelVerify();
                    }
                }
            };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5007813, new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        context = this;
        // The layout must be set before initView, which looks up each view by id.
        setContentView(R.layout.activity_pop_security);
        // Registered here and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        initView();

        // Stretches the window to fill the screen in both directions.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        overridePendingTransition(R.anim.popupwindow_show_anim, R.anim.popupwindow_hidden_anim);
    }

    /**
     * Tells listeners the check was abandoned by posting operateReq under the cancel tag, then
     * closes. The close icon, the reset link, both locked-dialog buttons and the back key all end
     * here.
     */
    private void cancelVerify() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007826, new Class[0], void.class).isSupported) {
            return;
        }
        EventBus.getDefault().post(operateReq, "event_vehicle_cancel_verify_security_code");
        finish();
    }

    /**
     * Fallback for callers that pass the type as a String extra named businessIdType instead of
     * the int fin_type extra. It only acts while the type is still -1. A value such as "7" becomes
     * 7, a missing extra leaves -1, and a non-numeric string is logged while the type stays -1.
     */
    private void parseBusinessIdType() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007815, new Class[0], void.class).isSupported) {
            return;
        }
        if (businessIdType == -1) {
            try {
                String businessIdTypeStr = getIntent().getStringExtra("businessIdType");
                if (businessIdTypeStr != null) {
                    businessIdType = Integer.parseInt(businessIdTypeStr);
                    AppLogger.info(TAG, "getRouterV2Intent businessIdType:" + businessIdTypeStr);
                }
            } catch (Exception e) {
                AppLogger.error(TAG, "getRouterV2Intent error:" + e);
            }
        }
    }

    /**
     * Each launch method starts this activity with the request under fin_operatereq and the title
     * under fin_update; the variants add the int type, the VIN or the MFA value. Any extra that is
     * left out reads back as null, or as -1 for the type.
     */
    public static void launchBasic(Context mContext, OperateReq req, String title) {
        if (PatchProxy.proxy(new Object[]{mContext, req, title}, null, changeQuickRedirect, true, 5007808, new Class[]{Context.class, OperateReq.class, String.class}, void.class).isSupported) {
            return;
        }
        Intent intent = new Intent(mContext, SecurityDialogActivity.class);
        intent.putExtra("fin_operatereq", req);
        intent.putExtra("fin_update", title);
        mContext.startActivity(intent);
    }

    /**
     * Adds the business type as the int fin_type extra.
     */
    public static void launchWithType(Context mContext, OperateReq req, String title, int businessIdType) {
        if (PatchProxy.proxy(new Object[]{mContext, req, title, businessIdType}, null, changeQuickRedirect, true, 5007811, new Class[]{Context.class, OperateReq.class, String.class, Integer.TYPE}, void.class).isSupported) {
            return;
        }
        Intent intent = new Intent(mContext, SecurityDialogActivity.class);
        intent.putExtra("fin_operatereq", req);
        intent.putExtra("fin_update", title);
        intent.putExtra("fin_type", businessIdType);
        mContext.startActivity(intent);
    }

    /**
     * Adds both the business type and car_vin, which the verification request later carries as
     * vin.
     */
    public static void launchWithVin(Context mContext, OperateReq req, String title, int businessIdType, String vin) {
        if (PatchProxy.proxy(new Object[]{mContext, req, title, Integer.valueOf(businessIdType), vin}, null, changeQuickRedirect, true, 5007812, new Class[]{Context.class, OperateReq.class, String.class, Integer.TYPE, String.class}, void.class).isSupported) {
            return;
        }
        Intent intent = new Intent(mContext, SecurityDialogActivity.class);
        intent.putExtra("fin_operatereq", req);
        intent.putExtra("fin_update", title);
        intent.putExtra("fin_type", businessIdType);
        intent.putExtra("car_vin", vin);
        mContext.startActivity(intent);
    }

    /**
     * Adds the MFA value, used later for the fingerprint update, together with the business type.
     */
    public static void launchWithMfaAndType(Context mContext, OperateReq req, String title, String mfaValue, int businessIdType) {
        if (PatchProxy.proxy(new Object[]{mContext, req, title, mfaValue, Integer.valueOf(businessIdType)}, null, changeQuickRedirect, true, 5007810, new Class[]{Context.class, OperateReq.class, String.class, String.class, Integer.TYPE}, void.class).isSupported) {
            return;
        }
        Intent intent = new Intent(mContext, SecurityDialogActivity.class);
        intent.putExtra("fin_operatereq", req);
        intent.putExtra("fin_update", title);
        intent.putExtra("fin_type", businessIdType);
        intent.putExtra("fin_mfaValue", mfaValue);
        mContext.startActivity(intent);
    }

    /**
     * Adds only the MFA value, so the type stays -1 unless a String businessIdType extra is
     * present.
     */
    public static void launchWithMfa(Context mContext, OperateReq req, String title, String mfaValue) {
        if (PatchProxy.proxy(new Object[]{mContext, req, title, mfaValue}, null, changeQuickRedirect, true, 5007809, new Class[]{Context.class, OperateReq.class, String.class, String.class}, void.class).isSupported) {
            return;
        }
        Intent intent = new Intent(mContext, SecurityDialogActivity.class);
        intent.putExtra("fin_operatereq", req);
        intent.putExtra("fin_update", title);
        intent.putExtra("fin_mfaValue", mfaValue);
        mContext.startActivity(intent);
    }

    /**
     * Called from the delayed post in initView.
     */
    private void showKeyboard() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007830, new Class[0], void.class).isSupported) {
            return;
        }
        if (passwordLayout != null) KeyboardUtils.showKeyboard(passwordLayout);
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007814, new Class[0], void.class).isSupported) {
            return;
        }
        handler = new Handler();
        operateReq = (OperateReq) getIntent().getSerializableExtra("fin_operatereq");
        // A missing request is replaced so that later setSafetyToken calls and event posts never
        // receive null.
        if (operateReq == null) {
            operateReq = new OperateReq();
        }
        dialogTitle = getIntent().getStringExtra("fin_update");
        // -1 marks a missing type; parseBusinessIdType may still fill it from a String extra.
        businessIdType = getIntent().getIntExtra("fin_type", -1);
        vin = getIntent().getStringExtra("car_vin");
        mfaValue = getIntent().getStringExtra("fin_mfaValue");
        intentAction = getIntent().getStringExtra("intent_action");

        // Logs every input, with the MFA value reduced to *** or an empty string.
        AppLogger.info(TAG, "mTitle:" + dialogTitle + ",mBusinessIdType:" + businessIdType + ",mVin:" + vin + ",mfaValue:" + (TextUtils.isEmpty(mfaValue) ? "" : "***") + ",mIntentAction:" + intentAction + ",operateReq:" + JsonUtils2.toJsonString(operateReq));
        parseBusinessIdType();
        closeIcon = findViewById(R.id.iv_close);
        resetSecurityView = findViewById(R.id.tv_re_security);
        securityView = findViewById(R.id.tv_security);
        titleView  = findViewById(R.id.tv_input_security);
        passwordLayout = findViewById(R.id.mPassWordLayout);
        closeIcon.setOnClickListener(clickListener);
        resetSecurityView.setOnClickListener(clickListener);

        passwordLayout.setTextChangedListener(this);

        if (!TextUtils.isEmpty(intentAction))
            resetSecurityView.setVisibility(View.GONE);

        // Delayed by 100 ms so the keyboard request runs after onCreate has returned rather than
        // during setup.
        new Handler().postDelayed(() -> showKeyboard(), 100);
        // The title view is shown only when a title was passed; verifyMfa may show it later with
        // the error count.
        if (!TextUtils.isEmpty(dialogTitle)) {
            titleView.setText(dialogTitle);
            titleView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs when the field reports a complete code. With no network, it shows a toast and clears
     * the field without sending anything. Otherwise it shows the loading dialog and sends a
     * request with typeId 1.
     */
    @Override
    public void onPasswordComplete(String password) {
        if (PatchProxy.proxy(new Object[]{password}, this, changeQuickRedirect, false, 5007822, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        if (!TextUtils.isEmpty(password)) {
            if (!NetworkUtils2.isNetworkAvailable(M01Application.getInstance3()) && passwordLayout != null) {
                ToastUtils.showShortCentered(getResources().getString(R.string.net_error_tip));
                passwordLayout.clearText();
                return;
            }

            showLoading();
            MfasReq req = new MfasReq();
            // mfaValueCipher comes from InternalStub.invokeStringPairB applied to the token
            // store's getAesKEY() value and the typed code; the raw code itself is not put on the
            // request.
            req.mfaValueCipher = InternalStub.invokeStringPairB(UserManager.getInstance().getTokenStore().getAesKEY(), password);
            req.typeId = 1;
            // A missing type (-1) is sent as CAR_TRILATERAL_MOBILE.
            req.businessIdType = businessIdType == -1? SmsBusinessType.CAR_TRILATERAL_MOBILE.getType() : businessIdType;
            req.vin = vin;
            verifyMfa(req);
        }
    }

    /**
     * Any edit clears the error state that was set after a wrong code or a failed request.
     */
    @Override
    public void onTextChanged(String currentText) {
        if (PatchProxy.proxy(new Object[]{currentText}, this, changeQuickRedirect, false, 5007820, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        if (passwordLayout != null) {
            passwordLayout.setErrorState(false);
        }
    }

    /**
     * 密码输入错误，账户被锁定
     */
    public void showLockedDialog(String minute) {
        // Shows a dialog whose title formats the remaining lock minutes into locked_count. Its two
        // buttons either start the reset flow or just cancel, and both also close this activity.
        if (PatchProxy.proxy(new Object[]{minute}, this, changeQuickRedirect, false, 5007819, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        int dialogWidth = getResources().getDimensionPixelOffset(R.dimen.dp_257);
        AmDialog centerDialog = new AmDialog(this, R.style.OrderDialog);
         centerDialog.setContentLayout(this, R.layout.car_locked_layout, dialogWidth);
        TextView tv_title = centerDialog.findViewById(R.id.tv_title);
        TextView tv_reset_security = centerDialog.findViewById(R.id.tv_reset_security);
        ImageView iv_close = centerDialog.findViewById(R.id.iv_close);
        // Back and outside touches cannot dismiss it, so one of the two buttons must be used.
        centerDialog.setCancelable(false);
        String num = minute;
        tv_title.setText(getString(R.string.locked_count, num));
        tv_reset_security.setOnClickListener(v -> onResetDialogClick(centerDialog, v));
        iv_close.setOnClickListener(v -> onCloseDialogClick(centerDialog, v));
        // Skipped while finishing so the dialog is not attached to a closing window.
        if (!isFinishing())
            centerDialog.show();
    }

    /**
     * 重置安全码点击
     */
    private void onResetDialogClick(AmDialog dialog, View view) {
        // Tracked before the guard, the same as in the main click listener.
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{dialog, view}, this, changeQuickRedirect, false, 5007829, new Class[]{AmDialog.class, View.class}, void.class).isSupported) {
            return;
        }
        // Dismissed before cancelVerify finishes the activity, so the dialog is not left attached
        // to a finished window.
        dialog.dismiss();
        // The reset flow starts after cancelling, the reverse of the order used in the main click
        // listener.
        cancelVerify();
        SetPhoneCodeLauncher.startWithAccountPhone(this, false, true, SmsBusinessType.SET_SECURTY_PWD.getType());
    }

    /**
     * 关闭弹窗点击
     */
    private void onCloseDialogClick(AmDialog dialog, View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{dialog, view}, this, changeQuickRedirect, false, 5007828, new Class[]{AmDialog.class, View.class}, void.class).isSupported) {
            return;
        }
        dialog.dismiss();
        cancelVerify();
    }

    /**
     * Hands the token to React Native as a checkSecurityCode event with a securityCode field. A
     * failure is only logged, so the EventBus post that follows in verifyMfa still happens.
     */
    private void sendSecurityCodeToRn(String st) {
        if (PatchProxy.proxy(new Object[]{st}, this, changeQuickRedirect, false, 5007827, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        try {
            WritableMap map = Arguments.createMap();
            map.putString("securityCode", st);
            RNInitHelper.sendEventToRN("checkSecurityCode", map);
        } catch (Exception e) {
            AppLogger.error(TAG, "sendEventToRN error:" + e);
        }
    }

    /**
     * 指纹密码更新请求
     */
    private void requestFingerprintUpdate(String st){
        // Runs after a successful check when the title equals the fingerprint_update text. It
        // resends the stored MFA value with typeId 2, the SET_FINGERPRINT_PWD type and the st
        // token returned by the check, and returns early when either value is empty.
        if (PatchProxy.proxy(new Object[]{st}, this, changeQuickRedirect, false, 5007823, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(mfaValue) || TextUtils.isEmpty(st)){
            return;
        }

        MfasReq mfasReq = new MfasReq();
        mfasReq.st = st;
        mfasReq.mfaValueCipher = InternalStub.invokeStringPairB(UserManager.getInstance().getTokenStore().getAesKEY(), mfaValue);
        mfasReq.typeId = 2;
        mfasReq.businessIdType = SmsBusinessType.SET_FINGERPRINT_PWD.getType();
        // Sent on an IO thread, with the reply delivered on the main thread.
        M01Application.getInstance3().getUserModel().getCarManager().updateMfas(mfasReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<MfasRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<MfasRes> baseResponse) {

                    }

                    @Override
                    public void onAmFailed(BaseResponse<MfasRes> baseResponse) {

                    }
                });
    }

    /**
     * Sends the request and routes the reply. Code 0 with data counts as success, and anything
     * else is treated as a wrong code or a lock. onAmFailed only hides the loading dialog and
     * marks the field as wrong.
     */
    public void verifyMfa(MfasReq mfasReq) {
        if (PatchProxy.proxy(new Object[]{mfasReq}, this, changeQuickRedirect, false, 5007818, new Class[]{MfasReq.class}, void.class).isSupported) {
            return;
        }
        M01Application.getInstance3().getUserModel().getCarManager()
                .verifyMfa(mfasReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<MfasRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<MfasRes> baseResponse) {
                        if (PatchProxy.proxy(new Object[]{baseResponse}, this, changeQuickRedirect, false, 5007805, new Class[]{BaseResponse.class}, void.class).isSupported) {
                            return;
                        }
                        // The loading dialog is hidden first so every branch leaves it closed.
                        hideLoading();
                        if (passwordLayout == null) return;
                        if (baseResponse.getCode() == 0 && baseResponse.getData() != null) {
                            // The fingerprint update runs in addition to the business-type branch
                            // below, not instead of it.
                            if (getResources().getString(R.string.fingerprint_update).equals(dialogTitle)){
                                if (baseResponse.getData() != null && baseResponse.getData().getMfaTokenApiVo() != null){
                                    requestFingerprintUpdate(baseResponse.getData().getMfaTokenApiVo().getSt());
                                }
                            }
                            // There are three outcomes. The BLE key type posts the safe token
                            // under BLEKEY_ST. The points type hands the points-exchange token to
                            // React Native and posts it under Consumption_st. Every other type
                            // saves the safe token and returns operateReq. In each case, the
                            // activity stays open if the needed token is missing.
                            if (businessIdType == SmsBusinessType.GET_BLE_SECRETKEY.getType()) { //如果是获取蓝牙密钥
                                if (baseResponse.getData().getMfaTokenApiVo() != null &&
                                        !TextUtils.isEmpty(baseResponse.getData().getMfaTokenApiVo().getSafeToken())) {
                                    KeyboardUtils.hideKeyboardFromView(passwordLayout);
                                    String safetyStr = baseResponse.getData().getMfaTokenApiVo().getSafeToken();
                                    EventBus.getDefault().post(safetyStr, "BLEKEY_ST");
                                    finish();
                                }
                            }else if (businessIdType == SmsBusinessType.CONSUMPTION_INTEGRAL.getType()){//积分消耗
                                if (baseResponse.getData().getMfaTokenApiVo() != null &&
                                        !TextUtils.isEmpty(baseResponse.getData().getMfaTokenApiVo().getSt())) {
                                    KeyboardUtils.hideKeyboardFromView(passwordLayout);
                                    String safetyStr = baseResponse.getData().getMfaTokenApiVo().getPointsExchangeSt();
                                    sendSecurityCodeToRn(baseResponse.getData().getMfaTokenApiVo().getPointsExchangeSt());
                                    EventBus.getDefault().post(safetyStr, "Consumption_st");
                                    finish();
                                }
                            } else {
                                if (baseResponse.getData().getMfaTokenApiVo() != null &&
                                        !TextUtils.isEmpty(baseResponse.getData().getMfaTokenApiVo().getSafeToken())) {
                                    KeyboardUtils.hideKeyboardFromView(passwordLayout);
                                    String safetyStr = baseResponse.getData().getMfaTokenApiVo().getSafeToken();
                                    // 更新SafeToken
                                    UserManager.getInstance().getUserPreferences().saveSafeToken(safetyStr);

                                    operateReq.setSafetyToken(safetyStr);
                                    // Without an intent action, the request goes out as a
                                    // SAFE_TOKEN EventBus post. With one, it goes out as a
                                    // broadcast with that action, limited to this app's package,
                                    // carrying the request and the caller's action_key extra.
                                    if (TextUtils.isEmpty(intentAction))
                                        EventBus.getDefault().post(operateReq, "SAFE_TOKEN");
                                    else {
                                        Intent intent = new Intent();
                                        intent.setPackage(getPackageName());
                                        intent.setAction(intentAction);
                                        intent.putExtra("fin_operatereq", operateReq);
                                        intent.putExtra("action_key", getIntent().getStringExtra("action_key"));
                                        sendBroadcast(intent);
                                    }
                                    finish();
                                }
                            }
                        } else { //密码错误提示
                            // A locked account gets the lock dialog with the remaining minutes.
                            // Otherwise the field shows the error, the heading switches to the
                            // reset text, and the digits are cleared after 300 ms.
                            if (baseResponse.getData() != null  && baseResponse.getData().isIsLocked()) {
                                //账户被锁定
                                KeyboardUtils.hideKeyboardFromView(passwordLayout);
                                showLockedDialog("" + baseResponse.getData().getLockedRemainMinutes());
                            } else {
                                //提示错误次数
                                if (baseResponse.getData() != null) {
                                    titleView.setVisibility(View.VISIBLE);
                                    // Displays getRemainingCount() + 1, so a reply with 2
                                    // remaining attempts shows 3.
                                    titleView.setText(getString(R.string.error_num, "" + (baseResponse.getData().getRemainingCount() + 1)));
                                }
                                securityView.setText(getString(R.string.reset_title));
                                if (passwordLayout != null) passwordLayout.setErrorState(true);
                                // The 300 ms delay keeps the error state visible briefly before
                                // the digits are cleared.
                                if (handler != null) handler.postDelayed(() -> clearPassword(), 300);
                            }
                        }
                    }

                    // Only hides the loading dialog and marks the field as wrong; the typed code
                    // is left in place.
                    @Override
                    public void onAmFailed(BaseResponse<MfasRes> baseResponse) {
                        if (PatchProxy.proxy(new Object[]{baseResponse}, this, changeQuickRedirect, false, 5007806, new Class[]{BaseResponse.class}, void.class).isSupported) {
                            return;
                        }
                        hideLoading();
                        if (passwordLayout != null) passwordLayout.setErrorState(true);
                    }

                    // Defined on the subscriber so the delayed lambda above can call it.
                    private void clearPassword() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007807, new Class[0], void.class).isSupported) {
                            return;
                        }
                        if (passwordLayout != null) passwordLayout.clearText();
                    }
                });
    }

    /**
     * Every finish, including the one from cancelVerify, also applies the pop-up animations.
     */
    @Override
    public void finish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007824, new Class[0], void.class).isSupported) {
            return;
        }
        super.finish();
        overridePendingTransition(R.anim.popupwindow_show_anim, R.anim.popupwindow_hidden_anim);
    }

    /**
     * Reuses one builder but creates a new dialog on each call; the dialog is not shown if the
     * activity is finishing.
     */
    public void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007816, new Class[0], void.class).isSupported) {
            return;
        }
        if (loadingBuilder == null) {
            loadingBuilder = new LoadingDialog.Builder(this).setMessage(getString(R.string.loading)).setShowMessage(true).setCancelable(false);
        } else {
            loadingBuilder.setMessage(getString(R.string.loading));
        }
        loadingDialog = loadingBuilder.create();
        if (!isFinishing())
            loadingDialog.show();
    }

    public void hideLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007817, new Class[0], void.class).isSupported) {
            return;
        }
        // Does nothing when no dialog was ever created or it is already closed.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * The back key also posts the cancel event, after the default back handling.
     */
    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007825, new Class[0], void.class).isSupported) {
            return;
        }
        super.onBackPressed();
        cancelVerify();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007821, new Class[0], void.class).isSupported) {
            return;
        }
        super.onDestroy();
        // Hides the keyboard in case the activity is destroyed while it is still open.
        if (passwordLayout != null) KeyboardUtils.hideKeyboardFromView(passwordLayout);
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

}
