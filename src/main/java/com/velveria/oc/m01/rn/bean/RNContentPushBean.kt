/*
 * Wraps a single untyped content value, with data-class equality and copy.
 */
package com.velveria.oc.m01.rn.bean

data class RNContentPushBean(val content: Any)
