/*
 * Holds one observable service entry for data binding. Every nullable property starts as null, and
 * its setter stores the value and then notifies the matching PropertyIds id. For icon, title,
 * eventId, router and action these are the same ids that CardItemConfig uses. The nested Action
 * object holds fixed action strings.
 */
package com.velveria.oc.m01.vehicle.bean

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.velveria.oc.m01.vehicle.PropertyIds

class ServiceConfig : BaseObservable() {
    @get:Bindable
    var icon: String? = null
        set(value) {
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
    var role: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(PropertyIds.PROPERTY_ROLE)
        }

    @get:Bindable
    var reddot: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(PropertyIds.PROPERTY_REDDOT)
        }

    @get:Bindable
    var action: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(PropertyIds.PROPERTY_ACTION)
        }

    /**
     * This is a nullable Boolean, so an unset null stays distinct from false, and a binding that
     * reads it can see three states.
     */
    @get:Bindable
    var showReddot: Boolean? = null
        set(value) {
            field = value
            notifyPropertyChanged(PropertyIds.PROPERTY_SHOW_REDDOT)
        }

    @get:Bindable
    var targetVersion: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(PropertyIds.PROPERTY_TARGET_VERSION)
        }


    /**
     * Action values are plain lowercase strings, and the text of SERVER_CLAIM differs from its
     * constant name.
     */
    object Action {
        /**
         * 保险
         */
        const val SERVER_INSURE = "insure"

        /**
         * 理赔
         */
        const val SERVER_CLAIM = "accident_report"
    }

}
