/*
 * Receives the response to a user-profile request. On success with data present, it stores the
 * returned user through UserInfoPresenter; on success without data, it logs an error; on failure,
 * it logs a warning with the response message. Nothing is passed back to any caller or page.
 */
package com.velveria.oc.m01.web.delegate

import com.jalsania.apigetway.response.BaseResponse
import com.jalsania.base.net.HttpResponseSubscriber
import com.jalsania.user.entity.responsebody.UserV2Res
import com.velveria.reactnative.mine.UserInfoPresenter
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import logging3.AppLogger

class UserProfileUpdateCallback : HttpResponseSubscriber<UserV2Res>() {
    public override fun onAmSucceed(response: BaseResponse<UserV2Res>) {
        if (PatchProxy.proxy(
                arrayOf(response),
                this,
                changeQuickRedirect,
                false,
                5003241,
                arrayOf(BaseResponse::class.java),
                Void.TYPE
            ).isSupported
        ) return
        val userInfo = response.data
        // Data can be null even on the success path; in that case storing is skipped rather than
        // passing null on.
        if (userInfo != null) UserInfoPresenter.saveUserInfo(userInfo) else AppLogger.error(
            "WebHandlerDelegate",
            "updateUserProfile response data) is null"
        )
    }

    public override fun onAmFailed(response: BaseResponse<UserV2Res>) {
        if (PatchProxy.proxy(
                arrayOf(response),
                this,
                changeQuickRedirect,
                false,
                5003242,
                arrayOf(BaseResponse::class.java),
                Void.TYPE
            ).isSupported
        ) return
        // A failure only logs, so the user info stored earlier stays as it was.
        AppLogger.warn("WebHandlerDelegate", "updateUserProfile onAmFailed: ${response.msg}")
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
