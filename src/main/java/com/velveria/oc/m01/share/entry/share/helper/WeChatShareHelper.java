/*
 * Shares into a WeChat chat (WXSceneSession) through the WeChat open SDK. It builds the same
 * messages as FriendCircleShareHelper, changing only the scene, the CHANNEL suffix in transaction
 * ids and the uninstall tip. initApi, which the base class runs before any share method, lazily
 * creates the IWXAPI, picks miniProgramType from AppUtils.isProd and reports whether WeChat is
 * installed. Each share method builds a WXMediaMessage, wraps it in a SendMessageToWX.Req and
 * hands it to that IWXAPI, so none of them works before initApi has run.
 */
package com.velveria.oc.m01.share.entry.share.helper;

import android.graphics.Bitmap;

import androidx.fragment.app.FragmentActivity;

import com.velveria.oc.m01.share.bean.ShareBean;
import com.velveria.oc.m01.share.bean.ShareChannel;
import com.velveria.oc.m01.share.bean.ShareConst;
import com.velveria.oc.m01.share.entry.share.WxApiManager;
import com.velveria.oc.m01.share.utils.AppUtils;
import com.velveria.oc.m01.share.utils.BitmapUtils;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.IOException;

import logging3.AppLogger;

public class WeChatShareHelper extends BaseShareHelper {

    public static final String CHANNEL = "WeChatShareHelper";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Reset by each initApi call to 0 when AppUtils.isProd is true, else 2; read only by
     * shareMiniProgram.
     */
    private int miniProgramType;
    /**
     * Lazily created on the first initApi call and kept for the helper's lifetime.
     */
    private IWXAPI mApi;

    @Override
    public boolean initApi(FragmentActivity hostActivity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{hostActivity}, this, changeQuickRedirect, false, 5018891,
                new Class[]{FragmentActivity.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (mApi == null) {
            mApi = WxApiManager.getInstance().createWxApi(hostActivity.getApplication());
        }
        // Reset on every call, so a helper reused across calls never keeps a value from an earlier
        // call.
        miniProgramType = 0;
        if (!AppUtils.isProd(hostActivity.getApplication())) {
            miniProgramType = 2;
        }
        // False here makes handleShareEvent show unInstallMsg instead of sharing.
        return mApi.isWXAppInstalled();
    }

    @Override
    public void shareImage(Bitmap qrBitmap, ShareBean shareBean) {
        if (PatchProxy.proxy(new Object[]{qrBitmap, shareBean}, this, changeQuickRedirect, false, 5018889,
                new Class[]{Bitmap.class, ShareBean.class}, void.class).isSupported) {
            return;
        }
        WXImageObject imgObj = new WXImageObject();
        try {
            // On IOException the failure is only logged, and the request is still built and sent.
            imgObj.imageData = BitmapUtils.compressToMaxSize(qrBitmap, 512);
        } catch (IOException e) {
            AppLogger.debugFormat("shareImage: e=" + e);
        }

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        msg.title = "";
        if (msg.title.getBytes().length > 50) {
            msg.title = msg.title.substring(0, 50);
        }
        // Fixed description; the bean's title and description are not used for image shares.
        msg.description = "shareDes";
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = createTransactionId("image");
        req.message = msg;
        // The session scene sends to a chat, where FriendCircleShareHelper uses the timeline
        // scene.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        mApi.sendReq(req);
    }

    @Override
    public void shareLink(Bitmap qrBitmap, ShareBean shareBean) {
        if (PatchProxy.proxy(new Object[]{qrBitmap, shareBean}, this, changeQuickRedirect, false, 5018888,
                new Class[]{Bitmap.class, ShareBean.class}, void.class).isSupported) {
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareBean.getUrl();

        WXMediaMessage msg = new WXMediaMessage();
        // The thumbnail is cropped to a square, then scaled to 150×150 with filtering before JPEG
        // encoding.
        Bitmap thumb = BitmapUtils.cropToSquare(qrBitmap, false);
        thumb = Bitmap.createScaledBitmap(thumb, 150, 150, true);
        msg.thumbData = BitmapUtils.toJpegBytes(thumb, false);
        msg.mediaObject = webpage;
        msg.title = shareBean.getTitle();
        // Titles over 50 chars are cut to their first 50, counted in UTF-16 units; e.g. 72 chars
        // become 50, and shorter titles are unchanged.
        if (msg.title.length() > 50) {
            msg.title = msg.title.substring(0, 50);
        }
        msg.description = shareBean.getDesc();
        // The description follows the same 50-character cap.
        if (msg.description.length() > 50) {
            msg.description = msg.description.substring(0, 50);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Link shares use ShareConst.WeChat.TRANSACTION_LINK as the id prefix, while the other two
        // types pass literal prefixes.
        req.transaction = createTransactionId(ShareConst.WeChat.TRANSACTION_LINK);
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        // The request is handed to the SDK; nothing here waits for or reads its result.
        mApi.sendReq(req);
    }

    @Override
    public void shareMiniProgram(Bitmap qrBitmap, ShareBean shareBean) {
        if (PatchProxy.proxy(new Object[]{qrBitmap, shareBean}, this, changeQuickRedirect, false, 5018890,
                new Class[]{Bitmap.class, ShareBean.class}, void.class).isSupported) {
            return;
        }
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = shareBean.getUrl(); // 兼容低版本的网页链接
        miniProgramObj.miniprogramType = miniProgramType;// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = ShareConst.Key.WE_CHAT_MINI_PROGRAM_RELEASE; // 小程序原始id
        miniProgramObj.path = shareBean.getMiniUrl(); //小程序页面路径

        // The constructor installs miniProgramObj as the message's media object.
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        // Thumbnail handling matches shareLink: square crop, 150×150 filtered scale, JPEG bytes.
        Bitmap thumb = BitmapUtils.cropToSquare(qrBitmap, false);
        thumb = Bitmap.createScaledBitmap(thumb, 150, 150, true);
        msg.thumbData = BitmapUtils.toJpegBytes(thumb, false);
        msg.title = shareBean.getTitle();
        if (msg.title.length() > 50) {
            msg.title = msg.title.substring(0, 50);
        }
        msg.description = shareBean.getDesc();
        if (msg.description.length() > 50) {
            msg.description = msg.description.substring(0, 50);
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = createTransactionId("miniProgram");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        mApi.sendReq(req);
    }

    /**
     * Builds type + System.currentTimeMillis() + CHANNEL; e.g. "miniProgram" at 5000 ms gives
     * "miniProgram5000WeChatShareHelper", and ids repeat if the same type is requested twice
     * within one millisecond.
     */
    private String createTransactionId(String type) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 5018893,
                new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return type + System.currentTimeMillis() + CHANNEL;
    }

    @Override
    public String unInstallMsg() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5018892,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Tip shown in a centered toast when WeChat is missing.
        return ShareChannel.WE_CHAT.getTips();
    }

}
