/*
 * Hosts the vehicle home screen as a React Native fragment and feeds native vehicle events into
 * it. newInstance names the React component and extension class in the arguments. onViewCreated
 * registers this fragment with EventBus and with the process lifecycle listener, and switches the
 * vehicle loop from MINUS_SCREEN to HOME. Background and foreground callbacks suspend and resume
 * that HOME loop. Whenever the fragment becomes visible, it schedules a delayed drain of queued
 * shortcut commands, each posted as a device event on the "LXRNDeviceEvent" tag. onDestroyView
 * undoes the registrations and empties the view cache.
 */
package com.velveria.oc.m01.rn.vehicle

import tracking.EventTracker
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.jalsania.base.base.BaseApplication
import com.jalsania.base.utils.ThreadLifecycleUtil
import com.jalsania.base.widget.CommonDialog
import com.jalsania.user.entity.responsebody.ActionPushBean
import com.velveria.lib.vehicle.constant.LoopReasonConst
import com.velveria.lib.vehicle.entrance.LXVehicleHelper
import com.velveria.lib.vehicle.limesh.x.XLiMeshDataManager
import com.velveria.lib.vehicle.limesh.x.manger.XVehicleGnsManger
import com.velveria.lib.vehicle.model.CallbackFunParams2
import com.velveria.lib.vehicle.model.InvokeError
import com.velveria.mall.entity.responsebody.VehiclesBaseBean
import com.velveria.oc.m01.R
import com.velveria.oc.m01.app.M01Application
import com.velveria.oc.m01.ble.entrance.BleKeyControl
import com.velveria.oc.m01.ble.lib.tools.log.Disk
import com.velveria.oc.m01.ble.lib.utils.BleAppStartUpUtils
import com.velveria.oc.m01.component.RedPointManager
import com.velveria.oc.m01.listener.LXProcessLifecycleOwner
import com.velveria.oc.m01.listener.LXProcessLifecycleOwner.LifecycleListener
import com.velveria.oc.m01.model.UserManager
import com.velveria.oc.m01.rn.view.rnex.RNVehicleEx
import com.velveria.oc.vehicle.helper.VehicleCache
import com.velveria.oc.vehicle.manager.IntQueue
import com.velveria.oc.vehicle.manager.VehicleBasicDataManager
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler
import com.prilania.android.reactnative.ReactFragment
import com.prilania.android.reactnative.bean.EventData
import com.prilania.android.tracker.TrackerManager
import com.prilania.android.tracker.bean.TrackerModel
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult
import logging3.AppLogger
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import tabbar.TabItem
import com.velveria.oc.view.bottombarlayoutview.IBottomNavItem
import unnamed.LXVehicleTrackManger

/**
 * 车辆首页
 */
class VehicleFragment : ReactFragment(), DefaultHardwareBackBtnHandler, IBottomNavItem, LifecycleListener {

    /**
     * Maps view ids to views, filled lazily by findCachedView and emptied in onDestroyView through
     * clearViewCache, so views from a destroyed hierarchy are not handed out later.
     */
    @JvmField
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    companion object {
        // Passed to every PatchProxy.proxy call below; when the returned result reports
        // isSupported, the guarded method returns at once, or returns the proxy's result if it has
        // a return value.
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        // Builds the fragment with arguments naming the React component "VehicleHome" and the
        // RNVehicleEx class name as its extension; no other state is set here.
        fun newInstance(): VehicleFragment {
            val perform: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 5002685, arrayOfNulls<Class<*>>(0), VehicleFragment::class.java)
            if (perform.isSupported) {
                return perform.result as VehicleFragment
            }
            val bundle = Bundle()
            bundle.putString("_React_Component_", "VehicleHome")
            bundle.putString("_React_Extension_", RNVehicleEx::class.java.name)
            val vehicleFragment = VehicleFragment()
            vehicleFragment.setArguments(bundle)
            return vehicleFragment
        }

        // Polls IntQueue repeatedly and stops at the first -1. Each polled command is logged, and
        // four known codes become a VehicleSpeedyControl event; any other code is only logged.
        // Example: a queue holding 11338242, then 5, then -1 posts one event with value "101",
        // logs 5, and returns.
        private fun dispatchCommands() {
            if (PatchProxy.proxy(arrayOfNulls<Any>(0), null, changeQuickRedirect, true, 5002700, arrayOfNulls<Class<*>>(0), Void.TYPE)
                    .isSupported
            ) {
                return
            }
            // Drain queued shortcut commands until the queue reports -1
            while (true) {
                val poll: Int = IntQueue.getInstance().poll()
                if (poll != -1) {
                    AppLogger.debugConfigured(
                        "shortcut", "command=>" + poll, Disk.getSingleton()
                    )
                    // Each known code builds a fresh map with SpeedyType "control"; the codes
                    // 11338241 to 11338244 map in order to the values "100" to "103".
                    if (poll == 11338241) {
                        val eventParams: WritableMap = Arguments.createMap()
                        eventParams.putString("SpeedyType", "control")
                        eventParams.putString("value", "100")
                        EventBus.getDefault()
                            .post(EventData("VehicleSpeedyControl", eventParams), "LXRNDeviceEvent")
                    } else if (poll == 11338242) {
                        val eventParams: WritableMap = Arguments.createMap()
                        eventParams.putString("SpeedyType", "control")
                        eventParams.putString("value", "101")
                        EventBus.getDefault()
                            .post(EventData("VehicleSpeedyControl", eventParams), "LXRNDeviceEvent")
                    } else if (poll == 11338243) {
                        val eventParams: WritableMap = Arguments.createMap()
                        eventParams.putString("SpeedyType", "control")
                        eventParams.putString("value", "102")
                        EventBus.getDefault()
                            .post(EventData("VehicleSpeedyControl", eventParams), "LXRNDeviceEvent")
                    } else if (poll == 11338244) {
                        val eventParams: WritableMap = Arguments.createMap()
                        eventParams.putString("SpeedyType", "control")
                        eventParams.putString("value", "103")
                        EventBus.getDefault()
                            .post(EventData("VehicleSpeedyControl", eventParams), "LXRNDeviceEvent")
                    }
                } else {
                    return
                }
            }
        }

        // Posts a VehicleSwitchVin event with both reload and reset set to "1"; its only caller
        // here is the confirm button of the dialog in transferVehicleDelete.
        private fun postVinSwitch() {
            if (PatchProxy.proxy(arrayOfNulls<Any>(0), null, changeQuickRedirect, true, 5002701, arrayOfNulls<Class<*>>(0), Void.TYPE).isSupported) {
                return
            }
            val createMap: WritableMap = Arguments.createMap()
            createMap.putString("reload", "1")
            createMap.putString("reset", "1")
            EventBus.getDefault()
                .post(EventData("VehicleSwitchVin", createMap), "LXRNDeviceEvent")
        }
    }

    /**
     * Runs dispatchCommands on the UI thread after 2000 ms through ThreadLifecycleUtil, bound to
     * this fragment; it is called on every transition to visible in onVisibilityChanged.
     */
    private fun scheduleCommandPoll() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 5002695, arrayOfNulls<Class<*>>(0), Void.TYPE).isSupported) {
            return
        }
        AppLogger.debug("shortcut", "command")
        ThreadLifecycleUtil.runOnUiTaskFragmentDelayed(
            this,
            Runnable { dispatchCommands() },
            2000
        )
    }

    /**
     * Its value is passed to TabItem.setEnabled in getTabInfo.
     */
    fun isTabEnabled(): Boolean {
        return false
    }

    /**
     * Acts only when the destination tab position is 2, asking LXVehicleHelper to refresh vehicle
     * state with a single empty-string key and an empty parameter map.
     */
    override fun onTabChanged(fromPosition: Int, toPosition: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(Integer.valueOf(fromPosition), Integer.valueOf(toPosition)), this, changeQuickRedirect, false, 5002691, arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE), Void.TYPE).isSupported) {
            return
        }
        if (2 == toPosition) {
            LXVehicleHelper.instance.refreshVehicleState(
                arrayOf(""),
                LinkedHashMap<String, Any>(),
                object : CallbackFunParams2<Boolean, InvokeError>() {
                    // Only the success flag is logged; invokeError is not read beyond the proxy
                    // call.
                    override fun callback(success: Boolean, invokeError: InvokeError) {
                        if (PatchProxy.proxy(arrayOf<Any?>(java.lang.Byte.valueOf(if (success) 1.toByte() else 0.toByte()), invokeError), this, changeQuickRedirect, false, 5002686, arrayOf<Class<*>>(java.lang.Boolean.TYPE, InvokeError::class.java), Void.TYPE).isSupported) {
                            return
                        }
                        AppLogger.debug(tag, "查询结果=======$success")
                    }
                }
            )
        }
    }

    /**
     * Marks the tracking reset time before suspending the HOME loop; onEnterForeground resumes the
     * same reason with forward.
     */
    override fun onEnterBackground() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 5002693, arrayOfNulls<Class<*>>(0), Void.TYPE).isSupported) {
            return
        }
        AppLogger.debugConfigured(
            "VehicleFragment",
            "onEnterBackground",
            Disk.getSingleton()
        )
        LXVehicleTrackManger.instance.markResetTime()
        LXVehicleHelper.instance.suspend(LoopReasonConst.HOME)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(view, bundle), this, changeQuickRedirect, false, 5002687, arrayOf<Class<*>>(View::class.java, Bundle::class.java), Void.TYPE).isSupported) {
            return
        }
        super.onViewCreated(view, bundle)
        EventBus.getDefault().register(this)
        AppLogger.debug("VehicleFragment", "onViewCreated")
        // Suspends the MINUS_SCREEN reason before forwarding HOME, so the home reason is the one
        // left active.
        LXVehicleHelper.instance.suspend(LoopReasonConst.MINUS_SCREEN)
        LXVehicleHelper.instance.forward(LoopReasonConst.HOME)
        LXProcessLifecycleOwner.getInstance().addListener(this)
    }

    fun clearViewCache() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 5002698, arrayOfNulls<Class<*>>(0), Void.TYPE).isSupported) {
            return
        }
        viewCache.clear()
    }

    /**
     * Triggered by the "event_transfer_car_gns_update" tag; the string payload is only logged
     * before the GNS state is refreshed.
     */
    @Subscriber(tag = "event_transfer_car_gns_update")
    fun gnsUpdate(updateTask: String) {
        if (PatchProxy.proxy(arrayOf<Any?>(updateTask), this, changeQuickRedirect, false, 5002697, arrayOf<Class<*>>(String::class.java), Void.TYPE).isSupported) {
            return
        }
        AppLogger.debug(tag, updateTask)
        XVehicleGnsManger.instance.refreshVehicleGnsState()
    }

    /**
     * Fallback used by the React Native back-button handling; it delegates to the base fragment's
     * onBackPressed.
     */
    override fun invokeDefaultOnBackPressed() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 5002689, arrayOfNulls<Class<*>>(0), Void.TYPE).isSupported) {
            return
        }
        super.onBackPressed()
    }

    override fun onEnterForeground() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 5002692, arrayOfNulls<Class<*>>(0), Void.TYPE).isSupported) {
            return
        }
        AppLogger.debugConfigured(
            "VehicleFragment",
            "enterForeground",
            Disk.getSingleton()
        )
        LXVehicleHelper.instance.forward(LoopReasonConst.HOME)
    }

    /**
     * Returns the cached view if present; otherwise it searches the current root view. Only
     * non-null results are cached, so a miss is retried on the next call, and the method returns
     * null while no root view exists.
     */
    fun findCachedView(i: Int): View? {
        var findViewById: View?
        val perform: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(Integer.valueOf(i)), this, changeQuickRedirect, false, 5002699, arrayOf<Class<*>>(Integer.TYPE), View::class.java)
        if (perform.isSupported) {
            return perform.result as View?
        }
        val cachedView = viewCache[i]
        if (cachedView == null) {
            val view = view
            if (view != null) {
                findViewById = view.findViewById(i)
            } else {
                findViewById = null
            }
            if (findViewById != null) {
                viewCache[i] = findViewById
            }
            return findViewById
        }
        return cachedView
    }

    /**
     * The owner title is used only when the user is logged in and the cached flag
     * "vehicle_li_select_v1" is true, with false as the default. Example: logged in but no flag
     * stored gives the un-owner title. The icons are always the same pair.
     */
    override fun getTabInfo(): TabItem {
        val perform: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 5002690, arrayOfNulls<Class<*>>(0), TabItem::class.java)
        if (perform.isSupported) {
            return perform.result as TabItem
        }
        val loginStatus: Boolean = UserManager.getInstance().userPreferences.isLogin()
        val cache: Boolean =
            VehicleCache.getInstance().getBooleanWithDefault("vehicle_li_select_v1", false)
        val title: String = if (loginStatus && cache) {
            M01Application.getInstance().resources.getString(R.string.tab_vehicle_owner)
        } else {
            M01Application.getInstance().resources.getString(R.string.tab_car_un_owner)
        }
        val tabInfo = TabItem()
        tabInfo.setTitle(title)
        tabInfo.setIconRes(R.string.icon_28_gouche)
        tabInfo.setSelectedIconRes(R.string.icon_28_gouche_choose)
        tabInfo.setEnabled(isTabEnabled())
        return tabInfo
    }

    /**
     * Tears down in order: disconnects the mesh proxy, stops lifecycle callbacks, unregisters from
     * EventBus, and empties viewCache.
     */
    override fun onDestroyView() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 5002688, arrayOfNulls<Class<*>>(0), Void.TYPE).isSupported) {
            return
        }
        super.onDestroyView()
        AppLogger.debug("VehicleFragment", "onDestroyView")
        XLiMeshDataManager.instance.disconnectLiMeshProxy()
        LXProcessLifecycleOwner.getInstance().removeListener(this)
        EventBus.getDefault().unregister(this)
        clearViewCache()
    }

    /**
     * When the fragment becomes visible to the user, a badge tracking event records status 1 if
     * the red point is showing and 0 otherwise; this override is not routed through PatchProxy.
     */
    @Deprecated("Deprecated in Java")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        AppLogger.debug("VehicleFragment", "车控页面 isVisibleToUser $isVisibleToUser")
        if (isVisibleToUser) {
            var trackerModel = TrackerModel()
            if (RedPointManager.isShowRedPoint()) {
                trackerModel.status = 1
            } else {
                trackerModel.status = 0
            }
            TrackerManager.getInstance().trackModelEvent("c_badge_32d1d31fe1", trackerModel)
        }
    }

    /**
     * Handles the "event_family_owner_delete" push. BLE state is touched only when both the loaded
     * vehicle and the push carry a non-empty VIN; the dialog is shown in every case, including a
     * null push.
     */
    @Subscriber(tag = "event_family_owner_delete")
    fun transferVehicleDelete(actionPushBean: ActionPushBean?) {
        if (PatchProxy.proxy(arrayOf<Any?>(actionPushBean), this, changeQuickRedirect, false, 5002696, arrayOf<Class<*>>(ActionPushBean::class.java), Void.TYPE).isSupported) {
            return
        }
        val loadVehicle: VehiclesBaseBean? = VehicleBasicDataManager.getInstance().loadVehicle()
        if (loadVehicle != null && !TextUtils.isEmpty(loadVehicle.vin) && actionPushBean != null && !TextUtils.isEmpty(
                actionPushBean.vin
            )
        ) {
            val singleInstance: BleKeyControl =
                BleKeyControl.getSingleInstance(BaseApplication.getInstance())
            val vin: String = actionPushBean.vin
            singleInstance.setBleOpened(vin, false)
            // The BLE key is stopped only for the vehicle currently loaded. Example: current VIN A
            // and pushed VIN B marks B as not opened and leaves A's key running.
            if (TextUtils.equals(actionPushBean.vin, loadVehicle.vin)) {
                BleKeyControl.getSingleInstance(BaseApplication.getInstance())
                    .stopBleKey(loadVehicle.vin)
            }
        }
        // The confirm button posts the VIN switch event; the cancel button has an empty label and
        // no listener.
        CommonDialog(activity)
            .setHeaderText(resources.getString(R.string.family_already_delete))
            .setCancelButton("", null)
            .setConfirmButton(
                getString(R.string.know)
            ) { postVinSwitch() }
            .setConfirmTextColor(Color.parseColor("#007AFF"))
            .show()
    }

    /**
     * Only the visible transition does work here. It logs a show event, sets the "vin" user
     * property when a vehicle is loaded, schedules the shortcut command drain, and notifies
     * BleAppStartUpUtils.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any>(java.lang.Byte.valueOf(if (visible) 1.toByte() else 0.toByte())), this, changeQuickRedirect, false, 5002694, arrayOf<Class<*>>(java.lang.Boolean.TYPE), Void.TYPE).isSupported) {
            return
        }
        super.onVisibilityChanged(visible)
        if (visible) {
            EventTracker.trackEvent("show_jX3l43I9kW")
            // loadVehicle is called again inside the block rather than reusing this result.
            if (VehicleBasicDataManager.getInstance().loadVehicle() != null) {
                TrackerManager.getInstance().setUserStringProperty(
                    "vin", VehicleBasicDataManager.getInstance().loadVehicle().vin
                )
            }
            scheduleCommandPoll()
            BleAppStartUpUtils.vehicleVisible()
        }
    }
}
