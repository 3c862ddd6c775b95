/*
 * Collects an identity document for verification and loads the list of document types a user can
 * pick from. showCertificate fills a request with the name and type, waits for a key-suite check
 * to succeed, then adds the card number in protected form and submits the request.
 * loadCertificateTypes fetches the available types. Both network calls run on the io scheduler and
 * deliver results on the Android main thread, where the callbacks update the presenter's view or
 * show a toast with the server's message. Every method, including those of the anonymous
 * callbacks, first offers its call to PatchProxy and skips its own body when the result reports
 * isSupported.
 */
package com.velveria.oc.m01.business.user.ui.verified.presenter;

import com.jalsania.apigetway.InternalStub;
import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.user.entity.requestbody.CertificateInfoFormReq;
import com.jalsania.user.entity.responsebody.CertificateTypeRes;
import com.jalsania.user.entity.responsebody.CertificatesRes;
import com.velveria.car.utils.CryptoHelper;
import com.business.usercomponent.helper.KeySuiteHelper;
import com.velveria.oc.m01.view.base.BasePresenter2;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import app.certificate.CertificateContract;

import java.io.UnsupportedEncodingException;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Extends BasePresenter2 typed to the certificate-type view; the view field, isViewDetached and
 * getDataManager used below are not declared here, so they come from that base.
 */
public class CertificatePresenter extends BasePresenter2<CertificateContract.CertificateTypeView> implements CertificateContract.CertificatePresenter {
    /**
     * Passed to the PatchProxy calls of this class's own methods; each anonymous callback declares
     * its own field of the same name, which shadows this one inside it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void showCertificate(int cardType, String identityName, String cardNumber) {
        // PatchProxy receives the boxed arguments, their declared types and the return type
        // Void.TYPE; when it reports isSupported, nothing is built or sent.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(cardType), identityName, cardNumber}, this, changeQuickRedirect, false, 5003875, new Class[]{int.class, String.class, String.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }

        // Only the name and type are set now; the card number is added later, inside the key-suite
        // success callback.
        CertificateInfoFormReq req = new CertificateInfoFormReq();
        req.setName(identityName);
        req.setCardType(cardType);
        // Submission depends on the key-suite check: only onSuccess sends the request, and
        // onFailed is empty, so a failed check sends nothing and this presenter gives the user no
        // feedback.
        KeySuiteHelper.checkKeySuiteIfNeeded(new KeySuiteHelper.ResultCallback2() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5003872, new Class[]{}, Void.TYPE);
                if (proxyResult.isSupported) {
                    return;
                }
                // the card number is encoded and then encrypted with the session AES key before upload
                try {
                    // UTF-8 is a charset every Java platform must support, so the catch below is
                    // not expected to run; if it did, the request would still be submitted with no
                    // cipher field set.
                    String encryptCertNumber = CryptoHelper.getInstance().encode(cardNumber.getBytes("utf-8"));
                    // The AES key is fetched from the data manager's token store when this
                    // callback runs, not when showCertificate was called.
                    String encodeCertNumber = InternalStub.invokeStringPairB(getDataManager().getTokenStore().getAesKEY(), encryptCertNumber);
                    req.setCardNumBase64Cipher(encodeCertNumber);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // The upload runs on the io scheduler and its callbacks run on the main thread, so
                // the view and toasts can be touched directly in them.
                getDataManager().getCarManager().submitCertificates(req)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new HttpResponseSubscriber<CertificatesRes>() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onAmFailed(BaseResponse<CertificatesRes> response) {
                                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5003871, new Class[]{BaseResponse.class}, Void.TYPE);
                                if (proxyResult.isSupported) {
                                    return;
                                }
                                // Returns at once once the view is detached, so neither the
                                // loading state nor a toast is touched after the screen is gone.
                                if (isViewDetached()) return;
                                if (view != null) {
                                    view.hideLoading();
                                }
                                ToastUtils.showShort(response.getMsg());
                            }

                            @Override
                            public void onAmSucceed(BaseResponse<CertificatesRes> response) {
                                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5003870, new Class[]{BaseResponse.class}, Void.TYPE);
                                if (proxyResult.isSupported) {
                                    return;
                                }
                                // A code of 0 leads to showEmptyState only when the data is
                                // non-null and its check result is also 0; with code 0 and any
                                // other check result, or null data, nothing is shown and the
                                // loading indicator is left as it is.
                                if (response.getCode() == 0) {
                                    if (view != null && response.getData() != null && response.getData().getCheckResult() == 0) {
                                        view.showEmptyState();
                                    }
                                } else {
                                    // A non-zero code hides the loading indicator and shows the
                                    // server's message, as the failure path does, but this path
                                    // has no detached-view check.
                                    if (view != null) {
                                        view.hideLoading();
                                    }
                                    ToastUtils.showShort(response.getMsg());
                                }
                            }
                        });
            }

            @Override
            public void onFailed() {
                //no need
            }
        });
    }

    /**
     * Fetches the certificate types on the io scheduler and hands them to the view on the main
     * thread; neither path shows or hides a loading indicator.
     */
    @Override
    public void loadCertificateTypes() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5003876, new Class[]{}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        getDataManager().getCarManager().getCertificateTypes()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<List<CertificateTypeRes>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onAmFailed(BaseResponse<List<CertificateTypeRes>> response) {
                        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5003874, new Class[]{BaseResponse.class}, Void.TYPE);
                        if (proxyResult.isSupported) {
                            return;
                        }
                        // A detached view gets no toast.
                        if (isViewDetached()) return;
                        ToastUtils.showShort(response.getMsg());
                    }

                    @Override
                    public void onAmSucceed(BaseResponse<List<CertificateTypeRes>> response) {
                        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5003873, new Class[]{BaseResponse.class}, Void.TYPE);
                        if (proxyResult.isSupported) {
                            return;
                        }
                        // Only a zero code with non-null data reaches the view; a zero code with
                        // null data is dropped silently, and a non-zero code shows the server's
                        // message.
                        if (response.getCode() == 0) {
                            if (view != null && response.getData() != null) {
                                view.showCertificateTypes(response.getData());
                            }
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }
                });
    }
}
