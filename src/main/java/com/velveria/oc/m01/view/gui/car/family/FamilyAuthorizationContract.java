/*
 * Declares both sides of the barcode authorization screen. The view receives either a success with
 * its response or a failure with a code and message, and the presenter takes a scan-login request.
 */
package com.velveria.oc.m01.view.gui.car.family;

import com.jalsania.user.entity.requestbody.ScanLoginReq;
import com.jalsania.user.entity.responsebody.QrLoginRes;
import com.velveria.oc.m01.view.base.LoadingView2;

public interface FamilyAuthorizationContract {

    interface View2 extends LoadingView2 {
        void onLoginFailed(int code, String msg);

        void onLoginSucceeded(QrLoginRes res);
    }

    interface Presenter extends com.velveria.oc.m01.view.base.Presenter<View2> {
        void scanLogin(ScanLoginReq req);
    }
}
