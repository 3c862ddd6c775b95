package order;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.apigetway.listener.RestApiRequestListenerV2;
import com.jalsania.apigetway.response.RestApiBaseResponseV2;
import com.jalsania.base.utils.ToastUtils;
import com.velveria.mall.entity.requestbody.ModifyBuyCarPlanReq;
import com.velveria.mall.entity.requestbody.ProductReqBean;
import com.velveria.mall.entity.responsebody.OrderV2Bean;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.model.bean.order.EventSyncStateOrderBean;
import com.velveria.oc.m01.view.RoutePaths;
import com.velveria.oc.m01.view.gui.mall.optional.model.BuyCarPlanBean;
import com.velveria.oc.m01.web.WebActivityBuilder;

import org.simple.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Leads from the cashier and the order-change page to the order's detail page, and cancels the
 * order a cashier is left without paying.
 */
public class OrderCancelHelper {

    private OrderV2Bean orderBean;

    public void setOrderBean(OrderV2Bean orderBean) {
        this.orderBean = orderBean;
    }

    /**
     * Shows the detail of the order set with setOrderBean, after it changed. A caller that is
     * the detail page itself passes true: it reloads on the order-state event instead.
     */
    public void execute(boolean fromDetail) {
        if (orderBean == null || fromDetail) {
            return;
        }
        openOrderDetail(orderBean.getOrderId());
    }

    public void openOrderDetail(String orderId) {
        ARouter.getInstance().build(RoutePaths.MALL_COMMODITY_ORDER_DETAIL)
                .withString("parameter1", orderId)
                .navigation();
    }

    public void navigateToOrder(String orderId) {
        openOrderDetail(orderId);
    }

    /**
     * After a paid order: shows its detail and closes the cashier. status 0 is paid.
     */
    public void onPaySucceeded(int status, String orderId, Activity cashier) {
        openOrderDetail(orderId);
        if (status == 0 && cashier != null) {
            cashier.finish();
        }
    }

    /** Opens a page of the mall (e.g. the car sale page after the buyer's certification) in the app's web page. */
    public void openUrl(String url) {
        WebActivityBuilder.newBuilder().withUrl(url).navigate();
    }

    /**
     * Cancels the caller's unpaid order; once cancelled, the order pages reload on the order-state
     * event (type 4, cancelled). A refusal is shown as a toast.
     */
    public void cancelOrder(String orderId) {
        UserManager.getInstance().getMetaApi().cancelOrder(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RestApiRequestListenerV2<Object>() {
                    @Override
                    public void onSucceed(RestApiBaseResponseV2<Object> response) {
                        EventSyncStateOrderBean event = new EventSyncStateOrderBean();
                        event.setOrderId(orderId);
                        event.setType(4);
                        EventBus.getDefault().post(event, "EVENT_SYNC_PRODUCT_ORDER_STATE");
                    }

                    @Override
                    public void onFailed(RestApiBaseResponseV2<Object> response) {
                        ToastUtils.show(response.getMsg());
                    }
                });
    }

    /**
     * Changes the car of an order: the purchase plan page opens on the order's variant and product, its plan
     * request marked with orderType.
     */
    public void modifyCar(String orderType, String variantId, String productId, String productItemId, String orderId) {
        BuyCarPlanBean plan = new BuyCarPlanBean();
        plan.variantId = variantId;
        plan.productId = productId;
        plan.productItemId = productItemId;
        plan.orderId = orderId;
        plan.mModifyBuyCarPlanReq = planRequest(orderType, variantId, productItemId);
        ARouter.getInstance().build(RoutePaths.MALL_BUY_CAR_PLAN_ACTIVITY)
                .withSerializable("parameter1", plan)
                .navigation();
    }

    /**
     * Places the order of a plan: its confirmation opens on the variant and product item, the plan request marked
     * with orderType.
     */
    public void placeOrder(String variantId, String productId, String productItemId, String orderId, String orderType,
                           boolean isOnIntent) {
        ARouter.getInstance().build(RoutePaths.MALL_CONFIRM_BUY_ACTIVITY)
                .withString("optional_select_variantId", variantId)
                .withString("product_item_id", productItemId)
                .withString("parameter1", orderId)
                .withSerializable("confirm_buy_info", planRequest(orderType, variantId, productItemId))
                .navigation();
    }

    private static ModifyBuyCarPlanReq planRequest(String orderType, String variantId, String productItemId) {
        ModifyBuyCarPlanReq req = new ModifyBuyCarPlanReq();
        req.orderType = Integer.parseInt(orderType);
        ProductReqBean product = new ProductReqBean();
        product.setVariantId(variantId);
        product.setProductItemId(productItemId);
        req.setProduct(product);
        return req;
    }
}
