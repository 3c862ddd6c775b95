/*
 * Shows the home page for one vehicle. It reads the selected vehicle from its arguments, picks an
 * M or X model delegate and registers that delegate's scopes in a ScopeManager under lifecycle
 * event names. Lifecycle callbacks and vehicle switches then dispatch those names, and the
 * "_net_valid" variants go out only when a network is available. Vehicle status strings switch the
 * page between placeholder, blank and full content, and each switch adjusts app bar scrolling and
 * pull-to-refresh. Visibility changes drive the Unity render checks, BLE listener registration and
 * a delayed drain of queued vehicle commands, while EventBus subscribers react to vehicle deletion
 * and transfer pushes.
 */
package com.velveria.oc.m01.business.vehicle.fragment.l9

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.alibaba.android.arouter.launcher.ARouter
import com.jalsania.base.base.BaseApplication
import com.jalsania.base.base.BaseSupportActivity
import com.jalsania.base.utils.DensityUtils2
import com.jalsania.base.utils.NetworkUtils2
import com.jalsania.base.utils.ThreadLifecycleUtil
import com.jalsania.base.widget.AlertDialogBuilder
import com.jalsania.user.entity.responsebody.ActionPushBean
import com.velveria.car.utils.CarCommandManager
import com.velveria.car.utils.CarModelMatcher
import com.velveria.lib.vehicle.constant.LoopReasonConst
import com.velveria.lib.vehicle.entrance.LXVehicleHelper
import com.velveria.mall.entity.responsebody.VehiclesBaseBean
import com.velveria.oc.m01.R
import com.velveria.oc.m01.app.M01Application
import com.velveria.oc.m01.ble.entrance.BleKeyControl
import com.velveria.oc.m01.ble.entrance.IBleControlListener
import com.velveria.oc.m01.ble.entrance.icce.ICCEBleKeyController
import com.velveria.oc.m01.business.vehicle.delegate.HomeDelegate
import com.velveria.oc.m01.business.vehicle.delegate.MHomeFragmentDelegateV2
import com.velveria.oc.m01.business.vehicle.delegate.XHomeFragmentDelegateV2
import com.velveria.oc.m01.business.vehicle.helper.VehicleCardHelper
import com.velveria.oc.m01.business.vehicle.helper.VehicleUnityHelper
import com.velveria.oc.m01.business.vehicle.util.VehicleUnityBundleUtils
import com.velveria.oc.m01.common.service.IUnityService
import com.velveria.oc.m01.databinding.FragmentHomeLxCarBinding
import com.velveria.oc.m01.service.VehicleStatusService
import com.velveria.oc.m01.vehicle.li.helper.LiCacheHelper
import com.velveria.oc.m01.vehicle.li.helper.LiResourcesHelper
import com.velveria.oc.m01.vehicle.li.helper.UnityLoadHelper
import com.velveria.oc.m01.vehicle.manager.VehicleCommandManager
import com.velveria.oc.m01.vehicle.manager.VehicleManager
import com.velveria.oc.m01.vehicle.util.HomeComponentLoader
import com.velveria.oc.m01.view.base.BaseFragment
import com.velveria.oc.m01.view.base.SimpleActivity
import com.google.android.material.appbar.AppBarLayout
import com.prilania.android.tracker.Tracker

import display.ScreenModeHelper
import logging.Logger2
import scope.ScopeManager
import track.TrackerHelper

import kotlin.jvm.internal.Ref

import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

/**
 * Also receives Unity service callbacks through IUnityService.Listener; it registers in
 * onViewCreated and unregisters in onDestroyView.
 */
open class LXVehicleHomeFragment : BaseFragment(), IUnityService.Listener {
    val TAG = "LXVehicleHomeFragment"
    lateinit var mBinding: FragmentHomeLxCarBinding
    /**
     * Null until onViewCreated gets valid arguments; until then, or after an early return there,
     * every delegate?. call does nothing.
     */
    private var delegate: HomeDelegate? = null
    private var unityService: IUnityService? = null
    /**
     * Created in onViewCreated or bindVehicleDelegate; if it is still null when an event is
     * dispatched, that event is silently skipped.
     */
    private var scopeManager: ScopeManager? = null
    /**
     * Holds the last value from onFragmentVisibleChanged; pollPendingCommands reads it and does
     * not drain the queue while hidden.
     */
    private var visible: Boolean = false
    /**
     * The BLE listener is added under this fragment's class name while visible and removed on hide
     * and in onDestroy.
     */
    private val bleKeyControl: BleKeyControl? = BleKeyControl.getSingleInstance(M01Application.getInstance())
    private val bleListener: IBleControlListener = BleListener(this)
    /**
     * initListeners touches mBinding, a lateinit set in onCreateView, so this must run after
     * inflation or it throws.
     */
    override fun initEventAndData() {
        Logger2.log("%s:initEventAndData", this)
        initListeners()
        scopeManager?.dispatch("scope_create")
        // Only the request scope is registered for scope_create_net_valid, so creation-time
        // requests start only when a network is available.
        if (NetworkUtils2.isNetworkAvailable(M01Application.getInstance())) {
            scopeManager?.dispatch("scope_create_net_valid")
        }
        LiResourcesHelper.initCheckResources()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Logger2.log("%s:onCreateView", this)
        LXVehicleHelper.instance.suspend(LoopReasonConst.MINUS_SCREEN)
        LXVehicleHelper.instance.forward(LoopReasonConst.HOME)
        // attachToRoot is false, so the returned root is added by the fragment manager;
        // setFragment lets layout bindings reach this instance.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_lx_car, container, false)
        mBinding.setFragment(this)
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Logger2.log("%s:onDestroyView", this)
        // Teardown mirrors onViewCreated. The "LiUnityPlayerManager" task, which
        // onFragmentVisibleChanged schedules, is also cancelled here together with the Unity
        // helper attachment.
        scopeManager?.clear()
        unityService?.unregisterListener(this)
        mBinding.refreshLayout.i(null)
        CarCommandManager.getInstance().cancel("LiUnityPlayerManager")
        VehicleUnityHelper.detach()
    }

    /**
     * 依次执行排队的车辆指令，首页内容隐藏时跳过
     */
    private fun pollPendingCommands(fragment: LXVehicleHomeFragment) {
        // Polls until pollCommand returns -1. While the fragment is hidden nothing is polled, so
        // queued commands wait for the next visible pass.
        if (fragment.visible) {
            while (true) {
                val command: Int = VehicleCommandManager.getInstance().pollCommand()
                if (command == -1) {
                    return
                }
                // While the content scroll view is GONE, each polled command is consumed but not
                // executed, so it is discarded rather than requeued.
                if (fragment.mBinding.scrollView.getVisibility() == View.GONE) {
                    continue
                }
                // The host context must be a BaseSupportActivity, or this cast throws. Each
                // command is posted separately with that activity as owner.
                val weakReference1: BaseSupportActivity = fragment.context as BaseSupportActivity
                ThreadLifecycleUtil.post(weakReference1) {
                    VehicleStatusService.getInstance().executeCommand(command)
                }
            }
        }
    }

    private fun initOffsetListeners() {
        // Slot 0 holds the app bar's scrollable range, which is its height minus the 110dp top
        // padding. Slot 1 holds the top layout's bottom edge. Both start at 0 until the posted
        // runnables run after layout.
        val intArray = intArrayOf(0, 0)

        val paddingTopHome = DensityUtils2.dp2px(110f)
        // Posting defers the height read until after layout, when the view has a real size.
        mBinding.appBarLayout.post {
            Logger2.d("addOnOffsetChangedListener", "addOnOffsetChangedListener0===>")
            intArray[0] = mBinding.appBarLayout.height - paddingTopHome
        }
        mBinding.topLayout.post {
            Logger2.d("addOnOffsetChangedListener", "addOnOffsetChangedListener1===>")
            intArray[1] = mBinding.topLayout.bottom
        }
        mBinding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            Logger2.d("addOnOffsetChangedListener", "addOnOffsetChangedListener2===>$verticalOffset")
            // Recomputed on every offset so height changes are picked up. Example: height 800px
            // and padding 330px (110dp at 3x) give a range of 470. An offset of -235 then gives a
            // fraction of -0.5 and a translationY of 235, so the top layout moves down as far as
            // the bar scrolled up.
            intArray[0] = appBarLayout.height - paddingTopHome
            val fraction = verticalOffset * 1.0f / intArray[0]
            mBinding.topLayout.translationY = Math.abs(intArray[0] * fraction)
            // headerView and vehicleBar get the same signed fraction, which is 0 when expanded and
            // grows more negative as the bar collapses.
            mBinding.headerView.onOffsetChanged(intArray[0], verticalOffset, fraction)
            mBinding.vehicleBar.setScrollFraction(fraction)
        })
        setScrollListener()
    }

    private fun setScrollListener() {
        // Without an attached activity the display mode cannot be read, so the scroll listener
        // stays unset.
        if (activity == null) return
        val displayMode = ScreenModeHelper.getDisplayMode(activity!!)

        // The display mode is read once here and handed to ScrollListener along with this
        // fragment.
        mBinding.scrollView.setOnObservableScrollViewListener(ScrollListener(this, displayMode))
    }

    private fun initListeners() {
        mBinding.refreshLayout.E(0)
        mBinding.refreshLayout.l0(true)
        mBinding.refreshLayout.d0(false)
        mBinding.refreshLayout.g0(false)
        initOffsetListeners()
        mBinding.placeholderView.setCallBack(CallBackListener(this))
        mBinding.refreshLayout.i {
            mBinding.vehicleBar.onRefresh(mBinding.refreshLayout)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger2.log("%s:onViewCreated", this)
        Logger2.d(TAG, "onViewCreated")
        val arguments = arguments
        // Without arguments, or without a serialized vehicle under "car_home_vins", the method
        // returns early. delegate, unityService and scopeManager then stay null.
        if (arguments == null) {
            Logger2.d(TAG, "页面传参异常")
            return
        }
        val vehiclesBean = arguments.getSerializable("car_home_vins") as VehiclesBaseBean?
        if (vehiclesBean == null) {
            Logger2.d(TAG, "参数异常")
            return
        }

        //设置选择车辆
        VehicleManager.getInstance().setCurrentVehicle(vehiclesBean)
        // The count comes from "car_home_number" and is 0 when the key is absent.
        mBinding.vehicleBar.setVehicle(VehicleManager.getInstance().getCurrentVehicle(), arguments.getInt("car_home_number"))
        mBinding.cardLayout.setup(childFragmentManager, VehicleCardHelper.getCardConfig(vehiclesBean))
        // Model id plus material code decide the delegate: M models get MHomeFragmentDelegateV2
        // and all others get XHomeFragmentDelegateV2.
        delegate = if (CarModelMatcher.isMModel(vehiclesBean.getModelId(), vehiclesBean.getMaterialCode())) {
            MHomeFragmentDelegateV2()
        } else {
            XHomeFragmentDelegateV2()
        }
        delegate?.attach(this)

        VehicleUnityHelper.attach(this)

        //unity
        unityService = ARouter.getInstance().build("/unity/service").navigation() as IUnityService
        unityService?.registerListener(this)
        //生命周期功能
        scopeManager = ScopeManager().apply {
            register(delegate?.getCommonScope(), "scope_create", "scope_vehicle_change")
            register(delegate?.getRequestScope(), "scope_create_net_valid", "scope_vehicle_change_net_valid", "scope_resume_net_valid")
            register(delegate?.getUnityScope(), "scope_create", "scope_vehicle_change")
            register(delegate?.getVoiceScope(), "scope_create", "scope_vehicle_change")
        }
    }

    /**
     * 绑定车型专属功能代理
     * @param vehiclesBean
     */
    private fun bindVehicleDelegate(vehiclesBean: VehiclesBaseBean?) {
        if (vehiclesBean == null) return
        // The old delegate is cleared first and then reused if it already has the matching type,
        // so switching between vehicles of the same family keeps one instance.
        delegate?.clear()
        delegate = when {
            CarModelMatcher.isMModel(vehiclesBean.getModelId(), vehiclesBean.getMaterialCode()) -> delegate as? MHomeFragmentDelegateV2
                    ?: MHomeFragmentDelegateV2()
            else -> delegate as? XHomeFragmentDelegateV2 ?: XHomeFragmentDelegateV2()
        }
        // Drops any pending render check scheduled for the previous vehicle before the delegate is
        // reattached.
        CarCommandManager.getInstance().cancel("LiUnityPlayerManager")
        delegate?.attach(this)
        // Re-registers the same event mapping as onViewCreated, so the two lists must be kept in
        // step when scopes change.
        if (scopeManager != null) {
            scopeManager?.clear()
        } else {
            scopeManager = ScopeManager()
        }
        scopeManager?.register(delegate?.getCommonScope(), "scope_create", "scope_vehicle_change")
        scopeManager?.register(delegate?.getRequestScope(), "scope_create_net_valid", "scope_vehicle_change_net_valid", "scope_resume_net_valid")
        scopeManager?.register(delegate?.getUnityScope(), "scope_create", "scope_vehicle_change")
        scopeManager?.register(delegate?.getVoiceScope(), "scope_create", "scope_vehicle_change")

        LiResourcesHelper.initCheckResources()
    }

    /**
     * 切换当前车辆
     * @param vehiclesBean
     */
    fun switchVehicle(vehiclesBean: VehiclesBaseBean?, vehicleList: List<VehiclesBaseBean>?) {
        // A null bean, a null list or an empty VIN is ignored. Picking the vehicle that is already
        // current only refreshes the bar's count and skips the full reset.
        if (vehiclesBean == null || vehicleList == null || TextUtils.isEmpty(vehiclesBean.getVin())) return
        if (VehicleManager.getInstance().getCurrentVehicle() != null) {
            if (vehiclesBean.getVin() == VehicleManager.getInstance().getCurrentVehicle().vin) {
                mBinding.vehicleBar.setVehicle(vehiclesBean, vehicleList.size)
                return
            }
        }
        //切换车辆前先重置蓝牙连接
        val bleController: ICCEBleKeyController? = BleKeyControl.getSingleInstance(BaseApplication.getInstance()).iCCEBleKeyController
        bleController?.resetConnectStatus()
        // 设置选择车辆
        VehicleManager.getInstance().setCurrentVehicle(vehiclesBean)
        mBinding.vehicleBar.setVehicle(vehiclesBean, vehicleList.size)
        // 状态重置
        resetVehicleViews()
        //配置对应车辆模块
        bindVehicleDelegate(vehiclesBean)
        // 车型卡片适配
        mBinding.cardLayout.setup(childFragmentManager, VehicleCardHelper.getCardConfig(vehiclesBean))

        // This event reaches the common, Unity and voice scopes; requests follow only through the
        // net-valid event below.
        scopeManager?.dispatch("scope_vehicle_change")
        //网络有效
        if (NetworkUtils2.isNetworkAvailable(M01Application.getInstance())) {
            scopeManager?.dispatch("scope_vehicle_change_net_valid")
        }
    }

    /**
     * 状态重置
     */
    private fun resetVehicleViews() {
        // Content is hidden with INVISIBLE rather than GONE, so pollPendingCommands keeps
        // executing commands during the switch, and handleVehicleStatus shows the content again
        // later.
        mBinding.scrollView.setVisibility(View.INVISIBLE)
        mBinding.placeholderView.setVisibility(View.GONE)
        //首页下滑控制
        mBinding.headerView.setSlideEnabled(true)
        //首页恢复置顶
        mBinding.scrollView.stopNestedScroll()
        mBinding.scrollView.scrollTo(0, 0)
        // 展开顶部组件
        mBinding.appBarLayout.setExpanded(true, true)
        mBinding.refreshLayout.T()
    }

    private fun updateAppBarScrollFlags(blank: Boolean) {
        // Assumes the app bar has a child at index 0; the !! throws if it is empty.
        val child1: View? = mBinding.appBarLayout.getChildAt(0)
        val p1: AppBarLayout.LayoutParams = child1!!.layoutParams as AppBarLayout.LayoutParams
        if (blank) {
            // Flag 0 stops the top section from scrolling. The other branch lets it scroll away
            // until collapsed. The params are reassigned afterwards so the change is applied.
            p1.scrollFlags = 0
        } else {
            p1.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
        }
        child1.layoutParams = p1
    }

    /**
     * Does nothing before a delegate is bound.
     */
    fun refreshDelegate() {
        delegate?.refresh()
    }

    /**
     * 根据车辆状态切换首页展示
     * @param event String
     */
    private fun handleVehicleStatus(event: String?) {
        // Picks a case from the status string: "3" swaps in the placeholder, "0" blanks both
        // views, and any other value, including null, shows the content.
        Logger2.d(TAG, "onVehicleStatus=====》$event")
        Tracker.flush()
        if ("3" == event) {
            // Acts only on the first "3" in a row; once the placeholder is visible, repeated "3"
            // events do nothing.
            if (mBinding.placeholderView.getVisibility() == View.GONE) {
                mBinding.vehicleBar.setControlVisible(false)
                VehicleUnityHelper.setWindowEnabled(false)
                VehicleUnityHelper.updateWindow(activity)
                mBinding.headerView.reset()
                mBinding.scrollView.setVisibility(View.INVISIBLE)
                mBinding.placeholderView.setVisibility(View.VISIBLE)
                //首页顶部组件无法滑动
                updateAppBarScrollFlags(true)
                mBinding.refreshLayout.l0(false)
            }
        } else if ("0" == event) {
            mBinding.vehicleBar.setControlVisible(false)
            // Unlike "3", this branch unloads Unity bundles and has no visibility guard, so it
            // reruns on every "0".
            VehicleUnityBundleUtils.unloadBundles()
            mBinding.scrollView.setVisibility(View.INVISIBLE)
            mBinding.placeholderView.setVisibility(View.GONE)
            //首页下滑控制
            mBinding.headerView.setSlideEnabled(true)
            //首页顶部组件无法滑动
            updateAppBarScrollFlags(true)
            mBinding.refreshLayout.l0(false)
        } else {
            // Guarded on visibility so that home components load once per switch into the content
            // state, not on every status update.
            if (mBinding.scrollView.getVisibility() != View.VISIBLE) {
                mBinding.headerView.reset()
                updateAppBarScrollFlags(false)
                mBinding.refreshLayout.l0(true)

                //加载首页组件
                HomeComponentLoader.load()
                mBinding.placeholderView.setVisibility(View.GONE)
                mBinding.scrollView.setVisibility(View.VISIBLE)
                mBinding.vehicleBar.setControlVisible(true)
                VehicleUnityHelper.updateWindow(activity)
                // Only an X delegate gets onVehicleReady.
                if (delegate is XHomeFragmentDelegateV2) {
                    (delegate as XHomeFragmentDelegateV2).onVehicleReady()
                }
            }
        }
    }

    override fun onUnityReady() {
        // The window is recomputed from the current activity, which is null if the fragment is
        // detached.
        VehicleUnityHelper.updateWindow(activity)
    }

    override fun getLayoutId(): Int {
        // The layout is inflated through data binding in onCreateView instead.
        return -1
    }

    override fun onFragmentVisibleChanged(visible: Boolean) {
        super.onFragmentVisibleChanged(visible)
        Logger2.log("%s:onFragmentVisibleChanged:$visible", this)
        // Stored first so that pollPendingCommands, run later through scheduleVehicleRefresh, sees
        // the current state.
        this.visible = visible
        VehicleStatusService.getInstance().onVehicleVisibleChanged(visible)
        delegate?.onVisibleChanged(visible)
        //显示
        if (visible) {
            TrackerHelper.onEvent("show_jX3l43I9kW")
            if (VehicleManager.getInstance().getCurrentVehicle() != null) {
                Tracker.getInstance().putCommonParam("vin", VehicleManager.getInstance().getCurrentVehicle().vin)
            }
            scheduleVehicleRefresh()
        }
        //unity init
        Logger2.log("%s:onUnity start step:" + UnityLoadHelper.getInstance().isEnabled() + ":" + visible, this)
        // Runs only when Unity loading is enabled and the page becomes visible. Any earlier check
        // is cancelled, and CameraRenderCheck is installed. After 6000 ms it is swapped for
        // CameraRenderRetryCheck if the flag is still false.
        if (UnityLoadHelper.getInstance().isEnabled() && visible) {
            Logger2.d("UnityToNative", "UnityToNative init")
            Logger2.log("%s:onUnity step1", this)
            mBinding.headerView.reset()
            CarCommandManager.getInstance().cancel("LiUnityPlayerManager")
            // The same ref object is handed to both checks and read by the timer, so a value set
            // by one is seen by the others.
            val isCameraRenderSuccess = Ref.BooleanRef()
            VehicleUnityHelper.setRenderCallback(CameraRenderCheck(this, isCameraRenderSuccess))
            CarCommandManager.getInstance().schedule(1000 * 6L, "LiUnityPlayerManager") {
                if (!isCameraRenderSuccess.element) {
                    VehicleUnityHelper.setRenderCallback(CameraRenderRetryCheck(this, isCameraRenderSuccess))
                }
            }
            Logger2.log("%s:onUnity end", this)
        }
        // scope_resume, and scope_resume_net_valid when a network is available, are dispatched only
        // after the fragment is prepared.
        if (visible && mIsPrepared) {
            scopeManager?.dispatch("scope_resume")
            if (NetworkUtils2.isNetworkAvailable(M01Application.getInstance())) {
                scopeManager?.dispatch("scope_resume_net_valid")
            }
        }
        // The listener key is the runtime class name, and the same key removes it on hide and in
        // onDestroy.
        if (visible) {
            //蓝牙
            bleKeyControl?.addListener(this::class.java.name, bleListener)
            // The Unity scope gets scope_resume directly, because the scope manager has nothing
            // registered under that name.
            delegate?.getUnityScope()?.dispatch("scope_resume")
            bleKeyControl?.isConnected()
        } else {
            bleKeyControl?.removeListener(this::class.java.name)
        }
    }

    private fun scheduleVehicleRefresh() {
        // The delay is 1000 ms when LXVehicleHelper reports active state 1 and 0 otherwise. The
        // poll is posted through ThreadLifecycleUtil with this fragment as owner.
        var activityDelay = 0
        if (LXVehicleHelper.instance.getActiveState() == 1) {
            activityDelay = 1000
        }
        ThreadLifecycleUtil.postDelayed(this, { pollPendingCommands(this) }, activityDelay)
    }

    override fun onUnityEvent(message: String) {
        Logger2.d("SceneLoader:loaded:LXAPP===>", message)
        // Matched by substring, so any message containing the marker counts. The scene is then
        // marked loaded and UnityEventCallback becomes the render callback.
        if (message.contains("SceneLoader:loaded:LXAPP")) {
            VehicleUnityHelper.onSceneLoaded()
            UnityLoadHelper.getInstance().markSceneLoaded()
            VehicleUnityHelper.setRenderCallback(UnityEventCallback(this))
        }
    }

    override fun onResume() {
        super.onResume()
        Logger2.log("%s:onResume", this)
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger2.log("%s:onDestroy", this)
        // The BLE listener is removed here as well as on hide, which covers destruction without a
        // preceding hide. destroy runs here, while clear runs on each vehicle switch.
        bleKeyControl?.removeListener(this::class.java.name)
        mBinding.scrollView.setOnObservableScrollViewListener(null)
        delegate?.destroy()
        LiCacheHelper.clear()
    }

    /**
     * 车辆被车主删除后的处理
     * @param event ActionPushBean
     */
    @Subscriber(tag = "event_family_owner_delete")
    open fun transferVehicleDelete(event: ActionPushBean?) {
        // BLE is touched only when both VINs are non-empty. The pushed VIN's BLE flag is turned
        // off, and the key is stopped only if that VIN matches the current vehicle. The dialog is
        // shown regardless, even for a null event.
        val currentVehicle = VehicleManager.getInstance().getCurrentVehicle()
        //车辆事件
        if (currentVehicle != null && !TextUtils.isEmpty(currentVehicle.getVin()) && event != null && !TextUtils.isEmpty(event.vin)) {
            BleKeyControl.getSingleInstance(BaseApplication.getInstance()).setBleOpened(event.vin, false)
            //对比是否为当前车辆
            if (TextUtils.equals(event.vin, currentVehicle.getVin())) {
                BleKeyControl.getSingleInstance(mContext).stopBleKey()
            }
        }
        AlertDialogBuilder(mContext)
                .setMessage(resources.getString(R.string.family_already_delete))
                .setNegativeButton("", null)
                .setPositiveButton(getString(R.string.know)) {
                    // Confirming the dialog posts an empty string under
                    // event_family_refresh_success for other subscribers.
                    EventBus.getDefault().post("", "event_family_refresh_success")
                }
                .setPositiveButtonColor(Color.parseColor("#007AFF")).show()
    }

    /**
     * 过户车辆拥有账户接受信息
     */
    @Subscriber(tag = "event_transfer_car_receive_success")
    fun transferVehicleSuccess(event: ActionPushBean?) {
        // The host must be a SimpleActivity, or this cast throws. Nothing happens when detached or
        // when there is no current vehicle with a VIN, and the event, even a null one, is passed
        // on unchanged.
        val simpleActivity = activity as SimpleActivity?
        if (simpleActivity != null) {
            val vehiclesBean = VehicleManager.getInstance().getCurrentVehicle()
            if (vehiclesBean == null || TextUtils.isEmpty(vehiclesBean.getVin())) return
            simpleActivity.onTransferVehicleReceived(event, vehiclesBean.vin)
        }
    }
}
