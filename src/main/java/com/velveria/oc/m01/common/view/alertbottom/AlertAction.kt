/*
 * Holds one row of a bottom alert: its title, a style string that sets the row's divider
 * thickness, and an optional click listener.
 */
package com.velveria.oc.m01.common.view.alertbottom

import android.view.View
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

class AlertAction(
    var title: String?,
    @param:AlertStyle var style: String = STYLE_DEFAULT,
    var listener: View.OnClickListener?
) {

    @Retention(AnnotationRetention.RUNTIME)
    annotation class AlertStyle

    companion object {
        const val STYLE_DEFAULT = "default"
        const val STYLE_CANCEL = "cancel"
    }
}
