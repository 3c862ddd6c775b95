/*
 * Runs a screen that sends an SMS or voice verification code to a phone number, collects the typed
 * code and submits it for the flow chosen by the "setphone_type" extra. launch() fills the Intent
 * extras, and initEventAndData reads them through getIntentData, wires the code panel and the two
 * buttons, then sends a text code at once. The presenter reports back through onSendSmsResult,
 * showErrorCode, onPasswordChecked and onIdCardLoaded. Those callbacks either open the next screen
 * or post an EventBus event, then finish. A 60-second CountDownTimer and the needResend flag
 * together decide when tapping the count label sends another code.
 */
package com.business.usercomponent.ui.login.settingphone;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jalsania.base.AppContext;
import com.jalsania.base.utils.CompatUtils;
import com.jalsania.base.utils.KeyboardUtils;
import com.jalsania.base.utils.StatusBarUtils;
import com.jalsania.base.utils.StringUtils2;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.base.widget.DialogHelper;
import com.jalsania.user.entity.requestbody.SettingPwdCheckReq;
import com.jalsania.user.entity.requestbody.SmsCodeReq;
import com.jalsania.user.entity.requestbody.SmsReq;
import com.jalsania.user.problem.IdCardRes;
import com.business.usercomponent.R;
import com.business.usercomponent.R2;
import com.business.usercomponent.base.BaseUserActivity;
import com.business.usercomponent.bean.IdentityModel;
import com.business.usercomponent.ui.login.SmsBusinessType;
import com.business.usercomponent.ui.widget.UnderLineEditPanel;
import com.jalsania.base.utils.StringUtils;
import com.prilania.android.view.AmToolBar;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import logging3.AppLogger;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class SetPhoneCodeActivity2 extends BaseUserActivity<SettingPhonePresenter> implements SettingPhoneContract.SettingPhoneViewApi {
    /**
     * Passed to each PatchProxy.proxy call in this class; whenever the returned result reports
     * isSupported, the method returns at once without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String TAG = "SetPhoneCodeActivity2";

    /**
     * Key for mJumpType, read with default 0; in sendSms only the value 1 keeps the LOGIN business
     * type for a LOGIN phone type, and any other value sends SET_PWD instead.
     */
    public static final String EXTRA_JUMP_SHORT_MSG_TYPE = "JUMP_SHORT_MSG_TYPE";
    public static final int TYPE_SET_PHONE = 4;
    private static final int TYPE_OTHER = 5;

    @BindView(R2.id.sms_edit_panel_layout)
    UnderLineEditPanel mSmsEditPanelLayout;

    @BindView(R2.id.tv_count)
    TextView mTvCount;

    @BindView(R2.id.btn_next)
    TextView mVoiceSms;

    @BindView(R2.id.tv_phone_num)
    TextView mTvPhoneNum;

    @BindView(R2.id.title)
    AmToolBar mAmToolBar;

    @BindView(R2.id.tv_verify_code_info)
    TextView mTvVerifyCodeInfo;

    /**
     * Replaced in getIntentData by the "phone_num" extra, so this initial value only survives when
     * there is no Intent.
     */
    private String mPhoneNum = "0";

    /**
     * 60000 ms with 1000 ms ticks gives whole-second labels, e.g. 59500 ms remaining shows "59S".
     */
    private static final long COUNT_DOWN_MILLIS = 60000;
    private static final long COUNT_DOWN_INTERVAL = 1000;

    private String mSmsCode;
    private CountDownTimer mCountDownTimer;
    /**
     * Set true when the timer finishes, when a running timer is cancelled, or when an error toast
     * is shown; resendIfNeeded clears it before sending, so extra taps during a countdown do
     * nothing.
     */
    private boolean needResend;
    /**
     * 0 after getIntentData and 1 once the voice dialog is confirmed; no shown code sets it back
     * to 0.
     */
    private int mVoiceMode;
    private int mJumpType;//从哪个页面进入的验证码页面
    private int mPhoneType;
    private String mSt;
    private boolean mIsOpenFingerprint;
    /**
     * Last message type passed to sendSms (1 text, 2 voice), read by onSendSmsResult to hide the
     * voice button after a voice send.
     */
    private int mMessageType;
    private boolean mIsIdentityVeri = false;

    /**
     * Sends the signed-in user's mobile from AppContext rather than a caller-supplied number; it
     * puts no jump type or "st" extra, so getIntentData falls back to 0 and null for those.
     */
    public static void launch(final Context context, boolean bool, boolean isIdentityVeri, int type) {
        if (PatchProxy.proxy(new Object[]{context, new Byte(bool ? (byte) 1 : (byte) 0), new Byte(isIdentityVeri ? (byte) 1 : (byte) 0), new Integer(type)}, null, changeQuickRedirect, true, 5015432, new Class[]{Context.class, Boolean.TYPE, Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        final String phoneNum = AppContext.getInstance().getUserInfo().getMobile();
        Intent intent = new Intent(context, SetPhoneCodeActivity2.class);
        intent.putExtra("phone_num", phoneNum);
        intent.putExtra("mIsOpenFingerprint", bool);
        intent.putExtra("isIdentityVeri", isIdentityVeri);
        intent.putExtra("setphone_type", type);
        context.startActivity(intent);
    }

    private boolean isVoiceMode() {
        return mVoiceMode == 1;
    }

    @Override
    public SettingPhonePresenter createPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5015431, new Class[0], SettingPhonePresenter.class);
        if (result.isSupported) {
            return (SettingPhonePresenter) result.result;
        }
        return new SettingPhonePresenter();
    }

    @Override
    public int getLayout() {
        return R.layout.user_activity_set_phone_code;
    }

    @Override
    public void initEventAndData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5015437, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Must run before the listener and sendSms below, because both read mPhoneNum, mPhoneType,
        // mJumpType and mSt set here.
        getIntentData();
        mSmsEditPanelLayout.setInputCompleteListener(new UnderLineEditPanel.InputCompleteListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onInputComplete(String sms) {
                if (PatchProxy.proxy(new Object[]{sms}, this, changeQuickRedirect, false, 5015428, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                mSmsCode = sms;
                // VERIFY_OLD_MOBILE checks the code with the mobile number, SET_SECURTY_PWD checks
                // it without one, and every other type verifies it together with the st token.
                if (mPhoneType == SmsBusinessType.VERIFY_OLD_MOBILE.getType()) {
                    SettingPwdCheckReq settingPwdCheckReq = new SettingPwdCheckReq();
                    settingPwdCheckReq.setBusinessIdType(SmsBusinessType.VERIFY_OLD_MOBILE.getType());
                    settingPwdCheckReq.setSmsCode(mSmsCode);
                    settingPwdCheckReq.setMobile(mPhoneNum);
                    presenter.checkSettingPwd(settingPwdCheckReq);
                } else if (mPhoneType == SmsBusinessType.SET_SECURTY_PWD.getType()) {
                    SettingPwdCheckReq settingPwdCheckReq = new SettingPwdCheckReq();
                    settingPwdCheckReq.setBusinessIdType(SmsBusinessType.SET_SECURTY_PWD.getType());
                    settingPwdCheckReq.setSmsCode(mSmsCode);
                    presenter.checkSettingPwd(settingPwdCheckReq);
                } else {
                    SmsCodeReq smsCodeReq = new SmsCodeReq();
                    smsCodeReq.setMobile(mPhoneNum);
                    smsCodeReq.setSmsCode(mSmsCode);
                    smsCodeReq.setSt(mSt);
                    presenter.verifySmsCode(smsCodeReq);
                }
            }

            @Override
            public void onInputIncomplete() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5015429, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Resets the info line to the gray hint (flag 0), so a red error from an earlier
                // attempt disappears once the user edits the code.
                mSmsCode = "";
                setVerifyInfo(0, "");
            }
        });
        // Routed through resendIfNeeded, so a tap only sends while needResend is true.
        mTvCount.setOnClickListener(v -> onResendClick(v));
        mVoiceSms.setOnClickListener(v -> onVoiceClick(v));
        // 1: text message
        sendSms(1);
    }

    private void onVoiceClick(View v) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5015449, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The dialog's single button is the only path to a voice send; dismissing it another way
        // sends nothing.
        DialogHelper.createTitledSingleButtonDialog(this,
                getResources().getString(R.string.user_short_msg_code_voice_tip),
                getString(R.string.user_iknow),
                (dialogInterface, i) -> onVoiceDialogConfirm(dialogInterface, i)).show();
    }

    private void onVoiceDialogConfirm(DialogInterface dialogInterface, int which) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(dialogInterface, which);
        if (PatchProxy.proxy(new Object[]{dialogInterface, new Integer(which)}, this, changeQuickRedirect, false, 5015450, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // 2: voice message
        sendSms(2);
        // Once set, every later successful send cancels and restarts the countdown, and a
        // successful check in onPasswordChecked cancels it.
        mVoiceMode = 1;
    }

    private void onResendClick(View v) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5015451, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        resendIfNeeded();
    }

    private void showResendLabel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5015439, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Swaps the countdown text for the resend text and shows the voice button again.
        mTvCount.setText(getString(R.string.user_short_msg_code_tv_reset));
        mVoiceSms.setVisibility(View.VISIBLE);
    }

    private void sendSms(int messageType) {
        if (PatchProxy.proxy(new Object[]{new Integer(messageType)}, this, changeQuickRedirect, false, 5015435, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        AppLogger.info(TAG, "sendSms messageType:" + messageType);
        SmsReq smsReq = new SmsReq();
        smsReq.setMessageType(messageType);
        smsReq.setMobile(mPhoneNum);
        // For a LOGIN phone type the business id depends on mJumpType; a phone type that matches
        // no branch leaves the business id type unset.
        if (mPhoneType == SmsBusinessType.LOGIN.getType()) {
            if (mJumpType == 1) {
                smsReq.setBusinessIdType(SmsBusinessType.LOGIN.getType());
            } else {
                smsReq.setBusinessIdType(SmsBusinessType.SET_PWD.getType());
            }
        } else if (mPhoneType == SmsBusinessType.VERIFY_OLD_MOBILE.getType()) {
            smsReq.setBusinessIdType(SmsBusinessType.VERIFY_OLD_MOBILE.getType());
        } else if (mPhoneType == SmsBusinessType.SET_SECURTY_PWD.getType()) {
            smsReq.setBusinessIdType(SmsBusinessType.SET_SECURTY_PWD.getType());
        } else if (mPhoneType == SmsBusinessType.VERIFY_NEW_MOBILE.getType()) {
            smsReq.setBusinessIdType(SmsBusinessType.VERIFY_NEW_MOBILE.getType());
        }
        // Stored before the request so the result handler can tell whether this send was a voice
        // message.
        mMessageType = messageType;
        presenter.sendSms(smsReq);
    }

    @Override
    public void onSendSmsResult(int errCode, int count, String errMsg) {
        if (PatchProxy.proxy(new Object[]{new Integer(errCode), new Integer(count), errMsg}, this, changeQuickRedirect, false, 5015443, new Class[]{Integer.TYPE, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        AppLogger.info(TAG, "showShortMsgVerifyStatus flag:" + errCode + ",remainCount:" + count + ",msg:" + errMsg);
        switch (errCode) {
            case 0:
                // A success toast reports the remaining count only when five or fewer sends are
                // left, e.g. count 3 fills the remaining-count template with "3"; otherwise a
                // plain success toast is shown.
                if (count <= 5) {
                    ToastUtils.showShortCentered(StringUtils2.format(getString(R.string.user_short_msg_code_tv_count_remain), count + ""));
                } else {
                    ToastUtils.showShortCenteredRes(R.string.user_sms_code_success);
                }
                // startCountDown does nothing while a timer exists, so in voice mode the old timer
                // is cancelled first to get a fresh 60 seconds; cancelCountDown sets needResend
                // true, which is cleared again here.
                if (isVoiceMode()) {
                    cancelCountDown();
                    needResend = false;
                }
                if (mMessageType == 2) {
                    mVoiceSms.setVisibility(View.GONE);
                }
                startCountDown();
                break;
            // These two codes show the server message yet still start the countdown as if a code
            // went out.
            case 240205:
            case 240212:
                ToastUtils.showShortCentered(errMsg);
                startCountDown();
                break;
            // Shows the error, makes the count label visible with the resend text, and allows a
            // resend through needResend.
            case 240206:
                showErrorToast(errMsg);
                mTvCount.setVisibility(View.VISIBLE);
                showResendLabel();
                break;
            // Stops any running countdown, so the resend text appears and the next tap sends
            // again.
            case -1:
                showErrorToast(errMsg);
                cancelCountDown();
                break;
            default:
                showErrorToast(errMsg);
                break;
        }
        // Runs for every result code, so any partly typed code is discarded after each send
        // attempt.
        mSmsEditPanelLayout.clearInput();
    }

    private void showErrorToast(String errMsg) {
        if (PatchProxy.proxy(new Object[]{errMsg}, this, changeQuickRedirect, false, 5015444, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        ToastUtils.showShort(errMsg);
        // Every error path goes through here, so after any error the next tap on the count label
        // sends a new code.
        needResend = true;
    }

    private void startCountDown() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5015436, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Keeps at most one timer: a call while a countdown is running leaves it untouched instead
        // of restarting it.
        if (mCountDownTimer == null) {
            mCountDownTimer = new CountDownTimer(COUNT_DOWN_MILLIS, COUNT_DOWN_INTERVAL) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onTick(long millisUntilFinished) {
                    if (PatchProxy.proxy(new Object[]{new Long(millisUntilFinished)}, this, changeQuickRedirect, false, 5015426, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    mTvCount.setText(millisUntilFinished / 1000 + "S");
                }

                @Override
                public void onFinish() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5015427, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    // Clearing the field lets the next startCountDown create a new timer.
                    needResend = true;
                    showResendLabel();
                    mCountDownTimer = null;
                }
            }.start();
        }
    }

    private void cancelCountDown() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5015438, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // needResend is set only when a timer was actually running, but the resend label is shown
        // in both cases.
        if (mCountDownTimer != null) {
            needResend = true;
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        showResendLabel();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5015440, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Cancelled before super.onDestroy so the timer stops updating this screen's views once it
        // is torn down.
        cancelCountDown();
        super.onDestroy();
    }

    public void resendIfNeeded() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5015441, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (needResend) {
            needResend = false;
            sendSms(1);
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5015442, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        KeyboardUtils.hideKeyboard(this);
        super.onPause();
    }

    @Override
    public void setStatusBar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5015430, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.setStatusBar();

        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.setStatusBarDarkText(this);
    }

    @Override
    public void showMessage(String message) {
        // do nothing
    }

    /**
     * Finishes this screen when a FINISH_FORGET_VIEW event arrives, whatever the integer;
     * onPasswordChecked posts this tag with 0 in its last branch.
     */
    @Subscriber(tag = "FINISH_FORGET_VIEW")
    private void finishView(int type) {
        if (PatchProxy.proxy(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 5015434, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        finish();
    }

    private void getIntentData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5015433, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (getIntent() != null) {
            mPhoneNum = getIntent().getStringExtra("phone_num");
            mIsOpenFingerprint = getIntent().getBooleanExtra("mIsOpenFingerprint", false);
            // Defaults to LOGIN when the extra is absent, which selects the LOGIN or SET_PWD
            // business type in sendSms.
            mPhoneType = getIntent().getIntExtra("setphone_type", SmsBusinessType.LOGIN.getType());
            mJumpType = getIntent().getIntExtra(EXTRA_JUMP_SHORT_MSG_TYPE, 0);
            mSt = getIntent().getStringExtra("st");
            mIsIdentityVeri = getIntent().getBooleanExtra("isIdentityVeri", false);
            mTvPhoneNum.setText(getResources().getString(R.string.user_send_code_to_phone_forget) + StringUtils.formatPhone(mPhoneNum));
            mVoiceMode = 0;
            // The st token is logged only as "***" (or null) so its value does not reach the log.
            AppLogger.info(TAG, "mPhoneNum:" + mPhoneNum + ",IsOpenFingerprint:" + mIsOpenFingerprint + ",mPhoneType:" + mPhoneType + ",mJumpType:" + mJumpType + ",st:" + (mSt == null ? null : "***") + ",isIdentityVeri:" + mIsIdentityVeri);
        }
    }

    @Override
    public void showErrorCode(int errCode, String errMsg) {
        if (PatchProxy.proxy(new Object[]{new Integer(errCode), errMsg}, this, changeQuickRedirect, false, 5015445, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        AppLogger.info(TAG, "submitError error:" + errCode + ",errorMsg:" + errMsg);
        // A failed submission clears the typed code, hides loading and shows the server message in
        // red through setVerifyInfo.
        mSmsEditPanelLayout.clearInput();
        hideLoading();
        setVerifyInfo(1, errMsg);
    }

    /**
     * Flag 0 shows the gray hint and ignores errorMsg; any other flag shows errorMsg in red.
     */
    private void setVerifyInfo(int flag, String errorMsg) {
        if (PatchProxy.proxy(new Object[]{new Integer(flag), errorMsg}, this, changeQuickRedirect, false, 5015448, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (flag == 0) {
            mTvVerifyCodeInfo.setText(getResources().getString(R.string.user_short_msg_code_info));
            mTvVerifyCodeInfo.setTextColor(CompatUtils.getColor2(this, R.color.user_gray));
        } else {
            mTvVerifyCodeInfo.setText(errorMsg);
            mTvVerifyCodeInfo.setTextColor(CompatUtils.getColor2(this, R.color.user_red));
        }
    }

    @Override
    public void onPasswordChecked(String errMsg, String st, boolean verify) {
        if (PatchProxy.proxy(new Object[]{errMsg, st, new Byte(verify ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5015446, new Class[]{String.class, String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        AppLogger.info(TAG, "checkSmsSuccess msg:" + errMsg + ",st:" + (st == null ? null : "***") + ",isValidateCertificate:" + verify);
        // In voice mode the running countdown is cancelled, which also shows the resend label.
        if (mVoiceMode == 1) {
            cancelCountDown();
        }
        // The token is kept for the next step, whether that is the Intent to SetPhoneActivity, an
        // IdentityModel event, or onIdCardLoaded.
        mSt = st;
        if (mPhoneType == SmsBusinessType.VERIFY_OLD_MOBILE.getType()) {
            // When verify is true the flow pauses for an ID card lookup, whose result arrives in
            // onIdCardLoaded; otherwise it goes straight to SetPhoneActivity with st.
            if (verify) {
                presenter.getIdCardInfo();
            } else {
                Intent intent = new Intent(this, SetPhoneActivity.class);
                intent.putExtra("st", mSt);
                startActivity(intent);
                finish();
            }
        } else if (mPhoneType == SmsBusinessType.SET_SECURTY_PWD.getType()) {
            if (verify) {//先身份证验证
                presenter.getIdCardInfo();
            } else {//直接修改安全密码
                IdentityModel identityModel = new IdentityModel();
                identityModel.st = mSt;
                identityModel.isOpenFingerprint = mIsOpenFingerprint;
                EventBus.getDefault().post(identityModel, "FINISH_SETTING_ACTIVITY");
                finish();
            }
        } else {
            // Any phone type other than the two above counts as a completed bind: the number is
            // saved to the preference store and FINISH_FORGET_VIEW is posted before this screen
            // finishes.
            ToastUtils.showShort(getString(R.string.user_bind_phone_success));
            AppContext.getInstance().getPreferenceStore().setPhone(mPhoneNum);
            EventBus.getDefault().post(0, "FINISH_FORGET_VIEW");
            finish();
        }
    }

    @Override
    public void onMobileNotRegistered() {
        // do nothing
    }

    @Override
    public void onIdCardLoaded(IdCardRes idCardRes) {
        if (PatchProxy.proxy(new Object[]{idCardRes}, this, changeQuickRedirect, false, 5015447, new Class[]{IdCardRes.class}, Void.TYPE).isSupported) {
            return;
        }
        AppLogger.info(TAG, "setIdCardInfo");
        // Packs the token, flags, phone number and ID card result into one IdentityModel for the
        // FINISH_SET_PHONE subscribers, then closes this screen.
        IdentityModel identityModel = new IdentityModel();
        identityModel.st = mSt;
        identityModel.isIdentityVeri = mIsIdentityVeri;
        identityModel.isOpenFingerprint = mIsOpenFingerprint;
        identityModel.mPhoneNum = this.mPhoneNum;
        identityModel.mIdCardRes = idCardRes;
        EventBus.getDefault().post(identityModel, "FINISH_SET_PHONE");
        finish();
    }

    @Override
    public void onReady() {
        // do nothing
    }
}
