/*
 * Shows the privacy consent dialog and applies the user's answer. Agreeing records acceptance in
 * PrivacyProtocol, initialises and then enables the SDKs through SdkInitHelper, relaunches
 * HomeActivity as a fresh task and posts an event tagged "router_community". The two dialog
 * variants differ by fragment mode: 2 for the plain prompt and 1 for the versioned one. The
 * versioned variant also stores the selected agreement version and sends a rejection to
 * enterTouristMode. isPrivacyAgreed and checkPrivacyAgreed read the same accepted flag that the
 * dialogs write.
 */
package com.velveria.oc.m01.business.user.util

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.velveria.oc.business.home.ui.HomeActivity
import com.velveria.oc.m01.app.M01Application
import com.velveria.oc.m01.app.SdkInitHelper
import com.velveria.oc.m01.business.cargallery.page.CarAgreementDialog
import com.velveria.oc.m01.business.user.ui.agreement.PrivacyReminderFragment
import com.velveria.oc.m01.lib.customerservice.CustomerServiceHelper
import com.velveria.oc.m01.model.UserManager
import com.velveria.oc.m01.view.gui.home.helper.TextPairHolder
import org.simple.eventbus.EventBus
import privacy.PrivacyProtocol

object PrivacyAgreementHelper {
    @JvmStatic
    fun showPrivacyDialog(activity: FragmentActivity) {
        val fragment = PrivacyReminderFragment()
        val dialog = CarAgreementDialog(fragment)
        // Back-press and outside-touch cancelling are both turned off, so the dialog closes only
        // through onAgree or onReject.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        fragment.setMode(2)
        fragment.setListener(object : PrivacyReminderFragment.Listener {
            override fun onAgree() {
                dialog.dismiss()
                // The order matters: the accepted flag is written first, initSdk runs before
                // enableSdk, and HomeActivity is started only after both.
                PrivacyProtocol.setPrivacyProtocolAccepted(true)
                SdkInitHelper.initSdk(M01Application.getInstance())
                SdkInitHelper.enableSdk(M01Application.getInstance())
                // Combining CLEAR_TASK with NEW_TASK removes every activity in the current task,
                // including the caller, so HomeActivity becomes the root.
                val intent = Intent(activity, HomeActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent)
                EventBus.getDefault().post(TextPairHolder(), "router_community")
            }

            // In this variant a rejection only closes the dialog and leaves the accepted flag
            // unchanged.
            override fun onReject() {
                dialog.dismiss()
            }
        })

        dialog.show(activity.supportFragmentManager, PrivacyReminderFragment::class.java.name)
    }

    @JvmStatic
    fun enterTouristMode(context: Context?, touristMode: Boolean) {
        // The flag is cleared on every call, but the customer-service update, the SDK disable and
        // the tourist route run only when touristMode is false. For example, a reject with
        // openHome true only clears the flag.
        PrivacyProtocol.setPrivacyProtocolAccepted(false)
        if (!touristMode) {
            CustomerServiceHelper.updateOptions(context)
            SdkInitHelper.disableSdk(context)
            ARouter.getInstance().build("/community2/tourist").navigation()
        }
    }

    @JvmStatic
    fun showPrivacyDialogWithAction(activity: FragmentActivity, selected: Int, openHome: Boolean) {
        val fragment = PrivacyReminderFragment()
        val dialog = CarAgreementDialog(fragment)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        fragment.setMode(1)
        fragment.setListener(object : PrivacyReminderFragment.Listener {
            override fun onAgree() {
                dialog.dismiss()
                PrivacyProtocol.setPrivacyProtocolAccepted(true)
                // The selected version is saved on both answers; for example, selected = 3 is
                // stored whether the user agrees or rejects. With openHome false, agreeing records
                // only the flag and the version, and no SDK setup runs.
                UserManager.getInstance().appPreferences.setAgreementVersion(selected)
                if (openHome) {
                    SdkInitHelper.initSdk(M01Application.getInstance())
                    SdkInitHelper.enableSdk(M01Application.getInstance())
                    val intent = Intent(activity, HomeActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent)
                    EventBus.getDefault().post(TextPairHolder(), "router_community")
                }
            }

            override fun onReject() {
                dialog.dismiss()
                UserManager.getInstance().appPreferences.setAgreementVersion(selected)
                enterTouristMode(activity, openHome)
            }
        })

        dialog.show(activity.supportFragmentManager, PrivacyReminderFragment::class.java.name)
    }

    @JvmStatic
    fun isPrivacyAgreed(): Boolean {
        return PrivacyProtocol.isPrivacyProtocolAccepted()
    }

    @JvmStatic
    fun checkPrivacyAgreed(context: Context): Boolean {
        // The result is the flag as read before any dialog opens. A false result with a
        // FragmentActivity also opens showPrivacyDialog, while any other Context type just gets
        // false.
        return PrivacyProtocol.isPrivacyProtocolAccepted().also {
            if (!it && context is FragmentActivity) {
                showPrivacyDialog(context)
            }
        }
    }

    @JvmStatic
    fun init() {}
}
