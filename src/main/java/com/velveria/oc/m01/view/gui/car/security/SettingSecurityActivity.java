/*
 * Screen for entering a new security password, launched by UpdateSecurityActivity once the old one
 * has been verified. It reads the security token and fingerprint flag from the extras that launch
 * writes. When the separated input is full, it clears the field, hides the keyboard and hands the
 * text, token and flag to SubmitSecurityActivity. Event-bus messages tagged
 * setting_security_show_key, setting_security_close and setting_security_success reopen the
 * keyboard or close the screen. A Handler delays the keyboard and submit steps by 100 ms, and it
 * is nulled in onDestroy.
 */
package com.velveria.oc.m01.view.gui.car.security;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalsania.base.utils.KeyboardUtils;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.business.user.ui.security.SubmitSecurityActivity;
import com.velveria.oc.m01.view.base.SimpleActivity;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.velveria.oc.m01.view.widget.SeparatedEditText;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import org.simple.eventbus.Subscriber;

/**
 * 设置安全密码
 *
 */
@Route(path = "/user/setting/securityActivityInfo")
public class SettingSecurityActivity extends SimpleActivity implements SeparatedEditText.TextChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.mPassWordLayout)
    SeparatedEditText mPassWordLayout;
    @BindView(R.id.mAmToolBar)
    AmToolBar mAmToolBar;

    /**
     * 安全密码校验后得到的 st
     */
    private String securityToken;

    /**
     * Created in initEventAndData and set to null in onDestroy. Every method that posts to it
     * checks for null first.
     */
    private Handler handler;

    /**
     * Read from the mIsOpenFingerprint extra, defaulting to false, and passed on unchanged to
     * SubmitSecurityActivity.
     */
    private boolean openFingerprint;

    @Override
    public int getLayout() {
        return R.layout.activity_setting_security;
    }

    @Override
    public void initEventAndData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007838, new Class[0], void.class).isSupported) {
            return;
        }
        handler = new Handler();
        // These extra keys must match the ones written in launch. A missing m_st gives null, which
        // is passed on as it is.
        securityToken = getIntent().getStringExtra("m_st");
        mAmToolBar.setNavLeftOnClickListener(this::closeActivity);
        openFingerprint = getIntent().getBooleanExtra("mIsOpenFingerprint",false);
        mPassWordLayout.setTextChangedListener(this);
    }

    /**
     * Builds the intent that initEventAndData reads back: the token under m_st and the flag under
     * mIsOpenFingerprint.
     */
    public static void launch(Context context, String st, boolean isOpenFingerprint) {
        if (PatchProxy.proxy(new Object[]{context, st, new Byte(isOpenFingerprint ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, 5007837, new Class[]{Context.class, String.class, boolean.class}, void.class).isSupported) {
            return;
        }
        Intent intent = new Intent(context, SettingSecurityActivity.class);
        intent.putExtra("m_st", st);
        intent.putExtra("mIsOpenFingerprint", isOpenFingerprint);
        context.startActivity(intent);
    }

    private void showKeyboard() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007845, new Class[0], void.class).isSupported) {
            return;
        }
        // The field may already be unbound by the time this delayed call runs, so it is checked
        // before the keyboard is shown.
        if (mPassWordLayout != null) {
            KeyboardUtils.showKeyboard(mPassWordLayout);
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007843, new Class[0], void.class).isSupported) {
            return;
        }
        super.onDestroy();
        // With the handler gone, showKey and onPasswordComplete post nothing more; runnables
        // already queued still run.
        handler = null;
    }

    /**
     * Individual keystrokes need no handling here; only the completed password matters.
     */
    @Override
    public void onTextChanged(String changeText) {
    }

    /**
     * 显示键盘
     *
     * @param settingSuccess 消息
     */
    @Subscriber(tag = "setting_security_show_key")
    public void showKey(String settingSuccess) {
        if (PatchProxy.proxy(new Object[]{settingSuccess}, this, changeQuickRedirect, false, 5007841,
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        if (handler != null) {
            // The message text is ignored. showKeyboard runs 100 ms later on the Handler's thread.
            handler.postDelayed(this::showKeyboard, 100);
        }
    }

    @Override
    public void onPasswordComplete(String text) {
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 5007842, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        if (handler != null && mPassWordLayout != null) {
            // submitPassword runs 100 ms after the input completes, using the full text captured
            // by the lambda.
            handler.postDelayed(() -> submitPassword(text), 100);
        }
    }

    private void submitPassword(String text) {
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 5007844, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        // The field is cleared before handing off, so coming back to this screen starts with an
        // empty input.
        mPassWordLayout.clearText();
        KeyboardUtils.hideKeyboardFromView(mPassWordLayout);
        SubmitSecurityActivity.start(this, text, securityToken, openFingerprint);
    }

    /**
     * 关闭输入密码界面
     *
     * @param settingSuccess 消息
     */
    @Subscriber(tag = "setting_security_close")
    public void settingSecurityClose(String settingSuccess) {
        if (PatchProxy.proxy(new Object[]{settingSuccess}, this, changeQuickRedirect, false, 5007840,
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // The message text is ignored; this tag and setting_security_success close the screen the
        // same way.
        KeyboardUtils.hideKeyboardFromView(mPassWordLayout);
        finish();
    }

    /**
     * 关闭输入密码界面
     *
     * @param settingSuccess 消息
     */
    @Subscriber(tag = "setting_security_success")
    public void settingSecuritySuccess(String settingSuccess) {
        if (PatchProxy.proxy(new Object[]{settingSuccess}, this, changeQuickRedirect, false, 5007839,
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        KeyboardUtils.hideKeyboardFromView(mPassWordLayout);
        finish();
    }

    /**
     * Back action for the toolbar: hides the keyboard, then finishes.
     */
    private void closeActivity() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007846, new Class[0], void.class).isSupported) {
            return;
        }
        KeyboardUtils.hideKeyboardFromView(mPassWordLayout);
        finish();
    }
}
