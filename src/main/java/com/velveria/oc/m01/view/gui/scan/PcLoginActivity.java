/*
 * Screen that confirms or cancels a PC login started from a scanned code, using the barcode and
 * device id passed in by the launching activity. It starts a 60-second timer, and each user choice
 * sends a ScanLoginReq through ScanPresenter with business id "2". The operation id is "1" to log
 * in and "0" to cancel. The operation button's action depends on its current text, so the text set
 * by onTimeout and showLoginResult acts as the screen's state. The timer task tagged "time_tag9"
 * is cancelled on back press, before any finish and after a successful PC check.
 */
package com.velveria.oc.m01.view.gui.scan;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.user.entity.requestbody.ScanLoginReq;
import com.jalsania.user.entity.responsebody.ActivateStatusRes;
import com.jalsania.user.entity.responsebody.QrLoginRes;
import com.jalsania.user.problem.IdCardRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.video.businessutils.TimerManager;
import com.velveria.oc.m01.view.base.BaseActivity;

public class PcLoginActivity extends BaseActivity<ScanPresenter> implements PcLoginContract.PcLoginViewContract {
    /**
     * 超时时间(毫秒)
     */
    public static final int TIMEOUT_MS = 60 * 1000;
    private String barcode;
    private String deviceId;

    /**
     * Uses request code 1010, so the caller gets this screen's result. The extra keys must match
     * the ones read in initEventAndData.
     */
    public static void start(Activity activity, String barcode, String deviceId) {
        Intent intent = new Intent(activity, PcLoginActivity.class);
        intent.putExtra("barcode", barcode);
        intent.putExtra("deviceId", deviceId);
        activity.startActivityForResult(intent, 1010);
    }


    @BindView(R.id.tv_scan_operation)
    TextView mTvScanOperation;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    @Override
    public int getLayout() {
        return R.layout.activity_scan_pc_login_activation;
    }

    @Override
    public void initEventAndData() {
        barcode = getIntent().getStringExtra("barcode");
        deviceId = getIntent().getStringExtra("deviceId");
        // The tag "time_tag9" is the one every cancelTask call uses. A different tag here would
        // leave the timeout running after the screen finishes.
        TimerManager.getInstance().scheduleAfter(TIMEOUT_MS, "time_tag9", timeout -> onTimeout(timeout));
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
        // Cancelling the task stops onTimeout from firing after the user has left.
        TimerManager.getInstance().cancelTask("time_tag9");
    }

    /**
     * 回调-倒计时60秒后没有扫码/激活
     *
     * @param timeout 超时标识
     */
    private void onTimeout(long timeout) {
        // The timer can fire after unbind has set these views to null. The check skips the update
        // in that case.
        if ((mTvContent != null) && (mTvScanOperation != null)) {
            mTvScanOperation.setText(getResources().getString(R.string.scan_operation_re_login));
            mTvContent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * true sets the button to scan-login and hides the content text. false sets re-login and shows
     * the content.
     */
    private void showLoginResult(boolean isOk) {
        hideLoading();
        if (isOk) {
            mTvScanOperation.setText(getResources().getString(R.string.scan_operation_scan_login));
            mTvContent.setVisibility(View.GONE);
        } else {
            mTvContent.setVisibility(View.VISIBLE);
            mTvScanOperation.setText(getResources().getString(R.string.scan_operation_re_login));
        }
    }

    @OnClick(R.id.iv_close)
    public void onClose() {
        // Sends a cancel (operation id "0") and then finishes at once with RESULT_OK, without
        // waiting for the request's result.
        ScanLoginReq scanLoginReq = new ScanLoginReq();
        scanLoginReq.barcode = barcode;
        scanLoginReq.businessId = "2";
        scanLoginReq.deviceId = deviceId;
        scanLoginReq.operationId = "0";
        presenter.scanLogin(scanLoginReq);
        finishWithSuccess();
    }

    private void finishWithSuccess() {
        TimerManager.getInstance().cancelTask("time_tag9");
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @OnClick(R.id.tv_scan_operation)
    public void onOperationViewClicked() {
        // The action is chosen by matching the button text. Login-ok or scan-login text sends a
        // login request. Re-login text sends a cancel and finishes. Any other text does nothing.
        String scanOperationStr = mTvScanOperation.getText().toString();
        String reLoginStr = getResources().getString(R.string.scan_operation_re_login);
        if (getResources().getString(R.string.scan_login_ok).equals(scanOperationStr)
            || getResources().getString(R.string.scan_operation_scan_login).equals(scanOperationStr)) {
            // 登录
            showLoading();
            ScanLoginReq scanLoginReq = new ScanLoginReq();
            scanLoginReq.barcode = barcode;
            scanLoginReq.deviceId = deviceId;
            scanLoginReq.businessId = "2";
            scanLoginReq.operationId = "1";
            presenter.scanLogin(scanLoginReq);
        } else if (reLoginStr.equals(scanOperationStr)) {
            // 重新登录
            ScanLoginReq scanLoginReq = new ScanLoginReq();
            scanLoginReq.barcode = barcode;
            scanLoginReq.deviceId = deviceId;
            scanLoginReq.businessId = "2";
            scanLoginReq.operationId = "0";
            presenter.scanLogin(scanLoginReq);
            // Finishes without setResult, so the caller gets Android's default RESULT_CANCELED.
            // This differs from onClose.
            TimerManager.getInstance().cancelTask("time_tag9");
            finish();
        }
    }

    @Override
    public void onCheckPcResult(String msg, BaseResponse<Object> checkPassengerRes, int businessId) {
        hideLoading();
        // A null response or non-zero code shows the message as a toast. Code 0 switches to the
        // login button and cancels the timer so the timeout cannot switch it back.
        if (checkPassengerRes == null || checkPassengerRes.getCode() != 0) {
            ToastUtils.showShortCentered(msg);
        } else {
            showLoginResult(true);
            TimerManager.getInstance().cancelTask("time_tag9");
        }
    }

    @Override
    public void onScanLoginResult(String msg, BaseResponse<QrLoginRes> scanLoginRes) {
        hideLoading();
        if (scanLoginRes == null || scanLoginRes.getCode() != 0) {
            // Code 241000 only shows the message and leaves the screen as it is. A null response
            // or any other non-zero code switches to re-login.
            if (scanLoginRes != null && scanLoginRes.getCode() == 241000) {
                ToastUtils.showShortCentered(msg);
            } else {
                showLoginResult(false);
            }
        } else {
            // A successful login ends the screen with RESULT_OK.
            finishWithSuccess();
        }
    }

    @Override
    public void onActivateResult(boolean success, String msg) {

    }

    @Override
    public void onActivateStatus(String msg, BaseResponse<ActivateStatusRes> activateStatusResBaseResponse) {

    }

    @Override
    public void onIdCardResult(IdCardRes res) {

    }

    @Override
    public ScanPresenter createPresenter() {
        return new ScanPresenter();
    }
}
