/*
 * Keeps the OAID certificate content and a version code in the app-info store from ServiceManager,
 * under two fixed keys.
 */
package app.oaid

import com.jalsania.libs.msa.oaid.HexUtils
import com.velveria.oc.m01.common.manager.ServiceManager

/**
 * OAID 证书内容存储。
 */
object OaidCertStore {

    @JvmStatic
    fun getCertByVersion(versionCode: String): String {
        // The key is fixed, and versionCode goes in as getString's second argument, the same place
        // where getCertContent passes its null default.
        return ServiceManager.getInstance().getAppInfo()
            .getString("home_oaid_cert_version_code", versionCode)
    }

    @JvmStatic
    fun saveVersionCode(versionCode: String) {
        ServiceManager.getInstance().getAppInfo().setString(
            "home_oaid_cert_version_code",
            versionCode
        )
    }

    @JvmStatic
    fun getCertContent(): String? {
        val hex = ServiceManager.getInstance().getAppInfo()
            .getString("home_oaid_cert_content", null)
        // A null or empty stored value returns null without calling the hex decoder.
        if (hex.isNullOrEmpty()) return null
        val bytes = HexUtils.hexToBytes(hex)
        // The stored value is hex text, and its decoded bytes become a string in the default
        // charset.
        return String(bytes)
    }

    @JvmStatic
    fun saveCertContent(certContent: String) {
        // Stored as given, with no hex encoding, while getCertContent hex-decodes what it reads,
        // so callers must pass hex text for a save and a read to match.
        ServiceManager.getInstance().getAppInfo()
            .putString("home_oaid_cert_content", certContent)
    }


}
