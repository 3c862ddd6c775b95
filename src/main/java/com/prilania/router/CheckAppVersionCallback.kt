/*
 * Turns the outcome of an upgrade check into feedback on the given activity: a toast for "no new
 * version" or a failure, nothing on cancel. It reads the upgrade helper through a Ref.ObjectRef,
 * so each call uses whatever helper the reference holds at that moment.
 */
package com.prilania.router

import android.app.Activity
import com.jalsania.base.utils.ToastUtils
import com.jalsania.user.entity.responsebody.AppUpgradeRes
import com.prilania.businesses.user.helper.upgrade.UpgradeCallback
import com.prilania.businesses.user.helper.upgrade.UpgradeHelper
import com.prilania.m01.R
import kotlin.jvm.internal.Ref

internal class CheckAppVersionCallback(
    private val helper: Ref.ObjectRef<UpgradeHelper>,
    private val activity: Activity,
) : UpgradeCallback {
    override fun canceledUpgrade(canceledReason: Int?, appUpgradeRes: AppUpgradeRes?) {
        // noop
    }

    override fun noNewVersion(appUpgradeRes: AppUpgradeRes?) {
        ToastUtils.show(activity.getString(R.string.user_check_no_new_version))
    }

    override fun onFailed(appUpgradeRes: AppUpgradeRes?) {
        ToastUtils.show(activity.getString(R.string.user_check_new_version_error))
    }

    override fun onSucceed(appUpgradeRes: AppUpgradeRes?, showDefaultUpgradeDialog: Boolean) {
        // Only success clears the loading state; the toast outcomes and cancel leave the helper's
        // loading state as it is.
        helper.element.setLoading(false)
    }
}
