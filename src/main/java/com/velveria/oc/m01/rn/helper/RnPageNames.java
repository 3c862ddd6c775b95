/*
 * Collects page names as public static final String constants so callers share one spelling of
 * each literal.
 */
package com.velveria.oc.m01.rn.helper;

public class RnPageNames {

    public static final String labelDetail = "LabelDetail";


    /**
     * Deprecated but still defined; using it compiles with a deprecation warning.
     */
    @Deprecated public static final String carSale = "CarSale";
    public static final String carSaleModels = "CarSaleModels";
    public static final String carOrderDetail = "CarOrderDetail";
    public static final String wishOrder = "WishOrder";


    public static final String badgeDetail = "BadgeDetail";

    /**
     * 商城
     */
    public static final String mallProductDetailView = "MallProductDetailView";
    public static final String mallSearchDraw = "MallSearchDraw";
    public static final String mallSpecialTopic = "MallSpecialTopic";

    /**
     * 购物车
     */
    public static final String shoppingCar = "ShoppingCar";

    public static final String circleView = "CircleView";

    /**
     * The hyphenated names are separate literals, not built from circleView, so changing
     * circleView leaves them as they are.
     */
    public static final String circleViewApply = "CircleView-Apply";

    public static final  String circleViewDetail="CircleView-Detail";

    public static final String circleViewMember="CircleView-Member";

    public static final String circleViewQuestion="CircleView-Question";

    public static final String contentReleaseViewForAndroid="ContentReleaseViewForAndroid";

    public static final String latestFollowView = "LatestFollowView";

}
