/*
 * Groups two success and failure callback pairs that repositories use to report a request's
 * outcome, one typed for ResultsBean responses and one for untyped Object responses.
 */
package com.prilania.preview.data;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.community.entity.responsebody.ResultsBean;

public interface ApiCallbacks {
    public interface ResultsCallback {
        void onSuccess(BaseResponse<ResultsBean> result);
        void onFailure(BaseResponse<ResultsBean> error);
    }

    public interface ObjectCallback {
        void onSuccess(BaseResponse<Object> result);
        void onFailure(BaseResponse<Object> error);
    }

}
