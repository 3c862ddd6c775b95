package com.velveria.oc.m01.model.bean.order;

import java.io.Serializable;

/**
 * The price and payment terms of an order its card lists. Handed from the order presenter to the screen.
 */
public class PriceAndPreceptWidgetBean implements Serializable {
}
