/*
 * Turns a like or unlike request into an EventFavorBean, passes it to the repository, and reports
 * the outcome to the view along with the request's original favourType. The view is checked before
 * every report, so nothing is delivered when no view is attached.
 */
package com.prilania.preview.mvp;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.mvp.SimplePresenter;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.community.entity.requestbody.FavourProductReq;
import com.jalsania.data.bean.EventFavorBean;
import com.prilania.preview.data.ApiCallbacks;
import com.prilania.preview.data.ProductInteractionRepositoryImpl;

public class PreviewPresenter extends SimplePresenter<PreviewContract.View2> implements PreviewContract.Presenter {

    private ProductInteractionRepositoryImpl repository = new ProductInteractionRepositoryImpl();

    @Override
    public void favourProduct(final FavourProductReq req) {
        EventFavorBean bean = new EventFavorBean();
        // 0:点赞，其他:取消点赞
        bean.setFavour(req.favourType == 0);
        bean.setProductId(req.productId);
        repository.favorProduct(bean, new ApiCallbacks.ObjectCallback() {
            @Override
            public void onFailure(BaseResponse<Object> response) {
                // A transport failure only reports false and shows no toast.
                if (view != null) {
                    view.onFavourResult(req.favourType, false);
                }
            }

            @Override
            public void onSuccess(BaseResponse<Object> response) {
                // Success requires a non-null response with code 0. Any other code shows the
                // server message as a toast and reports false. The toast appears only while a view
                // is attached.
                if (response != null && response.getCode() == 0) {
                    if (view != null) {
                        view.onFavourResult(req.favourType, true);
                    }
                } else {
                    if (view != null) {
                        if (response != null) {
                            ToastUtils.showShortCentered(response.getMsg());
                        }
                        view.onFavourResult(req.favourType, false);
                    }
                }
            }
        });
    }
}
