/*
 * Shows a confirmation screen for a scanned barcode and sends the user's accept or decline to the
 * server. start passes the barcode and device id as extras and opens the screen for a result with
 * request code 1010. initEventAndData reads them back into fields, and sendScanLogin copies them
 * into each request. Tapping authorize sends operation "1" and shows loading, while tapping close
 * sends "0" and finishes at once. The presenter answers through onLoginSucceeded, which sets
 * RESULT_OK and finishes, or through onLoginFailed, which hides loading and shows the message.
 */
package com.velveria.oc.m01.view.gui.car.family;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.jalsania.base.utils.ClickUtils;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.user.entity.requestbody.ScanLoginReq;
import com.jalsania.user.entity.responsebody.QrLoginRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.base.BaseActivity;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public class FamilyAuthorizationActivity extends BaseActivity<FamilyAuthorizationPresenter>
    implements FamilyAuthorizationContract.View2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Filled from the launching intent in initEventAndData. It is null if that extra was not
     * supplied, and the null is sent on as is.
     */
    private String barcode;
    private String deviceId;

    public static final String EXTRA_BAR_CODE = "extra_bar_code";
    public static final String EXTRA_DEVICE_ID = "extra_device_id";


    /**
     * Builds a request with the stored barcode and device id, business id "4" and the given
     * operation id, then hands it to the presenter. It must run after initEventAndData has read
     * the extras.
     */
    private void sendScanLogin(String operationId) {
        if (PatchProxy.proxy(new Object[]{operationId}, this, changeQuickRedirect, false, 5007693,
            new Class[]{String.class}, void.class).isSupported) {
            return;
        }

        ScanLoginReq req = new ScanLoginReq();
        req.barcode = barcode;
        req.businessId = "4";
        req.deviceId = deviceId;

        req.operationId = operationId;
        presenter.scanLogin(req);
    }

    public static void start(Activity activity, String barcode, String deviceId) {
        if (PatchProxy.proxy(new Object[]{activity,barcode, deviceId}, null, changeQuickRedirect, true, 5007687,
            new Class[]{Activity.class, String.class, String.class}, void.class).isSupported) {
            return;
        }

        Intent intent = new Intent(activity, FamilyAuthorizationActivity.class);
        intent.putExtra(EXTRA_BAR_CODE, barcode);
        intent.putExtra(EXTRA_DEVICE_ID, deviceId);
        // RESULT_OK reaches the caller under code 1010 only from onLoginSucceeded. Closing
        // finishes without setting a result, which Android reports as RESULT_CANCELED.
        activity.startActivityForResult(intent, 1010);
    }

    @Override
    public void onLoginFailed(int code, String msg) {
        if (PatchProxy.proxy(new Object[]{code, msg}, this, changeQuickRedirect, false, 5007691,
            new Class[]{int.class, String.class}, void.class).isSupported) {
            return;
        }

        // Undoes the showLoading from the authorize tap, so the screen stays open for another try.
        hideLoading();
        ToastUtils.showShortCentered(msg);
    }

    @Override
    public int getLayout() {
        return R.layout.layout_family_authorization;
    }

    @Override
    public void onLoginSucceeded(QrLoginRes res) {
        if (PatchProxy.proxy(new Object[]{res}, this, changeQuickRedirect, false, 5007690,
            new Class[]{QrLoginRes.class}, void.class).isSupported) {
            return;
        }

        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void initEventAndData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007688, new Class[0],
            void.class).isSupported) {
            return;
        }

        // The base setup runs before the extras are read.
        super.initEventAndData();
        barcode = getIntent().getStringExtra(EXTRA_BAR_CODE);
        deviceId = getIntent().getStringExtra(EXTRA_DEVICE_ID);
    }

    @Override
    public FamilyAuthorizationPresenter createPresenter() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
            5007689, new Class[0], FamilyAuthorizationPresenter.class);
        // A supported patch result supplies the presenter; otherwise a new one is created.
        return proxyResult.isSupported ? (FamilyAuthorizationPresenter) proxyResult.result :
            new FamilyAuthorizationPresenter();
    }

    /**
     * The listeners are attached by the view binding to R.id.btn_authorization and R.id.tv_close.
     * This method tells the two apart by view id.
     */
    @OnClick({6789, 8992})
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5007692, new Class[]{View.class}, void.class).isSupported) {
            return;
        }

        // A tap that ClickUtils does not allow is dropped before any network check or request.
        if (!ClickUtils.isClickAllowed()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.btn_authorization) {
            // With no network, a toast is shown and no request is sent, so loading never starts.
            if (!NetworkUtils2.isNetworkAvailable(this)) {
                ToastUtils.showShortCenteredRes(R.string.net_error_tip);
                return;
            }
            sendScanLogin("1");
            showLoading();
        } else if (id == R.id.tv_close) {
            // The decline is sent, but the screen finishes without waiting for the reply. Its
            // callbacks can arrive after the view is gone, which the presenter checks for.
            sendScanLogin("0");
            finish();
        }
    }
}
