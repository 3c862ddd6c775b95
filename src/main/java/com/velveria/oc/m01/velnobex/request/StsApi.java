/*
 * Retrofit interface declaring five GET endpoints that fetch temporary credentials for uploading
 * or reading stored objects. Each method passes its arguments as query parameters and returns an
 * RxJava Observable of a BaseResponse wrapping the matching response bean.
 */
package com.velveria.oc.m01.velnobex.request;

import com.jalsania.apigetway.response.BaseResponse;
import com.velveria.oc.m01.velnobex.bean.Ois3Response;
import com.velveria.oc.m01.velnobex.bean.OssRes;
import com.velveria.oc.m01.velnobex.bean.VodRes;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface StsApi {
    /**
     * Unlike the other calls, durationSeconds is sent as a string here, and bucketType and stsType
     * are sent as ints.
     */
    @GET("/velveria-service-ois-app/ois/v1/sts/vod/upload")
    Observable<BaseResponse<VodRes>> getVodUploadSts(@Query(value = "identify") String identify, @Query(value = "durationSeconds") String durationSeconds, @Query(value = "bucketType") int bucketType, @Query(value = "stsType") int stsType);

    /**
     * The write and read credential calls each take the same appId, ueType and integer duration
     * parameters.
     */
    @GET("/icn-oas-api/v1/os/sts/write")
    Observable<BaseResponse<Ois3Response>> getOssWriteSts(@Query(value = "appId") String appId, @Query(value = "ueType") String ueType, @Query(value = "durationSeconds") int durationSeconds);

    @GET("/icn-oas-api/v1/vod/sts/write")
    Observable<BaseResponse<VodRes>> getVodWriteSts(@Query(value = "appId") String appId, @Query(value = "ueType") String ueType, @Query(value = "durationSeconds") int durationSeconds);

    @GET("/icn-oas-api/v1/os/sts/read")
    Observable<BaseResponse<OssRes>> getOssReadSts(@Query(value = "appId") String appId, @Query(value = "ueType") String ueType, @Query(value = "durationSeconds") int durationSeconds);

    @GET("/aisp-app-api/v1-0/ois/sts/get")
    Observable<BaseResponse<Ois3Response>> getOisSts(@Query(value = "authKey") String authKey, @Query(value = "ex") String ex, @Query(value = "rdm") String rdm, @Query(value = "sn") String sn);
}
