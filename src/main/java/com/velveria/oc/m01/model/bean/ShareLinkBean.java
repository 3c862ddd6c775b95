/*
 * Carries link-share data in public fields that also have getters and setters, and converts it
 * into an LXShareItem with toShareBean. getLink and getMiniPath return an empty string for null,
 * while the other three getters return null as is.
 */
package com.velveria.oc.m01.model.bean;

import com.prilania.android.share.bean.LXShareItem;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public class ShareLinkBean {

    public static  ChangeQuickRedirect changeQuickRedirect;

    public String title;//标题
    public String description;//描述
    public String img;//图片
    public String link;//跳转地址
    public String miniPath;//小程序路径

    /**
     * Static, so PatchProxy gets null as the target and true as the static flag. The method copies
     * the five raw fields one by one into a new LXShareItem, so a null link reaches the item as
     * null, not as getLink's empty string. A null argument throws NullPointerException unless
     * PatchProxy returns first.
     */
    public static LXShareItem toShareBean(ShareLinkBean shareLinkBean) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{shareLinkBean}, null, changeQuickRedirect, true, 5006454, new Class[]{ShareLinkBean.class}, LXShareItem.class);
        if (proxy.isSupported) {
            return (LXShareItem) proxy.result;
        }
        LXShareItem shareItem = new LXShareItem();
        shareItem.setTitle(shareLinkBean.title);
        shareItem.setDescription(shareLinkBean.description);
        shareItem.setImg(shareLinkBean.img);
        shareItem.setLink(shareLinkBean.link);
        shareItem.setMiniPath(shareLinkBean.miniPath);
        return shareItem;
    }

    public String getDescription() {
        return description;
    }

    public String getImg() {
        return img;
    }

    public String getLink() {
        return link==null?"":link;
    }

    public String getMiniPath() {
        return miniPath==null?"":miniPath;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setMiniPath(String miniPath) {
        this.miniPath = miniPath;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
