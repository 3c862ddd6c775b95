/*
 * Keeps a dialog's theme in step with the device configuration. Attach adds a zero-sized View to
 * the dialog's content, and that View's onConfigurationChanged callback reapplies the theme;
 * detach removes it. Each apply first runs the cancel action returned by the previous
 * ThemeDialogHelper.applyDialogTheme call, so only the latest application stays in effect.
 */
package com.velveria.oc.m01.business.vehicle.custommediaupload.ui

import android.app.Dialog
import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

class CustomMediaUploadDialogThemeBinding(private val dialog: Dialog) {

    @Suppress("ViewConstructor")
    private val configurationObserver = object : View(dialog.context) {
        override fun onConfigurationChanged(newConfig: Configuration) {
            if (PatchProxy.proxy(arrayOf(newConfig), this, changeQuickRedirect, false, 307020081, arrayOf(Configuration::class.java), Void.TYPE).isSupported) {
                return
            }
            super.onConfigurationChanged(newConfig)
            applyConfiguration(newConfig)
        }
    }

    /**
     * Holds the value returned by the last applyDialogTheme call; it is null before the first
     * apply and after detach.
     */
    private var cancelAction: (() -> Unit)? = null

    fun attach() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 307020078, arrayOf(), Void.TYPE).isSupported) {
            return
        }
        // With no content view, attach returns before applying any theme.
        val contentView = dialog.findViewById<ViewGroup>(android.R.id.content) ?: return
        // The parent check stops repeated attach calls from adding the observer twice.
        if (configurationObserver.parent == null) {
            contentView.addView(configurationObserver, 0, 0)
        }
        applyConfiguration(dialog.context.resources.configuration)
    }

    fun detach() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 307020080, arrayOf(), Void.TYPE).isSupported) {
            return
        }
        (configurationObserver.parent as? ViewGroup)?.removeView(configurationObserver)
        // Clearing the action after running it keeps a second detach from running it again.
        cancelAction?.invoke()
        cancelAction = null
    }

    private fun applyConfiguration(configuration: Configuration) {
        if (PatchProxy.proxy(arrayOf(configuration), this, changeQuickRedirect, false, 307020079, arrayOf(Configuration::class.java), Void.TYPE).isSupported) {
            return
        }
        cancelAction?.invoke()
        cancelAction = ThemeDialogHelper.applyDialogTheme(dialog, configuration = configuration)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
