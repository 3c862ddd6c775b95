/*
 * Retrofit interface that POSTs a MonitorRequest to the dial-test job endpoint, returning an
 * untyped Observable; jobCode exposes a fixed code.
 */
package com.velveria.oc.m01.common.log

import retrofit2.http.Body
import retrofit2.http.POST
import rx.Observable

interface DialTestService {

    @POST("/fed-appmonitor-service/api/dialTest/job")
    fun submitDialTestJob(@Body monitorReq: MonitorRequest): Observable<Any?>

    companion object {
        private const val JOB_CODE = "900"
        val jobCode: String
            get() = JOB_CODE
    }
}
