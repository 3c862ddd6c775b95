/*
 * Callbacks ChargePresenter uses to hand each request's result back to the charge screens. Each
 * carries a success flag plus the raw response, so a screen can read failure details. Results for
 * on/off and insulation also carry the switch value that was requested.
 */
package com.velveria.oc.m01.view.gui.car.charge;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.user.entity.responsebody.MfasRes;
import com.velveria.car.entity.responsebody.ChargeSettingRes;
import com.velveria.car.entity.responsebody.ChargeStatusLoopRes;
import com.velveria.car.entity.responsebody.ChargeStatusSettingRes;
import com.velveria.oc.m01.view.base.LoadingView2;

/**
 * 充电页与 ChargePresenter 之间的约定：设置查询、充电上限、预约充电、电池保温与安全码的结果。
 */
public interface ChargeContract {

    /**
     * The defaults are for a screen that sends no such command (the charge settings screen): it ignores
     * their results.
     */
    interface View2 extends LoadingView2 {
        default void showMessageDialog(int textId) {
        }

        default void showSecurityDialog() {
        }

        /**
         * Required: every screen on this contract must handle the settings load.
         */
        void onChargeSettingLoaded(boolean isSuccess, BaseResponse<ChargeSettingRes> res);

        default void onChargeSettingResult(boolean success, BaseResponse<ChargeSettingRes> response, String eventId) {
        }

        /**
         * target echoes the limit value that was sent, so the screen knows which value this
         * response answers.
         */
        void onChargeLimitUpdateResult(boolean success, String target, BaseResponse<ChargeStatusSettingRes> response);

        default void onChargeLimitResult(boolean success, BaseResponse<ChargeStatusLoopRes> response, String msg) {
        }

        /**
         * turn is the requested switch value, not one read back from the response.
         */
        void onChargeOnOffResult(boolean success, int turn, BaseResponse<ChargeStatusSettingRes> response);

        void onChargeStatusLoop(boolean success, BaseResponse<ChargeStatusLoopRes> response, int turn);

        void onBatteryInsulationResult(boolean success, int turn, BaseResponse<Object> response);

        void onMfaResult(boolean success, String type, BaseResponse<MfasRes> response);

        default void onChargeControlSuccess() {
        }
    }
}
