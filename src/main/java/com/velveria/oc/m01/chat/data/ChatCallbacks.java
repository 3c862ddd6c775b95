/*
 * Paired result callbacks, one typed on ResultsBean and one on Object. RelationRepository calls
 * onSucceed for code 0 and onFailed otherwise.
 */
package com.velveria.oc.m01.chat.data;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.community.entity.responsebody.ResultsBean;

public interface ChatCallbacks {

	interface ResultsCallback {
		void onSucceed(BaseResponse<ResultsBean> userPublisherBean);
		void onFailed(BaseResponse<ResultsBean> userPublisherBean);
	}

	interface ObjectCallback {
		void onSucceed(BaseResponse<Object> object);
		void onFailed(BaseResponse<Object> object);
	}

}
