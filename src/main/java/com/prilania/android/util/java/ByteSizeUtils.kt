/*
 * Formats a non-negative byte count as text in B, KB, MB or GB, dividing by powers of 1024 and
 * printing a fixed number of decimals; formatByteSize fixes that number at three.
 */
package com.prilania.android.util.java

import android.annotation.SuppressLint

object ByteSizeUtils {
    @JvmStatic
    @SuppressLint("DefaultLocale")
    fun formatByteSize(byteSize: Long?): String {
        return formatBytesWithPrecision(byteSize, 3)
    }

    @JvmStatic
    @SuppressLint("DefaultLocale")
    fun formatBytesWithPrecision(byteSize: Long?, precision: Int): String {
        require(precision >= 0) { "precision shouldn't be less than zero!" }
        // A null or negative size throws IllegalArgumentException; after this check byteSize is
        // smart-cast to a non-null Long.
        require(!(byteSize == null || byteSize < 0)) { "byteSize shouldn't be less than zero!" }
        val returnValue: String
        // Picks the largest unit not above the value: 1536 bytes gives 1536 / 1024 = 1.5, printed
        // with precision 3 as "1.500KB"; anything from 1073741824 up stays in GB.
        returnValue = if (byteSize < 1024) String.format(
            "%." + precision + "fB",
            byteSize.toDouble()
        ) else if (byteSize < 1048576) String.format(
            "%." + precision + "fKB",
            byteSize / 1024.toDouble()
        ) else if (byteSize < 1073741824) String.format(
            "%." + precision + "fMB",
            byteSize / 1048576.toDouble()
        ) else String.format(
            "%." + precision + "fGB",
            byteSize / 1073741824.toDouble()
        )
        return returnValue
    }
}
