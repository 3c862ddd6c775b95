/*
 * Screen where the user types a new mobile number before an SMS code step. MyWatcher groups the
 * input 3-4-4 with spaces, keeps the space-free digits in phoneNum, and enables Next only at
 * eleven characters. Next asks the presenter whether the number is registered, and the presenter
 * answers through the view callbacks. onMobileNotRegistered and some onSendSmsResult codes open
 * the verify-code screen, while showMessage shows a red error and sets resendPending; the next
 * edit clears that flag and restores the normal hint. An event-bus post tagged FINISH_FORGET_VIEW
 * closes the screen.
 */
package com.business.usercomponent.ui.login.settingphone;

import android.graphics.Color;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalsania.base.utils.CompatUtils;
import com.jalsania.base.utils.KeyboardUtils;
import com.jalsania.base.utils.StringUtils2;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.user.problem.IdCardRes;
import com.business.usercomponent.R;
import com.business.usercomponent.base.BaseUserActivity;
import com.business.usercomponent.ui.login.SmsBusinessType;
import com.velveria.oc.m01.view.widget.CanPasteEditText;
import com.business.usercomponent.util.ViewAlphaUtil;
import com.prilania.android.view.AmToolBar;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import logging3.AppLogger;

import org.simple.eventbus.Subscriber;

public class SetPhoneActivity extends BaseUserActivity<com.business.usercomponent.ui.login.settingphone.SettingPhonePresenter> implements com.business.usercomponent.ui.login.settingphone.SettingPhoneContract.SettingPhoneViewApi {
    /**
     * Shared by this activity's PatchProxy.proxy calls; when a call reports isSupported, the
     * method body is skipped or the proxy result is used instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.title)
    AmToolBar amToolBar;
    @BindView(R.id.btn_next)
    TextView btnNext;
    @BindView(R.id.et_phone_num)
    CanPasteEditText etPhoneNum;
    /**
     * Space-free digits from the field, rewritten by MyWatcher.afterTextChanged on each edit and
     * read by goToVerifyCode and the Next click; null until the first edit.
     */
    public String phoneNum;
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.layout_root)
    RelativeLayout mLayoutRoot;
    @BindView(R.id.tv_phone_info)
    TextView tvPhoneInfo;
    /**
     * Compared with the space-free length, so "138 1234 5678", which shows 13 characters, counts
     * as 11.
     */
    private static final int PHONE_LENGTH = 11;
    private static final int CODE_LENGTH = 5;
    /**
     * State values for showPhoneInfo; showMessage passes 1 and onReady passes 0 as literals.
     */
    private static final int STATE_NORMAL = 0;
    private static final int STATE_ERROR = 1;
    /**
     * True while an error message is showing. The next text change clears it and calls onReady, so
     * the red message lasts only until the user edits.
     */
    private boolean resendPending;

    /**
     * Any post with this tag closes the screen; the int payload is not read.
     */
    @Subscriber(tag = "FINISH_FORGET_VIEW")
    private void finishView(int code) {
        if (!PatchProxy.proxy(new Object[]{code}, this, changeQuickRedirect, false, 5015421, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            this.finish();
        }
    }

    /**
     * Static accessors that MyWatcher uses to read and clear the flag; they do not go through
     * PatchProxy.
     */
    static boolean isResendPending(SetPhoneActivity activity) {
        return activity.resendPending;
    }

    static void setResendPending(SetPhoneActivity activity, boolean pending) {
        activity.resendPending = pending;
    }

    private void goToVerifyCode() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5015415, new Class[0], Void.TYPE).isSupported) {
            // Passes the number to the code screen with SMS type VERIFY_NEW_MOBILE (6). It also
            // forwards this intent's isIdentityVeri extra (false when absent) and st extra (null
            // when absent).
            SetPhoneCodeLauncher.startWithPhone(this, this.phoneNum, false, this.getIntent().getBooleanExtra("isIdentityVeri", false), SmsBusinessType.VERIFY_NEW_MOBILE.getType(), this.getIntent().getStringExtra("st"));
        }
    }

    private void showKeyboard() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5015422, new Class[0], Void.TYPE).isSupported) {
            KeyboardUtils.showKeyboard(this.etPhoneNum);
        }
    }

    private void showPhoneInfo(int state, String str) {
        if (!PatchProxy.proxy(new Object[]{state, str}, this, changeQuickRedirect, false, 5015416, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            // STATE_NORMAL restores white text, the primary-coloured underline and the default
            // hint, ignoring str. Any other state shows str in red text with a red underline.
            if (state == STATE_NORMAL) {
                tvPhoneInfo.setTextColor(CompatUtils.getColor2(this, R.color.user_white));
                mViewLine.setBackgroundColor(CompatUtils.getColor2(this, R.color.user_colorPrimary));
                tvPhoneInfo.setText(getResources().getString(R.string.user_input_phone_info));
            } else {
                tvPhoneInfo.setTextColor(CompatUtils.getColor2(this, R.color.user_red));
                tvPhoneInfo.setText(str);
                mViewLine.setBackgroundColor(CompatUtils.getColor2(this, R.color.user_red));
            }
        }
    }

    @Override
    public void onSendSmsResult(int code, int subCode, String message) {
        Object[] args = new Object[]{code, subCode, message};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] types = new Class[]{Integer.TYPE, Integer.TYPE, String.class};
        if (!PatchProxy.proxy(args, this, redirect, false, 5015420, types, Void.TYPE).isSupported) {
            // The nested switches give three outcomes. 0 and 240212 open the code screen, 240205
            // shows a centred toast, and every other code, including -2, -1 and 240006, shows a
            // short toast.
            if (code != -2) {
                switch (code) {
                    case -1:
                        ToastUtils.showShort(message);
                        return;
                    case 0:
                    case 240212:
                        this.goToVerifyCode();
                        return;
                    default:
                        switch (code) {
                            case 240205:
                                ToastUtils.showShortCentered(message);
                                return;
                            case 240006:
                            default:
                                ToastUtils.showShort(message);
                        }
                }
            } else {
                ToastUtils.showShort(message);
            }
        }
    }

    @Override
    public void onPasswordChecked(String first, String second, boolean flag) {
    }

    @Override
    public void showErrorCode(int code, String message) {
    }

    @Override
    public void showMessage(String message) {
        if (!PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 5015418, new Class[]{String.class}, Void.TYPE).isSupported) {
            // Set before the error is shown, so that MyWatcher's next edit restores the normal
            // hint.
            this.resendPending = true;
            this.hideLoading();
            // 1 is STATE_ERROR; the presenter's message replaces the hint text.
            this.showPhoneInfo(1, message);
        }
    }

    @Override
    public void onMobileNotRegistered() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5015419, new Class[0], Void.TYPE).isSupported) {
            // Moves on to the code screen with the current phoneNum.
            this.goToVerifyCode();
        }
    }

    @Override
    public void onReady() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5015417, new Class[0], Void.TYPE).isSupported) {
            // Also called by MyWatcher when it clears resendPending.
            this.showPhoneInfo(0, "");
        }
    }

    @Override
    public int getLayout() {
        return com.business.usercomponent.R.layout.user_activity_set_phone;
    }

    @Override
    public void initEventAndData() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5015411, new Class[0], Void.TYPE).isSupported) {
            super.initEventAndData();
            this.etPhoneNum.setHintTextColor(Color.GRAY);
            // The button starts dimmed; MyWatcher sets both its enabled state and its dimming on
            // each change.
            ViewAlphaUtil.setTextDimmed(this.btnNext, true);
            (new Handler()).postDelayed(() -> {
                // Posted 100 ms later instead of being called directly, so the keyboard request
                // runs after the current setup work on this thread.
                this.showKeyboard();
            }, 100L);
            this.etPhoneNum.addTextChangedListener(new SetPhoneActivity.MyWatcher());
            this.etPhoneNum.setOnPasteListener(new CanPasteEditText.OnPasteListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onPaste() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5015409, new Class[0], Void.TYPE).isSupported) {
                        (new Handler()).postDelayed(new Runnable() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void run() {
                                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5015408, new Class[0], Void.TYPE).isSupported) {
                                    String text = SetPhoneActivity.this.etPhoneNum.getText().toString();
                                    if (!StringUtils2.isBlank(text)) {
                                        try {
                                            SetPhoneActivity.this.etPhoneNum.setSelection(text.length());
                                        } catch (Exception e) {
                                            ;
                                        }

                                    }
                                }
                            }
                        }, 50L);
                    }
                }
            });
        }
    }

    @Override
    public void onPause() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5015414, new Class[0], Void.TYPE).isSupported) {
            // Hides the keyboard from the phone field before the activity pauses.
            KeyboardUtils.hideKeyboardFromView(this.etPhoneNum);
            super.onPause();
        }
    }

    @OnClick({R.id.layout_root})
    public void onViewClicked(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5015413, new Class[]{View.class}, Void.TYPE).isSupported) {
            KeyboardUtils.hideKeyboardFromView(this.etPhoneNum);
        }
    }

    @OnClick({R.id.btn_next})
    public void onViewClicked3(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5015412, new Class[]{View.class}, Void.TYPE).isSupported) {
            // A blank or unset phoneNum sends nothing. The length is not checked again here;
            // MyWatcher's enabled state gates the 11-digit case.
            if (!StringUtils2.isBlank(this.phoneNum)) {
                presenter.checkMobileRegistered(this.phoneNum);
            }
        }
    }

    @Override
    public void onIdCardLoaded(IdCardRes idCardRes) {

    }

    @Override
    public com.business.usercomponent.ui.login.settingphone.SettingPhonePresenter createPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5015410, new Class[0], com.business.usercomponent.ui.login.settingphone.SettingPhonePresenter.class);
        return (com.business.usercomponent.ui.login.settingphone.SettingPhonePresenter) (result.isSupported ? result.result : new com.business.usercomponent.ui.login.settingphone.SettingPhonePresenter());
    }

    /**
     * Keeps the phone field and the Next button in step: onTextChanged inserts the spaces and
     * afterTextChanged reads the result.
     */
    private class MyWatcher implements TextWatcher {
        public static ChangeQuickRedirect changeQuickRedirect;

        private MyWatcher() {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (!PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 5015407, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                // Removes every space, so "138 1234 5678" becomes "13812345678".
                phoneNum = etPhoneNum.getText().toString().replace(" ", "");
                if (com.business.usercomponent.ui.login.settingphone.SetPhoneActivity.isResendPending(SetPhoneActivity.this)) {
                    com.business.usercomponent.ui.login.settingphone.SetPhoneActivity.setResendPending(SetPhoneActivity.this, false);
                    onReady();
                }

                // Exactly 11 enables Next; shorter or longer input disables and dims it.
                if (phoneNum.length() == PHONE_LENGTH) {
                    btnNext.setEnabled(true);
                    ViewAlphaUtil.setTextDimmed(btnNext, false);
                } else {
                    btnNext.setEnabled(false);
                    ViewAlphaUtil.setTextDimmed(btnNext, true);
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            Object[] args = new Object[]{sequence, start, before, count};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            Class[] types = new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE};
            if (!PatchProxy.proxy(args, this, redirect, false, 5015406, types, Void.TYPE).isSupported) {
                // Null or empty text does nothing, so clearing the field leaves it empty.
                if (sequence != null && sequence.length() != 0) {
                    AppLogger.debugForClass(SetPhoneActivity.class, "引导页 onTextChanged");
                    // 按 3-4-4 格式在号码中插入空格
                    StringBuilder builder = new StringBuilder();

                    int pos;
                    // Drops spaces except at indexes 3 and 8, where they belong in "xxx xxxx
                    // xxxx", so a space already there is kept. When the builder reaches length 4
                    // or 9 with a digit last, a space goes in front of that digit. Example: "1381"
                    // becomes "138 1".
                    for (pos = 0; pos < sequence.length(); ++pos) {
                        if (pos == 3 || pos == 8 || sequence.charAt(pos) != ' ') {
                            builder.append(sequence.charAt(pos));
                            if ((builder.length() == 4 || builder.length() == 9) && builder.charAt(builder.length() - 1) != ' ') {
                                builder.insert(builder.length() - 1, ' ');
                            }
                        }
                    }

                    // Rewrites only when formatting changed something. setText fires this watcher
                    // again, and the second pass finds the text already formatted, which ends the
                    // cycle.
                    if (!builder.toString().equals(sequence.toString())) {
                        // The cursor goes after the edited character and shifts across a space at
                        // start. Typing "1" at index 3 of "138" (before 0) gives 5, after "138 1".
                        // Deleting the space in "138 1" (start 3, before 1) restores it and gives
                        // 3, in front of the space.
                        pos = start + 1;
                        if (start < builder.length() && builder.charAt(start) == ' ') {
                            if (before == 0) {
                                ++pos;
                            } else {
                                --pos;
                            }
                        } else if (before == 1) {
                            // Deleting away from a space leaves the cursor where the deleted
                            // character was. Example: removing the "3" from "138 1234" gives "181
                            // 234" with the cursor at 1.
                            --pos;
                        }

                        String text = builder.toString();
                        // Clamped because setSelection past the end of the text would throw.
                        pos = Math.min(pos, text.length());
                        SetPhoneActivity.this.etPhoneNum.setText(text);
                        SetPhoneActivity.this.etPhoneNum.setSelection(pos);
                    }

                }
            }
        }
    }
}
