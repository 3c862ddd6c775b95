/*
 * Defines the preview screen's MVP pair, where the presenter sends a like or unlike request and
 * the view receives the requested type with a success flag.
 */
package com.prilania.preview.mvp;

import com.jalsania.base.mvp.MvpView;
import com.jalsania.community.entity.requestbody.FavourProductReq;

public interface PreviewContract {
    interface View2 extends MvpView {
        void onFavourResult(int favourType, boolean result);
    }

    interface Presenter extends com.jalsania.base.mvp.Presenter<View2> {
        /**
         * 点赞产品
         */
        void favourProduct(FavourProductReq req);
    }
}
