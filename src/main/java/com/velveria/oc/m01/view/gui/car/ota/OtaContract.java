package com.velveria.oc.m01.view.gui.car.ota;

import com.jalsania.apigetway.response.BaseResponse;
import com.velveria.car.entity.requestbody.OtaReq;
import com.velveria.car.entity.responsebody.OtaUpdateRes;
import com.velveria.oc.m01.view.base.LoadingView2;

/**
 * The contract between the OTA screens (version manager and upgrade explanation) and OtaPresenter.
 */
public interface OtaContract {
    interface Presenter extends com.velveria.oc.m01.view.base.Presenter<OtaView> {
        /** The car's upgrade state for the target version; answers through onOtaInfoLoaded. */
        void queryOtaInfo(String vin, String targetVersion);

        /** Schedules (upgradeType 1) or cancels (upgradeType 2) the upgrade; answers through onUpgradeResult. */
        void requestOtaUpgrade(OtaReq otaReq);
    }

    interface OtaView extends LoadingView2 {
        void onOtaInfoLoaded(boolean isSuccess, BaseResponse<OtaUpdateRes> baseResponse);

        void onOtaQueryResult(boolean isSuccess, BaseResponse<OtaUpdateRes> baseResponse);

        /** operationType is the request's upgradeType. */
        void onUpgradeResult(boolean isSuccess, int operationType, BaseResponse<Object> baseResponse);
    }
}
