/*
 * Declares the presenter and view contracts for the scan login flow. The presenter side issues
 * activation, status, scan-result, login, PC-check and ID-card requests. The view side receives
 * each result through its own callback.
 */
package com.velveria.oc.m01.view.gui.scan;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.user.entity.requestbody.CheckPcReq;
import com.jalsania.user.entity.requestbody.ScanLoginReq;
import com.jalsania.user.entity.responsebody.ActivateStatusRes;
import com.jalsania.user.entity.responsebody.QrLoginRes;
import com.jalsania.user.problem.IdCardRes;
import com.velveria.oc.m01.view.base.LoadingView2;
import com.velveria.oc.m01.view.base.Presenter;

public interface PcLoginContract {
    interface PcLoginPresenterContract extends Presenter<PcLoginViewContract> {

        void queryActivateStatus(String testBarcode);

        void queryScanResult(String testBarcode);

        void scanLogin(ScanLoginReq scanReq);

        void checkPc(CheckPcReq checkPassengerReq);

        void activatePc(String testBarcode);


        void getIdCard();
    }

    interface PcLoginViewContract extends LoadingView2 {

        /**
         * PcLoginActivity treats the String argument of this and onScanLoginResult as message text
         * and shows it as a toast on failure.
         */
        void onCheckPcResult(String deviceId, BaseResponse<Object> response, int businessId);

        /**
         * PcLoginActivity treats code 0 as success and handles code 241000 apart from other
         * failures.
         */
        void onScanLoginResult(String deviceId, BaseResponse<QrLoginRes> qrLoginResBaseResponse);

        void onActivateResult(boolean success, String deviceId);

        void onActivateStatus(String deviceId, BaseResponse<ActivateStatusRes> activateStatusResBaseResponse);

        void onIdCardResult(IdCardRes res);

    }
}
