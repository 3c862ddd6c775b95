/*
 * Exception signalling that no signature was found during verification, with optional cause.
 */
package com.allenliu.versionchecklib.v2.signature

/**
 * 签名校验时未找到签名的自定义异常
 */
class SignatureNotFoundException : Exception {
    constructor(str: String?) : super(str)

    constructor(str: String?, th: Throwable?) : super(str, th)
}
