/*
 * Wraps a single untyped action value, with data-class equality and copy.
 */
package com.velveria.oc.m01.rn.bean

data class RNActionPushBean(val action: Any)
