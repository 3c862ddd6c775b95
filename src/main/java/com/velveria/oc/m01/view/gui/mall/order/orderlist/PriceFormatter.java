package com.velveria.oc.m01.view.gui.mall.order.orderlist;

import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.business.usercomponent.util.PhoneDialer;
import com.velveria.mall.entity.requestbody.ModifyBuyCarPlanReq;
import com.velveria.mall.entity.requestbody.ProductReqBean;
import com.velveria.mall.entity.responsebody.OrderBean;
import com.velveria.mall.entity.responsebody.OrderV2Bean;
import com.velveria.mall.entity.responsebody.ProductBean;
import com.velveria.oc.m01.view.RoutePaths;
import com.velveria.oc.m01.view.gui.mall.optional.model.BuyCarPlanBean;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Money, time and order helpers of the mall and payment screens. Amounts arrive from the backend
 * in fen (cents) and are shown in yuan.
 */
public class PriceFormatter {

    private static final String YUAN = "¥";

    private PriceFormatter() {
    }

    /** fen text to yuan, or null when the text is not a number. */
    private static BigDecimal toYuan(String fen) {
        if (TextUtils.isEmpty(fen)) {
            return null;
        }
        try {
            return new BigDecimal(fen.trim()).movePointLeft(2).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String yuanText(String fen, String pattern) {
        BigDecimal yuan = toYuan(fen);
        return yuan == null ? "--" : YUAN + new DecimalFormat(pattern).format(yuan);
    }

    /** Checkout amount: "12345" fen gives "¥123.45", "100" gives "¥1.00". */
    public static String format(String fen) {
        return yuanText(fen, "0.00");
    }

    /** Product price with thousands groups, cents only when present: "21990000" gives "¥219,900". */
    public static String formatPrice(String fen) {
        return yuanText(fen, "#,##0.##");
    }

    /** Loan and payment sums with thousands groups and two decimals: "¥12,345.60". */
    public static String formatAmount(String fen) {
        return yuanText(fen, "#,##0.00");
    }

    /** The order's amount, as the cancel-refund dialog shows it. */
    public static String formatAmount(OrderV2Bean order) {
        return formatAmount(order.getAmmount());
    }

    /** A monthly instalment, shown like any loan sum. */
    public static String formatPeriodAmount(String fen) {
        return formatAmount(fen);
    }

    /** ISO time from the backend ("2024-05-01T08:30:00+0800") as "2024-05-01 08:30:00". */
    public static String formatTime(String isoTime) {
        return reformat(isoTime, "yyyy-MM-dd HH:mm:ss");
    }

    /** ISO time from the backend as the day only: "2024.05.01". */
    public static String formatDate(String isoTime) {
        return reformat(isoTime, "yyyy.MM.dd");
    }

    private static String reformat(String isoTime, String pattern) {
        if (TextUtils.isEmpty(isoTime)) {
            return "";
        }
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA)
                    .format(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).parse(isoTime));
        } catch (ParseException e) {
            return isoTime;
        }
    }

    /** Width in pixels the text takes on one line, at most maxWidth. */
    public static float measureTextWidth(String text, TextPaint paint, int maxWidth) {
        return Math.min(paint.measureText(text), maxWidth);
    }

    /** Whether the order offers the operation code in its main or its other operations. */
    public static boolean hasOperation(OrderV2Bean order, String operationCode) {
        return order != null && (order.getCheckMains(operationCode) || order.getCheckOthers(operationCode));
    }

    public static OrderBean toOrderBean(OrderV2Bean order) {
        return order == null ? null : order.getOrder();
    }

    /** A refund shows instead of the order's time shaft while the order has refunds. */
    public static boolean shouldJumpRefund(OrderV2Bean order) {
        return order != null && order.getOrder() != null && !order.getRefunds().isEmpty();
    }

    public static void callPhone(android.content.Context context, String originText, String phone) {
        PhoneDialer.dial(phone);
    }

    /** Whether the order's car configuration is locked (no more changes). */
    public static boolean isLocked(OrderV2Bean order) {
        return order != null && order.isLock();
    }

    /** Banner images of the order's first product: its share images, else its single image. */
    public static List<String> getImages(OrderV2Bean order) {
        List<String> images = new ArrayList<>();
        if (order == null || order.getProducts() == null || order.getProducts().isEmpty()) {
            return images;
        }
        ProductBean product = order.getProducts().get(0);
        if (product.getShareImages() != null && !product.getShareImages().isEmpty()) {
            images.addAll(product.getShareImages());
        } else if (!TextUtils.isEmpty(product.getImg())) {
            images.add(product.getImg());
        }
        return images;
    }

    /** The product's configuration line: its visible option values joined by " / ", else its attribute text. */
    public static String getConfigText(ProductBean product) {
        if (product == null) {
            return "";
        }
        List<String> values = new ArrayList<>();
        if (product.getOptions() != null) {
            for (ProductBean.OptionsBean option : product.getOptions()) {
                if (option.isVisible() && !TextUtils.isEmpty(option.getValue())) {
                    values.add(option.getValue());
                }
            }
        }
        if (values.isEmpty()) {
            return product.getAttributesDesc() == null ? "" : product.getAttributesDesc();
        }
        return TextUtils.join(" / ", values);
    }

    public static SpannableString buildConfigText(ProductBean product) {
        return new SpannableString(getConfigText(product));
    }

    public static void openOrderDetail(String orderId) {
        openOrderDetail(orderId, null);
    }

    public static void openOrderDetail(String orderId, String trafficSource) {
        ARouter.getInstance().build("/mall/commodity/order_detail")
                .withString("parameter1", orderId).withString("parameter2", trafficSource).navigation();
    }

    public static void openServiceOrderDetail(String orderId) {
        ARouter.getInstance().build(RoutePaths.CAR_SERVICE_ORDER_DETAIL).withString("parameter1", orderId).navigation();
    }

    /** The service order of a maintenance booking (OSP order with its e-order). */
    public static void openOspOrderDetail(String ospOrderId, String pkId, String eOrderId) {
        ARouter.getInstance().build(RoutePaths.CAR_SERVICE_ORDER_DETAIL)
                .withString("parameter1", ospOrderId).withString("parameter2", eOrderId)
                .withString("pkId", pkId).navigation();
    }

    public static void openWorkOrderDetail(String workOrderId, String orderId, String billCode) {
        ARouter.getInstance().build(RoutePaths.MALL_MAINTENANCE_ORDER_DETAIL)
                .withString("parameter1", workOrderId).withString("parameter2", orderId)
                .withString("parameter3", billCode).navigation();
    }

    /** Changing a placed order starts again at the buyer's details, carrying the change. */
    public static void toOrderModify(String orderId, ModifyBuyCarPlanReq modifyReq) {
        ARouter.getInstance().build("/mall/order/supplement_user_info")
                .withString("parameter1", orderId).withSerializable("parameter2", modifyReq).navigation();
    }

    /** After the buyer's details, the locked order's detail page takes the change. */
    public static void navigateNext(String orderId, ModifyBuyCarPlanReq modifyReq) {
        ARouter.getInstance().build(RoutePaths.MALL_ORDER_LOCK_DETAIL)
                .withString("parameter1", orderId).withSerializable("parameter2", modifyReq).navigation();
    }

    public static void openSupplementRefund(String refundId, String orderId) {
        ARouter.getInstance().build(RoutePaths.MALL_ORDER_REFUND_DETAIL)
                .withString("parameter1", refundId).withString("parameter2", orderId).navigation();
    }

    public static void jumpToRefund(String salesOrderId) {
        ARouter.getInstance().build(RoutePaths.MALL_REFUND_INFO_ACTIVITY).withString("parameter1", salesOrderId).navigation();
    }

    public static void openInstallPage(String url, String address, String storeId, String vin) {
        ARouter.getInstance().build(RoutePaths.SERVICE_BOOK_INSTALL).withString("parameter1", url)
                .withString("parameter2", address).withString("parameter3", storeId)
                .withString("parameter4", vin).navigation();
    }

    /** The order confirmation of a purchase plan: its variant, product item and plan request. */
    public static void toOrderAffirm(BuyCarPlanBean plan) {
        ARouter.getInstance().build(RoutePaths.MALL_CONFIRM_BUY_ACTIVITY)
                .withString("optional_select_variantId", plan.variantId)
                .withString("product_item_id", plan.productItemId)
                .withSerializable("confirm_buy_info", plan.mModifyBuyCarPlanReq).navigation();
    }

    /** After certification the plan goes on to its order confirmation. */
    public static void startOrder(BuyCarPlanBean plan) {
        toOrderAffirm(plan);
    }

    /** Booking a configured car: the confirmation takes the variant, to be delivered in the city. */
    public static void bookNow(String orderId, String cityId, String variantId, String source) {
        ModifyBuyCarPlanReq req = new ModifyBuyCarPlanReq();
        req.setCityId(cityId);
        ProductReqBean product = new ProductReqBean();
        product.setVariantId(variantId);
        req.setProduct(product);
        ARouter.getInstance().build(RoutePaths.MALL_CONFIRM_BUY_ACTIVITY)
                .withString("optional_select_variantId", variantId).withString("parameter1", orderId)
                .withString("source", source).withSerializable("confirm_buy_info", req).navigation();
    }

    public static void openOrderPage(String orderId) {
        openOrderDetail(orderId);
    }

    /**
     * After paying a car order (resultCode 0 is paid) the cashier closes; the order's detail shows
     * unless the cashier was opened from it, which reloads on the pay event. An unpaid cashier stays.
     */
    public static void openCarOrderPayResult(android.app.Activity cashier, boolean fromOrderDetail, String orderId, int resultCode) {
        if (!fromOrderDetail) {
            openOrderDetail(orderId);
        }
        if (resultCode == 0) {
            cashier.finish();
        }
    }
}
