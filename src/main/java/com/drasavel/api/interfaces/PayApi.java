/*
 * Declares Retrofit endpoints for cashier payment and order-detail lookups. Each call returns an
 * RxJava Observable of a RestApiBaseResponseV2 wrapped around the typed body.
 */
package com.drasavel.api.interfaces;

import com.drasavel.api.entry.requestbody.CashierApplyAuthorizationReq;
import com.drasavel.api.entry.requestbody.CashierApplyReq;
import com.drasavel.api.entry.responsebody.CashierApplyRes;
import com.drasavel.api.entry.responsebody.CashierInfoRes;
import com.drasavel.api.entry.responsebody.CashierResultRes;
import com.drasavel.api.entry.responsebody.EvvaRexDetailRes;
import com.drasavel.api.entry.responsebody.RestApiBaseResponseV2;
import com.drasavel.api.entry.responsebody.UnionPayCashierApplyRes;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface PayApi {
    /**
     * Uses the same path and request as cashierApply; only the response type the body is
     * deserialized into differs. Because the path starts with "/", Retrofit resolves it against
     * the host and drops any path segment in the base URL.
     */
    @POST("/mall-api/v1-0/cashier/apply")
    Observable<RestApiBaseResponseV2 < UnionPayCashierApplyRes >> unionPayCashierApply(@Body CashierApplyReq req);

    @POST("/mall-api/v1-0/cashier/apply")
    Observable<RestApiBaseResponseV2 < CashierApplyRes >> cashierApply(@Body CashierApplyReq req);

    @GET("/mall-api/v1-0/cashier/result")
    Observable<RestApiBaseResponseV2<CashierResultRes>> cashierResult(@Query("tradeId") String tradeId);


    @GET("/mall-api/v1-0/cashier/info")
    Observable<RestApiBaseResponseV2<CashierInfoRes>> cashierInfo(@Query("orderId") String orderId, @Query("transactionId") String transactionId, @Query("channel") String channel);

    /**
     * Retrofit expands the orderIds array into a separate orderIds query parameter for each
     * element.
     */
    @GET("/mall-api/v1-0/cashier/info-batch")
    Observable<RestApiBaseResponseV2<CashierInfoRes>> batchCashierInfo(@Query("channel") String channel, @Query("orderIds") String[] orderIds);

    /**
     * The argument named transactionId is sent as the orderNo query parameter.
     */
    @GET("/lcp-bff-app-api/charge-order/v3/detail")
    Observable<RestApiBaseResponseV2<EvvaRexDetailRes>> evvaRexDetail(@Query("orderNo") String transactionId);

    @GET("/lcp-bff-app-api/occupy-order/v1/get-detail")
    Observable<RestApiBaseResponseV2<EvvaRexDetailRes>> evvaRexOccupyDetail(@Query("orderNo") String transactionId);

    /**
     * The body is typed as Object, so the payload is parsed without a specific model.
     */
    @POST("/lcp-bff-app-api/header-storage-api/v1/store/authorization")
    Observable<RestApiBaseResponseV2<Object>> evvaRexAuthorization(@Body CashierApplyAuthorizationReq req);
}
