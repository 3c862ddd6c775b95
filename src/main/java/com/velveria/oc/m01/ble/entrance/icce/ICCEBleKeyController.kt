/*
 * Drives a digital car key through a bound wallet service rather than a direct BLE link: connect,
 * bond, send and listener registration are forwarded to the service held by WalletServiceBinder,
 * mostly from IO coroutines on a shared main scope. Construction binds the service and registers
 * two broadcast receivers, one for wallet card events and one for Bluetooth adapter state. States
 * from the listener, the adapter receiver and polled queries pass through transformState and
 * onConnectStatusChanged, which applies them on the main dispatcher. isMeetPreCondition gates most
 * wallet calls, and the card list cached by queryPassCardInfo decides through isICCECardBind
 * whether the key switch stays open.
 */
package com.velveria.oc.m01.ble.entrance.icce

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.DeadObjectException
import android.os.IBinder

import com.jalsania.base.AppContext
import com.jalsania.base.base.BaseApplication
import com.jalsania.base.utils.DeviceUtils3
import com.jalsania.base.utils.StringUtils2
import com.velveria.lib.vehicle.utils.CoroutineScopeUtil
import com.velveria.lib.vehicle.utils.LoopUtil
import com.velveria.oc.m01.ble.entrance.AbsBleKeyController
import com.velveria.oc.m01.ble.entrance.BleKeyControl
import com.velveria.oc.m01.ble.entrance.BleParams
import com.velveria.oc.m01.ble.lib.constant.DigitalCacheKey
import com.velveria.oc.m01.ble.lib.java.utils.append
import com.velveria.oc.m01.ble.lib.java.utils.toHexArray
import com.velveria.oc.m01.ble.lib.java.utils.toHexString
import com.velveria.oc.m01.ble.lib.model.BleBasicData
import com.velveria.oc.m01.ble.lib.model.BlePreferencesHelper
import com.velveria.oc.m01.ble.lib.model.TLV
import com.velveria.oc.m01.ble.lib.tools.BleBasicDataCacheHelper
import com.velveria.oc.m01.ble.lib.tools.StandardSizeHelper
import com.velveria.oc.m01.ble.lib.tools.heartbeat.HeartbeatProducer
import com.velveria.oc.m01.ble.lib.tools.log.Disk
import com.velveria.oc.m01.ble.lib.tools.track.BleAnalysisProperty
import com.velveria.oc.m01.ble.lib.tools.verify.v3.VerifyUtilsV3
import com.velveria.oc.m01.ble.lib.utils.AppBgActiveUtils
import com.velveria.oc.m01.ble.lib.utils.BtUtils
import com.velveria.oc.m01.ble.lib.utils.TLVUtils
import com.velveria.oc.m01.ble.tools.track.TrackMessageSender
import com.velveria.oc.m01.common.permissions.BluetoothPermissions
import com.velveria.oc.m01.common.util.AppEnvUtils
import com.huawei.wallet.ble.service.BleProcedureStatus
import com.huawei.wallet.ble.service.CommandInfo
import com.huawei.wallet.ble.service.DeviceVersionResponse
import com.huawei.wallet.ble.service.IBleWalletListener
import com.huawei.wallet.ble.service.PassResponse
import com.prilania.android.log.logcat.ErrorLogWriter
import com.prilania.android.util.android.LXActivityStackManage
import com.prilania.android.util.java.JsonUtils2
import logging3.AppLogger

import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Fills the abstract key-controller hooks with wallet-service calls; the IO and main dispatchers
 * are constructor parameters, so other dispatchers can be passed in place of Dispatchers.IO and
 * Dispatchers.Main.
 */
class ICCEBleKeyController(
    val mContext: Context,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    internal val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
) : AbsBleKeyController() {

    // 防止 auth 流程重复埋点
    @Volatile
    private var ignoreAuthProcedures = false

    /**
     * Last result of isMeetPreCondition; only a change of this value runs startBleKey or the reset
     * path, so repeated identical results cause no extra work.
     */
    private var mMeetPreCondition = false

    /**
     * Latest card query result from the wallet service; null until queryPassCardInfo gets a
     * response and set back to null when the precondition turns false, so isICCECardBind then
     * reports no card.
     */
    private var mPassCardInfo: PassResponse? = null

    private val trackMessageSender = TrackMessageSender()

    private val mWalletServiceBinder = WalletServiceBinder(mContext)

    private val mBleWalletListener = BleWalletListener()

    /**
     * Calls heartbeatRunnable once per HEARTBEAT_INTERVAL while started; sendFrontBackStatus
     * starts it, and the logged-out, switch-closed and disconnected checks stop it.
     */
    internal val mHeartbeatLoopUtil = LoopUtil(HEARTBEAT_INTERVAL) { heartbeatRunnable() }

    private val mHeartbeatProducer = HeartbeatProducer()

    private val mCoroutineScope: CoroutineScope = CoroutineScopeUtil.getMainScope()

    /**
     * Keyed by tag, so adding a second callback under the same tag replaces the first; the
     * concurrent map lets broadcast and caller threads add, remove and iterate without extra
     * locking.
     */
    private val addPassCallback = ConcurrentHashMap<String, ((String) -> Unit)>()

    private var mBlueToothStatusReceiver: BlueToothStatusReceiver? = null

    init {
        // currentVin comes from the base class and is read once here only for the start-up log
        // line.
        val currentVin = this.currentVin
        val currentOTABaseLine = BlePreferencesHelper.getInstance(BaseApplication.getInstance())
            .getCurrentOTABaseLine(currentVin)
        val phoneModel = DeviceUtils3.getModel()
        AppLogger.infoConfigured(
            TAG,
            "init startParams = vin:${currentVin} otaBaseLine:$currentOTABaseLine phoneModel:$phoneModel",
            ErrorLogWriter.getInstance()
        )
        // The block handed to the binder queries cards and connection state only after
        // isMeetPreCondition succeeds, and it runs on the IO dispatcher because both steps are
        // blocking Binder calls.
        mWalletServiceBinder.init {
            mCoroutineScope.launch(ioDispatcher) {
                if (!isMeetPreCondition()) {
                    return@launch
                }

                queryPassCardInfo()
                isConnected()
            }
        }

        val intentFilter = IntentFilter()
        intentFilter.addAction("com.huawei.wallet.action.notify_event_type")
        // From API 26 the flags overload is used with RECEIVER_EXPORTED, so the wallet event
        // broadcast can be delivered from other apps.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mContext.registerReceiver(
                NotifyICCECarKeyEventTypeReceiver(),
                intentFilter,
                Context.RECEIVER_EXPORTED
            )
        } else {
            // Without the flags overload the receiver is registered with the plain two-argument
            // call.
            mContext.registerReceiver(NotifyICCECarKeyEventTypeReceiver(), intentFilter)
        }

        // The receiver is kept in a field; it listens for the two custom action strings and
        // ACTION_STATE_CHANGED, but its onReceive acts only on ACTION_STATE_CHANGED.
        mBlueToothStatusReceiver = BlueToothStatusReceiver()
        val bluetoothFilter = IntentFilter()
        bluetoothFilter.addAction(BLUETOOTH_STATUS_OFF)
        bluetoothFilter.addAction(BLUETOOTH_STATUS_ON)
        bluetoothFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mContext.registerReceiver(
                mBlueToothStatusReceiver,
                bluetoothFilter,
                Context.RECEIVER_EXPORTED
            )
        } else {
            mContext.registerReceiver(mBlueToothStatusReceiver, bluetoothFilter)
        }
    }

    /**
     * Only logs; nothing else happens for this protocol.
     */
    override fun checkProblem() {
        AppLogger.verboseConfigured(
            TAG,
            "invalid invoke, icce not support check problem.",
            ErrorLogWriter.getInstance()
        )
    }

    /**
     * Returns -1 when no cached basic data matches the current VIN or the service is unbound, and
     * 0 once the connect call is launched; 0 means the request was started, while the wallet
     * result code is only logged. The getDk refresh runs in every case and requeries cards when it
     * succeeds.
     */
    override fun createConnectRequest(): Int {
        ICCEBleKeyHelper.getDk(currentVin) {
            if (it) {
                queryPassCardInfo()
            }
        }
        // 创建连接
        val bleBasicData = BleBasicDataCacheHelper.getBleBasicData(mContext) { it.vin == currentVin }
        if (bleBasicData == null) {
            AppLogger.errorConfigured(
                TAG,
                "createConnectRequest ble basic data is null, vin:${currentVin}",
                ErrorLogWriter.getInstance()
            )
            return -1
        }

        if (!mWalletServiceBinder.isConnect) {
            AppLogger.verboseConfigured(
                TAG,
                "createConnectRequest bind is disconnect.",
                ErrorLogWriter.getInstance()
            )
            // When unbound, the rebind callback queries cards, registers the listener and polls
            // the connection state, so a later call can succeed; this call still returns -1.
            mWalletServiceBinder.init {
                queryPassCardInfo()
                startBleKey(null)
                isConnected()
            }
            return -1
        }
        mCoroutineScope.launch(ioDispatcher) {
            try {
                val response =
                    mWalletServiceBinder.getMBleWalletService()?.connectDevice(bleBasicData.passID)
                AppLogger.infoConfigured(
                    TAG,
                    "create connect request, resultCode:${response?.resultCode ?: -1}",
                    ErrorLogWriter.getInstance()
                )
            } catch (e: DeadObjectException) {
                AppLogger.verboseConfigured(
                    TAG,
                    "connect device dead object exception",
                    ErrorLogWriter.getInstance()
                )
            }
        }

        return 0
    }

    /**
     * Synchronous, unlike createConnectRequest: the Binder call runs on the caller's thread and
     * its resultCode is returned. It returns -1 for missing basic data, an unbound or null
     * service, or a DeadObjectException.
     */
    override fun createPairRequest(): Int {
        val bleBasicData = BleBasicDataCacheHelper.getBleBasicData(mContext) { it.vin == currentVin }
        if (bleBasicData == null) {
            AppLogger.errorConfigured(
                TAG,
                "createPairRequest ble basic data is null, vin:${currentVin}",
                ErrorLogWriter.getInstance()
            )
            return -1
        }

        if (!mWalletServiceBinder.isConnect) {
            AppLogger.verboseConfigured(
                TAG,
                "create bond bind is disconnect.",
                ErrorLogWriter.getInstance()
            )
            return -1
        }
        try {
            val result =
                mWalletServiceBinder.getMBleWalletService()?.createBond(bleBasicData.passID)
            return result?.resultCode ?: -1
        } catch (e: DeadObjectException) {
            AppLogger.verboseConfigured(
                TAG,
                "create bond dead object exception",
                ErrorLogWriter.getInstance()
            )
            return -1
        }
    }

    /**
     * Returns the raw status field from the base class as it stands, with no fresh query.
     */
    fun getConnectStatus(): Int {
        return currentStatus
    }

    override fun isBleConnected(): Boolean {
        // 13 is what transformState yields for bluetooth states 2 and 255, and it is the only
        // status counted as connected here.
        return currentStatus == 13
    }

    /**
     * Checks bonding for the MAC cached for the current VIN; an empty MAC finds no bonded device.
     */
    fun isBonded(): Boolean {
        return isBonded(getCurrentMacAddress())
    }

    /**
     * Despite its name, returns nothing: it launches an IO coroutine and publishes the result
     * through onConnectStatusChanged. It stops early if the precondition fails or no active card
     * is bound.
     */
    override fun isConnected() {
        mCoroutineScope.launch(ioDispatcher) {
            if (!isMeetPreCondition()) {
                return@launch
            }
            val macAddress = getCurrentMacAddress()
            try {
                if (!isICCECardBind()) {
                    AppLogger.infoConfigured(
                        TAG,
                        "is connected, icce card not bind.",
                        ErrorLogWriter.getInstance()
                    )
                    return@launch
                }
                val bluetoothStateResponse =
                    mWalletServiceBinder.getMBleWalletService()?.getBluetoothState(macAddress)
                AppLogger.info(TAG, "get bluetooth state, resultCode:${bluetoothStateResponse?.resultCode}")

                var status: Int
                // A null response becomes -1, which transformState maps to 10 when the device is
                // bonded.
                if (bluetoothStateResponse == null) {
                    status = -1
                } else {
                    status = bluetoothStateResponse.state
                }
                AppLogger.infoConfigured(
                    TAG,
                    "get bluetooth state, mac:${macAddress}${currentVin} state:$status",
                    ErrorLogWriter.getInstance()
                )

                // A device missing from the system bond list is forced to 10; for example wallet
                // state 2 becomes 10, and transformState then returns 18 through its own bond
                // check.
                if (!isBonded(macAddress)) {
                    status = 10
                    AppLogger.infoConfigured(
                        TAG,
                        "set un bond state, mac:${macAddress}${currentVin} state:$status",
                        ErrorLogWriter.getInstance()
                    )
                }
                // transformState and the status publish both run on the main dispatcher, and
                // transformState is synchronized with track and onConnectStatusChanged.
                withContext(mainDispatcher) {
                    onConnectStatusChanged(transformState(status))
                }
            } catch (e: DeadObjectException) {
                AppLogger.verboseConfigured(
                    TAG,
                    "get bluetooth state dead object exception",
                    ErrorLogWriter.getInstance()
                )
            }

        }
    }

    override fun sendBleData(data: String?, vehicleReadyMode: Int) {
        // Every payload is marked encrypted with direction 0. The MAC is resolved on the calling
        // thread before launch, so each message targets the device current at call time;
        // vehicleReadyMode is not read.
        val commandInfo = CommandInfo().apply {
            commandData = data
            isEncrypt = true
            direction = 0
            macAddress = getCurrentMacAddress()
        }
        mCoroutineScope.launch(ioDispatcher) {
            // When the service is unbound, the message is logged and dropped, with no retry or
            // queueing.
            if (!mWalletServiceBinder.isConnect) {
                AppLogger.verboseConfigured(
                    TAG,
                    "send ble data bind is disconnect.",
                    ErrorLogWriter.getInstance()
                )
                return@launch
            }

            try {
                val response = mWalletServiceBinder.getMBleWalletService()?.sendMessage(commandInfo)
                AppLogger.infoConfigured(
                    TAG,
                    "send ble data, resultCode:${response?.resultCode ?: -1}",
                    ErrorLogWriter.getInstance()
                )
            } catch (e: DeadObjectException) {
                AppLogger.verboseConfigured(
                    TAG,
                    "send ble data dead object exception",
                    ErrorLogWriter.getInstance()
                )
            }
        }
    }

    override fun sendFrontBackStatus(status: Int) {
        AppLogger.infoConfigured(
            TAG,
            "front back status changed, status:$status",
            ErrorLogWriter.getInstance()
        )
        // Status 1 is the foreground case, and each switch to it refreshes the key through getDk
        // and requeries cards on success.
        if (status == 1) {
            // 每次刚切到前台 都检测set key
            ICCEBleKeyHelper.getDk(currentVin) { success ->
                if (success) {
                    queryPassCardInfo()
                }
            }
        }
        // The heartbeat runs only in the foreground while connected; any other status, or status 1
        // while disconnected, stops it.
        if (status == 1 && isBleConnected()) {
            mHeartbeatLoopUtil.startLoop()
        } else {
            mHeartbeatLoopUtil.stopLoop()
        }
    }

    override fun sendInstruct(n: Int) {
        AppLogger.infoConfigured(
            TAG,
            "send instruct n:$n",
            ErrorLogWriter.getInstance()
        )
        // The instruct number maps to control bytes, which are prefixed with business ID 16
        // (0x10); for example control bytes 0x01 0x02 become 0x10 0x01 0x02 and are sent as a hex
        // string.
        val controlBytes = VerifyUtilsV3.getControlBytes(n)
        val businessData = wrapBusinessData(
            isEncrypt = true,
            businessId = 16.toByte(),
            businessData = controlBytes
        )
        AppLogger.infoConfigured(
            TAG,
            "send instruct businessData:${businessData.toHexString()}",
            ErrorLogWriter.getInstance()
        )
        sendBleData(businessData.toHexString(), 0)
    }

    /**
     * Always returns 0; registration happens later in an IO coroutine, so failures are only
     * logged.
     */
    override fun startBleKey(bleParams: BleParams?): Int {
        super.startBleKey(bleParams)
        mCoroutineScope.launch(ioDispatcher) {
            if (!mWalletServiceBinder.isConnect) {
                // If unbound, the rebind callback calls startBleKey again, so registration is
                // retried after binding.
                mWalletServiceBinder.init { startBleKey(null) }
                AppLogger.verboseConfigured(
                    TAG,
                    "register listener bind is disconnect.",
                    ErrorLogWriter.getInstance()
                )
                return@launch
            }

            try {
                // The listener is registered with an empty first argument, and a null service
                // leaves response null.
                val response =
                    mWalletServiceBinder.getMBleWalletService()?.registerListener("", mBleWalletListener)
                AppLogger.info(TAG, "register listener resultCode:${response?.resultCode}")
            } catch (e: DeadObjectException) {
                AppLogger.verboseConfigured(
                    TAG,
                    "register listener dead object exception",
                    ErrorLogWriter.getInstance()
                )
            }
        }
        return 0
    }

    /**
     * Stops nothing; it only returns the current VIN and ignores the argument.
     */
    override fun stopBleKey(vin: String?): String {
        return currentVin
    }

    /**
     * Only "send_control_with_key" is handled, and other keys are ignored. For example "5" sends
     * instruct 5 and then 11, while "12" sends only 12; a digits-only string past Int range makes
     * toInt throw.
     */
    override fun syncDataToBle(key: String?, value: String?) {
        if (key == null || value == null) {
            AppLogger.errorConfigured(
                TAG,
                "invalid key or value,key:$key value:$value",
                ErrorLogWriter.getInstance()
            )
            return
        }

        when (key) {
            "send_control_with_key" -> {
                if (StringUtils2.isDigitsOnly(value)) {
                    val commandId = value.toInt()
                    sendInstruct(commandId)
                    if (commandId == 5) {
                        sendInstruct(11)
                    }
                }
            }
        }
    }

    /**
     * Strips the leading business-ID byte that wrapBusinessData adds; for example 0x10 0xAA
     * becomes 0xAA. Data of zero or one byte is returned unchanged, so a lone ID byte comes back
     * as is.
     */
    override fun unwrapBusinessData(isDecrypt: Boolean, data: ByteArray): ByteArray {
        if (data.size > 1) {
            return data.copyOfRange(1, data.size)
        }
        return data
    }

    /**
     * Despite the log text, a non-empty "reconnect_standard_data" string is sent on: the
     * standard-size bytes are prefixed with their count, so three bytes b1 b2 b3 become 0x03 b1 b2
     * b3. A count above 255 wraps through toByte, so 256 becomes 0x00.
     */
    override fun updateConnect(bundle: Bundle) {
        AppLogger.infoConfigured(
            TAG,
            "update connect icce not support, bundle = $bundle",
            ErrorLogWriter.getInstance()
        )
        val standardDataString = bundle.getString("reconnect_standard_data")
        if (standardDataString.isNullOrEmpty()) {
            AppLogger.infoConfigured(
                TAG,
                "standard data is invalid.",
                ErrorLogWriter.getInstance()
            )
            return
        }
        val standardSize = StandardSizeHelper.getStandardSize(standardDataString)
        val businessData =
            byteArrayOf().append(byteArrayOf(standardSize.size.toByte())).append(standardSize)
        AppLogger.infoConfigured(
            TAG,
            "update connect, result:$businessData",
            ErrorLogWriter.getInstance()
        )

        val bleData = businessData.toHexString()
        sendBleData(bleData, 0)
    }

    /**
     * The result is businessId followed by businessData whatever isEncrypt is; for example ID 70
     * with bytes 0x01 0x02 gives 0x46 0x01 0x02.
     */
    override fun wrapBusinessData(
        isEncrypt: Boolean,
        businessId: Byte,
        businessData: ByteArray
    ): ByteArray {
        val bindId = byteArrayOf().append(byteArrayOf(businessId))
        val bindData = bindId.append(businessData)
        return bindData
    }

    /**
     * macAddress is bonded with system
     */
    private fun isBonded(macAddress: String): Boolean {
        // 未开启蓝牙配置 直接取钥匙 不应该返回没有绑定
        if (!BluetoothPermissions.hasPermissions(mContext) || !BtUtils.checkHasConnectPermission(mContext)) {
            return true
        }
        // A missing adapter is also treated as bonded, so that case does not cause status 18.
        val bluetoothAdapter = BtUtils.getBluetoothAdapter(mContext)
        if (bluetoothAdapter == null) {
            AppLogger.warn(TAG, "is bonded bt adapter is null.")
            return true
        }
        val bondedDevices = bluetoothAdapter.bondedDevices
        // A null bonded set is the one early exit that reports not bonded, and transformState then
        // returns 18.
        if (bondedDevices == null) {
            AppLogger.warn(TAG, "is bonded bt bondedDevices is null.")
            return false
        }
        // Matches by exact, case-sensitive string equality against each bonded device address.
        return bondedDevices.find { macAddress == it.address } != null
    }

    /**
     * Binder callback object given to the wallet service, so its methods run on Binder threads
     * rather than main. Each callback first checks login and stops the heartbeat when logged out.
     */
    inner class BleWalletListener : IBleWalletListener.Stub() {

        /**
         * Replies with an empty string for every parsed command after logging the TLV count.
         */
        private fun handleCommandTlvData(tlvData: List<TLV>): String {
            AppLogger.infoConfigured(
                TAG,
                "receive tlv data result,tlvData:${tlvData.size}",
                ErrorLogWriter.getInstance()
            )
            mCoroutineScope.launch {
            }
            return ""
        }

        /**
         * Returns itself, so the stub is the Binder object passed across IPC.
         */
        override fun asBinder(): IBinder {
            return this
        }

        // 不可登陆时，停止心跳
        override fun notifyCommand(macAddress: String?, command: String?): String {
            // The returned string is the reply to the wallet service: empty for ignored commands
            // and a message for rejected ones.
            if (!AppContext.getInstance().getPreferenceStore().isLogin()) {
                AppLogger.errorConfigured(
                    TAG,
                    "notify command while not login.",
                    ErrorLogWriter.getInstance()
                )
                mHeartbeatLoopUtil.stopLoop()
                return ""
            }
            if (macAddress.isNullOrBlank()) {
                AppLogger.errorConfigured(
                    TAG,
                    "receive null macAddress.",
                    ErrorLogWriter.getInstance()
                )
                return "empty macAddress"
            }
            if (command == null) {
                AppLogger.errorConfigured(
                    TAG,
                    "receive null command.",
                    ErrorLogWriter.getInstance()
                )
                return "empty command."
            }
            // The hex command is laid out as messageId, commandId, then TLV bytes; fewer than two
            // bytes is rejected.
            val commands = command.toHexArray()
            if (commands.size < 2) {
                AppLogger.errorConfigured(
                    TAG,
                    "receive invalid command, command:$command",
                    ErrorLogWriter.getInstance()
                )
                return "empty command."
            }
            val messageId = commands[0]
            val commandId = commands[1]
            AppLogger.infoConfigured(TAG, "receive command, messageId:$messageId commandId:$commandId", ErrorLogWriter.getInstance())
            // Only messageId 0x03 with commandId 0x02 or 0x03 goes on; for example "0302…" passes
            // and "0402…" gets an empty reply.
            if (messageId != 0x03.toByte()) {
                AppLogger.infoConfigured(
                    TAG,
                    "receive un support messageId,command:$command",
                    ErrorLogWriter.getInstance()
                )
                return ""
            }
            if (commandId != 0x02.toByte() && commandId != 0x03.toByte()) {
                AppLogger.infoConfigured(
                    TAG,
                    "receive un support messageId,command:$command",
                    ErrorLogWriter.getInstance()
                )
                return ""
            }

            val currentMacAddress = getCurrentMacAddress()
            // The sender must be the device cached for the current VIN; an empty cached MAC never
            // equals the non-blank argument, so the command is rejected.
            if (currentMacAddress != macAddress) {
                return "receive command macAddress match failed, macAddress:$macAddress currentMacAddress:$currentMacAddress"
            }

            val tlvData = commands.copyOfRange(2, commands.size)
            AppLogger.infoConfigured(
                TAG,
                "receive command, tlv data resource:${tlvData.toHexString()}",
                ErrorLogWriter.getInstance()
            )
            // Bytes after the two header bytes are parsed as TLV; an empty parse result, including
            // no bytes at all, yields "invalid command".
            val tlvs = TLVUtils.parseTLVData(tlvData)
            if (tlvs.isEmpty()) {
                AppLogger.info(TAG, "receive empty tlv data, command:$command")
                return "invalid command"
            }
            return handleCommandTlvData(tlvs)
        }

        // 蓝牙连接状态变化通知
        override fun notifyBluetoothStatus(macAddress: String?, status: Int) {
            // A state change is applied only for the device of the current VIN; the raw status is
            // mapped by transformState on this Binder thread before being published.
            if (!AppContext.getInstance().getPreferenceStore().isLogin()) {
                AppLogger.errorConfigured(
                    TAG,
                    "notify bluetooth status while not login.",
                    ErrorLogWriter.getInstance()
                )
                mHeartbeatLoopUtil.stopLoop()
                return
            }
            if (macAddress.isNullOrBlank()) {
                AppLogger.errorConfigured(
                    TAG,
                    "notifyBluetoothStatus macAddress is null or blank.",
                    ErrorLogWriter.getInstance()
                )
                return
            }

            val currentMacAddress = getCurrentMacAddress()
            if (macAddress != currentMacAddress) {
                AppLogger.errorConfigured(
                    TAG,
                    "notifyBluetoothStatus macAddress is not current, macAddress:$macAddress currentMacAddress:$currentMacAddress.",
                    ErrorLogWriter.getInstance()
                )
                return
            }

            AppLogger.infoConfigured(
                TAG,
                "notifyBluetoothStatus macAddress:$macAddress, status:$status",
                ErrorLogWriter.getInstance()
            )
            onConnectStatusChanged(transformState(status))
        }

        /**
         * Only procedure events are tracked: an "auth" step with an empty value calls track, which
         * reports once until the flag is reset.
         */
        override fun notifyProcedureStatus(macAddress: String?, status: BleProcedureStatus?) {
            if (!AppContext.getInstance().getPreferenceStore().isLogin()) {
                AppLogger.errorConfigured(
                    TAG,
                    "send heartbeat while not login.",
                    ErrorLogWriter.getInstance()
                )
                mHeartbeatLoopUtil.stopLoop()
                return
            }

            if (macAddress == null) {
                AppLogger.errorConfigured(
                    TAG,
                    "notify procedures status, macAddress is null",
                    ErrorLogWriter.getInstance()
                )
                return
            }
            if (status == null) {
                AppLogger.errorConfigured(
                    TAG,
                    "notify procedures status, status is null",
                    ErrorLogWriter.getInstance()
                )
                return
            }
            AppLogger.infoConfigured(
                TAG,
                "notify procedures status, macAddress:$macAddress name:${status.name} value:${status.value} executeStatus:${status.executeStatus}",
                ErrorLogWriter.getInstance()
            )
            if ("auth" == status.name && "" == status.value) {
                track()
            }
        }
    }

    /**
     * INVALID_STATUS is transformState's signal that no update is wanted, so it is dropped here;
     * for example state 2 while the current status is 6 changes nothing. The lock covers only the
     * launch, and the status is applied later on the main dispatcher.
     */
    @Synchronized
    internal fun onConnectStatusChanged(status: Int) {
        if (status == INVALID_STATUS) {
            return
        }
        mCoroutineScope.launch {
            withContext(mainDispatcher) {
                applyConnectStatus(status)
            }
        }
    }

    /**
     * Sends an empty payload with no business-ID byte; transformState uses it when state 2 arrives
     * before the status reaches 13.
     */
    private fun sendQueryVerifyStatusCommand() {
        sendBleData(byteArrayOf().toHexString(), 0)
    }

    /**
     * Reports at most once per auth cycle: the flag set here is cleared only when transformState
     * sees bluetooth state 3. Because both methods share this object's lock, the check and set
     * cannot interleave with the reset.
     */
    @Synchronized
    private fun track() {
        if (ignoreAuthProcedures) {
            return
        }
        ignoreAuthProcedures = true

        val bleAnalysisProperty = BleAnalysisProperty()
        bleAnalysisProperty.setKey("")
        // screen_light is 1 while the device is interactive, and app_active is 1 when the activity
        // stack reports isFinishing true.
        bleAnalysisProperty.addParams(
            "screen_light",
            AppBgActiveUtils.getIsInteractive(mContext).let { if (it) 1 else 0 }.toString()
        )

        bleAnalysisProperty.addParams(
            "app_active",
            LXActivityStackManage.getInstance().isFinishing.let { if (it) 1 else 0 }.toString()
        )
        bleAnalysisProperty.addParams(
            "ble_authmethod",
            "1"
        )
        bleAnalysisProperty.addParams("protocol", "ICCE")
        trackMessageSender.toEventTrackParams(
            bleAnalysisProperty.getKey(),
            bleAnalysisProperty.paramsMaps
        )
    }

    /**
     * Order matters. With status 13, state 2 returns 13 at once; with another status other than 6,
     * state 2 first sends the query command. With status 6, state 2 returns INVALID_STATUS. State
     * 3 re-arms auth tracking, and any unbonded device then gives 18. Otherwise the table applies,
     * so status 0 with state 2 gives 13, and state 12 gives 10.
     */
    @Synchronized
    internal fun transformState(bluetoothState: Int): Int {

        AppLogger.info(TAG, "transformState currentStatus:${currentStatus} bluetoothState:$bluetoothState")
        if (currentStatus != 6) {
            if (bluetoothState == 2) {
                if (currentStatus == 13) {
                    return 13
                } else {
                    sendQueryVerifyStatusCommand()
                }
            }
        } else {
            if (bluetoothState == 2) {
                return INVALID_STATUS
            }
        }
        if (3 == bluetoothState) {
            ignoreAuthProcedures = false
        }

        if (!isBonded()) {
            return 18
        }
        // 收到 Connection中状态
        val stateMap = hashMapOf(
            -1 to 10,
            1 to 10,
            2 to 13,
            255 to 13,
            3 to 10,
            4 to 10,
            10 to 18,
            11 to 18,
            12 to 10
        )
        // Unlisted states, for example 7, fall back to 10.
        return stateMap[bluetoothState] ?: 10
    }

    /**
     * Blocking Binder call on the caller's thread; returns null for a null service or a
     * DeadObjectException.
     */
    fun tempGetDeviceVersion(): DeviceVersionResponse? {
        try {
            return mWalletServiceBinder.getMBleWalletService()?.getDeviceVersion()
        } catch (e: DeadObjectException) {
            AppLogger.verboseConfigured(
                TAG,
                "get device version dead object exception",
                ErrorLogWriter.getInstance()
            )
        }
        return null
    }

    /**
     * Registered callbacks are invoked by notifyAddPassCallback after a successful card-receive
     * event.
     */
    fun addAddPassCallback(tag: String, callback: (String) -> Unit) {
        addPassCallback[tag] = callback
    }

    fun removeAddPassCallback(tag: String) {
        addPassCallback.remove(tag)
    }

    /**
     * Iteration over the concurrent map is weakly consistent, so callbacks added or removed during
     * the loop may or may not be called.
     */
    private fun notifyAddPassCallback(passNumber: String) {
        addPassCallback.forEach {
            it.value.invoke(passNumber)
        }
    }

    /**
     * Blocking Binder call. Every call site except checkPreconditionAndStart runs it inside an IO
     * coroutine, and checkPreconditionAndStart runs it on its caller's dispatcher.
     */
    internal fun isMeetPreCondition(): Boolean {
        if (!mWalletServiceBinder.isConnect) {
            AppLogger.verboseConfigured(
                TAG,
                "is meetPreCondition bind is disconnect.",
                ErrorLogWriter.getInstance()
            )
            return false
        }
        try {
            val meetPreCondition =
                mWalletServiceBinder.getMBleWalletService()
                    ?.isMeetPreCondition(BaseApplication.getInstance().packageName)
            AppLogger.infoConfigured(
                TAG,
                "is meetPreCondition:${JsonUtils2.toJsonString(meetPreCondition)}",
                ErrorLogWriter.getInstance()
            )
            // Only resultCode 0 counts as met; a null service or response counts as not met.
            val meet = meetPreCondition?.resultCode == 0
            // On a flip to met, which includes the first success because the field starts false,
            // the listener is registered. On a flip to not met, the status is reset, the card
            // cache is cleared and 0 is published directly, bypassing transformState.
            if (mMeetPreCondition != meet) {
                if (meet) {
                    startBleKey(null)
                } else {
                    resetConnectStatus()
                    mPassCardInfo = null
                    onConnectStatusChanged(0)
                }
            }
            mMeetPreCondition = meet
            return meet
        } catch (e: DeadObjectException) {
            AppLogger.verboseConfigured(
                TAG,
                "meet condition dead object exception",
                ErrorLogWriter.getInstance()
            )
        }
        return false
    }

    /**
     * Writes the base-class status directly without publishing it; callers that need listeners
     * updated also call onConnectStatusChanged.
     */
    fun resetConnectStatus() {
        currentStatus = 0
    }

    /**
     * Acts only when unbound: the rebind callback queries cards, registers the listener and polls
     * the connection, the same steps as the other rebind paths.
     */
    fun checkBinderStatus() {
        if (!mWalletServiceBinder.isConnect) {
            AppLogger.verboseConfigured(
                TAG,
                "check binder status bind is disconnect.",
                ErrorLogWriter.getInstance()
            )
            mWalletServiceBinder.init {
                queryPassCardInfo()
                startBleKey(null)
                isConnected()
            }
        }
    }

    fun queryPassCardInfo() {
        // The pass type identifier is read on the calling thread before the coroutine starts.
        val iccePassTypeIdentifier = getDefaultPassTypeIdentifier()
        mCoroutineScope.launch(ioDispatcher) {
            if (!isMeetPreCondition()) return@launch
            AppLogger.info(
                TAG,
                "query pass card info, iccePassTypeIdentifier:$iccePassTypeIdentifier"
            )

            if (!mWalletServiceBinder.isConnect) {
                AppLogger.verboseConfigured(
                    TAG,
                    "query pass card info bind is disconnect.",
                    ErrorLogWriter.getInstance()
                )
                return@launch
            }
            AppLogger.infoConfigured(
                TAG,
                "query pass card info, iccePassTypeIdentifier:$iccePassTypeIdentifier",
                ErrorLogWriter.getInstance()
            )
            try {
                // On a DeadObjectException the previous card info is kept, so the switch decision
                // below uses stale data.
                mPassCardInfo = mWalletServiceBinder.getMBleWalletService()
                    ?.queryPassCardInfo(iccePassTypeIdentifier, "STATUS")
            } catch (e: DeadObjectException) {
                AppLogger.verboseConfigured(
                    TAG,
                    "query pass card info dead object exception",
                    ErrorLogWriter.getInstance()
                )
            }
            if (mPassCardInfo == null) {
                AppLogger.errorConfigured(
                    TAG,
                    "query pass card info, mPassCardInfo is null",
                    ErrorLogWriter.getInstance()
                )
            } else {
                AppLogger.infoConfigured(
                    TAG,
                    "query pass card info," +
                            "resultCode:${mPassCardInfo?.resultCode ?: 0} cardInfoList.size:${mPassCardInfo?.cardInfoList?.size ?: 0}",
                    ErrorLogWriter.getInstance()
                )
            }

            // Without an active card, only switch type 1 is closed, and other switch types are
            // left as they are. With a card, the switch is opened with type 1 and the connection
            // state is polled.
            if (!isICCECardBind()) {  //没绑卡
                val currentSwitchType = BlePreferencesHelper.getInstance(mContext)
                    .getInt(DigitalCacheKey.KEY_SWITCH_TYPE(currentVin))
                if (1 == currentSwitchType) {
                    AppLogger.infoConfigured(
                        TAG,
                        "icce card lost, close ble key switch.",
                        ErrorLogWriter.getInstance()
                    )
                    BleKeyControl.getSingleInstance(mContext).setBleOpened(currentVin, false, 1)
                } else {
                    AppLogger.verboseConfigured(
                        TAG,
                        "icce card lost, open type invalid vin:${currentVin} type:$currentSwitchType.",
                        ErrorLogWriter.getInstance()
                    )
                }
            } else {
                AppLogger.infoConfigured(
                    TAG,
                    "icce card find, open ble key switch.",
                    ErrorLogWriter.getInstance()
                )
                BleKeyControl.getSingleInstance(mContext)
                    .setBleOpened(currentVin, true, 1)
                isConnected()
            }
        }
    }

    /**
     * True only when a card list exists, cached basic data matches the current VIN, and a card
     * with that pass ID has status "1"; for example a matching card with status "0" gives false.
     */
    fun isICCECardBind(): Boolean {
        if (mPassCardInfo == null) {
            AppLogger.infoConfigured(
                TAG,
                "is icce car bind, mPassCardInfo is empty.",
                ErrorLogWriter.getInstance()
            )
            return false
        }
        val passCardInfoList = mPassCardInfo?.cardInfoList
        if (passCardInfoList.isNullOrEmpty()) {
            AppLogger.infoConfigured(
                TAG,
                "is icce card bind, cardInfoList is empty.",
                ErrorLogWriter.getInstance()
            )
            return false
        }

        val currentVin = this.currentVin
        val bleBasicData = BleBasicDataCacheHelper.getBleBasicData(mContext) { it.vin == currentVin }
        if (bleBasicData == null) {
            AppLogger.infoConfigured(
                TAG,
                "is icce card bind, bleBasicData is null, currentVin:${currentVin}.",
                ErrorLogWriter.getInstance()
            )
            return false
        }
        //绑卡的passID
        val passCardInfo =
            passCardInfoList.find { it.passId == bleBasicData.passID }

        AppLogger.infoConfigured(
            TAG,
            "is icce card bind passCardInfo,passId:${passCardInfo?.passId} status:${passCardInfo?.status}",
            ErrorLogWriter.getInstance()
        )
        return passCardInfo != null && "1" == passCardInfo.status
    }

    /**
     * Each tick stops the loop when logged out, when the switch for the current VIN is closed, or
     * when disconnected. Otherwise it sends business ID 70 (0x46) followed by the producer's
     * heartbeat bytes.
     */
    internal fun heartbeatRunnable() {
        if (!AppContext.getInstance().getPreferenceStore().isLogin()) {
            AppLogger.errorConfigured(
                TAG,
                "send heartbeat while not login.",
                ErrorLogWriter.getInstance()
            )
            mHeartbeatLoopUtil.stopLoop()
            return
        }
        val baseApplication = BaseApplication.getInstance()
        if (!BlePreferencesHelper.getInstance(baseApplication).isBleOpen(currentVin)) {
            AppLogger.errorConfigured(
                TAG,
                "send heartbeat while switch not open.",
                ErrorLogWriter.getInstance()
            )
            mHeartbeatLoopUtil.stopLoop()
            return
        }
        if (!isBleConnected()) {
            AppLogger.errorConfigured(
                TAG,
                "send heartbeat while not connect.",
                ErrorLogWriter.getInstance()
            )
            mHeartbeatLoopUtil.stopLoop()
            return
        }
        val businessData = wrapBusinessData(
            isEncrypt = true, businessId = 70.toByte(),
            businessData = mHeartbeatProducer.generateHeartbeatData(mContext, currentVin)
        )
        sendBleData(businessData.toHexString(), 0)
    }

    /**
     * Returns "" for an empty VIN, for missing basic data or for a null MAC; callers pass that on,
     * and it then fails every MAC comparison here.
     */
    private fun getCurrentMacAddress(): String {
        val currentVin = this.currentVin
        if (currentVin.isEmpty()) {
            AppLogger.errorConfigured(
                TAG,
                "get current mac address vin is empty",
                ErrorLogWriter.getInstance()
            )
            return ""
        }
        val bleBasicData = BleBasicDataCacheHelper.getBleBasicData(mContext) { it.vin == currentVin }
        if (bleBasicData == null) {
            AppLogger.errorConfigured(
                TAG,
                "get basic data failure, currentVin:$currentVin",
                ErrorLogWriter.getInstance()
            )
            return ""
        }
        return bleBasicData.mac ?: ""
    }

    private fun getDefaultPassTypeIdentifier() : String {
        AppLogger.info(TAG, "default pass type identifier:${AppEnvUtils.getPassTypeIdentifier()}")
        return AppEnvUtils.getPassTypeIdentifier()
    }

    /**
     * Handles wallet card events carried in the extras passNumber, eventType and eventResult,
     * where eventResult is -1 when absent; each event is matched to cached basic data by pass ID.
     */
    inner class NotifyICCECarKeyEventTypeReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent == null) return
            val passNumber = intent.getStringExtra("passNumber")
            val eventType = intent.getStringExtra("eventType")
            val eventResult = intent.getIntExtra("eventResult", -1)
            AppLogger.infoConfigured(
                TAG,
                "receive car key broadcast, passNumber:$passNumber eventType:$eventType eventResult:$eventResult",
                ErrorLogWriter.getInstance()
            )

            val bleBasicData = BleBasicDataCacheHelper.getBleBasicData(context) { it.passID == passNumber }
            // An unknown pass number triggers a basic-data refresh by pass ID and a card query on
            // success; the event itself is not processed.
            if (bleBasicData == null) {
                AppLogger.verboseConfigured(
                    TAG,
                    "receive car key broadcast, match basic ble data failed, refresh ble basic data.",
                    ErrorLogWriter.getInstance()
                )
                // 如果找不到 刷新一下基础数据
                ICCEBleKeyHelper.getDk(passId = passNumber, callback = {
                    if (it) {
                        queryPassCardInfo()
                    }
                })
                return
            }

            // USER_CLICK_ADD_CARD and USER_CANCEL_BIND_CARD are only logged, and other event types
            // are ignored.
            when (eventType) {
                "USER_CLICK_ADD_CARD" -> {
                    AppLogger.infoConfigured(TAG, "user click add card", ErrorLogWriter.getInstance())
                }
                "USER_CANCEL_BIND_CARD" -> {
                    // 取消绑定
                    AppLogger.infoConfigured(TAG, "icce user cancel bind card.", ErrorLogWriter.getInstance())
                }
                // 删除卡片的通知 用于同步状态
                "DELETE_CARD" -> {
                    // The wallet is queried again; a null result, from a null service or a dead
                    // binder, leaves everything unchanged. Only when the pass is not listed with
                    // status "1" is its passID cleared, the cache saved, the switch closed and 0
                    // published.
                    mCoroutineScope.launch(ioDispatcher) {
                        // 以钱包服务查询结果为准，卡片仍有效时不处理
                        val passInfo = try {
                            mWalletServiceBinder.getMBleWalletService()
                                ?.queryPassCardInfo(getDefaultPassTypeIdentifier(), "STATUS")
                        } catch (e: DeadObjectException) {
                            null
                        }
                        if (passInfo == null) return@launch
                        if (passInfo.cardInfoList?.any { it.passId == passNumber && "1" == it.status } == true) return@launch
                        withContext(mainDispatcher) {
                            bleBasicData.passID = ""
                            BleBasicDataCacheHelper.putCache(mContext, bleBasicData)
                            BleKeyControl.getSingleInstance(context).setBleOpened(bleBasicData.vin, false, 1)
                            onConnectStatusChanged(0)
                        }
                    }
                }
                // 用户确认绑卡
                "RECEIVE_CARD" -> {
                    // Only eventResult 0 counts as a successful bind. Cards are queried now and
                    // again after the precondition check in an IO coroutine, and add-pass
                    // callbacks receive an empty string rather than the pass number.
                    if (eventResult == 0) {
                        queryPassCardInfo()
                        BleKeyControl.getSingleInstance(context).setBleOpened(bleBasicData.vin, true, 1)
                        notifyAddPassCallback("")
                        mCoroutineScope.launch(Dispatchers.IO) {
                            if (!isMeetPreCondition()) {
                                return@launch
                            }

                            queryPassCardInfo()
                        }
                    }
                }
            }

        }
    }

    /**
     * Only ACTION_STATE_CHANGED is handled. STATE_ON polls the wallet state again, and STATE_OFF
     * publishes 17 directly without transformState.
     */
    inner class BlueToothStatusReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            if (BluetoothAdapter.ACTION_STATE_CHANGED == intent.action) {
                // A missing extra defaults to 0, which is neither STATE_ON nor STATE_OFF, so it
                // falls into the empty branch, as do the turning-on and turning-off states.
                when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)) {
                    BluetoothAdapter.STATE_ON -> {
                        AppLogger.infoConfigured(
                            TAG,
                            "bluetooth switch on",
                            Disk.getSingleton()
                        )
                        isConnected()

                    }
                    BluetoothAdapter.STATE_OFF -> {
                        AppLogger.infoConfigured(
                            TAG,
                            "bluetooth switch off",
                            Disk.getSingleton()
                        )
                        onConnectStatusChanged(17)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * The precondition check runs on the caller's dispatcher; only when it passes are the card
     * query, listener registration and connection poll started from main.
     */
    private suspend fun checkPreconditionAndStart() {
        if (!isMeetPreCondition())
            return

        withContext(mainDispatcher) {
            queryPassCardInfo()
            startBleKey(null)

            isConnected()
        }
    }

    /**
     * Walks TLVs on the main dispatcher and skips those with empty values. A tag 2 whose first
     * value byte is 0 is treated as verified: transformState(255) gives 13 for a bonded device,
     * even when the current status is 6.
     */
    private suspend fun handleTlvDataOnMain(tlvData: List<TLV>) {
        withContext(mainDispatcher) {

            for (tlv in tlvData) {
                AppLogger.infoConfigured("ICCEBleKeyController", "receive tlv data, tlv:$tlv", ErrorLogWriter.getInstance())
                if (tlv.value.isEmpty()) {
                    AppLogger.infoConfigured("ICCEBleKeyController", "receive tlv data, value is empty", ErrorLogWriter.getInstance())
                    continue
                }
                if (tlv.tag == 2.toByte() && tlv.value[0] == 0.toByte()) {
                    onConnectStatusChanged(transformState(255))
                    continue
                }

                // first byte is the command, the rest is its payload
                val cmd = tlv.value[0]
                // A one-byte value gives an empty payload. For example 0x16 0x01 0x02 has command
                // 22 and payload 0x01 0x02, and is passed to onHeartbeatBack as hex.
                val data = tlv.value.sliceArray(1 until tlv.value.size)
                val origin = tlv.value
                when (cmd) {
                    22.toByte() -> {
                        onHeartbeatBack(data.toHexString())
                    }
                    else -> {
                        onReceiveCustomData(cmd, data, origin)
                    }
                }
            }
        }
    }

    /**
     * Waits 3000 ms, then requests bonding; the result code is discarded.
     */
    private suspend fun createPairRequestAfterDelay() {
        delay(3000)
        createPairRequest()
    }

    /**
     * Same behaviour as the getDk callbacks: a true result triggers a card query.
     */
    private inner class NotifyKeyEventLambda : (Boolean) -> Unit {
        override fun invoke(shouldQuery: Boolean) {
            if (shouldQuery) queryPassCardInfo()
        }
    }

    /**
     * Selects basic data by VIN, the same test as the inline lambdas passed to getBleBasicData.
     */
    private class VinMatcher(val currentVin: String) : (BleBasicData) -> Boolean {
        override fun invoke(data: BleBasicData): Boolean {
            return currentVin == data.vin
        }
    }

    /**
     * Selects basic data by pass ID, as the card-event receiver does inline.
     */
    private class PassIdMatcher(val passNumber: String) : (BleBasicData) -> Boolean {
        override fun invoke(data: BleBasicData): Boolean {
            return data.passID == passNumber
        }
    }

    companion object {
        const val DEFAULT_PASS_TYPE_IDENTIFIER_PROD = "hwpass.stdcarkey.example.prod"
        const val DEFAULT_PASS_TYPE_IDENTIFIER = "hwpass.stdcarkey.example.test"

        /**
         * Returned by transformState to mean "no update". The -1 that isConnected uses for a null
         * response is an input state instead and maps to 10.
         */
        const val INVALID_STATUS = -1
        const val PACKAGE_NAME = ""
        /**
         * Same value as the 255 passed to transformState for a verified TLV, which the table maps
         * to 13.
         */
        const val VERIFIED_STATUS = 255

        /**
         * Period passed to LoopUtil for the heartbeat loop.
         */
        const val HEARTBEAT_INTERVAL = 1000

        const val TAG = "ICCEBleKeyController"

        /**
         * Registered on the Bluetooth receiver's filter alongside ACTION_STATE_CHANGED, although
         * onReceive checks only for ACTION_STATE_CHANGED.
         */
        const val BLUETOOTH_STATUS_OFF = "android.bluetooth.BluetoothAdapter.STATE_OFF"
        const val BLUETOOTH_STATUS_ON = "android.bluetooth.BluetoothAdapter.STATE_ON"
    }
}
