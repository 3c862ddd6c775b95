/*
 * Two-way string transform used for values stored in encrypted form.
 */
package com.prilania.android.datastore

interface StringCipher {

    fun encrypt(plaintext: String?): String?

    fun decrypt(cipher: String?): String?

}
