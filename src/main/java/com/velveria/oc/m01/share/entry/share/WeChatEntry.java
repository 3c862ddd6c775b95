/*
 * Chat-friend share channel that leaves dispatch entirely to BaseShareEntry: the base class asks
 * this entry for its ShareData, maps its image field to a share type, and passes everything to the
 * WeChatShareHelper created here.
 */
package com.velveria.oc.m01.share.entry.share;

import com.velveria.oc.m01.share.R;
import com.velveria.oc.m01.share.bean.ShareBean;
import com.velveria.oc.m01.share.entry.share.helper.IShareHelper;
import com.velveria.oc.m01.share.entry.share.helper.WeChatShareHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import logging3.AppLogger;
import share2.ShareData;

/**
 * 分享渠道之微信好友
 *
 */
public class WeChatEntry extends BaseShareEntry {

    public static ChangeQuickRedirect changeQuickRedirect;

    private final ShareData mH5CustomerEntryBean;

    public WeChatEntry(ShareData h5CustomerEntryBean) {
        this.mH5CustomerEntryBean = h5CustomerEntryBean;
    }

    @Override
    public ShareData getH5CustomerEntryBean() {
        return mH5CustomerEntryBean;
    }

    @Override
    public IShareHelper initHelper() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5018872, new Class[]{},
                IShareHelper.class);
        if (result.isSupported) {
            return (IShareHelper) result.result;
        }

        // Written when the entry is constructed, because BaseShareEntry's constructor calls
        // initHelper, not when the entry is tapped.
        AppLogger.debugFormat("点击微信好友");
        return new WeChatShareHelper();
    }

    @Override
    public int getText(ShareBean shareBean) {
        return R.string.channel_we_chat;
    }

    @Override
    public int getLightImg(ShareBean shareBean) {
        return R.drawable.icon_light_wechat;
    }

    @Override
    public int getDarkImg(ShareBean shareBean) {
        return R.drawable.icon_dark_wechat;
    }


}
