/*
 * Derives three activation flags and the owner account id from provisioning and account values
 * stored in XLiMeshDataManager. parseVehicleState reacts only when the incoming map holds one of
 * its keys, but it then reads the current stored values rather than the map entries. If a valid
 * FinishSuccess value exists, handleNewestActiveState decides the flags. Otherwise
 * handleActiveState decides them by comparing the owner's bind time with the provisioning
 * completion time. Every flag write goes through modifyField, so the inherited wrapper can report
 * whether anything changed. resetVehicleState restores the initial values directly.
 */
package com.velveria.lib.vehicle.limesh.x.common.state.info

import com.velveria.lib.vehicle.limesh.x.XLiMeshDataManager
import com.velveria.lib.vehicle.limesh.x.helper.XVehicleActiveDataHelper.LiActivationModel
import com.velveria.lib.vehicle.limesh.x.common.model.VehicleAccountsModel
import com.velveria.lib.vehicle.limesh.x.common.state.XAbsVehicleState
import com.velveria.lib.vehicle.limesh.x.utils.PathUtil
import com.velveria.lib.vehicle.limesh.x.utils.VDataUtils
import com.google.gson.Gson
import com.google.gson.JsonPrimitive
import com.google.gson.reflect.TypeToken
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

class XVehicleActiveState : XAbsVehicleState() {
    var isActivate: Boolean = false
    var isActivating: Boolean = false
    /**
     * Starts true, matching resetVehicleState, so a fresh instance is in the loading state until a
     * parse decides otherwise.
     */
    var isLoadingState: Boolean = true
    var ownerAccountId: String = ""
        set(ownerId) {
            // When PatchProxy supports the call, the field is left unchanged. The field is written
            // only by handleAccounts and resetVehicleState, never through modifyField, so it never
            // affects the change result.
            val redirect = PatchProxy.proxy(arrayOf<Any?>(ownerId), this, changeQuickRedirect, false, 164030509, arrayOf<Class<*>>(String::class.java), Void.TYPE)
            if (redirect.isSupported) {
                return
            }

            field = ownerId
        }

    /**
     * 从车辆账户列表中取出车主（X01-owner）的账户 id
     */
    private fun handleAccounts() {
        val redirect = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 164030511, arrayOf<Class<*>>(), Void.TYPE)
        if (redirect.isSupported) {
            return
        }

        val keyAccounts = "Vehicle.Account.Cloud.VehicleAccounts"
        // Reads the stored value for the key, not the entry from the map being parsed.
        val value = XLiMeshDataManager.instance.obtainVssValue(keyAccounts)
        try {
            if (PathUtil.checkVssValid(value)) {
                val accountsStr = value?.value as JsonPrimitive
                // The JSON string is parsed as a map from account id to account model.
                val map = Gson().fromJson(
                    accountsStr.asString, object : TypeToken<HashMap<String, VehicleAccountsModel>>() {}.type
                ) as HashMap<String, VehicleAccountsModel>?
                if (!map.isNullOrEmpty()) {
                    // If several entries carry the X01-owner role, the last one iterated wins. If
                    // none match, ownerAccountId keeps its previous value.
                    for ((key, value) in map) {
                        if ("X01-owner" == value.role) {
                            ownerAccountId = key
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure in casting or parsing is swallowed here, leaving ownerAccountId
            // untouched.
            e.printStackTrace()
        }
    }

    /**
     * Older activation path, used when no valid FinishSuccess value exists. It needs both the
     * accounts value and the Complete value to be valid. If either is invalid, the state falls to
     * loading, not activated and not activating.
     */
    private fun handleActiveState() {
        val redirect = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 164030512, arrayOf<Class<*>>(), Void.TYPE)
        if (redirect.isSupported) {
            return
        }

        val keyProvisionComplete = "Vehicle.Provision.Process.Complete"
        val keyAuthorizeState = "Vehicle.Provision.Authorize.State"
        val keyVehicleAccounts = "Vehicle.Account.Cloud.VehicleAccounts"
        val provisionCompleteSv = XLiMeshDataManager.instance.obtainVssValue(keyProvisionComplete)
        val authorizeStateSv = XLiMeshDataManager.instance.obtainVssValue(keyAuthorizeState)
        val vehicleAccountsSv = XLiMeshDataManager.instance.obtainVssValue(keyVehicleAccounts)
        if (PathUtil.checkVssValid(vehicleAccountsSv) && PathUtil.checkVssValid(
                provisionCompleteSv
            )
        ) {
            val compriseValue = provisionCompleteSv?.value as JsonPrimitive
            // Complete is compared as a string, so only the exact text true counts as finished.
            // Any other text gives not activated and not loading, with isActivating taken from the
            // authorize state.
            if ("true" == compriseValue.asString) {
                // Family vehicles skip the owner timestamp check and count as activated. This path
                // returns before isActivating is written, so that flag keeps its previous value.
                if (XLiMeshDataManager.instance.terminalCapable.tempDataCapable.isFamilyVehicle()) {
                    isLoadingState = modifyField(isLoadingState, false)
                    isActivate = modifyField(isActivate, true)
                    return
                }
                val accountsStr = vehicleAccountsSv?.value as JsonPrimitive
                try {
                    val map = Gson().fromJson(
                        accountsStr.asString, object : TypeToken<HashMap<String, VehicleAccountsModel>>() {}.type
                    ) as HashMap<String, VehicleAccountsModel>?
                    if (map.isNullOrEmpty()) {
                        XLiMeshDataManager.instance.terminalCapable.logCapable.i(
                            "limesh", "active isNullOrEmpty", true
                        )
                        return
                    }
                    var bindOwnToProcessCompleted = false
                    for ((key, value) in map) {
                        if ("X01-owner" == value.role) {
                            val bindOwnerTs = value.bindAtStamp
                            // The Complete value's ts is converted through VDataUtils.changerENum
                            // so it can be compared with the owner's bindAtStamp.
                            val processCompleteTs = VDataUtils.changerENum(provisionCompleteSv.ts)
                            XLiMeshDataManager.instance.terminalCapable.logCapable.i(
                                "limesh", "active processCompleteTs====>$processCompleteTs", true
                            )
                            XLiMeshDataManager.instance.terminalCapable.logCapable.i(
                                "limesh",
                                "active processCompleteVssTs====>${provisionCompleteSv.ts}",
                                true
                            )
                            XLiMeshDataManager.instance.terminalCapable.logCapable.i(
                                "limesh", "active bindOwnerTs====>${bindOwnerTs}", true
                            )
                            // True when the owner was bound after provisioning completed. For
                            // example, complete 1000 and bind 1500 gives true, which means loading
                            // and not activated. Equal stamps give false. With several owner
                            // entries, only the last one iterated decides.
                            bindOwnToProcessCompleted = processCompleteTs < bindOwnerTs
                        }
                    }
                    if (bindOwnToProcessCompleted) {
                        isLoadingState = modifyField(isLoadingState, true)
                        isActivate = modifyField(isActivate, false)
                    } else {
                        isLoadingState = modifyField(isLoadingState, false)
                        isActivate = modifyField(isActivate, true)
                    }
                    isActivating = modifyField(isActivating, false)
                } catch (e: Exception) {
                    XLiMeshDataManager.instance.terminalCapable.logCapable.i(
                        "limesh", "active old exception====>$e", true
                    )
                    e.printStackTrace()
                    isActivate = modifyField(isActivate, false)
                    isActivating = modifyField(isActivating, false)
                    isLoadingState = modifyField(isLoadingState, true)
                }
            } else {
                isActivate = modifyField(isActivate, false)
                isLoadingState = modifyField(isLoadingState, false)
                // Without a valid authorize state, isActivating is false. Otherwise it is true
                // only when that value's string is exactly true.
                isActivating = if (!PathUtil.checkVssValid(authorizeStateSv)) {
                    modifyField(isActivating, false)
                } else {
                    modifyField(
                        isActivating,
                        "true" == (authorizeStateSv?.value as JsonPrimitive).asString
                    )
                }
            }
        } else {
            XLiMeshDataManager.instance.terminalCapable.logCapable.i(
                "limesh", "old active start loading", true
            )
            isLoadingState = modifyField(isLoadingState, true)
            isActivate = modifyField(isActivate, false)
            isActivating = modifyField(isActivating, false)
        }
    }

    /**
     * Newer activation path. The FinishSuccess value is a JSON string parsed into
     * LiActivationModel.
     */
    private fun handleNewestActiveState() {
        val redirect = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 164030513, arrayOf<Class<*>>(), Void.TYPE)
        if (redirect.isSupported) {
            return
        }

        val keyProcessFinishSuccess = "Vehicle.Provision.Process.FinishSuccess"
        val keyAuthorizeState = "Vehicle.Provision.Authorize.State"
        val provisionCompleteSV = XLiMeshDataManager.instance.obtainVssValue(keyProcessFinishSuccess)
        val authorizeStateSV = XLiMeshDataManager.instance.obtainVssValue(keyAuthorizeState)
        // Repeats the validity check from isXNewestActivationLogic because the value is read again
        // here. An invalid value means loading, not activated and not activating.
        if (!PathUtil.checkVssValid(provisionCompleteSV)) {
            isLoadingState = modifyField(isLoadingState, true)
            isActivate = modifyField(isActivate, false)
            isActivating = modifyField(isActivating, false)
            XLiMeshDataManager.instance.terminalCapable.logCapable.i(
                "limesh", "new active start loading", true
            )
            return
        }
        val finishActiveRet = provisionCompleteSV?.value as JsonPrimitive
        try {
            //新的逻辑是根据Vehicle.Provision.Process.FinishSuccess来判断是否需要激活，如果FinishSuccess不存在，显示loading
            //如果存在则解析其值，查看activeState的值是否为true，
            //如果为true，说明已激活，取值accoutId，这个是原主id，如果自己id与原主id一致，车机不显示loading，否则返回车机未激活状态
            val activationModel = Gson().fromJson(
                finishActiveRet.asString, LiActivationModel::class.java
            )
            if (!activationModel.activeState) {//未激活：不显示loading，激活中状态取自授权状态
                isLoadingState = modifyField(isLoadingState, false)
                isActivate = modifyField(isActivate, false)
                isActivating = if (!PathUtil.checkVssValid(authorizeStateSV)) {
                    modifyField(isActivating, false)
                } else {
                    modifyField(isActivating, "true" == (authorizeStateSV?.value as JsonPrimitive).asString)
                }
                return
            }
            // Family vehicles return before the account id comparison, so isActivating is not
            // reset on this path.
            if (XLiMeshDataManager.instance.terminalCapable.tempDataCapable.isFamilyVehicle()) {
                XLiMeshDataManager.instance.terminalCapable.logCapable.i(
                    "limesh", "new active start familyVehicle", true
                )
                isLoadingState = modifyField(isLoadingState, false)
                isActivate = modifyField(isActivate, true)
                return
            }
            val accountId = otherCapable.accountID
            XLiMeshDataManager.instance.terminalCapable.logCapable.i(
                "limesh",
                "new active id===>$accountId:${activationModel.accountId}",
                true
            )
            // Only a match with the account id recorded in the activation model clears loading and
            // marks the vehicle activated.
            if (accountId == activationModel.accountId) {
                isLoadingState = modifyField(isLoadingState, false)
                isActivate = modifyField(isActivate, true)
            } else {
                isLoadingState = modifyField(isLoadingState, true)
                isActivate = modifyField(isActivate, false)
            }
            isActivating = modifyField(isActivating, false)
        } catch (e: Exception) {
            e.printStackTrace()
            XLiMeshDataManager.instance.terminalCapable.logCapable.i(
                "limesh", "active new exception====>$e", true
            )
            isActivate = modifyField(isActivate, false)
            isActivating = modifyField(isActivating, false)
            isLoadingState = modifyField(isLoadingState, true)
        }
    }

    /**
     * Picks the path solely by whether the stored FinishSuccess value passes checkVssValid,
     * regardless of which keys arrived in the map.
     */
    private fun isXNewestActivationLogic(): Boolean {
        val redirect = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 164030514, arrayOf<Class<*>>(), Boolean::class.java)
        if (redirect.isSupported) {
            return redirect.result as Boolean
        }

        val keyProcessFinishSuccess = "Vehicle.Provision.Process.FinishSuccess"
        val provisionCompleteSV = XLiMeshDataManager.instance.obtainVssValue(keyProcessFinishSuccess)
        return PathUtil.checkVssValid(provisionCompleteSV)
    }

    /**
     * 解析激活相关
     *
     * 老逻辑："Vehicle.Provision.Process.Complete", "Vehicle.Provision.Authorize.State", "Vehicle.Account.Cloud.VehicleAccounts"
     * 新逻辑："Vehicle.Provision.Process.FinishSuccess", "Vehicle.Provision.Authorize.State"
     */
    override fun parseVehicleState(vssMap: HashMap<String, Any>) {
        val redirect = PatchProxy.proxy(arrayOf<Any?>(vssMap), this, changeQuickRedirect, false, 164030510, arrayOf<Class<*>>(HashMap::class.java), Void.TYPE)
        if (redirect.isSupported) {
            return
        }

        val keyProvisionComplete = "Vehicle.Provision.Process.Complete"
        val keyAuthorizeState = "Vehicle.Provision.Authorize.State"
        val keyVehicleAccounts = "Vehicle.Account.Cloud.VehicleAccounts"

        val keyProcessFinishSuccess = "Vehicle.Provision.Process.FinishSuccess"
        // The map acts only as a trigger. Any one of these four keys re-derives all three flags
        // from stored values. For example, a map holding only Authorize.State still re-runs the
        // full activation decision.
        if (vssMap.containsKey(keyProvisionComplete) || vssMap.containsKey(keyAuthorizeState) || vssMap.containsKey(
                keyVehicleAccounts
            ) || vssMap.containsKey(keyProcessFinishSuccess)
        ) {
            if (isXNewestActivationLogic()) {
                handleNewestActiveState()
            } else {
                handleActiveState()
            }
        }
        // The owner id is refreshed only for family vehicles, and only when the accounts key is in
        // this map. It runs after the flag update, and its write does not add to modifyCount.
        if (vssMap.containsKey(keyVehicleAccounts) && XLiMeshDataManager.instance.terminalCapable.tempDataCapable.isFamilyVehicle()) {
            handleAccounts()
        }
    }

    /**
     * Assigns fields directly instead of through modifyField, so the reset is not counted as a
     * change. The values match the fields' initial values.
     */
    override fun resetVehicleState() {
        isActivate = false
        isActivating = false
        isLoadingState = true
        ownerAccountId = ""
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
