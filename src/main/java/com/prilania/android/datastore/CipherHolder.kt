package com.prilania.android.datastore

/**
 * Set before the first encrypted access, because MMKVHelper caches the first value it reads.
 */
object CipherHolder {
    // Cipher used for encrypted values; null until one is set
    @JvmStatic
    var cipher: StringCipher? = null
}
