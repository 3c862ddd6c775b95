/*
 * Asks for the current security password and, once it is verified, either hands the resulting
 * security token back to the caller or moves on to setting a new password. When the separated
 * input completes, it builds an MfasReq and calls the presenter's verifyMfa. onMfaVerified then
 * finishes with the token, shows a lock dialog, or marks the input wrong and clears it a second
 * later. The is_check extra picks the mode: true returns the token through setResult, false
 * launches SettingSecurityActivity. The reset link and the lock dialog both send the user to
 * phone-code verification and close this screen.
 */
package com.velveria.oc.m01.view.gui.car.security;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.utils.KeyboardUtils;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.user.entity.requestbody.MfasReq;
import com.jalsania.user.entity.responsebody.MfasRes;
import com.business.usercomponent.ui.login.SmsBusinessType;
import com.business.usercomponent.ui.login.settingphone.SetPhoneCodeLauncher;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.view.base.BaseActivity;
import com.velveria.oc.m01.view.widget.AmDialog;
import com.velveria.oc.m01.view.widget.SeparatedEditText;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import org.simple.eventbus.Subscriber;

/**
 * 修改密码
 */
public class UpdateSecurityActivity extends BaseActivity<SecurityPresenterImpl> implements SecurityContract.View2, SeparatedEditText.TextChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.mPassWordLayout)
    SeparatedEditText mPassWordLayout;
    @BindView(R.id.tv_security)
    TextView mTvSecurity;
    @BindView(R.id.tv_input_security)
    TextView mTvInputSecurity;
    /**
     * Main-thread Handler for the delayed clear after a wrong password. It is set to null in
     * onDestroy.
     */
    private Handler handler;
    /**
     * Mode flag from the is_check extra. True returns the token to the caller and also selects
     * SET_FINGERPRINT_PWD as the business type.
     */
    private boolean isCheck;

    @Override
    public int getLayout() {
        return R.layout.activity_update_security;
    }

    @Override
    public void initEventAndData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007849, new Class[0], void.class).isSupported) {
            return;
        }
        handler = new Handler();
        isCheck = getIntent().getBooleanExtra("is_check", false);
        mPassWordLayout.setTextChangedListener(this);
    }

    public static void launch(Activity context, boolean isCheck) {
        if (PatchProxy.proxy(new Object[]{context, new Byte(isCheck ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect,
                true, 5007848, new Class[]{Activity.class, boolean.class}, void.class).isSupported) {
            return;
        }
        Intent intent = new Intent(context, UpdateSecurityActivity.class);
        intent.putExtra("is_check", isCheck);
        // Started for result, so the caller receives m_pwd_st under request code 8909 when
        // is_check is true.
        context.startActivityForResult(intent, 8909);
    }

    @Override
    public SecurityPresenterImpl createPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007850,
                new Class[0], SecurityPresenterImpl.class);
        if (result.isSupported) {
            return (SecurityPresenterImpl) result.result;
        }
        return new SecurityPresenterImpl();
    }

    @Override
    public void onTextChanged(String changeText) {
        if (PatchProxy.proxy(new Object[]{changeText}, this, changeQuickRedirect, false, 5007855,
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        if (mPassWordLayout != null) {
            // Any edit removes the error state left by a failed attempt.
            mPassWordLayout.setErrorState(false);
        }
    }

    @OnClick(R.id.tv_re_security)
    public void reSecurity(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5007851, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }
        // Forgotten-password path: opens phone-code verification for SET_SECURTY_PWD, then
        // finishes so this screen is not returned to.
        SetPhoneCodeLauncher.startWithAccountPhone(this, false, true, SmsBusinessType.SET_SECURTY_PWD.getType());
        finish();
    }

    @Override
    public void onPasswordComplete(String text) {
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 5007856, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        if (presenter != null) {
            // When offline, no request is sent. A toast is shown and the input is reset so the
            // user can type again.
            if (!NetworkUtils2.isNetworkAvailable(M01Application.getInstance()) && mPassWordLayout != null) {
                ToastUtils.showShortCentered(getResources().getString(R.string.net_error_tip));
                mPassWordLayout.resetInput();
                return;
            }
            MfasReq mfasReq = new MfasReq();
            mfasReq.mfaValue = text;
            // typeId is fixed at 1 for this check. The business type follows the mode; for
            // example, isCheck true sends SET_FINGERPRINT_PWD.
            mfasReq.typeId = 1;
            mfasReq.businessIdType = isCheck ? SmsBusinessType.SET_FINGERPRINT_PWD.getType() : SmsBusinessType.SET_SECURTY_PWD.getType();
            // The presenter encrypts the plain value before sending and hands it back as
            // originValue.
            presenter.verifyMfa(mfasReq);
        }
    }

    @Override
    public void onMfaVerified(boolean isSuccess, String originValue, BaseResponse<MfasRes> remoteRsp) {
        if (PatchProxy.proxy(new Object[]{new Byte(isSuccess ? (byte) 1 : (byte) 0), originValue, remoteRsp},
                this, changeQuickRedirect, false, 5007852, new Class[]{boolean.class, String.class, BaseResponse.class},
                void.class).isSupported) {
            return;
        }
        // Success needs the flag plus a token object inside the data. A success without a token
        // falls through to the lock or error branches.
        if (isSuccess && remoteRsp != null && remoteRsp.getData() != null && remoteRsp.getData().getMfaTokenApiVo() != null) {
            if (isCheck) {
                KeyboardUtils.hideKeyboardFromView(mPassWordLayout);
                Intent intent = new Intent();
                // The token is returned under m_pwd_st. The keyboard is hidden first because the
                // screen finishes right after.
                intent.putExtra("m_pwd_st", remoteRsp.getData().getMfaTokenApiVo().getSt());
                setResult(RESULT_OK, intent);
            } else {
                // Setting mode passes the token on and false as the fingerprint flag.
                SettingSecurityActivity.launch(this, remoteRsp.getData().getMfaTokenApiVo().getSt(), false);
            }
            finish();
        } else if (remoteRsp != null && remoteRsp.getData() != null && remoteRsp.getData().isIsLocked()) {
            showLockedDialog("" + remoteRsp.getData().getLockedRemainMinutes());
        } else {
            if (mPassWordLayout != null) {
                if (remoteRsp != null && remoteRsp.getData() != null) {
                    // The count shown is remainingCount plus one; for example, remainingCount 2
                    // displays 3 through error_num.
                    mTvInputSecurity.setText(getString(R.string.error_num, "" + (remoteRsp.getData().getRemainingCount() + 1)));
                }
                mPassWordLayout.setErrorState(true);
                if (handler != null) {
                    // The wrong entry stays visible in the error state for 1000 ms, then
                    // clearPasswordInput empties it.
                    handler.postDelayed(this::clearPasswordInput, 1000);
                }
            }
        }
    }

    /**
     * Closes this screen when the tag setting_security_success arrives, the same tag
     * SettingSecurityActivity closes on.
     */
    @Subscriber(tag = "setting_security_success")
    public void settingSecuritySuccess(String settingSuccess) {
        if (PatchProxy.proxy(new Object[]{settingSuccess}, this, changeQuickRedirect, false, 5007853,
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        KeyboardUtils.hideKeyboardFromView(mPassWordLayout);
        finish();
    }

    private void clearPasswordInput() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007861, new Class[0], void.class).isSupported) {
            return;
        }
        // The field may have been unbound before the delayed clear runs.
        if (mPassWordLayout != null) {
            mPassWordLayout.clearText();
        }
    }

    public void showLockedDialog(String min) {
        if (PatchProxy.proxy(new Object[]{min}, this, changeQuickRedirect, false, 5007854, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        KeyboardUtils.hideKeyboardFromView(mPassWordLayout);
        // The dialog content height comes from the dp_257 dimension.
        int eidtTextHeight = getResources().getDimensionPixelOffset(R.dimen.dp_257);
        AmDialog dialog = new AmDialog(this, R.style.OrderDialog);

        dialog.setContentLayout(this, R.layout.car_locked_layout, eidtTextHeight);
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        TextView tvReSecurity = dialog.findViewById(R.id.tv_reset_security);
        ImageView ivClose = dialog.findViewById(R.id.iv_close);
        tvTitle.setText(getString(R.string.locked_count, min));
        tvReSecurity.setOnClickListener(v -> onResetSecurityClick(dialog, v));
        // Any dismissal finishes the activity, so closing the dialog by any route also leaves this
        // screen.
        dialog.setOnDismissListener(this::onDialogDismissed);
        ivClose.setOnClickListener(v -> onDialogCloseClick(dialog, v));

        // The dialog is not shown once the activity is finishing.
        if (!isFinishing()) {
            dialog.show();
        }
    }

    private void onResetSecurityClick(AmDialog dialog, View v) {
        // Click tracking runs before the redirect check, so the click is recorded even when the
        // body is redirected.
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (PatchProxy.proxy(new Object[]{dialog, v}, this, changeQuickRedirect, false, 5007860,
                new Class[]{AmDialog.class, View.class}, void.class).isSupported) {
            return;
        }
        // dismiss also fires onDialogDismissed, which finishes this activity as well.
        dialog.dismiss();
        SetPhoneCodeLauncher.startWithAccountPhone(this, false, true, SmsBusinessType.SET_SECURTY_PWD.getType());
        finish();
    }

    private void onDialogDismissed(DialogInterface dialogInterface) {
        if (PatchProxy.proxy(new Object[]{dialogInterface}, this, changeQuickRedirect, false, 5007859,
                new Class[]{DialogInterface.class}, void.class).isSupported) {
            return;
        }
        finish();
    }

    /**
     * Static because it only dismisses the dialog. The dismiss listener then finishes the screen.
     */
    private static void onDialogCloseClick(AmDialog dialog, View v) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (PatchProxy.proxy(new Object[]{dialog, v}, null, changeQuickRedirect, true, 5007858,
                new Class[]{AmDialog.class, View.class}, void.class).isSupported) {
            return;
        }
        dialog.dismiss();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007857, new Class[0], void.class).isSupported) {
            return;
        }
        super.onDestroy();
        // A clear already queued still runs after this; clearPasswordInput checks the field for
        // null.
        handler = null;
    }

    /**
     * Left empty because this screen only calls verifyMfa, which reports through onMfaVerified.
     */
    @Override
    public void onMfaResult(boolean isSuccess, BaseResponse<MfasRes> remoteRsp, int typeId) {

    }
}
