/*
 * Shows the OTA upgrade explanation web page for one vehicle and turns a tap on the confirm button
 * into an upgrade request. initEventAndData reads the vin and target version from intent extras,
 * then loads the page, or shows the error view when offline. In upgrade mode 1 a tap builds an
 * OtaReq timed for the next 02:00 and starts an OtaUpgradeHelper. Its UpgradeConfirmListener shows
 * a connecting dialog and, on success, swaps the button for the animation and asks the
 * OtaPresenter for the upgrade; mode 2 finishes with result 2. onUpgradeResult either posts a
 * success event and closes after 100 ms, or restores the button.
 */
package com.velveria.oc.m01.view.gui.car.ota;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.utils.AccountUtils;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.base.utils.StatusBarUtils;
import com.jalsania.base.utils.ToastUtils;
import com.velveria.car.entity.requestbody.OtaReq;
import com.velveria.car.entity.responsebody.OtaUpdateRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.AppConfig;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.vehicle.helper.OtaUpgradeHelper;
import com.velveria.oc.m01.view.base.BaseActivity;
import com.velveria.oc.m01.view.base.BasePresenter;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.jalsania.base.widget.LoadingDialog;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.velveria.oc.m01.view.widget.web.M01WebView;
import com.prilania.android.util.android.DateUtils2;
import com.velveria.oc.m01.view.widget.web.WebViewCallback;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.simple.eventbus.EventBus;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.AccessHelper;

/**
 * 显示车辆OTA升级介绍
 */
@Route(path = "/vehicle/otaUpdate/explain")
public class CarOtaIntroduceActivity extends BaseActivity implements OtaContract.OtaView {
    /**
     * Passed to each PatchProxy.proxy call in this class; when a call reports isSupported, the
     * method returns before its own body, and createIntroducePresenter returns the proxy's result
     * instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.mLottieAnimationViewWhite)
    LottieAnimationView mLottieAnimationViewWhite;
    @BindView(R.id.web_view)
    M01WebView mWebView;
    @BindView(R.id.mAmToolBar)
    AmToolBar mAmToolBar;
    @BindView(R.id.tv_upgrade_confirmation)
    TextView mTvConfirmation;
    @BindView(R.id.loadingView)
    LoadingView mLoadingView;

    public CarOtaIntroduceActivity() {
        super();
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
    }

    /**
     * Static route by which the delayed runnable in onUpgradeResult closes the page; it goes
     * through closeActivity, so the PatchProxy check there still applies.
     */
    public static void finishActivity(CarOtaIntroduceActivity context) {
        if (context != context) {
            AccessHelper.access$0();
        }
        Exist.started();
        context.closeActivity();
    }

    private void closeActivity() {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164010062, new Class[0], void.class).isSupported) {
            return;
        }
        finish();
    }

    /**
     * Fallback for the "parameter3" extra: when the caller sets no mode, a confirm tap takes the
     * mode-2 branch and finishes with result 2.
     */
    public static final int DEFAULT_UPGRADE_TYPE = 2;

    @Override
    public BasePresenter createPresenter() {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // UpgradeConfirmListener casts presenter to OtaPresenter, so this must keep returning an
        // OtaPresenter or a subclass.
        return createIntroducePresenter();
    }

    public OtaPresenter createIntroducePresenter() {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164010054,
                new Class[0], OtaPresenter.class);
        if (result.isSupported) {
            return (OtaPresenter) result.result;
        }
        return new OtaPresenter();
    }

    @Override
    public int getLayout() {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return R.layout.activity_ota_introduce;
    }

    /**
     * Copied from the "parameter1" and "parameter2" extras in initEventAndData and then into each
     * OtaReq; null when the caller omits them.
     */
    private String vin;
    private String targetVersion;
    /**
     * At most one helper is kept: a mode-1 tap releases the previous one before creating the next,
     * onDestroy releases it, and whether it exists decides how onUpgradeResult handles a failure.
     */
    private OtaUpgradeHelper otaHelper;

    @Override
    public void initEventAndData() {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164010056, new Class[0], void.class).isSupported) {
            return;
        }
        // The spinner goes up first so the offline branch below can replace it with the error view
        // without the page ever loading.
        mLoadingView.showLoading();
        mAmToolBar.setTitle(R.string.car_manger_version_updatee_explain);
        // Extras are read before the network check, so vin and targetVersion are set even when the
        // page cannot load and the button is tapped later.
        String value = getIntent().getStringExtra("parameter1");
        vin = value;
        value = getIntent().getStringExtra("parameter2");
        targetVersion = value;
        if (!NetworkUtils2.isConnected(M01Application.getAppContext())) {
            mLoadingView.showError(0);
            return;
        }
        // WebLoadCallback later switches the loading view to the content or, on a load error, to
        // the error view.
        String url = AppConfig.OTA_INTRODUCE_URL;
        mWebView
                .setCurWebUrl(url)
                .loadWithCallback(new WebLoadCallback(this));
    }

    @Override
    public void onDestroy() {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164010059, new Class[0], void.class).isSupported) {
            return;
        }
        super.onDestroy();
        // otaHelper is still null when no mode-1 tap has happened.
        if (otaHelper != null) {
            otaHelper.release();
        }
    }

    @OnClick({R.id.tv_upgrade_confirmation})
    public void onMangerClick(View view) {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 164010058, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }
        // When the account may not operate, the tap is ignored without any message.
        if (!AccountUtils.canOperate())
            return;
        // Offline taps only show a toast; no helper is created and no request is built.
        if (!NetworkUtils2.isConnected(M01Application.getAppContext())) {
            ToastUtils.show(getResources().getString(R.string.net_error_tip));
            return;
        }
        // Modes other than 1 and 2 fall through both branches, so the tap does nothing.
        int upgradeMode = getIntent().getIntExtra("parameter3", DEFAULT_UPGRADE_TYPE);
        if (upgradeMode == 1) {
            final OtaReq req = new OtaReq();
            req.vin = vin;
            req.targetVersion = targetVersion;
            req.upgradeType = 1;
            // The expected time is the coming 02:00:00 local time, formatted with the device's
            // default time zone: today's date before 02:00, otherwise tomorrow's.
            Date currentTime = new Date();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(currentTime);
            // At 01:30 the date stays today; at exactly 02:00 or any later hour it moves one day
            // forward. Calendar.add rolls over month and year ends, so 23:45 on the last day of a
            // month yields the first of the next month at 02:00:00.
            if (calendar.get(Calendar.HOUR_OF_DAY) >= 2) {
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            }
            String currentDate = format.format(calendar.getTime());
            String expectedTime = currentDate + " 02:00:00";
            req.upgradeTimestamp = DateUtils2.parseDateToMillisString(expectedTime);

            // Each tap replaces the helper, and the earlier one is released before its reference
            // is overwritten.
            if (otaHelper != null) {
                otaHelper.release();
            }
            // The listener holds this req; start() begins the helper's work, whose loading changes
            // and command result come back through UpgradeConfirmListener.
            otaHelper = new OtaUpgradeHelper(this, vin, new UpgradeConfirmListener(this, req));
            otaHelper.start();
        } else if (upgradeMode == 2) {
            // Mode 2 sends no request here; it hands result code 2 back to the caller and closes.
            setResult(2);
            finish();
        }
    }

    /**
     * Required by OtaView; this page does nothing with loaded OTA info.
     */
    @Override
    public void onOtaInfoLoaded(boolean isSuccess, BaseResponse<OtaUpdateRes> mBaseResponse) {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
    }

    /**
     * Query results are likewise not used on this page.
     */
    @Override
    public void onOtaQueryResult(boolean isSuccess, BaseResponse<OtaUpdateRes> mBaseResponse) {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
    }

    @Override
    public void onUpgradeResult(boolean isSuccess, int mUpgradeType, BaseResponse<Object> mOtaUpgradeRes) {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (PatchProxy.proxy(new Object[]{new Byte(isSuccess ? (byte) 1 : (byte) 0), new Integer(mUpgradeType),
                mOtaUpgradeRes}, this, changeQuickRedirect, false, 164010057,
                new Class[]{boolean.class, int.class, BaseResponse.class}, void.class).isSupported) {
            return;
        }
        if (isSuccess) {
            // Broadcasts success on the default EventBus under the tag "ota_update_success", with
            // an empty string as payload, before the page closes.
            EventBus.getDefault().post("", "ota_update_success");
            // The close is posted 100 ms later to the looper of the calling thread rather than
            // done at once.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    CarOtaIntroduceActivity.finishActivity(CarOtaIntroduceActivity.this);
                }

            }, 100);
        } else {
            // Without a helper, every failure restores the confirm button, hides the animation and
            // toasts the response message. With one, handleErrorCode gets the code first, and the
            // UI is reset only when it returns false.
            if (otaHelper == null) {
                //失败
                {
                    mLottieAnimationViewWhite.setVisibility(View.GONE);
                    mTvConfirmation.setVisibility(View.VISIBLE);
                    ToastUtils.show(mOtaUpgradeRes.getMsg());
                }
            } else {
                if (!otaHelper.handleErrorCode(mOtaUpgradeRes.getCode())) {
                    //失败
                    {
                        mLottieAnimationViewWhite.setVisibility(View.GONE);
                        mTvConfirmation.setVisibility(View.VISIBLE);
                        ToastUtils.show(mOtaUpgradeRes.getMsg());
                    }
                }
            }
        }
    }

    @Override
    public void setStatusBar() {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164010055, new Class[0], void.class).isSupported) {
            return;
        }
        // Makes the status bar translucent and applies StatusBarUtils' light mode to this
        // activity.
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.setLightMode(this);
    }

    @Override
    public void showLoading() {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164010060, new Class[0], void.class).isSupported) {
            return;
        }
        // The builder is created once and reused, with only its message reset. Any dialog still
        // showing is dismissed before a new one is created, so at most one of these is on screen,
        // and none is shown while the activity is finishing.
        if (loadingBuilder == null) {
            loadingBuilder = new LoadingDialog.Builder(this)
                    .setMessage(getResources().getString(R.string.loading))
                    .setShowMessage(true)
                    .setCancelable(false);
        } else {
            loadingBuilder.setMessage(getResources().getString(R.string.loading));
        }
        if (loadingDialog2 != null && loadingDialog2.isShowing()) {
            loadingDialog2.dismiss();
        }
        loadingDialog2 = loadingBuilder.create();
        if (!isFinishing()) {
            loadingDialog2.show();
        }
    }

    /**
     * Same flow as showLoading, but with the given string resource as the message; it also sets
     * isLoading, which showLoading leaves untouched.
     */
    public void showDialogMessage(int msg) {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (PatchProxy.proxy(new Object[]{new Integer(msg)}, this, changeQuickRedirect, false, 164010061,
                new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        if (loadingBuilder == null) {
            loadingBuilder = new LoadingDialog.Builder(this)
                    .setMessage(getResources().getString(msg))
                    .setShowMessage(true)
                    .setCancelable(false);
        } else {
            loadingBuilder.setMessage(getResources().getString(msg));
        }
        if (loadingDialog2 != null && loadingDialog2.isShowing()) {
            loadingDialog2.dismiss();
        }
        loadingDialog2 = loadingBuilder.create();
        if (!isFinishing()) {
            loadingDialog2.show();
        }
        isLoading = true;
    }

    /** The explanation page: content once loaded, the error view when it can't load. */
    private static class WebLoadCallback extends WebViewCallback {
        private final CarOtaIntroduceActivity activity;

        WebLoadCallback(CarOtaIntroduceActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPageFinish() {
            // Page loaded: the spinner gives way to the web content.
            activity.mLoadingView.showContent();
        }

        @Override
        public void onReceivedError(android.webkit.WebView view, int errorCode, String description, String failingUrl) {
            // Any reported load error shows the same error view as the offline path, with 0 passed
            // just as in initEventAndData.
            activity.mLoadingView.showError(0);
        }
    }

    /** Once the car is reachable, the confirm button gives way to the animation and the upgrade request goes out. */
    private static class UpgradeConfirmListener implements OtaUpgradeHelper.ChargeCommandCallback {
        private final CarOtaIntroduceActivity activity;
        private final OtaReq req;

        UpgradeConfirmListener(CarOtaIntroduceActivity activity, OtaReq req) {
            this.activity = activity;
            this.req = req;
        }

        @Override
        public void onCommandResult(boolean success) {
            // Both a successful command and a presenter are required; otherwise the button stays
            // visible and no request is sent.
            if (success && activity.presenter != null) {
                activity.mTvConfirmation.setVisibility(View.GONE);
                activity.mLottieAnimationViewWhite.setVisibility(View.VISIBLE);
                ((OtaPresenter) activity.presenter).requestOtaUpgrade(req);
            }
        }

        @Override
        public void onLoadingChanged(boolean showLoading) {
            // true shows the vehicle_connecting message through showDialogMessage; false hides it
            // through the inherited hideLoading.
            if (showLoading) {
                activity.showDialogMessage(R.string.vehicle_connecting);
            } else {
                activity.hideLoading();
            }
        }
    }
}
