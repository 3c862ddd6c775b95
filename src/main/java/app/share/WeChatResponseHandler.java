/*
 * Handles WeChat SDK responses. A response of type 26 is cast to a business-view response, and its
 * business type is forwarded to the result handler's sign. Authorization responses become login
 * success, cancel or error calls on the LoginShareManager listener. Incoming requests are ignored.
 */
package app.share;

import com.jalsania.loginsharelib.LoginShareManager;
import com.jalsania.loginsharelib.model.LoginErrorMsg;
import com.jalsania.loginsharelib.model.Platform;
import com.jalsania.loginsharelib.model.WeiXinLoginInfo;
import com.velveria.oc.m01.share.entry.share.result.ShareResultManager;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import logging3.AppLogger;

public class WeChatResponseHandler implements IWXAPIEventHandler {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // If PatchProxy reports isSupported, no response is handled here.
        if (PatchProxy.proxy(new Object[]{baseResp}, this, changeQuickRedirect, false, 5018875, new Class[]{BaseResp.class}, Void.TYPE).isSupported) {
            return;
        }
        // Type 26 is handled before the errCode switch, so such responses never reach the login
        // callbacks, whatever their error code.
        if (baseResp.getType() == 26) {
            // 免密支付业务回调
            WXOpenBusinessView.Resp busiBaseResp = (WXOpenBusinessView.Resp) baseResp;
            AppLogger.debug("免密支付", "business:  " + busiBaseResp.businessType);
            ShareResultManager.getInstance().getResultHandler().sign(busiBaseResp.businessType);
            return;
        }

        // Every switch branch acts only for SendAuth responses. Other responses, and any errCode
        // not listed, end with no callback.
        boolean isAuthResp = baseResp instanceof SendAuth.Resp;
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                if (isAuthResp) {
                    SendAuth.Resp authResp = (SendAuth.Resp) baseResp;
                    baseResp.getType();
                    // The login info carries the auth code, state and open id from the response,
                    // tagged with the WEIXIN platform type.
                    WeiXinLoginInfo loginInfo = new WeiXinLoginInfo();
                    loginInfo.setPlatformFlag(Platform.WEIXIN.getType());
                    loginInfo.setWeixin_code(authResp.code);
                    loginInfo.setWeixin_state(authResp.state);
                    loginInfo.setOpenid(authResp.openId);
                    LoginShareManager.getInstance().getShareListener().onLoginSuccess(loginInfo);
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                if (isAuthResp) {
                    LoginShareManager.getInstance().getShareListener().onLoginCancel();
                }
                break;
            // Both unsupported and denied become an error that carries the SDK's code and message.
            case BaseResp.ErrCode.ERR_UNSUPPORT:
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                if (isAuthResp) {
                    LoginErrorMsg errorMsg = new LoginErrorMsg();
                    errorMsg.setErrorCode(baseResp.errCode);
                    errorMsg.setErrorMessage(baseResp.errStr);
                    LoginShareManager.getInstance().getShareListener().onLoginError(errorMsg);
                }
                break;
        }
    }
}
