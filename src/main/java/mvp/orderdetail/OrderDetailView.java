package mvp.orderdetail;

import com.velveria.mall.entity.responsebody.OrderV2Bean;
import com.velveria.mall.entity.responsebody.RefundOrderRes;
import com.velveria.oc.m01.view.base.LoadingView2;

/**
 * The order detail page as its presenter sees it: the loaded order, the answers to cancel, delete and
 * refund, and the tips asked before them.
 */
public interface OrderDetailView extends LoadingView2 {

    void showOrderDetail(OrderV2Bean mainOrder);

    /** The order could not be loaded; status is NOT_FOUND for an order that no longer exists. */
    void onOrderDetailError(String status);

    /** The order was changed (address, store or contacts); the changed order. */
    void onOrderDetailUpdated(OrderV2Bean mainOrder);

    /** The tips to confirm before the operation on the sales order. */
    void showCancelTips(String str, String salesOrderId);

    void onCancelOrderResult(boolean isHaveList);

    void onDeleteOrderResult(boolean isHaveList);

    void onRefundResult(RefundOrderRes refundOrderRes);

    /** Whether the buyer has saved addresses to choose from. */
    void onAddressListChecked(boolean isHaveList);
}
