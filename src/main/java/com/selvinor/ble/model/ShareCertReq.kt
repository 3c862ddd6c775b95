/*
 * Immutable value bundling privilege, end_date and signature with a nested CsrInfo.
 */
package com.selvinor.ble.model

data class ShareCertReq(
    val privilege: String,
    val end_date: Long,
    val signature: String,
    val csr_info: CsrInfo
)
