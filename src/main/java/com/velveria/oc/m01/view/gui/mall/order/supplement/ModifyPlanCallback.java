package com.velveria.oc.m01.view.gui.mall.order.supplement;

import com.jalsania.base.utils.ToastUtils;
import com.velveria.mall.entity.responsebody.OrderV2Bean;
import com.velveria.oc.m01.view.gui.mall.order.orderlist.PriceFormatter;

import modifyplan.ModifyPlanHelper;

import org.simple.eventbus.EventBus;

/**
 * The changed plan was saved on the order: the plan screen hears of it ("modify_order"); an old user's order
 * (type 4) goes on to its next step, a changed order closes this page.
 */
class ModifyPlanCallback implements ModifyPlanHelper.Callback {
    private final SupplementLPUserInfoActivity activity;

    ModifyPlanCallback(SupplementLPUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onModified(OrderV2Bean order) {
        activity.hideLoading();
        EventBus.getDefault().post(order, "modify_order");
        if (activity.modifyPlanReq.orderType == 4) {
            PriceFormatter.navigateNext(activity.orderId, activity.modifyPlanReq);
        } else {
            activity.finish();
        }
    }

    @Override
    public void onFailed(String message) {
        activity.hideLoading();
        ToastUtils.show(message);
    }
}
