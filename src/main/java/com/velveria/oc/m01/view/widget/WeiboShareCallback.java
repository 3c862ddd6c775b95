/*
 * Receives the short link made for a share and turns it, with the bitmap given at construction,
 * into a Weibo message sent through the fragment's Weibo share API. The text, title and link come
 * from the fragment's share data and the short link. The loading indicator is hidden just before
 * the message is handed over.
 */
package com.velveria.oc.m01.view.widget;

import android.graphics.Bitmap;

import com.velveria.oc.m01.R;
import com.velveria.oc.sharing.helper.ShortLinkHelper.OnShortLinkListener;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;

import bitmaputil.ThumbnailCompressor;
import pnf.this_.object.does.not.Exist;

public class WeiboShareCallback implements OnShortLinkListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final Bitmap bitmap;
    final ShareActionHandler shareHandler;

    WeiboShareCallback(ShareActionHandler shareHandler, Bitmap bitmap) {
        Exist.started();
        this.shareHandler = shareHandler;
        this.bitmap = bitmap;
    }

    @Override
    public void onShortLink(String shortLink) {
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (PatchProxy.proxy(new Object[]{shortLink}, this, changeQuickRedirect, false, 164017275,
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        WeiboMultiMessage weiboMultiMessage = new WeiboMultiMessage();
        TextObject textObject = new TextObject();
        // The post body joins a fixed hashtag, the share title, the description, the short link
        // and a string resource, separated by single spaces; getShareData is read again for each
        // field.
        textObject.text = "#示例品牌# " + OperationDialogFragment.getShareData(shareHandler.fragment).title +" "+ OperationDialogFragment.getShareData(shareHandler.fragment).description + " "+ shortLink + " "+ shareHandler.fragment.getContext().getString(R.string.weibo_lixiang_acount);
        // The Weibo title takes the share description, not the share title.
        textObject.title = OperationDialogFragment.getShareData(shareHandler.fragment).description;
        textObject.actionUrl = shortLink;
        ImageObject imageObject = new ImageObject();
        // A 150 by 150 scaled copy is compressed for the thumbnail, while the unscaled bitmap is
        // attached as the full image.
        imageObject.thumbData = ThumbnailCompressor.compress(
                Bitmap.createScaledBitmap(bitmap, 150, 150, true));
        imageObject.setImageData(bitmap);
        weiboMultiMessage.textObject = textObject;
        weiboMultiMessage.imageObject = imageObject;
        // Only loading is hidden here; unlike the WeChat targets, the dialog is not dismissed
        // before sharing.
        shareHandler.fragment.hideLoading();

        OperationDialogFragment.getWeiboShareApi(shareHandler.fragment).shareMessage2(weiboMultiMessage, true);
    }
}
