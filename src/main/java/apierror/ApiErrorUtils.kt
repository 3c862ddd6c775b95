/*
 * Maps gateway error texts to HTTP status codes and sorts numeric codes or error strings into
 * token, time-mismatch and unsupported-version cases. Every check compares against
 * ApiGatewayHttpStatus constants, and @JvmStatic makes each one callable statically from Java.
 */
package apierror

import com.jalsania.apigetway.ApiGatewayHttpStatus

object ApiErrorUtils {
    @JvmStatic
    fun toHttpStatusCode(error: String?, defCode: Int): Int {
        // Scans the constants in order and returns on the first whose reasonPhrase equals error,
        // so if two constants share a phrase, the earlier one wins.
        ApiGatewayHttpStatus.values().forEach {
            if (it.reasonPhrase == error) {
                return it.value()
            }
        }
        // Reached when no phrase matches, so the caller's fallback code is returned.
        return defCode
    }

    @JvmStatic
    fun isTimeNotMatch(error: Int): Boolean {
        return ApiGatewayHttpStatus.HTTP_TIME_NOT_MATCH.value() == error
    }

    /**
     * 判断是否是tokenErrorCode<br></br>
     */
    @JvmStatic
    fun isTokenExpiredCode(error: Int): Boolean {
        return ApiGatewayHttpStatus.TOKEN_IN_VALID.value() == error || ApiGatewayHttpStatus.TOKEN_FORCE_EXIT.value() == error ||
                ApiGatewayHttpStatus.TOKEN_OUT.value() == error || ApiGatewayHttpStatus.TOKEN_OUT_PUSH.value() == error
    }

    @JvmStatic
    fun isTokenErrorReason(error: String?): Boolean {
        // Matches either form, the reason phrase or the code as a decimal string, for each of the
        // four token statuses.
        return (ApiGatewayHttpStatus.TOKEN_IN_VALID.reasonPhrase == error) ||
                (ApiGatewayHttpStatus.TOKEN_FORCE_EXIT.reasonPhrase == error) ||
                (ApiGatewayHttpStatus.TOKEN_OUT.reasonPhrase == error) ||
                (ApiGatewayHttpStatus.TOKEN_OUT_PUSH.reasonPhrase == error) ||
                (ApiGatewayHttpStatus.TOKEN_IN_VALID
                    .value().toString() == error) || (ApiGatewayHttpStatus.TOKEN_FORCE_EXIT
                    .value().toString() == error) || (ApiGatewayHttpStatus.TOKEN_OUT
                    .value().toString() == error) || (ApiGatewayHttpStatus.TOKEN_OUT_PUSH
                    .value().toString() == error)
    }

    /**
     * 判断是否是版本问题错误码<br></br>
     */
    @JvmStatic
    fun isUnsupportedVersionCode(error: Int): Boolean {
        return ApiGatewayHttpStatus.UNSUPPORTED_VERSION.value() == error
    }

    /**
     * 判断是否是版本问题错误<br></br>
     */
    @JvmStatic
    fun isUnsupportedVersionReason(error: String?): Boolean {
        // Uses the same two-form match as the token check: the reason phrase, or the code written
        // as a decimal string.
        return if (ApiGatewayHttpStatus.UNSUPPORTED_VERSION.reasonPhrase == error) {
            true
        } else ApiGatewayHttpStatus.UNSUPPORTED_VERSION
            .value().toString() == error
    }
}
