/*
 * Runs the report screen's presenter: it sends a content report or a comment report, or fetches
 * the list of report reasons, through the user API and passes the results to the attached
 * ReportView. Each public method first calls PatchProxy and returns at once when the result
 * reports the call as supported. It then checks connectivity and subscribes on the io scheduler,
 * with delivery on the Android main thread. Submit replies with code 0 reach the view, and other
 * codes are shown as a short toast of the server message. Failures become the same toast unless
 * the view has already been detached.
 */
package com.velveria.oc.m01.view.gui.user.report;

import android.text.TextUtils;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.community.entity.requestbody.ReportReq;
import com.jalsania.community.entity.responsebody.ReportTypeRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.view.base.BasePresenter2;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReportPresenterImpl extends BasePresenter2<ReportContract.ReportView> implements ReportContract.ReportPresenter {
    /**
     * Passed to every PatchProxy.proxy call in this class; each anonymous subscriber declares its
     * own field of the same name, which shadows this one inside it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void submitContentReport(ReportReq req) {
        // When the proxy result is supported, the method ends here, so no connectivity check and
        // no request happen.
        if ( PatchProxy.proxy( new Object[]{req}, this, changeQuickRedirect, false, 5010321, new Class[]{ReportReq.class}, Void.TYPE ).isSupported ) {
            return;
        }
        // With no network the user sees a centred toast and no request is made, so the view gets
        // neither onReportSuccess nor an error callback.
        if (!NetworkUtils2.isNetworkAvailable(M01Application.getInstance3())) {
            ToastUtils.showShortCentered(M01Application.getInstance3().getResources().getString(R.string.net_error_tip));
            return;
        }
        // subscribeOn moves the request to the io scheduler, and observeOn makes onAmSucceed and
        // onAmFailed run on the main thread, where the view may be touched.
        getDataManager().getUserApi().reportContent(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<Object>(this) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onAmSucceed(BaseResponse<Object> response) {
                        if ( PatchProxy.proxy( new Object[]{response}, this, changeQuickRedirect, false, 5010316, new Class[]{BaseResponse.class}, Void.TYPE ).isSupported ) {
                            return;
                        }
                        // A delivered response counts as success only when its code is 0; for any
                        // other code the server message is toasted and the view is not called.
                        if (response.getCode() == 0) {
                            if (view != null) {
                                view.onReportSuccess();
                            }
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }

                    }

                    @Override
                    public void onAmFailed(BaseResponse<Object> response) {
                        if ( PatchProxy.proxy( new Object[]{response}, this, changeQuickRedirect, false, 5010317, new Class[]{BaseResponse.class}, Void.TYPE ).isSupported ) {
                            return;
                        }
                        // A failure that arrives after the view was detached is dropped without a
                        // toast.
                        if (isViewDetached()) {
                            return;
                        }
                        ToastUtils.showShort(response.getMsg());
                    }
                });
    }

    @Override
    public void loadReportTypes(String type) {
        if ( PatchProxy.proxy( new Object[]{type}, this, changeQuickRedirect, false, 5010320, new Class[]{String.class}, Void.TYPE ).isSupported ) {
            return;
        }
        if (!NetworkUtils2.isNetworkAvailable(M01Application.getInstance3())) {
            ToastUtils.showShortCentered(M01Application.getInstance3().getResources().getString(R.string.net_error_tip));
            return;
        }
        Observable<BaseResponse<List<ReportTypeRes>>> baseResponseObservable = null;
        // TextUtils.isEmpty is true for both null and "", so either one fetches the full list of
        // report types; any other string is sent as the business type filter.
        if (TextUtils.isEmpty(type)) {
            baseResponseObservable = getDataManager().getUserApi().getReportTypes();
        } else {
            baseResponseObservable = getDataManager().getUserApi().getReportTypesByBizType(type);
        }
        baseResponseObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<List<ReportTypeRes>>(this) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onAmSucceed(BaseResponse<List<ReportTypeRes>> response) {
                        if ( PatchProxy.proxy( new Object[]{response}, this, changeQuickRedirect, false, 5010314, new Class[]{BaseResponse.class}, Void.TYPE ).isSupported ) {
                            return;
                        }
                        // A null data list is ignored and the view keeps what it showed; an empty
                        // list is still passed to showReportTypes.
                        if (response.getData() != null) {
                            if (view != null) {
                                view.showReportTypes(response.getData());
                            }
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<List<ReportTypeRes>> response) {
                        if ( PatchProxy.proxy( new Object[]{response}, this, changeQuickRedirect, false, 5010315, new Class[]{BaseResponse.class}, Void.TYPE ).isSupported ) {
                            return;
                        }
                        if (isViewDetached()) {
                            return;
                        }
                        ToastUtils.showShort(response.getMsg());
                    }
                });
    }

    @Override
    public void submitTargetReport(ReportReq req) {
        if ( PatchProxy.proxy( new Object[]{req}, this, changeQuickRedirect, false, 5010322, new Class[]{ReportReq.class}, Void.TYPE ).isSupported ) {
            return;
        }
        if (!NetworkUtils2.isNetworkAvailable(M01Application.getInstance3())) {
            ToastUtils.showShortCentered(M01Application.getInstance3().getResources().getString(R.string.net_error_tip));
            return;
        }
        // Follows the same flow as submitContentReport, but the request goes to reportComment
        // instead of reportContent, and success calls the same onReportSuccess.
        getDataManager().getUserApi().reportComment(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<Object>(this) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onAmSucceed(BaseResponse<Object> response) {
                        if ( PatchProxy.proxy( new Object[]{response}, this, changeQuickRedirect, false, 5010318, new Class[]{BaseResponse.class}, Void.TYPE ).isSupported ) {
                            return;
                        }
                        if (response.getCode() == 0) {
                            if (view != null) {
                                view.onReportSuccess();
                            }
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }

                    }

                    @Override
                    public void onAmFailed(BaseResponse<Object> response) {
                        if ( PatchProxy.proxy( new Object[]{response}, this, changeQuickRedirect, false, 5010319, new Class[]{BaseResponse.class}, Void.TYPE ).isSupported ) {
                            return;
                        }
                        if (isViewDetached()) {
                            return;
                        }
                        ToastUtils.showShort(response.getMsg());
                    }
                });
    }
}
