/*
 * Builds a watermark text from the stored user ID and the last four characters of the stored
 * account ID, then hands it to the shared WatermarkBuilder. One method draws it on a whole
 * activity and the other on a single ViewGroup.
 */
package com.velveria.oc.m01.common.view.watermarker

import android.graphics.Color
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.jalsania.base.base.BaseApplication

class AccountWatermark {

    fun showWatermark(mActivity: FragmentActivity) {
        val uid = BaseApplication.getInstance().appComponent.preferenceStore.getUid()
        val accountId = BaseApplication.getInstance().appComponent.preferenceStore.getAccountId()
        // When the account ID is shorter than four characters, no watermark is drawn and nothing
        // else happens.
        if (accountId.length >= 4) {
            // 水印内容：用户标识 + 账号后四位
            val last4AccountId = accountId.substring(accountId.length - 4)
            // For example, uid "u1" and account ID "12345678" give "u1 5678".
            val watermark = "$uid $last4AccountId"
            WatermarkBuilder.getInstance().setRotation(-15f).setTextSize(14f).setColor(Color.parseColor("#40B3B3B3"))
                .showOn(mActivity, watermark)
        }
    }

    /**
     * Same text and style as showWatermark, but drawn inside the given ViewGroup instead of across
     * an activity.
     */
    fun showGroupWatermark(viewGroup: ViewGroup) {
        val uid = BaseApplication.getInstance().appComponent.preferenceStore.getUid()
        val accountId = BaseApplication.getInstance().appComponent.preferenceStore.getAccountId()
        if (accountId.length >= 4) {
            val last4AccountId = accountId.substring(accountId.length - 4)
            val watermark = "$uid $last4AccountId"
            WatermarkBuilder.getInstance().setRotation(-15f).setTextSize(14f).setColor(Color.parseColor("#40B3B3B3"))
                .applyTo(viewGroup, watermark)
        }
    }
}
