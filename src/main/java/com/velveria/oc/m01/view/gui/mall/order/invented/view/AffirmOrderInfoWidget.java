/*
 * Stacks three child widgets in a vertical column and passes each priced answer on to all of them.
 * The children are created once in the constructor and held in final fields, so later answers only
 * refresh them. The getters give callers direct access to a child.
 */
package com.velveria.oc.m01.view.gui.mall.order.invented.view;

import android.content.Context;
import android.widget.LinearLayout;

import com.velveria.mall.entity.responsebody.AffirmBuyRes;
import com.velveria.oc.m01.view.gui.mall.order.service.widget.AffirmCarInvoiceWidget;
import com.velveria.oc.m01.view.gui.mall.order.service.widget.AffirmCouponWidget;

/**
 * The order's information block of the confirm order: coupons, rights and invoice, one under the other.
 */
public class AffirmOrderInfoWidget extends LinearLayout {

    private final AffirmCouponWidget mWidgetCoupon;
    private final AffirmRightWidget mAffirmRightWidget;
    private final AffirmCarInvoiceWidget mWidgetInvoice;

    /**
     * Only a Context constructor exists, so the widget is built in code rather than inflated from
     * a layout. The order of the addView calls fixes the order on screen, with coupons on top.
     */
    public AffirmOrderInfoWidget(Context context) {
        super(context);
        setOrientation(VERTICAL);
        mWidgetCoupon = new AffirmCouponWidget(context);
        mAffirmRightWidget = new AffirmRightWidget(context);
        mWidgetInvoice = new AffirmCarInvoiceWidget(context);
        addView(mWidgetCoupon);
        addView(mAffirmRightWidget);
        addView(mWidgetInvoice);
    }

    /**
     * The same answer goes to every child, and each child decides from it what to show;
     * AffirmRightWidget, for one, hides itself when the answer offers no rights.
     */
    public void setData(AffirmBuyRes affirmBuyRes) {
        mWidgetCoupon.setData(affirmBuyRes);
        mAffirmRightWidget.setData(affirmBuyRes);
        mWidgetInvoice.setData(affirmBuyRes);
    }

    public AffirmCouponWidget getWidgetCoupon() {
        return mWidgetCoupon;
    }

    public AffirmRightWidget getAffirmRightWidget() {
        return mAffirmRightWidget;
    }

    public AffirmCarInvoiceWidget getWidgetInvoice() {
        return mWidgetInvoice;
    }
}
