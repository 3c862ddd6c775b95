/*
 * Same WeChat mini-program share as WxMiniProgramShareFallbackTarget, but Glide loads the bitmap
 * at a width and height given at construction, and a failed load is handled. On success, the share
 * data supplies the URL, the path (with the account id when logged in), the title and the
 * description. The bitmap becomes a 300 by 300 thumbnail. The title is capped at 50 characters,
 * but the description is cut to 50 characters only when it exceeds 512 bytes. Loading is hidden
 * and the dialog dismissed before the request is sent to a WeChat conversation.
 */
package com.velveria.oc.m01.view.widget;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import bitmaputil.ThumbnailCompressor;
import pnf.this_.object.does.not.Exist;

/**
 * 小程序分享 图片处理 target
 */
public class WxMiniProgramShareTarget extends SimpleTarget<Bitmap> {
    public static ChangeQuickRedirect changeQuickRedirect;

    final OperationDialogFragment fragment;

    /**
     * The width and height go to SimpleTarget, so Glide sizes the load to them before
     * onResourceReady is called.
     */
    WxMiniProgramShareTarget(OperationDialogFragment fragment, int width, int height) {
        super(width, height);
        Exist.started();
        this.fragment = fragment;
    }

    public void onBitmapReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // A supported patch proxy call returns here, before any message is built or the dialog is
        // touched.
        if (PatchProxy.proxy(new Object[]{resource, transition}, this, changeQuickRedirect, false, 164017286,
                new Class[]{Bitmap.class, Transition.class}, void.class).isSupported) {
            return;
        }
        String path;
        WXMiniProgramObject wxMiniProgramObject = new WXMiniProgramObject();
        wxMiniProgramObject.webpageUrl = OperationDialogFragment.getShareData(this.fragment).webpageUrl;
        // 0 is the SDK's release mini-program type and 2 its preview type, so non-release builds
        // open the preview version.
        if (BuildUtils.isRelease()) {
            wxMiniProgramObject.miniprogramType = 0;
        } else {
            wxMiniProgramObject.miniprogramType = 2;
        }
        wxMiniProgramObject.userName = AppConstants.MINI_PROGRAM_USER_NAME;
        if (ModelManager.getInstance().getUserModel().isLoggedIn()) {
            String organizeNo = ModelManager.getInstance().getUserModel().getAccountId();
            // Appends with "&", so the stored path must already hold a query, e.g. "pages/a?id=7"
            // becomes "pages/a?id=7&accountId=" plus the account id.
            path = OperationDialogFragment.getShareData(this.fragment).miniProgramPath + "&accountId=" + organizeNo;

        } else {
            path = OperationDialogFragment.getShareData(this.fragment).miniProgramPath;

        }
        wxMiniProgramObject.path = path;
        WXMediaMessage wxMediaMessage = new WXMediaMessage(wxMiniProgramObject);
        // The bitmap is processed before the 300 by 300 thumbnail copy is scaled and turned into
        // bytes.
        resource = BusinessImageUtils.processBitmap(resource, false);
        wxMediaMessage.thumbData = ThumbnailCompressor.toBytes(
                Bitmap.createScaledBitmap(resource, 300, 300, true), false);
        wxMediaMessage.title = OperationDialogFragment.getShareData(this.fragment).title;
        // A title over 50 characters keeps its first 50; shorter titles are left as they are.
        if (wxMediaMessage.title.length() > 50) {
            wxMediaMessage.title = wxMediaMessage.title.substring(0, 50);
        }
        wxMediaMessage.description = OperationDialogFragment.getShareData(this.fragment).description;
        // The limit is measured in bytes of the default charset, not characters: 200 Chinese
        // characters take 600 bytes in UTF-8 and are cut to 50 characters, while a 300-character
        // ASCII description (300 bytes) stays whole.
        if (wxMediaMessage.description.getBytes().length > 512) {
            // In UTF-8, each char takes at most 3 bytes, so more than 512 bytes means at least 171
            // chars and the 50-character cut stays inside the string.
            wxMediaMessage.description = wxMediaMessage.description.substring(0, 50);
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = OperationDialogFragment.buildTransaction(this.fragment, "miniProgram", "weChat");
        req.message = wxMediaMessage;
        req.scene = 0; // 分享到微信会话
        // Loading is hidden and the dialog dismissed before the request is sent, not after WeChat
        // answers.
        this.fragment.hideLoading();
        this.fragment.dismiss();
        // 到微信的分享界面
        LoginShareManager.getInstance().sendWxRequest(req);
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        // Glide calls onResourceReady; all the work, including the patch check, lives in
        // onBitmapReady.
        Exist.started();
        onBitmapReady(resource, transition);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        // On a failed load, only loading is hidden: the dialog stays open and no request is sent.
        this.fragment.hideLoading();
    }


}
