/*
 * Drives the car-control dialogs of a fragment and reports their outcomes through overridable
 * hooks. showCarDialog asks the user to confirm one CarType action and, once the click and network
 * checks pass, hands it to a CarClickCallback. showFingerprintDialog offers fingerprint use and,
 * if accepted, opens showOpenCarDialog, which starts identification on the helper kept in
 * fingerprintManager. The helper's callbacks (onSuccess, onAuthPaused, onLockout, onError,
 * onDismiss) update the open-car dialog's views, schedule its dismissal on a main-thread Handler,
 * or pass an encoded identifier to onCarStatusResult. Each method first consults PatchProxy and
 * returns without running its body when the result is marked supported.
 */
package com.velveria.oc.m01.view.base;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jalsania.apigetway.utils.EncodeUtils;
import com.jalsania.base.utils.ClickUtils;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.base.utils.ToastUtils;
import com.velveria.car.entity.requestbody.OperateReq;
import com.velveria.car.utils.FingerprintHelper;
import com.velveria.mall.entity.responsebody.VehiclesBaseBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.view.widget.AmDialog;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.List;

/**
 * T is the presenter type passed on to BaseMvpFragment2; implementing the fingerprint helper's
 * callback interface lets getFingerprintManager register this fragment as the callback.
 */
public abstract class BaseCarFragment<T extends BaseListPresenter> extends BaseMvpFragment2<T>
        implements com.prilania.android.view.fingerprintmanger.FingerprintHelper.FingerprintCallback {
    /**
     * Static value passed to every PatchProxy.proxy call in this class; the nested enum and the
     * methods' own checks all use this pattern.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held only for subclasses through getOperateReq and setOperateReq; nothing in this class
     * reads it.
     */
    private OperateReq operateReq;
    /**
     * openCarDialog is the latest dialog built by showOpenCarDialog and the one every fingerprint
     * callback dismisses; carActionDialog is the latest from showCarDialog. Each show call
     * replaces the reference, so an earlier dialog is no longer reachable through it.
     */
    private AmDialog openCarDialog, carActionDialog;
    private com.prilania.android.view.fingerprintmanger.FingerprintHelper fingerprintManager;
    /**
     * Looked up from the latest open-car dialog and null until showOpenCarDialog first runs, which
     * is why the fingerprint callbacks check them before use.
     */
    private TextView titleView, infoView, openFingerprintView;
    private View errorView;
    /**
     * Bound to the main looper so the delayed dismissals posted by onLockout and onError run on
     * the UI thread; onDestroyView clears everything still queued on it.
     */
    private final Handler dismissHandler = new Handler(Looper.getMainLooper());

    /**
     * Chooses the text shown by showCarDialog: the two close types swap the confirm label to
     * close, all others keep vehicle_open.
     */
    public enum CarType {
        CarType_Window, //开窗
        CarType_CloseWindow, //关窗
        CarType_Tailgate,  //开后箱盖
        CarType_CloseTailgate,  //关后箱盖
        CarType_Remote,
        CarType_Conditioner;

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    /**
     * Runs 1000 ms after onError; it dismisses openCarDialog and calls onDialogDismissed, and does
     * nothing if no open-car dialog was ever built.
     */
    private void dismissErrorDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006898, new Class[0], void.class).isSupported) {
            return;
        }
        if (this.openCarDialog != null) {
            this.openCarDialog.dismiss();
            onDialogDismissed();
        }
    }

    /**
     * Runs 1000 ms after onLockout, with the same steps as dismissErrorDialog.
     */
    private void dismissSuccessDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006899, new Class[0], void.class).isSupported) {
            return;
        }
        if (this.openCarDialog != null) {
            this.openCarDialog.dismiss();
            onDialogDismissed();
        }
    }

    /**
     * Empty hooks for subclasses to override; nothing in this class calls them.
     */
    public void onVehiclesLoaded(VehiclesBaseBean vehicle, List<VehiclesBaseBean> vehicles) {
    }

    public void onScrolled(int dx, int dy) {
    }

    public void onPositionSelected(int position) {
    }

    public void refreshData() {
    }

    @Override
    public void onDestroyView() {
        // Pending delayed dismissals are removed so they do not touch dialogs after the view is
        // gone; the helper then stops identifying and drops its callback, so late fingerprint
        // events no longer reach this fragment.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006888, new Class[0], void.class).isSupported) {
            return;
        }
        super.onDestroyView();
        dismissHandler.removeCallbacksAndMessages(null);
        if (this.fingerprintManager != null) {
            this.fingerprintManager.cancelIdentify();
        }
        if (this.fingerprintManager != null) {
            this.fingerprintManager.setCallback(null);
        }
    }

    /**
     * Hook called after the prompt or the open-car dialog closes through its cancel or input_pwd
     * button or through a delayed dismissal; the success path in onDismiss does not call it.
     */
    public void onDialogDismissed() {
    }

    /**
     * Hook called only when the cancel button of the open-car dialog is pressed, in place of
     * onDialogDismissed.
     */
    public void onFingerprintCancelled() {

    }

    /**
     * Creates a new fingerprint identifier bound to this fragment on every call.
     */
    public com.prilania.android.view.fingerprintmanger.FingerprintHelper getFingerprintManager() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006894,
                new Class[0], com.prilania.android.view.fingerprintmanger.FingerprintHelper.class);
        if (result.isSupported) {
            return (com.prilania.android.view.fingerprintmanger.FingerprintHelper) result.result;
        }
        // Each call cancels and replaces the field, so the last identifier created is the one
        // that onDestroyView and onOpenDialogDismissed cancel.
        if (this.fingerprintManager != null) {
            this.fingerprintManager.cancelIdentify();
        }
        this.fingerprintManager = new com.prilania.android.view.fingerprintmanger.FingerprintHelper(M01Application.getInstance3());
        this.fingerprintManager.setCallback(this);
        return this.fingerprintManager;
    }

    public void showFingerprintDialog() {
        // Shows the prompt that asks whether to use fingerprint. getFingerprintManager is called
        // here only to cancel and replace any earlier helper; its return value is dropped, and
        // showOpenCarDialog makes another one. The prompt is not kept in a field, so only its own
        // button handlers dismiss it.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006886, new Class[0], void.class).isSupported) {
            return;
        }
        int dialogWidth = getResources().getDimensionPixelOffset(R.dimen.dp_257);
        getFingerprintManager();
        AmDialog dialog = new AmDialog(getActivity(), R.style.OrderDialog);
        dialog.setContentLayout(getActivity(), R.layout.car_dialog_layout, dialogWidth);
        TextView openCarTv = dialog.findViewById(R.id.tv_open_fingerprint);
        TextView cancelCarTv = dialog.findViewById(R.id.tv_cancel_fingerprint);

        openCarTv.setOnClickListener(view -> onFingerprintDialogOpenClick(dialog, view));
        cancelCarTv.setOnClickListener(view -> onFingerprintDialogCancelClick(dialog, view));
        // Skipped when the fragment has no activity or the activity is finishing; the listeners
        // are set either way.
        if (!(getActivity() == null || getActivity().isFinishing())) {
            dialog.show();
        }
    }

    /**
     * Cancel button of the prompt: closes it and reports onDialogDismissed. The click is tracked
     * before the PatchProxy check, so it is recorded even when the body is skipped.
     */
    private void onFingerprintDialogCancelClick(
            final AmDialog dialog,
            final View openCarTv) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(openCarTv);
        if (PatchProxy.proxy(new Object[]{dialog, openCarTv}, this, changeQuickRedirect, false, 5006903,
                new Class[]{AmDialog.class, View.class}, void.class).isSupported) {
            return;
        }
        dialog.dismiss();
        onDialogDismissed();
    }

    /**
     * Accept button of the prompt: closes it and moves on to the open-car dialog, where
     * identification starts.
     */
    private void onFingerprintDialogOpenClick(
            final AmDialog dialog,
            final View openCarTv) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(openCarTv);
        if (PatchProxy.proxy(new Object[]{dialog, openCarTv}, this, changeQuickRedirect, false, 5006904,
                new Class[]{AmDialog.class, View.class}, void.class).isSupported) {
            return;
        }
        dialog.dismiss();
        showOpenCarDialog();
    }

    public void showOpenCarDialog() {
        // Builds the open-car dialog, refreshes the shared view fields from it and starts
        // fingerprint identification. setCancelable(false) keeps the back key from closing it, so
        // it closes through its buttons, the fingerprint callbacks or a delayed dismissal.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006887, new Class[0], void.class).isSupported) {
            return;
        }
        int dialogWidth = getResources().getDimensionPixelOffset(R.dimen.dp_257);
        openCarDialog = new AmDialog(getActivity(), R.style.OrderDialog);
        openCarDialog.setContentLayout(getActivity(), R.layout.open_car_dialog_layout, dialogWidth);
        openCarDialog.setCancelable(false);
        titleView = openCarDialog.findViewById(R.id.tv_title);
        infoView = openCarDialog.findViewById(R.id.tv_info);
        TextView cancelFingerprintView = openCarDialog.findViewById(R.id.tv_cancel_fingerprint);
        openFingerprintView = openCarDialog.findViewById(R.id.tv_open_fingerprint);
        // The second button is relabeled input_pwd; onAuthPaused makes it visible and onSuccess
        // hides it.
        openFingerprintView.setText(getResources().getString(R.string.input_pwd));
        errorView = openCarDialog.findViewById(R.id.viewShow);

        // Replaces the helper made in showFingerprintDialog, and the new helper gets this dialog's
        // title view for its hints.
        getFingerprintManager().setHintView(titleView);
        // Whatever closes this dialog, the listener stops identification on the current helper.
        openCarDialog.setOnDismissListener(this::onOpenDialogDismissed);
        openFingerprintView.setOnClickListener(this::onOpenFingerprintClick);
        cancelFingerprintView.setOnClickListener(this::onCancelFingerprintClick);

        if (fingerprintManager != null) {
            fingerprintManager.startIdentify(true);
        }
        if (!(getActivity() == null || getActivity().isFinishing())) {
            openCarDialog.show();
        }
    }

    /**
     * Dismiss listener of the open-car dialog; cancelling here covers the button handlers, the
     * success path in onDismiss and the delayed dismissals alike.
     */
    private void onOpenDialogDismissed(final DialogInterface dialog) {
        if (PatchProxy.proxy(new Object[]{dialog}, this, changeQuickRedirect, false, 5006902,
                new Class[]{DialogInterface.class}, void.class).isSupported) {
            return;
        }
        if (fingerprintManager != null) {
            fingerprintManager.cancelIdentify();
        }
    }

    /**
     * Cancel button of the open-car dialog: reports onFingerprintCancelled rather than
     * onDialogDismissed.
     */
    private void onCancelFingerprintClick(final View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5006900, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }
        openCarDialog.dismiss();
        onFingerprintCancelled();
    }

    /**
     * The input_pwd button: closes the dialog and reports onDialogDismissed.
     */
    private void onOpenFingerprintClick(final View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5006901, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }
        openCarDialog.dismiss();
        onDialogDismissed();
    }

    @Override
    public void onLockout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006891, new Class[0], void.class).isSupported) {
            return;
        }
        // The info line is hidden, and the dialog closes 1000 ms later so the final state stays on
        // screen briefly. The Handler is bound to the main looper.
        if (infoView != null) {
            infoView.setVisibility(View.INVISIBLE);
        }
        dismissHandler.postDelayed(this::dismissSuccessDialog, 1000L);
    }

    public void onCarStatusResult(boolean success, String result) {
    }

    @Override
    public void onDismiss() {
        // Reports the outcome of identification. The id comes from the biometric helper, or from
        // getExplorationKey when that is empty or null, and is then encoded; an empty or null
        // encoded value counts as failure. Only on success is the open-car dialog closed; on
        // failure it stays open and onCarStatusResult receives that value as is.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006890, new Class[0], void.class).isSupported) {
            return;
        }
        String fingerId = FingerprintHelper.getInstance().getBiometricIds(getActivity());
        if (TextUtils.isEmpty(fingerId)) {
            fingerId = UserManager.getInstance().getUserPreferences().getExplorationKey();
        }
        fingerId = EncodeUtils.encode(fingerId);
        if (TextUtils.isEmpty(fingerId)) {
            onCarStatusResult(false, fingerId);
        } else {
            onCarStatusResult(true, fingerId);
            if (this.openCarDialog != null) {
                this.openCarDialog.dismiss();
            }
        }
    }

    @Override
    public void onAuthPaused() {
        // Shows the error marker and the input_pwd button and retitles the dialog to on_retry; the
        // dialog stays open.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006893, new Class[0], void.class).isSupported) {
            return;
        }
        if (errorView != null) {
            errorView.setVisibility(View.VISIBLE);
            openFingerprintView.setVisibility(View.VISIBLE);
        }

        if (titleView != null) {
            titleView.setText(getResources().getString(R.string.on_retry));
        }
    }

    /**
     * Takes no action; whatever onAuthPaused last set stays on screen.
     */
    @Override
    public void onRetry() {
    }

    @Override
    public void onSuccess() {
        // Hides the error marker, the info line and the input_pwd button but does not close the
        // dialog; onDismiss closes it once an identifier is found.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006889, new Class[0], void.class).isSupported) {
            return;
        }
        if (errorView != null && openFingerprintView != null) {
            errorView.setVisibility(View.GONE);
            infoView.setVisibility(View.INVISIBLE);
            openFingerprintView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError() {
        // Same timing as onLockout, but the delayed step is dismissErrorDialog.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006892, new Class[0], void.class).isSupported) {
            return;
        }
        if (infoView != null) {
            infoView.setVisibility(View.INVISIBLE);
        }
        dismissHandler.postDelayed(this::dismissErrorDialog, 1000L);
    }

    public OperateReq getOperateReq() {
        return operateReq;
    }

    public void setOperateReq(OperateReq operateReq) {
        this.operateReq = operateReq;
    }

    /**
     * Receives the confirmed CarType from the confirm button of showCarDialog.
     */
    public interface CarClickCallback {
        public void onCarTypeClick(CarType carType);
    }

    public void showCarDialog(final CarType type, final CarClickCallback callback) {
        // Asks for confirmation of one car action. For example CarType_CloseWindow shows
        // vehicle_control_close_window_hint with a close button, while CarType_Window shows
        // car_title1 with vehicle_open. The switch covers all six constants; a null type throws
        // NullPointerException at the switch.
        if (PatchProxy.proxy(new Object[]{type, callback}, this, changeQuickRedirect, false, 5006895,
                new Class[]{CarType.class, CarClickCallback.class}, void.class).isSupported) {
            return;
        }
        String title = "", confirmText = getString(R.string.vehicle_open);
        switch (type) {
            case CarType_Window: {
                title = getResources().getString(R.string.car_title1);
                break;
            }
            case CarType_CloseWindow: {
                title = getString(R.string.vehicle_control_close_window_hint);
                confirmText = getString(R.string.close);
                break;
            }
            case CarType_Tailgate: {
                title = getResources().getString(R.string.car_title2);
                break;
            }
            case CarType_CloseTailgate: {
                title = getString(R.string.vehicle_control_close_tailgate_hint);
                confirmText = getString(R.string.close);
                break;
            }
            case CarType_Remote: {
                title = getResources().getString(R.string.car_title3);
                break;
            }
            case CarType_Conditioner: {
                title = getResources().getString(R.string.car_title4);
                break;
            }
        }
        int dialogWidth = getResources().getDimensionPixelOffset(R.dimen.dp_278);
        // Replaces carActionDialog, which the cancel and confirm handlers dismiss.
        carActionDialog = new AmDialog(getActivity(), R.style.OrderDialog);
        carActionDialog.setContentLayout(getActivity(), R.layout.cancel_dialog_layout, dialogWidth);
        TextView confirmView = carActionDialog.findViewById(R.id.tv_jump_verify);
        TextView tvMsg = carActionDialog.findViewById(R.id.tv_msg);
        tvMsg.setText(title);
        TextView cancelView = carActionDialog.findViewById(R.id.tv_back);
        cancelView.setText(getResources().getString(R.string.cancel));
        cancelView.setOnClickListener(this::onCarDialogCancelClick);

        confirmView.setText(confirmText);
        // type and callback are captured per dialog, so each confirm click reports the type that
        // dialog was built for.
        confirmView.setOnClickListener(view -> onCarDialogConfirmClick(callback, type, view));
        if (!(getActivity() == null || getActivity().isFinishing())) {
            carActionDialog.show();
        }
    }

    /**
     * Closes the confirmation dialog without calling the callback or any hook.
     */
    private void onCarDialogCancelClick(final View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5006897, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }
        carActionDialog.dismiss();
    }

    /**
     * Confirm button: returns with the dialog open when ClickUtils refuses the click, or shows
     * net_error_tip and stays open when the network check fails. With a null callback the dialog
     * also stays open; otherwise it is closed before the callback runs.
     */
    private void onCarDialogConfirmClick(final CarClickCallback callback, final CarType type, final View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{callback, type, view}, this, changeQuickRedirect, false, 5006896,
                new Class[]{CarClickCallback.class, CarType.class, View.class}, void.class).isSupported) {
            return;
        }
        if (!ClickUtils.isClickAllowed()) {
            return;
        }
        if (!NetworkUtils2.isNetworkAvailable(M01Application.getInstance3())) {
            ToastUtils.showShortCentered(getResources().getString(R.string.net_error_tip));
            return;
        }

        if (callback != null) {
            if (carActionDialog != null) {
                carActionDialog.dismiss();
            }
            callback.onCarTypeClick(type);
        }
    }

}
