/*
 * Builds a native-backed certificate object once and uses it to make a CSR and a vehicle sharing
 * attestation. Each result comes back as bytes, is decoded to a string, and is logged with a hex
 * dump. The Info methods call the raw methods, then parse the text with toObj into CsrInfo or
 * SharingAttestation. They return null when the text is blank or parsing yields nothing. All
 * callers share one lazily created instance, and so one certificate.
 */
package com.velveria.oc.m01.ble.toolsv2

import com.velveria.lib.ble.tools.verify.rust.ICertificate
import com.velveria.lib.ble.tools.verify.rust.RustCertificate
import com.velveria.lib.vehicle.ktexpand.toObj
import com.velveria.oc.m01.ble.lib.java.utils.toHexString
import com.velveria.oc.m01.ble.lib.platform.PlatformCapableImpl
import com.prilania.android.log.logcat.Logcat
import kotlin.LazyThreadSafetyMode
import logging.Logger

class CertUtils {
    companion object {
        const val TAG = "CertUtils"

        /**
         * SYNCHRONIZED lazy means that concurrent first calls still produce one CertUtils.
         */
        @JvmStatic
        val instance: CertUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CertUtils() }
    }

    // Created and initialised on first use
    private var certificate: ICertificate? = null
        get() {
            // If certificateInit throws, the assignment never happens, so field stays null and the
            // next access tries again.
            if (field == null) {
                val logcat = Logcat.getSingleton()
                field = RustCertificate(PlatformCapableImpl(logcat)).apply { certificateInit() }
            }
            return field
        }

    /**
     * ICCO算法CSR请求
     * [isClearCache] 是否清除缓存，true-清除，false-不清除
     * @return CSR请求数据
     */
    fun getCsr(isClearCache: Boolean): String? {
        // A null certificate or null output becomes an empty array, which getCsrInfo later treats
        // as blank.
        val csrArray = certificate?.generateCsr(isClearCache) ?: byteArrayOf()
        // Decodes the bytes with the platform default charset, which is UTF-8 on Android.
        val result = String(csrArray)
        Logger.log(
            TAG,
            "getLiICCOACsr,result:$result csrArray:${csrArray.toHexString()}",
            Logcat.getSingleton()
        )
        return result
    }

    /**
     * 获取CSR请求
     */
    fun getCsrInfo(isClearCache: Boolean): CsrInfo? {
        // The fallback only guards the nullable type, because getCsr always returns a string,
        // possibly empty.
        val csrInfo = getCsr(isClearCache) ?: ""
        if (csrInfo.isBlank()) {
            Logger.i(TAG, "getCsrObjInfo, csrInfo is blank", Logcat.getSingleton())
            return null
        }
        val csrInfoObj = csrInfo.toObj(CsrInfo::class.java)
        if (csrInfoObj == null) {
            Logger.i(TAG, "getCsrObjInfo, csrInfoObj is null", Logcat.getSingleton())
            return null
        }

        return csrInfoObj
    }
    /**
     * 车联网使用LI-ICCO算法，生成车辆共享证明
     * @return 车辆共享证明
     */
    fun getSharingAttestation(vin: String): String? {
        // Keeps only the low 8 bits of each char code, so 'A' becomes 65, while chars above 255
        // lose their high bits.
        val byteArray = ByteArray(vin.length)
        for (i in vin.indices) {
            byteArray[i] = vin[i].code.toByte()
        }
        val sharingAttestationArray = certificate?.generateSharingAttestation(byteArray) ?: byteArrayOf()
        val result = String(sharingAttestationArray)
        Logger.log(
            TAG,
            "getLiICCOSharingAttestation,result:${result} sharingAttestation:${sharingAttestationArray.toHexString()}",
            Logcat.getSingleton()
        )
        return result
    }

    fun getSharingAttestationInfo(vin: String): SharingAttestation? {
        // An empty attestation, for example from a missing certificate, ends here as null.
        val info = getSharingAttestation(vin) ?: ""
        if (info.isBlank()) {
            Logger.i(TAG, "getSharingAttestation, sharingAttestation is blank", Logcat.getSingleton())
            return null
        }
        val infoObj = info.toObj(SharingAttestation::class.java)
        if (infoObj == null) {
            Logger.i(TAG, "getSharingAttestationObjInfo, sharingAttestationObj is null", Logcat.getSingleton())
            return null
        }

        return infoObj
    }

    /**
     * Holds the values getCsrInfo parses out of the CSR text.
     */
    data class CsrInfo(
        val key_id: String,
        val dk_pub: String,
        val privilege: String,
        val end_date: String,
        val signature: String
    )

    /**
     * Holds the values getSharingAttestationInfo parses out of the attestation text.
     */
    data class SharingAttestation(
        val account_id: String,
        val owner_account_id: String,
        val privilege: String,
        val end_date: String,
        val key_id: String,
        val signature: String
    )
}
