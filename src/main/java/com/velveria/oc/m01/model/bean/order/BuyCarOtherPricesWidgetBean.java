package com.velveria.oc.m01.model.bean.order;

import java.io.Serializable;

/**
 * The other prices of an order (fees beyond the car's price) its card lists. Handed from the order presenter to the screen.
 */
public class BuyCarOtherPricesWidgetBean implements Serializable {
}
