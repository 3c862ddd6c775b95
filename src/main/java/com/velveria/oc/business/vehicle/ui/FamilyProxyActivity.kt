/*
 * Relay screen for family-member verification. It reads businessType from its intent and opens the
 * verification-code page with the given web_url, using request code 1000 for type 1 or 2000 for
 * type 2. When a result comes back it finishes after acting on it. The result holds a JSON string
 * under JsBridge_sendAuthResult, and that JSON's response field is itself JSON for the auth result
 * model. Request 1000 passes the model's data to the family SMS service's update call only when
 * its code is 0. In request 2000 every branch calls add, passing the data on success and null
 * otherwise.
 */
package com.velveria.oc.business.vehicle.ui

import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jalsania.base.utils.StatusBarUtils
import com.business.usercomponent.bean.CallaLiaAudienceAuthResultModel
import com.velveria.oc.m01.common.base.CommonBaseActivity
import com.velveria.oc.m01.common.service.IFamilySmsService
import com.google.gson.reflect.TypeToken
import com.prilania.android.util.java.JsonUtils2

@Route(path = "/vehicle_new/family/proxy")
class FamilyProxyActivity : CommonBaseActivity() {
    /**
     * Gson needs TypeToken subclasses to keep the generic Map<String, Any> type at runtime,
     * because a plain Map class would lose its type arguments.
     */
    private class VerifyResultMapToken : TypeToken<Map<String, Any>>()
    private class SmsResultMapToken : TypeToken<Map<String, Any>>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setupWindow(this)
        StatusBarUtils.setupStatusBar(this)
        /**
         * The default of -1 matches neither branch, so a missing or unknown type starts no page
         * and no result ever arrives to finish this screen.
         */
        val type = intent.getIntExtra("businessType", -1)
        when (type) {
            1 -> {
                val webUrl = intent.getStringExtra("web_url")
                ARouter.getInstance().build("/login/VerificationCode")
                    .withString("web_url", webUrl).navigation(this, 1000)
            }
            2 -> {
                val webUrl = intent.getStringExtra("web_url")
                ARouter.getInstance().build("/login/VerificationCode")
                    .withString("web_url", webUrl).navigation(this, 2000)
            }
        }
        overridePendingTransition(-1, -1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1000 -> {
                val verifyResultRawStr = data?.getStringExtra("JsBridge_sendAuthResult")
                val verifyResultMap = JsonUtils2.fromJsonString<Map<String, Any>>(verifyResultRawStr, VerifyResultMapToken().type)
                if (verifyResultMap != null) {
                    // The response entry must be present and be a string, as in
                    // {"response":"{\"code\":0}"}, or this cast throws. The string is then parsed
                    // a second time into the model.
                    val response: String = verifyResultMap.get("response") as String
                    val verifyResult = JsonUtils2.fromJsonString<CallaLiaAudienceAuthResultModel>(
                        response, CallaLiaAudienceAuthResultModel::class.java)
                    // Only code 0 leads to an update. Any other code, or a response that does not
                    // parse, leaves the family list unchanged.
                    if (verifyResult?.code == 0) {
                        val familyService = ARouter.getInstance().build("/family/sms").navigation() as IFamilySmsService
                        familyService.updateFamilyMember(verifyResult.data)
                    }

                }
            }
            2000 -> {
                val authResultRawStr = data?.getStringExtra("JsBridge_sendAuthResult")
                val resultMap = JsonUtils2.fromJsonString<Map<String, Any>>(authResultRawStr, SmsResultMapToken().type)
                if (resultMap != null) {
                    val response: String = resultMap.get("response") as String
                    val result = JsonUtils2.fromJsonString<CallaLiaAudienceAuthResultModel>(
                        response, CallaLiaAudienceAuthResultModel::class.java)
                    // Unlike request 1000, this branch tests isSuccess() rather than the code
                    // field. A failed parse or an unsuccessful result still reaches the service as
                    // add(null).
                    if (result?.isSuccess() == true) {
                        val familyService = ARouter.getInstance().build("/family/sms").navigation() as IFamilySmsService
                        familyService.addFamilyMember(result.data)
                    } else {
                        val familyService = ARouter.getInstance().build("/family/sms").navigation() as IFamilySmsService
                        familyService.addFamilyMember(null)
                    }
                } else {
                    val familyService = ARouter.getInstance().build("/family/sms").navigation() as IFamilySmsService
                    familyService.addFamilyMember(null)
                }
            }
        }

        // Runs for every request code, including codes not handled above, so the relay closes as
        // soon as any result returns.
        finish()
    }

    override fun onDestroy() {
        super<CommonBaseActivity>.onDestroy()
    }
}
