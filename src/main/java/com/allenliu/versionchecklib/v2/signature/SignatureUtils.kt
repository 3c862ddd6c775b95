/*
 * Checks whether an APK file on disk is signed with the same certificates as the running app.
 * checkSignature calls checkCertificates, which tries the V3 scheme verifier and then the V2 one
 * depending on the requested scheme version. The resulting certificate chains become Signature
 * objects through createSignature. Those are compared with the installed package's own signatures.
 * checkSignatureFeatureEnable separately reports whether a config rule switches the feature on.
 */
package com.allenliu.versionchecklib.v2.signature

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import com.prilania.android.config.LXGrayConfigManager
import java.lang.reflect.Constructor
import java.security.cert.Certificate
import java.security.cert.CertificateEncodingException
import java.security.cert.CertificateException
import java.security.cert.X509Certificate

class SignatureUtils {

    companion object {

        fun checkCertificates(path: String, signatureSchemeVersion: Int): SigningDetails? {
            // A version of 3 or lower tries V3 first, and a SignatureNotFoundException from it
            // falls through. For example, version 2 tries V3 then V2, version 3 tries only V3 and
            // returns null if no signature is found, and 4 or more returns null at once.
            if (signatureSchemeVersion <= 3) {
                try {
                    val result: ApkSignatureSchemeV3Verifier.VerifiedSigner =
                        ApkSignatureSchemeV3Verifier.verify(path)
                    val sigs = createSignature(arrayOf(result.certs))
                    val por = result.por
                    var pastSigs: Array<Signature?>? = null
                    var pastSigsSchemeVersions: IntArray? = null
                    // Proof-of-rotation data, when present, lists past signing certificates; each
                    // gets a Signature plus the flagsList entry at the same index.
                    if (por != null) {
                        pastSigs = arrayOfNulls<Signature>(por.certs.size)
                        pastSigsSchemeVersions = IntArray(por.certs.size)
                        for (i in por.certs.indices) {
                            pastSigs[i] = Signature(por.certs?.get(i)?.encoded)
                            pastSigsSchemeVersions[i] = por.flagsList[i]
                        }
                    }
                    return SigningDetails(
                        sigs,
                        3,
                        pastSigs,
                        pastSigsSchemeVersions
                    )
                } catch (e: SignatureNotFoundException) {
                }
            }
            if (signatureSchemeVersion <= 2) {
                // Exceptions from the V2 verifier are not caught here and reach the caller.
                val result = ApkSignatureSchemeV2Verifier.verify(path)
                val sigs = createSignature(result)
                return SigningDetails(sigs, 2)
            }
            return null
        }

        @JvmStatic
        fun checkSignature(appCox: Context, path: String?, signatureSchemeVersion: Int): Boolean {
            if (path.isNullOrEmpty()) {
                return false
            }
            // Returns false for an empty path, an unknown package name, a CertificateException or
            // a VerifyException; any other exception propagates.
            try {
                val signingDetail = checkCertificates(path, signatureSchemeVersion)
                val apkSignatures = signingDetail?.signatures
                var systemSignature: Array<Signature>?;
                try {
                    // Signatures of the installed app itself, looked up by its own package name.
                    systemSignature = appCox.packageManager.getPackageInfo(appCox.packageName, PackageManager.GET_SIGNATURES).signatures
                } catch (e: PackageManager.NameNotFoundException) {
                    return false
                }
                return try {
                    SigningDetails.areEffectiveArraysMatch(apkSignatures, systemSignature)
                } catch (e: CertificateException) {
                    e.printStackTrace()
                    false
                }
            } catch (e: VerifyException) {
            }
            return false
        }

        @JvmStatic
        fun checkSignatureFeatureEnable(): Boolean {
            return try {
                // Missing rules or a missing key default to enabled; any exception while reading
                // them means disabled.
                val rules = LXGrayConfigManager.instance.rules
                if (rules != null) {
                    val featureEnable = rules["signatureFeatureEnable"]
                    // Enabled for the string "1" or a value whose text is "true" in any letter
                    // case; "0" or "yes" give false.
                    if (featureEnable != null) {
                        "1" == featureEnable || featureEnable.toString().toBoolean()
                    } else {
                        true
                    }
                } else {
                    true
                }
            } catch (e: Exception) {
                false
            }
        }

        /**
         * 根据证书链创建签名
         */
        @Suppress("UNCHECKED_CAST")
        @Throws(CertificateEncodingException::class)
        @JvmStatic
        fun createSignature(certificates: Array<Array<X509Certificate>>): Array<Signature> {
            // Builds one Signature per chain. Below Q the hidden constructor receives the whole
            // chain; from Q on, only the first certificate is encoded. A missing constructor or a
            // failed reflective call falls back to encoding the first certificate of that chain.
            val count = certificates.size
            var signatures = ArrayList<Signature?>(count)
            for (i in 0 until count) {
                var sig: Signature? = null
                if (isSdkVersionBetween21And28()) {
                    // Android Q 以下通过反射调用隐藏的构造函数 Signature(Certificate[])
                    var constructor: Constructor<*>? = HackHelper.getConstructor(Signature::class.java, Array<Certificate>::class.java)
                    if (constructor != null) {
                        constructor.isAccessible = true
                        try {
                            var sigRef = constructor.newInstance(certificates[i])
                            if (sigRef is Signature) {
                                sig = sigRef
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } else {
                    sig = Signature(certificates[i][0].encoded)
                }
                // The elvis fallback means no entry is ever null, which is what lets the cast on
                // return hold.
                signatures.add(sig ?: Signature(certificates[i][0].encoded))
            }
            return signatures.toTypedArray() as Array<Signature>
        }

        @JvmStatic
        fun isSdkVersionBetween21And28(): Boolean {
            // Q is API 29, so this is true for every level up to 28, with no lower bound checked.
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
        }

        @JvmStatic
        fun isSdkVersionBetween24And28(): Boolean {
            // P is API 28, so this yields the same result as the check above.
            return Build.VERSION.SDK_INT <= Build.VERSION_CODES.P
        }
    }

    class CertificateData(val certificates: Array<X509Certificate>, indexList: CertificateIndexList)

    /**
     * Pairs a list of certificates with a list of integer indices; the two sizes are not checked
     * against each other.
     */
    class CertificateIndexList(
        val certificates: List<X509Certificate>,
        val indices: List<Int>
    )

}
