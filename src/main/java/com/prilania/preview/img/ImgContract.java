/*
 * Pairs a presenter that sends favour and comment requests with a view that receives their boolean
 * outcomes, the favour result tagged with a list position.
 */
package com.prilania.preview.img;

import com.jalsania.base.mvp.MvpView;
import com.jalsania.community.entity.requestbody.AddCommentReq;
import com.jalsania.community.entity.requestbody.FavourProductReq;

public interface ImgContract {
    interface Presenter extends com.jalsania.base.mvp.Presenter<ImgContract.View2> {
        void favourProduct(FavourProductReq req);

        void addComment(AddCommentReq req);
    }

    interface View2 extends MvpView {
        void onFavourChanged(int position, boolean result);

        void onCommentSent(boolean result);
    }

}
