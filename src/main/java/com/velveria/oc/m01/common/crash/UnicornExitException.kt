/*
 * Declares an Exception subtype that carries only a detail message.
 */
package com.velveria.oc.m01.common.crash

/**
 * 自定义闪退实体
 */
class UnicornExitException : Exception {
    constructor(detailMessage: String?) : super(detailMessage) {}
}
