/*
 * Implements OtherCapable by forwarding each call to another component and keeps no state of its
 * own. String transforms go to InternalStub, the account ID to the ServiceManager settings, and
 * the owner ID to LXVehicleHelper. A token request is first mapped from its type to an endpoint
 * and then passed to CallaliaTokenHelper.
 */
package com.velveria.oc.m01.business.vehicle.capable

import android.text.TextUtils
import com.jalsania.apigetway.InternalStub
import com.velveria.lib.vehicle.demand.OtherCapable
import com.velveria.lib.vehicle.entrance.LXVehicleHelper
import com.velveria.lib.vehicle.model.CallbackFunParams1
import com.velveria.oc.m01.common.manager.ServiceManager
import com.velveria.oc.m01.vehicle.callalia.helper.CallaliaTokenHelper
import com.prilania.android.callalia.service.IIDaasService

/**
 * desc   :  账号，加密解密，token
 */
class AccountTokenCapable : OtherCapable {

    override fun decryptData(data: String): String {
        return InternalStub.invokeString(data)
    }

    override fun carOwnerAccountID(vin: String): String {
        return LXVehicleHelper.instance.getVehicleOwnerID()
    }

    override val accountID: String get() {
        return ServiceManager.getInstance().settings.accountId
    }

    override fun encryptionData(data: String): String {
        return InternalStub.invokeSingle(data)
    }

    override fun getIDAADSVehicleToken(vin: String, type: String, params: CallbackFunParams1<String>) {
        // The type is matched exactly and case-sensitively against four known values, each
        // choosing one endpoint. For any other type accountValue stays null, no request is made
        // and params.callback is never invoked, so a caller waiting on it gets no answer.
        var accountValue : String? = null
        if (type == "JOB") {
            accountValue = "https://app.carmaker.example/login/subidaas/v2_vat"
        }
        if (type == "VSS") {
            accountValue = "https://app.carmaker.example/login/subidaas/vss"
        }
        if (type == "pubkeys") {
            accountValue = "https://app.carmaker.example/login/subidaas/pubkeys"
        }
        if (type == "DVR") {
            accountValue = "https://app.carmaker.example/login/subidaas/dvr"
        }
        if (!TextUtils.isEmpty(accountValue)) {
            // The !! cannot fail because the isEmpty check excludes null. Only the token field of
            // the result is handed on to the caller's callback.
            CallaliaTokenHelper.requestToken(vin, accountValue!!, object : IIDaasService.TokenCallback {
                override fun onResult(result: IIDaasService.TokenResult) = params.callback(result.token)
            })
        }
    }

}
