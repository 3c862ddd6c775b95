/*
 * Keeps one process-wide set of per-class vehicle status objects and two keyed listener maps, and
 * routes vehicle events through them. A raw status update or a command execution change is applied
 * to each status object on the IO dispatcher. The objects that report a change are gathered into a
 * fresh map, which every observer receives on the main dispatcher. Page events are forwarded
 * directly to each page listener. Coroutine failures are logged and their message and stack trace
 * are sent to the vehicle service for display; observers registered later get no past changes,
 * though the last raw status stays readable.
 */
package com.velveria.oc.m01.service

import android.text.TextUtils
import android.util.ArrayMap
import com.alibaba.android.arouter.launcher.ARouter
import com.velveria.mall.entity.responsebody.VehiclesBaseBean
import com.velveria.oc.m01.common.service.IVehicleService
import com.velveria.oc.m01.service.model.common.TerminalCapable
import com.velveria.oc.m01.service.model.status.IVehicleStatus
import com.velveria.oc.m01.service.model.status.VehicleEventListener
import com.velveria.oc.m01.service.model.status.VehiclePageListener
import com.velveria.oc.m01.service.model.status.VehiclePowerStatus
import com.prilania.android.log.logcat.ErrorLogWriter
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging3.AppLogger
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 *指令执行状态监听类
 */
@Deprecated("统一使用VehicleStatusDispatcher")
class VehicleStatusService private constructor() : VehicleEventListener {

    /**
     * Keyed by caller-chosen string; registering again under an existing key replaces the earlier
     * observer.
     */
    private val observers: ConcurrentMap<String, VehicleStatusProvider> = ConcurrentHashMap()
    /**
     * Same keyed replacement rule as observers, for page-level event listeners.
     */
    private val pageListeners: ConcurrentMap<String, VehiclePageListener> = ConcurrentHashMap()
    /**
     * MainScope uses a supervisor job on the main dispatcher, so one failed launch does not cancel
     * later ones.
     */
    private val coroutineScope = MainScope()

    /**
     * Maps each status class to its status object; every broadcast method walks these entries, and
     * only VehiclePowerStatus is added in the code shown here.
     */
    private var vehicleStatusMap: VehicleStatusMap =
            VehicleStatusMap()
    /**
     * Last raw status passed in, kept unparsed and returned as-is by getVehicleStatus.
     */
    private var vehicleStatus: Any? = null

    init {
        vehicleStatusMap[VehiclePowerStatus::class.java] = VehiclePowerStatus()
    }

    /**
     * Installed on vehicleStatusChanged launches; logs the message and the full trace to the error
     * writer, then shows both joined into one text.
     */
    private class VehicleStatusChangedExceptionHandler(private val service: VehicleStatusService) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, e: Throwable) {
            AppLogger.errorConfigured(VehicleStatusService::class.java.simpleName, "vehicleStatusChanged error:" + e.message, ErrorLogWriter.getInstance())
            e.printStackTrace()
            AppLogger.errorConfigured(VehicleStatusService::class.java.simpleName, service.formatStackTrace(e), ErrorLogWriter.getInstance())
            val message = "vehicleStatusChanged error:" + e.message + " \r\n stackTrace: " + service.formatStackTrace(e)
            service.showMessage(message)
        }
    }

    private fun showMessage(message: String) {
        // The cast throws if the route resolves to null or to a type that is not IVehicleService.
        val iVehicleService = ARouter.getInstance().build("/vehicle_service/main").navigation() as IVehicleService
        val array = ArrayMap<String, String>()
        array["msg"] = message
        iVehicleService.updateVehicleStatus("show_70G9A1JIdj", array)
    }

    /**
     * Unlike the handler above, this logs only the message, but the shown text still carries the
     * full trace.
     */
    private class InstructExecutingStatusExceptionHandler(private val service: VehicleStatusService) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, e: Throwable) {
            AppLogger.error(VehicleStatusService::class.java.simpleName, e.message)
            val message = "changedInstructExecutingStatus error:" + e.message + " \r\n stackTrace: " + service.formatStackTrace(e)
            service.showMessage(message)
        }
    }

    /**
     * Writes one frame per line, each ending in CRLF, so two frames give "frameA\r\nframeB\r\n"
     * and an empty trace gives an empty string.
     */
    private fun formatStackTrace(throwable: Throwable): String {
        val stringBuilder = StringBuilder()
        val stackTraces = throwable.stackTrace
        for (stackTrace in stackTraces) {
            stringBuilder.append(stackTrace)
            stringBuilder.append("\r\n")
        }
        return stringBuilder.toString()
    }

    /**
     * 车联切车时置默认状态
     */
    fun selectVehicle(vehiclesBaseBean: VehiclesBaseBean?) {
        // A null bean is ignored, so no status object is reset to defaults.
        if (vehiclesBaseBean == null) {
            return
        }
        AppLogger.info(VehicleStatusService::class.java.simpleName, "selectVehicle() vin = ${vehiclesBaseBean.vin}")
        vehicleStatusMap.entries.iterator().forEachRemaining { statusEntry ->
            statusEntry.value.selectVehicle(vehiclesBaseBean)
        }
    }

    fun setVehicleStatus(vehicleStatus: Any?) {
        this.vehicleStatus = vehicleStatus
    }

    /**
     * Passes capabilities to every status object on the caller's thread, without the lock the
     * other mutators take.
     */
    fun setTerminalCapable2(terminalCapable: TerminalCapable) {
        vehicleStatusMap.entries.forEach {
            it.value.setTerminalCapable(terminalCapable)
        }
    }

    @Synchronized
    fun removePageListener(key: String) {
        pageListeners.remove(key)
    }

    @Synchronized
    fun removeObserver(key: String) {
        observers.remove(key)
    }

    /**
     * 车辆状态变化（车联）
     */
    @Synchronized
    fun vehicleStatusChanged(vehicleStatus: Any?, vehiclesBaseBean: VehiclesBaseBean?, source: Byte) {
        // Stored before the coroutine starts, so getVehicleStatus returns the new value even while
        // parsing is still pending.
        this.vehicleStatus = vehicleStatus
        // The lock covers only storing and launching; the body runs later, so two quick calls can
        // parse at the same time on IO.
        coroutineScope.launch(VehicleStatusChangedExceptionHandler(this)) {
            // 在IO线程解析状态，再切回主线程通知观察者
            withContext(Dispatchers.IO) {
                // Collects only the objects whose parse returns true; if the power status reports
                // no change, the map stays empty.
                val hasStatusChanged = VehicleStatusMap().run {
                    vehicleStatusMap.entries.iterator().forEachRemaining { statusEntry ->
                        val status = statusEntry.value
                        if (status.parseVehicleStatus(vehicleStatus, vehiclesBaseBean, source)) {
                            put(status.javaClass, status)
                        }
                    }
                    return@run this
                }
                // Observers run on the main thread; the flag is false exactly when the map is
                // empty, so they can skip work.
                withContext(Dispatchers.Main) {
                    observers.entries.iterator().forEachRemaining { observer ->
                        val vehicleStatusListener = observer.value
                        vehicleStatusListener.applyStatus(hasStatusChanged, hasStatusChanged.isNotEmpty())
                    }
                }
            }
        }
    }

    /**
     * Page events run synchronously on the caller's thread for each page listener, with no
     * coroutine or error handler.
     */
    override fun clickVehicleTab(position: Int, isVisibleChanged: Boolean) {
        pageListeners.entries.iterator().forEachRemaining { engine ->
            engine.value.clickVehicleTab(position, isVisibleChanged)
        }
    }

    override fun executeCommand(command: Int) {
        pageListeners.entries.iterator().forEachRemaining { engine ->
            engine.value.executeCommand(command)
        }
    }

    /**
     * 车辆指令执行状态变化（控车功能）
     */
    @Synchronized
    fun changedInstructExecutingStatus(instruct: String, isExecuting: Boolean) {
        // Same pipeline as vehicleStatusChanged, but each object judges the change from the
        // instruct name and flag, and vehicleStatus is left as it was.
        coroutineScope.launch(InstructExecutingStatusExceptionHandler(this)) {
            // 在IO线程更新状态，再切回主线程通知观察者
            withContext(Dispatchers.IO) {
                val hasStatusChanged = VehicleStatusMap().run {
                    vehicleStatusMap.entries.iterator().forEachRemaining { statusEntry ->
                        val status = statusEntry.value
                        // An object returning true lands in the map and is then passed to every
                        // observer.
                        if (status.changedInstructExecutingStatus(instruct, isExecuting)) {
                            put(status.javaClass, status)
                        }
                    }
                    return@run this
                }
                withContext(Dispatchers.Main) {
                    observers.entries.iterator().forEachRemaining { observer ->
                        val vehicleStatusListener = observer.value
                        vehicleStatusListener.applyStatus(hasStatusChanged, hasStatusChanged.isNotEmpty())
                    }
                }
            }
        }
    }

    override fun onLoginChanged() {
        pageListeners.entries.iterator().forEachRemaining { engine ->
            engine.value.onLoginChanged()
        }
    }

    override fun onVehicleChanged(vehiclesBaseBean: VehiclesBaseBean) {
        pageListeners.entries.iterator().forEachRemaining { engine ->
            engine.value.onVehicleChanged(vehiclesBaseBean)
        }
    }

    override fun onVehicleProcessLifecycle(enter: Boolean) {
        pageListeners.entries.iterator().forEachRemaining { engine ->
            engine.value.onVehicleProcessLifecycle(enter)
        }
    }

    override fun onVehicleVisibleChanged(visible: Boolean) {
        pageListeners.entries.iterator().forEachRemaining { engine ->
            engine.value.onVehicleVisibleChanged(visible)
        }
    }

    /**
     * Returns the unparsed last value, or null before any status has arrived.
     */
    fun getVehicleStatus(): Any? {
        return vehicleStatus
    }

    /**
     * The cast is unchecked, so asking for T unlike the stored type fails only at the call site; a
     * null or unregistered class yields null.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : IVehicleStatus?> getStatusByClass(statusClz: Class<out IVehicleStatus?>?): T? {
        return if (null == statusClz) {
            null
        } else vehicleStatusMap[statusClz] as T
    }

    @Synchronized
    fun registerPageListener(key: String, listener: VehiclePageListener?) {
        // An empty key or a null listener is logged and dropped, leaving any existing entry under
        // that key untouched.
        if (TextUtils.isEmpty(key)) {
            AppLogger.error(VehicleStatusService::class.java.simpleName, "registerEventListener() key is empty")
            return
        }
        if (listener == null) {
            AppLogger.error(VehicleStatusService::class.java.simpleName, "registerEventListener() vehiclePageListener is null")
            return
        }
        pageListeners[key] = listener
    }

    /**
     * 监听车辆状态（车联）
     */
    @Synchronized
    fun registerObserver2(key: String, vehicleStatusObserver: VehicleStatusProvider) {
        if (TextUtils.isEmpty(key)) {
            AppLogger.error(VehicleStatusService::class.java.simpleName, "registerObserver() key is empty")
            return
        }
        // Observers get only changes launched after this point.
        observers[key] = vehicleStatusObserver
    }

    /**
     * 车联重置默认状态
     */
    @Synchronized
    fun resetDefaultStatus() {
        // Resets run on IO after this call returns, with no exception handler and no observer
        // notification.
        coroutineScope.launch {
            withContext(Dispatchers.IO) {
                vehicleStatusMap.entries.iterator().forEachRemaining { statusEntry ->
                    statusEntry.value.resetDefaultStatus()
                }
            }
        }
    }

    companion object {
        @JvmStatic
        val instance: VehicleStatusService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            VehicleStatusService()
        }
    }
}
