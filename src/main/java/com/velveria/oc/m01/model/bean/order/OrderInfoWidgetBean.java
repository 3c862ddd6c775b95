package com.velveria.oc.m01.model.bean.order;

import java.io.Serializable;

/**
 * The order facts (number, times) its card lists. Handed from the order presenter to the screen.
 */
public class OrderInfoWidgetBean implements Serializable {
}
