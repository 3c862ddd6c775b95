package com.velveria.oc.m01.share.entry.share.result;

import com.jalsania.apigetway.response.BaseResponse;
import com.velveria.oc.m01.share.bean.ProductReq;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Description：产品上报 api
 */
public interface ProductApi {

	/**
	 * 产品上报
	 */
	@POST("/aisp-community-api/v1-0/product/share")
	Observable<BaseResponse<Object>> shareProduct(@Body ProductReq productReq);

}
