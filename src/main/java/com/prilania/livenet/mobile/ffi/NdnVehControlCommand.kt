/*
 * Holds one vehicle control command as a mutable value: a domain, a command key with its JSON data
 * and token, an optional signature and payload JSON, and two expiry counts in seconds. Equality,
 * hashing and the text form are written by hand over all eight fields in declaration order, so all
 * three must change together when a field is added or removed.
 */
package com.prilania.livenet.mobile.ffi

data class NdnVehControlCommand(
    var domain: NdnVehControlDomain?,
    var cmdKey: String,
    var cmdDataJson: String,
    var cmdToken: String,
    var sign: String?,
    var payloadJson: String?,
    var expireSeconds: Int,
    var jobExpireSeconds: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NdnVehControlCommand) return false
        if (domain !== other.domain) return false
        if (cmdKey != other.cmdKey) return false
        if (cmdDataJson != other.cmdDataJson) return false
        if (cmdToken != other.cmdToken) return false
        if (sign != other.sign) return false
        if (payloadJson != other.payloadJson) return false
        if (expireSeconds != other.expireSeconds) return false
        if (jobExpireSeconds != other.jobExpireSeconds) return false

        return true
    }

    /**
     * Folds the fields in order with the multiply-by-31 scheme, a null field counting as 0; for
     * example, fields hashing to 2 and then 5 give 31 * 2 + 5 = 67. Every field is a var, so
     * changing one after the object is stored in a hash-based collection changes this value and
     * the object can no longer be found there.
     */
    override fun hashCode(): Int {
        var result = domain?.hashCode() ?: 0
        result = 31 * result + cmdKey.hashCode()
        result = 31 * result + cmdDataJson.hashCode()
        result = 31 * result + cmdToken.hashCode()
        result = 31 * result + (sign?.hashCode() ?: 0)
        result = 31 * result + (payloadJson?.hashCode() ?: 0)
        result = 31 * result + expireSeconds.hashCode()
        result = 31 * result + jobExpireSeconds.hashCode()

        return result

    }

    /**
     * Prints the fields in declaration order, and a null field appears as the text null.
     */
    override fun toString(): String {
        val sb = StringBuilder()
            .append("NdnVehControlCommand(domain=")
            .append(domain)
            .append(", cmdKey=")
            .append(cmdKey)
            .append(", cmdDataJson=")
            .append(cmdDataJson)
            .append(", cmdToken=")
            .append(cmdToken)
            .append(", sign=")
            .append(sign)
            .append(", payloadJson=")
            .append(payloadJson)
            .append(", expireSeconds=")
            .append(expireSeconds)
            .append(", jobExpireSeconds=")
            .append(jobExpireSeconds)
            .append(")")
        return sb.toString()
    }

    companion object
}
