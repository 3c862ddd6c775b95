/*
 * Mutable holder for a version, a list of string maps and a signature, all null until set.
 */
package com.prilania.android.sign.bean

class SignInfo {

    var version: String? = null

    var files: List<Map<String, String>>? = null

    var signature: String? = null
}
