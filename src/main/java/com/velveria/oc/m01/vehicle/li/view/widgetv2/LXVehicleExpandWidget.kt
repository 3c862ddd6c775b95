/*
 * Builds and maintains a two-column grid of vehicle shortcut items, each identified by an integer
 * expand tag, inside a FrameLayout. The shared expandList is filled in init, either with the full
 * item set or with only the connection item, depending on the current vehicle's role and model.
 * Later it is patched in place: vehicle-state keys delivered by the LXVehicleHelper subscription
 * update descriptions and icons, or insert and remove items, and each change ends in
 * notifyDataSetChanged on the adapter. A vehicle-page listener rebuilds the list and resubscribes
 * when the vehicle changes. Detaching from the window removes the listener and the subscription.
 */
package com.velveria.oc.m01.vehicle.li.view.widgetv2

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalsania.base.utils.CollectionUtils
import com.jalsania.base.utils.DensityUtils
import com.velveria.car.utils.CarModelMatcher
import com.velveria.car.utils.VehicleRoleUtils
import com.velveria.lib.vehicle.entrance.LXVehicleHelper
import com.velveria.lib.vehicle.model.CallbackFunParams1
import com.velveria.lib.vehicle.model.InvokeError
import com.velveria.mall.entity.responsebody.VehiclesBaseBean
import com.velveria.oc.m01.service.VehicleStatusService
import com.velveria.oc.m01.service.model.status.VehiclePageListener
import com.velveria.oc.m01.vehicle.R
import com.velveria.oc.m01.vehicle.data.ble.BleDataManger
import com.velveria.oc.m01.vehicle.li.bean.ExpandBean
import com.velveria.oc.m01.vehicle.li.helper.ConnectionStatusHelper
import com.velveria.oc.m01.vehicle.li.helper.ExpandClickHelper
import com.velveria.oc.m01.vehicle.li.helper.LiDoorHelper
import com.velveria.oc.m01.vehicle.li.view.adapter.ExpandAdapter
import com.velveria.oc.m01.vehicle.li.view.widget.SpaceItemDecoration
import com.velveria.oc.m01.vehicle.manager.VehicleManager
import com.velveria.oc.m01.vendor.bean.WhiteVinList
import logging.Logger2
import timeutils.TimeUtils
import whitelist.WhiteListManager

/**
 * 车辆下拉更多扩展
 */
class LXVehicleExpandWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Memoizes findViewById results by view id. Only getCachedView fills it and only
     * clearViewCache empties it.
     */
    private val viewCache = mutableMapOf<Int, View>()
    private val tag = "LXVehicleExpandWidget"
    /**
     * Ordered item list that the adapter is built from. Several inserts use fixed or end-relative
     * indices, so the order set up by initVehicleItems matters. Items are looked up by expandTag
     * rather than by position.
     */
    private val expandList = ArrayList<ExpandBean?>()
    private val helper: ExpandClickHelper? = ExpandClickHelper.getInstance()
    private var recyclerView: RecyclerView? = null
    /**
     * Built once and reused so that contains and remove in toggleTaskItem and initVehicleItems
     * match this exact instance.
     */
    private var taskExpandBean: ExpandBean? = null//任务
    private var fridgeExpandBean: ExpandBean? = null//冰箱
    /**
     * Read once in init. Its autoParking list of VINs decides whether the tag 6 item is shown
     * after a vehicle change.
     */
    private var whiteList: WhiteVinList
    private var adapter: ExpandAdapter? = null
    private var layoutManager: GridLayoutManager? = null
    /**
     * Assigned by subscribeVehicleKeys, which init always calls, so it is set before
     * onDetachedFromWindow reads it.
     */
    private lateinit var mSubscribeId: String


    /**
     * Order matters here: the items are built before the adapter exists, so their
     * adapter?.notifyDataSetChanged calls do nothing. The adapter then receives the already filled
     * list, and the subscription starts last so the immediate key refresh finds the items.
     */
    init {
        Logger2.d(tag, "init ====> ")
        val view: View =
            LayoutInflater.from(getContext()).inflate(R.layout.widget_li_expand, this, true)
        recyclerView = view.findViewById(R.id.recyclerview)
        //预先创建好任务item
        taskExpandBean = ExpandBean(
            R.drawable.vehicle_icon_task,
            resources.getString(R.string.vehicle_expand_title8), "", 5
        )
        //预先创建好冰箱item
        fridgeExpandBean = ExpandBean(
            R.drawable.ic_home_ice_cool,
            resources.getString(R.string.vehicle_expand_title7),
            resources.getString(R.string.vehicle_ice_mode_off), 4
        )

        // Three cases apply. A car-machine role whose model matches CarModelMatcher hides the
        // widget. Any other car-machine role shows only the connection item. All other roles, or
        // no current vehicle, get the full list.
        val modelBean = VehicleManager.getInstance().getCurrentVehicle()
        // Falls back to a default WhiteVinList when none is returned, so later autoParking lookups
        // need no null check.
        whiteList = WhiteListManager.getWhiteVinList() ?: WhiteVinList()
        Logger2.d(
            tag,
            "当前 adWhiteList " + whiteList.autoParking.list.joinToString(", ")
        )
        //判断是否是车机角色
        if (modelBean != null && VehicleRoleUtils.isCarMachineRole(
                modelBean.vehicleRoleId,
                modelBean.vehicleType
            )
        ) {
            if (CarModelMatcher.matches(modelBean.modelId)) {
                visibility = View.GONE
            } else {
                //车机角色只展示连接状态
                visibility = View.VISIBLE
                resetConnectionItems()
            }
        } else {
            //初始化列表
            initVehicleItems()
        }

        // Receives expandList after it has been populated for the current role.
        adapter = ExpandAdapter(context, expandList)
        if (helper != null) {
            helper.bindContext(context)
        }
        // Clicks pass only the item tag, and ExpandClickHelper handles it using the context bound
        // just above.
        adapter?.setOnItemClickListener { itemTag -> helper?.onItemClick(itemTag) }
        // Two columns, so the five items of a full initial list fill three rows with the last row
        // half empty.
        layoutManager = GridLayoutManager(context, 2)
        recyclerView?.layoutManager = layoutManager

        // The 16dp spacing is converted to pixels for the current screen density.
        recyclerView?.addItemDecoration(
            SpaceItemDecoration(
                DensityUtils.dp2px(context, 16.0f)
            )
        )
        recyclerView?.adapter = adapter
        //订阅车辆信息
        subscribeVehicleKeys()

        //切车监听
        VehicleStatusService.getInstance().addVehiclePageListener(tag, object : VehiclePageListener() {

            // For null or non car-machine vehicles the full list is rebuilt first. Resubscribing
            // then runs an immediate updateByKeys on the new list, and the tag 6 and car-machine
            // adjustments are applied after that.
            override fun onVehicleChanged(vehicle: VehiclesBaseBean?) {
                if (vehicle == null || !VehicleRoleUtils.isCarMachineRole(
                        vehicle.vehicleRoleId,
                        vehicle.vehicleType
                    )
                ) {
                    visibility = View.VISIBLE
                    initVehicleItems()
                }
                // Besides replacing the old subscription, this refreshes connection, maintenance,
                // OTA, task, fridge and sentry state on the rebuilt list right away.
                subscribeVehicleKeys()
                Logger2.d(
                    tag,
                    "onVehicleChanged ===> 切车 ${vehicle?.vin}" + " 是否ad ${whiteList.autoParking.list.contains(
                        vehicle?.vin
                    )} ad车辆包括 ${whiteList.autoParking.list.joinToString(", ")}"
                )
                // Tag 6 is appended only when the new VIN is whitelisted and the item is absent,
                // and it is removed when the VIN is not whitelisted. For a car-machine role the
                // later resetConnectionItems clears it again.
                if (!hasItemTagLocal(6) && whiteList.autoParking.list.contains(vehicle?.vin)) {
                    expandList.add(
                        ExpandBean(
                            R.drawable.ic_electricity,
                            resources.getString(R.string.vehicle_expand_title10), "", 6
                        )
                    )
                } else if (!whiteList.autoParking.list.contains(vehicle?.vin)) {
                    expandList.removeIf { it?.expandTag == 6 }
                }
                adapter?.notifyDataSetChanged()

                //判断是否是车机角色
                if (vehicle != null && VehicleRoleUtils.isCarMachineRole(
                        vehicle.vehicleRoleId,
                        vehicle.vehicleType
                    )
                ) {
                    // For car-machine roles a matching model hides the widget; otherwise the list
                    // is reduced to the connection item. For other roles the full list was
                    // rebuilt before resubscribing.
                    if (CarModelMatcher.matches(vehicle.modelId)) {
                        visibility = View.GONE
                    } else {
                        //车机角色只展示连接状态
                        visibility = View.VISIBLE
                        resetConnectionItems()
                    }

                    adapter?.notifyDataSetChanged()
                }

                adapter?.notifyDataSetChanged()
            }
        })
    }

    /**
     * Cancels any earlier subscription before creating a new one, so only one subscription id is
     * live at a time. It then feeds the same nine keys to updateByKeys so the items reflect
     * current state without waiting for a change callback.
     */
    private fun subscribeVehicleKeys() {
        if (::mSubscribeId.isInitialized) {
            LXVehicleHelper.instance.unSubscribeVehicleWithKeyId(mSubscribeId)
        }
        mSubscribeId = LXVehicleHelper.instance.subscribeVehicleStateWithKey(
            arrayOf(
                "LXVehicleInfoKeyBLE",
                "LXVehicleInfoKeyOTA",
                "LXVehicleInfoKeyConfig",
                "LXVehicleInfoKeyFridge",
                "LXVehicleInfoKeyWarning",
                "LXVehicleInfoKeyMaintain",
                "LXVehicleInfoKeyBase",
                "LXVehicleDkConfig",
                "LXVehicleInfoKeySentry"
            ),
            LinkedHashMap<String, Any>(),
            object : CallbackFunParams1<InvokeError>() {
                // Subscription errors are only logged. The items keep whatever values they already
                // had.
                override fun callback(error: InvokeError?) {
                    onInvokeError(error)
                }

                private fun onInvokeError(error: InvokeError?) {
                    //网络异常
                    Logger2.d(
                        "$tag:车控网络", "error: ${error?.msg}"
                    )
                }
            },
            object : CallbackFunParams1<List<String>>() {
                // Receives only the keys that changed, so updateByKeys runs just the matching
                // updaters.
                override fun callback(keys: List<String>) {
                    updateByKeys(keys)
                }
            })
        // Must list the same keys as the subscription above to give a complete initial refresh.
        updateByKeys(
            listOf(
                "LXVehicleInfoKeyBLE",
                "LXVehicleInfoKeyOTA",
                "LXVehicleInfoKeyConfig",
                "LXVehicleInfoKeyFridge",
                "LXVehicleInfoKeyWarning",
                "LXVehicleInfoKeyMaintain",
                "LXVehicleInfoKeyBase",
                "LXVehicleDkConfig",
                "LXVehicleInfoKeySentry"
            )
        )
    }

    /**
     * 连接状态
     *
     */
    private fun refreshBleStatus() {
        // Description and icon come from ConnectionStatusHelper for the current connection status.
        // An empty description leaves the tag 0 item unchanged.
        val bleState = LXVehicleHelper.instance.connectionStatus
        val name = ConnectionStatusHelper.getStatusDesc(bleState)
        val bleIcon = ConnectionStatusHelper.getStatusIcon(bleState)

        if (!TextUtils.isEmpty(name)) {
            updateItemByTag(
                0, bleIcon, name
            )
        }
    }

    /**
     * 按key进行数据更新
     *
     * @param keys
     */
    private fun updateByKeys(keys: List<String>) {
        // A single key can trigger several updaters. For example, an OTA key runs the OTA, task,
        // fridge and sentry updates. An empty key list does nothing.
        if (CollectionUtils.isListEmpty(keys)) {
            return
        }

        if (keys.contains("LXVehicleInfoKeyBLE")) {
            refreshBleStatus()
        }

        if (keys.contains("LXVehicleInfoKeyWarning") || keys.contains("LXVehicleInfoKeyMaintain")) {
            updateMaintainItem()
        }
        if (keys.contains("LXVehicleInfoKeyOTA")) {
            updateOtaItem()
        }
        if (keys.contains("LXVehicleInfoKeyOTA") || keys.contains("LXVehicleInfoKeyBase")) {
            toggleTaskItem()
        }
        if (keys.contains("LXVehicleInfoKeyFridge") || keys.contains("LXVehicleInfoKeyOTA") || keys.contains(
                "LXVehicleInfoKeyConfig"
            )
        ) {
            // The toggle runs first so that a fridge item inserted here immediately gets its
            // current state from updateFridgeItem.
            toggleFridgeItem()
            updateFridgeItem()
        }

        if (keys.contains("LXVehicleInfoKeyOTA") || keys.contains("LXVehicleInfoKeySentry") || keys.contains(
                "LXVehicleInfoKeyBase"
            ) || keys.contains("LXVehicleInfoKeyFridge")
        ) {
            updateSentryItem()
        }

        // 启用或关闭AI钥匙
        if (BleDataManger.isAiKeySupported() && keys.contains("LXVehicleDkConfig")) {

            // Runs only when AI keys are supported and the digital-key config key changed. Other
            // keys never touch the AI key state.
            handleAiSwitch()
        }
    }

    /**
     * 保养数据更新
     *
     */
    private fun updateMaintainItem() {
        // A positive expire count is formatted into the tag 2 description, so 3 fills the template
        // with "3". Zero or a negative count clears it.
        val count = LXVehicleHelper.instance.expireCount
        if (count > 0) {
            updateItemDesc(
                2, resources.getString(R.string.vehicle_maintain_number_desc, "$count")
            )
        } else {
            updateItemDesc(2, "")
        }
    }

    private fun updateOtaItem() {
        // Precedence is: update available, then update failed, then waiting for an appointment,
        // otherwise an empty description.
        val canUpdate = LXVehicleHelper.instance.canUpdateOTA
        val updateOTAFail = LXVehicleHelper.instance.updateOTAFail
        val waitUpdate = LXVehicleHelper.instance.waitUpdateOTA
        val value = if (canUpdate) {
            resources.getString(R.string.vehicle_setting_ota_update_desc)
        } else {
            if (updateOTAFail) {
                resources.getString(R.string.vehicle_setting_ota_update_fail)
            } else {
                if (waitUpdate) {
                    //等待更新
                    val time = LXVehicleHelper.instance.otaAppointmentTime
                    val ottTimeDesc = TimeUtils.formatTime(time)
                    // For a waiting update due tomorrow, the tomorrow label, a space and the
                    // formatted time are joined before the suffix. Otherwise only the time and the
                    // suffix are used.
                    if (TimeUtils.isTomorrow(time)) {
                        //明天
                        resources.getString(R.string.vehicle_charge_tomorrow) + " " + ottTimeDesc + resources.getString(
                            R.string.vehicle_setting_title_ota_update_desc
                        )
                    } else {
                        //今天
                        ottTimeDesc + resources.getString(R.string.vehicle_setting_title_ota_update_desc)
                    }

                } else {
                    ""
                }
            }
        }
        // Written to the tag 3 item. If that item is absent, updateItemDesc skips it.
        updateItemDesc(3, value)
    }

    /**
     * 哨兵数据更新
     *
     */
    private fun updateSentryItem() {
        // When supported, the tag 7 item is rebuilt, and a sentry switch state of 2 counts as
        // active. When unsupported, any tag 7 item is dropped.
        if (LiDoorHelper.isSentrySupported()) {
            updateSentryBean(LXVehicleHelper.instance.sentrySwitchState == 2)
            adapter?.notifyDataSetChanged()
        } else {
            expandList.removeIf { it?.expandTag == 7 }
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Updates the first item with the given tag, both description and icon. Does nothing if the
     * list is empty or no item carries the tag.
     */
    private fun updateItemByTag(tag: Int, expandIcon: Int, expandDesc: String?) {
        if (CollectionUtils.isListEmpty(expandList)) {
            return
        }
        val item = expandList.stream()
            .filter { bean: ExpandBean? -> bean?.expandTag == tag }
            .findFirst()
            .orElse(null) ?: return
        item.expandDesc = expandDesc
        item.expandIcon = expandIcon
        adapter?.notifyDataSetChanged()
    }

    /**
     * Same lookup as updateItemByTag, but only the description changes and the icon is kept.
     */
    private fun updateItemDesc(tag: Int, expandDesc: String) {
        if (CollectionUtils.isListEmpty(expandList)) {
            return
        }
        val item = expandList.stream()
            .filter { bean: ExpandBean? -> bean?.expandTag == tag }
            .findFirst()
            .orElse(null) ?: return
        item.expandDesc = expandDesc
        adapter?.notifyDataSetChanged()
    }

    /**
     * The setter only replaces the field. The adapter, layout manager and decoration set in init
     * stay on the view they were attached to.
     */
    fun getMRecyclerView(): RecyclerView? = recyclerView

    fun setMRecyclerView(value: RecyclerView?) {
        recyclerView = value
    }

    /**
     * Assumes every element is non-null, because the !! throws on a null entry.
     */
    private fun hasItemTagLocal(tag: Int): Boolean {
        expandList.forEach {
            if (it!!.expandTag == tag) return true
        }
        return false
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Caches only successful lookups, so an id not found is searched again on the next call.
     */
    fun getCachedView(viewId: Int): View? {
        var view = viewCache[viewId]
        if (view == null) {
            view = findViewById(viewId)
            if (view != null) viewCache[viewId] = view
        }
        return view
    }

    /**
     * The listener is removed by the same tag string it was registered under, and the click
     * listener is cleared from the adapter.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        VehicleStatusService.getInstance().removeVehiclePageListener(tag)
        adapter?.setOnItemClickListener(null)
        LXVehicleHelper.instance.unSubscribeVehicleWithKeyId(mSubscribeId)
    }

    /**
     * Each time the window becomes visible, connection and fridge items are refreshed from current
     * helper state without waiting for a key callback.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (visibility == View.VISIBLE) {
            refreshBleStatus()
            toggleFridgeItem()
            updateFridgeItem()
        }
    }

    /**
     * @param active 哨兵是否开启
     *
     * 车机端不支持哨兵模式，不支持的车型则不展示
     */
    private fun updateSentryBean(active: Boolean) {
        // Any existing tag 7 item is always removed first. If sentry is unsupported or there is no
        // vehicle, the method returns early and the item stays removed. It is re-added only for
        // vehicles whose model does not match CarModelMatcher and whose role is not car-machine.
        val modelBean = VehicleManager.getInstance().getCurrentVehicle()
        expandList.removeIf { it?.expandTag == 7 }
        if (!LiDoorHelper.isSentrySupported() || modelBean == null) return
        if (active) {
            if (!expandList.contains(
                    ExpandBean(
                        R.drawable.ic_shaobing_red_point,
                        resources.getString(R.string.vehicle_expand_title11),
                        resources.getString(R.string.vehicle_sentry_actived),
                        7
                    )
                )
            ) {
                if (!CarModelMatcher.matches(modelBean.modelId)
                    && !VehicleRoleUtils.isCarMachineRole(
                        modelBean.vehicleRoleId,
                        modelBean.vehicleType
                    )
                ) {
                    val videoCount =
                        LXVehicleHelper.instance.sentryHighRiskVideoCount
                    // A nonzero high-risk video count replaces the status text. For example, 3
                    // becomes "3" followed by the count suffix, and zero shows the plain active
                    // text.
                    val value = if (videoCount != 0) {
                        videoCount.toString() + resources.getString(R.string.vehicle_sentry_high_risk_count)
                    } else {
                        resources.getString(R.string.vehicle_sentry_actived)
                    }

                    // Inserts before the last item: with tags [0,1,2,5,3] the result is
                    // [0,1,2,5,7,3]. An empty list clamps the index to 0.
                    expandList.add(
                        (expandList.size - 1).coerceAtLeast(0),
                        ExpandBean(
                            R.drawable.ic_shaobing_red_point,
                            resources.getString(R.string.vehicle_expand_title11),
                            value,
                            7
                        )
                    )
                }
            }
        } else {
            if (!expandList.contains(
                    ExpandBean(
                        R.drawable.ic_shaobing2,
                        resources.getString(R.string.vehicle_expand_title11),
                        resources.getString(R.string.vehicle_sentry_not_active),
                        7
                    )
                )
            ) {
                if (!CarModelMatcher.matches(modelBean.modelId)
                    && !VehicleRoleUtils.isCarMachineRole(
                        modelBean.vehicleRoleId,
                        modelBean.vehicleType
                    )
                ) {
                    val videoCount =
                        LXVehicleHelper.instance.sentryHighRiskVideoCount
                    val value = if (videoCount != 0) {
                        videoCount.toString() + resources.getString(R.string.vehicle_sentry_high_risk_count)
                    } else {
                        resources.getString(R.string.vehicle_sentry_not_active)
                    }
                    // Same placement as the active branch: just before the final item, or at index
                    // 0 when the list is empty.
                    expandList.add(
                        (expandList.size - 1).coerceAtLeast(0),
                        ExpandBean(
                            R.drawable.ic_shaobing2,
                            resources.getString(R.string.vehicle_expand_title11), value, 7
                        )
                    )
                }
            }
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * 处理 AI 钥匙开关状态
     */
    private fun handleAiSwitch() {
        Logger2.d(tag, "handleAISwitchState------------")
        // A state of 1 opens the AI key and 2 closes it. State 0 returns early, and any other
        // value matches no branch and changes nothing.
        val AISwitchState = LXVehicleHelper.instance.aiSwitchState
        Logger2.d(tag, "AISwitchState:$AISwitchState")

        val transformedStatus = AISwitchState

        Logger2.d(tag, "transformedStatus:$transformedStatus")
        // 更新开关状态
        when (transformedStatus) {
            0 -> return
            1 -> BleDataManger.setAiBtKeyOpenStatus(true)
            2 -> BleDataManger.setAiBtKeyOpenStatus(false)
        }
    }

    /**
     * 冰箱状态改变
     *
     */
    private fun updateFridgeItem() {
        //不支持保鲜功能的车型返回
        if (!LiDoorHelper.isFridgeSupported()) {
            return
        }
        // A state of 1 maps to cooling and 2 to heating, and any other value shows the off icon
        // and text. All three update only an existing tag 4 item.
        val fridgeState = LXVehicleHelper.instance.fridgeState
        when (fridgeState) {
            1 ->                 //冰箱制冷
                updateItemByTag(
                    4, R.drawable.ic_home_ice_cool, resources.getString(R.string.vehicle_ice_mode_cool)
                )
            2 ->                 //冰箱制热
                updateItemByTag(
                    4, R.drawable.ic_home_ice_heat, resources.getString(R.string.vehicle_ice_mode_heat)
                )
            //关闭
            else -> updateItemByTag(
                4, R.drawable.ic_home_ice_close, resources.getString(R.string.vehicle_ice_mode_off)
            )
        }
    }

    /**
     * When supported and missing, the fridge item is added only to a non-empty list. For a non
     * car-machine vehicle with more than one item it goes before the last one, so [0,1,2,5,3]
     * becomes [0,1,2,5,4,3]. Otherwise it is appended, so the connection-only [0] becomes [0,4].
     * When unsupported, the item is removed.
     */
    private fun toggleFridgeItem() {
        //不支持保鲜功能的车型返回
        if (LiDoorHelper.isFridgeSupported()) {
            if (fridgeExpandBean != null && expandList.isNotEmpty() && !expandList.contains(
                    fridgeExpandBean
                )
            ) {
                val modelBean = VehicleManager.getInstance().getCurrentVehicle()
                if (modelBean != null && !VehicleRoleUtils.isCarMachineRole(
                        modelBean.vehicleRoleId,
                        modelBean.vehicleType
                    ) && expandList.size > 1
                ) {
                    expandList.add(expandList.size - 1, fridgeExpandBean)
                } else {
                    expandList.add(fridgeExpandBean)
                }

                adapter?.notifyDataSetChanged()
            }
        } else {
            if (fridgeExpandBean != null && expandList.contains(fridgeExpandBean)) {
                expandList.remove(fridgeExpandBean)
                adapter?.notifyDataSetChanged()
            }
        }
    }


    /**
     * Inserts at index 3 only when the list has more than three items. With mileage, [0,1,2,3]
     * becomes [0,1,2,5,3]. Without mileage, [0,2,3] has only three items and gets no task item
     * from here.
     */
    private fun toggleTaskItem() {
        //不支持任务中心的车型返回
        if (LiDoorHelper.isTaskSupported()) {
            if (taskExpandBean != null && expandList.isNotEmpty() && !expandList.contains(
                    taskExpandBean
                ) && expandList.size > 3
            ) {
                expandList.add(3, taskExpandBean)
                adapter?.notifyDataSetChanged()
            }
        } else {
            if (taskExpandBean != null && expandList.contains(taskExpandBean)) {
                expandList.remove(taskExpandBean)
                adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * With no current vehicle, mileage is shown. Otherwise the role and vehicle type decide.
     */
    private fun shouldShowMileage(): Boolean {
        val modelBean = VehicleManager.getInstance().getCurrentVehicle() ?: return true
        return !VehicleRoleUtils.isMileageHidden(
            modelBean.vehicleRoleId,
            modelBean.vehicleType
        )
    }

    /**
     * Leaves exactly one item, the connection status with tag 0. It does not notify the adapter,
     * so callers do that afterwards.
     */
    private fun resetConnectionItems() {
        visibility = View.VISIBLE
        expandList.clear()
        val bleState = LXVehicleHelper.instance.connectionStatus
        val stateDesc = ConnectionStatusHelper.getStatusDesc(bleState)
        val bleIcon = ConnectionStatusHelper.getStatusIcon(bleState)
        expandList.add(
            ExpandBean(
                bleIcon,
                resources.getString(R.string.vehicle_expand_title1),
                stateDesc,
                0
            )
        )
    }

    /**
     * Base order is 0, then 1 if mileage is shown, then 2, then 5 if tasks are supported, then 3.
     * Items 4, 6 and 7 are added later by the toggle, vehicle-change and sentry paths.
     */
    private fun initVehicleItems() {
        Logger2.d(tag, "initVehicleItem   ====> ")
        expandList.clear()
        val bleState = LXVehicleHelper.instance.connectionStatus
        val stateDesc = ConnectionStatusHelper.getStatusDesc(bleState)
        val bleIcon = ConnectionStatusHelper.getStatusIcon(bleState)
        expandList.add(
            ExpandBean(bleIcon, resources.getString(R.string.vehicle_expand_title1), stateDesc, 0)
        )
        if (shouldShowMileage()) {
            expandList.add(
                ExpandBean(
                    R.drawable.ic_home_mileage,
                    resources.getString(R.string.vehicle_expand_title3), "", 1
                )
            )
        }
        expandList.add(
            ExpandBean(
                R.drawable.ic_home_health,
                resources.getString(R.string.vehicle_expand_title4), "", 2
            )
        )
        if (LiDoorHelper.isTaskSupported()) {
            expandList.add(taskExpandBean)
        }
        expandList.add(
            ExpandBean(
                R.drawable.ic_home_setting,
                resources.getString(R.string.vehicle_expand_title6), "", 3
            )
        )

        adapter?.notifyDataSetChanged()
    }
}
