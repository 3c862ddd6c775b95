/*
 * Wraps a single untyped data value, with data-class equality and copy.
 */
package com.velveria.oc.m01.rn.bean

data class RNPushBean(val data: Any)
