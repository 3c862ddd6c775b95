package com.prilania.android.callalia.manager

/**
 * TokenValidator picks one of these from the expiry time and the current time.
 */
enum class TokenStatus {
    NORMAL,    // Normal - token is valid and in normal time window
    UNSAFE,    // Unsafe - token is in unsafe time window (80% to 100% of lifetime)
    EXPIRED    // Expired - token has expired
}
