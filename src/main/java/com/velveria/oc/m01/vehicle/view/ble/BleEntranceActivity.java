/*
 * Runs the Bluetooth-key entrance screen for the vehicle whose settings BleDataManger holds. If
 * the key is already marked open for that VIN, the screen forwards to the next page and finishes;
 * otherwise it loads support data, switches between the supported and unsupported layouts, and
 * shows agreement links that control the open button. Pressing open goes through a click throttle,
 * a network check and a GPS check, then a permission request whose MfaCheckCallback runs MFA and,
 * on success, calls requestBleAuth. BleDataManger is shared state: the force flag is set in
 * performOpenAction, read in refreshOpenState and cleared in onBleOpenSucceeded.
 */
package com.velveria.oc.m01.vehicle.view.ble;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import bluetooth.BluetoothUtils;

import com.jalsania.base.base.BaseApplication;
import com.jalsania.base.base.LiSimpleActivity;
import com.jalsania.base.utils.AccountUtils;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.base.utils.StatusBarUtils;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.base.widget.LoadingDialog;
import com.jalsania.base.widget.LoadingDialog.LoadingDialogBuilder;
import com.jalsania.base.widget.TipDialog;
import com.velveria.car.utils.CarModelMatcher;
import com.velveria.lib.ble.model.BlePreferencesHelper;
import com.velveria.lib.vehicle.entrance.LXVehicleHelper;
import com.velveria.mall.entity.responsebody.VehiclesBaseBean;
import com.velveria.oc.m01.ble.entrance.BleKeyControl;
import com.velveria.oc.m01.ble.gui.component.VehicleLoadingButton;
import com.velveria.oc.m01.ble.model.BleConfigParams;
import com.velveria.oc.m01.common.manager.CommonManager;
import com.velveria.oc.m01.common.permissions.PermissionRequester;
import com.velveria.oc.m01.common.permissions.gps.GpsPresenter;
import com.velveria.oc.m01.vehicle.R;
import com.velveria.oc.m01.vehicle.data.ble.BleDataManger;
import com.velveria.oc.m01.vehicle.data.ble.BottomClickListener;
import com.velveria.oc.m01.vehicle.helper.BleKeepAliveHelper;
import com.velveria.oc.m01.vehicle.helper.ChargeConfirmCallback;
import com.velveria.oc.m01.vehicle.helper.OtaUpgradeHelper;
import com.velveria.oc.m01.vehicle.manager.VehicleManager;
import com.velveria.oc.m01.vehicle.view.ble.detail.BleDetailActivity;
import com.velveria.oc.m01.vehicle.view.ble.opensuccess.BleOpenSuccessActivity;
import com.velveria.oc.m01.vehicle.view.ble.pair.BlePairActivity;
import com.velveria.oc.m01.vehicle.widget.textspan.LinkSpan;
import com.velveria.oc.m01.vehicle.widget.textspan.TextSpan;
import com.velveria.oc.m01.vehicle.widget.textspan.TextViewWrapper;
import com.prilania.android.callalia.bean.DkProtocolsListRes;
import com.prilania.android.callalia.bean.DkProtocolsListRes.UserAgreements;
import com.prilania.android.log.logcat.LogcatHelper;
import com.prilania.android.view.AmToolBar;
import com.prilania.android.view.loading.LoadingView;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import io.reactivex.disposables.Disposable;

import java.util.List;

import logging.Logger2;
import web.WebLauncher;

public class BleEntranceActivity extends LiSimpleActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(5971)
    TextView mTvDesc;//蓝牙钥匙描述
    @BindView(4809)
    ConstraintLayout mClSupport;//支持蓝牙钥匙时的内容
    @BindView(4814)
    ConstraintLayout mClUnSupport;//不支持蓝牙钥匙时的内容
    @BindView(6142)
    AmToolBar unSupportToolBar;//不支持蓝牙钥匙时的标题栏
    @BindView(5326)
    LinearLayout llProtocol;//协议勾选
    @BindView(4774)
    CheckBox cbProtocol;//协议勾选框
    @BindView(6010)
    TextView tvLiProtocol;//ICCE 开通协议
    @BindView(6068)
    TextView tvProtocol;//厂商协议列表
    @BindView(6218)
    VehicleLoadingButton mVlbOpen;// 开启蓝牙钥匙按钮
    @BindView(5351)
    LoadingView mLoadingView;//加载框与加载异常

    /**
     * Package-private so MfaCheckCallback can call checkMfa on it after permissions are granted.
     */
    ChargeConfirmCallback bleSupportHelper = ChargeConfirmCallback.INSTANCE;
    private static final String TAG = "BleEntranceActivity";
    /**
     * Holds the token last passed to requestBleAuth by the MFA result.
     */
    String token = "";
    OtaUpgradeHelper presenter;

    /**
     * Built once by showLoading and reused; loadingDialog is replaced by a fresh dialog on each
     * showLoading call and dismissed in hideLoading or onDestroy.
     */
    LoadingDialogBuilder loadingDialogBuilder;
    LoadingDialog loadingDialog;
    /**
     * Throttle window passed to AccountUtils.isClickAllowed in performOpenAction; it starts at 500
     * and becomes 1000 once a click gets through.
     */
    long clickInterval = 500;

    /**
     * A single final instance, so the removeListener calls in onBleOpenSucceeded and onDestroy
     * remove the same object that requestBleAuth added.
     */
    private final BottomClickListener bleListener = new BleOpenResultListener(this);

    @Override
    public void setStatusBar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164021884, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.setLightMode(this);
    }

    @Override
    public int getLayout() {
        return R.layout.vehicle_activity_ble_entrance;
    }

    /**
     * Empty body, so disposables handed in here are not stored.
     */
    @Override
    public void addHttpDisposable(Disposable disposable) {

    }

    @Override
    public void initEventAndData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164021885, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        final BleDataManger dataMgr = BleDataManger.INSTANCE;
        // Later steps read the VIN from the config, so without it the screen closes at once.
        if (dataMgr.getConfigParams() == null) {
            Logger2.error(TAG, "initEventAndData() bleConfigParams is null.", LogcatHelper.getDefault());
            finish();
            return;
        }

        // When the key is already open, nothing is shown: jumpToNextPage(false) starts the detail
        // or pair page, and finish removes this screen from the back stack.
        boolean isOpen = BlePreferencesHelper.getInstance(getApplicationContext()).isBleOpen(dataMgr.getConfigParams().getVin());
        if (isOpen) {
            jumpToNextPage(false);
            finish();
            return;
        }

        VehiclesBaseBean currentVehicle = VehicleManager.getInstance().getCurrentVehicle();

        // Default description by vehicle model; showProtocolDisplay may replace it once support
        // data arrives.
        if (currentVehicle != null && CarModelMatcher.isMModel(currentVehicle.getModelId())) {
            mTvDesc.setText(getString(R.string.ble_entrance_desc_m));
        } else {
            mTvDesc.setText(getString(R.string.ble_entrance_desc));
        }

        if (currentVehicle != null) {
            // Stores false for this vehicle under the key that the helper's key function builds
            // from the VIN.
            CommonManager.getInstance().getPreferences()
                    .putBoolean(BleKeepAliveHelper.INSTANCE.getKeepAliveKey().invoke(currentVehicle.getVin()), false);
        }

        unSupportToolBar.setTitle(R.string.content_title);

        mVlbOpen.setOnClickListener(BleEntranceActivity.this::onOpenClick);
        // The button starts disabled; showProtocolDisplay enables it when no consent is required,
        // otherwise only ticking cbProtocol enables it.
        mVlbOpen.setEnable(false);
        cbProtocol.setOnCheckedChangeListener(BleEntranceActivity.this::onProtocolCheckChanged);
        mLoadingView.setOnRetryClickListener(BleEntranceActivity.this::onRetryClick);
        // The loading state lasts until updateSupportViews receives the result of checkBleSupport.
        mLoadingView.showLoading();
        checkBleSupport();
    }

    /**
     * Requests support data for the configured VIN; the result arrives asynchronously in
     * updateSupportViews. It is also the retry path from onRetryClick.
     */
    private void checkBleSupport() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164021886, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        final BleDataManger dataMgr = BleDataManger.INSTANCE;
        final BleConfigParams configParams = dataMgr.getConfigParams();
        if (configParams == null) {
            Logger2.error(TAG, "check support ble config params is null.", LogcatHelper.getDefault());
            mLoadingView.showError();
            return;
        }
        // The callback receives (loadFinished, support); for example (true, false) shows the
        // unsupported layout and (false, any) shows the error view.
        dataMgr.getBleBasicData(configParams.getVin(), BleEntranceActivity.this::updateSupportViews);
    }

    private void updateSupportViews(boolean loadFinished, boolean support) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(loadFinished ? (byte) 1 : (byte) 0), Byte.valueOf(support ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 164021902, new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The asynchronous result can arrive after the activity is destroyed, so views are not
        // touched then.
        if (isDestroyed()) {
            return;
        }

        final LoadingView loadingView = this.mLoadingView;
        if (loadingView == null) {
            return;
        }

        if (loadFinished) {
            loadingView.showContent();
            if (!support) {
                mClSupport.setVisibility(View.GONE);
                mClUnSupport.setVisibility(View.VISIBLE);
            } else {
                mClSupport.setVisibility(View.VISIBLE);
                mClUnSupport.setVisibility(View.GONE);

                showProtocolDisplay();
            }
        } else {
            // The error view offers retry, which reaches onRetryClick and calls checkBleSupport
            // again.
            loadingView.showError();
        }
    }

    /**
     * Sets up the supported layout: button text and description for ICCE or non-ICCE vehicles,
     * then decides whether agreement consent gates the open button.
     */
    private void showProtocolDisplay() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164021887, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        final BleConfigParams configParams = BleDataManger.INSTANCE.getConfigParams();
        if (configParams == null) {
            Logger2.error(TAG, "handle protocol display, ble config params is null.", LogcatHelper.getDefault());
            llProtocol.setVisibility(View.GONE);
            tvLiProtocol.setVisibility(View.GONE);
            return;
        }

        // For ICCE the button and description change, and an extra line is added whose link calls
        // onForceOpenClick, which is performOpenAction(true).
        if (configParams.isSupportICCE()) {
            mVlbOpen.setText(getString(R.string.ble_entrance_open_icce));
            tvLiProtocol.setVisibility(View.VISIBLE);
            mTvDesc.setText(getString(R.string.ble_entrance_desc_icce));

            new TextViewWrapper(tvLiProtocol)
                    .append(new TextSpan(getString(R.string.ble_entrance_open_li_prefix)))
                    .append(new LinkSpan(getString(R.string.ble_entrance_open_li_endfix),
                            BleEntranceActivity.this::onForceOpenClick
                    ))
                    .apply();
        } else {
            tvLiProtocol.setVisibility(View.GONE);
            VehiclesBaseBean bean = VehicleManager.getInstance().getCurrentVehicle();
            if (bean != null && CarModelMatcher.isMModel(bean.getModelId())) {
                mTvDesc.setText(getString(R.string.ble_entrance_desc_m));
            } else {
                mTvDesc.setText(getString(R.string.ble_entrance_desc));
            }
        }

        final List<DkProtocolsListRes.UserAgreements> userAgreements = configParams.getUserAgreements();
        // With no agreements there is nothing to consent to, so the button is enabled right away.
        if (userAgreements == null || userAgreements.isEmpty()) {
            Logger2.info(TAG, "handle protocol display, userAgreements is empty.", LogcatHelper.getDefault());
            llProtocol.setVisibility(View.GONE);
            mVlbOpen.setEnable(true);
            return;
        }

        // A null authorization also skips consent and enables the button, even when agreements
        // exist.
        if (configParams.getAuthorization() == null) {
            Logger2.info(TAG, "handle protocol display, authorization is null.", LogcatHelper.getDefault());
            llProtocol.setVisibility(View.GONE);
            mVlbOpen.setEnable(true);
            return;
        }

        showUserAgreements(userAgreements);
    }

    /**
     * Builds one text line: an "agree" prefix followed by one clickable link per usable agreement;
     * each link opens that agreement's H5 URL.
     */
    private void showUserAgreements(List<UserAgreements> agreements) {
        if (PatchProxy.proxy(new Object[]{agreements}, this, changeQuickRedirect, false, 164021888, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }

        llProtocol.setVisibility(View.VISIBLE);
        final TextViewWrapper tvWrapper = new TextViewWrapper(tvProtocol)
                .append(new TextSpan(getString(R.string.ble_entrance__agreement_agree)));
        for (int i = 0; i < agreements.size(); ++i) {
            final UserAgreements protocol = agreements.get(i);
            // Entries that are null or lack a name or URL are skipped, so openAgreementUrl only
            // ever gets a non-empty URL.
            if (protocol == null ||
                    TextUtils.isEmpty(protocol.getName()) ||
                    TextUtils.isEmpty(protocol.getH5_url())) {
                continue;
            }

            tvWrapper.append(new LinkSpan(protocol.getName(),
                    v -> openAgreementUrl(
                            protocol, v
                    )));

            // The space depends on the index in the full list, not on the links shown: for [A, B,
            // invalid], both A and B are followed by a space.
            if (i < agreements.size() - 1) {
                tvWrapper.append(new TextSpan(" "));
            }
        }
        tvWrapper.apply();
    }

    @Override
    public void remoteHttpDisposable(Disposable disposable) {

    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164021889, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // The open state is read again on every resume, for example after coming back from another
        // screen.
        super.onResume();

        final boolean isOpen = BlePreferencesHelper.getInstance(getApplicationContext()).isBleOpen(BleDataManger.INSTANCE.getConfigParams().getVin());
        // Already open: the success path finishes this screen and moves on. Otherwise the key is
        // stopped through BleKeyControl.
        if (isOpen) {
            onBleOpenSucceeded();
        } else {
            BleKeyControl.getSingleInstance(getApplicationContext()).stopBleKey();
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164021890, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        super.onDestroy();
        // Cleanup: release the helper, close a dialog still showing, and detach the listener so
        // BleDataManger no longer calls back into this screen.
        if (presenter != null) {
            presenter.release();
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        BleDataManger.INSTANCE.removeListener(bleListener);
    }

    /**
     * Button callback for the GPS tip dialog; it records the click and then dismisses the dialog
     * if it is present.
     */
    private static void dismissDialog(DialogInterface dialog, int which) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(dialog, which);
        if (PatchProxy.proxy(new Object[]{dialog, Integer.valueOf(which)}, null, changeQuickRedirect, true, 164021899, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Static, with the agreement captured by the link lambda in showUserAgreements.
     */
    private static void openAgreementUrl(UserAgreements agreements, View v) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (PatchProxy.proxy(new Object[]{agreements, v}, null, changeQuickRedirect, true, 164021900, new Class[]{UserAgreements.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        WebLauncher.open(agreements.getH5_url());
    }

    /**
     * Shows loading again and repeats the support check after the error view's retry button is
     * pressed.
     */
    private void onRetryClick(View v) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 164021903, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isDestroyed()) {
            return;
        }
        mLoadingView.showLoading();
        checkBleSupport();
    }

    private void onOpenClick(View v) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 164021905, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Normal open from the main button, so the force flag is false.
        performOpenAction(false);
    }

    /**
     * Reached from the ICCE link line; it opens with the force flag set to true.
     */
    private void onForceOpenClick(View v) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 164021901, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isDestroyed()) {
            return;
        }

        performOpenAction(true);
    }

    private void onProtocolCheckChanged(CompoundButton compoundButton, boolean checked) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(compoundButton);
        if (PatchProxy.proxy(new Object[]{compoundButton, Byte.valueOf(checked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 164021904, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The checkbox alone controls whether the button is enabled while agreements are shown.
        mVlbOpen.setEnable(checked);
    }

    /**
     * Runs the pre-checks in order: throttle, network, GPS, permissions. A failed step stops the
     * flow, and only the permission callback continues it.
     */
    private void performOpenAction(boolean isForceOpenLiProtocol) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(isForceOpenLiProtocol ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 164021891, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        Logger2.info(TAG, "handleBtnClick() isForceOpenLiProtocol = " + isForceOpenLiProtocol, LogcatHelper.getDefault());

        // Stored before the throttle check, so a rejected click still overwrites the flag.
        // refreshOpenState later reads it to choose a blocking dialog or a button spinner.
        BleDataManger.INSTANCE.setForceLiCore(isForceOpenLiProtocol);
        if (!AccountUtils.isClickAllowed(clickInterval)) {
            return;
        } else clickInterval = 1000;

        if (!NetworkUtils2.isNetworkAvailable(BaseApplication.getContext())) {
            ToastUtils.show(getResources().getString(R.string.net_error_tip));
            return;
        }

        // With GPS off, a tip dialog naming the app is shown; its button only dismisses it, and
        // the user must press open again.
        if (!new GpsPresenter(BaseApplication.getContext()).isGpsEnabled(BaseApplication.getContext())) {
            TipDialog.create(mContext,
                    getString(com.velveria.oc.m01.ble.R.string.ble_gps_unable, GpsPresenter.getAppName()),
                    BleEntranceActivity::dismissDialog
            ).show();
            return;
        }

        // onGranted in MfaCheckCallback starts the MFA check; onDenied does nothing, so the button
        // stays as it is.
        new PermissionRequester(mContext).request(false, new MfaCheckCallback(this));
    }

    /**
     * Chooses the page after this screen from the open type saved under VIN + "ble_open_type".
     * Type 1 needs Bluetooth enabled, and connection status 4 leads to the pair page, any other
     * status to the detail page. Any other type goes to the success page when just opened, else to
     * the detail page.
     */
    private void jumpToNextPage(boolean justOpened) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(justOpened ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 164021894, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        final BleConfigParams configParams = BleDataManger.INSTANCE.getConfigParams();
        if (configParams == null) {
            Logger2.error(TAG, "ble config params is null.", LogcatHelper.getDefault());
            return;
        }

        int openType = BlePreferencesHelper.getInstance(BaseApplication.getContext()).getInt(configParams.getVin() + "ble_open_type");
        Logger2.info(TAG, "intent ble opened activity, openType:" + openType, LogcatHelper.getDefault());
        if (openType == 1) {
            if (!BluetoothUtils.isEnabled(BaseApplication.getContext())) {
                Logger2.info(TAG, "handleBleStateChanged bluetooth unable", LogcatHelper.getDefault());
                // With Bluetooth off, this screen finishes without starting another page.
                finish();
                return;
            }
            if (LXVehicleHelper.getInstance().getConnectionStatus() == 4) {
                startActivity(new Intent(this, BlePairActivity.class));
            } else {
                startActivity(new Intent(this, BleDetailActivity.class));
            }
        } else if (justOpened) {
            startActivity(new Intent(this, BleOpenSuccessActivity.class));
        } else {
            startActivity(new Intent(this, BleDetailActivity.class));
        }
    }

    /**
     * Package-private so other classes in this package can report a successful open. It records
     * the open with its type, leaves without a transition animation and detaches the listener.
     */
    void onBleOpenSucceeded() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164021893, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        final BleDataManger dataMgr = BleDataManger.INSTANCE;
        // Cleared so a later open starts without the forced ICCE setting.
        dataMgr.setForceLiCore(false);
        final BleConfigParams configParams = dataMgr.getConfigParams();
        if (configParams != null) {
            int savedType = BlePreferencesHelper.getInstance(BaseApplication.getContext()).getInt(configParams.getVin() + "ble_open_type");
            // 未保存过开通类型时按 0 处理
            int openType = savedType == -1 ? 0 : savedType;
            BleKeyControl.getSingleInstance(BaseApplication.getContext()).setBleOpened(configParams.getVin(), true, openType);
        }
        // finish comes before jumpToNextPage, so the next page replaces this one and the back
        // button does not return here.
        finish();
        jumpToNextPage(true);
        overridePendingTransition(0, 0);
        dataMgr.removeListener(bleListener);
    }

    /**
     * Called by MfaCheckCallback after MFA succeeds with the token it received.
     */
    void requestBleAuth(String saToken) {
        if (PatchProxy.proxy(new Object[]{saToken}, this, changeQuickRedirect, false, 164021892, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        this.token = saToken;
        final BleDataManger dataMgr = BleDataManger.INSTANCE;
        // The listener is added before openBleKey so the result of this request is not missed.
        dataMgr.addListener(bleListener);
        dataMgr.openBleKey(dataMgr.getConfigParams().getVin(), saToken, false);
    }

    /**
     * Puts the screen into a busy state before the open request: a blocking dialog for a forced
     * ICCE open, otherwise a spinner on the button.
     */
    public void refreshOpenState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164021895, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if (isDestroyed()) {
            return;
        }

        final boolean forceLiCoreProtocol = BleDataManger.INSTANCE.isForceLiCore();
        if (forceLiCoreProtocol) {
            showLoading();
        } else {
            VehicleLoadingButton vlbOpen = mVlbOpen;
            if (vlbOpen != null) {
                vlbOpen.setLoading(true);
            }
        }
    }

    /**
     * Leaves the busy state set by refreshOpenState, clearing both the dialog and the button
     * spinner, since either one may be active.
     */
    public void resetOpenButton() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164021896, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if (isDestroyed()) {
            return;
        }

        hideLoading();

        VehicleLoadingButton vlbOpen = mVlbOpen;
        if (vlbOpen != null) {
            vlbOpen.setLoading(false);
        }
    }

    /**
     * The dialog cannot be cancelled by back or by touch, so it stays up until hideLoading or
     * onDestroy dismisses it. It is not shown when the activity is finishing.
     */
    public void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164021897, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if (loadingDialogBuilder == null) {
            loadingDialogBuilder = new LoadingDialogBuilder(this)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .defaultStyle()
                    .setDimEnabled(false);
        }
        loadingDialog = loadingDialogBuilder.create();
        if (!isFinishing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164021898, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Dismissing is skipped while finishing; onDestroy dismisses the dialog then.
        if (loadingDialog != null && loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.dismiss();
        }
    }
}
