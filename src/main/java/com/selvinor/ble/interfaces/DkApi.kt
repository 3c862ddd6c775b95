/*
 * Declares the Retrofit endpoints of the digital-key service. Each returns an RxJava 1 Observable
 * of the full Response, so HTTP error statuses arrive as emitted values that callers must check.
 * One shared instance is built lazily through ApiGateway.
 */
package com.selvinor.ble.interfaces

import com.jalsania.apigetway.ApiGateway
import com.selvinor.ble.model.DkGetResList
import com.selvinor.ble.model.DkOpenReq
import com.selvinor.ble.model.DkOpenRes
import com.selvinor.ble.model.DkProtocolsListReq
import com.prilania.android.callalia.bean.DkProtocolsListRes
import kotlin.jvm.JvmStatic
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import rx.Observable

interface DkApi {
    /**
     * Retrofit leaves out the header when the token is null, but a null path value makes the call
     * fail.
     */
    @POST("/iam-dk-api/v1/vehicles/{vin}/dk/protocols/{protocol}/{oem}")
    fun openDk(
        @Header("Assure-Authorization") saToken: String?,
        @Path("vin") vin: String?,
        @Path("protocol") protocol: String?,
        @Path("oem") oem: String?,
        @Body dkOpenReq: DkOpenReq?
    ): Observable<Response<DkOpenRes>>
/**
 * 删除数字钥匙
 */
    @DELETE("/iam-dk-api/v1/vehicles/{vin}/dk/protocols/{protocol}/{oem}/{end_type}")
    fun closeDk(
        @Path("vin") vin: String?,
        @Path("protocol") protocol: String?,
        @Path("oem") oem: String?,
        @Path("end_type") endType: String? = "APP",
    ): Observable<Response<Any?>>
/**
 * 获取数字钥匙列表
 */
    @GET("/iam-dk-api/v1/dk/protocols/ICCE/HW")
    fun getDk(
        @Query("vin") vin: String?,
        @Query("pass_id") passId: String?,
        @Query("state") state: String? = "active",
            @Query("end_type") endType:String? = "APP"
    ): Observable<Response<DkGetResList>>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path in
     * the base URL.
     */
    @POST("/iam-dk-api/v1/vehicles/{vin}/dk/protocols")
    fun listProtocols(
        @Path("vin") vin: String?,
        @Body dkProtocolsListReq: DkProtocolsListReq?
    ): Observable<Response<DkProtocolsListRes>>

    /**
     * Same request as listProtocols, but with no leading slash the path is appended to the base
     * URL's own path.
     */
    @POST("iam-dk-api/v1/vehicles/{vin}/dk/protocols")
    fun listProtocolsRaw(
        @Path("vin") vin: String?,
        @Body dkProtocolsListReq: DkProtocolsListReq?
    ): Observable<Response<DkProtocolsListRes>>

    companion object {
        // The service is created on first access. JvmStatic lets Java callers read it as a static
        // getter.
        @JvmStatic
        val instance: DkApi by lazy {
            val c = DkApi::class.java
            val gateway = ApiGateway.getInstance()
            gateway.createRestfulService(c, gateway.getBaseUrl())
        }
    }
}
