package com.velveria.oc.m01.view.gui.home.video.detail;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.community.entity.responsebody.ProductDetailRes;
import com.velveria.oc.m01.model.command.ResponseCallbacks;

/**
 * A collect toggle the server took flips the detail's collect state (icon and share panel); a
 * refused one changes nothing.
 */
class FeedVideoDetailActivity$CollectCallback implements ResponseCallbacks.ObjectCallback {
    final FeedVideoDetailActivity activity;

    FeedVideoDetailActivity$CollectCallback(FeedVideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResponse<Object> response) {
        ProductDetailRes detail = FeedVideoDetailActivity.getProductDetailOf(activity);
        if (detail != null) {
            FeedVideoDetailActivity.setCollectStateOf(activity, !detail.isCollect());
        }
    }

    @Override
    public void onFailure(BaseResponse<Object> response) {
    }
}
