/*
 * Retrofit service interface for key material with three POST endpoints, each sending its argument
 * as the request body and emitting the server reply wrapped in BaseResponse through an rx
 * Observable. The v1-0 key-suite call yields ActivationKeySuiteRes, while the v1-1 key-suite call,
 * which takes the same request type, and the IoT 2.0 JWT call both yield KeySuiteRes.
 */
package app.api.keysuite;

import com.jalsania.apigetway.entity.requestbody.ActivationKeySuiteReq;
import com.jalsania.apigetway.entity.requestbody.Iot2JwtRequest;
import com.jalsania.apigetway.entity.responsebody.ActivationKeySuiteRes;
import com.jalsania.apigetway.entity.responsebody.v2.KeySuiteRes;
import com.jalsania.apigetway.response.BaseResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface KeySuiteApi {

    /**
     * 申请唤醒密钥包
     *
     * @param activationKeySuiteReq 申请密钥参数
     * @return 密钥包
     */
    @POST("/ddes/v1-0/app/key-suite")
    Observable<BaseResponse<ActivationKeySuiteRes>> requestActivationKeySuite(@Body ActivationKeySuiteReq activationKeySuiteReq);

    /**
     * 申请密钥包（v1-1）
     *
     * @param activationKeySuiteReq 申请密钥参数
     * @return 密钥包
     */
    @POST("/ddes/v1-1/app/key-suite")
    Observable<BaseResponse<KeySuiteRes>> requestKeySuiteV2(@Body ActivationKeySuiteReq activationKeySuiteReq);

    /**
     * 申请iot2.0的 jwt
     */
    @POST("/bcs-kms-jwt/jwt/iot2/v1-0/")
    Observable<BaseResponse<KeySuiteRes>> requestIot2Jwt(@Body Iot2JwtRequest iot2JwtRequest);


}
