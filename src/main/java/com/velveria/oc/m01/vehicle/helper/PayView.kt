package com.velveria.oc.m01.vehicle.helper

import android.graphics.Color
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import com.jalsania.base.base.BaseApplication
import com.velveria.lib.vehicle.entrance.LXVehicleHelper
import com.velveria.oc.m01.vehicle.R

/**
 * Looks of the climate screen: seat gear steps and icons, the control buttons' drawables for the
 * car's climate switches (1 is on; the rapid switch is 1 for cooling and 2 for heating), the
 * target temperature text and the air quality (PM2.5) rating.
 */
class PayView private constructor() {
    private var animation: Animation? = null

    /** Heating steps 1, 2, 3, off; ventilation toggles between -1 and off. */
    fun nextGear(gear: Int, hot: Boolean): Int = when {
        hot -> if (gear in 1..2) gear + 1 else if (gear == 3) 0 else 1
        else -> if (gear == -1) 0 else -1
    }

    fun getSeatIcon(gear: Int, hot: Boolean): Int = when {
        hot -> when (gear) {
            1 -> R.drawable.icon_heating_1
            2 -> R.drawable.icon_heating_2
            3 -> R.drawable.icon_heating_3
            else -> R.drawable.icon_heating_0
        }
        gear < 0 -> R.drawable.icon_cold_1
        else -> R.drawable.icon_cold_0
    }

    /** Drops the shared rotation so the next control animation starts from a fresh one. */
    fun reset() {
        animation?.cancel()
        animation = null
    }

    fun createAnimation(): Animation = animation ?: RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
        duration = 1000L
        repeatCount = Animation.INFINITE
        interpolator = LinearInterpolator()
        animation = this
    }

    private fun acOn() = LXVehicleHelper.instance.getACSwitch() == 1
    private fun rapid() = LXVehicleHelper.instance.getRapidCoolHeatSwitch()
    private fun deicingOn() = LXVehicleHelper.instance.getACDeicingSwitch() == 1
    private fun loading(on: Boolean) = if (on) R.drawable.vehicle_home_temperature_loading_white else R.drawable.vehicle_loading_black

    fun getTemperatureControlBackground() = if (acOn()) R.drawable.vehicle_bg_ac_open else R.drawable.vehicle_bg_ac_close
    fun getTemperatureControlImage() = if (acOn()) R.drawable.vehicle_ac_open else R.drawable.vehicle_ac_close
    fun getTemperatureControlLoading() = loading(acOn())
    fun getCoolingBackground() = if (rapid() == 1) R.drawable.vehicle_bg_ac_open_cold else R.drawable.vehicle_bg_ac_close
    fun getCoolingImage() = if (rapid() == 1) R.drawable.ic_home_ice_cool else R.drawable.ic_home_ice_close
    fun getCoolingLoading() = loading(rapid() == 1)
    fun getHeatingBackground() = if (rapid() == 2) R.drawable.vehicle_bg_ac_open_hot else R.drawable.vehicle_bg_ac_close
    fun getHeatingImage() = if (rapid() == 2) R.drawable.ic_home_ice_heat else R.drawable.ic_home_ice_close
    fun getHeatingLoading() = loading(rapid() == 2)
    fun getDeicingBackground() = if (deicingOn()) R.drawable.vehicle_bg_ac_open else R.drawable.vehicle_bg_ac_close
    fun getDeicingImage() = if (deicingOn()) R.drawable.ic_home_ice_heat else R.drawable.ic_home_ice_close
    fun getDeicingLoading() = loading(deicingOn())

    /** The target temperature while the AC runs, else "--" without a unit. */
    fun getTemperatureText(): String =
        if (acOn()) String.format("%.1f", VehicleMTemperatureStateHelper.targetTemperature) else "--"

    fun getTemperatureUnitVisibility(): Int = if (acOn()) View.VISIBLE else View.GONE

    /** PM2.5 up to 35 is good, up to 75 moderate, above that poor. */
    fun getAirQualityColor(value: Int): Int = when {
        value <= 35 -> Color.parseColor("#22B573")
        value <= 75 -> Color.parseColor("#F5A623")
        else -> Color.parseColor("#E84A3C")
    }

    fun getAirQualityText(value: Int): String = BaseApplication.getInstance().getString(
        when {
            value <= 35 -> R.string.vehicle_air_quality_good
            value <= 75 -> R.string.vehicle_air_quality_moderate
            else -> R.string.vehicle_air_quality_poor
        }
    )

    companion object {
        private val shared by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { PayView() }

        @JvmStatic
        fun getInstance(): PayView = shared
    }
}
