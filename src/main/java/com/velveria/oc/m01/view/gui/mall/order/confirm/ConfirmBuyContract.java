/*
 * Declares the screen side of the car order confirmation: ConfirmBuyView, whose callbacks
 * ConfirmBuyPresenter drives with the results of its backend calls. The view also extends
 * LoadingView2 and hands out its presenter through getPresenter. Each show method receives the
 * data for one part of the screen, while onOrderCreated and showSubmitError report the outcome of
 * placing the order.
 */
package com.velveria.oc.m01.view.gui.mall.order.confirm;

import com.jalsania.apigetway.response.RestApiBaseResponseV2;
import com.jalsania.community.entity.responsebody.IncludeLevelRes;
import com.velveria.mall.entity.responsebody.AffirmRes;
import com.velveria.mall.entity.responsebody.AgreementBean;
import com.velveria.mall.entity.responsebody.LocateCityBean;
import com.velveria.mall.entity.responsebody.RecommenderBean;
import com.velveria.mall.entity.responsebody.ServiceCentersRes;
import com.velveria.oc.m01.model.bean.order.AccountInfoWidgetBean;
import com.velveria.oc.m01.model.bean.order.BuyCarInfoWidgetBean;
import com.velveria.oc.m01.model.bean.order.BuyCarOtherPricesWidgetBean;
import com.velveria.oc.m01.model.bean.order.BuyCarPlanWidgetBean;
import com.velveria.oc.m01.model.bean.order.DescribeWidgetBean;
import com.velveria.oc.m01.model.bean.order.LoanResultWidgetBean;
import com.velveria.oc.m01.model.bean.order.OrderContactsWidgetBean;
import com.velveria.oc.m01.model.bean.order.OrderInfoWidgetBean;
import com.velveria.oc.m01.model.bean.order.OrderTopWidgetBean;
import com.velveria.oc.m01.model.bean.order.PriceAndPreceptWidgetBean;
import com.velveria.oc.m01.view.base.BasePresenter;
import com.velveria.oc.m01.view.base.LoadingView2;
import com.velveria.oc.m01.view.gui.mall.optional.model.BuyCarPlanBean;

import java.util.List;

/**
 * The car order's confirmation: what the presenter hands the screen (the order's cards, its recommender,
 * agreements and the created order).
 */
public interface ConfirmBuyContract {

    /**
     * ConfirmBuyPresenter delivers every call it makes here on AndroidSchedulers.mainThread, and
     * skips the call once the view is detached.
     */
    interface ConfirmBuyView extends LoadingView2 {
        BasePresenter getPresenter();

        void showLoadFailed();

        /**
         * Receives the affirm answer's data unchecked, so it is null when the backend sends no
         * data; showCarDescription gets the same object.
         */
        void showAffirm(AffirmRes data);

        void showCarDescription(AffirmRes data);

        /**
         * Receives null, not an empty list, when the affirm answer had no data.
         */
        void showRemindTips(List<String> data);

        /**
         * The bean is null when the affirm answer had no data; errors is the whole answer's error
         * list, passed alongside the bean.
         */
        void showRecommender(RecommenderBean recommenderBean, List<RestApiBaseResponseV2.ErrorsBean> errors);

        /**
         * ConfirmBuyPresenter never passes null here: a failed lookup or a missing body becomes an
         * empty IncludeLevelRes.
         */
        void showIncludeLevel(IncludeLevelRes data);

        void showAgreements(List<AgreementBean> list);

        /**
         * asToast is true unless the backend's last error code is a three-digit code starting with
         * 4; those codes go to the dialog instead.
         */
        void showSubmitError(String msg, boolean asToast);

        void onOrderCreated(String mBookOrderId, String mTransactionId);

        void showServiceCenters(ServiceCentersRes data);

        void showBuyCarOtherPrices(BuyCarOtherPricesWidgetBean bean);

        void showPriceAndPrecept(PriceAndPreceptWidgetBean bean);

        void showOtherPriceAndPrecept(PriceAndPreceptWidgetBean bean);

        void showLocateCity(LocateCityBean locateCityBean);

        void showLoanResultBean(LoanResultWidgetBean bean);

        void showAgreementTip(String vid, String pnumber, String scene);

        void showOrderContacts(OrderContactsWidgetBean bean);

        void showBuyCarPlan(boolean isPayComplete, BuyCarPlanBean bean, BuyCarPlanWidgetBean dataBean);

        void showPaymentDue(String orderId, String paymentDue, String expireAt);

        void showAgreement(AgreementBean bean);

        void showOrderInfo(OrderInfoWidgetBean bean);

        void showBuyCarInfo(BuyCarInfoWidgetBean bean);

        void showOrderTop(OrderTopWidgetBean bean);

        void showDescribe(DescribeWidgetBean bean);

        void showTip(String data);

        void showAccountInfo(AccountInfoWidgetBean bean);
    }
}
