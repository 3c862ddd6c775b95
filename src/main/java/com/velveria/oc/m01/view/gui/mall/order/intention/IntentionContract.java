/*
 * Declares the calls a presenter makes on the intention screen. There is one call per card, each
 * taking the bean that card renders, plus calls for the loaded intention, a load failure, the
 * identity check result and closing the page. The loading display itself comes from LoadingView2.
 */
package com.velveria.oc.m01.view.gui.mall.order.intention;

import com.velveria.mall.entity.responsebody.IntentionRes;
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
import com.velveria.oc.m01.view.base.LoadingView2;
import com.velveria.oc.m01.view.gui.mall.optional.model.BuyCarPlanBean;

/**
 * The intention sheet: what the presenter hands the screen (the latest intention and its cards).
 */
public interface IntentionContract {

    interface IntentionView extends LoadingView2 {
        void showOtherPrices(BuyCarOtherPricesWidgetBean bean);

        /**
         * IntentionPresenter calls this with the answer's data as received.
         */
        void showIntentionDetail(IntentionRes res);

        void showPreceptWidget(PriceAndPreceptWidgetBean bean);

        void showPriceWidget(PriceAndPreceptWidgetBean bean);

        void showBuyCarInfo(BuyCarInfoWidgetBean bean);

        void showDescribe(DescribeWidgetBean bean);

        void showContacts(OrderContactsWidgetBean bean);

        void showOrderInfo(OrderInfoWidgetBean bean);

        void showLoanResult(LoanResultWidgetBean bean);

        void showAccountInfo(AccountInfoWidgetBean bean);

        void showOrderTop(OrderTopWidgetBean bean);

        void showPayment(String paymentName, String paymentDue, String orderId);

        void showAgreement(String tip, String agreement, String url);

        void showBuyCarPlan(boolean isLoan, BuyCarPlanBean buyCarPlanBean, BuyCarPlanWidgetBean buyCarPlanWidgetBean);

        /**
         * Receives the text for the screen's tip line.
         */
        void showTip(String bookingText);

        void onIntentionUpdated(IntentionRes intentionRes);

        void onIdentifyResult(boolean isIdentification);

        /**
         * IntentionPresenter calls this when loading the latest intention fails; it carries no
         * detail about the failure.
         */
        void showLoadError();

        void closePage();
    }
}
