package contract;

import com.velveria.mall.entity.requestbody.LoanCalculatorReq;
import com.velveria.mall.entity.requestbody.ModifyBuyCarPlanReq;
import com.velveria.mall.entity.responsebody.LoanCalculatorRes;
import com.velveria.mall.entity.responsebody.LoanChannelRes;
import com.velveria.mall.entity.responsebody.OrderV2Bean;
import com.velveria.oc.m01.view.base.BaseModel;
import com.velveria.oc.m01.view.base.BasePresenter;
import com.velveria.oc.m01.view.base.LoadingView2;

import java.util.List;

/**
 * The purchase plan page (person or company, full payment or loan): the loan of a chosen plan is calculated,
 * and a changed plan is written to the order.
 */
public interface BuyCarPlanContract {

    interface IView extends LoadingView2 {
        void onLoanCalculatorResult(LoanCalculatorRes planInfo, boolean fromCommit, boolean fromPeriods);

        void onOrderCreated(OrderV2Bean orderV2Bean);

        void onLoanChannelsLoaded(List<LoanChannelRes> loanChannels, String buyCarType);

        void onCertificationChecked(boolean hasCertificated);
    }

    abstract class IPresenter extends BasePresenter<BaseModel, IView> {
        public abstract void calculateLoan(LoanCalculatorReq req, boolean fromCommit, boolean fromPeriods);

        public abstract void modifyOrder(String orderId, ModifyBuyCarPlanReq req);
    }
}
