/*
 * Derives the vehicle's activation state and authorization flag from VSS values read through
 * XLiMeshDataManager. getActiveState picks one of two paths. When
 * Vehicle.Provision.Process.FinishSuccess holds a valid value, getNewState parses it and compares
 * its account id with the terminal's. Otherwise getOldState combines
 * Vehicle.Provision.Process.Complete with the cloud vehicle-accounts map and compares the owner's
 * bind time with the provisioning time. Both paths log through logCapable and return 1 for missing
 * values and parse exceptions.
 */
package com.velveria.lib.vehicle.limesh.x.helper

import com.velveria.lib.vehicle.limesh.x.XLiMeshDataManager
import com.velveria.lib.vehicle.limesh.x.common.model.VehicleAccountsModel
import com.velveria.lib.vehicle.limesh.x.sdk.utils.LXJsonUtil
import com.velveria.lib.vehicle.limesh.x.utils.PathUtil
import com.velveria.lib.vehicle.limesh.x.utils.StringUtils
import com.velveria.lib.vehicle.limesh.x.utils.VDataUtils
import com.google.gson.JsonPrimitive
import com.google.gson.reflect.TypeToken

object XVehicleActiveDataHelper {

    /**
     * 1：激活中
     * 2：激活失败
     * 0：激活成功
     */
    fun getActiveState(): Int {
        return if (isXNewestActivationLogic()) {
            getNewState()
        } else {
            getOldState()
        }
    }

    /**
     * Returns 1 only when the authorize value exists, is non-empty and reads as the string "true".
     * A missing path or any other text, such as "false", gives 0.
     */
    fun getAuthorizeState(): Int {
        val authorizeState = XLiMeshDataManager.instance
            .obtainVssValue("Vehicle.Provision.Authorize.State")
        if (authorizeState != null) {
            return if (!StringUtils.isEmpty(authorizeState.value?.toString())
                && "true" == (authorizeState.value as JsonPrimitive).asString
            ) {
                1
            } else {
                0
            }
        }
        return 0
    }

    /**
     * Returns 2 when the parsed model has activeState false. It returns 0 when the model's
     * accountId equals the terminal's accountID, and 1 otherwise.
     */
    private fun getNewState(): Int {
        val loadingVss = XLiMeshDataManager.instance
            .obtainVssValue("Vehicle.Provision.Process.FinishSuccess")
        if (!PathUtil.checkVssValid(loadingVss)) {
            XLiMeshDataManager.instance.terminalCapable.logCapable
                .i("limesh", "new active start loading", true)
            return 1
        }
        val content = (loadingVss?.value as JsonPrimitive).asString
        try {
            val activationModel = LXJsonUtil.fromJson<LiActivationModel>(
                content,
                LiActivationModel::class.java
            )
            // A null parse result skips this check. Its accountId is then null, so the comparison
            // below gives 1 unless accountID is also null.
            if (activationModel != null && !activationModel.activeState) {
                return 2
            }
            val accountID =
                XLiMeshDataManager.instance.terminalCapable.otherCapable.accountID
            XLiMeshDataManager.instance.terminalCapable.logCapable.i(
                "limesh",
                "new active id===>" + accountID + ":" + activationModel?.accountId,
                true
            )
            // For example, accountID "a1" against a model accountId "a1" gives 0, and against "b2"
            // gives 1.
            return if (accountID == activationModel?.accountId) 0 else 1
        } catch (e: Exception) {
            e.printStackTrace()
            XLiMeshDataManager.instance.terminalCapable.logCapable.i(
                "limesh",
                "active new exception====>$e",
                true
            )
            // A parse failure reports 1, the same code as still loading, not 2.
            return 1
        }
    }

    /**
     * Both the Complete flag and the accounts map must be valid before anything is decided. If the
     * flag is not "true", the result is 2. Otherwise the result comes from the owner's bind time.
     */
    private fun getOldState(): Int {
        val loadingVss = XLiMeshDataManager.instance
            .obtainVssValue("Vehicle.Provision.Process.Complete")
        val bindOwnerVss = XLiMeshDataManager.instance
            .obtainVssValue("Vehicle.Account.Cloud.VehicleAccounts")
        if (!PathUtil.checkVssValid(bindOwnerVss) || !PathUtil.checkVssValid(loadingVss)) {
            XLiMeshDataManager.instance.terminalCapable.logCapable
                .i("limesh", "old active start loading", true)
            return 1
        }
        if ("true" != (loadingVss?.value as JsonPrimitive).asString) {
            return 2
        }
        val content = (bindOwnerVss?.value as JsonPrimitive).asString
        try {
            // The TypeToken keeps the generic map type for Gson, which a plain class literal would
            // lose to erasure.
            val ownerInfoModels = LXJsonUtil.fromJson<HashMap<String, VehicleAccountsModel>>(
                content,
                object : TypeToken<HashMap<String, VehicleAccountsModel>>() {}.type
            )
            if (ownerInfoModels == null || ownerInfoModels.isEmpty()) {
                XLiMeshDataManager.instance.terminalCapable.logCapable.i(
                    "limesh",
                    "active isNullOrEmpty",
                    true
                )
                return 1
            }
            // The last owner entry decides whether the owner was bound after provisioning completed
            var isBindOwner = 0
            // Only entries whose role is exactly "X01-owner" change isBindOwner, so a map without
            // one returns 0.
            for ((_, value) in ownerInfoModels) {
                if ("X01-owner" == value.role) {
                    val bindOwnerTs = value.bindAtStamp
                    val processCompleteTs =
                        VDataUtils.changerENum(loadingVss.ts)
                    XLiMeshDataManager.instance.terminalCapable.logCapable.i(
                        "limesh",
                        "active processCompleteTs====>$processCompleteTs",
                        true
                    )
                    XLiMeshDataManager.instance.terminalCapable.logCapable.i(
                        "limesh",
                        "active processCompleteVssTs====>" + loadingVss.ts,
                        true
                    )
                    XLiMeshDataManager.instance.terminalCapable.logCapable.i(
                        "limesh",
                        "active bindOwnerTs====>$bindOwnerTs",
                        true
                    )
                    // For example, processCompleteTs 1000 with bindOwnerTs 1500 gives 1, while
                    // bindOwnerTs 900 or 1000 gives 0.
                    isBindOwner = if (processCompleteTs < bindOwnerTs) 1 else 0
                }
            }
            return isBindOwner
        } catch (e: Exception) {
            XLiMeshDataManager.instance.terminalCapable.logCapable.i(
                "limesh",
                "active old exception====>$e",
                true
            )
            e.printStackTrace()
            return 1
        }
    }

    /**
     * Selects the new activation logic whenever FinishSuccess is valid, whatever its content.
     */
    private fun isXNewestActivationLogic(): Boolean {
        val activeVss = XLiMeshDataManager.instance
            .obtainVssValue("Vehicle.Provision.Process.FinishSuccess")
        return PathUtil.checkVssValid(activeVss)
    }

    /**
     * The parse target for the FinishSuccess JSON. activeState has a private setter, so outside
     * this class it is only read.
     */
    class LiActivationModel {
        /**
         * 设备激活结果 true: 激活成功 false: 激活失败
         */
        var activeState = false
            private set

        /**
         * accountID
         */
        var accountId = ""
            set(value) {
                field = value
            }
    }
}
