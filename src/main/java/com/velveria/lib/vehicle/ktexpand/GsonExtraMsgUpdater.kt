/*
 * Builds an extra-message JSON string from a fixed one-entry template. The template is parsed into
 * ExtraMsgData, the first entry's codeId, code and msg are overwritten, and the result is
 * serialized again. Any failure along the way produces an empty string rather than null.
 */
package com.velveria.lib.vehicle.ktexpand

import com.velveria.lib.vehicle.entrance.LXVehicleHelper
import com.velveria.lib.vehicle.model.ExtraMsgData
import com.velveria.lib.vehicle.utils.LXJsonUtil

class GsonExtraMsgUpdater {
    companion object {
        private const val originalExtraMsg = "{\"data\":{\"values\":[{\"codeId\":0, \"code\":\"\"}]}}"

        fun updateExtraMsg(newCodeId: Int, newCode: String, newMsg: String): String? {
            try {
                LXVehicleHelper.terminalCapable?.logCapable?.d("updateExtraMsg", "updateExtraMsg:newCodeId:$newCodeId,newCode:$newCode,newMsg:$newMsg", false)
                val wrapper = LXJsonUtil.fromJson<ExtraMsgData>(originalExtraMsg, ExtraMsgData::class.java) ?: return ""
                // When data or values is null or empty, nothing is overwritten and the template's
                // own entry is serialized unchanged.
                wrapper.data?.values?.firstOrNull()?.apply {
                    codeId = newCodeId
                    code = newCode
                    msg = newMsg
                }
                return LXJsonUtil.toJson(wrapper) ?: ""
            } catch (e: Exception) {
                // After this log the method falls through to the empty-string return.
                LXVehicleHelper.terminalCapable?.logCapable?.i("updateExtraMsg","Error updating extraMsg with Gson", false)
            }
            return ""
        }
    }
}
