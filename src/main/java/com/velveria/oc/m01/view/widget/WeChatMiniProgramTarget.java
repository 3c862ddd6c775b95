/*
 * Glide target that waits for a bitmap, then builds a WeChat mini-program share from the dialog
 * fragment's share info and sends it to a chat session. The caller chooses the width and height at
 * which Glide loads the image, which is then scaled again to a 300x300 thumbnail. shareToWeChat
 * fills a WXMiniProgramObject, wraps it in a WXMediaMessage and trims the title by chars and the
 * description by byte length. It then hides and dismisses the fragment and gives the request to
 * LoginShareManager.
 */
package com.velveria.oc.m01.view.widget;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalsania.loginsharelib.LoginShareManager;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.velveria.oc.m01.app.AppConstants;
import com.velveria.oc.m01.businessutils.BusinessImageUtils;
import com.velveria.oc.m01.common.util.BuildUtils;
import com.velveria.oc.m01.model.ModelManager;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;

import bitmaputil.ThumbnailCompressor;
import pnf.this_.object.does.not.AccessHelper;
import pnf.this_.object.does.not.Exist;

/**
 * @Desc 用于获取glide加载的图片bitmap
 */
public class WeChatMiniProgramTarget extends SimpleTarget<Bitmap> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Supplies the share info and transaction tag, and is hidden and dismissed once the request is
     * built.
     */
    final RNOperationDialogFragment fragment;

    WeChatMiniProgramTarget(RNOperationDialogFragment fragment, int width, int height) {
        // Glide decodes the bitmap at these dimensions before onResourceReady is called.
        super(width, height);
        if (this == null) {
            AccessHelper.onNullReceiver();
        }
        Exist.started();
        this.fragment = fragment;
    }

    public void shareToWeChat(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
        if (this == null) {
            AccessHelper.onNullReceiver();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // When the proxy reports the call as supported, the method returns at once: nothing is
        // sent and the fragment stays open.
        if (PatchProxy.proxy(new Object[]{bitmap, transition}, this, changeQuickRedirect, false, 164017813, new Class[]{Bitmap.class, Transition.class}, Void.TYPE).isSupported) {
            return;
        }
        // 初始化一个WXMiniProgramObject对象
        WXMiniProgramObject miniProgram = new WXMiniProgramObject();

        // 兼容低版本的网页链接
        miniProgram.webpageUrl = RNOperationDialogFragment.getShareInfo(fragment).webpageUrl;

        // Release builds open the released mini program (type 0). Every other build opens the
        // preview version (type 2).
        if (BuildUtils.isReleaseBuild()) {
            // 正式版:0，测试版:1，体验版:2
            miniProgram.miniprogramType = 0;
        } else {
            miniProgram.miniprogramType = 2;
        }
        miniProgram.userName = AppConstants.MINI_PROGRAM_USER_NAME;

        // For a logged-in user the account id is appended with a bare "&", so "pages/a?id=1"
        // becomes "pages/a?id=1&accountId=42". The path must already contain a query string.
        if (ModelManager.getInstance().getAccount().isLoggedIn()) {
            String accountId = ModelManager.getInstance().getAccount().getAccountId();
            miniProgram.path = RNOperationDialogFragment.getShareInfo(fragment).miniProgramPath + "&accountId=" + accountId;
        } else
            miniProgram.path = RNOperationDialogFragment.getShareInfo(fragment).miniProgramPath;

        // 用WXMiniProgramObject对象初始化一个WXMediaMessage对象，填写标题、描述
        WXMediaMessage msg = new WXMediaMessage(miniProgram);

        // The bitmap is scaled to exactly 300x300 whatever its aspect ratio, then turned into
        // thumbnail bytes.
        msg.thumbData = ThumbnailCompressor.toBytes(Bitmap.createScaledBitmap(BusinessImageUtils.processBitmap(bitmap, false), 300, 300, true), false);

        msg.title = RNOperationDialogFragment.getShareInfo(fragment).title;
        // Titles over 50 chars keep only their first 50.
        if (msg.title.length() > 50) {
            msg.title = msg.title.substring(0, 50);
        }

        msg.description = RNOperationDialogFragment.getShareInfo(fragment).description;
        // The test counts bytes in the platform default charset, which is UTF-8 on Android, but
        // the cut counts chars. A 200-char Chinese description is 600 bytes, so it exceeds 512 and
        // is cut to 50 chars. A 400-char ASCII description is 400 bytes and is kept whole.
        if (msg.description.getBytes().length > 512) {
            msg.description = msg.description.substring(0, 50);
        }

        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // WeChat echoes the transaction string back in its response to this request.
        req.transaction = RNOperationDialogFragment.buildTransaction(fragment,"miniProgram", "weChat");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;  // 会话场景
        // The dialog is closed before the request is sent.
        fragment.hideLoading();
        fragment.dismiss();
        LoginShareManager.getInstance().sendWxRequest(req);
    }

    /**
     * Glide calls this on the main thread and the share runs synchronously there.
     */
    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        if (this == null) {
            AccessHelper.onNullReceiver();
        }
        Exist.started();
        shareToWeChat(resource, transition);
    }
}
