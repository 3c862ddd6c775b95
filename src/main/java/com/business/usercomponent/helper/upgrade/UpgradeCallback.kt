/*
 * Callbacks an upgrade check reports through: cancellation, failure, no newer version, or success
 * with a saved flag, each carrying the upgrade response.
 */
package com.business.usercomponent.helper.upgrade

import com.jalsania.user.entity.responsebody.AppUpgradeRes

interface UpgradeCallback {
    /**
     * @param upgradeType 升级类型
     */
    fun canceledUpgrade(upgradeType: Int?, upgradeRes: AppUpgradeRes?)

    fun onFailed(upgradeRes: AppUpgradeRes?)

    /**
     *
     * 当前已经是最新版本
     */
    fun noNewVersion(upgradeRes: AppUpgradeRes?)

    fun onSucceed(upgradeRes: AppUpgradeRes?, saved: Boolean)
}
