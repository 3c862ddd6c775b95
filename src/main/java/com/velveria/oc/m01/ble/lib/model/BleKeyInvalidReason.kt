/*
 * Turns raw verification replies into ordered unavailability reasons, where a larger value
 * outranks a smaller one. LI replies go through mapLiVerifyStatus, ICCE hex replies through
 * parseIcceAuthStatus, and merge decides whether a new reason replaces the stored one.
 */
package com.velveria.oc.m01.ble.lib.model

/**
 * 蓝牙钥匙不可用原因。
 */
object BleKeyInvalidReason {

    private const val BLE_PROTOCOL_VERSION_SS4 = 5
    private const val VERIFY_STATUS_SUCCESS = 1
    private const val VERIFY_STATUS_FAILURE = 0
    private const val VERIFY_ERROR_CODE_LONG_TIME_UNUSED_EXPIRED = 9

    /** 无不可用原因 */
    const val NONE = 0

    /** SS4 LI 协议长时间未使用过期 */
    const val LONG_TIME_UNUSED_EXPIRED = 1

    /** ICCE 钥匙已删除 */
    const val ICCE_KEY_DELETED = 2

    /** ICCE 认证返回结果 */
    sealed class IcceAuthResult {
        /** 认证成功，清理旧的不可用原因 */
        object Success : IcceAuthResult()

        /** 认证失败，[errorCode] 为 ICCE 返回的错误码 */
        data class Failure(val errorCode: Int) : IcceAuthResult()

        /** 无法识别的认证返回，不做状态变更 */
        object Unrecognized : IcceAuthResult()
    }

    /** 将 LI 授权返回映射为内部不可用原因；unknown 返回 null，表示不做状态变更。 */
    fun mapLiVerifyStatus(bleVersion: Int, verifyStatus: Int, errorCode: Int): Int? {
        // Success wins whatever the version or code. A failure maps to a reason only for the SS4
        // version with the long-time-unused code: (5, 0, 9) gives LONG_TIME_UNUSED_EXPIRED, while
        // (4, 0, 9) gives null.
        return when {
            verifyStatus == VERIFY_STATUS_SUCCESS -> NONE
            verifyStatus == VERIFY_STATUS_FAILURE &&
                bleVersion == BLE_PROTOCOL_VERSION_SS4 &&
                errorCode == VERIFY_ERROR_CODE_LONG_TIME_UNUSED_EXPIRED -> {
                LONG_TIME_UNUSED_EXPIRED
            }

            else -> null
        }
    }

    /** 合并不可用原因，只接受更大且已定义的原因。 */
    fun merge(current: Int, reason: Int): Int = when {
        // Reasons only escalate: merge(1, 2) gives 2 and merge(2, 1) keeps 2. NONE or an undefined
        // value such as 3 leaves current unchanged.
        reason in LONG_TIME_UNUSED_EXPIRED..ICCE_KEY_DELETED && reason > current -> reason
        else -> current
    }

    /**
     * 解析 ICCE 认证返回的十六进制字符串。
     */
    fun parseIcceAuthStatus(statusHex: String?): IcceAuthResult {
        val bytes = statusHex.orEmpty().trim()
        // Null, blank or odd-length text cannot be split into whole bytes.
        if (bytes.length % 2 != 0 || bytes.isEmpty()) return IcceAuthResult.Unrecognized

        val values = (0 until bytes.length step 2).map {
            // Any pair that is not valid hex aborts the whole parse through the non-local return.
            bytes.substring(it, it + 2).toIntOrNull(16) ?: return IcceAuthResult.Unrecognized
        }
        if (values == listOf(0x03, 0x02, 0x02, 0x01, 0x00)) return IcceAuthResult.Success

        // Failure needs exactly six bytes with this fixed prefix. The sixth byte becomes the error
        // code.
        return if (values.size == 6 &&
            values[0] == 0x03 &&
            values[1] == 0x02 &&
            values[2] == 0x02 &&
            values[3] == 0x02 &&
            values[4] == 0x13
        ) {
            IcceAuthResult.Failure(values[5])
        } else {
            IcceAuthResult.Unrecognized
        }
    }
}
