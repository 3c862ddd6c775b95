/*
 * Shows an OTA update panel that is hidden unless LiOtaHelper reports an OTA state. On creation it
 * inflates a data-binding layout, subscribes to the "LXVehicleInfoKeyOTA" vehicle key and
 * registers with VehicleStatusService, so each OTA change re-subscribes and redraws. subscribeOta
 * drops any earlier subscription, makes a new one, then calls updateOtaView. updateOtaView reads
 * the effective and prepare flags, the progress and the remaining time from LXVehicleHelper, and
 * fills the title, progress bar and two countdown texts. onDetachedFromWindow releases both the
 * subscription and the service registration.
 */
package com.velveria.oc.m01.vehicle.li.view.widgetv2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import com.velveria.lib.vehicle.entrance.LXVehicleHelper
import com.velveria.lib.vehicle.model.CallbackFunParams1
import com.velveria.lib.vehicle.model.InvokeError
import com.velveria.oc.m01.service.IVehicleStatusCallback
import com.velveria.oc.m01.service.VehicleStatusService
import com.velveria.oc.m01.vehicle.R
import com.velveria.oc.m01.vehicle.databinding.VehicleOtaWidgetBinding
import com.velveria.car.utils.CarModelMatcher
import com.velveria.oc.m01.vehicle.li.helper.LiOtaHelper
import com.velveria.oc.m01.vehicle.manager.VehicleManager
import com.velveria.oc.m01.vehicle.util.TimeFormatUtil
import logging.Logger2

/** 车控-ota */
class LXVehicleOtaWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : FrameLayout(
    context,
    attrs,
    defStyleAttr
) {

    /**
     * Used as the key for VehicleStatusService register and unregister, so both calls must see the
     * same value, and as the log prefix in OtaErrorCallback.
     */
    private val tag: String = "LXVehicleOtaWidget"

    private var binding: VehicleOtaWidgetBinding
    /**
     * Holds the id from the latest subscription; init sets it through subscribeOta before
     * onDetachedFromWindow can read it.
     */
    private lateinit var mSubscribeId: String

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.vehicle_ota_widget,
            this, true
        )
        // Must run after binding is assigned, because subscribeOta ends in updateOtaView, which
        // writes to binding views.
        subscribeOta()

        VehicleStatusService.getInstance().register(this.tag, object : IVehicleStatusCallback {
            override fun onUnRegister(tag: String?) {}

            override fun onOtaChange(isOta: Boolean) {
                // Re-subscribing, rather than only redrawing, replaces the subscription id and
                // refreshes the view in one step.
                subscribeOta()
            }
        })
    }

    /**
     * ota布局
     */
    fun updateOtaView() {
        // Outside OTA the wrapper is hidden, and the texts inside keep whatever they last showed.
        if (!LiOtaHelper.isOta()) {
            //普通状态
            binding.vehicleOtaInfoWrapper.visibility = View.GONE
            return
        } else {
            //ota状态
            val isUpdating = LXVehicleHelper.instance.getIsOTAEffective()
            binding.vehicleOtaInfoWrapper.visibility = View.VISIBLE
            var updateOtaCountdown = ""
            if (isUpdating) {
                var updateOtaTitle: String
                var updateOtaTime: String
                // Stays 0 in the prepare state, so the progress bar shows empty while preparing.
                var updatePercent = 0
                if (LXVehicleHelper.instance.getIsPrepareOTA()) {
                    // ota预准备状态
                    updateOtaTitle = resources.getString(R.string.vehicle_ota_prepare_title)
                    updateOtaTime = resources.getString(R.string.vehicle_ota_prepare_desc)
                } else {
                    // 真实百分比状态
                    updatePercent = LXVehicleHelper.instance.getUpdateOTAScale()
                    // For example, a scale of 42 gives the title "42%".
                    updateOtaTitle = "$updatePercent%"
                    // Multiplied by 1000 before formatting, so 90 is passed as 90000.
                    val estimatedSecond = LXVehicleHelper.instance.getSurplusOTATime()
                    val bean = VehicleManager.getInstance().getCurrentVehicle()
                    // With no current vehicle it returns after the wrapper is already visible,
                    // leaving the title, progress and countdowns as they were.
                    if (bean == null) {
                        return
                    }
                    // Matching models put the remaining time in vehicleOtdCountdown and a fixed
                    // label in vehicleOtaCountdown; other models put the time in
                    // vehicleOtaCountdown and leave vehicleOtdCountdown empty.
                    if (CarModelMatcher.matches(
                            bean.modelId, bean.materialCode
                        )
                    ) {
                        // 剩余时间单独显示
                        updateOtaCountdown = resources.getString(
                            R.string.vehicle_ota_time,
                            TimeFormatUtil.formatDuration(estimatedSecond * 1000)
                        )
                        updateOtaTime = resources.getString(R.string.car_otaing)
                    } else {
                        updateOtaTime = resources.getString(
                            R.string.vehicle_ota_time,
                            TimeFormatUtil.formatDuration(estimatedSecond * 1000)
                        )
                    }
                }
                // All four views are written together, so moving from prepare to percent leaves no
                // stale text.
                binding.vehicleOtaTitle.text = updateOtaTitle
                binding.vehicleOtaProgress.progress = updatePercent
                binding.vehicleOtdCountdown.text = updateOtaCountdown
                binding.vehicleOtaCountdown.text = updateOtaTime
            } else {
                // OTA state without an effective update shows a calculating message, "--" and zero
                // progress, and clears the second countdown.
                binding.vehicleOtaCountdown.text =
                    resources.getString(R.string.vehicle_ota_time_calculation)
                // 进度0
                binding.vehicleOtaTitle.text = "--"
                binding.vehicleOtaProgress.progress = 0
                binding.vehicleOtdCountdown.text = ""
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LXVehicleHelper.instance.unSubscribeVehicleWithKeyId(mSubscribeId)
        VehicleStatusService.getInstance().unregister(this.tag)
    }

    /**
     * ota订阅
     */
    private fun subscribeOta() {
        // Skips unsubscribing on the first call from init; later calls cancel the old subscription
        // so only one stays active.
        if (::mSubscribeId.isInitialized) {
            LXVehicleHelper.instance.unSubscribeVehicleWithKeyId(mSubscribeId)
        }
        mSubscribeId = LXVehicleHelper.instance.subscribeVehicleStateWithKey(
            arrayOf("LXVehicleInfoKeyOTA"), mutableMapOf<String, Any>(), OtaErrorCallback(this),
            OtaSubscribeCallback(this)
        )
        // Draws the current state at once, without waiting for a subscription callback.
        updateOtaView()
    }

    /**
     * 车控ota回调-错误
     */
    class OtaErrorCallback(private val widget: LXVehicleOtaWidget) : CallbackFunParams1() {

        override fun callback(p0: Any?) {
            // A payload that is neither null nor an InvokeError throws ClassCastException here.
            val info = p0 as InvokeError?
            reportError(info)
        }

        fun reportError(info: InvokeError?) {
            // A null error logs "error: null".
            Logger2.d("${widget.tag}:车控网络", "error: ${info?.msg}")
        }
    }
}
