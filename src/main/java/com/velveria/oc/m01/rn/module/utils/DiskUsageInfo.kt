/*
 * Pairs a total size in bytes with a React array of file entries.
 */
package com.velveria.oc.m01.rn.module.utils

import com.facebook.react.bridge.WritableArray

data class DiskUsageInfo(
    val sizeBytes: Long,
    val fileList: WritableArray,
)
