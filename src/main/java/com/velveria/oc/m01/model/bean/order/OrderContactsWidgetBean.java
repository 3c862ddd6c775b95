package com.velveria.oc.m01.model.bean.order;

import java.io.Serializable;

/**
 * The contacts of an order its card lists. Handed from the order presenter to the screen.
 */
public class OrderContactsWidgetBean implements Serializable {
}
