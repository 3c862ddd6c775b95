/*
 * Requests the one-click posting for a poster tag and passes it to the attached poster view. The
 * network call runs on the IO scheduler, and its result is delivered on the Android main thread.
 * There the view is touched only if it is still attached and the response is a success with data.
 * A failed response leaves the view unchanged.
 */
package com.velveria.oc.m01.view.gui.shareposter;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.jalsania.community.entity.responsebody.SharePosterPublishRes;
import com.velveria.oc.m01.view.base.BaseModel;
import com.velveria.oc.m01.view.base.BasePresenter;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the one-click posting that goes with a poster's tag.
 */
public class SharePosterPresenter extends BasePresenter<BaseModel, SharePosterContract.PosterView> {

    /**
     * The view is attached during construction, so requestPublishData can be called right after
     * the presenter is built.
     */
    public SharePosterPresenter(SharePosterContract.PosterView view) {
        attachView(view);
    }

    @Override
    public BaseModel createModel() {
        // No model is created; the API is reached through getDataManager instead.
        return null;
    }

    public void requestPublishData(String tag) {
        getDataManager().getUserApi().getOneClickPosting(tag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<SharePosterPublishRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<SharePosterPublishRes> response) {
                        if (!isViewDetached() && response.getCode() == 0 && response.getData() != null) {
                            view.showPublishData(response.getData());
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<SharePosterPublishRes> response) {
                        // without a posting the poster shows no publish entry
                    }
                });
    }
}
