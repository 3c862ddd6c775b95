/*
 * Base class for share channels that hand the actual share to an IShareHelper chosen by each
 * subclass. The constructor asks the subclass for that helper once and keeps it. Each tap then
 * goes through dispatchEvent, which reads the subclass's ShareData and, when there is one, tags
 * the ShareBean with a numeric share type before passing activity, bitmap and bean to the helper.
 */
package com.velveria.oc.m01.share.entry.share;

import android.graphics.Bitmap;

import androidx.fragment.app.FragmentActivity;

import com.velveria.oc.m01.share.bean.ShareBean;
import com.velveria.oc.m01.share.ShareDialog;
import com.velveria.oc.m01.share.entry.BaseEntry;
import com.velveria.oc.m01.share.entry.share.helper.IShareHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import logging3.AppLogger;
import share2.ShareData;

/**
 * 分享类型渠道的基类
 */
public abstract class BaseShareEntry extends BaseEntry {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set once, in the constructor; initHelper runs inside the base constructor, before any
     * subclass constructor body has assigned its own fields.
     */
    private IShareHelper mShareHelper;

    public BaseShareEntry() {
        mShareHelper = initHelper();
        setAutoCancel(true);
    }

    /**
     * 初始化分享类渠道的实际操作辅助类
     *
     */
    public abstract IShareHelper initHelper();

    /**
     * 获取H5自定义渠道的数据，为null时直接按默认方式分享
     *
     */
    public abstract ShareData getH5CustomerEntryBean();

    @Override
    public void dispatchEvent(FragmentActivity activity, Bitmap bitmap, ShareBean shareBean,
                              ShareDialog shareDialog) {
        if (PatchProxy.proxy(new Object[]{activity, bitmap, shareBean, shareDialog},
                this, changeQuickRedirect,
                false,
                5018865,
                new Class[]{FragmentActivity.class, Bitmap.class, ShareBean.class, ShareDialog.class},
                void.class).isSupported) {
            return;
        }

        // Example: getImage() returning "image" sets share type 1, "miniPath" sets 2, anything
        // else 0; a null ShareData skips tagging and leaves the bean's type as it was.
        ShareData shareEntryBean = getH5CustomerEntryBean();
        if (shareEntryBean == null) {
            mShareHelper.handleShareEvent(activity, bitmap, shareBean);
            return;
        }

        String shareType = shareEntryBean.getImage();
        AppLogger.debugFormat("BaseShareEntry 分享类型朋友圈" + " channel " + shareBean.getChannel() + "shareType " + shareType);
        switch (shareType) {
            case "miniPath":
                shareBean.setShareType(2);
                break;
            case "image":
                shareBean.setShareType(1);
                break;
            default:
                shareBean.setShareType(0);
                break;
        }
        mShareHelper.handleShareEvent(activity, bitmap, shareBean);
    }
}
