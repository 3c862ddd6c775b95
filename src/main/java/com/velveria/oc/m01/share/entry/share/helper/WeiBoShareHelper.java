/*
 * Shares to Weibo through the Weibo SDK obtained from LoginShareManager. initApi only checks
 * whether the Weibo app package is installed, reading mApplication, which handleShareEvent sets
 * beforehand. shareLink posts a text object built from the bean plus an image object, and
 * shareImage posts only the image object. Both build the image the same way from the given bitmap
 * and send with mFragmentActivity as host. Mini-program shares are not overridden, so the base
 * class routes them to shareLink.
 */
package com.velveria.oc.m01.share.entry.share.helper;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import com.jalsania.loginsharelib.LoginShareManager;
import com.velveria.oc.m01.share.bean.ShareBean;
import com.velveria.oc.m01.share.bean.ShareChannel;
import com.velveria.oc.m01.share.utils.BitmapUtils;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class WeiBoShareHelper extends BaseShareHelper {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public boolean initApi(FragmentActivity hostActivity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{hostActivity}, this, changeQuickRedirect, false, 5018896,
                new Class[]{FragmentActivity.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return isWbAppInstalled();
    }

    /**
     * Asks PackageManager for the Weibo package; a NameNotFoundException means it is not installed
     * and yields false. Calling this before handleShareEvent has set mApplication would fail on
     * the null field.
     */
    public boolean isWbAppInstalled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5018897,
                new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        try {
            PackageInfo packageInfo = null;
            // API 28 (P) and above request signing certificates, while older releases use the
            // signatures flag. Only whether a PackageInfo comes back is checked, not its contents.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo = mApplication.getPackageManager().getPackageInfo("com.sina.weibo", PackageManager.GET_SIGNING_CERTIFICATES);
            } else {
                packageInfo = mApplication.getPackageManager().getPackageInfo("com.sina.weibo", PackageManager.GET_SIGNATURES);
            }

            if (packageInfo == null) {
                return false;
            } else {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void shareLink(Bitmap qrBitmap, ShareBean shareBean) {
        if (PatchProxy.proxy(new Object[]{qrBitmap, shareBean}, this, changeQuickRedirect, false, 5018894,
                new Class[]{Bitmap.class, ShareBean.class}, void.class).isSupported) {
            return;
        }
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        TextObject textObject = new TextObject();
        // Post text is the brand hashtag, title, description and URL separated by spaces, ending
        // with a brand mention; e.g. title "A", desc "B", url "u" give "#ExampleBrand# A B u
        // @ExampleBrand".
        textObject.text = "#ExampleBrand# " + shareBean.getTitle() + " " + shareBean.getDesc() + " " + shareBean.getUrl() + " @ExampleBrand";
        // The object's title takes the description, not the bean's title.
        textObject.title = shareBean.getDesc();
        textObject.actionUrl = shareBean.getUrl();
        weiboMessage.textObject = textObject;

        ImageObject imageObject = new ImageObject();
        // Scaled to exactly 150×80 with filtering, so a square bitmap is stretched; this becomes
        // the thumbnail, separate from the full image below.
        Bitmap thumb = Bitmap.createScaledBitmap(qrBitmap, 150, 80, true);
        ByteArrayOutputStream os = null;
        try {
            os = new ByteArrayOutputStream();
            // JPEG quality 85; the stream is closed in the finally block.
            thumb.compress(Bitmap.CompressFormat.JPEG, 85, os);
            imageObject.thumbData = os.toByteArray();
            imageObject.imageData = BitmapUtils.compressToMaxSize(qrBitmap, 512);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        weiboMessage.imageObject = imageObject;

        // Sends with the activity stored by handleShareEvent.
        LoginShareManager.getInstance().getWeiboSdk().shareMessage(mFragmentActivity, weiboMessage, true);
    }

    @Override
    public void shareImage(Bitmap qrBitmap, ShareBean shareBean) {
        if (PatchProxy.proxy(new Object[]{qrBitmap, shareBean}, this, changeQuickRedirect, false, 5018895,
                new Class[]{Bitmap.class, ShareBean.class}, void.class).isSupported) {
            return;
        }
        // Unlike shareLink, no text object is attached; only the image is posted.
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        ImageObject imageObject = new ImageObject();
        // Same 150×80 JPEG thumbnail and size-capped full image as shareLink.
        Bitmap thumb = Bitmap.createScaledBitmap(qrBitmap, 150, 80, true);
        ByteArrayOutputStream os = null;
        try {
            os = new ByteArrayOutputStream();
            thumb.compress(Bitmap.CompressFormat.JPEG, 85, os);
            imageObject.thumbData = os.toByteArray();
            imageObject.imageData = BitmapUtils.compressToMaxSize(qrBitmap, 512);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        weiboMessage.imageObject = imageObject;
        LoginShareManager.getInstance().getWeiboSdk().shareMessage(mFragmentActivity, weiboMessage, true);
    }

    @Override
    public String unInstallMsg() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5018898,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Shown by handleShareEvent in a toast when the Weibo package is absent.
        return ShareChannel.WEI_BO.getTips();
    }

}
