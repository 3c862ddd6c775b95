/*
 * Shows the current vehicle's name as a clickable header and opens a vehicle selection dialog when
 * more than one vehicle exists. bindVehicle must run before any click. It sets the vin that
 * showSelectCarDialog reads, and it sets the select icon's visibility, which later decides whether
 * the dialog may open. A click goes through handleWidgetClick, which reports the view to the
 * auto-tracker and then tries to show the dialog. A separate map caches findViewById results by id
 * until clearViewCache empties it.
 */
package com.velveria.oc.m01.vehicle.li.view.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil

import com.jalsania.base.base.BaseSupportActivity
import com.jalsania.base.utils.AccountUtils
import com.velveria.mall.entity.responsebody.VehiclesBaseBean
import com.velveria.oc.m01.vehicle.R
import com.velveria.oc.m01.vehicle.databinding.WidgetVehicleFamilySelectCarBinding
import com.velveria.oc.m01.vehicle.view.home.widget.selectcar.VehicleSelectDialogFragment2
import com.prilania.android.tracker.Tracker
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper

class LiVehicleFamilySelectCarWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding: WidgetVehicleFamilySelectCarBinding
    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.widget_vehicle_family_select_car, this, true
        )
        binding.topLayout.setOnClickListener { v ->
            handleWidgetClick(
                this@LiVehicleFamilySelectCarWidget,
                v
            )
        }
    }
    /**
     * Assigned only in bindVehicle; because it is lateinit, reading it before that call throws.
     */
    private lateinit var vin:String
    private fun showSelectCarDialog() {
        // The account check comes before any other check, so a disallowed account never reaches
        // the dialog.
        if (!AccountUtils.isAllowed()) {
            return
        }
        // The dialog is only offered when there is more than one vehicle to choose from
        if (TextUtils.isEmpty(vin)||binding.selectIcon.visibility==GONE){
            return
        }
        val dialog = VehicleSelectDialogFragment2.newInstance(vin)
        // The host context must be a BaseSupportActivity or the cast throws; the class's simple
        // name serves as the fragment tag.
        dialog.show(
            (context as BaseSupportActivity).supportFragmentManager,
            LiVehicleFamilySelectCarWidget::class.java.simpleName
        )
        // Sent only once the dialog has been shown, so declined clicks are not tracked.
        Tracker.getInstance().trackEvent("click_08LF07pZW2")
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    fun getCachedView(id: Int): View? {
        // The first call for an id stores the found view and later calls return it; a null result
        // is not stored, so the lookup repeats.
        return viewCache.computeIfAbsent(id) { key -> findViewById(key) }
    }

    fun bindVehicle(vehiclesBaseBean: VehiclesBaseBean,count:Int) {
        // A count of 1 or less hides the icon, which also stops showSelectCarDialog from opening
        // the dialog.
        binding.selectIcon.visibility= if (count>1) VISIBLE else GONE
        // Long aliases are cut to their first nine characters plus "...", e.g. a 12-character
        // alias shows 9 characters then "..."; aliases of nine characters or fewer, and empty
        // ones, are shown unchanged.
        if (!TextUtils.isEmpty(vehiclesBaseBean.alias)&& vehiclesBaseBean.alias.length>9){
            binding.carName.text =vehiclesBaseBean.alias.substring(0,9)+"..."
        }else{
            binding.carName.text = vehiclesBaseBean.alias
        }
        vin= vehiclesBaseBean.vin
    }

    private fun handleWidgetClick(widget: LiVehicleFamilySelectCarWidget, v: View) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v)
        widget.showSelectCarDialog()
    }
}
