package com.velveria.oc.m01.vehicle

import android.content.Context
import com.oplus.ocs.carlink.model.ActiveTask
import com.oplus.ocs.carlink.model.ControlTask
import com.velveria.car.entity.requestbody.OperateReq
import com.velveria.lib.vehicle.demand.TerminalCapable
import com.velveria.oc.m01.vendor.base.VendorHelper
import com.velveria.oc.vehicle.manager.VehicleBasicDataManager
import com.velveria.oc.vehicle.manager.VehicleControlDockingDelegate2
import logging3.AppLogger
import vendor2.VendorApi

/**
 * Docks the phone vendor's wallet car key (card, BLE key) onto the app's vehicle control: the
 * vendor helper reports card events and control requests here (VendorApi), and the delegate
 * answers with the current vehicle and sends the commands through the app's remote control.
 * Connect states: 3 or 6 connected over the vendor link, 13 BLE connected, 17 and 18 vendor faults.
 */
class VehicleControlDockingDelegate private constructor() : VendorApi {

    companion object {
        private const val TAG = "VehicleControlDocking"
        private val INSTANCE = VehicleControlDockingDelegate()

        /** The delegate of this process; null without a context. */
        @JvmStatic
        fun getInstance(context: Context?): VehicleControlDockingDelegate? = if (context == null) null else INSTANCE
    }

    private var vendor: VendorHelper? = null
    private var terminalCapable: TerminalCapable? = null
    private var connectStatus = -1
    private var walletBound = false
    private var partner = ""
    private val pendingVerify = HashMap<String, String>()
    /** vin -> "modelId:materialCode" of the vehicle seen at the last hasModelIdMapChanged. */
    private var modelIdMap: Map<String, String> = emptyMap()

    /** The vendor helper docked, or null before attachVendor. */
    fun getVendor(): VendorHelper? = vendor

    /** Docks the vendor: it reports its events here and gets the current vehicle. */
    fun attachVendor(vendorHelper: VendorHelper, capable: TerminalCapable) {
        AppLogger.info(TAG, "attachVendor ${vendorHelper.vendorType}")
        vendor = vendorHelper
        terminalCapable = capable
        partner = vendorHelper.vendorType
        vendorHelper.setStatusListener(this)
        vendorHelper.init()
        start()
    }

    /** Hands the current vehicle to the vendor's card. */
    fun start() {
        val helper = vendor ?: return
        val vehicle = VehicleBasicDataManager.getInstance().loadVehicle() ?: return
        helper.onVehicleInfo(helper.createVehicleInfo(vehicle.vin, vehicle.plateNo, vehicle.avatar))
    }

    /** Forgets the vehicle state (logout, vehicle removed). */
    fun clear() {
        vendor?.clear()
        connectStatus = -1
        walletBound = false
        pendingVerify.clear()
        modelIdMap = emptyMap()
    }

    /**
     * Whether the current vehicle's model or material code differs from the last check (another
     * vehicle, or none, counts as changed); records the current one for the next check.
     */
    fun hasModelIdMapChanged(): Boolean {
        val vehicle = VehicleBasicDataManager.getInstance().loadVehicle()
        val current = if (vehicle?.vin == null) emptyMap() else mapOf(vehicle.vin to "${vehicle.modelId}:${vehicle.materialCode}")
        val changed = current.isEmpty() || current != modelIdMap
        modelIdMap = current
        return changed
    }

    fun getConnectStatus(): Int = connectStatus

    fun updateConnectStatus(status: Int) {
        connectStatus = status
    }

    val isConnected: Boolean
        get() = connectStatus == 3 || connectStatus == 6 || connectStatus == 13

    /** Whether the vehicle on the vendor link is the one with this vin. */
    fun isVinMatched(vin: String?): Boolean {
        val current = VehicleBasicDataManager.getInstance().loadVehicle()?.vin
        return isConnected && vin != null && vin == current
    }

    /** Whether the docked vendor serves this vin (test or production car); true with no vendor. */
    fun isSupportTestOrPro(vin: String): Boolean = vendor?.isVinSupported(vin) ?: true

    /** Whether the vendor's wallet holds a key for this vin. */
    fun isAuthorized(vin: String?): Boolean = vin != null && vendor?.isVinSupported(vin) == true && vendor?.hasBleKey() == true

    fun isCooperationEnabled(): Boolean = vendor != null && vendor?.isBleSupported() == true

    fun isDockingEnabled(): Boolean = isCooperationEnabled()

    fun isBindVendorWallet(): Boolean = walletBound || vendor?.hasBleKey() == true

    fun getPartner(): String = partner

    override fun connect(address: String) {
        AppLogger.info(TAG, "connect $address")
        start()
    }

    /** Wake-up request of the vendor's card: the state loop runs for the given seconds. */
    override fun sendCommand(callbackTag: String, address: String, optCode: Int): Any? {
        VehicleControlDockingDelegate2.getInstance().startLoop()
        return if (callbackTag == "oppo") ActiveTask(optCode.toLong()) else null
    }

    /** A control request of the vendor's card (task id, command, vin as the vendor codes it, params). */
    override fun sendRequest(
        callbackTag: String, address: String, method: String, body: String,
        params: HashMap<String, String>, index: Int
    ): Any? {
        val vin = vendor?.decodeVin(body) ?: body
        if (method.isEmpty() || vin.isEmpty()) {
            AppLogger.error(TAG, "sendRequest without command or vin")
            return null
        }
        VehicleControlDockingDelegate2.getInstance().executeOperate(OperateReq(address, method, pendingVerify.remove(address), vin, params))
        return if (callbackTag == "oppo") ControlTask(address, index.toLong()) else address
    }

    override fun onReady(address: String) {
        start()
    }

    /** The security code the user typed on the card for a task, sent with the task's command. */
    override fun notifyStatus(address: String, key: String, status: Int, oldValue: Int, method: String) {
        pendingVerify[address] = method
    }

    override fun onDisconnected(address: String) {
        connectStatus = 0
    }

    override fun onConnected(address: String) {
        connectStatus = 3
    }

    override fun onError(msg: String) {
        AppLogger.error(TAG, msg)
    }

    override fun onSessionStart(vendor: String) {
        connectStatus = 6
        start()
    }

    override fun onSessionEnd(vendor: String) {
        connectStatus = 0
    }

    override fun onShowCard(vendor: String) {
        start()
        VehicleControlDockingDelegate2.getInstance().startLoop()
    }

    override fun onHideCard(vendor: String) {
        VehicleControlDockingDelegate2.getInstance().stopLoop()
    }

    override fun onCardRegistered(vendor: String) {
        walletBound = true
    }

    override fun onCardVisible(vendor: String) = onShowCard(vendor)

    override fun onCardInvisible(vendor: String) = onHideCard(vendor)

    override fun onCheckCarReady(vendor: String) = start()

    override fun requestVehicleStatus(vendor: String) = start()
}
