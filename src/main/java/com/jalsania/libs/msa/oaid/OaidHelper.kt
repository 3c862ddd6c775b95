/*
 * Wraps the MdidSdkHelper device identifier SDK. loadLibrary loads the native library, initOaid
 * registers a certificate through MdidSdkHelper.InitCert, and getDeviceIds starts
 * MdidSdkHelper.InitSdk and routes the resulting IdSupplier to the caller's listener. Each entry
 * point first checks SupportChecker.isSupported(); when that is false it stops early, and
 * getDeviceIds also hands an EmptyIdSupplier to the listener. The only shared state is
 * certInitialized, which is set from InitCert's result or through setCertInitialized and makes
 * later initOaid calls return early. Nothing here enforces the order in which these calls are
 * made.
 */
package com.jalsania.libs.msa.oaid

import android.content.Context
import android.text.TextUtils
import com.bun.miitmdid.core.MdidSdkHelper
import com.bun.miitmdid.interfaces.IIdentifierListener
import com.bun.miitmdid.interfaces.IdSupplier
import com.bun.miitmdid.pojo.IdSupplierImpl
import logging3.AppLogger

object OaidHelper {
    /**
     * Compared with MdidSdkHelper.SDK_VERSION_CODE in initOaid; a mismatch is only logged and does
     * not stop certificate setup.
     */
    const val HELPER_VERSION_CODE: Int = 20250830
    const val HELPER_VERSION: String = "20250830"
    private const val TAG = "MasOaidHelper"
    /**
     * Hex-encoded certificate text, decoded through HexUtils.hexToBytes and UTF-8 only when
     * initOaid receives no certificate text.
     */
    private const val CERT_CONTENT =
        "2D2D2D2D2D424547494E2043455254494649434154452D2D2D2D2D0A4D4949466A4443434133536741774942416749444159484B4D413047435371475349623344514542437755414D4947414D517377435159445651514745774A440A546A45514D4134474131554543417748516D5670616D6C755A7A454D4D416F47413155454367774454564E424D524577447759445651514C4441685051556C450A58314E45537A45654D4277474131554541777756593239744C6D4A316269357461576C30625752705A43357A615764754D5234774841594A4B6F5A496876634E0A41516B424667397463324641593246705933517559574D75593234774868634E4D6A55774F5445334D5463784D7A55325768634E4D6A59774F5445344D5463780A4D7A5532576A422B4D517377435159445651514745774A44546A45514D4134474131554543417748516D5670616D6C755A7A45514D41344741315545427777480A516D5670616D6C755A7A454E4D417347413155454367774562486878597A45634D426F474131554541777754593239744C6D4E6F5A57686C616D6C684C6D396A0A4C6D30774D5445654D42774743537147534962334451454A415259505A4756325147787065476C68626D6375593239744D494943496A414E42676B71686B69470A397730424151454641414F43416738414D49494343674B4341674541736867765539786C754155724C353154616D2F5068355A347951454C307A3365783964350A74582F654F626C4C46474744476D6D6269416D49322B4B6E6E32564D6B494D73515645324877546B36524F33484858446147594171644F555535344E394D37350A484F4B59327343534A44586941746A527054653061726A75436D76394F693072717554666D33792B2F424E444D47514970364D55724D482F386A574F556453790A646D39794F775A31753631556D2B796D7764454F4D2B53707269644F4954315A657762556E58315A37353056557751305A763344494D7271524A666767686C760A4231486F387A7833523368305374613865333773454350755934444A673245545632512B414A69644C7770627130456557727A647354727351664232375166700A55497262445A30417232474E5636654C4F786258356B2B6963777A55502F3730594638574B7A6D6C5258364750376F4B7A766B6E3262616E6F2F706E536B64790A6F446D67414F2B62664D3343587A4F6C6871327A795A643852334E6D34512B4A4273455A457748427965316B44694B31732F4F516A776E794B4749664A325A510A5A62416A5770695359656A356470774C5A70337A4C51376D47536150396B4375696679686263734C47434870464F6E346B6243576D727077582B62412F534D570A37795845555166683051724D6B696D4249504D2B3135596664487834706E314945394272654F50365070387A3465777176514D756E5672544D574263652F47640A5871577154695856446157566942452F4D45423634695A6D7964664535596E526B5146764F5A46747047746E4B2B4C756848657643554776707A6670473074480A513372727A67526A72497171677375576E674E4B4D2F504230566C694947744E6A79303257784C4F4433574B7A6378316769456F35354E2B4371634D4D5743560A4A2B6D61637463434177454141614D514D41347744415944565230544151482F424149774144414E42676B71686B6947397730424151734641414F43416745410A6742683943564C52635A624177765A4C45324549716136337A366D4374506E37516D61446F394C584A6A77696A56485A363335474F7A46756F686D49556A32670A73345A34714B354D6645584F32524677476E454E62774F6C785257494973664D546965536439786D666957785142304E416C2B7943674466354B6F70705371580A3735636E6430307155497153634D756C6766457556734B726D542B6E6C746D6154784159546D3565342B754267795A7876722B7446496D4E7A4530562B366A640A314F39644D364D69304658776E667A3177695572677261784274514B5249676936505476655032552F784267696A66336B42673237414E42786A7732755434580A6D50536875725878777230622B474157626B73786A637132675259344E36484B42375371307863714832714553485952395542463577786C72386E53553041620A573466754B614A7268576B41337637354467786E4D62572F4F50743079585A62304736434A6B456B4B59465035616A33345A2B4D317747746D4B2F526F42512B0A544B79626C6B486134625234646B4139786D4730546233686761617079356C79556F54445332357554366C454B47412F514B762F6E537257536B3448343334450A6C7250337541514F535076465848594375416E58385567682B33566E553562417966624173345162575350425243774F6D557233677649666A6A6B4667514E7A0A3059635139456947484A6D2F4A41696D584B586E31754F543470666D396D48524A6F526D6133745669463930724535783641556D5A2B5770444D554D694546380A595554356170596C6635636B3157426F462F376E4631736D705568626342695373785471536B7942765763563545685564415877554341417A554A65654364360A5A6170412F587634614863484851326F70795550486C694A542F61517944494C61383746784C39544755453D0A2D2D2D2D2D454E442043455254494649434154452D2D2D2D2D0A"

    /**
     * Becomes true once InitCert succeeds or setCertInitialized(true) is called; while it is true,
     * initOaid returns without calling InitCert.
     */
    private var certInitialized = false

    /**
     * Calls the listener only when both the supplier and the listener are non-null, so a null
     * supplier from the SDK callback produces no listener call.
     */
    private fun notifySupplier(listener: IIdentifierListener?, supplier: IdSupplier?) {
        if (supplier == null) {
            return
        }
        if (listener != null) {
            listener.onSupport(supplier)
        }
    }

    /**
     * Returns false when the device is unsupported or InitSdk returns one of five listed failure
     * codes, and in both cases first gives the listener a placeholder supplier. Returns true for
     * 1008610, 1008614 and any unlisted code; then only the InitSdk callback can reach the
     * listener.
     */
    fun getDeviceIds(cxt: Context?, listener: IIdentifierListener?): Boolean {
        if (!SupportChecker.isSupported()) {
            AppLogger.warn(TAG, "Oaid  getDeviceIds isSupport false")
            listener?.onSupport(EmptyIdSupplier())
            return false
        }

        // The SDK's supplier reaches the listener through this callback via notifySupplier; the
        // second argument is read from ContextHolder.enabled.
        val code =
            MdidSdkHelper.InitSdk(cxt, ContextHolder.enabled, fun(supplier: IdSupplier?) {
                notifySupplier(listener, supplier)
            })
        AppLogger.info(TAG, "MdidSdkHelper InitSdk code:$code")
        // A fresh IdSupplierImpl is created on each call, so every failure branch gives the
        // listener a non-null supplier object.
        val tempIdSupplier = IdSupplierImpl()
        // 1008610、1008614 为成功返回码，其余已知返回码均为失败
        when (code) {
            1008610 -> {
                AppLogger.debug(TAG, "result ok (sync)")
            }

            // Codes 1008611, 1008612, 1008613, 1008615 and 1008616 all take this same path: the
            // listener gets tempIdSupplier and the method returns false.
            1008611 -> {
                listener?.onSupport(tempIdSupplier)
                return false
            }

            1008612 -> {
                listener?.onSupport(tempIdSupplier)
                return false
            }

            1008613 -> {
                listener?.onSupport(tempIdSupplier)
                return false
            }

            // Like 1008610, this falls through to return true; the log marks the result as
            // asynchronous.
            1008614 -> {
                AppLogger.debug(TAG, "result delay (async)")
            }

            1008615 -> {
                listener?.onSupport(tempIdSupplier)
                return false
            }

            1008616 -> {
                listener?.onSupport(tempIdSupplier)
                return false
            }

            else -> {
                // An unlisted code is only logged, still returns true, and triggers no listener
                // call from this method.
                AppLogger.warn(TAG, "getDeviceIds: unknown code: $code")
            }
        }
        return true
    }

    fun getCertInitialized(): Boolean {
        return certInitialized
    }

    /**
     * Registers a certificate at most once while certInitialized stays true. A null or empty
     * certText falls back to CERT_CONTENT, and the InitCert result is stored in certInitialized.
     */
    fun initOaid(certText: String?) {
        if (!SupportChecker.isSupported()) {
            AppLogger.warn(TAG, "Oaid initOaid isSupport false")
            return
        }

        // This early exit keeps InitCert from running again after a certificate has been accepted.
        if (certInitialized) {
            AppLogger.warn(TAG, "getDeviceIds: cert init failed")
            return
        }

        // Any exception from hex decoding or the SDK is printed and swallowed, and certInitialized
        // keeps its previous value.
        try {
            var cert = certText
            if (TextUtils.isEmpty(certText)) {
                val temp: ByteArray = HexUtils.hexToBytes(CERT_CONTENT)
                cert = String(temp, Charsets.UTF_8)
            }

            val sdkAPIVersionCode: Int = MdidSdkHelper.SDK_VERSION_CODE
            if (sdkAPIVersionCode != HELPER_VERSION_CODE) {
                AppLogger.warn(
                    TAG,
                    "SDK version not match. SDK_VERSION_CODE:" + sdkAPIVersionCode + ",HELPER_VERSION_CODE:" + HELPER_VERSION_CODE
                )
            }

            // A false result leaves the flag false, so a later initOaid call tries InitCert again.
            certInitialized =
                MdidSdkHelper.InitCert(ContextHolder.getAppContext(), cert)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Throwable is caught, so an UnsatisfiedLinkError from loading "msaoaidsec" is printed instead
     * of propagating to the caller.
     */
    fun loadLibrary() {
        if (!SupportChecker.isSupported()) {
            AppLogger.warn(TAG, "Oaid loadLibrary isSupport false")
            return
        }

        try {
            System.loadLibrary("msaoaidsec")
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * 设置证书是否已初始化
     *
     * @param value 值
     */
    fun setCertInitialized(value: Boolean) {
        // Setting false lets the next initOaid call run InitCert again; setting true makes
        // initOaid skip it.
        this.certInitialized = value
    }
}
