/*
 * Builds a grid of vehicle-control buttons from ControlCommandHelper's button configuration and
 * keeps each button's checked, loading and alpha state in step with the vehicle state that
 * LXVehicleHelper reports. A click passes a per-button guard and reaches onRemoteCommand. That
 * method picks a string command key and may show a tip, confirm or BLE dialog. It then marks the
 * button as loading and calls sendControl. A successful send starts a 30-second CarCommandManager
 * timeout that clears the spinner, and the state updaters clear it earlier once the reported state
 * matches. Subscriptions are made by reflection on each delegate in managerMap, and they are
 * removed, together with the listeners and the helper's items, when the view detaches.
 */
package com.velveria.oc.m01.vehicle.li.view.widgetv2

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.GridLayout
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.jalsania.base.base.BaseApplication
import com.jalsania.base.base.BaseSupportActivity
import com.jalsania.base.utils.CollectionUtils
import com.jalsania.base.utils.ThreadLifecycleUtil
import com.jalsania.base.utils.ToastUtils
import com.jalsania.base.widget.DialogUtils
import com.velveria.car.utils.CarCommandManager
import com.velveria.car.utils.CarModelMatcher
import com.velveria.lib.ble.model.BlePreferencesHelper
import com.velveria.lib.vehicle.entrance.LXVehicleHelper
import com.velveria.lib.vehicle.model.InvokeError
import com.velveria.oc.m01.ble.entrance.BleKeyControl
import com.velveria.oc.m01.common.manager.CommonManager
import com.velveria.oc.m01.common.safetoken.SafeTokenManager
import com.velveria.oc.m01.service.VehicleStatusService
import com.velveria.oc.m01.vehicle.R
import com.velveria.oc.m01.vehicle.databinding.LayoutLiVehicleControlBinding
import com.velveria.oc.m01.vehicle.helper.BleKeepAliveHelper
import com.velveria.oc.m01.vehicle.helper.ConnectionTypeHelper
import com.velveria.oc.m01.vehicle.helper.VehicleParkingRequest
import com.velveria.oc.m01.vehicle.helper.VehicleStateHelper
import com.velveria.oc.m01.vehicle.li.helper.LiDoorHelper
import com.velveria.oc.m01.vehicle.li.helper.LiOtaHelper
import com.velveria.oc.m01.vehicle.li.helper.LiTrackKeys
import com.velveria.oc.m01.vehicle.li.helper.LiVehicleResourcesHelper
import com.velveria.oc.m01.vehicle.li.helper.parking.ParkingHelper
import com.velveria.oc.m01.vehicle.manager.VehicleManager
import com.velveria.oc.m01.vehicle.view.ble.BleEntranceActivity
import com.prilania.android.log.logcat.LogcatHelper
import com.prilania.android.util.android.TextHelper
import com.prilania.android.util.java.StringUtils
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper
import command.ControlCommandHelper
import logging.Logger2
import track.TrackHelper
import java.lang.reflect.InvocationTargetException

class LXVehicleControlWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * This is 30 * 1000 = 30000, and it is the duration passed to every startTimeout call in this
     * class.
     */
    private val timeout = 30 * 1000
    /**
     * Holds the id from the last delegate subscription. init always sets it through initSubscribe,
     * so unSubscribe on detach can read it. When no delegate returns a String, the field holds the
     * text "null", because toString is called on a null reference.
     */
    private lateinit var subscribeId: String
    /**
     * Serves as the listener key for VehicleStatusService and BleKeyControl and as the log tag.
     * Removal in onDetachedFromWindow depends on this same value.
     */
    private val tag = "LXVehicleControlWidget"

    private lateinit var binding: LayoutLiVehicleControlBinding
    /**
     * The button references are filled by initViewStub from ControlCommandHelper.findItem. A field
     * stays null when the configuration has no button with that key, so every use goes through a
     * null-safe call.
     */
    private var lock: LXVehicleControlWidgetItem? = null
    private var window: LXVehicleControlWidgetItem? = null
    private var tailgate: LXVehicleControlWidgetItem? = null  //尾门
    private var parking: LXVehicleControlWidgetItem? = null
    private var remote: LXVehicleControlWidgetItem? = null
    private var search: LXVehicleControlWidgetItem? = null  //寻车
    private var slidingLeft: LXVehicleControlWidgetItem? = null  //左后车门
    private var slidingRight: LXVehicleControlWidgetItem? = null  //右后车门
    /**
     * Keeps the BLE tip dialog so that showBleTipDialog shows at most one at a time and the
     * neutral button can dismiss it.
     */
    private var dialog: Dialog? = null

    init {
        // attachToParent is true, so the inflated layout becomes a child of this FrameLayout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_li_vehicle_control, this, true)
        // Every status-service notification drops the previous subscription and subscribes
        // again, storing the new id in subscribeId.
        VehicleStatusService.getInstance().addListener(tag) { initSubscribe() }
        // BLE key events refresh only the lock button.
        BleKeyControl.getSingleInstance(context).addListener(tag) { updateLockState() }
        // initSubscribe ends with a refresh that includes the OTA key, and that refresh already
        // builds the grid. The initViewStub call below then finds the tag unchanged and returns
        // early.
        initSubscribe()
        initViewStub()
    }

    /**
     * Rebuilds the grid only when the configuration's third value differs from the tag stored on
     * the grid, so repeated calls from refreshStates cost a single comparison. The first value
     * supplies the button beans and the second value the column count.
     */
    private fun initViewStub() {
        val pair = ControlCommandHelper.getButtonConfig()
        Logger2.d("initViewStub", "start")
        if (pair.third == binding.gridLayout.tag) {
            Logger2.d("initViewStub", "update")
            return
        }
        context?:return
        Logger2.d("initViewStub", "end")
        binding.gridLayout.removeAllViews()
        for (commandButtonBean in pair.first) {
            val item = LXVehicleControlWidgetItem(context)
            item.setData(commandButtonBean.name, commandButtonBean.icon, commandButtonBean.checkedName, commandButtonBean.checkedIcon)
            // Registering each item under its key lets ControlCommandHelper.findItem below resolve
            // the fixed keys. A key that is absent from the configuration leaves the matching
            // field null.
            ControlCommandHelper.getItemMap()[commandButtonBean.key] = item
            val layoutParams = GridLayout.LayoutParams()
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Width 0 with column weight 1 splits each row evenly. For example, a column count of
            // 4 gives every button a quarter of the grid width.
            layoutParams.width = 0
            layoutParams.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f)
            item.layoutParams = layoutParams
            // Runs on every pass even though the value is the same for the whole loop.
            binding.gridLayout.columnCount = pair.second.toInt()
            binding.gridLayout.addView(item, layoutParams)
        }
        Logger2.d("initViewStub", "over")
        // The tag must be stored before the refreshStates call below. That refresh includes the
        // OTA key, which calls initViewStub again, and only the matching tag stops the rebuild
        // from repeating, as long as the configuration returns the same third value.
        binding.gridLayout.tag = pair.third

        // The lookups run after the rebuild, so these fields point at the new views and not at the
        // ones removed above.
        lock = ControlCommandHelper.findItem("lock")
        window = ControlCommandHelper.findItem("window")
        tailgate = ControlCommandHelper.findItem("tailgate")
        slidingLeft = ControlCommandHelper.findItem("slidingLeft")
        slidingRight = ControlCommandHelper.findItem("slidingRight")
        remote = ControlCommandHelper.findItem("remote")
        parking = ControlCommandHelper.findItem("parking")
        search = ControlCommandHelper.findItem("search")

        // Each listener first reports the click to FedDataAutoTrackHelper and then runs the
        // guarded handler.
        lock?.setOnClickListener { onLockClick(it) }
        window?.setOnClickListener { onWindowClick(it) }
        tailgate?.setOnClickListener { onTailgateClick(it) }
        parking?.setOnClickListener { onParkingClick(it) }
        remote?.setOnClickListener { onRemoteClick(it) }
        search?.setOnClickListener { onSearchClick(it) }
        slidingLeft?.setOnClickListener { onSlidingLeftClick(it) }
        slidingRight?.setOnClickListener { onSlidingRightClick(it) }

        // A full refresh paints the new buttons with the current vehicle state at once instead of
        // waiting for the next change.
        refreshStates(mutableListOf(
            "LXVehicleInfoKeyOTA",
            "LXVehicleInfoKeyDoor",
            "LXVehicleInfoKeyWindow",
            "LXVehicleInfoKeyBase",
            "LXVehicleInfoKeyAuthorized",
            "LXVehicleInfoKeyLock"))
    }

    private fun onLockClick(view: View) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view)
        onLockClickedKey()
    }

    private fun onWindowClick(view: View) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view)
        onWindowClicked()
    }

    private fun onTailgateClick(view: View) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view)
        onTailgateClicked()
    }

    private fun onParkingClick(view: View) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view)
        onParkingClicked()
    }

    private fun onRemoteClick(view: View) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view)
        onRemoteClicked()
    }

    private fun onSearchClick(view: View) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view)
        onSearchClicked()
    }

    private fun onSlidingLeftClick(view: View) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view)
        onSlidingLeftClicked()
    }

    private fun onSlidingRightClick(view: View) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view)
        onSlidingRightClicked()
    }

    /**
     * Returns true when a side's seat interference state is 3 while that side's back door state is
     * true, for example a left state of 3 with backLeftDoorState true. onRemoteCommand checks this
     * before hasBackDoorBlocked when it picks the lock tip text.
     */
    private fun hasBackDoorInterference(): Boolean {
        val secondLeftDoorInterferencesState = LXVehicleHelper.instance.seatLInterferencesState
        val backLeftDoorStatus = LXVehicleHelper.instance.backLeftDoorState
        val secondRightDoorInterferencesState = LXVehicleHelper.instance.seatRInterferencesState
        val backRightDoorStatus = LXVehicleHelper.instance.backRightDoorState
        return (secondLeftDoorInterferencesState == 3 && backLeftDoorStatus) || (secondRightDoorInterferencesState == 3 && backRightDoorStatus)
    }

    /**
     * Has the same shape as hasBackDoorInterference, but tests seat interference states 2 or 4 on
     * a side whose back door state is true.
     */
    private fun hasBackDoorBlocked(): Boolean {
        val secondLeftDoorInterferencesState = LXVehicleHelper.instance.seatLInterferencesState
        val backLeftDoorStatus = LXVehicleHelper.instance.backLeftDoorState
        val secondRightDoorInterferencesState = LXVehicleHelper.instance.seatRInterferencesState
        val backRightDoorStatus = LXVehicleHelper.instance.backRightDoorState
        return ((secondLeftDoorInterferencesState == 2 || secondLeftDoorInterferencesState == 4) && backLeftDoorStatus)
                || ((secondRightDoorInterferencesState == 2 || secondRightDoorInterferencesState == 4) && backRightDoorStatus)
    }


    /**
     * Cancels any pending timeout for the key before sending, so a retry does not leave an old
     * timer running. On success the key goes to onControlKey, which starts the spinner timeout. On
     * failure the spinner stops and the error goes to handleControlFail. params defaults to an
     * empty LinkedHashMap.
     */
    private fun sendControl(controlKey: String, params: LinkedHashMap<String, Any> = LinkedHashMap()) {
        CarCommandManager.instance().cancelTimeout(controlKey)
        LXVehicleHelper.instance.sendControlWithKey(controlKey, params) { success: Boolean, error: InvokeError? ->
            if (success) {
                onControlKey(controlKey)
            } else {
                handleControlKey(controlKey, false)
                handleControlFail(controlKey, error)
            }
        }
    }

    /**
     * Runs only after a successful send. The lock keys are matched exactly, while handleOpenClose
     * and handleDoorStatus test the other keys by substring. Each matching key gets a 30000
     * timeout whose expiry hides that button's spinner if it is still loading.
     */
    private fun onControlKey(btnStatus: String) {
        Logger2.d("btnStatus", btnStatus)
        if (TextHelper.isEmpty(btnStatus)) {
            return
        }
        if (btnStatus == "0.0" || btnStatus == "1.0") {
            CarCommandManager.instance().startTimeout(timeout, btnStatus) { _ ->
                if (lock?.isLoading() == true) {
                    lock?.hideLoading()
                }
            }
        }
        handleOpenClose(btnStatus)
        handleDoorStatus(btnStatus)
    }

    /**
     * Unlike the toggling buttons, search does nothing when it is already checked, and it always
     * sends "6.0".
     */
    private fun onSearchClicked() {
        val item = search ?: return
        if (!item.isClickEnabled()) {
            return
        }
        if (item.isLoading()) {
            return
        }
        if (item.isChecked()) {
            return
        }
        onRemoteCommand("6.0")
    }

    /**
     * Applies the after-success effects for the tailgate, search and remote keys.
     */
    private fun handleDoorStatus(btnStatus: String) {
        if (TextHelper.isEmpty(btnStatus)) {
            return
        }
        if (btnStatus.contains("4.0") || btnStatus.contains("5.0")) {
            CarCommandManager.instance().startTimeout(timeout, btnStatus) { _ ->
                if (tailgate?.isLoading() == true) {
                    tailgate?.hideLoading()
                }
            }
        }

        // Search gets no timeout. 300 ms after success its spinner is hidden and its alpha drops
        // to 0.2, and at 3000 ms the alpha returns to 1, so it stays dimmed for about 2.7 seconds.
        if (btnStatus.contains("6.0")) {
            // The cast requires the widget to sit in a BaseSupportActivity, and any other context
            // throws ClassCastException here.
            val activity = context as BaseSupportActivity
            ThreadLifecycleUtil.postDelayed(activity, {
                search?.hideLoading()
                search?.setAlphaValue(0.2f)
            }, 300L)
            ThreadLifecycleUtil.postDelayed(activity, {
                if (search?.isLoading() == true) {
                    search?.hideLoading()
                }
                search?.setAlphaValue(1.0f)
            }, 3000L)
        }

        // A successful "7.0" sets the authorized text right away instead of waiting for
        // updateAuthorizedState.
        if (btnStatus.contains("7.0")) {
            remote?.setStatusText(false, BaseApplication.getInstance().resources.getString(R.string.vehicle_remote_authorized))
            remote?.hideLoading()
        }
    }

    private fun handleOpenClose(btnStatus: String) {
        // The window pair and each sliding-door pair get timeouts keyed by the command string.
        // updateWindowState and updateBackDoorState cancel them by those same keys.
        if (btnStatus.contains("2.0") || btnStatus.contains("3.0")) {
            CarCommandManager.instance().startTimeout(timeout, btnStatus) { _ ->
                if (window?.isLoading() == true) {
                    window?.hideLoading()
                }
            }
        }

        if (btnStatus.contains("200.0")||
                btnStatus.contains("201.0")) {
            CarCommandManager.instance().startTimeout(timeout, btnStatus) { _ ->
                if (slidingLeft?.isLoading() == true) {
                    slidingLeft?.hideLoading()
                }
            }
        }
        if (btnStatus.contains("198.0") ||
                btnStatus.contains("199.0")) {
            CarCommandManager.instance().startTimeout(timeout, btnStatus) { _ ->
                if (slidingRight?.isLoading() == true) {
                    slidingRight?.hideLoading()
                }
            }
        }
    }


    /**
     * Undoes everything that init set up: both listeners, the delegate subscription and the items
     * registered in ControlCommandHelper.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        VehicleStatusService.getInstance().removeListener(tag)
        unSubscribe()
        BleKeyControl.getSingleInstance(context).removeListener(tag)
        ControlCommandHelper.clear()
    }

    /**
     * The reflective signature is built from the runtime class of subscribeId. A
     * NotImplementedError thrown inside the delegate arrives wrapped in InvocationTargetException
     * and is skipped. Any other exception is printed and the loop moves on to the next delegate.
     */
    private fun unSubscribe() {
        val moer = LXVehicleHelper.instance
        val params = arrayOf<Any>(subscribeId)
        // 通过反射调用各车辆代理的取消订阅方法，未实现的代理跳过
        for ((_, da) in moer.managerMap) {
            val paramTypes = ArrayList<Class<*>>(1)
            for (param in params) {
                var type: Class<*> = param.javaClass
                // An anonymous class's own type would not match a declared parameter type, so its
                // superclass is used. A String id never takes this path.
                if (param.javaClass.isAnonymousClass) {
                    type = param.javaClass.superclass
                }
                paramTypes.add(type)
            }
            // Every manager in managerMap must have a non-null lxVehicleInfoDelegate here, because
            // the !! throws otherwise.
            val de = da.lxVehicleInfoDelegate!!
            val method = de.javaClass.getDeclaredMethod("unSubscribeVehicleWithKeyId", *paramTypes.toTypedArray())
            try {
                method.invoke(da.lxVehicleInfoDelegate, *params)
            } catch (e: Exception) {
                if (e is InvocationTargetException && e.targetException is NotImplementedError) {
                    continue
                }
                e.printStackTrace()
            }
        }
    }

    /**
     * 开始订阅
     */
    private fun initSubscribe() {
        // Drops the previous subscription first, so repeated calls from the status listener do not
        // pile up subscriptions.
        if (::subscribeId.isInitialized) unSubscribe()
        val keys = arrayOf("LXVehicleInfoKeyBase", "LXVehicleInfoKeyDoor", "LXVehicleInfoKeyWindow", "LXVehicleInfoKeyLock",
                "LXVehicleInfoKeyAuthorized", "LXVehicleInfoKeyOTA")

        val moer = LXVehicleHelper.instance
        // Takes four arguments: the key array, an empty options map, a change callback that feeds
        // refreshStates, and an error callback that only logs. Their runtime classes form the
        // signature that getDeclaredMethod looks up.
        val params = arrayOf<Any>(keys, LinkedHashMap<String, Any>(),
                { changedKeys: List<String> -> refreshStates(changedKeys) },
                { error: InvokeError? -> Logger2.d(tag, error?.msg ?: "") })
        // id keeps the result of the last invoke that returned, cast with as?. A later delegate
        // that returns a non-String therefore resets it to null, while a skipped delegate leaves
        // it untouched.
        var id: String? = null
        // 通过反射调用各车辆代理的订阅方法，未实现的代理跳过
        for ((_, da) in moer.managerMap) {
            val paramTypes = ArrayList<Class<*>>(4)
            for (param in params) {
                var type: Class<*> = param.javaClass
                if (param.javaClass.isAnonymousClass) {
                    type = param.javaClass.superclass
                }
                paramTypes.add(type)
            }
            val de = da.lxVehicleInfoDelegate!!
            val method = de.javaClass.getDeclaredMethod("subscribeVehicleStateWithKey", *paramTypes.toTypedArray())
            try {
                id = method.invoke(da.lxVehicleInfoDelegate, *params) as? String
            } catch (e: Exception) {
                if (e is InvocationTargetException && e.targetException is NotImplementedError) {
                    continue
                }
                e.printStackTrace()
            }
        }
        subscribeId = id.toString()
        // Refreshes right after subscribing, so the buttons show the current state without waiting
        // for the first callback.
        refreshStates(mutableListOf(
            "LXVehicleInfoKeyOTA",
            "LXVehicleInfoKeyDoor",
            "LXVehicleInfoKeyWindow",
            "LXVehicleInfoKeyBase",
            "LXVehicleInfoKeyAuthorized",
            "LXVehicleInfoKeyLock"))
    }

    /**
     * Sends each changed key to its updater. The keys are tested independently, so one call can
     * run several updaters. An empty list does nothing. The OTA key also runs initViewStub again,
     * which rebuilds the grid only if the button configuration changed.
     */
    private fun refreshStates(keys: List<String>) {
        if (CollectionUtils.isListEmpty(keys)) {
            return
        }
        if (keys.contains("LXVehicleInfoKeyOTA")) {
            initViewStub()
            val ota = LiOtaHelper.isUpgrading()
            updateOtaState(ota)
        }
        if (keys.contains("LXVehicleInfoKeyDoor")) {
            updateTrunkState()
            updateBackDoorState()
        }
        if (keys.contains("LXVehicleInfoKeyWindow")) {
            updateWindowState()
        }
        if (keys.contains("LXVehicleInfoKeyBase")) {
            updateBaseState()
        }
        if (keys.contains("LXVehicleInfoKeyAuthorized")) {
            updateAuthorizedState()
        }
        if (keys.contains("LXVehicleInfoKeyLock")) {
            updateLockState()
        }
    }

    //OTA状态看刷新
    private fun updateOtaState(ota: Boolean) {
        // During an upgrade every button dims to 0.2, except that the lock button stays at 1 when
        // VehicleStateHelper allows locking during OTA. For example, ota true with the lock
        // allowed gives the lock an alpha of 1 and the other seven buttons 0.2.
        val alpha = if (ota) .2f else 1f
      var aa=  if (ota && (!VehicleStateHelper.isLockEnabledInOta())) {
             .2f
        } else {
            1f
        }

        lock?.setAlphaValue(aa)
        window?.setAlphaValue(alpha)
        tailgate?.setAlphaValue(alpha)
        remote?.setAlphaValue(alpha)
        parking?.setAlphaValue(alpha)
        search?.setAlphaValue(alpha)
        slidingRight?.setAlphaValue(alpha)
        slidingLeft?.setAlphaValue(alpha)
    }

    /**
     * onRemoteCommand shows this dialog instead of sending "0.0". The positive button opens
     * BleEntranceActivity and the negative button sends the unlock. Both of them save the checkbox
     * as the per-VIN no-tip flag that onRemoteCommand reads, but only when a vehicle is known. The
     * neutral button only dismisses.
     */
    private fun showBleTipDialog() {
        // Stops a second tap from stacking dialogs while one is showing.
        if (dialog?.isShowing == true) {
            return
        }
        context?:return
        val builder = AlertDialog.Builder(context)
        val inflate = LayoutInflater.from(context).inflate(R.layout.dialog_vehicle_unlock_ble_tip, null, false)
        val cb = inflate.findViewById<CheckBox>(R.id.cb_non_tip)
        builder.setView(inflate)
        builder.setCancelable(true)
        builder.setPositiveButton(context?.getString(R.string.ble_unlock_tip_pos)) { dialogInterface, which ->
            FedDataAutoTrackHelper.fedTrackViewOnClick(dialogInterface, which)
            if (VehicleManager.getInstance().vehiclesBaseBean != null) {
                context?.startActivity(Intent(context, BleEntranceActivity::class.java))
                CommonManager.getInstance().getPreferences().putBoolean(
                        BleKeepAliveHelper.noTipKey.invoke(VehicleManager.getInstance().vehiclesBaseBean.vin), cb.isChecked)
            }
        }
        builder.setNegativeButton(context?.getString(R.string.ble_unlock_tip_nev)) { dialogInterface, which ->
            FedDataAutoTrackHelper.fedTrackViewOnClick(dialogInterface, which)
            if (VehicleManager.getInstance().vehiclesBaseBean != null) {
                // Marks the lock button as loading before sending, in the same order that
                // onRemoteCommand uses.
                handleControlKey("0.0", true)
                sendControl("0.0")
                CommonManager.getInstance().getPreferences().putBoolean(
                        BleKeepAliveHelper.noTipKey.invoke(VehicleManager.getInstance().vehiclesBaseBean.vin), cb.isChecked)
            }
        }
        builder.setNeutralButton(context?.getString(R.string.ble_switch_reminder_negative)) { dialogInterface, which ->
            FedDataAutoTrackHelper.fedTrackViewOnClick(dialogInterface, which)
            dialog?.dismiss()
        }
        dialog = builder.create()
        dialog?.show()
    }

    /**
     * All the state updaters follow one rule. When the button's checked value already equals the
     * value about to be set, the pending command counts as done, so both of its timeouts are
     * cancelled and the spinner is hidden before the value is applied. For example, lock checked
     * true with doorLockSwitch true cancels "0.0" and "1.0" and hides loading.
     */
    private fun updateLockState() {
        val moer = LXVehicleHelper.instance
        val doorLockSwitch = moer.doorLockSwitch //门锁打开或关闭
        val item = lock?:return
        if (item.isChecked() == doorLockSwitch) {
            CarCommandManager.instance().cancelTimeout("0.0")
            CarCommandManager.instance().cancelTimeout("1.0")
            lock?.hideLoading()
        }
        lock?.setChecked(doorLockSwitch)
    }

    //获取车窗状态
    private fun updateWindowState() {
        val moer = LXVehicleHelper.instance
        val windowState = moer.vehicleWindowState
        Logger2.d("车控指令", "   windowState $windowState")
        // A window state of 0 shows the button as checked, and any other value unchecks it.
        val windowOpen = windowState.toInt() == 0
        val item = window?:return
        if (item.isChecked() == windowOpen) {
            CarCommandManager.instance().cancelTimeout("2.0")
            CarCommandManager.instance().cancelTimeout("3.0")
            window?.hideLoading()
        }
        window?.setChecked(windowOpen)
    }

    //获取后备厢状态
    private fun updateTrunkState() {
        val moer = LXVehicleHelper.instance
        val tailStatus = moer.trunkState.toInt()
        // Trunk states 2 and 0 both count as open, and every other value counts as closed.
        val openTail = tailStatus == 2 || tailStatus == 0
        val item = tailgate?:return
        if (item.isChecked() == openTail) {
            CarCommandManager.instance().cancelTimeout("4.0")
            CarCommandManager.instance().cancelTimeout("5.0")
            tailgate?.hideLoading()
        }
        tailgate?.setChecked(openTail)
    }

    //获取侧滑车门状态
    private fun updateBackDoorState() {
        // Both sliding buttons must exist, otherwise neither one is updated.
        if (this.slidingRight == null || this.slidingLeft == null) return
        val moerRight = LXVehicleHelper.instance
        val backRightDoorStatus = moerRight.backRightDoorState

        val moerLeft = LXVehicleHelper.instance
        val backLeftDoorStatus = moerLeft.backLeftDoorState

        // checked is stored inverted as the negation of the door state, so checked != doorState is
        // the same done-test that the other updaters use. For example, checked true with
        // backRightDoorState false cancels "199.0" and "198.0", and the button stays checked.
        if (slidingRight?.isChecked() != backRightDoorStatus) {
            CarCommandManager.instance().cancelTimeout("199.0")
            CarCommandManager.instance().cancelTimeout("198.0")
            slidingRight?.hideLoading()
        }
        if (slidingLeft?.isChecked() != backLeftDoorStatus) {
            CarCommandManager.instance().cancelTimeout("201.0")
            CarCommandManager.instance().cancelTimeout("200.0")
            slidingLeft?.hideLoading()
        }
        slidingLeft?.setChecked(!backLeftDoorStatus)
        slidingRight?.setChecked(!backRightDoorStatus)
    }

    /**
     * Sets only the parking button's visibility. With no vehicle or no parking button, nothing
     * changes. A model that CarModelMatcher does not match shows the button, as does any matched
     * model other than M01A and M01B. Those two models follow the needParking map.
     */
    private fun updateBaseState() {
        if (VehicleManager.getInstance().vehiclesBaseBean == null) {
            return
        }
        if (this.parking == null) return
        if (!CarModelMatcher.isMatched(VehicleManager.getInstance().vehiclesBaseBean.modelId, VehicleManager.getInstance().vehiclesBaseBean.materialCode)) {
            parking?.visibility= View.VISIBLE
            return
        }
        if (CarModelMatcher.isM01A(VehicleManager.getInstance().vehiclesBaseBean.modelId)) {
            if (isNeedParking("M01A")){
                parking?.visibility= View.VISIBLE
            }else{
                parking?.visibility= View.GONE
            }
        } else if (CarModelMatcher.isM01B(VehicleManager.getInstance().vehiclesBaseBean.modelId)) {
            if (isNeedParking("M01B")){
                parking?.visibility= View.VISIBLE
            }else{
                parking?.visibility= View.GONE
            }
        } else {
            parking?.visibility= View.VISIBLE
        }
    }
    /**
     * Looks the model name up in LXVehicleHelper's needParking map. A missing key, a value that is
     * not true, or any thrown exception gives false, which hides the button.
     */
    private fun isNeedParking(modelName:String): Boolean {
        try {
            val needParking = LXVehicleHelper.instance.needParking
            if (needParking.containsKey(modelName)) {
                return needParking[modelName] == true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Maps remoteStartStatus 0, 1 and 2 to the remote button's status text and stops its spinner.
     * Any other value leaves both unchanged. The first argument to setStatusText is true only for
     * 0.
     */
    private fun updateAuthorizedState() {
        val moer = LXVehicleHelper.instance
        val value = moer.remoteStartStatus
        Logger2.log(tag, "getRemoteStartStatus = $value", LogcatHelper.defaultConfig())
        when (value) {
            0 -> {
                remote?.setStatusText(true, BaseApplication.getInstance().resources.getString(R.string.vehicle_remote_status))
                remote?.hideLoading()
            }
            1 -> {
                remote?.setStatusText(false, BaseApplication.getInstance().resources.getString(R.string.vehicle_remote_authorized))
                remote?.hideLoading()
            }
            2 -> {
                remote?.hideLoading()
                remote?.setStatusText(false, BaseApplication.getInstance().resources.getString(R.string.vehicle_remote_started))
            }
        }
    }

    /**
     * The toggle handlers share one pattern. They return when clicks are disabled or a command is
     * in flight, then send one key when checked and the other when not. Here checked sends "5.0"
     * and unchecked sends "4.0".
     */
    private fun onTailgateClicked() {
        val item = tailgate
        if (item?.isClickEnabled() == false) {
            return
        }
        if (item?.isLoading() == true) {
            return
        }
        onRemoteCommand(if (item?.isChecked() == true) "5.0" else "4.0")
    }

    private fun onWindowClicked() {
        val item = window
        if (item?.isClickEnabled() == false) {
            return
        }
        if (item?.isLoading() == true) {
            return
        }
        onRemoteCommand(if (item?.isChecked() == true) "3.0" else "2.0")
    }

    //左后车门
    private fun onSlidingLeftClicked() {
        val item = slidingLeft
        if (item?.isClickEnabled() == false) {
            return
        }
        if (item?.isLoading() == true) {
            return
        }
        onRemoteCommand(if (item?.isChecked() == true) "201.0" else "200.0")
    }

    //右后车门
    private fun onSlidingRightClicked() {
        val item = slidingRight
        if (item?.isClickEnabled() == false) {
            return
        }
        if (item?.isLoading() == true) {
            return
        }
        onRemoteCommand(if (item?.isChecked() == true) "199.0" else "198.0")
    }

    /**
     * Checked sends "8.0", which getItem does not map, so handleControlKey shows no spinner for
     * it. Unchecked sends "7.0".
     */
    private fun onRemoteClicked() {
        val item = remote
        if (item?.isClickEnabled() == false) {
            return
        }
        if (item?.isLoading() == true) {
            return
        }
        onRemoteCommand(if (item?.isChecked() == true) "8.0" else "7.0")
    }

    private fun onLockClickedKey() {
        val item = lock
        if (item?.isClickEnabled() == false) {
            return
        }
        if (item?.isLoading() == true) {
            return
        }
        onRemoteCommand(if (item?.isChecked() == true) "1.0" else "0.0")
    }

    /**
     * Parking does not go through onRemoteCommand. After the guards, the vehicle check and
     * ParkingHelper's required checks, it shows loading and queries VehicleParkingRequest with the
     * VIN.
     */
    private fun onParkingClicked() {
        val item = parking
        if (item?.isClickEnabled() == false) {
            return
        }
        if (item?.isLoading() == true) {
            return
        }
        if (item?.isChecked() == true) {
            return
        }
        if (VehicleManager.getInstance().vehiclesBaseBean == null) {
            return
        }
        val requiredChecks = ParkingHelper.requiredChecks()
        if (!ParkingHelper.checkAll(*requiredChecks)) {
            return
        }
        parking?.showLoading()
        // A null response shows a server error toast. A passed response hides loading only after
        // the "vertical" resources load. Any other response hides loading and shows the dialog
        // with the returned URL.
        VehicleParkingRequest().request(VehicleManager.getInstance().vehiclesBaseBean.vin) { res, _ ->
            if (res == null) {
                parking?.hideLoading()
                ToastUtils.showError(BaseApplication.getInstance().resources.getString(R.string.server_error_tip))
            } else if (res.passed) {
                LiVehicleResourcesHelper.load("vertical") { parking?.hideLoading() }
            } else {
                parking?.hideLoading()
                showParkingDialog(res.url)
            }
        }
        // This event is tracked as soon as the request starts, whatever the outcome.
        TrackHelper.trackEvent("click_y7LA0cQ919")
    }

    /**
     * Cancel only dismisses. Submit dismisses and opens /base/webactivity with the URL, which may
     * be null.
     */
    private fun showParkingDialog(url: String?) {
        context ?: return
        DialogUtils.createConfirmDialog(context,
                BaseApplication.getInstance().resources.getString(R.string.vehicle_dialog_title),
                BaseApplication.getInstance().resources.getString(R.string.vehicle_dialog_cancel),
                BaseApplication.getInstance().resources.getString(R.string.vehicle_dialog_submit),
                { dialogInterface, which ->
                    FedDataAutoTrackHelper.fedTrackViewOnClick(dialogInterface, which)
                    dialogInterface?.dismiss()
                },
                { dialogInterface, which ->
                    FedDataAutoTrackHelper.fedTrackViewOnClick(dialogInterface, which)
                    dialogInterface?.dismiss()
                    ARouter.getInstance().build("/base/webactivity").withString("web_url", url).navigation()
                }).show()
    }

    /**
     * A null error is ignored. Code 15859714 is the only code handled specially:
     * SafeTokenManager.verify runs with this activity and 10, and its callback marks the button as
     * loading and resends the same key with empty params. Every other code shows error.msg as a
     * toast when it is not empty.
     */
    private fun handleControlFail(controlKey: String, error: InvokeError?) {
        error ?: return
        val code = error.code
        if (code == null || 15859714 != code) {
            if (!TextUtils.isEmpty(error.msg)) {
                ToastUtils.show(error.msg)
            }
        } else {
            context ?: return
            SafeTokenManager.getInstance().verify(context as BaseSupportActivity, 10) {
                handleControlKey(controlKey, true)
                sendControl(controlKey, LinkedHashMap())
            }
        }
    }

    /**
     * Sends a command key down one of three paths. Keys outside both sets below, such as "0.0",
     * "1.0", "3.0" and "6.0", take the first path: an optional BLE tip, door checks for "1.0",
     * then a send. The remote keys and the rest of isWindow take the confirm-dialog path, except
     * "201.0" and "199.0", which take the seat-interference tip path.
     */
    private fun onRemoteCommand(controlKey: String) {
        if (TextUtils.isEmpty(controlKey)) {
            return
        }
        // The set holds the tailgate keys, the sliding-door keys and "2.0". "3.0" is not in it, so
        // "3.0" reaches the first path and is sent without any dialog.
        val isWindow = controlKey.equals("4.0") || controlKey.equals("5.0") ||
                controlKey.equals("2.0") || controlKey.equals("200.0") || controlKey.equals("201.0") ||
                controlKey.equals("198.0") || controlKey.equals("199.0")
        val isRemote = controlKey.equals("7.0") || controlKey.equals("8.0")
        var isUnLock = false
        // isUnLock is true only for "0.0" with a known vehicle whose BLE is not open, no saved
        // no-tip flag and a remoteStartStatus of 0. In that case showBleTipDialog replaces the
        // send.
        if (controlKey == "0.0" && null != VehicleManager.getInstance().vehiclesBaseBean
                && !BlePreferencesHelper.getInstance(BaseApplication.getInstance()).isBleOpen(VehicleManager.getInstance().vehiclesBaseBean.vin)) {
            isUnLock = !CommonManager.getInstance().getPreferences().getBoolean(
                    BleKeepAliveHelper.noTipKey.invoke(VehicleManager.getInstance().vehiclesBaseBean.vin))
                    && LXVehicleHelper.instance.remoteStartStatus == 0
        }
        if (!isWindow && !isRemote) {
            if (isUnLock) {
                showBleTipDialog()
                return
            }
            val moer = LXVehicleHelper.instance
            val mainDoorStatus = moer.mainDoorState
            val copilotDoorStatus = moer.copilotDoorState
            val fLDoorAutoManuFdk = moer.fLDoorAutoManuFdk
            val fRDoorAutoManuFdk = moer.fRDoorAutoManuFdk
            var tipText = ""
            // When door checks are supported, locking is refused with a toast if a front door
            // whose fLDoorAutoManuFdk or fRDoorAutoManuFdk is 2 reports its door state as true.
            if (LiDoorHelper.supportsDoorCheck() && controlKey == "1.0"
                    && (fLDoorAutoManuFdk == 2 && mainDoorStatus || fRDoorAutoManuFdk == 2 && copilotDoorStatus)) {
                ToastUtils.show(resources.getString(R.string.vehicle_control_title16))
                return
            }

            val backLeftDoorStatus = moer.backLeftDoorState
            val backRightDoorStatus = moer.backRightDoorState
            // For "1.0", tipText is chosen in priority order. Interference comes first: title14
            // when a back door and a front door state are both true, else title13. Blocked comes
            // next: title11 or title10 by the same test. Then come front and back both true
            // (title8), front only (title9) and back only (lock_title). For example, with no
            // interference or block, mainDoorState true and both back states false give title9.
            if (controlKey == "1.0") {
                if (LiDoorHelper.supportsDoorCheck()) {
                    val hasBackDoorInterference = hasBackDoorInterference()
                    if (hasBackDoorInterference) {
                        tipText = if ((backLeftDoorStatus || backRightDoorStatus)
                                && (mainDoorStatus || copilotDoorStatus))
                             resources.getString(R.string.vehicle_control_title14) else resources.getString(R.string.vehicle_control_title13)
                    } else {
                        val hasBackDoorBlocked = hasBackDoorBlocked()
                        if (hasBackDoorBlocked) {
                            tipText = if ((backLeftDoorStatus || backRightDoorStatus)
                                    && (mainDoorStatus || copilotDoorStatus))
                                 resources.getString(R.string.vehicle_control_title11) else resources.getString(R.string.vehicle_control_title10)
                        } else if ((mainDoorStatus || copilotDoorStatus) && (backRightDoorStatus || backLeftDoorStatus)) {
                            tipText = resources.getString(R.string.vehicle_control_title8)
                        } else if (mainDoorStatus || copilotDoorStatus) {
                            tipText = resources.getString(R.string.vehicle_control_title9)
                        } else if (backRightDoorStatus || backLeftDoorStatus) {
                            tipText = resources.getString(R.string.vehicle_control_lock_title)
                        }
                    }
                } else if (LiDoorHelper.isSlideDoor() && (backLeftDoorStatus || backRightDoorStatus)) {
                    // Without door-check support, a slide-door car with a back door state true
                    // gets the confirm dialog and a TimeOut_V2 of 70 * 1000 = 70000 instead of any
                    // tip text.
                    ControlCommandHelper.showConfirmDialog(context, controlKey) { dialogInterface, which ->
                        FedDataAutoTrackHelper.fedTrackViewOnClick(dialogInterface, which)
                        handleControlKey(controlKey, true)
                        val params = LinkedHashMap<String, Any>()
                        params["TimeOut_V2"] = 70 * 1000
                        params["is_slide_door"] = LiDoorHelper.isSlideDoor()
                        sendControl(controlKey, params)
                    }
                    return
                }
            }
            // An empty tipText sends straight away. Otherwise the send happens only from the tip
            // dialog's confirm button.
            if (!StringUtils.isEmpty(tipText)) {
                ControlCommandHelper.showTipDialog(context, controlKey, tipText, "") { dialogInterface, which ->
                    FedDataAutoTrackHelper.fedTrackViewOnClick(dialogInterface, which)
                    handleControlKey(controlKey, true)
                    sendControl(controlKey)
                }
            } else {
                handleControlKey(controlKey, true)
                sendControl(controlKey)
            }
            return
        }

        val isDoorLeft = controlKey == "201.0"   //200==左后车门关， 201==左后车门开
        val isDoorRight = controlKey == "199.0"  //198==右后车门关， 199==右后车门开
        if (!isDoorLeft && !isDoorRight) {
            // This confirm path always sends is_slide_door but never TimeOut_V2.
            ControlCommandHelper.showConfirmDialog(context, controlKey) { dialogInterface, which ->
                FedDataAutoTrackHelper.fedTrackViewOnClick(dialogInterface, which)
                handleControlKey(controlKey, true)
                val params = LinkedHashMap<String, Any>()
                params["is_slide_door"] = LiDoorHelper.isSlideDoor()
                sendControl(controlKey, params)
            }
            return
        }

        // params start empty, so seat states other than 2, 3 and 4 send no TimeOut_V2 and show
        // title7.
        val params = LinkedHashMap<String, Any>()
        var content = resources.getString(R.string.vehicle_control_title7)
        if (isDoorLeft) {
            val seatLState = LXVehicleHelper.instance.seatLInterferencesState
            val isSingle = seatLState == 2 || seatLState == 4
            if (isSingle) {
                params["TimeOut_V2"] = 70 * 1000
                content = resources.getString(R.string.vehicle_control_title12)
            } else if (seatLState == 3) {
                params["TimeOut_V2"] = 70 * 1000
                content = resources.getString(R.string.vehicle_control_title15)
            }
        } else {
            val seatRState = LXVehicleHelper.instance.seatRInterferencesState
            val isSingle = seatRState == 2 || seatRState == 4
            if (isSingle) {
                params["TimeOut_V2"] = 70 * 1000
                content = resources.getString(R.string.vehicle_control_title12)
            } else if (seatRState == 3) {
                params["TimeOut_V2"] = 70 * 1000
                content = resources.getString(R.string.vehicle_control_title15)
            }
        }
        ControlCommandHelper.showTipDialog(context, controlKey, content, "") { dialogInterface, which ->
            FedDataAutoTrackHelper.fedTrackViewOnClick(dialogInterface, which)
            handleControlKey(controlKey, true)
            sendControl(controlKey, params)
        }
    }

    /**
     * Keys that getItem cannot map are ignored. For loading = true on a visible item that is
     * already loading, the method returns early, so a repeated start neither shows the spinner
     * again nor tracks twice. For loading = false, the item's own visibility would have to be GONE
     * to skip, so a visible item always runs the hide path, which also cancels the key's timeout.
     */
    private fun handleControlKey(controlKey: String, loading: Boolean) {
        val item = getItem(controlKey) ?: return
        val visibility = if (loading) View.VISIBLE else View.GONE
        if (item.visibility == visibility && item.isLoading() == loading) {
            return
        }
        if (loading) {
            item.showLoading()
            trackControl(controlKey)
        } else {
            CarCommandManager.instance().cancelTimeout(controlKey)
            item.hideLoading()
        }
    }

    /**
     * Tags every event with type BLE when ConnectionTypeHelper maps the connection status to 4,
     * and with 5G otherwise. The authorize key overwrites the type with 5G. Each open/close pair
     * shares one event id and differs only by open 1 or 0. A key that matches no LiTrackKeys
     * branch sends nothing.
     */
    private fun trackControl(controlKey: String) {
        if (TextUtils.isEmpty(controlKey)) {
            return
        }
        val params = ArrayMap<String, String>()
        val connectionStatus = LXVehicleHelper.instance.connectionStatus
        if (4 == ConnectionTypeHelper.getConnectionType(connectionStatus)) {
            params["type"] = "BLE"
        } else {
            params["type"] = "5G"
        }
        when (controlKey) {
            LiTrackKeys.unlockKey -> {
                params["open"] = "1"
                TrackHelper.trackEventWithParams("click_658g2Q06bm", params)
            }
            LiTrackKeys.lockKey -> {
                params["open"] = "0"
                TrackHelper.trackEventWithParams("click_658g2Q06bm", params)
            }
            LiTrackKeys.openWindowKey -> {
                params["open"] = "1"
                TrackHelper.trackEventWithParams("click_9A89i84B6i", params)
            }
            LiTrackKeys.closeWindowKey -> {
                params["open"] = "0"
                TrackHelper.trackEventWithParams("click_9A89i84B6i", params)
            }
            LiTrackKeys.openTrunkKey -> {
                params["open"] = "1"
                TrackHelper.trackEventWithParams("click_93sTOQ8bs4", params)
            }
            LiTrackKeys.closeTrunkKey -> {
                params["open"] = "0"
                TrackHelper.trackEventWithParams("click_93sTOQ8bs4", params)
            }
            LiTrackKeys.openSlideLeftKey, LiTrackKeys.openSlideRightKey -> {
                params["open"] = "1"
                TrackHelper.trackEventWithParams("click_3HC4X936fC", params)
            }
            LiTrackKeys.closeSlideLeftKey, LiTrackKeys.closeSlideRightKey -> {
                params["open"] = "0"
                TrackHelper.trackEventWithParams("click_3HC4X936fC", params)
            }
            LiTrackKeys.authorizeKey -> {
                params["type"] = "5G"
                TrackHelper.trackEventWithParams("click_Pz55BY5qO9", params)
            }
            LiTrackKeys.searchKey -> {
                TrackHelper.trackEventWithParams("click_bh9eU245c6", params)
            }
        }
    }

    /**
     * Maps a command key to the button whose spinner it drives. Both keys of a pair map to the
     * same button, while "8.0" and unknown keys give null.
     */
    private fun getItem(command: String): LXVehicleControlWidgetItem? {
        if (TextUtils.isEmpty(command)) {
            return null
        }
        return when (command) {
            "0.0", "1.0" -> {
                return lock
            }
            "2.0", "3.0" -> {
                return window
            }
            "4.0", "5.0" -> {
                return tailgate
            }
            "7.0" -> {
                return remote
            }
            "6.0" -> {
                return search
            }
            "198.0", "199.0" -> {
                return slidingRight
            }
            "200.0", "201.0" -> {
                return slidingLeft
            }
            else -> null
        }
    }
}
