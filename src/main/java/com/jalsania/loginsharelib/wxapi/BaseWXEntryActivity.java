/*
 * Receives WeChat SDK callbacks in an activity and turns each response into calls on the
 * LoginShareManager listener and on abstract hooks for a subclass. Intents arrive through onCreate
 * and onNewIntent and are handed to LoginShareManager with this activity as the event handler.
 * Results come in through onResp, which routes on the error code and then always finishes the
 * activity.
 */
package com.jalsania.loginsharelib.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.jalsania.loginsharelib.LoginShareManager;
import com.jalsania.loginsharelib.model.LoginErrorMsg;
import com.jalsania.loginsharelib.model.Platform;
import com.jalsania.loginsharelib.model.WeiXinLoginInfo;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public abstract class BaseWXEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "BaseWXEntryActivity";

    /**
     * @see com.tencent.mm.opensdk.modelbase.BaseReq#getType()
     */
    public static class ShareMessageReq extends SendMessageToWX.Req{
        /**
         * getType returns the fixed value 2 for every instance, and ShareMessageTypeReq below does
         * the same.
         */
        @Override
        public int getType() {
            return 2;
        }
    }


    /**
     * @see com.tencent.mm.opensdk.modelbase.BaseReq#getType()
     */
    public static class ShareMessageTypeReq extends SendMessageToWX.Req {
        @Override
        public int getType() {
            return 2;
        }


    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If LoginShareManager reports the launch intent as not handled, the activity closes at
        // once; otherwise it stays open and relies on onResp to call finish.
        if (!LoginShareManager.getInstance().handleWeixinIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // The result is not checked here, so this path never finishes the activity itself.
        LoginShareManager.getInstance().handleWeixinIntent(intent, this);
    }


    @Override
    public void onReq(BaseReq baseReq) {
        baseReq.getType();
    }

    /**
     * 接口中的回调方法，回答回去接口请求
     *
     * @param baseResp 结果
     */
    @Override
    public void onResp(BaseResp baseResp) {
        // errCode picks the branch. For example, a cancelled share gives ERR_USER_CANCEL, which
        // reaches both the listener's onLoginCancel and onUserCancel.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // A successful auth response's code, state and openId are copied into a
                // WeiXinLoginInfo tagged with the WEIXIN platform type.
                if (baseResp instanceof SendAuth.Resp) {
                    SendAuth.Resp resp = (SendAuth.Resp) baseResp;
                    resp.getType();
                    WeiXinLoginInfo info = new WeiXinLoginInfo();
                    info.setPlatformFlag(Platform.WEIXIN.getType());
                    info.setWeixin_code(resp.code);
                    info.setWeixin_state(resp.state);
                    info.setOpenid(resp.openId);
                    LoginShareManager.getInstance().getShareListener().onLoginSuccess(info);
                }

                // This check is independent of the auth check, so an ERR_OK response of neither
                // type reports nothing and just finishes.
                if (baseResp instanceof SendMessageToWX.Resp) {
                    SendMessageToWX.Resp resp = (SendMessageToWX.Resp) baseResp;
                    String transaction = resp.transaction;
                    onShareResult(baseResp.getType(), transaction);
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                LoginShareManager.getInstance().getShareListener().onLoginCancel();
                onUserCancel();
                break;
            default:
                // ERR_AUTH_DENIED goes only to onError with that same code, and the listener is
                // not told.
                if(BaseResp.ErrCode.ERR_AUTH_DENIED== baseResp.errCode){
                    onError(BaseResp.ErrCode.ERR_AUTH_DENIED);
                }else if (BaseResp.ErrCode.ERR_UNSUPPORT== baseResp.errCode){
                    // An unsupported request reaches the listener with the SDK's code and errStr,
                    // then reaches the subclass as the generic ERR_COMM.
                    LoginErrorMsg err = new LoginErrorMsg();
                    err.setErrorCode(baseResp.errCode);
                    err.setErrorMessage(baseResp.errStr);
                    LoginShareManager.getInstance().getShareListener().onLoginError(err);
                    onError(BaseResp.ErrCode.ERR_COMM);
                }else{
                    onError(BaseResp.ErrCode.ERR_COMM);
                }
                break;
        }

        // This runs for every errCode, so the activity closes after a single response.
        finish();
    }

    public abstract void onError(int errCode);

    public abstract void onUserCancel();

    /**
     * Receives the response's getType value and its transaction string, and only for a successful
     * share response.
     */
    public abstract void onShareResult(int type, String tag);
}
