/*
 * Declares the BLE key endpoints as a Retrofit interface: support check, switching BLE on, key
 * status and key queries, refresh, revoke, head-unit refresh, fault reporting, a wallet-support
 * check, a dynamic id and a change-notice callback. Each method returns an RxJava Observable of
 * BaseResponse with its payload type, and the model classes serve as query values or request
 * bodies. The interface holds no state and imposes no call order.
 */
package com.selvinor.ble.interfaces;

import com.jalsania.apigetway.response.BaseResponse;
import com.selvinor.ble.model.BleFaultsReq;
import com.selvinor.ble.model.BleKeyRes;
import com.selvinor.ble.model.BleRefreshBlackListRevokeReq;
import com.selvinor.ble.model.BleV3RefreshReq;
import com.selvinor.ble.model.CheckSupportRes;
import com.selvinor.ble.model.HonorWalletSupportReq;
import com.selvinor.ble.model.HonorWalletSupportRes;
import com.selvinor.ble.model.NoticeCallbackForm;
import com.selvinor.ble.model.QueryKeyStatusRes;
import com.selvinor.ble.model.SwitchOnBleApiVo;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit generates the implementation, and with its RxJava adapter a request goes out only when
 * the returned Observable is subscribed. Paths begin with a slash, so they resolve from the host
 * root and drop any path on the base URL. A null vin or a null Integer bleChangeNoticeId omits
 * that query parameter.
 */
public interface BleApiService {

    // 检验车辆支持BLE功能接口
    @GET("/aisp-ble-api/v1-2/bles/check-support")
    Observable<BaseResponse<CheckSupportRes>> checkSupport(@Query("vin") String vin);

    // 开启 用户手机设备BLE开关
    @POST("/aisp-ble-api/v1-4/bles")
    Observable<BaseResponse<BleKeyRes>> switchOnBle(@Header("Assure-Authorization") String safeToken, @Body SwitchOnBleApiVo vo);

    // 查询BLE密钥状态接口
    @GET("/aisp-ble-api/v1-1/bles/status")
    Observable<BaseResponse<QueryKeyStatusRes>> queryKeyStatus(@Query("vin") String vin, @Query("switchOnBleId") String switchOnBleId);

    // 查询BLE密钥接口
    @GET("/aisp-ble-api/v1-0/bles")
    Observable<BaseResponse<BleKeyRes>> queryBleKey(@Query("vin") String vin, @Query("bleChangeNoticeId") Integer bleChangeNoticeId);

    // v3版本 刷新BLE密钥接口
    @POST("/aisp-ble-api/v1-0/bles/refresh")
    Observable<BaseResponse<BleKeyRes>> refreshBleKey(@Body BleV3RefreshReq appRefreshBleKey);


    // 黑名单撤销
    @POST("/aisp-ble-api/v1-0/bles/revoke")
    Observable<BaseResponse<Object>> revokeBleKey(@Body BleRefreshBlackListRevokeReq appRefreshBleKey);

    // 刷新车机密钥
    @POST("/aisp-ble-api/v1-0/bles/refresh-hu")
    Observable<BaseResponse<Object>> refreshHeadUnit(
            @Query("mobileSystem") String os,
            @Query("mobileModel") String devModel,
            @Query("vin") String vin);

    // 上报错误日志
    @POST("/aisp-ble-api/v1-0/ble-faults")
    Observable<BaseResponse<Object>> reportBleFaults(@Body BleFaultsReq appRefreshBleKey);


    /**
     * With encoded=false the brand is percent-encoded before substitution, so a slash in
     * deviceBrand becomes %2F rather than a new path segment.
     */
    @POST("/aisp-ble-api/v1-0/{device_brand}/bles/wallet-support")
    Observable<BaseResponse<HonorWalletSupportRes>> checkHonorWalletSupport(@Path(encoded = false,value = "device_brand") String deviceBrand , @Body HonorWalletSupportReq req);


    /**
     * Takes no arguments and sends no body, and it sits under the account API prefix rather than
     * the BLE one.
     */
    @POST("/aisp-account-api/v1-0/dynamic-id")
    Observable<BaseResponse<String>> getDynamicId();


    /**
     * The int noticeId can't be null and is placed in the path, while the form goes in the body.
     */
    @POST("/aisp-ble-api/v1-0/ble-change-notices/{noticeId}/callback")
    Observable<BaseResponse<Object>> noticeCallback(@Path(value = "noticeId") int noticeId, @Body NoticeCallbackForm callback);

}
