/*
 * Holds the display and navigation strings for one card, so that data binding can show them. Each
 * property is nullable and starts as null. Every assignment stores the value and then fires that
 * property's own PropertyIds id, which makes bound views read the getter again.
 */
package com.velveria.oc.m01.vehicle.bean

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.velveria.oc.m01.vehicle.PropertyIds

class CardItemConfig : BaseObservable() {

    @get:Bindable
    var icon: String? = null
        set(value) {
            // The field is written before the notify call, so a listener that reads the getter
            // sees the new value. Assigning a value equal to the current one still notifies.
            field = value
            notifyPropertyChanged(PropertyIds.PROPERTY_ICON)
        }

    @get:Bindable
    var title: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(PropertyIds.PROPERTY_TITLE)
        }


    @get:Bindable
    var eventId: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(PropertyIds.PROPERTY_EVENT_ID)
        }

    @get:Bindable
    var router: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(PropertyIds.PROPERTY_ROUTER)
        }

    @get:Bindable
    var imRouter: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(PropertyIds.PROPERTY_IM_ROUTER)
        }

    @get:Bindable
    var phoneRouter: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(PropertyIds.PROPERTY_PHONE_ROUTER)
        }


    @get:Bindable
    var subTitle: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(PropertyIds.PROPERTY_SUB_TITLE)
        }

    @get:Bindable
    var action: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(PropertyIds.PROPERTY_ACTION)
        }

    /**
     * These two fixed strings differ in letter case ("Warranty" starts with a capital, "customer"
     * does not), which matters for any exact string match.
     */
    companion object {

        /**
         * 质保
         */
        const val warranty = "Warranty"

        /**
         * 客服中心
         */
        const val customer = "customer"

    }

}
