package plan;

import com.velveria.mall.entity.requestbody.ModifyBuyCarPlanReq;
import com.velveria.oc.m01.model.UserManager;

import callback.RequestCallback;
import invoice.InvoiceRepository;

/**
 * The buyer's purchase plan (a sales order) in the mall: changes to it go out through MallApi#updateOrder.
 */
public class BuyCarPlanRepository {

    /** Changes the plan's invoice to the one in req. */
    public void modifyBuyCarPlan(String planId, ModifyBuyCarPlanReq req, RequestCallback<Object> callback) {
        InvoiceRepository.call(UserManager.getInstance().getMetaApi().updateOrder(planId, "invoice", req), callback);
    }
}
