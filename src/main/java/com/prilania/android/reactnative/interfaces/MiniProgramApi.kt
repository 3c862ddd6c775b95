/*
 * Retrofit service that fetches the mini program list by platform and an optional tag, exposed as
 * one lazily built shared instance.
 */
package com.prilania.android.reactnative.interfaces

import com.jalsania.apigetway.ApiGateway
import com.jalsania.apigetway.response.BaseResponse
import com.prilania.android.reactnative.bean.MiniProgramsData
import com.prilania.android.reactnative.miniprogram.constant.MiniprogramConstant
import retrofit2.http.GET
import retrofit2.http.Query
import rx.Observable

/**
 * description：小程序Api
 */
interface MiniProgramApi {
    /**
     * Retrofit leaves a null tag out of the query, so only platformType is sent.
     */
    @GET("/aisp-app-api/v1-0/appMiniPrograms")
    fun fetchMiniPrograms(@Query("platformType") platformType: String, @Query("tag") tag: String?): Observable<BaseResponse<List<MiniProgramsData>>>

    companion object {
        // The service is built on first access with the host current at that moment, and later
        // host changes do not rebuild it.
        private val lazyInstance: MiniProgramApi by lazy {
            ApiGateway.getInstance().createService(MiniProgramApi::class.java, MiniprogramConstant.getApiMiniprogramsHost())
        }
        const val PLATFORM_ANDROID = "android"
        const val MINI_PROGRAM_TAG = "miniProgramTag"
        fun getInstance(): MiniProgramApi {
            return lazyInstance
        }
    }
}
