/*
 * Builds a PayParams for each kind of payable order, fills in the ids that kind needs, and hands
 * it to startPay. startPay is the single place that picks the cashier activity by pay type and
 * starts it with the params as the pay_params extra. The launchers differ only in which PayParams
 * fields they set, and the two charge launchers share chargeParams so both start as charge-mesh
 * payments. formatExpireTime is a separate helper for showing a deadline.
 */
package com.velveria.oc.m01.view.gui.car.pay.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.velveria.mall.entity.responsebody.OrderV2Bean;
import com.velveria.oc.m01.view.gui.car.pay.bean.PayParams;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 打开收银台：按支付类型组装 PayParams（extra "pay_params"），选择收银台页面。
 */
public class PayLauncher {

    /**
     * Pages are named by class-name strings under this package, so a moved or renamed activity is
     * only noticed when startActivity fails to resolve it.
     */
    private static final String PAGE_PACKAGE = "com.velveria.oc.m01.view.gui.car.pay.";

    /** L7 订车 → L7 收银台；个人/企业首付、尾款 → 首付尾款收银台；其余 → 通用收银台 */
    public static void startPay(Context context, PayParams params) {
        // A null context or null params returns silently, and nothing is launched.
        if (context == null || params == null) return;
        String page;
        switch (params.getPayType()) {
            case PayParams.TYPE_L7_PAY_BOOK:
                page = PAGE_PACKAGE + "l7.PayOrderL7Activity";
                break;
            case PayParams.TYPE_PAY_PERSONAL_DOWN_PAYMENT:
            case PayParams.TYPE_PAY_PERSONAL_FINAL_PAYMENT:
            case PayParams.TYPE_PAY_COMPANY_FINAL_PAYMENT:
                page = PAGE_PACKAGE + "common.DownOrFinalPaymentCheckoutCounterActivity";
                break;
            default:
                page = PAGE_PACKAGE + "PayOrderActivity";
        }
        // setClassName resolves the page inside the caller context's own package.
        Intent intent = new Intent().setClassName(context, page).putExtra("pay_params", params);
        // Starting an activity from a context that is not an activity, such as the application
        // context, needs the new-task flag; an activity caller keeps the page in its own task.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** 订单卡片上的订单去支付（订车定金） */
    public static void openPayPage(Context context, boolean fromOrderDetail, OrderV2Bean order) {
        // A null order returns before any params are built, so no page opens.
        if (order == null) return;
        PayParams params = new PayParams();
        params.setPayType(PayParams.TYPE_PAY_BOOK);
        params.setOrderId(order.getOrderId());
        params.setOrderV2Bean(order);
        params.setFromOrderDetail(fromOrderDetail);
        startPay(context, params);
    }

    /** 售后服务单（按订单号列表收银） */
    public static void launchServicePay(Activity activity, String salesOrderId, String globalOrderNo, String ordersId,
                                        String eOrderId, boolean fromOrderDetail) {
        PayParams params = new PayParams();
        params.setPayType(PayParams.TYPE_PAY_SERVICE);
        params.setOrderId(salesOrderId);
        // The service order id fills both the single order id and a one-element id list.
        params.setOrderIds(new String[]{salesOrderId});
        params.setGlobalOrderNo(globalOrderNo);
        params.setPkId(ordersId);
        params.seteOrderId(eOrderId);
        params.setFromOrderDetail(fromOrderDetail);
        startPay(activity, params);
    }

    /** 取送车服务单 */
    public static void startPayment(Context context, String salesOrderId, String ospOrderId, String pkId, String eOrderId,
                                    boolean fromOrderDetail) {
        PayParams params = new PayParams();
        params.setPayType(PayParams.TYPE_PAY_PUC);
        params.setOrderId(salesOrderId);
        params.setOspOrderId(ospOrderId);
        params.setPkId(pkId);
        params.seteOrderId(eOrderId);
        params.setFromOrderDetail(fromOrderDetail);
        startPay(context, params);
    }

    /** 服务单详情页去支付（取送车单） */
    public static void launch(Context context, String salesOrderId, String ospOrderId, String tempOrderId, String eOrderId,
                              boolean fromOrderDetail) {
        // tempOrderId is passed into startPayment's pkId slot.
        startPayment(context, salesOrderId, ospOrderId, tempOrderId, eOrderId, fromOrderDetail);
    }

    /** 补能充电单（按全局订单号收银） */
    public static void launchChargePay(Activity activity, String globalOrderNo, String ordersId, boolean fromOrderDetail) {
        // Same as the V2 call with no apiId, so the scene is set to null.
        launchChargePayV2(activity, globalOrderNo, ordersId, fromOrderDetail, null);
    }

    public static void launchChargePayV2(Activity activity, String globalOrderNo, String ordersId, boolean fromOrderDetail,
                                         String apiId) {
        PayParams params = chargeParams(globalOrderNo, ordersId, fromOrderDetail);
        // apiId is carried as the params' scene.
        params.setScene(apiId);
        startPay(activity, params);
    }

    /** 充电服务小程序订单：支付方式由 payType 指定 */
    public static void launchEvvaRexPay(Activity activity, String globalOrderNo, String ordersId, boolean fromOrderDetail,
                                        String payType, String orderType) {
        // Starts from the same charge params as launchChargePayV2, then adds the requested pay
        // type and sends orderType in the eOrderId field.
        PayParams params = chargeParams(globalOrderNo, ordersId, fromOrderDetail);
        params.setEvvaRexPayType(payType);
        params.seteOrderId(orderType);
        startPay(activity, params);
    }

    /** 礼品订单 */
    public static void launchGiftPay(Activity activity, String giftOrderId) {
        PayParams params = new PayParams();
        params.setPayType(PayParams.TYPE_PAY_VIP);
        params.setOrderId(giftOrderId);
        // No other launcher here sets the general-pay flag.
        params.setGeneralPay(true);
        startPay(activity, params);
    }

    /** 支付截止时间：毫秒时间戳显示为 yyyy-MM-dd HH:mm，其它原样显示 */
    public static String formatExpireTime(String expiredAt) {
        // null gives ""; an empty or non-digit value such as "12:30" or "-5" comes back unchanged,
        // because isDigitsOnly fails on ':' and '-'.
        if (TextUtils.isEmpty(expiredAt) || !TextUtils.isDigitsOnly(expiredAt)) return expiredAt == null ? "" : expiredAt;
        // Digits are read as epoch milliseconds and formatted in the device's default time zone. A
        // digit string too long for a long makes parseLong throw NumberFormatException.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(Long.parseLong(expiredAt)));
    }

    /**
     * Shared start for both charge launchers: ordersId goes into orderId and the global order
     * number into its own field.
     */
    private static PayParams chargeParams(String globalOrderNo, String ordersId, boolean fromOrderDetail) {
        PayParams params = new PayParams();
        params.setPayType(PayParams.TYPE_PAY_CHARGE_MESH);
        params.setGlobalOrderNo(globalOrderNo);
        params.setOrderId(ordersId);
        params.setFromOrderDetail(fromOrderDetail);
        return params;
    }
}
