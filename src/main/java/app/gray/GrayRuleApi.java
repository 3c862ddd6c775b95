/*
 * Declares Retrofit endpoints, returned as RxJava Observables, for the gray-release toggle config
 * and the mobile rule map, each wrapped in the gateway's BaseResponse envelope.
 */
package app.gray;

import com.jalsania.apigetway.response.BaseResponse;
import com.velveria.oc.business.grayserver.bean.GrayConfig;

import java.util.Map;

import retrofit2.http.GET;

import rx.Observable;

public interface GrayRuleApi {
    /**
     * 获取灰度开关配置
     *
     * @return 返回类型：GrayConfig
     */
    @GET("/aisp-app-api/v1-0/gray/toggle")
    Observable<BaseResponse<GrayConfig>> getGrayConfig();

    /**
     * 获取移动端规则
     */
    @GET("/platform-dyeing-api/v1/open-api/mobile-rules")
    Observable<BaseResponse<Map<String, Object>>> getMobileRules();

}
