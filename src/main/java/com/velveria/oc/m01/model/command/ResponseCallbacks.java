/*
 * Holds the two callback shapes the commands report through: ObjectCallback for replies with
 * untyped data, and CommentCallback for add-comment replies carrying a ResultsBean.
 */
package com.velveria.oc.m01.model.command;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.community.entity.responsebody.ResultsBean;

/**
 * Callbacks that report the result of a request.
 */
public interface ResponseCallbacks {

    /**
     * In the shown commands, onSuccess gets only code 0 replies, while onFailure gets both
     * non-zero codes and subscriber failures.
     */
    interface ObjectCallback {
        void onSuccess(BaseResponse<Object> response);
        void onFailure(BaseResponse<Object> response);
    }

    interface CommentCallback {
        void onSuccess(BaseResponse<ResultsBean> response);
        void onFailure(BaseResponse<ResultsBean> response);
    }

}
