/*
 * Declares Retrofit endpoints that return RxJava 1 Observables, each of which issues its HTTP
 * request when subscribed. Methods with a fixed path resolve against the Retrofit instance's base
 * URL, while those annotated @GET or @POST without a path take the target from their @Url argument
 * at call time, so one interface covers fixed gateway routes as well as cashier and download
 * addresses supplied by the caller.
 */
package cashier.api;

import com.jalsania.apigetway.entity.responsebody.ConfigInfoRes;
import com.jalsania.apigetway.response.BaseResponse;
import com.drasavel.api.entry.requestbody.CashierApplyReq;
import com.drasavel.api.entry.responsebody.CashierApplyRes;
import com.drasavel.api.entry.responsebody.CashierInfoRes;
import com.drasavel.api.entry.responsebody.CashierResultRes;
import com.drasavel.api.entry.responsebody.RestApiBaseResponseV2;
import com.drasavel.api.entry.responsebody.UnionPayCashierApplyRes;
import com.velveria.oc.m01.common.api.bean.DiagnosisReqV2;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

public interface CashierApi {

    @GET("/op-net-diagnosis-service/net-diagnosis/v1-0/test/download")
    Observable<BaseResponse<Object>> getDiagnosisTestFile();

    /**
     * The three arguments become the service, platformType and version query parameters; Retrofit
     * leaves a null String query value out of the URL.
     */
    @GET("/aisp-app-api/v1-0/config/info")
    Observable<BaseResponse<ConfigInfoRes>> getConfigInfo(@Query("service") String service,
                                                          @Query("platformType") int platformType, @Query("version") String currentVersion);

    @POST
    Observable<RestApiBaseResponseV2<CashierApplyRes>> applyCashierByUrl(@Url String url, @Body CashierApplyReq requestBody);


    @POST("/mall-seven-api/v1-0/cashier/apply")
    Observable<RestApiBaseResponseV2<UnionPayCashierApplyRes>> applyUnionPayCashier(@Body CashierApplyReq requestBody);

    @GET
    Observable<RestApiBaseResponseV2<CashierResultRes>> queryTradeResult(@Url String url, @Query("tradeId") String orderId);

    /**
     * @param channel       收银台渠道标识
     */
    @GET
    Observable<RestApiBaseResponseV2<CashierInfoRes>> queryCashierInfo(@Url String url, @Query("orderId") String orderId,
                                                                       @Query("transactionId") String transactionId,
                                                                       @Query("channel") String channel);

    @POST("/ifn-network-analysis-service/network/v2/mobileMetrics")
    Observable<BaseResponse<String>> uploadMobileMetrics(@Body DiagnosisReqV2 body);

    /**
     * Wrapping in Response keeps the HTTP status and headers next to the raw body, so non-2xx
     * replies arrive through onNext instead of onError.
     */
    @GET
    Observable<Response<ResponseBody>> downloadFileFromUrl(@Url String url);

    @GET
    Observable<Response<ResponseBody>> downloadFile(@Url String fullUrl);

}
