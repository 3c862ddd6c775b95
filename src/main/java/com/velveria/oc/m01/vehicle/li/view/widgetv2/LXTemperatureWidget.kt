/*
 * Shows the current vehicle's indoor and target temperature with an air-conditioning toggle, and
 * keeps both in step with vehicle state. On construction it inflates the layout, subscribes by
 * reflection to every delegate in LXVehicleHelper's managerMap so that each state push redraws the
 * temperatures, and registers a power and connection listener under TAG. onDetachedFromWindow
 * undoes all of these using the stored subscription ids. A toggle tap passes login, network and
 * OTA guards, and on some models a park-gear check and a confirm dialog, before a control value is
 * sent while the button shows loading. Loading ends when updateAcSwitchUi sees the switch flip,
 * when a send fails, or, after a send from the unselected state, when a 42-second timer keyed
 * "20.0" fires.
 */
package com.velveria.oc.m01.vehicle.li.view.widgetv2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible

import com.alibaba.android.arouter.launcher.ARouter
import com.jalsania.base.base.BaseApplication
import com.jalsania.base.utils.AccountUtils
import com.jalsania.base.utils.NetworkUtils2
import com.jalsania.base.utils.ToastUtils
import com.velveria.car.utils.CarCommandManager
import com.velveria.car.utils.CarModelMatcher
import com.velveria.lib.vehicle.entrance.LXVehicleHelper
import com.velveria.lib.vehicle.model.CallbackFunParams1
import com.velveria.lib.vehicle.model.CallbackFunParams2
import com.velveria.lib.vehicle.model.InvokeError
import com.velveria.oc.m01.ble.gui.component.VehicleLoadingButton
import com.velveria.oc.m01.service.VehicleStatusService
import com.velveria.oc.m01.vehicle.R
import com.velveria.oc.m01.vehicle.helper.DialogHelper
import com.velveria.oc.m01.vehicle.li.helper.LiOtaHelper
import com.velveria.oc.m01.vehicle.manager.VehicleManager
import com.velveria.oc.m01.vehicle.view.temperature.TemperatureActivity

import logging.Logger2
import temperature.TemperatureUtils
import track.TrackerHelper

import java.lang.reflect.InvocationTargetException
import java.util.LinkedHashMap

class LXTemperatureWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1
) : FrameLayout(context, attrs, defStyleAttr) {

    private val TAG: String = "LXTemperatureWidget"

    private var temperatureView: TextView? = null
    private var unitView: TextView? = null
    private var inCarTemperatureView: TextView? = null
    private var acButton: VehicleLoadingButton? = null

    /**
     * One shared, endlessly repeating rotation that is started and stopped on the button's inner
     * view; the view's tag records whether it is running.
     */
    private var loadingAnimation: RotateAnimation? = null

    // Subscription id returned by each delegate, keyed by its managerMap key.
    private val subscribeIds = LinkedHashMap<Any?, String>()

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.vehicle_temperature_widget, this, true)
        // 缓存子 View
        temperatureView = view.findViewById(R.id.tv_temperature)
        unitView = view.findViewById(R.id.tv_temperature_unit)
        inCarTemperatureView = view.findViewById(R.id.tv_in_car_temperature)
        acButton = view.findViewById(R.id.vlb_temperature)

        // Spins 0 to 360 degrees about the view's centre, taking 1200 ms per turn at a constant
        // speed, and repeats until it is cleared.
        loadingAnimation = RotateAnimation(
            0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            this.fillAfter = true
            this.repeatMode = Animation.RESTART
            this.interpolator = LinearInterpolator()
            this.repeatCount = -1
            this.setDuration(1200)
        }

        acButton?.setOnClickListener {
            onAcToggle()
        }

        // Subscribing first assigns subscribeId, which onDetachedFromWindow reads, and also draws
        // the initial temperatures.
        subscribeVehicleInfo()
        VehicleStatusService.getInstance().addStatusListener(TAG, object : VehicleStatusService.ICarStatusInterface {
            override fun onPowerOn() {
                // After power-on the 2.5 s delay gives vehicle state time to settle. Stopping the
                // animation first lets updateAcSwitchUi restart it cleanly if the AC is still on.
                postDelayed({
                    stopLoadingAnimation()
                    updateAcSwitchUi(LXVehicleHelper.instance.ACSwitch)
                }, 2500)
            }

            override fun onPowerOff() {
                // After power-off only the spinner is stopped, 20 s later. The button's look is
                // left as it is.
                postDelayed({
                    stopLoadingAnimation()
                }, 20000)
            }

            override fun onConnect() {
                stopLoadingAnimation()
            }

            override fun onDisconnect() {
                stopLoadingAnimation()
            }
        })
        // Tapping the widget, outside the AC button, opens a temperature detail page. It does
        // nothing unless the user is logged in, no OTA is running and a current vehicle exists.
        this.setOnClickListener {
            if (!AccountUtils.isLogin()) {
                return@setOnClickListener
            }
            if (LiOtaHelper.isOtaIng()) {
                return@setOnClickListener
            }
            if (VehicleManager.getInstance().getCurrentVehicle() == null) {
                return@setOnClickListener
            }
            TrackerHelper.trackClick("click_88kHM0Cj5Q")
            // Native-temperature models open TemperatureActivity. All others navigate to the React
            // Native "LiTemperature" page, with the vehicle's vin in the parameter bundle.
            if (CarModelMatcher.isNativeTemperatureModel(VehicleManager.getInstance().getCurrentVehicle().getModelId(),
                    VehicleManager.getInstance().getCurrentVehicle().getMaterialCode())) {
                val intent = Intent(getContext(), TemperatureActivity::class.java)
                getContext().startActivity(intent)
            } else {
                val bundle = Bundle()
                bundle.putString("vin", VehicleManager.getInstance().getCurrentVehicle().getVin())
                ARouter.getInstance().build("/chjlibreactnative/react").withString("_React_ToolBar_", "false")
                    .withString("_React_StatusBar_", "true").withString("_React_Component_", "LiTemperature")
                    .withBundle("_React_Param_", bundle).navigation()
            }

        }
    }

    /**
     * Public hook that redraws the button from the helper's current ACSwitch value without sending
     * anything.
     */
    fun refreshAcState() {
        updateAcSwitchUi(LXVehicleHelper.instance.ACSwitch)
    }


    /**
     * Reverses everything set up in init: the status listener, each delegate subscription, the
     * pending "20.0" timer and the animation.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        VehicleStatusService.getInstance().removeStatusListener(TAG)

        // 取消上次订阅的 id
        val parameters = arrayOf(subscribeId)
        LXVehicleHelper.instance.managerMap.forEach {
            val paramTypes: () -> Array<out Class<*>> = {
                arrayOf<Class<*>>(*parameters.map {
                    if (it::class.java.isAnonymousClass) it::class.java.superclass!! else it::class.java
                }.toTypedArray())
            }
            val method = it.value.lxVehicleInfoDelegate!!.javaClass.getDeclaredMethod(
                "unSubscribeVehicleWithKeyId", *paramTypes()
            )
            try {
                // Each delegate gets the id it returned at subscribe time. For a key whose
                // subscribe threw, the last id obtained from any delegate is used.
                method.invoke(it.value.lxVehicleInfoDelegate, subscribeIds[it.key] ?: subscribeId) as? String
            } catch (e: Exception) {
                // A delegate that throws NotImplementedError is skipped silently. Any other
                // failure is printed, and the loop goes on to the next delegate.
                if (!(e is InvocationTargetException && e.targetException is NotImplementedError)) {
                    e.printStackTrace()
                }
            }
        }

        CarCommandManager.getInstance().cancelDelay("20.0")
        stopLoadingAnimation()
    }

    /**
     * Holds the last subscription result as text. It is assigned during init, before
     * onDetachedFromWindow can read it.
     */
    private lateinit var subscribeId: String


    /**
     * Asks each delegate to push the AC and base info keys. Errors are logged, and every data push
     * redraws the temperatures.
     */
    private fun subscribeVehicleInfo() {
        val keysAc: Array<String> = arrayOf(
            "LXVehicleInfoKeyAC", "LXVehicleInfoKeyBase"
        )

        // 通过反射调用各车控实现的订阅方法
        val parameters = arrayOf(keysAc, LinkedHashMap<String, Any>(), object : CallbackFunParams1() {
            // The error callback arrives as one untyped argument and is cast to InvokeError.
            fun onError(error: InvokeError?) {
                Logger2.d("$TAG:车控网络", "error: ${error?.msg}")
            }

            override fun callback(t1: Any?) {
                onError(t1 as InvokeError?)
            }
        }, object : CallbackFunParams2() {
            override fun callback(t1: Any?, t2: Any?) {
                updateTemperatureText()
            }
        })

        var result: String? = null
        LXVehicleHelper.instance.managerMap.forEach {
            // getDeclaredMethod needs the exact declared types, so each anonymous callback is
            // replaced by its superclass (CallbackFunParams1 or CallbackFunParams2). The array and
            // map keep their own classes.
            val paramTypes: () -> Array<out Class<*>> = {
                arrayOf<Class<*>>(*parameters.map {
                    if (it::class.java.isAnonymousClass) it::class.java.superclass!! else it::class.java
                }.toTypedArray())
            }

            val method = it.value.lxVehicleInfoDelegate!!.javaClass.getDeclaredMethod(
                "subscribeVehicleStateWithKey", *paramTypes()
            )
            try {
                // A null or non-String return becomes the text "null". If invoke throws, result
                // keeps the previous delegate's value, and no entry is stored for this key.
                result = method.invoke(it.value.lxVehicleInfoDelegate, *parameters) as? String
                subscribeIds[it.key] = result.toString()
            } catch (e: Exception) {
                if (!(e is InvocationTargetException && e.targetException is NotImplementedError)) {
                    e.printStackTrace()
                }
            }
        }
        // If no delegate returned anything, subscribeId becomes "null".
        subscribeId = result.toString()
        updateTemperatureText()


    }


    /**
     * Reads the cached values from LXVehicleHelper, so it can be called from subscription
     * callbacks or directly.
     */
    fun updateTemperatureText() {
        val authorizedTemperature: Float = LXVehicleHelper.instance.targetTemperature
        val authorizedIndoorTemperature = LXVehicleHelper.instance.indoorTemperature

        unitView?.isVisible = true

        // An invalid indoor reading shows "--" and hides the unit label.
        if (TemperatureUtils.isInvalidTemperature(authorizedIndoorTemperature)) {
            unitView?.isVisible = false
            temperatureView?.text = "--"
        } else {
            val vehicle = VehicleManager.getInstance().getCurrentVehicle()
            if (vehicle != null && CarModelMatcher.isNativeTemperatureModel(vehicle.getModelId(), vehicle
                    .getMaterialCode())
            ) {
                // 实数显示
                unitView?.isVisible = true
                // Native models show the value as it prints, e.g. 23.5 gives "23.5". Other models
                // truncate, so 23.5 gives "23" and -0.5 gives "0".
                temperatureView?.text = "$authorizedIndoorTemperature"
            } else {
                // 整数显示
                unitView?.isVisible = true
                temperatureView?.text = "${authorizedIndoorTemperature.toInt()}"
            }
        }

        // A target of exactly 0 is treated as no value and is formatted as "--".
        val targetTemperature = if (authorizedTemperature == 0F) {
            resources.getString(R.string.vehicle_target_temperature, "--")
        } else {
            resources.getString(R.string.vehicle_target_temperature, "${authorizedTemperature}")
        }
        inCarTemperatureView?.text = targetTemperature
    }



    /**
     * Power-control models need park gear (position 4) and a power mode other than 2 before a
     * command goes out. Mode 0 first asks the user to confirm.
     */
    private fun sendPowerControl() {
        val vehicle = VehicleManager.getInstance().getCurrentVehicle()
        if (vehicle != null && CarModelMatcher.isPowerControlModel(vehicle.getModelId())) {
            val vehPowerMode = LXVehicleHelper.instance.vehPowerMode
            val position = LXVehicleHelper.instance.position
            val parking = position == 4
            if (vehPowerMode == 2 || !parking) {
                // 请先处于Park挡
                ToastUtils.showToast(resources.getString(R.string.no_parking))
                return
            }
            // 下电
            if (vehPowerMode == 0) {
                showConfirmDialog {
                    if (!NetworkUtils2.isNetworkAvailable(getContext())) {
                        ToastUtils.showToastRes(R.string.net_error_tip)
                        return@showConfirmDialog
                    }
                    acButton?.setLoading(true)
                    // isSelected reflects the last drawn AC state and decides which value
                    // sendTemperatureControl sends.
                    sendTemperatureControl(acButton?.isSelected == true)
                }
            } else {
                // 切换空调
                acButton?.setLoading(true)
                sendTemperatureControl(acButton?.isSelected == true)
            }
        } else {
            // Models without power control send straight away, with no gear or mode check.
            acButton?.setLoading(true)
            sendTemperatureControl(acButton?.isSelected == true)
        }
    }

    /**
     * Schedules a fallback under key "20.0" that clears loading and redraws from ACSwitch. It is
     * cancelled when the switch actually flips, or on detach.
     */
    private fun sendDefaultTemperature(delay: Long) {
        CarCommandManager.getInstance().postDelay(delay, "20.0") { _ ->
            hideLoading()
            stopLoadingAnimation()
            updateAcSwitchUi(LXVehicleHelper.instance.ACSwitch)
        }
    }

    /**
     * A selected button sends "21.0". Otherwise it sends "20.0" and arms the 42 s fallback, so
     * loading cannot stay on if no state change arrives.
     */
    private fun sendTemperatureControl(open: Boolean) {
        var paramValue = "20.0"
        if (open) {
            paramValue = "21.0"
        } else {
            sendDefaultTemperature(42000L)
        }
        LXVehicleHelper.instance
            .sendControlWithKey(paramValue, LinkedHashMap(),
                object : CallbackFunParams1() {
                    fun onSend(error: InvokeError?) {
                        Logger2.d("$TAG:车控网络", "错误: ${error?.msg}")
                        // Only a non-null error clears loading, posted to the view's thread. On
                        // success, loading is cleared by the state update or the timer.
                        if (error != null) {
                            post { hideLoading() }
                        }
                    }

                    override fun callback(t1: Any?) {
                        onSend(t1 as InvokeError?)
                    }
                })
    }

    /**
     * Entry point for the AC button. An offline network shows a toast; failed login or an OTA in
     * progress return silently.
     */
    fun onAcToggle() {
        if (!AccountUtils.isLogin()) {
            return
        }
        if (!NetworkUtils2.isNetworkAvailable(getContext())) {
            ToastUtils.showToast(resources.getString(R.string.net_error_tip))
            return
        }
        if (LiOtaHelper.isOtaIng()) {
            return
        }
        sendPowerControl()
    }

    /**
     * Redraws the button from the switch and the power mode. A state change cancels the fallback
     * timer and clears loading.
     */
    private fun updateAcSwitchUi(acSwitch: Boolean) {
        val previousOff = 0

        val position = LXVehicleHelper.instance.vehPowerMode
        Logger2.d("车控指令", "acSwitch: $acSwitch powerMode:  $position")

        if (acButton == null) {
            this.hideLoading()
            return
        }
        // The AC shows as on only if the switch is on and the power mode is not 0. For example,
        // acSwitch true with power mode 0 draws the off state.
        val openUi = acSwitch && position != previousOff

        val mode = LXVehicleHelper.instance.ACMode

        if (openUi) {
            acButton?.setImageResource(R.drawable.vehicle_ac_open)
            // 默认
            when (mode) {

                // ACMode 0 picks the cold background and 1 the hot one; any other value gets the
                // plain on background.
                0 -> {
                    acButton?.setBackgroundResource(R.drawable.vehicle_bg_ac_open_cold)
                }

                1 -> {
                    acButton?.setBackgroundResource(R.drawable.vehicle_bg_ac_open_hot)
                }

                else -> {
                    acButton?.setBackgroundResource(R.drawable.vehicle_bg_ac_open)
                }
            }

            // loading
            acButton?.setLoadingResource(R.drawable.vehicle_home_temperature_loading_white)

            // An unselected-to-selected flip means the awaited change arrived, so the fallback
            // timer and loading are dropped.
            if (acButton?.isSelected == false) {

                CarCommandManager.getInstance().cancelDelay("20.0")
                hideLoading()
            }

            acButton?.isSelected = true
            this.startLoadingAnimation()
        } else {
            acButton?.setImageResource(R.drawable.vehicle_ac_close)
            // 默认
            acButton?.setBackgroundResource(R.drawable.vehicle_bg_ac_close)
            // loading
            acButton?.setLoadingResource(R.drawable.vehicle_loading_black)

            // The same rule applies in reverse: a selected-to-unselected flip ends the pending
            // command.
            if (acButton?.isSelected == true) {
                CarCommandManager.getInstance().cancelDelay("20.0")
                hideLoading()
            }

            acButton?.isSelected = false
            this.stopLoadingAnimation()
        }
    }

    /**
     * Starts the rotation only once. Repeated calls while it runs would otherwise restart it from
     * 0 degrees.
     */
    private fun startLoadingAnimation() {
        val loadingBackground = acButton?.view
        if (loadingBackground == null) {
            return
        }
        // The check amounts to tag != null, because as? binds tighter than !=.
        val animating = loadingBackground.tag as? Any? != null
        if (animating) {
            return
        }
        loadingBackground.tag = Any()
        // 开始动画
        loadingBackground.startAnimation(loadingAnimation)
    }

    /**
     * Clearing the tag is what lets a later startLoadingAnimation run again.
     */
    private fun stopLoadingAnimation() {
        val loadingBackground = acButton?.view

        if (loadingBackground == null) {
            return
        }

        loadingBackground.clearAnimation()
        loadingBackground.tag = null
    }

    /**
     * Shows the shared confirm/cancel dialog, with confirm passed in as the listener for the
     * confirm action.
     */
    private fun showConfirmDialog(confirm: View.OnClickListener) {
        DialogHelper.showCommonDialog(
            this.context, BaseApplication.getInstance().getString(R.string.car_title4), BaseApplication.getInstance()
                .getString(R.string.confirm), BaseApplication.getInstance().getString(R.string.cancel), confirm
        )
    }

    /**
     * Public so that callers outside the widget can clear the button's loading state.
     */
    fun hideLoading() {
        acButton?.setLoading(false)
    }
}
