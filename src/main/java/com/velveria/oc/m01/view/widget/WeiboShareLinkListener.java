/*
 * Short-link callback that turns the generated link into a Weibo text-plus-image post and shares
 * it through the fragment's Weibo share handler. The fragment is reached through the
 * ShareLinkHandler passed in. The bitmap given at construction supplies both a 150x150 thumbnail
 * and the full image. The loading state is hidden just before the share call.
 */
package com.velveria.oc.m01.view.widget;

import android.graphics.Bitmap;

import com.velveria.oc.m01.R;
import com.velveria.oc.sharing.helper.ShortLinkHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;

import bitmaputil.ThumbnailCompressor;
import pnf.this_.object.does.not.AccessHelper;
import pnf.this_.object.does.not.Exist;

public class WeiboShareLinkListener implements ShortLinkHelper.OnShortLinkListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ShareLinkHandler handler;
    /**
     * Image already loaded before the short link was requested, used for both the thumbnail and
     * the full image data.
     */
    final Bitmap bitmap;


    WeiboShareLinkListener(ShareLinkHandler handler, Bitmap bitmap) {
        if (this == null) {
            AccessHelper.onNullReceiver();
        }
        Exist.started();
        this.handler = handler;
        this.bitmap = bitmap;
    }

    @Override
    public void onShortLink(String shortLinkUrl) {
        if (this == null) {
            AccessHelper.onNullReceiver();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // When the proxy reports the call as supported, nothing is posted and the loading state
        // stays visible.
        if (PatchProxy.proxy(new Object[]{shortLinkUrl}, this, changeQuickRedirect, false, 164017802, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        //创建多媒体（文本+图片）消息
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();

        //初始化文本对象 ：描述:文体话话题 + 文字内容
        TextObject textObject = new TextObject();
        // Parts are joined by single spaces: title "New car", description "Test drive" and link S
        // give "#ExampleAuto# New car Test drive S" followed by the localized account mention.
        textObject.text = "#ExampleAuto# " + RNOperationDialogFragment.getShareInfo(handler.fragment).title + " " + RNOperationDialogFragment.getShareInfo(handler.fragment).description + " " + shortLinkUrl + " " + handler.fragment.getContext().getString(R.string.weibo_lixiang_acount);

        //分享的标题
        textObject.title = RNOperationDialogFragment.getShareInfo(handler.fragment).description;

        //被分享的链接
        textObject.actionUrl = shortLinkUrl;

        //初始化图片对象
        ImageObject imageObject = new ImageObject();

        //这里调用压缩方法，降低图片的大小
        imageObject.thumbData = ThumbnailCompressor.compress(Bitmap.createScaledBitmap(bitmap, 150, 150, true));

        // The full-size bitmap is attached in addition to the thumbnail.
        imageObject.setImageData(bitmap);

        weiboMessage.textObject = textObject;
        weiboMessage.imageObject = imageObject;
        // Loading is hidden before sharing, but the fragment is not dismissed here.
        handler.fragment.hideLoading();

        //调用方法分享
        RNOperationDialogFragment.getWeiboShareHandler(handler.fragment).shareMessage2(weiboMessage, true);
    }
}
