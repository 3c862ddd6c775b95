/*
 * Holds a banner's configured width and height; OperateBannerAdapter reads them to set the
 * banner's aspect ratio and falls back to 16:9 when either is zero, which unset int fields are.
 */
package com.velveria.oc.m01.view.gui.home.widget.operate;

import com.prilania.shield.ChangeQuickRedirect;

/**
 * banner 配置
 */
public class BannerConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int getBannerHeight() {
        return bannerHeight;
    }

    public int getBannerWidth() {
        return bannerWidth;
    }

    public void setBannerHeight(int bannerHeight) {
        this.bannerHeight = bannerHeight;
    }

    public void setBannerWidth(int bannerWidth) {
        this.bannerWidth = bannerWidth;
    }

    private int bannerWidth;
    private int bannerHeight;
}
