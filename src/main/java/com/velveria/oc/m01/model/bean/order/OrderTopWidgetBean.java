package com.velveria.oc.m01.model.bean.order;

import java.io.Serializable;

/**
 * The state line at the top of an order screen. Handed from the order presenter to the screen.
 */
public class OrderTopWidgetBean implements Serializable {
}
