/*
 * Lets the user enter a new password of at least eight characters and submits it through the
 * presenter in one of three modes, chosen by the JUMP_TYPE intent extra: first-time setup,
 * forgotten password, or reset with an ST token. getIntentData reads the extras, and
 * initViewByType adapts the title, hint, masking and page tracking to the mode. A text watcher
 * enables the next button by length, and submitPwd builds the request that matches the mode. The
 * presenter answers through the ForgetPwdContract.View callbacks, which show errors, open a limit
 * dialog, relaunch with a token or close the screen. Screens in this flow close together through
 * the FINISH_FORGET_VIEW event bus tag.
 */
package com.business.usercomponent.ui.login.forget.pwd;

import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalsania.base.base.BaseApplication;
import com.jalsania.base.mvp.Presenter;
import com.jalsania.base.utils.AccountUtils;
import com.jalsania.base.utils.KeyboardUtils;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.base.utils.ResourceUtils;
import com.jalsania.base.utils.StatusBarUtils;
import com.jalsania.base.utils.StringUtils;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.base.utils.ViewUtils;
import com.jalsania.base.widget.BottomClickListener;
import com.jalsania.user.entity.requestbody.UnLoginForgetPwdReq;
import com.jalsania.user.entity.requestbody.UpdatePwdFirstReq;
import com.jalsania.user.entity.requestbody.UpdatePwdReq;
import com.business.usercomponent.R;
import com.business.usercomponent.base.BaseUserActivity;
import com.business.usercomponent.helper.ExitHelper;
import com.business.usercomponent.ui.login.forget.sms.ForgetSmsActivity;
import com.business.usercomponent.util.ButtonUtils;
import com.velveria.oc.m01.app.AppHelper;
import com.prilania.android.tracker.Tracker;
import com.prilania.android.tracker.bean.TrackerModel;
import com.prilania.android.view.iconfont.IconFontUtils;

import logging.Logger2;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class ForgetPwdActivity extends BaseUserActivity implements ForgetPwdContract.View {
    /**
     * 忘记密码
     */
    public static final int TYPE_FORGET = 0;
    /**
     * 设置新密码
     */
    public static final int TYPE_SET_PWD = 1;
    /**
     * Mode that resets the password with the ST token from EXTRA_ST; restartWithSt relaunches this
     * activity in this mode.
     */
    public static final int TYPE_RESET_BY_ST = 2;
    /**
     * Extra keys read by getIntentData and written by restartWithSt; without JUMP_TYPE the screen
     * falls back to TYPE_FORGET.
     */
    public static final String EXTRA_JUMP_TYPE = "JUMP_TYPE";
    public static final String EXTRA_PHONE_NUM = "PHONE_NUM";
    public static final String EXTRA_ST = "ST";
    /**
     * Checked twice: the text watcher uses the raw length to enable the button, and submitPwd uses
     * the trimmed length to refuse a request, so 7 characters are rejected and 8 accepted.
     */
    private static final int MIN_PWD_LENGTH = 8;

    @BindView(R.id.et_verify_pwd)
    EditText mEtVerifyPwd;
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_pwd_info)
    TextView mTvPwdInfo;
    @BindView(R.id.tv_info)
    TextView mTvInfo;
    @BindView(R.id.iv_show_pwd)
    ImageView ivShowPwd;
    @BindView(R.id.layout_show_pwd)
    RelativeLayout mLayoutShowPwd;
    @BindView(R.id.tv_forget_pwd)
    TextView mTvForgetPwd;
    @BindView(R.id.layout_root)
    LinearLayout mLayoutRoot;
    @BindView(R.id.btn_next)
    TextView btnNext;

    /**
     * Starts true; initViewByType sets it to false for TYPE_SET_PWD together with masking, and
     * each tap on the eye toggle flips it.
     */
    private boolean mPwdHidden = true;
    private int mJumpType;
    /**
     * Read from the intent and forwarded to ForgetSmsActivity; a value of 0 makes
     * onPwdSetAndFinish also call ExitHelper.exit.
     */
    private int mSetPwdFromType;
    /**
     * Counts presenter replies to submissions for this instance only, and is sent as the number
     * field of the submit tracking event.
     */
    private int mSubmitCount;
    private String mPhone;
    /**
     * ST token from the intent, null when absent; it is attached to the forget, update and reset
     * requests.
     */
    private String mSt;
    /**
     * Built lazily by showLimitDialog and then reused for later calls.
     */
    private BottomClickListener mDialog;
    TextView mTvDialogMsg, mTvDialogBack, mTvDialogJumpVerify;

    @Override
    public int getLayout() {
        return R.layout.user_activity_forget_pwd;
    }

    @Override
    public void initEventAndData() {
        // Starts disabled; only the text watcher enables it once the field reaches MIN_PWD_LENGTH.
        ButtonUtils.setDisabled(btnNext, true);
        // Reads the mode and configures the views for it before the watcher is attached.
        getIntentData();
        StringUtils.limitInput(mEtVerifyPwd);

        // Posts the keyboard request with a 100 ms delay on the current thread's looper, so it
        // runs after this setup has finished rather than during it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showKeyboard(mEtVerifyPwd);
            }
        }, 100);

        mEtVerifyPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Skips the reset while the hint line is invisible and the button is already
                // enabled; otherwise any edit replaces a red error from setPwdInfo(1, ...) with
                // the default gray hint.
                if (mTvPwdInfo.getVisibility() == View.INVISIBLE && btnNext.isEnabled()) {
                    return;
                }
                showDefaultPwdInfo();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Uses the untrimmed length, so eight spaces enable the button, but submitPwd
                // trims them and returns without sending anything.
                if (s.length() >= MIN_PWD_LENGTH) {
                    ButtonUtils.setDisabled(btnNext, false);
                } else {
                    ButtonUtils.setDisabled(btnNext, true);
                }
            }
        });
    }

    @Override
    public void setStatusBar() {
        super.setStatusBar();
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightMode(this);
    }

    @Override
    public Presenter createPresenter() {
        // The presenter comes from newPresenter, and submitPwd casts the presenter field to
        // MaintainPlanAdapter, so these two must return the same type.
        return newPresenter();
    }

    public MaintainPlanAdapter newPresenter() {
        return new MaintainPlanAdapter();
    }


    @OnClick({R.id.layout_root})
    public void onViewClicked1(View view) {
        // Acts only when AccountUtils.canClick allows the tap; a tap on the root hides the
        // keyboard.
        if (AccountUtils.canClick()) {
            KeyboardUtils.hideKeyboardFromView(mEtVerifyPwd);
        }
    }

    @OnClick({R.id.layout_show_pwd})
    public void onViewClicked2(View view) {
        if (AccountUtils.canClick()) {
            TrackerModel trackerModel = new TrackerModel();
            // A false flag means the field is currently masked: this branch sets the flag, swaps
            // the icon and applies HideReturnsTransformationMethod so the text shows in plain
            // form; the else branch masks it again with PasswordTransformationMethod.
            if (!mPwdHidden) {
                mPwdHidden = true;
                // The caret position is read before the transformation method changes and restored
                // afterwards; setSelection is skipped when the field is empty.
                int i = mEtVerifyPwd.getSelectionStart();
                ivShowPwd.setImageDrawable(IconFontUtils.getIconDrawable(this, R.string.icon_28_zhengyan, 28,
                        ContextCompat.getColor(this, R.color.comm_icon_gray)));
                mEtVerifyPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                if (!StringUtils.isEmpty(mEtVerifyPwd.getText().toString())) {
                    mEtVerifyPwd.setSelection(i);
                }
                // Tracked status is 0 when the text is shown in plain form and 1 when it is
                // masked.
                trackerModel.status = 0;
            } else {
                mPwdHidden = false;
                int i = mEtVerifyPwd.getSelectionStart();
                ivShowPwd.setImageDrawable(IconFontUtils.getIconDrawable(this, R.string.icon_28_biyan, 28,
                        ContextCompat.getColor(this, R.color.comm_icon_gray)));
                mEtVerifyPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                if (!StringUtils.isEmpty(mEtVerifyPwd.getText().toString())) {
                    mEtVerifyPwd.setSelection(i);
                }
                trackerModel.status = 1;
            }
            // The toggle event is tracked only in the forget and token-reset modes, not during
            // first-time setup.
            if (mJumpType == TYPE_FORGET || mJumpType == TYPE_RESET_BY_ST) {
                Tracker.getInstance().trackEvent("lxzz_61000008_Other_Click_pwdvisswitch", trackerModel);
            }

        }
    }

    @OnClick({R.id.btn_next})
    public void onViewClicked3(View view) {
        if (AccountUtils.canClick()) {
            // submitPwd does its own network, empty and length checks, so a click can end with no
            // request and no message.
            submitPwd();
        }
        if (mJumpType == TYPE_FORGET || mJumpType == TYPE_RESET_BY_ST) {
            TrackerModel trackerModel = new TrackerModel();
            Tracker.getInstance().trackEvent("lxzz_61000008_Other_Click_pwdvisswitch", trackerModel);
        }

    }

    @OnClick({R.id.tv_forget_pwd})
    public void onViewClicked4(View view) {
        // Opens the SMS screen with TYPE 1, passing the phone number and the source type; nothing
        // happens without a network connection.
        if (AccountUtils.canClick() && NetworkUtils2.isNetworkConnected(this, true)) {
            Intent intent = new Intent(this, ForgetSmsActivity.class);
            intent.putExtra("phone_num", mPhone);
            intent.putExtra("TYPE", 1);
            intent.putExtra("set_pwd_from_type", mSetPwdFromType);
            startActivity(intent);
        }
    }

    private void showDefaultPwdInfo() {
        setPwdInfo(0, getResources().getString(R.string.user_short_msg_pwd_pwd_normal_info));
    }

    public void getIntentData() {
        if (getIntent() != null) {
            // Each extra has its own default: TYPE_FORGET for the mode, 0 for the source type, and
            // null for the phone and the token.
            mJumpType = getIntent().getIntExtra(EXTRA_JUMP_TYPE, TYPE_FORGET);
            mSetPwdFromType = getIntent().getIntExtra("set_pwd_from_type", 0);
            mPhone = getIntent().getStringExtra(EXTRA_PHONE_NUM);
            mSt = getIntent().getStringExtra(EXTRA_ST);
            // The token is logged only as "***" or "null", never in full.
            Logger2.debug(ForgetPwdActivity.class, "Type類型是----  " + mJumpType + "---mPhone " + mPhone + "--mSt "
                    + (mSt == null ? "null" : "***"));
            initViewByType();
        }
    }

    public void initViewByType() {
        mEtVerifyPwd.setHintTextColor(ResourceUtils.getColor(this, R.color.user_gray_bd));
        mEtVerifyPwd.setLongClickable(false);
        // The field is shown in plain form by default; only TYPE_SET_PWD masks it and shows the
        // forgot-password link, while the other two modes show the info text instead.
        mEtVerifyPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        switch (mJumpType) {
            case TYPE_SET_PWD:
                mPwdHidden = false;
                ivShowPwd.setImageDrawable(IconFontUtils.getIconDrawable(this, R.string.icon_28_biyan, 28,
                        ContextCompat.getColor(this, R.color.comm_icon_gray)));
                mEtVerifyPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                mTvTitle.setText(getString(R.string.user_short_msg_pwd_pwd_title));
                mEtVerifyPwd.setHint(getString(R.string.user_setting_pwd_et_verify_pwd_code));
                ViewUtils.setViewVisibility(mTvForgetPwd, View.VISIBLE);
                Tracker.getInstance().trackPage("71000004");
                break;
            case TYPE_FORGET:
                mTvTitle.setText(getString(R.string.user_forget_pwd_title_left));
                ViewUtils.setViewVisibility(mTvInfo, View.VISIBLE);
                // In forget mode the tracked page id depends on whether the preference store
                // reports a logged-in user.
                if(BaseApplication.getInstance().getAppComponent().getPreferenceStore().isLoggedIn()){
                    Tracker.getInstance().trackPage("73000003");
                }else {
                    Tracker.getInstance().trackPage("71000003");
                }
                break;
            case TYPE_RESET_BY_ST:
                mTvTitle.setText(getString(R.string.user_forget_pwd_title_left));
                ViewUtils.setViewVisibility(mTvInfo, View.VISIBLE);
                Tracker.getInstance().trackPage("71000005");
                break;
        }
    }

    public void submitPwd() {
        if (NetworkUtils2.isNetworkConnected(this, true)) {
            // Trimmed before checking; empty or short input returns silently, without an error
            // message.
            String s = mEtVerifyPwd.getText().toString().trim();
            if (StringUtils.isEmpty(s)) {
                return;
            }
            if (s.length() < MIN_PWD_LENGTH) {
                return;
            }

            switch (mJumpType) {
                case TYPE_SET_PWD:
                    //设置密码
                    UpdatePwdFirstReq updatePwdFirstReq = new UpdatePwdFirstReq();
                    updatePwdFirstReq.setMobile(mPhone);
                    updatePwdFirstReq.setPasswordCipher(s);
                    ((MaintainPlanAdapter) presenter).setFirstPwd(updatePwdFirstReq);
                    break;
                case TYPE_FORGET:
                    //没有headToken时为忘记密码，否则为重置密码
                    if (StringUtils.isEmpty(BaseApplication.getInstance().getAppComponent().getCredentialStore().getHeadToken())) {
                        // The logged-out request also carries the mobile number, while the
                        // logged-in UpdatePwdReq below sends only the password and the token.
                        UnLoginForgetPwdReq updatePwdReq = new UnLoginForgetPwdReq();
                        updatePwdReq.setPasswordCipher(s);
                        updatePwdReq.setSt(mSt);
                        updatePwdReq.setMobile(mPhone);
                        ((MaintainPlanAdapter) presenter).forgetPwdUnLogin(updatePwdReq);
                    } else {
                        UpdatePwdReq updatePwdReq = new UpdatePwdReq();
                        updatePwdReq.setPassword(s);
                        updatePwdReq.setSt(mSt);
                        ((MaintainPlanAdapter) presenter).updatePwd(updatePwdReq);
                    }
                    break;
                case TYPE_RESET_BY_ST:
                    // Token reset uses the same request type as the logged-in update but goes
                    // through the presenter's resetPwdBySt.
                    UpdatePwdReq updatePwdReq = new UpdatePwdReq();
                    updatePwdReq.setPassword(s);
                    updatePwdReq.setSt(mSt);
                    ((MaintainPlanAdapter) presenter).resetPwdBySt(updatePwdReq);
                    break;
            }
        }
    }

    @Override
    public void onPwdSetAndExit() {
        // Shows the success toast and hides the keyboard, then leaves through ExitHelper.exit and
        // calls AppHelper.refresh afterwards.
        ToastUtils.show(getString(R.string.user_pwd_setting_success));
        KeyboardUtils.hideKeyboardFromView(mEtVerifyPwd);
        ExitHelper.exit(this);
        AppHelper.refresh();
    }

    @Override
    public void onPwdSetAndFinish() {
        ToastUtils.show(getString(R.string.user_pwd_setting_success));
        KeyboardUtils.hideKeyboardFromView(mEtVerifyPwd);
        // Records in the preference store that the account now has a password before the screen
        // closes.
        BaseApplication.getInstance().getAppComponent().getPreferenceStore().setHasPwd(true);
        if (mSetPwdFromType == 0) {
            ExitHelper.exit(this);
        }
        // Posts on the tag that finishView and any other subscriber listen to, so related screens
        // in this flow close together with this one.
        EventBus.getDefault().post(0, "FINISH_FORGET_VIEW");
        finish();
    }

    @Override
    public void saveUserFlags(boolean hasAdd, boolean hasFinger) {
        BaseApplication.getInstance().getAppComponent().getPreferenceStore().setHasAdd(hasAdd);
        BaseApplication.getInstance().getAppComponent().getPreferenceStore().setHasFinger(hasFinger);
    }

    @Override
    public void onPwdSetSuccess() {
        ToastUtils.show(getString(R.string.user_pwd_setting_success));
        EventBus.getDefault().post(0, "FINISH_FORGET_VIEW");
        finish();
    }

    @Override
    public void restartWithSt(String st) {
        // Relaunches this activity in token-reset mode with the new token and the same phone
        // number. The intent data and the push extras are copied across so they survive the
        // restart; missing int extras become 0. The current instance then finishes.
        Intent intent = new Intent(this, ForgetPwdActivity.class);
        intent.putExtra(EXTRA_JUMP_TYPE, TYPE_RESET_BY_ST);
        intent.putExtra(EXTRA_PHONE_NUM, mPhone);
        intent.putExtra(EXTRA_ST, st);
        intent.setData(getIntent().getData());
        intent.putExtra("push_notification_tag", getIntent().getIntExtra("push_notification_tag", 0));
        intent.putExtra("push_type", getIntent().getIntExtra("push_type", 0));
        intent.putExtra("push_productid", getIntent().getStringExtra("push_productid"));
        intent.putExtra("push_url", getIntent().getStringExtra("push_url"));
        startActivity(intent);
        finish();
    }

    @Override
    public void onPwdSubmitted(String message) {
        // Shows the server message in red and increments the counter, so for example the third
        // reply is tracked with number 3.
        setPwdInfo(1, message);
        mSubmitCount++;
        TrackerModel trackerModel = new TrackerModel();
        trackerModel.number = mSubmitCount;
        Tracker.getInstance().trackEvent("lxzz_61000009_Other_Click_submitbutton", trackerModel);
    }

    /**
     * Shows the message in red through setPwdInfo; unlike onPwdSubmitted, it does not touch the
     * counter or tracking.
     */
    @Override
    public void onPwdError(String message) {
        setPwdInfo(1, message);
    }

    private void setPwdInfo(int code, String extra) {
        // Code 0 shows a gray hint with the primary-colored underline from a fixed resource
        // string. Any other code shows extra in red with a red underline and moves focus back to
        // the field.
        if (code == 0) {
            mTvPwdInfo.setTextColor(ResourceUtils.getColor(this, R.color.user_gray));
            mViewLine.setBackgroundColor(ResourceUtils.getColor(this, R.color.user_colorPrimary));
            mTvPwdInfo.setText(getResources().getString(R.string.user_short_msg_code_pwd));
        } else {
            mTvPwdInfo.setTextColor(ResourceUtils.getColor(this, R.color.user_red));
            mTvPwdInfo.setText(extra);
            mViewLine.setBackgroundColor(ResourceUtils.getColor(this, R.color.user_red));
            mEtVerifyPwd.requestFocus();
        }
    }

    private void showLimitDialog(String msg) {
        // The dialog and its click handlers are set up on the first call only. Back dismisses the
        // dialog and finishes the screen; the other button dismisses it and goes to SMS
        // verification.
        if (mDialog == null) {
            mDialog = new BottomClickListener(this, R.style.UserExitAppDialog);
            mDialog.initLayout(this, R.layout.user_pwd_limit_dialog_layout);
            mTvDialogMsg = mDialog.findViewById(R.id.tv_msg);
            mTvDialogMsg.setText(msg);
            mTvDialogBack = mDialog.findViewById(R.id.tv_back);
            mTvDialogJumpVerify = mDialog.findViewById(R.id.tv_jump_verify);
            mTvDialogBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                    finish();
                }
            });
            mTvDialogJumpVerify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                    finishAndJumpSms();
                }
            });
        }
        mDialog.show();
    }

    @Override
    public void onPwdLimited(int code, String message) {
        showLimitDialog(message);
    }

    /**
     * Finishes on every FINISH_FORGET_VIEW post, including the ones this activity posts itself
     * just before it calls finish; the value is ignored.
     */
    @Subscriber(tag = "FINISH_FORGET_VIEW")
    private void finishView(int value) {
        finish();
    }

    @Override
    public void onPause() {
        // Hides the keyboard before calling super.onPause.
        KeyboardUtils.hideKeyboardFromView(mEtVerifyPwd);
        super.onPause();
    }

    public void finishAndJumpSms() {
        // Finishes first and then starts the SMS screen with TYPE 2 and no source type; without a
        // network connection the screen still closes but nothing new opens.
        finish();
        jumpToForgetSms();
    }

    private void jumpToForgetSms() {
        if (NetworkUtils2.isNetworkConnected(this, true)) {
            Intent intent = new Intent(this, ForgetSmsActivity.class);
            intent.putExtra("phone_num", mPhone);
            intent.putExtra("TYPE", 2);
            startActivity(intent);
        }
    }
}
