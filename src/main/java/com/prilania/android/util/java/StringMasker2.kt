package com.prilania.android.util.java

import kotlin.math.min

object StringMasker2 {
    @JvmStatic
    fun maskString(str: String?): String? {
        // Early return for null or empty input strings
        if (str.isNullOrEmpty()) return str

        // Determine the range of characters to mask
        val len = str.length
        // "abcdefghij" (length 10) gives stars 3 and end 7, producing "abc****hij". Long strings
        // show at most 4 characters at each end.
        val stars = when (len) {
            1 -> 0 // Single-char strings are masked entirely
            2 -> 1 // Only the second character is masked for two-char strings
            else -> min(len / 3, 4) // Keep up to 4 characters visible at each end
        }
        val end = if (len > 2) len - stars else len

        // Replace the characters in that range with '*'
        val chars = str.toCharArray()
        for (i in stars until end) {
            chars[i] = '*'
        }
        return String(chars)
    }
}
