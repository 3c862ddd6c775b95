/*
 * Verification failure carrying an integer error code alongside the message and optional cause.
 */
package com.allenliu.versionchecklib.v2.signature

/**
 * 签名检验过程可能出现的异常
 */
class VerifyException : Exception {
    constructor(error: Int, str: String?) : super(str) {
        this.error = error
    }

    constructor(error: Int, str: String?, th: Throwable?) : super(str, th) {
        this.error = error
    }

    val error: Int

}
