package com.velveria.oc.m01.web.delegate;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.velveria.oc.m01.web.bean.WebOperationTypeBean;

/**
 * Bridge listener for a web page shown inside a screen that has no title bar or footer of its own
 * (e.g. a list tab): the page's title, size, share and title-bar calls have nothing to change, so
 * each is let go.
 */
public class DefaultWebJsBridgeListener implements WebHandlerDelegate.WebJsBridgeListener {
    @Override
    public void updateWebTitle(String title) {
    }

    @Override
    public void updateWebViewSize(int size) {
    }

    @Override
    public void shareActivityImage(CallBackFunction jsCallBack) {
    }

    @Override
    public void showWebViewFooter() {
    }

    @Override
    public void getTitleBarOperationType(WebOperationTypeBean operationType, WebHandlerDelegate.JsCallBackFunction jsCallBack) {
    }
}
