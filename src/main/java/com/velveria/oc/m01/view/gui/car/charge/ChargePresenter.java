/*
 * Sends each charge request through request(), which calls on the io scheduler and delivers on the
 * main thread, then reports to the attached view. Every callback checks view for null, so a result
 * arriving after the view is gone is dropped. The two loop methods query the same settings-result
 * endpoint and differ only in the view callback they fire. Values sent, such as the target or
 * switch state, are captured before the call so the callback can echo them.
 */
package com.velveria.oc.m01.view.gui.car.charge;

import android.text.TextUtils;

import com.jalsania.apigetway.InternalStub;
import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.jalsania.user.entity.requestbody.MfasReq;
import com.jalsania.user.entity.responsebody.MfasRes;
import com.velveria.car.entity.requestbody.AppointmentReq;
import com.velveria.car.entity.requestbody.AppointmentUpdateReq;
import com.velveria.car.entity.requestbody.BatteryInsulationReminderReq;
import com.velveria.car.entity.requestbody.BatteryInsulationReq;
import com.velveria.car.entity.requestbody.ThresholdUpdateReq;
import com.velveria.car.entity.responsebody.ChargeSettingRes;
import com.velveria.car.entity.responsebody.ChargeStatusLoopRes;
import com.velveria.car.entity.responsebody.ChargeStatusSettingRes;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.common.manager.ServiceManager;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.view.base.BaseModel;
import com.velveria.oc.m01.view.base.BasePresenter;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 充电页的请求：充电设置、充电上限、预约充电（开/关与时间）、指令结果轮询、电池保温、安全码校验。
 * 每个结果只在页面仍在时回给页面；应答码 0 为成功，其余连同应答一并按失败回给页面。
 */
public class ChargePresenter extends BasePresenter<BaseModel, ChargeContract.View2> {

    @Override
    public BaseModel createModel() {
        // An empty anonymous model: every call here goes straight to the services, so the model
        // adds no behaviour.
        return new BaseModel() {
        };
    }

    public void loadChargeSetting(String vin) {
        // Even in onAmSucceed the flag depends on code 0, so a non-zero code arriving here is
        // reported as a failure with the same response.
        request(ServiceManager.getInstance().getAccountApi().getChargeSettingDetail(vin), new HttpResponseSubscriber<ChargeSettingRes>() {
            @Override
            public void onAmSucceed(BaseResponse<ChargeSettingRes> response) {
                if (view != null) {
                    view.onChargeSettingLoaded(response.getCode() == 0, response);
                }
            }

            @Override
            public void onAmFailed(BaseResponse<ChargeSettingRes> response) {
                // onAmFailed always reports false and passes along whatever response it received.
                if (view != null) {
                    view.onChargeSettingLoaded(false, response);
                }
            }
        });
    }

    public void updateChargeLimit(ThresholdUpdateReq req) {
        // Read before sending so the callback can echo the requested target whatever the response
        // holds.
        final String target = req.target;
        request(ServiceManager.getInstance().getAccountApi().updateChargeStatusThreshold(req), new HttpResponseSubscriber<ChargeStatusSettingRes>() {
            @Override
            public void onAmSucceed(BaseResponse<ChargeStatusSettingRes> response) {
                if (view != null) {
                    view.onChargeLimitUpdateResult(response.getCode() == 0, target, response);
                }
            }

            @Override
            public void onAmFailed(BaseResponse<ChargeStatusSettingRes> response) {
                if (view != null) {
                    view.onChargeLimitUpdateResult(false, target, response);
                }
            }
        });
    }

    /**
     * 充电上限指令的执行结果（txId 为下发时的应答）；失败时带上应答的提示。
     */
    public void loopChargeLimitStatus(String vin, String txId) {
        // Same endpoint as loopChargeStatus; only the view callback differs. onChargeLimitResult
        // is a default no-op, so a view that does not override it ignores this result.
        request(ServiceManager.getInstance().getAccountApi().getChargeSettingResult(vin, txId), new HttpResponseSubscriber<ChargeStatusLoopRes>() {
            @Override
            public void onAmSucceed(BaseResponse<ChargeStatusLoopRes> response) {
                if (view != null) {
                    view.onChargeLimitResult(response.getCode() == 0, response, response.getMsg());
                }
            }

            @Override
            public void onAmFailed(BaseResponse<ChargeStatusLoopRes> response) {
                if (view != null) {
                    view.onChargeLimitResult(false, response, response.getMsg());
                }
            }
        });
    }

    /**
     * 预约充电：type 为开关（1 开 0 关），status 为 1 时充满为止；结果里的 txId 由页面拿去轮询。
     */
    public void updateAppointment(AppointmentReq req) {
        AppointmentUpdateReq body = new AppointmentUpdateReq();
        body.vin = req.vin;
        body.startTime = req.startTime;
        body.endTime = req.endTime;
        // Only the exact string "1" means continue until full; null or any other value gives
        // false.
        body.isContinue = "1".equals(req.status);
        // A null or empty type counts as 0 (off); for example, type "1" gives chargeOnOff 1.
        body.chargeOnOff = TextUtils.isEmpty(req.type) ? 0 : Integer.parseInt(req.type);
        // Delegates to the overload so both entry points share one request and callback path.
        updateAppointment(body);
    }

    /**
     * 预约充电（请求体已备好）：chargeOnOff 为开关；结果里的 txId 由页面拿去轮询。
     */
    public void updateAppointment(AppointmentUpdateReq body) {
        // Captured so the result reports the switch value that was sent, for example 1 when
        // turning the appointment on.
        final int turn = body.chargeOnOff;
        request(ServiceManager.getInstance().getAccountApi().updateChargeAppointment(body), new HttpResponseSubscriber<ChargeStatusSettingRes>() {
            @Override
            public void onAmSucceed(BaseResponse<ChargeStatusSettingRes> response) {
                if (view != null) {
                    view.onChargeOnOffResult(response.getCode() == 0, turn, response);
                }
            }

            @Override
            public void onAmFailed(BaseResponse<ChargeStatusSettingRes> response) {
                if (view != null) {
                    view.onChargeOnOffResult(false, turn, response);
                }
            }
        });
    }

    /**
     * turn comes from the caller and is handed back unchanged in onChargeStatusLoop.
     */
    public void loopChargeStatus(String vin, String txId, final int turn) {
        request(ServiceManager.getInstance().getAccountApi().getChargeSettingResult(vin, txId), new HttpResponseSubscriber<ChargeStatusLoopRes>() {
            @Override
            public void onAmSucceed(BaseResponse<ChargeStatusLoopRes> response) {
                if (view != null) {
                    view.onChargeStatusLoop(response.getCode() == 0, response, turn);
                }
            }

            @Override
            public void onAmFailed(BaseResponse<ChargeStatusLoopRes> response) {
                if (view != null) {
                    view.onChargeStatusLoop(false, response, turn);
                }
            }
        });
    }

    public void setBatteryInsulation(BatteryInsulationReminderReq req) {
        BatteryInsulationReq body = new BatteryInsulationReq();
        body.vin = req.vin;
        // setting is copied as-is into switchState; no other field of the reminder request is
        // carried over.
        body.switchState = req.setting;
        updateBatteryInsulation(body);
    }

    /**
     * 电池保温开关（switchState 1 开 0 关）。
     */
    public void updateBatteryInsulation(BatteryInsulationReq body) {
        // Captured so onBatteryInsulationResult reports the state that was requested, 1 or 0.
        final int turn = body.switchState;
        request(ServiceManager.getInstance().getAccountApi().switchBatteryWarm(body), new HttpResponseSubscriber<Object>() {
            @Override
            public void onAmSucceed(BaseResponse<Object> response) {
                if (view != null) {
                    view.onBatteryInsulationResult(response.getCode() == 0, turn, response);
                }
            }

            @Override
            public void onAmFailed(BaseResponse<Object> response) {
                if (view != null) {
                    view.onBatteryInsulationResult(false, turn, response);
                }
            }
        });
    }

    /**
     * 安全码校验：明文只留在本地，发送的是加密值（同 SecurityPresenterImpl）。
     */
    public void submitMfa(MfasReq req) {
        // typeId is turned into a string so onMfaResult can say which check this result answers.
        final String type = String.valueOf(req.typeId);
        String mfaValue = req.mfaValue;
        // The plain value is removed from the request before sending, so only mfaValueCipher
        // travels.
        req.mfaValue = null;
        // With an empty value the cipher field stays unset, and the request goes out with neither
        // field.
        if (!TextUtils.isEmpty(mfaValue)) {
            req.mfaValueCipher = InternalStub.invokeStringPairB(UserManager.getInstance().getTokenStore().getAesKEY(), mfaValue);
        }
        request(M01Application.getInstance().getUserModel().getCarManager().verifyMfa(req), new HttpResponseSubscriber<MfasRes>() {
            @Override
            public void onAmSucceed(BaseResponse<MfasRes> response) {
                if (view != null) {
                    view.onMfaResult(response.getCode() == 0, type, response);
                }
            }

            @Override
            public void onAmFailed(BaseResponse<MfasRes> response) {
                if (view != null) {
                    view.onMfaResult(false, type, response);
                }
            }
        });
    }

    /**
     * Every request in this class goes through here. The subscription is registered with
     * addHttpDisposable, so the base presenter holds it.
     */
    private <R> void request(Observable<BaseResponse<R>> call, HttpResponseSubscriber<R> subscriber) {
        // The io scheduler runs the network call; the main thread runs the callbacks that touch
        // the view.
        addHttpDisposable(call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }
}
