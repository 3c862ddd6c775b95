/*
 * Retrofit interface with one bodyless POST whose wrapped credential response arrives as an Rx
 * Observable.
 */
package com.prilania.fed.sdk.track.network.api;

import com.prilania.fed.sdk.track.network.res.FedBaseResponse;
import com.prilania.fed.sdk.track.network.res.FileRes;

import retrofit2.http.POST;
import rx.Observable;

/**
 * 日志上传服务：申请上传日志压缩包用的临时凭证。
 */
public interface FedLogUpApi {
    @POST("log/file/certificate")
    Observable<FedBaseResponse<FileRes>> fileWrite();
}
