/*
 * Places the order when the bottom bar is tapped. It reads the loaded plan from the activity and
 * does nothing if none is loaded yet. On first use it creates the activity's order helper and
 * stores it, so later taps reuse the same instance.
 */
package com.velveria.oc.m01.view.gui.mall.order.intention;

import com.velveria.oc.m01.view.gui.mall.optional.model.BuyCarPlanBean;
import com.velveria.oc.m01.view.gui.mall.order.intention.view.DetailBottomIntentionSheetWidget;

import order.OrderCancelHelper;

/**
 * The bottom bar's tap: places the order of the loaded intention (its plan), through the page's one helper.
 */
class IntentionBottomListener implements DetailBottomIntentionSheetWidget.IDetailBottomListener {

    private final IntentionSheetActivity activity;

    IntentionBottomListener(IntentionSheetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlaceOrder(boolean isOnIntent) {
        BuyCarPlanBean plan = IntentionSheetActivity.getBuyCarPlan(activity);
        if (plan == null) {
            return;
        }
        OrderCancelHelper helper = IntentionSheetActivity.getPayHelper(activity);
        if (helper == null) {
            helper = new OrderCancelHelper();
            IntentionSheetActivity.setPayHelper(activity, helper);
        }
        // The intent flag passed on is read from the activity at tap time.
        helper.placeOrder(plan.variantId, plan.productId, plan.productItemId, plan.orderId, "3",
                IntentionSheetActivity.isOnIntent(activity));
    }
}
