/*
 * Holds a share link's original URL and its short form, and uses ShortLinkHelper to convert in
 * either direction. createShareShortLink shortens the original URL against
 * ApiConfig.SHORT_LINK_HOST, and getShareOriginLink resolves the short link back. Both getters
 * return an empty string in place of null, so the helper calls never receive null. Results arrive
 * through the supplied OnShortLinkListener, not as return values.
 */
package com.velveria.oc.sharing.helper;

import com.velveria.oc.m01.common.config.ApiConfig;
import com.prilania.android.util.android.StringUtils2;
import com.prilania.android.view.webview.WebHostUtil;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

/**
 * 原[短]链接信息
 */
public class ShareLinkInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String shareUrl; //原链接
    private String shortLinkUrl; //分享短链接

    public String getShareUrl() {
        return shareUrl == null ? "" : shareUrl;
    }

    public String getShortLinkUrl() {
        return shortLinkUrl == null ? "" : shortLinkUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setShortLinkUrl(String shortLinkUrl) {
        this.shortLinkUrl = shortLinkUrl;
    }

    /**
     * 创建原链接短链接
     */
    public void createShareShortLink(ShortLinkHelper.OnShortLinkListener onShortLinkListener) {
        if (PatchProxy.proxy(new Object[]{onShortLinkListener}, this, changeQuickRedirect, false, 5006257, new Class[]{ShortLinkHelper.OnShortLinkListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // Uses the stored original URL, which is empty when none was set.
        new ShortLinkHelper().createShortLink(ApiConfig.SHORT_LINK_HOST, getShareUrl(), onShortLinkListener);
    }


    /**
     * 短链接是否属于自有域名
     */
    public boolean isOwnHostShortLink() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006256, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        // An empty short link counts as not owned and skips the host check; only a non-empty one
        // is matched against the domain suffix.
        if (StringUtils2.isNullOrEmpty(getShortLinkUrl()))
            return false;
        return WebHostUtil.matchesHost(getShortLinkUrl(), ".vendor.example");
    }

    /**
     * 获取短链接打开跳转的目标原链接
     */
    public void getShareOriginLink(ShortLinkHelper.OnShortLinkListener onShortLinkListener) {
        if (PatchProxy.proxy(new Object[]{onShortLinkListener}, this, changeQuickRedirect, false, 5006258, new Class[]{ShortLinkHelper.OnShortLinkListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // Hands the short link to ShortLinkHelper; the original URL comes back through the
        // listener, and this method does not update shareUrl.
        new ShortLinkHelper().getOriginUrl(getShortLinkUrl(), onShortLinkListener);
    }
}
