/*
 * Declares the presenter and view pair for security-password checks. The presenter sends an MFA
 * request, and the view hears the outcome through the callback that matches the request method
 * used.
 */
package com.velveria.oc.m01.view.gui.car.security;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.user.entity.requestbody.MfasReq;
import com.jalsania.user.entity.responsebody.MfasRes;
import com.velveria.oc.m01.view.base.LoadingView2;

public interface SecurityContract {

    interface Presenter extends com.velveria.oc.m01.view.base.Presenter<View2> {
        void verifyMfa(MfasReq text);
        void verifyMfaForType(MfasReq text,int typeId);
    }

    interface View2 extends LoadingView2 {
        void onMfaVerified(boolean isSuccess, String originValue,
                           BaseResponse<MfasRes> remoteRsp);
        void onMfaResult(boolean isSuccess,
                           BaseResponse<MfasRes> remoteRsp,int typeId);
    }

}
