/*
 * Runs the two MFA network calls for the security-password screens and routes each outcome to the
 * attached view. verifyMfa encrypts the plain value into mfaValueCipher with the token store's AES
 * key, sends it through the car manager's verifyMfa, and reports through onMfaVerified with the
 * original plain value. verifyMfaForType sends the request unchanged to updateMfas and reports
 * through onMfaResult, tagged with the caller's typeId. Both run the request on an IO thread and
 * deliver results on the main thread. Both check the view before each callback, since it may have
 * gone while the request was in flight.
 */
package com.velveria.oc.m01.view.gui.car.security;

import android.text.TextUtils;

import com.jalsania.apigetway.InternalStub;
import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.jalsania.user.entity.requestbody.MfasReq;
import com.jalsania.user.entity.responsebody.MfasRes;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.view.base.BasePresenter2;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 安全密码校验
 *
 */
public class SecurityPresenterImpl extends BasePresenter2<SecurityContract.View2> implements SecurityContract.Presenter {
    /**
     * Each method first passes its arguments to PatchProxy with this redirect field. When the
     * result reports the call as supported, the method returns without running its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void verifyMfa(MfasReq mfasReq) {
        if (PatchProxy.proxy(new Object[]{mfasReq}, this, changeQuickRedirect, false, 5007836, new Class[]{MfasReq.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null request fails at once, with no plain value and no response. The view sees a
        // failure and no network call is made.
        if (mfasReq == null) {
            if (view != null) {
                view.onMfaVerified(false, null, null);
            }
            return;
        }

        // The plain value is kept in a final local for the callbacks and cleared from the request,
        // so only the cipher field carries it out. If the value is null or empty, no cipher is set
        // here.
        final String mfaValue = mfasReq.mfaValue;
        mfasReq.mfaValue = null;
        if (!TextUtils.isEmpty(mfaValue)) {
            mfasReq.mfaValueCipher = InternalStub.invokeStringPairB(UserManager.getInstance().getTokenStore().getAesKEY(), mfaValue);
        }
        M01Application.getInstance().getUserModel().getCarManager().verifyMfa(mfasReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<MfasRes>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onAmSucceed(BaseResponse<MfasRes> rsp) {
                        if (PatchProxy.proxy(new Object[]{rsp}, this, changeQuickRedirect, false, 5007833, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (view != null) {
                            // A response counts as success only when its code is 0. Any other code
                            // still reaches the view, marked as failed, with the response attached
                            // so the view can read its data.
                            if (rsp.getCode() == 0) {
                                view.onMfaVerified(true, mfaValue, rsp);
                            } else {
                                view.onMfaVerified(false, mfaValue, rsp);
                            }
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<MfasRes> remoteRsp) {
                        if (PatchProxy.proxy(new Object[]{remoteRsp}, this, changeQuickRedirect, false, 5007834, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // On failure, a detached view means the result is dropped and nothing else
                        // changes.
                        if (isViewDetached()) {
                            return;
                        }
                        view.onMfaVerified(false, mfaValue, remoteRsp);
                    }
                });
    }

    /**
     * Calls updateMfas (binds the MFA) instead of verifyMfa. Results go to onMfaResult tagged with typeId.
     */
    @Override
    public void verifyMfaForType(final MfasReq mfasReq, int typeId) {
        if (PatchProxy.proxy(new Object[]{mfasReq, new Integer(typeId)}, this, changeQuickRedirect, false, 5007835, new Class[]{MfasReq.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (mfasReq == null) {
            if (view != null) {
                view.onMfaResult(false, null, typeId);
                return;
            }
        }
        // Unlike verifyMfa, no encryption happens here; the request object goes out exactly as the
        // caller filled it.
        M01Application.getInstance().getUserModel().getCarManager().updateMfas(mfasReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<MfasRes>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onAmSucceed(BaseResponse<MfasRes> rsp) {
                        if (PatchProxy.proxy(new Object[]{rsp}, this, changeQuickRedirect, false, 5007831, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (view != null) {
                            if (rsp.getCode() == 0) {
                                // Only a code-0 response to a request whose own typeId is 2 marks
                                // MFA as bound in user preferences. The request's typeId decides
                                // this, not the typeId parameter that tags the callback. The flag
                                // is written before the view hears of success.
                                if (mfasReq != null && mfasReq.typeId == 2) {
                                    UserManager.getInstance().getUserPreferences().setMfaBound(true);
                                }
                                view.onMfaResult(true, rsp, typeId);
                            } else {
                                view.onMfaResult(false, rsp, typeId);
                            }
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<MfasRes> remoteRsp) {
                        if (PatchProxy.proxy(new Object[]{remoteRsp}, this, changeQuickRedirect, false, 5007832, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (isViewDetached()) {
                            return;
                        }
                        view.onMfaResult(false, remoteRsp, typeId);
                    }
                });
    }
}
