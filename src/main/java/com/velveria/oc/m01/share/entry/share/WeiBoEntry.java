/*
 * Weibo share channel built on BaseShareEntry: it only supplies a WeiBoShareHelper and its
 * ShareData, and the base dispatchEvent maps the ShareData image field to a share type before
 * calling that helper.
 */
package com.velveria.oc.m01.share.entry.share;

import com.velveria.oc.m01.share.R;
import com.velveria.oc.m01.share.bean.ShareBean;
import com.velveria.oc.m01.share.entry.share.helper.IShareHelper;
import com.velveria.oc.m01.share.entry.share.helper.WeiBoShareHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import share2.ShareData;

/**
 * 分享渠道之微博
 *
 */
public class WeiBoEntry extends BaseShareEntry {

    /**
     * Returned by getH5CustomerEntryBean; a null value makes the base class share with the bean's
     * existing type.
     */
    private final ShareData mH5CustomerEntryBean;
    public static ChangeQuickRedirect changeQuickRedirect;

    public WeiBoEntry(ShareData h5CustomerEntryBean) {
        this.mH5CustomerEntryBean = h5CustomerEntryBean;
    }

    @Override
    public ShareData getH5CustomerEntryBean() {
        return mH5CustomerEntryBean;
    }

    @Override
    public IShareHelper initHelper() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false,
                5018873,
                new Class[]{},
                IShareHelper.class);
        if (result.isSupported) {
            return (IShareHelper) result.result;
        }

        return new WeiBoShareHelper();
    }

    @Override
    public int getText(ShareBean shareBean) {
        return R.string.channel_wei_bo;
    }

    @Override
    public int getLightImg(ShareBean shareBean) {

        return R.drawable.icon_light_weibo;
    }

    @Override
    public int getDarkImg(ShareBean shareBean) {
        return R.drawable.icon_dark_weibo;
    }
}
