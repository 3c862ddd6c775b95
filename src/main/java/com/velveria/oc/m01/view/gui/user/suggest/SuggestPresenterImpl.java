/*
 * Sends a user's suggestion through the user API's submitSuggestion call and reports the outcome
 * to the attached SuggestView. After the PatchProxy check and a connectivity check, the request
 * runs on the io scheduler and its callbacks run on the main thread. Success is signalled only for
 * reply code 0, and a failure shows the server message and then calls onSubmitFailed.
 */
package com.velveria.oc.m01.view.gui.user.suggest;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.community.entity.requestbody.SuggestReq;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.view.base.BasePresenter2;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SuggestPresenterImpl extends BasePresenter2<SuggestContract.SuggestView> implements SuggestContract.SuggestPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void submitSuggest(SuggestReq req) {
        if ( PatchProxy.proxy( new Object[]{req}, this, changeQuickRedirect, false, 5010366, new Class[]{SuggestReq.class}, Void.TYPE ).isSupported ) {
            return;
        }
        // Offline, a centred toast is shown and neither onSubmitSucceed nor onSubmitFailed is
        // called, so the view gets no result for the attempt.
        if (!NetworkUtils2.isNetworkAvailable(M01Application.getInstance3())) {
            ToastUtils.showShortCentered(M01Application.getInstance3().getResources().getString(R.string.net_error_tip));
            return;
        }
        getDataManager().getUserApi().submitSuggestion(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<Object>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onAmSucceed(BaseResponse<Object> response) {
                        if ( PatchProxy.proxy( new Object[]{response}, this, changeQuickRedirect, false, 5010364, new Class[]{BaseResponse.class}, Void.TYPE ).isSupported ) {
                            return;
                        }
                        // Only code 0 reaches the view here; a delivered response with any other
                        // code produces no toast and no view call.
                        if (response.getCode() == 0){
                            if (view != null){
                                view.onSubmitSucceed();
                            }
                        }

                    }

                    @Override
                    public void onAmFailed(BaseResponse<Object> response) {
                        if ( PatchProxy.proxy( new Object[]{response}, this, changeQuickRedirect, false, 5010365, new Class[]{BaseResponse.class}, Void.TYPE ).isSupported ) {
                            return;
                        }
                        // A failure after detach is dropped entirely; otherwise the server message
                        // is toasted first and onSubmitFailed follows.
                        if (isViewDetached()){
                            return;
                        }
                        ToastUtils.showShort(response.getMsg());
                        if (view != null){
                            view.onSubmitFailed();
                        }
                    }
                });
    }
}
