/*
 * Drives the SMS-verification step of password recovery. On start it reads the phone number and
 * flags from the Intent and requests a text code at once. It then runs a 60-second countdown that
 * blocks resending until it ends. A typed code goes to the presenter, which reports back through
 * onSmsResult and the two check callbacks. A passed check opens ForgetPwdActivity with the
 * returned token and closes this screen. The fields canResend, countDownTimer and messageType are
 * shared by the send path, the presenter callbacks and the nested timer, which writes them
 * directly.
 */
package com.business.usercomponent.ui.login.forget.sms;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jalsania.base.base.BaseApplication;
import com.jalsania.base.mvp.Presenter;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.base.utils.ResourceUtils;
import com.jalsania.base.utils.StatusBarUtils;
import com.jalsania.base.utils.StringUtils;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.base.widget.CommonDialog;
import com.jalsania.user.entity.requestbody.ForgetSmsCodeReq;
import com.jalsania.user.entity.requestbody.SettingPwdCheckReq;
import com.jalsania.user.entity.requestbody.SmsReq;
import com.business.usercomponent.R;
import com.business.usercomponent.base.BaseUserActivity;
import com.business.usercomponent.ui.login.SmsBusinessType;
import com.business.usercomponent.ui.login.forget.pwd.ForgetPwdActivity;
import com.business.usercomponent.ui.widget.UnderLineEditPanel;
import com.prilania.android.tracker.Tracker;

import annotation.NonNull2;

import logging.Logger2;

import org.simple.eventbus.Subscriber;

public class ForgetSmsActivity extends BaseUserActivity
        implements ForgetSmsContract.IView, UnderLineEditPanel.OnCodeInputListener {
    public static final String EXTRA_PHONE_NUM = "phone_num";
    public static final String EXTRA_TYPE = "TYPE";
    /**
     * Remaining-send counts at or below this value get a toast showing the count; counts above it
     * get a plain success toast.
     */
    private static final int COUNT_THRESHOLD = 5;

    @BindView(3427)
    UnderLineEditPanel mSmsEditPanelLayout;
    @BindView(3572)
    TextView mTvVerifyCodeInfo;

    @BindView(3559)
    TextView tvPhoneNum;

    @BindView(3541)
    TextView tvCount;

    @BindView(3573)
    TextView btnNext;

    /**
     * Replaced in getIntentData and again in initEventAndData; getStringExtra returns null when
     * the extra is absent, so this can end up null.
     */
    private String phoneNum = "0";
    /**
     * Gate for the resend tap: set false on every timer tick, and true when the timer ends or is
     * cancelled, a send fails, or the device is offline.
     */
    private boolean canResend;
    private int type;
    private int setPwdFromType;

    private String smsCode;

    private CountDownTimer countDownTimer;
    /**
     * Channel of the last send request: 1 from the first send and from resend, 2 from the
     * voice-code dialog. It is read back in onSmsResult, whose arguments do not carry it.
     */
    private int messageType;


    @Override
    public int getLayout() {
        return R.layout.user_activity_forget_sms;
    }

    @Override
    public void initEventAndData() {
        // Must run first, since it fills type, setPwdFromType, phoneNum and the phone label that
        // the tracking and send steps below rely on.
        getIntentData();

        // 监听输入框是否输入完成
        mSmsEditPanelLayout.setInputCompleteListener(new UnderLineEditPanel.InputCompleteListener() {
            @Override
            public void onInputComplete(String code) {
                // Only stores the finished code and clears the hint line; the check request itself
                // is sent from onCodeInput.
                smsCode = code;
                showVerifyCodeInfo(0, "");
            }
        });
        if (getIntent() != null) {
            phoneNum = getIntent().getStringExtra(EXTRA_PHONE_NUM);
            Logger2.log(ForgetSmsActivity.class, "忘记密码手机号" + phoneNum);
        }

        // The first code is requested as soon as the screen opens, as message type 1.
        sendSmsCode(1);
        btnNext.setOnClickListener(this::onVoiceCodeClick);

        tvCount.setOnClickListener(this::onResendClick);

        // Types 1 and 3 each log their own event; any other type logs nothing.
        if (type == 1) {
            Tracker.getInstance().trackEvent("71000001");
        } else if (type == 3) {
            Tracker.getInstance().trackEvent("73000001");
        }

    }

    @Subscriber(tag = "FINISH_FORGET_VIEW")
    private void finishView(int value) {
        // Closes this screen whenever an event with this tag is posted on the event bus; the
        // posted value is ignored.
        finish();
    }

    private void showVerifyCodeInfo(int flag, String info) {
        // Flag 0 draws the text in gray and any other flag in red; passing an empty string clears
        // the line.
        if (flag == 0) {
            mTvVerifyCodeInfo.setTextColor(ResourceUtils.getColor(this, R.color.user_gray));
            mTvVerifyCodeInfo.setText(info);
        } else {
            mTvVerifyCodeInfo.setTextColor(ResourceUtils.getColor(this, R.color.user_red));
            mTvVerifyCodeInfo.setText(info);
        }
    }

    @Override
    public void onSmsResult(int errCode, int count, String message) {
        switch (errCode) {
            case 0:
                // For example, count 3 shows the remaining-count message with 3 filled in, while
                // count 6 shows the plain success message.
                if (count <= COUNT_THRESHOLD) {
                    ToastUtils.show(StringUtils.format(getString(R.string.user_short_msg_code_tv_count_remain), count + ""));
                } else {
                    ToastUtils.show(getString(R.string.user_auth_code_success));
                }
                // A voice send restarts the countdown. The running timer is cancelled and nulled
                // here because startCountDown does nothing while a timer exists, so the user gets
                // a fresh 60 seconds.
                if (messageType==2){
                    btnNext.setVisibility(View.GONE);  //隐藏下一步按钮
                    if (countDownTimer != null) {
                        canResend = true;
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }
                }
                startCountDown();
                break;
            // These codes show the server's message but still start the countdown, so resending
            // stays blocked as after a normal send.
            case 240205:
                ToastUtils.show(message);
                startCountDown();
                break;
            case 240212:
                ToastUtils.show(message);
                startCountDown();
                break;
            // This code shows the count-more text and unlocks resending at once instead of
            // starting a timer.
            case 240206:
                ToastUtils.show(getString(R.string.user_short_msg_code_tv_count_more));
                enableResend();
                break;
            // These codes and any unknown code show the message in red, clear the input and unlock
            // resending.
            case -2:
            case -1:
                onSmsCodeReceived(message);
                break;
            default:
                onSmsCodeReceived(message);
                break;
        }
        // Runs for every result, so any partly typed code is wiped after each send.
        mSmsEditPanelLayout.clearInput();
    }

    private void onSmsCodeReceived(String smsCode) {
        canResend = true;
        mSmsEditPanelLayout.clearInput();
        showVerifyCodeInfo(1, smsCode);
        enableResend();
    }

    @Override
    public void onCodeInput(String code) {
        // With no connection nothing is sent and no loading state is shown.
        if (NetworkUtils2.isNetworkConnected(this, true)) {
            showLoading();
            // An empty head token picks the forget-password check, which carries the phone number;
            // otherwise the setting-password check is sent without a number.
            if (StringUtils.isEmpty(BaseApplication.getInstance().getAppComponent().getCredentialStore().getHeadToken())) {
                ForgetSmsCodeReq forgetSmsCodeReq = new ForgetSmsCodeReq();
                forgetSmsCodeReq.setMobile(phoneNum);
                forgetSmsCodeReq.setSmsCode(smsCode);
                forgetSmsCodeReq.setBusinessIdType(2);
                ((ForgetSmsContract.IPresenter) presenter).checkForgetSmsCode(forgetSmsCodeReq);
            } else {
                SettingPwdCheckReq req = new SettingPwdCheckReq();
                req.setSmsCode(smsCode);
                req.setBusinessIdType(2);
                ((ForgetSmsContract.IPresenter) presenter).checkSettingPwd(req);
            }

        }
    }

    // 校验短信验证码
    public void checkSmsCode() {
        // Skipped while a request is loading, so repeated calls do not stack checks.
        if (NetworkUtils2.isNetworkConnected(this, true) && !isLoading) {
            SettingPwdCheckReq req = new SettingPwdCheckReq();
            req.setSmsCode(smsCode);
            req.setBusinessIdType(2);
            req.setMobile(phoneNum);
            ((ForgetSmsContract.IPresenter) presenter).checkSettingPwd(req);
        }
    }

    @Override
    public void onForgetSmsCodeChecked(String token) {
        // Passes the token as ST along with the phone number and origin type. It also forwards the
        // incoming data URI and push extras so the next screen keeps them; push ints default to 0
        // and missing strings forward as null.
        Intent intent = new Intent(this, ForgetPwdActivity.class);
        intent.putExtra("PHONE_NUM", phoneNum);
        intent.putExtra("JUMP_TYPE", 0);
        intent.putExtra("set_pwd_from_type", setPwdFromType);
        intent.putExtra("ST", token);
        intent.setData(getIntent().getData());
        intent.putExtra(
                "push_notification_tag",
                getIntent().getIntExtra("push_notification_tag", 0));
        intent.putExtra("push_type", getIntent().getIntExtra("push_type", 0));
        intent.putExtra("push_productid", getIntent().getStringExtra("push_productid"));
        intent.putExtra("push_url", getIntent().getStringExtra("push_url"));

        startActivity(intent);
        // Finishing removes this screen from the back stack, so going back from the password
        // screen does not return here.
        finish();
    }

    @Override
    public void onSettingPwdChecked(String token) {
        // Builds the same extras as onForgetSmsCodeChecked; only the check that produced the token
        // differs.
        Intent intent = new Intent(this, ForgetPwdActivity.class);
        intent.putExtra("ST", token);
        intent.putExtra("PHONE_NUM", phoneNum);
        intent.putExtra("JUMP_TYPE", 0);
        intent.putExtra("set_pwd_from_type", setPwdFromType);
        intent.setData(getIntent().getData());
        intent.putExtra(
                "push_notification_tag",
                getIntent().getIntExtra("push_notification_tag", 0));
        intent.putExtra("push_type", getIntent().getIntExtra("push_type", 0));
        intent.putExtra("push_productid", getIntent().getStringExtra("push_productid"));
        intent.putExtra("push_url", getIntent().getStringExtra("push_url"));

        startActivity(intent);
        finish();
    }

    // 发送短信验证码
    private void sendSmsCode(int messageType) {
        if (NetworkUtils2.isNetworkConnected(this, true)) {
            showLoading();

            //发送验证码
            SmsReq req = new SmsReq();
            req.setMobile(phoneNum);
            req.setBusinessIdType(SmsBusinessType.SET_PWD.getType());
            req.setMessageType(messageType);
            // Stored before the request goes out so onSmsResult can tell a voice send from a text
            // send.
            this.messageType=messageType;   //在短信状态回调使用
            ((ForgetSmsContract.IPresenter) presenter).sendSms(req);
        } else {
            // 网络异常，允许重新发送
            enableResend();
        }
    }

    private void enableResend() {
        // 可以继续发送
        canResend = true;
        tvCount.setText(getString(R.string.user_short_msg_code_tv_reset));
        // Shows the next button again after a voice send has hidden it.
        btnNext.setVisibility(View.VISIBLE);
    }

    // 启动计时器
    private void startCountDown() {
        // 此处使用以60s开始
        if (countDownTimer == null) {
            // Runs 60 s with 1 s ticks; the null check keeps a second send from starting a
            // parallel timer while one is counting.
            countDownTimer = new SmsCountDownTimer(this, 60000, 1000);
            countDownTimer.start();
        }
    }

    // 短信倒计时
    static class SmsCountDownTimer extends CountDownTimer {

        /**
         * Strong reference to the screen. The timer writes canResend, tvCount and countDownTimer
         * through it, which is why onDestroy cancels the timer.
         */
        final ForgetSmsActivity activity;

        SmsCountDownTimer(ForgetSmsActivity activity, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.activity = activity;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The integer division below shows whole seconds, so 59400 ms left displays as 59S.
            activity.canResend = false;
            // 显示倒计时
            activity.tvCount.setText((millisUntilFinished / 1000) + "S");
        }

        @Override
        public void onFinish() {
            activity.canResend = true;
            activity.enableResend();

            // Nulling lets the next startCountDown create a new timer.
            activity.countDownTimer = null;
        }
    }

    @Override
    public Presenter createPresenter() {
        // The returned object is later cast to ForgetSmsContract.IPresenter, so it must implement
        // that interface.
        return createSmsPresenter();
    }

    public ForgetSmsPresenter createSmsPresenter() {
        return new ForgetSmsPresenter();
    }

    public void getIntentData() {
        if (getIntent() != null) {
            phoneNum = getIntent().getStringExtra(EXTRA_PHONE_NUM);
            type = getIntent().getIntExtra(EXTRA_TYPE, 0);
            setPwdFromType = getIntent().getIntExtra("set_pwd_from_type", 0);
            // The label is the localized prefix followed directly by the number, with no separator
            // added.
            tvPhoneNum.setText(getResources().getString(R.string.user_send_code_to_phone_forget)
                    + phoneNum);
        }
    }

    @Override
    public void showErrorInfo(String errInfo) {
        showVerifyCodeInfo(1, errInfo);
    }

    @Override
    public void hideLoading() {
    }

    public void resendCodeIfAllowed() {
        // Taps during the countdown are ignored; a resend always uses message type 1.
        if (canResend) {
            sendSmsCode(1);
        }
    }

    private void onResendClick(View view) {
        resendCodeIfAllowed();
    }

    // 提示后发送语音验证码
    private void onVoiceCodeClick(View view) {
        // The voice code is only requested after the user confirms the tip dialog, as message type
        // 2.
        CommonDialog.createTipDialog(this, getResources().getString(R.string.user_short_msg_code_voice_tip),
                getString(R.string.user_iknow), (dialog, which) -> sendSmsCode(2)).show();
    }

    @Override
    public void onCreate(@NonNull2 Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads type after super.onCreate has returned; type keeps its default 0 if getIntentData
        // has not run yet.
        mTrackerModel.pageType = type;
    }

    @Override
    public void setStatusBar() {
        super.setStatusBar();
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightMode(ForgetSmsActivity.this);
    }

    @Override
    public void onDestroy() {
        // Stops the timer before teardown so its callbacks no longer touch this activity's views.
        cancelCountDown();
        super.onDestroy();
    }

    private void cancelCountDown() {
        // Does nothing when no timer is running, so a second call has no effect.
        if (countDownTimer != null) {
            enableResend();
            canResend = true;
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
