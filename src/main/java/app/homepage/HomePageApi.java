/*
 * Retrofit declaration for the home page request: one GET whose Observable emits HomePageRes
 * wrapped in BaseResponse.
 */
package app.homepage;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.community.entity.responsebody.HomePageRes;

import retrofit2.http.GET;

import rx.Observable;

/**
 * @Description: 首页
 */
public interface HomePageApi {

    @GET("/aisp-community-api/v3-1/product/customer")
    Observable<BaseResponse<HomePageRes>> getHomePage();


}
