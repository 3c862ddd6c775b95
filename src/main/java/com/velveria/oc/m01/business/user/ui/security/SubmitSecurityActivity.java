/*
 * Runs the screen where a user re-enters a security PIN, or confirms by fingerprint, before that
 * credential is checked with the server. A full PIN is first compared with the PIN passed in the
 * launching intent, and only a match is wrapped in an MfasReq and sent through the presenter. A
 * fingerprint result is wrapped the same way with typeId 2. onMfaResult then hides the loading
 * state and, by outcome and typeId, updates user preferences, posts EventBus events, shows a toast
 * or dialog, or finishes. initEventAndData must run before any input callback, because it fills
 * expectedPassword, st, handler and the two fingerprint flags that the later methods read.
 */
package com.velveria.oc.m01.business.user.ui.security;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.jalsania.apigetway.ApiGatewayHttpStatus;
import com.jalsania.apigetway.InternalStub;
import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.utils.KeyboardUtils;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.user.entity.requestbody.MfasReq;
import com.jalsania.user.entity.responsebody.MfasRes;
import com.business.usercomponent.ui.login.SmsBusinessType;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.view.base.BaseCarActivity;
import com.velveria.oc.m01.view.gui.car.security.SecurityContract;
import com.velveria.oc.m01.view.gui.car.security.SecurityPresenterImpl;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.velveria.oc.m01.view.widget.AmDialog;
import com.velveria.oc.m01.view.widget.SeparatedEditText;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import org.simple.eventbus.EventBus;

public class SubmitSecurityActivity extends BaseCarActivity<SecurityPresenterImpl> implements SecurityContract.View2, SeparatedEditText.TextChangeListener {
    /**
     * Passed to every PatchProxy.proxy call below; when a call reports isSupported, the method
     * returns at once without running its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.mAmToolBar)
    AmToolBar mAmToolBar;
    @BindView(R.id.mPassWordLayout)
    SeparatedEditText mPassWordLayout;
    @BindView(R.id.tv_input_security)
    TextView mTvSecurity;

    /**
     * The PIN from the "m_pwd" extra, compared with every completed entry; it must be non-null by
     * then, because equals is called on it.
     */
    private String expectedPassword;
    /**
     * Token sent in every MfasReq; it starts as the "m_st" extra and is replaced by the st from a
     * successful response when one is present.
     */
    private String st;
    /**
     * Created in initEventAndData and set to null in onDestroy; showError only schedules its
     * delayed close while this is non-null.
     */
    private Handler handler;
    /**
     * From the "mIsOpenFingerprint" extra; it allows the fingerprint dialog after PIN success and
     * a fingerprint retry after a failed typeId 2 check.
     */
    private boolean openFingerprint;
    /**
     * Read once at start; it only picks which success toast text is shown for the PIN path.
     */
    private boolean fingerprintEnabled;

    /**
     * The three extra keys must match the ones read in initEventAndData; the boolean is passed to
     * the proxy as a Byte of 1 or 0.
     */
    public static void start(Context context, String pwd, String st, boolean isOpenFingerprint) {
        if (PatchProxy.proxy(new Object[]{context, pwd, st, new Byte(isOpenFingerprint ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, 5003812,
                new Class[]{Context.class, String.class, String.class, boolean.class}, void.class).isSupported) {
            return;
        }
        Intent intent = new Intent(context, SubmitSecurityActivity.class);
        intent.putExtra("m_pwd", pwd);
        intent.putExtra("m_st", st);
        intent.putExtra("mIsOpenFingerprint", isOpenFingerprint);
        context.startActivity(intent);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_submit_security;
    }

    @Override
    public void initEventAndData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003813, new Class[0], void.class).isSupported) {
            return;
        }
        // The no-argument Handler binds to the calling thread's Looper, which is the main thread
        // here, so delayed closes run on the UI thread.
        handler = new Handler();
        fingerprintEnabled = UserManager.getInstance().getUserPreferences().isFingerprintEnabled();
        expectedPassword = getIntent().getStringExtra("m_pwd");
        st = getIntent().getStringExtra("m_st");
        mAmToolBar.setNavLeftOnClickListener(this::closeSecurity);
        mPassWordLayout.setTextChangedListener(this);
        openFingerprint = getIntent().getBooleanExtra("mIsOpenFingerprint", false);
    }

    /**
     * Toolbar back path: hides the keyboard, posts "setting_security_close" with an empty payload
     * so subscribers learn the flow was abandoned, then finishes.
     */
    private void closeSecurity() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003828, new Class[0], void.class).isSupported) {
            return;
        }
        KeyboardUtils.hideKeyboardFromView(mPassWordLayout);
        EventBus.getDefault().post("", "setting_security_close");
        finish();
    }

    private void finishSelf() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003827, new Class[0], void.class).isSupported) {
            return;
        }
        finish();
    }

    /**
     * Runs 300 ms after showError; it clears the entered digits and posts
     * "setting_security_show_key" before closing.
     */
    private void finishWithKeyShown() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003826, new Class[0], void.class).isSupported) {
            return;
        }
        if (mPassWordLayout != null) {
            mPassWordLayout.resetInput();
        }
        EventBus.getDefault().post("", "setting_security_show_key");
        finish();
    }

    @Override
    public void onBackPressedSupport() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003816, new Class[0], void.class).isSupported) {
            return;
        }
        super.onBackPressedSupport();
        // The close event is posted after the default back handling, so a hardware back press
        // notifies subscribers just like the toolbar button.
        EventBus.getDefault().post("", "setting_security_close");
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003823, new Class[0], void.class).isSupported) {
            return;
        }
        super.onDestroy();
        // Only stops new delayed closes from being scheduled; a close already posted to this
        // handler still runs.
        handler = null;
    }

    /**
     * Called with the full entry. An empty result is ignored and a mismatch with expectedPassword
     * goes to showError. On a match with no network, a toast is shown, the input is reset and no
     * request is sent. Otherwise a typeId 1 request is built and sent.
     */
    @Override
    public void onPasswordComplete(String result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 5003821, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        if (!TextUtils.isEmpty(result)) {
            if (!expectedPassword.equals(result)) {
                showError(getResources().getString(R.string.security_atypism));
            } else {
                if (presenter != null) {
                    if (!NetworkUtils2.isNetworkAvailable(M01Application.getInstance3()) && mPassWordLayout != null) {
                        ToastUtils.showShortCentered(getResources().getString(R.string.net_error_tip));
                        mPassWordLayout.resetInput();
                        return;
                    }
                    MfasReq req = new MfasReq();
                    req.st = st;
                    // The token store's AES key and the typed PIN go to
                    // InternalStub.invokeStringPairB, whose return value becomes mfaValueCipher.
                    req.mfaValueCipher = InternalStub.invokeStringPairB(UserManager.getInstance().getTokenStore().getAesKEY(), result);
                    // onMfaResult treats typeId 1 as the PIN path and 2 as the fingerprint path,
                    // so this value and the argument to verifyMfaForType must stay 1.
                    req.typeId = 1;
                    req.businessIdType = SmsBusinessType.SET_FINGERPRINT_PWD.getType();
                    // The loading state is cleared at the top of onMfaResult, whatever the
                    // outcome.
                    showLoading();
                    presenter.verifyMfaForType(req, 1);
                }
            }
        }
    }

    @Override
    public void onTextChanged(String output) {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 5003820,
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // Only partial entries of 1 to 5 characters restore the prompt text, its normal color and
        // the non-error state, so typing again after an error clears the red styling; an empty or
        // full entry leaves it as is.
        if (!TextUtils.isEmpty(output) && output.length() < 6) {
            mTvSecurity.setText(getResources().getString(R.string.input_re_security));
            mTvSecurity.setTextColor(ContextCompat.getColor(M01Application.getInstance3(), R.color.f6767));
            if (mPassWordLayout != null) {
                mPassWordLayout.setErrorState(false);
            }
        }
    }

    /**
     * Shows the message in red, puts the digit field in error state, then after 300 ms calls
     * finishWithKeyShown so the error stays visible briefly first.
     */
    private void showError(String error) {
        if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 5003819,
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        mTvSecurity.setText(error);
        if (mPassWordLayout != null) {
            mPassWordLayout.setErrorState(true);
        }
        mTvSecurity.setTextColor(ContextCompat.getColor(this, R.color.car_error));
        // Leave the error visible briefly before closing the page
        if (handler != null) {
            handler.postDelayed(this::finishWithKeyShown, 300);
        }
    }

    @Override
    public void onVerifyFailed() {
    }

    /**
     * A cancelled verification closes the page the same way dismissFingerprintState does: close
     * event first, finish 200 ms later.
     */
    @Override
    public void onVerifyCancelled() {
        dismissFingerprintState();
    }

    @Override
    public void onMfaVerified(boolean success, String targetValue, BaseResponse<MfasRes> result) {

    }

    @Override
    public void onFingerprintResult(boolean authenticated, String encryptedDataStr) {
        if (PatchProxy.proxy(new Object[]{new Byte(authenticated ? (byte) 1 : (byte) 0), encryptedDataStr}, this,
                changeQuickRedirect, false, 5003818, new Class[]{boolean.class, String.class}, void.class).isSupported) {
            return;
        }
        // Only a successful fingerprint sends a request; a failed one does nothing here.
        if (authenticated) {
            MfasReq req = new MfasReq();
            req.st = st;
            // The cipher is set only for a non-empty encryptedDataStr; otherwise the request goes
            // out with mfaValueCipher left at whatever MfasReq gives it.
            if (!TextUtils.isEmpty(encryptedDataStr)) {
                req.mfaValueCipher = InternalStub.invokeStringPairB(UserManager.getInstance().getTokenStore().getAesKEY(), encryptedDataStr);
            }
            req.typeId = 2;
            req.businessIdType = SmsBusinessType.SET_FINGERPRINT_PWD.getType();
            showLoading();
            presenter.verifyMfaForType(req, 2);
        }
    }

    @Override
    public void onMfaResult(boolean authenticated, BaseResponse<MfasRes> result, int typeId) {
        if (PatchProxy.proxy(new Object[]{new Byte(authenticated ? (byte) 1 : (byte) 0), result,
                new Integer(typeId)}, this, changeQuickRedirect, false, 5003815,
                new Class[]{boolean.class, BaseResponse.class, int.class}, void.class).isSupported) {
            return;
        }
        hideLoading();
        if (authenticated) {
            EventBus.getDefault().post("", "setting_security_success");
            if (result != null) {
                if (result.getData() != null) {
                    if (result.getData().getMfaTokenApiVo() != null) {
                        // st changes only when data and MfaTokenApiVo are both present; otherwise
                        // the earlier token is kept for later requests.
                        st = result.getData().getMfaTokenApiVo().getSt();
                    }
                }
            }
            UserManager.getInstance().getUserPreferences().setSecurityPasswordSet(true);
            if (getFingerprintManager().isHardwareEnabled() && typeId == 1 && openFingerprint) {
                if (getFingerprintManager().hasEnrolledFingerprints() && getFingerprintManager().isHardwareEnabled()) {
                    showCarDialog();
                } else {
                    if (fingerprintEnabled) {
                        Toast.makeText(M01Application.getInstance3(), getResources().getString(R.string.securrity_setting_success), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(M01Application.getInstance3(), getResources().getString(R.string.msg_securrity_success), Toast.LENGTH_SHORT).show();
                    }
                    finish();
                }
            } else {
                // Reached when hardware is off, typeId is 2 or openFingerprint is false; typeId 2
                // also records that the fingerprint was verified.
                if (typeId == 2) {
                    UserManager.getInstance().getUserPreferences().setFingerprintVerified(true);
                    Toast.makeText(M01Application.getInstance3(), getResources().getString(R.string.msg_fin_success), Toast.LENGTH_SHORT).show();
                } else if (typeId == 1) {
                    if (fingerprintEnabled) {
                        Toast.makeText(M01Application.getInstance3(), getResources().getString(R.string.securrity_setting_success), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(M01Application.getInstance3(), getResources().getString(R.string.msg_securrity_success), Toast.LENGTH_SHORT).show();
                    }
                }
                finish();
            }
        } else {
            if (result != null) {
                // A SECURITY_CODE failure shows the server message through showError, which also
                // closes the page 300 ms later.
                if (result.getCode() == ApiGatewayHttpStatus.SECURITY_CODE.value()) {
                    showError(result.getMsg());
                } else {
                    // A failed fingerprint check with openFingerprint set reopens the fingerprint
                    // dialog only when fingerprints are enrolled and hardware is on; otherwise
                    // nothing visible happens, and neither the locked dialog nor a toast is shown.
                    if (openFingerprint && typeId == 2) {
                        if (getFingerprintManager().hasEnrolledFingerprints() && getFingerprintManager().isHardwareEnabled()) {
                            showFingerprintDialog();
                        }
                    } else {
                        // ST_ERROR and ST_NO_SETTING open the locked dialog, which ends the page
                        // once dismissed; any other code keeps the page open with cleared input
                        // and a toast.
                        if (result.getCode() == ApiGatewayHttpStatus.ST_ERROR.value() || result.getCode() == ApiGatewayHttpStatus.ST_NO_SETTING.value()) {
                            showLockedDialog(result.getMsg());
                        } else {
                            mTvSecurity.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.car_error));
                            if (mPassWordLayout != null) {
                                mPassWordLayout.clearText();
                            }
                            Toast.makeText(M01Application.getInstance3(), result.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void dismissFingerprintState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003817, new Class[0], void.class).isSupported) {
            return;
        }
        EventBus.getDefault().post("", "setting_security_close");
        // A new Handler is used instead of the field, so this delayed finish is still scheduled
        // after onDestroy has cleared handler.
        new Handler().postDelayed(this::finishSelf, 200);
    }

    @Override
    public SecurityPresenterImpl createPresenter() {
        // When the proxy reports isSupported, its result is cast and used as the presenter;
        // otherwise a new SecurityPresenterImpl is made.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003814,
                new Class[0], SecurityPresenterImpl.class);
        if (proxyResult.isSupported) {
            return (SecurityPresenterImpl) proxyResult.result;
        }
        return new SecurityPresenterImpl();
    }

    /**
     * Builds a 257dp-wide dialog with the server message, hides its close icon and shows only a
     * confirm button. Every dismissal, from confirm or otherwise, goes through onDialogDismissed,
     * which closes the page. The dialog is not shown while the activity is finishing.
     */
    public void showLockedDialog(String subTittle) {
        if (PatchProxy.proxy(new Object[]{subTittle}, this, changeQuickRedirect, false, 5003822, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        int width = getResources().getDimensionPixelOffset(R.dimen.dp_257);
        final AmDialog centerDialog = new AmDialog(this, R.style.OrderDialog);
        centerDialog.setContentLayout(this, R.layout.car_locked_layout, width);

        final TextView titleView = centerDialog.findViewById(R.id.tv_title);
        final TextView resetView = centerDialog.findViewById(R.id.tv_reset_security);
        final ImageView closeView = centerDialog.findViewById(R.id.iv_close);

        titleView.setText(subTittle);
        closeView.setVisibility(View.INVISIBLE);
        resetView.setText(getResources().getString(R.string.confirm));
        resetView.setOnClickListener(v -> onConfirmClick(centerDialog, v));
        centerDialog.setOnDismissListener(this::onDialogDismissed);
        if (!isFinishing()) {
            centerDialog.show();
        }
    }

    private static void onConfirmClick(AmDialog centerDialog, View view) {
        // The click is tracked before the proxy check, so it is recorded even when the proxy
        // returns early.
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{centerDialog, view}, null, changeQuickRedirect, true, 5003825,
                new Class[]{AmDialog.class, View.class}, void.class).isSupported) {
            return;
        }
        centerDialog.dismiss();
    }

    private void onDialogDismissed(DialogInterface dialog) {
        if (PatchProxy.proxy(new Object[]{dialog}, this, changeQuickRedirect, false, 5003824,
                new Class[]{DialogInterface.class}, void.class).isSupported) {
            return;
        }
        // The close event is posted before finishing, matching the other abandon paths.
        EventBus.getDefault().post("", "setting_security_close");
        finish();
    }

}
