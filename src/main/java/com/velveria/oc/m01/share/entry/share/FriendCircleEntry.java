/*
 * Friend-circle share channel that sets the ShareBean's share type itself rather than leaving it
 * to BaseShareEntry. Its getH5CustomerEntryBean always returns null, so the base dispatchEvent
 * skips its own type mapping and hands the bean straight to the FriendCircleShareHelper built by
 * initHelper. dispatchEvent here picks the type from its own ShareData and, for image shares,
 * swaps in a bitmap decoded from the bean's Base64 image data.
 */
package com.velveria.oc.m01.share.entry.share;

import android.graphics.Bitmap;

import androidx.fragment.app.FragmentActivity;

import com.velveria.oc.m01.share.R;
import com.velveria.oc.m01.share.bean.ShareBean;
import com.velveria.oc.m01.share.ShareDialog;
import com.velveria.oc.m01.share.entry.share.helper.FriendCircleShareHelper;
import com.velveria.oc.m01.share.entry.share.helper.IShareHelper;
import com.velveria.oc.m01.share.utils.BitmapUtils;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import logging3.AppLogger;
import share2.ShareData;

/**
 * 分享渠道之朋友圈
 *
 */
public class FriendCircleEntry extends BaseShareEntry {

    /**
     * Assigned after the base constructor has already called initHelper, and read only in
     * dispatchEvent.
     */
    private final ShareData mH5CustomerEntryBean;
    public static ChangeQuickRedirect changeQuickRedirect;

    public FriendCircleEntry(ShareData h5CustomerEntryBean) {
        this.mH5CustomerEntryBean = h5CustomerEntryBean;
    }

    @Override
    public ShareData getH5CustomerEntryBean() {
        return null;
    }

    @Override
    public void dispatchEvent(FragmentActivity activity, Bitmap bitmap, ShareBean shareBean,
                              ShareDialog shareDialog) {
        if (PatchProxy.proxy(new Object[]{activity, bitmap, shareBean, shareDialog},
                this, changeQuickRedirect,
                false,
                5018868,
                new Class[]{FragmentActivity.class, Bitmap.class, ShareBean.class, ShareDialog.class},
                void.class).isSupported) {
            return;
        }

        // Without ShareData the share goes out as type 1, using the bitmap that was passed in.
        if (mH5CustomerEntryBean == null) {
            shareBean.setShareType(1);
            super.dispatchEvent(activity, bitmap, shareBean, shareDialog);
        } else {
            String shareType = mH5CustomerEntryBean.getImage();
            AppLogger.debugFormat("分享类型朋友圈" + " shareType " + shareType);
            switch (shareType) {
                case "miniPath":
                    shareBean.setShareType(2);
                    super.dispatchEvent(activity, bitmap, shareBean, shareDialog);
                    break;
                // Type 1 here uses the bitmap decoded from shareBean.getImageData() in place of
                // the one the dialog passed.
                case "image":
                    shareBean.setShareType(1);
                    final String imageData = shareBean.getImageData();
                    try {
                        Bitmap bitmapImage = BitmapUtils.decodeBase64(imageData);
                        super.dispatchEvent(activity, bitmapImage, shareBean, shareDialog);
                    } catch (Exception e) {
                    }
                    break;
                // Any image value other than "miniPath" or "image" gives type 0 with the original
                // bitmap.
                default:
                    shareBean.setShareType(0);
                    super.dispatchEvent(activity, bitmap, shareBean, shareDialog);
                    break;
            }
        }
    }

    @Override
    public IShareHelper initHelper() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false,
                5018867,
                new Class[]{},
                IShareHelper.class);
        if (result.isSupported) {
            return (IShareHelper) result.result;
        }

        // Called from the BaseShareEntry constructor, so each entry instance gets its own helper.
        return new FriendCircleShareHelper();

    }

    @Override
    public int getText(ShareBean shareBean) {
        return R.string.channel_friend_circle;
    }

    @Override
    public int getLightImg(ShareBean shareBean) {
        return R.drawable.icon_light_moment;
    }

    @Override
    public int getDarkImg(ShareBean shareBean) {
        return R.drawable.icon_dark_moment;
    }

}
