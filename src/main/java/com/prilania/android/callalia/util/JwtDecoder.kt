/*
 * Decodes the payload segment of a JWT from base64url JSON into JwtPayloadBean so its expiry can
 * be read; getExpiration reduces that to a Long, using -1 when no payload could be obtained.
 */
package com.prilania.android.callalia.util

import com.jalsania.apigetway.security.CryptoHolder
import com.prilania.android.callalia.bean.JwtPayloadBean
import com.prilania.android.util.java.JsonUtils2

internal object JwtDecoder {

    /**
     * 解析token的payload部分，用于获取token的过期时间
     */
    fun decodePayload(jwtToken: String): JwtPayloadBean? {
        // A token "a.b.c" splits into three parts and parts[1] is the payload; a string with no
        // dot gives one part and the method returns null.
        val parts = jwtToken.split(".")
        if (parts.size > 1) {
            val payload = parts[1]
            // JWT segments are base64url-encoded, so the URL-safe decoder is used before reading
            // the bytes as UTF-8 JSON.
            val decodedBytes = CryptoHolder.getUrlDecoder().decode(payload)
            val decodeJsonPayload = String(decodedBytes, Charsets.UTF_8)
            return JsonUtils2.fromJsonString(decodeJsonPayload, JwtPayloadBean::class.java)
        }
        return null
    }

    fun getExpiration(jwtToken: String): Long {
        val decodedBean = decodePayload(jwtToken)
        if (decodedBean != null) {
            return decodedBean.exp
        }
        // -1 covers both a token with no payload segment and a null result from JSON parsing, so
        // callers must not treat it as a timestamp.
        return -1L
    }
}
