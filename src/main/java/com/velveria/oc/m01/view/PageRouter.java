package com.velveria.oc.m01.view;

import com.prilania.android.util.android.LXActivityStackManage;
import com.velveria.oc.m01.view.gui.car.pay.PayOrderActivity;

/**
 * Closes the cashier pages still open under a charge order's payment result.
 */
public class PageRouter {

    public static void closeChargePayPages() {
        LXActivityStackManage.getInstance().finishActivity(PayOrderActivity.class.getName());
    }
}
