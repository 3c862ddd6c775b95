/*
 * Drives the phone-number change flow by sending requests through the user API from
 * ServiceProvider, each subscribed on the io scheduler with results observed on the Android main
 * thread, then turning each response into a call on the attached view. SMS sending has two paths:
 * sendSms tags the request with business id type 6 and sends it directly, while checkAndSendSms
 * shows loading, waits for KeySuiteHelper's check to succeed and then requests the code. Both SMS
 * paths store the latest server code in lastCode and map it onto onSendSmsResult. Other methods
 * update the mobile, check registration, load identity-card data and verify the setting password.
 * Each method and callback first defers to PatchProxy and returns if it reports the call as
 * handled.
 */
package com.business.usercomponent.ui.login.settingphone;

import com.jalsania.apigetway.ApiGatewayHttpStatus;
import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.jalsania.base.mvp.SimplePresenter;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.user.entity.requestbody.SettingPwdCheckReq;
import com.jalsania.user.entity.requestbody.SmsCodeReq;
import com.jalsania.user.entity.requestbody.SmsReq;
import com.jalsania.user.entity.responsebody.MobileStatusRes;
import com.jalsania.user.entity.responsebody.SettingPwdCheckRes;
import com.jalsania.user.entity.responsebody.SmsRes;
import com.jalsania.user.problem.IdCardRes;
import com.business.usercomponent.ServiceProvider;
import com.business.usercomponent.helper.KeySuiteHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import logging3.AppLogger;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SettingPhonePresenter extends SimplePresenter<SettingPhoneContract.SettingPhoneViewApi>
        implements SettingPhoneContract.SettingPhonePresenterApi {
    /**
     * Static field handed to this class's own PatchProxy.proxy checks; nothing here assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Server code of the latest SMS response from either SMS path; it stays 0 until one arrives
     * and is not updated on onAmFailed or when the view has already detached.
     */
    public int lastCode;


    @Override
    public void sendSms(SmsReq smsReq) {
        if (PatchProxy.proxy(new Object[]{smsReq}, this, changeQuickRedirect, false, 5015473, new Class[]{SmsReq.class}, Void.TYPE).isSupported) {
            return;
        }
        // Business id type 6 is set only on this path; checkAndSendSms sends its request without
        // setting it.
        smsReq.setBusinessIdType(6);
        ServiceProvider.getInstance().getUserApi().sendSmsCode(smsReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<SmsRes>() {
                    // Each anonymous callback declares its own changeQuickRedirect, separate from
                    // the outer class's field, for its own PatchProxy checks.
                    public static ChangeQuickRedirect changeQuickRedirect;

 @Override
 public void onAmFailed(BaseResponse<SmsRes> baseResponse) {
        if (PatchProxy.proxy(new Object[]{baseResponse}, this, changeQuickRedirect, false, 5015466, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        // Logging comes before the detached check, so the failure is recorded even with no view
        // attached.
        AppLogger.errorForClass(SettingPhonePresenter.class, "onAmFailed");

        if (isViewDetached()) {
            return;
        }

            SettingPhonePresenter.this.view.hideLoading();


        // -2 marks a failed request, kept apart from -1, which stands for an unlisted server code.
        SettingPhonePresenter.this.view.onSendSmsResult(-2, 0, baseResponse.getMsg());
    }

    @Override
    public void onAmSucceed(BaseResponse<SmsRes> smsResBaseResponse) {
        if (PatchProxy.proxy(new Object[]{smsResBaseResponse}, this, changeQuickRedirect, false, 5015465, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
            return;
        }

        if (isViewDetached()) {
            return;
        }

            SettingPhonePresenter.this.view.hideLoading();


        // A null response stops here, with loading already hidden and no result sent to the view.
        if (smsResBaseResponse != null) {
            int smsCheckResultCode = smsResBaseResponse.getCode();
            String msg = smsResBaseResponse.getMsg();
            // Missing data gives a count of 0, so for example a success with no data reports
            // onSendSmsResult(0, 0, "").
            int smsCount = smsResBaseResponse.getData() != null ? smsResBaseResponse.getData().getDayLeftCount() : 0;

            lastCode = smsCheckResultCode;
            // known result codes are passed on to the view, others as -1
            switch (smsCheckResultCode) {
                // Success passes an empty message rather than the server's text.
                case 0:
                     SettingPhonePresenter.this.view.onSendSmsResult(0, smsCount,"");
                    break;
                case 240205:
                         SettingPhonePresenter.this.view.onSendSmsResult(240205, 0, msg);
                    break;
                case 240206:
                         SettingPhonePresenter.this.view.onSendSmsResult(240206, 0, msg);
                    break;
                // Only 240212 and 240006 carry the remaining count on this path, so 240212 with
                // dayLeftCount 3 reports (240212, 3, msg); the other listed codes report 0.
                case 240212:
                         SettingPhonePresenter.this.view.onSendSmsResult(240212, smsCount, msg);
                    break;
                case 240006:
                         SettingPhonePresenter.this.view.onSendSmsResult(240006, smsCount, msg);
                    break;
                case 240001:
                         SettingPhonePresenter.this.view.onSendSmsResult(240001, 0, msg);
                    break;
                // For example a server code of 500 reaches the view as (-1, 0, msg).
                default:
                         SettingPhonePresenter.this.view.onSendSmsResult(-1, 0, msg);
                    break;
            }
        }
    }

});
    }

    /**
     * Submits the code request to updateMobile; success is reported through onPasswordChecked with
     * an empty st and false rather than through onSendSmsResult.
     */
    @Override
    public void verifySmsCode(SmsCodeReq smsCodeReq) {
        if (PatchProxy.proxy(new Object[]{smsCodeReq}, this, changeQuickRedirect, false, 5015472, new Class[]{SmsCodeReq.class}, Void.TYPE).isSupported) {
            return;
        }
        ServiceProvider.getInstance().getUserApi().updateMobile(smsCodeReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<Object>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

@Override
public void onAmFailed(BaseResponse<Object> baseResponse) {
        if (PatchProxy.proxy(new Object[]{baseResponse}, this, changeQuickRedirect, false, 5015464, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        // These callbacks check view for null instead of calling isViewDetached, and they neither
        // show nor hide loading.
        if (SettingPhonePresenter.this.view != null) {
            SettingPhonePresenter.this.view.showToast(baseResponse.getMsg());
        }
    }

    @Override
    public void onAmSucceed(BaseResponse<Object> baseResponse) {
        if (PatchProxy.proxy(new Object[]{baseResponse}, this, changeQuickRedirect, false, 5015463, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        // A non-zero code, or a null view, skips onPasswordChecked; with a view attached the
        // server message is shown as a toast instead.
        if (baseResponse.getCode() == 0 && SettingPhonePresenter.this.view != null) {
            SettingPhonePresenter.this.view.onPasswordChecked(baseResponse.getMsg(), "", false);
        } else if (SettingPhonePresenter.this.view != null) {
            SettingPhonePresenter.this.view.showToast(baseResponse.getMsg());
        }
    }
});
    }

    @Override
    public void checkAndSendSms(final SmsReq smsReq) {
        if (PatchProxy.proxy(new Object[]{smsReq}, this, changeQuickRedirect, false, 5015469, new Class[]{SmsReq.class}, Void.TYPE).isSupported) {
            return;
        }

            // Loading is shown before the key suite check, and each callback below hides it again
            // while the view is attached.
            SettingPhonePresenter.this.view.showLoading();

        // The SMS request is sent only from onSuccess; onFailed just hides loading, and no result
        // reaches the view.
        KeySuiteHelper.checkKeySuiteIfNeeded(new KeySuiteHelper.ResultCallback2() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFailed() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5015458, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (isViewDetached()) {
                    return;
                }
                SettingPhonePresenter.this.view.hideLoading();
            }

            @Override
            public void onSuccess() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5015457, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                smsReq.setMobile(smsReq.getMobile());
                // Uses requestSmsCode rather than sendSmsCode, with the request as the caller
                // built it.
                ServiceProvider.getInstance().getUserApi().requestSmsCode(smsReq)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new HttpResponseSubscriber<SmsRes>() {
                            public static ChangeQuickRedirect changeQuickRedirect;

 @Override
 public void onAmFailed(BaseResponse<SmsRes> baseResponse) {
        if (PatchProxy.proxy(new Object[]{baseResponse}, this, changeQuickRedirect, false, 5015456, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        AppLogger.errorFormat("onAmFailed");

        if (isViewDetached()) {
            return;
        }

            SettingPhonePresenter.this.view.hideLoading();

        // As in sendSms, -2 marks a failed request.
        SettingPhonePresenter.this.view.onSendSmsResult(-2, 0, baseResponse.getMsg());
    }

    @Override
    public void onAmSucceed(BaseResponse<SmsRes> smsResBaseResponse) {
        if (PatchProxy.proxy(new Object[]{smsResBaseResponse}, this, changeQuickRedirect, false, 5015455, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
            return;
        }

        if (isViewDetached()) {
            return;
        }

            SettingPhonePresenter.this.view.hideLoading();

        if (smsResBaseResponse != null) {
            int smsCheckResultCode = smsResBaseResponse.getCode();
            String msg = smsResBaseResponse.getMsg();
            int smsCount = smsResBaseResponse.getData() != null ? smsResBaseResponse.getData().getDayLeftCount() : 0;
            // Shares lastCode with sendSms, so the field always holds the code from whichever SMS
            // path answered last.
            lastCode = smsCheckResultCode;
            // known result codes are passed on to the view, others as -1
            switch (smsCheckResultCode) {
                // On this path 240212 reports a count of 0, and 240006 has no case, so it reaches
                // the default and is reported as -1.
                case 240212:
                         SettingPhonePresenter.this.view.onSendSmsResult(240212, 0, msg);
                    break;
                case 240001:
                         SettingPhonePresenter.this.view.onSendSmsResult(240001, 0, msg);
                    break;
                case 240205:
                        SettingPhonePresenter.this.view.onSendSmsResult(240205, 0, msg);
                    break;
                case 240206:
                        SettingPhonePresenter.this.view.onSendSmsResult(240206, 0, msg);
                    break;
                // Only success carries the remaining daily count, with an empty message.
                case 0:
                        SettingPhonePresenter.this.view.onSendSmsResult(0, smsCount, "");
                    break;
                default:
                        SettingPhonePresenter.this.view.onSendSmsResult(-1, 0, msg);
                    break;
            }
        }

    }
});
    }
});

    }

    /**
     * Not part of SettingPhonePresenterApi; only an unregistered number reaches the view through
     * onMobileNotRegistered.
     */
    public void checkMobileRegistered(String mobile) {
        if (PatchProxy.proxy(new Object[]{mobile}, this, changeQuickRedirect, false, 5015470, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        ServiceProvider.getInstance().getUserApi().getMobileStatus(mobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<MobileStatusRes>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

@Override
public void onAmFailed(BaseResponse<MobileStatusRes> baseResponse) {
        if (PatchProxy.proxy(new Object[]{baseResponse}, this, changeQuickRedirect, false, 5015460, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        // No-network failures stay silent; any other failure shows the server message when a view
        // exists.
        if (baseResponse.getCode() != ApiGatewayHttpStatus.NO_NETWORK.value() && SettingPhonePresenter.this.view != null) {
            SettingPhonePresenter.this.view.showToast(baseResponse.getMsg());
        }
    }

    @Override
    public void onAmSucceed(BaseResponse<MobileStatusRes> baseResponse) {
        if (PatchProxy.proxy(new Object[]{baseResponse}, this, changeQuickRedirect, false, 5015459, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        // A non-zero code or missing data shows the server message, before the registration flag
        // is read.
        if (baseResponse.getCode() != 0 || baseResponse.getData() == null) {
            if (SettingPhonePresenter.this.view != null) {
                SettingPhonePresenter.this.view.showToast(baseResponse.getMsg());
            }
        } else if (!baseResponse.getData().isRegistered()) {
            if (SettingPhonePresenter.this.view != null) {
                SettingPhonePresenter.this.view.onMobileNotRegistered();
            }
        } else {
            // A registered number gets a fixed toast through ToastUtils with no view callback, and
            // this runs even when view is null.
            ToastUtils.showShort("该手机号已经注册");
        }
    }

});
    }


    @Override
    public void getIdCardInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5015474, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ServiceProvider.getInstance().getUserApi().getIdCardCertificate()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<IdCardRes>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

 @Override
 public void onAmFailed(BaseResponse<IdCardRes> baseResponse) {
        if (PatchProxy.proxy(new Object[]{baseResponse}, this, changeQuickRedirect, false, 5015468, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        // The result of isViewDetached is not used, so a failed load produces no view callback.
        isViewDetached();

    }

    @Override
    public void onAmSucceed(BaseResponse<IdCardRes> baseResponse) {
        if (PatchProxy.proxy(new Object[]{baseResponse}, this, changeQuickRedirect, false, 5015467, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
            return;
        }

        // Unlike the update and password callbacks, this one uses isViewDetached as its guard.
        if (isViewDetached()) {
            return;
        }
        // A response without data ends silently; only non-null data reaches onIdCardLoaded.
        if (baseResponse != null && baseResponse.getData() != null) {
            SettingPhonePresenter.this.view.onIdCardLoaded(baseResponse.getData());
        }

    }
});
    }

    @Override
    public void checkSettingPwd(SettingPwdCheckReq settingPwdCheckReq) {
        if (PatchProxy.proxy(new Object[]{settingPwdCheckReq}, this, changeQuickRedirect, false, 5015471, new Class[]{SettingPwdCheckReq.class}, Void.TYPE).isSupported) {
            return;
        }
        ServiceProvider.getInstance().getUserApi()
                .verifySettingPwd(settingPwdCheckReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<SettingPwdCheckRes>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

@Override
public void onAmFailed(BaseResponse<SettingPwdCheckRes> baseResponse) {
        if (PatchProxy.proxy(new Object[]{baseResponse}, this, changeQuickRedirect, false, 5015462, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        // Same rule as the registration check: no-network failures are silent, others toast the
        // server message.
        if (baseResponse.getCode() != ApiGatewayHttpStatus.NO_NETWORK.value() && SettingPhonePresenter.this.view != null) {
            SettingPhonePresenter.this.view.showToast(baseResponse.getMsg());
        }
    }

    @Override
    public void onAmSucceed(BaseResponse<SettingPwdCheckRes> baseResponse) {
        if (PatchProxy.proxy(new Object[]{baseResponse}, this, changeQuickRedirect, false, 5015461, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
            return;
        }

        // Success needs code 0 and non-null data; the view then receives the server message, the
        // st token and the certificate flag from that data.
        if (baseResponse.getCode() == 0 && baseResponse.getData() != null && SettingPhonePresenter.this.view != null) {
            SettingPhonePresenter.this.view.onPasswordChecked(baseResponse.getMsg(), baseResponse.getData().getSt(), baseResponse.getData().isValidateCertificate());
        } else if (SettingPhonePresenter.this.view != null) {
            SettingPhonePresenter.this.view.showToast(baseResponse.getMsg());
        }
    }
});
    }
}
