/*
 * Provides a base activity for car-control screens that runs fingerprint verification inside
 * dialogs and confirms vehicle operations before handing them to a callback. showCarDialog asks
 * for confirmation and then opens showFingerprintDialog, while showFingerprintOpenDialog runs
 * verification with an extra alternate button; both get a FingerprintHelper from
 * getFingerprintManager with this activity as its callback. The helper reports back through
 * onVerifyFailed, onError, onLockout, onDismiss, onAuthPaused and onRetry, which update the dialog
 * views and close the dialog, some after a one-second delay. The dialogs, their text views and the
 * helper are fields shared across these methods, so each show call replaces whatever the previous
 * one left. Most methods first pass their arguments to PatchProxy.proxy and return at once when it
 * reports isSupported.
 */
package com.velveria.oc.m01.view.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jalsania.apigetway.utils.EncodeUtils;
import com.velveria.car.entity.requestbody.OperateReq;
import com.velveria.car.utils.BiometricStore;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.view.widget.AmDialog;
import com.prilania.android.view.fingerprintmanger.FingerprintHelper;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

/**
 * Subclasses implement the three abstract hooks, which this class calls when a dialog closes, when
 * the user backs out of verification, and when a verification result is ready.
 */
public abstract class BaseCarActivity<T extends Presenter> extends BaseActivity<T> implements FingerprintHelper.FingerprintCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Becomes true only when onTimeoutDismiss closes the dialog, and is reset in onCreate; it is
     * public so subclasses can tell a timed-out close from other closes.
     */
    public boolean timedOut;

    /**
     * Replaced on every getFingerprintManager call, so it always refers to the helper created most
     * recently.
     */
    private FingerprintHelper fingerprintManager;

    /**
     * Shared by showFingerprintDialog and showFingerprintOpenDialog; whichever ran last owns it,
     * and the callback handlers dismiss that dialog.
     */
    private AmDialog fingerprintDialog;

    /**
     * Set only by showFingerprintOpenDialog; onAuthPaused and onRetry do nothing with it until
     * that dialog has been built once.
     */
    private View viewShow;

    public TextView tvInfo;

    public TextView tvOpenFingerprint;

    public TextView fingerprintTitle;

    public TextView titleView;

    /**
     * Read by the car dialog's dismiss listener to tell a confirm click, which goes on to the
     * fingerprint dialog, from a cancel or back-key close.
     */
    private boolean openConfirmed;

    private OperateReq operateReq;

    /**
     * Shared by showCancelDialog and showStopWatchDialog; each call replaces it, and the button
     * handlers dismiss whichever dialog is current.
     */
    private AmDialog cancelDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5006855, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Both flags start false for each new activity instance.
        this.openConfirmed = false;
        this.timedOut = false;
    }

    public abstract void dismissFingerprintState();

    public abstract void onVerifyCancelled();

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006860, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Stops any scan still running, then detaches the callback so the helper cannot call back
        // into a destroyed activity.
        FingerprintHelper fingerprintHelper = this.fingerprintManager;
        if (fingerprintHelper != null) {
            fingerprintHelper.cancelIdentify();
        }
        FingerprintHelper helper = this.fingerprintManager;
        if (helper != null) {
            helper.setCallback(null);
        }
    }

    public abstract void onFingerprintResult(boolean success, String result);

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006859, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        // Stops scanning when the screen leaves the foreground. Dismissing the dialog also fires
        // its dismiss listener, so for the dialog built by showFingerprintDialog this also reaches
        // dismissFingerprintState.
        FingerprintHelper fingerprintHelper = this.fingerprintManager;
        if (fingerprintHelper != null) {
            fingerprintHelper.cancelIdentify();
        }
        AmDialog centerDialog = this.fingerprintDialog;
        if (centerDialog != null && centerDialog.isShowing()) {
            this.fingerprintDialog.dismiss();
        }
    }

    public OperateReq getOperateReq() {
        return this.operateReq;
    }

    @Override
    public void onLockout() {
        onError();
    }

    /**
     * Reads the stored biometric ids, falls back to the user's default key when they are empty,
     * and encodes the result. A non-empty encoding is reported to onFingerprintResult as true and
     * the dialog is closed. An empty one is reported as false and the dialog is left open.
     */
    public void onVerifyFailed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006862, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        String biometricIds = BiometricStore.getInstance().getBiometricIds(getApplicationContext());
        String encode = EncodeUtils.encode(TextUtils.isEmpty(biometricIds) ? UserManager.getInstance().getUserPreferences().getDefaultKey() : biometricIds);
        if (!TextUtils.isEmpty(encode)) {
            onFingerprintResult(true, encode);
            AmDialog centerDialog = this.fingerprintDialog;
            if (centerDialog != null) {
                centerDialog.dismiss();
                return;
            }
            return;
        }
        onFingerprintResult(false, encode);
    }

    @Override
    public void onDismiss() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006863, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Hides the message at once and closes the dialog one second later through
        // onTimeoutDismiss. The Handler is built with no looper argument, so it posts to the
        // thread that called this method.
        TextView textView = this.tvInfo;
        if (textView != null) {
            textView.setVisibility(View.INVISIBLE);
        }
        new Handler().postDelayed(() -> onTimeoutDismiss(), 1000);
    }

    /**
     * Left empty; results reach subclasses through onVerifyFailed and onFingerprintResult instead.
     */
    @Override
    public void onSuccess() {
    }

    /**
     * Marks timedOut before calling dismissFingerprintState so the subclass can read the flag
     * inside that hook; the null check skips everything when no dialog was ever built.
     */
    private void onTimeoutDismiss() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006874, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.fingerprintDialog != null) {
            this.timedOut = true;
            dismissFingerprintState();
            this.fingerprintDialog.dismiss();
        }
    }

    /**
     * Each call cancels the previous helper's scan and builds a new helper on the application
     * context, so callers must call it before using the field. Example: showCarDialog calls it,
     * and a confirm click then calls showFingerprintDialog, which calls it again and discards the
     * first helper.
     */
    public FingerprintHelper getFingerprintManager() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006866, new Class[0], FingerprintHelper.class);
        if (proxy.isSupported) {
            return (FingerprintHelper) proxy.result;
        }
        if (this.fingerprintManager != null) {
            this.fingerprintManager.cancelIdentify();
        }
        this.fingerprintManager = new FingerprintHelper(M01Application.getInstance());
        this.fingerprintManager.setCallback(this);
        return this.fingerprintManager;
    }

    @Override
    public void onError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006864, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Same one-second delayed close as onDismiss, but it does not set timedOut, so subclasses
        // can tell an error close from a timeout close.
        TextView textView = this.tvInfo;
        if (textView != null) {
            textView.setVisibility(View.INVISIBLE);
        }
        new Handler().postDelayed(() -> dismissFingerprintDialogOnError(), 1000);
    }

    /**
     * Runs one second after onError; it lets the subclass reset its state first and then closes
     * the dialog.
     */
    private void dismissFingerprintDialogOnError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006873, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.fingerprintDialog != null) {
            dismissFingerprintState();
            this.fingerprintDialog.dismiss();
        }
    }

    @Override
    public void onAuthPaused() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006861, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Acts only when all three views exist, which means showFingerprintOpenDialog has run at
        // least once. It hides the alternate button and its container while verification is
        // paused.
        if (!(this.viewShow == null || this.tvOpenFingerprint == null || this.tvInfo == null)) {
            this.viewShow.setVisibility(View.GONE);
            this.tvOpenFingerprint.setVisibility(View.GONE);
            this.tvInfo.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onRetry() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006865, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // viewShow and tvOpenFingerprint are assigned together in showFingerprintOpenDialog, so a
        // non-null viewShow implies tvOpenFingerprint is set too.
        View view = this.viewShow;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            this.tvOpenFingerprint.setVisibility(View.VISIBLE);
        }
        // Both title fields are updated because either dialog may be the current one, and a field
        // assigned by an earlier dialog keeps its value.
        TextView textView = this.titleView;
        if (textView != null) {
            textView.setText(getResources().getString(R.string.on_retry));
        }
        TextView fingerprintTitleView = this.fingerprintTitle;
        if (fingerprintTitleView != null) {
            fingerprintTitleView.setText(getResources().getString(R.string.on_retry));
        }
    }

    private void onFingerprintDialogDismissed(DialogInterface dialogInterface) {
        if (PatchProxy.proxy(new Object[]{dialogInterface}, this, changeQuickRedirect, false, 5006880, new Class[]{DialogInterface.class}, Void.TYPE).isSupported) {
            return;
        }
        // Called from the dismiss listener of showFingerprintDialog, so any way of closing that
        // dialog stops the scan.
        FingerprintHelper fingerprintHelper = this.fingerprintManager;
        if (fingerprintHelper != null) {
            fingerprintHelper.cancelIdentify();
        }
    }

    private void onOpenDialogDismissed(DialogInterface dialogInterface) {
        if (PatchProxy.proxy(new Object[]{dialogInterface}, this, changeQuickRedirect, false, 5006879, new Class[]{DialogInterface.class}, Void.TYPE).isSupported) {
            return;
        }
        // Runs after the scan is cancelled in the same listener, so the subclass resets its state
        // for every close of that dialog.
        dismissFingerprintState();
    }

    private void onFingerprintCancelClick(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5006878, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Dismissing already triggers the listener that cancels the scan; the explicit cancel
        // afterwards repeats it on the helper currently held.
        this.fingerprintDialog.dismiss();
        FingerprintHelper fingerprintHelper = this.fingerprintManager;
        if (fingerprintHelper != null) {
            fingerprintHelper.cancelIdentify();
        }
    }

    private void onOpenVerifyDismissed(DialogInterface dialogInterface) {
        if (PatchProxy.proxy(new Object[]{dialogInterface}, this, changeQuickRedirect, false, 5006877, new Class[]{DialogInterface.class}, Void.TYPE).isSupported) {
            return;
        }
        // The open-verify dialog's dismiss listener only stops scanning. Resetting subclass state
        // is left to the button handlers below.
        FingerprintHelper fingerprintHelper = this.fingerprintManager;
        if (fingerprintHelper != null) {
            fingerprintHelper.cancelIdentify();
        }
    }

    private void onOpenFingerprintClick(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5006876, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The alternate button, labelled from the input-password string, closes the dialog and
        // resets subclass state without calling onVerifyCancelled.
        this.fingerprintDialog.dismiss();
        dismissFingerprintState();
    }

    private void onVerifyRetryClick(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5006875, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The cancel button of the open-verify dialog tells the subclass the user backed out
        // through onVerifyCancelled, which the alternate button does not do.
        this.fingerprintDialog.dismiss();
        onVerifyCancelled();
        FingerprintHelper fingerprintHelper = this.fingerprintManager;
        if (fingerprintHelper != null) {
            fingerprintHelper.cancelIdentify();
        }
    }

    public void showFingerprintDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006857, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Builds a new dialog on every call and overwrites fingerprintDialog and fingerprintTitle,
        // so handlers that read those fields act on this dialog from now on.
        int dimensionPixelOffset = getResources().getDimensionPixelOffset(R.dimen.dp_257);
        this.fingerprintDialog = new AmDialog(this, R.style.OrderDialog);
        this.fingerprintDialog.setContentLayout(this, R.layout.open_car_dialog_layout, dimensionPixelOffset);
        this.fingerprintTitle = (TextView) this.fingerprintDialog.findViewById(R.id.tv_title);
        this.tvInfo = (TextView) this.fingerprintDialog.findViewById(R.id.tv_info);
        TextView textView = (TextView) this.fingerprintDialog.findViewById(R.id.tv_cancel_fingerprint);
        // Must run before setHintView because it assigns the fingerprintManager field used on the
        // next line.
        getFingerprintManager();
        this.fingerprintManager.setHintView(this.fingerprintTitle);
        this.fingerprintDialog.setOnDismissListener(dialogInterface -> {
            onFingerprintDialogDismissed(dialogInterface);
            onOpenDialogDismissed(dialogInterface);
        });
        textView.setOnClickListener(view -> onFingerprintCancelClick(view));
        FingerprintHelper fingerprintHelper = this.fingerprintManager;
        if (fingerprintHelper != null) {
            // Scanning starts before the dialog is shown, and the dialog is not shown if the
            // activity is already finishing.
            fingerprintHelper.startIdentify(false);
        }
        if (!isFinishing()) {
            this.fingerprintDialog.show();
        }
    }

    public void showFingerprintOpenDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006858, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Uses the same layout as showFingerprintDialog but also wires the alternate button and
        // the viewShow container that onAuthPaused and onRetry toggle.
        int dimensionPixelOffset = getResources().getDimensionPixelOffset(R.dimen.dp_257);
        this.fingerprintDialog = new AmDialog(this, R.style.OrderDialog);
        this.fingerprintDialog.setContentLayout(this, R.layout.open_car_dialog_layout, dimensionPixelOffset);
        this.titleView = (TextView) this.fingerprintDialog.findViewById(R.id.tv_title);
        this.tvInfo = (TextView) this.fingerprintDialog.findViewById(R.id.tv_info);
        TextView textView = (TextView) this.fingerprintDialog.findViewById(R.id.tv_cancel_fingerprint);
        this.tvOpenFingerprint = (TextView) this.fingerprintDialog.findViewById(R.id.tv_open_fingerprint);
        this.tvOpenFingerprint.setText(getResources().getString(R.string.input_pwd));
        this.viewShow = this.fingerprintDialog.findViewById(R.id.viewShow);
        getFingerprintManager();
        this.fingerprintManager.setHintView(this.titleView);
        this.fingerprintDialog.setOnDismissListener(dialogInterface -> onOpenVerifyDismissed(dialogInterface));
        this.tvOpenFingerprint.setOnClickListener(view -> onOpenFingerprintClick(view));
        textView.setOnClickListener(view -> onVerifyRetryClick(view));
        FingerprintHelper fingerprintHelper = this.fingerprintManager;
        if (fingerprintHelper != null) {
            // Passes true where showFingerprintDialog passes false, so the helper is started
            // differently for the two dialogs.
            fingerprintHelper.startIdentify(true);
        }
        if (!isFinishing()) {
            this.fingerprintDialog.show();
        }
    }

    private void onCarDialogOpenClick(AmDialog centerDialog, View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{centerDialog, view}, this, changeQuickRedirect, false, 5006883, new Class[]{AmDialog.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The flag must be set before dismiss, because dismiss runs onCarDialogDismissed at once
        // and that method checks the flag.
        this.openConfirmed = true;
        centerDialog.dismiss();
        showFingerprintDialog();
    }

    private void onCarDialogDismissed(DialogInterface dialogInterface) {
        if (PatchProxy.proxy(new Object[]{dialogInterface}, this, changeQuickRedirect, false, 5006882, new Class[]{DialogInterface.class}, Void.TYPE).isSupported) {
            return;
        }
        // Any close without a confirm click, whether the cancel button or the back key, resets the
        // subclass state; a confirm click skips the reset because the fingerprint dialog follows.
        if (!this.openConfirmed) {
            dismissFingerprintState();
        }
    }

    private static void onCarDialogCancelClick(AmDialog centerDialog, View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        // Static, so it hands PatchProxy a null target and true as the static flag; it dismisses
        // the dialog only when the proxy does not handle the call.
        if (!PatchProxy.proxy(new Object[]{centerDialog, view}, null, changeQuickRedirect, true, 5006881, new Class[]{AmDialog.class, View.class}, Void.TYPE).isSupported) {
            centerDialog.dismiss();
        }
    }

    /**
     * Creates a helper before the dialog appears and clears openConfirmed, so the dismiss listener
     * starts out treating the close as a cancel. The dialog itself is held only in a local
     * variable that the lambdas capture.
     */
    public void showCarDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006856, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        int dimensionPixelOffset = getResources().getDimensionPixelOffset(R.dimen.dp_257);
        getFingerprintManager();
        this.openConfirmed = false;
        final AmDialog centerDialog = new AmDialog(this, R.style.OrderDialog);
        centerDialog.setContentLayout(this, R.layout.car_dialog_layout, dimensionPixelOffset);
        TextView textView = (TextView) centerDialog.findViewById(R.id.tv_open_fingerprint);
        TextView cancelView = (TextView) centerDialog.findViewById(R.id.tv_cancel_fingerprint);
        textView.setOnClickListener(view -> onCarDialogOpenClick(centerDialog, view));
        centerDialog.setOnDismissListener(dialogInterface -> onCarDialogDismissed(dialogInterface));
        cancelView.setOnClickListener(view -> onCarDialogCancelClick(centerDialog, view));
        if (!isFinishing()) {
            centerDialog.show();
        }
    }

    public void setOperateReq(OperateReq operateReq) {
        this.operateReq = operateReq;
    }

    private void onCancelDialogBackClick(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5006872, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        this.cancelDialog.dismiss();
    }

    private void onCarTypeOpenClick(CarClickCallback carClickCallback, CarType carType, View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{carClickCallback, carType, view}, this, changeQuickRedirect, false, 5006871, new Class[]{CarClickCallback.class, CarType.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Ignores clicks that ClickUtils rejects, and with no network shows a toast and leaves the
        // dialog open. Only after both checks does it dismiss and call the callback with the
        // captured type; a null callback is skipped.
        if (!com.jalsania.base.utils.ClickUtils.isClickAllowed()) {
            return;
        }
        if (!com.jalsania.base.utils.NetworkUtils.isNetworkAvailable(M01Application.getInstance())) {
            com.jalsania.base.utils.ToastUtils.showShortCentered(getResources().getString(R.string.net_error_tip));
            return;
        }
        Dialog dialog = this.cancelDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        if (carClickCallback != null) {
            carClickCallback.onCarClick(carType);
        }
    }

    private void onStopWatchBackClick(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5006870, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        this.cancelDialog.dismiss();
    }

    private void onStopWatchOpenClick(CarClickCallback carClickCallback, View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{carClickCallback, view}, this, changeQuickRedirect, false, 5006869, new Class[]{CarClickCallback.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Same guards as onCarTypeOpenClick, but the callback receives null in place of a CarType,
        // so implementations must handle a null argument.
        if (!com.jalsania.base.utils.ClickUtils.isClickAllowed()) {
            return;
        }
        if (!com.jalsania.base.utils.NetworkUtils.isNetworkAvailable(M01Application.getInstance())) {
            com.jalsania.base.utils.ToastUtils.showShortCentered(getResources().getString(R.string.net_error_tip));
            return;
        }
        Dialog dialog = this.cancelDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        if (carClickCallback != null) {
            carClickCallback.onCarClick(null);
        }
    }

    public void showCancelDialog(CarType carType, final CarClickCallback carClickCallback) {
        if (PatchProxy.proxy(new Object[]{carType, carClickCallback}, this, changeQuickRedirect, false, 5006867, new Class[]{CarType.class, CarClickCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        // carType must be non-null, because a Java switch on a null enum throws
        // NullPointerException. Each of the four constants picks its own title, for example
        // CarType_Conditioner shows car_title4 and CarType_Tailgate shows car_title2.
        int dimensionPixelOffset = getResources().getDimensionPixelOffset(R.dimen.dp_278);
        String str = "";
        switch (carType) {
            case CarType_Window:
                str = getResources().getString(R.string.car_title1);
                break;
            case CarType_Conditioner:
                str = getResources().getString(R.string.car_title4);
                break;
            case CarType_Tailgate:
                str = getResources().getString(R.string.car_title2);
                break;
            case CarType_Remote:
                str = getResources().getString(R.string.car_title3);
                break;
        }
        // The dialog is stored in cancelDialog so the back and open handlers can dismiss it,
        // replacing any dialog stored by an earlier call.
        this.cancelDialog = new AmDialog(this, R.style.OrderDialog);
        this.cancelDialog.setContentLayout(this, R.layout.cancel_dialog_layout, dimensionPixelOffset);
        TextView textView = (TextView) this.cancelDialog.findViewById(R.id.tv_jump_verify);
        ((TextView) this.cancelDialog.findViewById(R.id.tv_msg)).setText(str);
        TextView backView = (TextView) this.cancelDialog.findViewById(R.id.tv_back);
        backView.setText(getResources().getString(R.string.cancel));
        backView.setOnClickListener(view -> onCancelDialogBackClick(view));
        textView.setText(getResources().getString(R.string.vehicle_open));
        // carType and carClickCallback are captured here, so the open button later reports the
        // type this dialog was built for.
        textView.setOnClickListener(view -> onCarTypeOpenClick(carClickCallback, carType, view));
        if (!isFinishing()) {
            this.cancelDialog.show();
        }
    }

    public void showStopWatchDialog(final CarClickCallback carClickCallback) {
        if (PatchProxy.proxy(new Object[]{carClickCallback}, this, changeQuickRedirect, false, 5006868, new Class[]{CarClickCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        int dimensionPixelOffset = getResources().getDimensionPixelOffset(R.dimen.dp_278);
        // Uses the same button ids as showCancelDialog but a different layout, and it sets no
        // message or button text in code.
        this.cancelDialog = new AmDialog(this, R.style.OrderDialog);
        this.cancelDialog.setContentLayout(this, R.layout.stop_watch_dialog_layout, dimensionPixelOffset);
        TextView textView = (TextView) this.cancelDialog.findViewById(R.id.tv_jump_verify);
        ((TextView) this.cancelDialog.findViewById(R.id.tv_back)).setOnClickListener(view -> onStopWatchBackClick(view));
        textView.setOnClickListener(view -> onStopWatchOpenClick(carClickCallback, view));
        if (!isFinishing()) {
            this.cancelDialog.show();
        }
    }

    /**
     * showCancelDialog maps each constant to its dialog title. The declaration order does not
     * follow the title numbering: Tailgate uses car_title2 and Remote uses car_title3.
     */
    public enum CarType {
        CarType_Window,
        CarType_Tailgate,
        CarType_Remote,
        CarType_Conditioner;

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    /**
     * Receives the type chosen in showCancelDialog, or null when the call comes from
     * showStopWatchDialog.
     */
    public interface CarClickCallback {
        void onCarClick(CarType carType);
    }
}
