/*
 * Handles a scanned DVR QR string: it pulls the data and IV query parameters, AES-decrypts the
 * data into a parameter map, and requires a VIN in that map. doDvr then makes sure Wi-Fi is on and
 * the network is reachable. After that it launches a coroutine that fetches a vehicle token
 * through a suspended callback and a public key through a blocking Rx request, storing both in
 * dvrMap. When both succeed, the map is saved as JSON under "dvr_map", which savedDvrMap reads
 * back, and the callback reports whether the current SSID equals the map's "S" entry. Failures
 * either show a hint dialog on the React activity or report a numeric code.
 */
package com.velveria.oc.m01.business.vehicle.helper

import android.app.Activity
import android.content.Context
import android.net.wifi.WifiManager
import android.os.Build
import android.util.ArrayMap
import android.util.Base64
import androidx.annotation.RequiresApi
import com.jalsania.base.base.BaseApplication
import com.velveria.lib.vehicle.http.x.helper.StringUtils
import com.velveria.lib.vehicle.model.CallbackFunParams1
import com.velveria.lib.vehicle.utils.CoroutineScopeUtil
import com.velveria.oc.m01.business.vehicle.capable.AccountTokenCapable
import com.velveria.oc.m01.business.vehicle.dialog.DvrHintDialog
import com.velveria.oc.m01.business.vehicle.service.IDvrServiceImpl
import com.velveria.oc.m01.common.manager.ServiceManager
import com.velveria.oc.vehicle.helper.PatchStore
import com.google.gson.Gson
import com.prilania.android.callalia.manager.LXIDAASManager
import com.prilania.android.callalia.service.IIDaasService
import com.prilania.android.util.android.StringUtils2 as AndroidStringUtils
import com.prilania.android.util.android.LXActivityStackManage
import com.prilania.android.util.java.JsonUtils2
import com.prilania.android.util.java.StringUtils2
import tracking.EventTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import logging3.AppLogger
import okhttp3.ResponseBody
import retrofit2.Response
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.io.IOException
import java.net.HttpURLConnection
import java.nio.charset.StandardCharsets
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref

/**
 * 处理DVR二维码：解析参数、获取token和公钥，并引导用户连接热点
 */
class DVRHelper2 {

    /**
     * Main scope from the utility; the work launched from doDvr still overrides it with
     * Dispatchers.Default, so the token and key fetches run off the main thread.
     */
    private val scope = CoroutineScopeUtil.getMainScope()

    /**
     * Holds the decrypted QR parameters plus "access_token" and "pubkeys" once fetched; doDvr
     * replaces it on every call and the background coroutine writes into it.
     */
    var dvrMap: HashMap<String, String> = HashMap()

    @RequiresApi(Build.VERSION_CODES.Q)
    fun doDvr(result: String, activity: Activity, resultCallback: CallbackFunParams1<Int>) {
        val wifiManager = BaseApplication.getInstance()
            .applicationContext
            .getSystemService(Context.WIFI_SERVICE) as WifiManager
        dvrMap["brand"] = Build.BRAND
        dvrMap = HashMap()
        // Gets the text after "data=" in the first &-separated piece that contains it, or null if
        // no piece does.
        val rawInfo = extractDataParam(result)
        if (rawInfo == null) {
            AppLogger.error(logTag, "doDvr: 二维码中缺少data信息")
            showDvrError(DvrHintDialog.TYPE_QRCODE_WRONG)
            return
        }
        //去除首尾空白字符
        val iv = extractIvParam(result).run {
            // Trims in one pass: it walks forward past chars with code <= space, then, after the
            // first non-blank char, walks backward from the end. Example "  ab \n" stops at
            // firstIndex 2 and endIndex 3, giving "ab"; an all-blank string crosses the indices
            // and yields "".
            var firstIndex = 0
            var endIndex = this.length - 1
            var hasMet = false
            while (firstIndex <= endIndex) {
                val char = if (!hasMet) this[firstIndex] else this[endIndex]
                if (char.code <= ' '.code) {
                    if (!hasMet) {
                        firstIndex++
                    } else {
                        endIndex--
                    }
                } else {
                    if (!hasMet) {
                        hasMet = true
                    } else {
                        break
                    }
                }
            }
            subSequence(firstIndex, endIndex + 1).toString()
        }
        if (StringUtils2.isEmpty(iv)) {
            AppLogger.error(logTag, "doDvr: 二维码中缺少iv信息")
            showDvrError(DvrHintDialog.TYPE_QRCODE_WRONG)
            return
        }
        //解析二维码当中的data和IV
        val qrCodeStr = decryptQrCode(rawInfo, iv)
        // Logs only whether decryption succeeded; the plaintext is masked.
        AppLogger.info(logTag, "handleQrCode: 二维码解密结果为 is " + if (qrCodeStr == null) "null" else "***")
        if (qrCodeStr == null) {
            AppLogger.error(logTag, "二维码解密失败")
            showDvrError(DvrHintDialog.TYPE_QRCODE_WRONG)
            return
        }
        // If parsing throws, dvrMap stays the empty map created above, so the VIN check below
        // rejects the code.
        try {
            dvrMap = parseParamMap(qrCodeStr)
        } catch (e: NullPointerException) {
            AppLogger.error(logTag, "二维码中数据获取失败")
        }
        // The VIN is required because both the token request and the public-key request are keyed
        // by it.
        val vin = dvrMap["VIN"]
        if (vin == null) {
            AppLogger.error(logTag, "doDvr: 二维码中缺少VIN信息")
            showDvrError(DvrHintDialog.TYPE_QRCODE_WRONG)
            return
        }

        val attributes = ArrayMap<String, String>()
        attributes["test"] = "dvrTest"
        EventTracker.trackEvent("show_4t1T8q4OhA", attributes)

        //开启wifi
        if (!wifiManager.isWifiEnabled) {
            // Reads the state back after setting it, since the request may not take effect; if
            // Wi-Fi is still off, it reports 17 and stops.
            wifiManager.isWifiEnabled = true
            if (!wifiManager.isWifiEnabled) {
                val attribute = ArrayMap<String, String>()
                attribute["code"] = "2"
                attribute["type"] = "wifi"
                EventTracker.trackEvent("input_4x67830xX2", attribute)
                resultCallback.callback(wifiEnableFailCode) //此时WiFi没打开
                return
            }
        }

        //判定互联网是否联通
        val networkConnected = IDvrServiceImpl.isNetworkAvailable()
        AppLogger.info(logTag, "检测到当前网络状态能否连接互联网 $networkConnected ")
        if (!networkConnected) {
            val attribute = ArrayMap<String, String>()
            attribute["code"] = "2"
            attribute["type"] = "netWork"
            EventTracker.trackEvent("input_4x67830xX2", attribute)
            resultCallback.callback(wifiNetworkFailCode)
            return
        }
        // The version is only logged; nothing below depends on it.
        AppLogger.info(logTag, "当前DVR服务版本号为" + parseVersion(result))
        /// 获取两个必要token并拉取公钥
        val connectFailEventId = "input_4x67830xX2"
        // 获取dvrToken
        val dvrTokenStatus = Ref.IntRef()
        //获取pubkey
        val pubkeyStatus = Ref.IntRef()
        runBlocking {
            scope.launch(Dispatchers.Default) {
                AppLogger.info(logTag, "位于runBlocking中的launch，当前" + Thread.currentThread().name)
                IIDaasService.instance
                    .revokeUrl("https://app.example/login/subidaas/dvr")
                LXIDAASManager.instance.resetArea("pubkeys")
                // 拉起token
                val dvrToken = fetchDvrToken(vin, "DVR")
                val tokenStatus = if (dvrToken.isEmpty()) {
                    logTag
                    "doDvr: 获取dvrToken失败 dvrToken为null 当前" + Thread.currentThread().name
                    tokenFailCode
                } else {
                    dvrMap["access_token"] = dvrToken
                    tokenSuccessCode
                }
                // The token result is only recorded here; a failure is acted on after the
                // public-key step.
                dvrTokenStatus.element = tokenStatus
                try {
                    // Blocks this Default-dispatcher thread until the key response arrives; the
                    // request uses dvrMap["VIN"].
                    val ed25519PublicKey = fetchEd25519PublicKey(dvrMap)
                    if (AndroidStringUtils.isNullOrEmpty(ed25519PublicKey) || ed25519PublicKey == null) {
                        AppLogger.info(
                            logTag,
                            "获取公钥失败，返回false，弹认证失败,当前" + Thread.currentThread().name
                        )
                        // A missing key shows the default dialog and tracks code "1" but never
                        // calls resultCallback.
                        showDvrError(DvrHintDialog.TYPE_DEFAULT)
                        val attribute = ArrayMap<String, String>()
                        attribute["code"] = "1"
                        attribute["type"] = "publicKey"
                        EventTracker.trackEvent(connectFailEventId, attribute)
                        AppLogger.info(logTag, "publicKey获取失败 埋点上报 不返回原页面")
                        return@launch
                    }
                    AppLogger.info(logTag, "获取公钥成功")
                    dvrMap["pubkeys"] = ed25519PublicKey
                    pubkeyStatus.element = pubkeySuccessCode
                } catch (e: Exception) {
                    val attribute = ArrayMap<String, String>()
                    AppLogger.error(logTag, "runBlocking中获取公钥异常 " + e.stackTraceToString())
                    // Classifies by stack-trace text: EOFException or UnknownHostException gives 7
                    // with tracking code "2", anything else gives 5 with code "1"; either way the
                    // code goes straight to the callback.
                    if (e.stackTraceToString().contains("EOFException")
                        || e.stackTraceToString().contains("UnknownHostException")
                    ) {
                        pubkeyStatus.element = pubkeyNetworkFailCode
                        attribute["code"] = "2"
                    } else {
                        pubkeyStatus.element = pubkeyErrorCode
                        attribute["code"] = "1"
                    }
                    attribute["type"] = "publicKey"
                    EventTracker.trackEvent(connectFailEventId, attribute)
                    AppLogger.info(logTag, "ed25519公钥获取失败 埋点上报 返回原页面")
                    resultCallback.callback(pubkeyStatus.element)
                    return@launch
                }
                AppLogger.info(logTag, "全部获取完成，准备返回 当前" + Thread.currentThread().name)
                AppLogger.info(
                    logTag,
                    "云端身份认证结束，结果为  " + dvrTokenStatus.element + " " + pubkeyStatus.element
                )
                // A token failure shows the dialog and tracks the event but sends no callback, so
                // the caller stays on its page.
                if (dvrTokenStatus.element == tokenFailCode) {
                    showDvrError(DvrHintDialog.TYPE_DEFAULT)
                    val attribute = ArrayMap<String, String>()
                    attribute["code"] = "1"
                    attribute["type"] = "dvtToken"
                    EventTracker.trackEvent(connectFailEventId, attribute)
                    AppLogger.info(logTag, "dvr服务token获取失败 埋点上报 不返回原页面")
                    return@launch
                }
                if (pubkeyStatus.element == pubkeyNetworkFailCode) {
                    resultCallback.callback(pubkeyNetworkFailCode)
                    return@launch
                }
                //判定两个是否都成功
                if (dvrTokenStatus.element == tokenSuccessCode && pubkeyStatus.element == pubkeySuccessCode) {
                    AppLogger.info(logTag, "获取两个token和公钥成功，开始连接热点")
                    val mapStr = JsonUtils2.toJsonString(dvrMap)
                    PatchStore.putString("dvr_map", mapStr)
                    AppLogger.info(logTag, "map保存到mmkv，准备引导用户连接wifi")
                    val info = wifiManager.connectionInfo
                    // WifiManager may wrap the SSID in double quotes, so they are stripped before
                    // comparing; for example "\"DVR_1\"" becomes DVR_1.
                    val ssid = info.ssid.replace("\"", "")
                    if (ssid == dvrMap["S"]) {
                        resultCallback.callback(wifiConnectedCode)
                    } else {
                        resultCallback.callback(wifiMismatchCode)
                    }
                } else {
                    resultCallback.callback(tokenFailCode)
                }
            }
        }
    }

    /**
     * Returns the second =-segment of the first &-piece containing "version=". Example
     * "a=1&version=2.0" gives "2.0"; "version=" with no value splits to ["version"] after trailing
     * empties are dropped, giving "".
     */
    private fun parseVersion(url: String): String {
        val list = url.split("&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        for (str in list) {
            if (str.contains("version=")) {
                return str.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    .getOrNull(1) ?: ""
            }
        }
        return ""
    }

    /**
     * Result codes passed to resultCallback from doDvr.
     */
    companion object {
        val logTag = "DVRHelper2"
        val tokenFailCode = 4
        val pubkeyErrorCode = 5
        val pubkeySuccessCode = 6
        val pubkeyNetworkFailCode = 7
        val pubkeyRetryCode = 11
        val tokenSuccessCode = 12
        val wifiConnectedCode = 13
        val wifiStatusUnknown = 14
        val wifiMismatchCode = 15 //SSID和热点不一致
        val wifiNetworkFailCode = 16 //手机无网
        val wifiEnableFailCode = 17 //手机Wifi未打开

        /**
         * The IV is used as Base64 only if it decodes to exactly 16 bytes; otherwise its raw UTF-8
         * bytes are used. Example: a 16-char Base64 string decodes to 12 bytes, so the 16 ASCII
         * bytes themselves become the IV. A raw IV that is not 16 bytes makes cipher.init throw,
         * and the method returns null, as it does for every other caught exception.
         */
        fun decryptQrCode(data: String?, iv: String): String? {
            var ivBytes: ByteArray = try {
                Base64.decode(iv, Base64.DEFAULT)
            } catch (e: IllegalArgumentException) {
                ByteArray(0)
            }
            if (ivBytes.size != 16) {
                ivBytes = iv.toByteArray(Charsets.UTF_8)
            }
            val key = "YOUR_AES_KEY_16B".toByteArray(StandardCharsets.UTF_8)
            var decryptedString: String? = null
            try {
                val bytes = Base64.decode(data, Base64.DEFAULT)
                val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
                val keySpec = SecretKeySpec(key, "AES")
                val ivSpec = IvParameterSpec(ivBytes)
                cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec)
                val decrypted = cipher.doFinal(bytes)
                decryptedString = String(decrypted, StandardCharsets.UTF_8)
            } catch (e: NoSuchAlgorithmException) {
                logTag
                e.stackTraceToString()
            } catch (e: NoSuchPaddingException) {
                logTag
                e.stackTraceToString()
            } catch (e: IllegalBlockSizeException) {
                logTag
                e.stackTraceToString()
            } catch (e: BadPaddingException) {
                logTag
                e.stackTraceToString()
            } catch (e: InvalidKeyException) {
                logTag
                e.stackTraceToString()
            } catch (e: InvalidAlgorithmParameterException) {
                logTag
                e.stackTraceToString()
            } catch (e: IllegalArgumentException) {
                logTag
                e.stackTraceToString()
            }
            return decryptedString
        }

        /**
         * Reads back the JSON stored by doDvr; since it was written from a String map, the values
         * come back as strings.
         */
        val savedDvrMap: HashMap<String, String>
            get() {
                val json = PatchStore.string("dvr_map")
                val gson = Gson()
                return gson.fromJson<HashMap<String, String>>(json, HashMap::class.java)
            }

        @Throws(IOException::class)
        fun fetchEd25519PublicKey(param: HashMap<String, String>): String? {
            AppLogger.info(logTag, "getEd25519PublicKey======>准备发送请求获取公钥")
            val observable =
                ServiceManager.getInstance().getAccountApi().getVehiclePubkeys(param["VIN"])
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            observable.subscribe(PublicKeyObserver())
            val first = observable.toBlocking().first()
            if (first.code() != HttpURLConnection.HTTP_OK) {
                return null
            }
            val body = first.body()
            val res = body!!.string()
            //将结果转字符串
            if (res.contains("iot2_long_term_pubkey")) {
                //从raw中获取pub_key
                val split = res.split("\"")
                return split[split.size - 2]
            }
            return null
        }

        /**
         * Entries are separated by ';' and written as key:value. Example "VIN:X1;S:net" gives
         * {VIN=X1, S=net}. An entry a:b:c stores a=b and b=c, then the two-part pass stores a=b
         * again. Later duplicate keys overwrite earlier ones, and entries without ':' are ignored.
         */
        fun parseParamMap(tmp: String): HashMap<String, String> {
            val map = HashMap<String, String>()
            val split = tmp.split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            for (s in split) {
                if (s.indexOf(":") != s.lastIndexOf(":")) {
                    val arr = s.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    if (arr.size >= 3) {
                        map[arr[0]] = arr[1]
                        map[arr[1]] = arr[2]
                    }
                }
                val arr = s.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (arr.size >= 2) {
                    map[arr[0]] = arr[1]
                }
            }
            return map
        }

        /**
         * Resumes with whatever string the callback delivers. If the callback never fires, the
         * coroutine stays suspended; a second resume would throw IllegalStateException.
         */
        suspend fun fetchDvrToken(vin: String, type: String): String =
            suspendCoroutine { continuation ->
                val tokenCapable = AccountTokenCapable()
                AppLogger.info(
                    logTag,
                    "handleQrCode: 开始获取 $type 服务的token ${Thread.currentThread().name}"
                )
                tokenCapable.getIDAADSVehicleToken(vin, type, TokenCallback(continuation))
            }

        /**
         * Starts from the top activity, then takes the last activity in stack order whose toString
         * contains "Home".
         */
        fun findHomeActivity(): Activity? {
            val activityManager = LXActivityStackManage.getInstance()
            val stack = activityManager.getActivities()
            var homeActivity: Activity? = activityManager.topActivity
            //寻找含有Home的activity
            for (activity in stack) {
                if (activity.toString().contains("Home")) {
                    homeActivity = activity
                }
            }
            return homeActivity
        }

        /**
         * Same search as findHomeActivity, matching "LXReactActivity"; if none matches, the top
         * activity is used.
         */
        fun findReactActivity(): Activity? {
            val activityManager = LXActivityStackManage.getInstance()
            val stack = activityManager.getActivities()
            var reactActivity: Activity? = activityManager.topActivity
            //寻找含有LXReactActivity的activity
            for (activity in stack) {
                if (activity.toString().contains("LXReactActivity")) {
                    reactActivity = activity
                }
            }
            return reactActivity
        }

        /**
         * Posts the dialog to the found activity's UI thread, so it can be called from the
         * background coroutine; if there is no activity, nothing is shown.
         */
        private fun showDvrError(type: Int) {
            val targetActivity = findReactActivity()
            targetActivity?.runOnUiThread { DvrHintDialog.Builder(targetActivity).createDialog(type).show() }
        }

        /**
         * Splits on "data=" rather than on '=', so Base64 padding survives. Example
         * "x=1&data=AbC=" gives "AbC="; an empty "data=" leaves only empty pieces, which are
         * dropped, so the result is null.
         */
        private fun extractDataParam(url: String): String? {
            val list = url.split("&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            for (str in list) {
                if (str.contains("data=")) {
                    return str.split("data=".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray().getOrNull(1)
                }
            }
            return null
        }

        /**
         * Splits on every '=', keeping only the text between the first and second '='. Example
         * "IV=abcd==" gives "abcd". The match is a case-sensitive substring test, so "xIV=" also
         * matches.
         */
        private fun extractIvParam(url: String): String {
            val list = url.split("&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            for (str in list) {
                if (str.contains("IV=")) {
                    return str.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        .getOrNull(1) ?: ""
                }
            }
            return ""
        }

        /**
         * Logging-only subscriber; its callbacks do not affect the key that is returned.
         */
        private class PublicKeyObserver : Subscriber<Response<ResponseBody>>() {

            override fun onCompleted() {
                AppLogger.info(logTag, "原生onCompleted")
            }

            override fun onError(e: Throwable?) {
                AppLogger.info(logTag, "原生异常 " + e!!.stackTraceToString())
            }

            override fun onNext(response: Response<ResponseBody>?) {
                AppLogger.info(logTag, "原生获取对应公钥 onNext 得到code为 " + response?.code())
            }
        }

        private class TokenCallback(private val continuation: Continuation<String>) :
            CallbackFunParams1<String>() {

            override fun callback(result: String) {
                // Resumes before checking for emptiness; an empty token is passed on as-is, and
                // doDvr treats it as a token failure.
                continuation.resumeWith(Result.success(result))
                if (StringUtils.isEmpty(result)) {
                    AppLogger.info(logTag, "获取到的身份认证的token为空")
                }
            }
        }
    }
}
