/*
 * Connects the vehicle-key feature to an external wallet app. It decides whether that wallet can
 * be used, opens its card-creation screen, deletes cards through its content provider, and keeps a
 * copy of the provider's card table in a map. Support needs three checks to pass: a server verdict
 * stored as a timestamp in app settings, the installed wallet's version code, and a feature
 * toggle. The server verdict and the card copy are refreshed at construction, but only in the main
 * process. isVinSupported reads only the copy, so it reflects the provider as of the last
 * reloadCardCache call, which startScan repeats after its delete.
 */
package com.velveria.oc.m01.vendor.honor

import android.content.ComponentName
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.os.Build
import android.text.TextUtils
import app.util2.DeviceInfo
import com.prilania.android.config.FeatureToggle
import app.util2.MaskUtil
import com.jalsania.apigetway.listener.BaseResponseListener
import com.jalsania.apigetway.response.BaseResponse
import com.jalsania.base.base.BaseApplication
import com.velveria.lib.vehicle.utils.CoroutineScopeUtil
import com.velveria.oc.m01.common.manager.ServiceManager
import com.velveria.oc.m01.common.util.ProcessUtils
import com.velveria.oc.m01.vendor.R
import com.velveria.oc.m01.vendor.base.VendorOperations
import com.velveria.oc.m01.vendor.bean.BleWalletCardInfo
import com.selvinor.ble.model.BleVendorTipsModel
import com.selvinor.ble.model.HonorWalletSupportReq
import com.selvinor.ble.model.HonorWalletSupportRes
import com.prilania.android.log.logcat.ErrorLogWriter
import com.prilania.android.util.android.LXActivityStackManage
import logging3.AppLogger
import vendor2.ScanCallback2
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Implements VendorOperations for the wallet; setCallback, sendCommand and writeData only log a
 * message and do nothing else.
 */
class HonorWalletDelegate : VendorOperations {
    /**
     * Provider rows keyed by keyID, which toCardKey makes equal to the VIN. reloadCardCache
     * empties it when the provider returns no rows or lacks a column, and clears it before every
     * full refill.
     */
    private val cardCacheMap = ConcurrentHashMap<String, HonorCardBean>()
    /**
     * Taken once from the application instance and shared by the query in reloadCardCache and the
     * delete in startScan.
     */
    private val contentResolver: ContentResolver = BaseApplication.getInstance().contentResolver

    init {
        // 在主进程中提前更新支持状态和卡片缓存
        if (ProcessUtils.isMainProcess(BaseApplication.getInstance())) {
            // refreshSupportStatus only subscribes to an asynchronous request and returns.
            // reloadCardCache then queries the provider synchronously on the constructing thread.
            // Other processes skip both calls, so their cache stays empty until reloadCardCache is
            // called.
            refreshSupportStatus()
            reloadCardCache()
        }
    }

    /**
     * 配置是否支持
     */
    private fun isConfigSupported(): Boolean {
        val configId = "honorWallet"
        val isSupport = FeatureToggle.isFeatureEnabled(configId)
        AppLogger.info(TAG, "config is support: $isSupport")
        return isSupport
    }

    /**
     * getColumnIndex returns a negative index for a missing column. Only the first negative index
     * is logged, e.g. (0, 3, -1) logs -1 and returns false.
     */
    private fun areColumnIndexesValid(vararg indexList: Int): Boolean {
        val invalidColumn = indexList.find { it < 0 }
        if (invalidColumn != null) {
            AppLogger.errorConfigured(TAG, "invalid column $invalidColumn", ErrorLogWriter.getInstance())
        }
        return invalidColumn == null
    }

    private fun isWalletVersionSupported(): Boolean {
        val walletVersionCode: Long = DeviceInfo.getVersionCode(BaseApplication.getInstance(), "com.hihonor.wallet")

        // The version code of the installed wallet package must be at least this fixed threshold.
        val isSupported: Boolean = walletVersionCode >= 252559930L

        AppLogger.info(TAG, "wallet version code: $walletVersionCode")
        return isSupported
    }

    /**
     * 生成随机数
     */
    private fun generateRandomNonce(length: Int): String {
        // The pool holds 62 characters. Each of the length positions picks one independently,
        // repeats allowed, so generateRandomNonce(32) gives a 32-character string.
        val charPool = ('a'..'z') + ('A'..'Z') + ('0'..'9')
        return (1..length)
            .map { charPool.random() }
            .joinToString("")
    }

    /**
     * 检查 Honor 适配是否需要更新和更新状态
     */
    private fun refreshSupportStatus() {
        val supportTime = ServiceManager.getInstance().appInfo.getString("ble_honor_support_wallet_time", "")
        // The stored value is the time of the last positive server verdict, or "0" after a
        // negative one. Empty or non-numeric text parses to 0.
        val supportTimeLong = supportTime.toLongOrNull() ?: 0L

        // A request is sent when the stored time is 0 or older than 7 * 86400 * 1000 = 604,800,000
        // ms, which is seven days. After a negative verdict, every main-process construction
        // therefore asks again.
        if (supportTimeLong <= 0 || System.currentTimeMillis() - supportTimeLong > 7 * 86400 * 1000) {
            // 获取手机型号
            val model = Build.MODEL
            // 获取包名
            val packageName = BaseApplication.getInstance().packageName
            //获取随机数
            val nonce = generateRandomNonce(32)
            val timeStamp = System.currentTimeMillis()
            val vendorCode = "honor"

            // The request carries the device model, this app's package name, a 32-character nonce
            // and the current time.
            val request = HonorWalletSupportReq()
            request.model = model
            request.packageName = packageName
            request.nonce = nonce
            request.timeStamp = timeStamp

            // The call runs on the io scheduler and SupportCallback runs on the main thread. The
            // returned subscription is not stored.
            ServiceManager.getInstance().bleApi.checkHonorWalletSupport(vendorCode, request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SupportCallback())
        } else {
            AppLogger.infoConfigured(TAG, "is not need update, supportTimeLong:$supportTimeLong diff:${System.currentTimeMillis() - supportTimeLong}", ErrorLogWriter.getInstance())
        }
    }

    /**
     * Positions the cursor on row one. reloadCardCache depends on this because its do-while reads
     * the current row before calling moveToNext. False means the result had no row to move to.
     */
    private fun hasFirstRow(cursor: Cursor): Boolean {
        val iteratorSuccess = cursor.moveToFirst()
        if (!iteratorSuccess) {
            AppLogger.infoConfigured(TAG, "query move to first defeat", ErrorLogWriter.getInstance())
        }
        return iteratorSuccess
    }

    /**
     * The card key is the VIN unchanged. Lookup, delete and launch all build the key here, so a
     * different key format would change all three together.
     */
    private fun toCardKey(vin: String): String {
        return vin
    }

    /**
     * Stores the server verdict under the same settings key that refreshSupportStatus and
     * isBleSupported read. As a nested class, not an inner one, it touches no delegate state.
     */
    class SupportCallback : BaseResponseListener<HonorWalletSupportRes>() {
        override fun onSucceed(response: BaseResponse<HonorWalletSupportRes>?) {
            if (response != null && response.isSucceed() && response.data != null) {
                // A true result stores the current millis and restarts the seven-day window. A
                // false result stores "0", which makes isBleSupported false and triggers a new
                // request next time. A null response, a failed status or null data leaves the
                // stored value as it was.
                if (response.data.isResult) {
                    val timeMills = System.currentTimeMillis()
                    AppLogger.info(TAG, "modify support time: $timeMills")
                    ServiceManager.getInstance().appInfo.setString("ble_honor_support_wallet_time", timeMills.toString())
                } else {
                    ServiceManager.getInstance().appInfo.setString("ble_honor_support_wallet_time", "0")
                }
            }
            AppLogger.infoConfigured(TAG, "succeed:${response?.code} ${response?.data} ${response?.msg}", ErrorLogWriter.getInstance())
        }

        override fun onFailed(response: BaseResponse<HonorWalletSupportRes>?) {
            // Only logs, so a failed request keeps whatever verdict was stored before.
            AppLogger.infoConfigured(TAG, "failed: ${response ?: "null"}", ErrorLogWriter.getInstance())
        }
    }

    override fun isBleSupported(): Boolean {
        val supportTime = ServiceManager.getInstance().appInfo.getString("ble_honor_support_wallet_time", "")
        // Empty means no verdict was ever stored. "0" or unparsable text gets past this check but
        // fails the > 0 test below.
        if (TextUtils.isEmpty(supportTime)) {
            return false
        }
        val supportTimeLong = supportTime.toLongOrNull() ?: 0L

        // && stops at the first false test, so the package version and the toggle are checked only
        // when a positive verdict is stored.
        return supportTimeLong > 0 && isWalletVersionSupported() && isConfigSupported()
    }

    /**
     * Deletes the wallet card for this VIN, then reloads the cache. It returns at once for a null
     * or empty VIN, and context is not used.
     */
    override fun startScan(context: Context?, vin: String?) {
        if (TextUtils.isEmpty(vin)) {
            return
        }
        vin?.let { safeVin ->
            CoroutineScopeUtil.getMainScope().launch(Dispatchers.Main) {
                try {
                    // The delete passes a null selection with the key as selectionArgs. It is
                    // issued only on Android 11 (R) and later, while the reload below runs on
                    // every version.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        val deleteCardId = toCardKey(safeVin)
                        val deleteRow =
                            contentResolver.delete(HonorWalletConstants.WalletProvider.getCardUri(), null, arrayOf(deleteCardId))
                        AppLogger.info(TAG, "deleteCardId:$deleteCardId $ deleteRow: $deleteRow")
                    }

                    reloadCardCache()
                } catch (e: Exception) {
                    AppLogger.errorConfigured(
                        TAG,
                        "unRegisterBleCarFoundOption with exception,e:$e",
                        ErrorLogWriter.getInstance()
                    )
                }
            }
        }
    }

    /**
     * Answers from the cache without querying the provider, so a card added in the wallet is not
     * seen until reloadCardCache runs. Each call logs the whole cache.
     */
    override fun isVinSupported(vin: String?): Boolean {
        if (vin != null) {
            AppLogger.info("HonorWalletDelegate", "vin = $vin cardCacheMap = $cardCacheMap")
            return cardCacheMap.containsKey(toCardKey(vin))
        }
        return false
    }

    /**
     * Opens the wallet's card-creation activity from the current top activity with request code
     * 100. Returns true once it is started and false when there is no live top activity. Null card
     * info turns every card field into an empty string.
     */
    override fun registerCarFoundOption(bleWalletCardInfo: BleWalletCardInfo?): Boolean {
        // 获得顶层界面，在此Activity中拉起荣耀钱包的界面
        val topActivity = LXActivityStackManage.getInstance().topActivity
        if (topActivity != null && !topActivity.isDestroyed) {
            // 与荣耀定义的Intent
            val intent = Intent("com.hihonor.wallet.ble.dk.create").apply {
                // 荣耀定义的固定Action，荣耀钱包的包名，Component
                setPackage("com.hihonor.wallet")
                component = ComponentName(
                    "com.hihonor.wallet",
                    "com.hihonor.wallet.WalletActivity"
                )
            }
            // This keyID matches the provider's keyID column after the card is created. That is
            // how isVinSupported finds the card after a reload.
            intent.putExtra("keyID", toCardKey(bleWalletCardInfo?.vin ?: ""))
            // serviceUUID不传值留空
            intent.putExtra("serviceUUID", "")
            // macAddr的值由vin码生成
            intent.putExtra("macAddr", MaskUtil.toHexSerial(bleWalletCardInfo?.vin ?: ""))
            intent.putExtra("name", bleWalletCardInfo?.alias ?: "")
            intent.putExtra(
                "description",
                BaseApplication.getInstance().getString(R.string.ble_vendor_honor_wallet_add_desc)
            )
            intent.putExtra("typeName", bleWalletCardInfo?.moduleName ?: "")
            intent.putExtra("typeCode", bleWalletCardInfo?.moduleCode ?: "")

            /****************   荣耀固有配置   **************/
            // 连接状态初始值
            intent.putExtra("connectionState", 4)
            AppLogger.infoConfigured(
                TAG,
                "bind card extra:${intent.extras}",
                ErrorLogWriter.getInstance()
            )
            // 请求码
            val requestCode = 100
            // 执行拉起操作
            topActivity.startActivityForResult(intent, requestCode)
            return true
        } else {
            AppLogger.errorConfigured(
                TAG,
                "register ble topActivity null return",
                ErrorLogWriter.getInstance()
            )
        }
        return false
    }

    override fun setCallback(callback: ScanCallback2?) {
        AppLogger.info(TAG, "setBleFoundCallback un support")
    }

    override fun sendCommand(vin: String?, index: Int, data: Int) {
        AppLogger.info(TAG, "sendBleConnectStatus un support")
    }
    override fun writeData(vin: String?, index: Int, data: Int) {
        AppLogger.info(TAG, "sendBleLocationStatus un support")
    }

    /**
     * Rebuilds the cache from the provider's card table. A null cursor leaves the cache untouched.
     */
    fun reloadCardCache() {
        val cardInfo = HonorWalletConstants.WalletProvider.getCardUri()
        AppLogger.info(TAG, "query uri: $cardInfo")
        val cursor = contentResolver.query(cardInfo, null, null, null, null)
        cursor?.let { safeCursor ->
            if (!hasFirstRow(safeCursor)) {
                cardCacheMap.clear()
                safeCursor.close()
                return
            }
            // 车卡id
            val keyIDIndex = safeCursor.getColumnIndex("keyID")
            // 蓝牙的uuid
            val serviceUUIDIndex = safeCursor.getColumnIndex("serviceUUID")
            // mac地址
            val macAddrIndex = safeCursor.getColumnIndex("macAddr")
            // 卡片名称
            val nameIndex = safeCursor.getColumnIndex("name")
            // 名称描述
            val descriptionIndex = safeCursor.getColumnIndex("description")
            // 卡片显示分类名称
            val typeNameIndex = safeCursor.getColumnIndex("typeName")
            // 卡片类型码
            val typeCodeIndex = safeCursor.getColumnIndex("typeCode")

            // If any one of the seven columns is missing, the whole cache is cleared rather than
            // partly filled.
            if (!areColumnIndexesValid(
                    keyIDIndex,
                    serviceUUIDIndex,
                    macAddrIndex,
                    nameIndex,
                    descriptionIndex,
                    typeNameIndex,
                    typeCodeIndex
                )
            ) {
                AppLogger.errorConfigured(
                    TAG,
                    "query index invalid",
                    ErrorLogWriter.getInstance()
                )
                cardCacheMap.clear()
                safeCursor.close()
                return
            }
            cardCacheMap.clear()
            do {
                // A later row with the same keyID overwrites an earlier one, so the map holds one
                // entry per key.
                cardCacheMap[safeCursor.getString(keyIDIndex)] = HonorCardBean(
                    safeCursor.getString(keyIDIndex),
                    safeCursor.getString(serviceUUIDIndex),
                    safeCursor.getString(macAddrIndex),
                    safeCursor.getString(nameIndex),
                    safeCursor.getString(descriptionIndex),
                    safeCursor.getString(typeNameIndex),
                    safeCursor.getString(typeCodeIndex)
                )
            } while (safeCursor.moveToNext())
            AppLogger.info(TAG, "query result: $cardCacheMap")
            safeCursor.close()
        }
    }

    /**
     * Builds a new model from nine string resources on every call and never returns null. The
     * arguments are positional, so their order must match the BleVendorTipsModel constructor.
     */
    override fun getTipsModel(): BleVendorTipsModel? {
        return BleVendorTipsModel(BaseApplication.getInstance().getString(R.string.ble_vendor_honor_wallet_title),
        BaseApplication.getInstance().getString(R.string.ble_vendor_honor_wallet_protocol_m),
        BaseApplication.getInstance().getString(R.string.ble_vendor_honor_wallet_protocol_x),
        BaseApplication.getInstance().getString(R.string.ble_vendor_honor_wallet_pos),
        BaseApplication.getInstance().getString(R.string.ble_vendor_honor_wallet_nav),
        BaseApplication.getInstance().getString(R.string.ble_vendor_honor_wallet),
        BaseApplication.getInstance().getString(R.string.ble_vendor_honor_wallet_content_m),
        BaseApplication.getInstance().getString(R.string.ble_vendor_honor_wallet_content_x),
        BaseApplication.getInstance().getString(R.string.ble_vendor_honor_wallet_btn))
    }

    companion object {
        private const val TAG = "HonorWalletDelegate"
    }
}
