/*
 * Same short-link-to-Weibo flow as WeiboShareCallback, but the share data, context, loading state
 * and Weibo API are reached through a ShareContextHandler's fragment. It builds the post text from
 * a hashtag, the title, the description, the short link and a string resource. It attaches a 150
 * by 150 compressed thumbnail plus the full bitmap, then hides loading and sends the message.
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

import java.util.Objects;

import bitmaputil.ThumbnailCompressor;
import pnf.this_.object.does.not.Exist;

public class WeiboShareWithContextCallback implements OnShortLinkListener {
    public static ChangeQuickRedirect changeQuickRedirect;


    final Bitmap bitmap;

    /**
     * Supplies the fragment whose share data, context, loading indicator and Weibo API this
     * callback uses.
     */
    final ShareContextHandler shareHandler;

    WeiboShareWithContextCallback(ShareContextHandler shareHandler, Bitmap bitmap) {
        Exist.started();
        this.shareHandler = shareHandler;
        this.bitmap = bitmap;
    }

    @Override
    public void onShortLink(String shortLink) {
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (PatchProxy.proxy(new Object[]{shortLink}, this, changeQuickRedirect, false, 164017296,
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        WeiboMultiMessage weiboMultiMessage = new WeiboMultiMessage();
        TextObject textObject = new TextObject();
        // Objects.requireNonNull throws NullPointerException when the fragment has no context, so
        // the method stops before loading is hidden or anything is shared.
        textObject.text = "#示例品牌# " + OperationDialogFragment.getShareData(shareHandler.fragment).title + " " +
                OperationDialogFragment.getShareData(shareHandler.fragment).description + " " + shortLink + " " + Objects.requireNonNull(shareHandler.fragment.getContext()).getString(R.string.weibo_lixiang_acount);


        // The Weibo title takes the description, matching the second field of the body text.
        textObject.title = OperationDialogFragment.getShareData(shareHandler.fragment).description;
        textObject.actionUrl = shortLink;
        ImageObject imageObject = new ImageObject();
        // The 150 by 150 scaled copy becomes the compressed thumbnail; the original bitmap is
        // attached as the full image.
        imageObject.thumbData = ThumbnailCompressor.compress(
                Bitmap.createScaledBitmap(bitmap, 150, 150, true));
        imageObject.setImageData(bitmap);
        weiboMultiMessage.textObject = textObject;
        weiboMultiMessage.imageObject = imageObject;
        // Loading is hidden right before the share call, while the dialog itself stays open.
        shareHandler.fragment.hideLoading();
        OperationDialogFragment.getWeiboShareApi(shareHandler.fragment).shareMessage2(weiboMultiMessage, true);
    }
}
