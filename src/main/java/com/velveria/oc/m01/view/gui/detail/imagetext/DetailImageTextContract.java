/*
 * Declares the presenter and view pair for an image-text detail screen. The presenter, tied to a
 * DetailImageTextView through Presenter, exposes loads for recommendations, product detail and
 * group detail. The view receives product detail, recommendations and operation lists through its
 * show methods and inherits loading-state calls from LoadingView2.
 */
package com.velveria.oc.m01.view.gui.detail.imagetext;

import android.app.Activity;

import com.jalsania.community.entity.responsebody.OperationDetailRes;
import com.jalsania.community.entity.responsebody.ProductDetailRes;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.velveria.oc.m01.view.base.LoadingView2;
import com.velveria.oc.m01.view.base.Presenter;

import java.util.List;

public interface DetailImageTextContract {

    interface DetailImageTextPresenter extends Presenter<DetailImageTextView> {

        void loadRecommend(String productId, Activity act);

        void loadProductDetail(String id);

        void loadGroupDetail(String productId, Activity act, boolean isShow);

    }

    interface DetailImageTextView extends LoadingView2 {

        void showProductDetail(ProductDetailRes productDetailRes);

        void showRecommend(List<RecommedBean> recommends);

        void showOperations(List<OperationDetailRes> operationDetails);

    }

}
