/*
 * Carries the content of one share as a Serializable object: link, title, description, image URL
 * or inline image data, mini-program id, channel, business and content types, and a custom map.
 * Only the share type has a default, LINK. The other fields start as null, zero or false.
 * getChannel, getImageData and getProductId return an empty string where the stored value is null
 * or, for the product id, blank; the other getters return whatever was stored. Option entries such
 * as CustomDemoEntry flip the attention flag to change what the dialog shows locally.
 */
package com.velveria.oc.m01.share.bean;

import androidx.annotation.NonNull;

import com.jalsania.base.utils.StringUtils2;
import com.velveria.oc.m01.share.bean.def.ShareTypeDef;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 分享数据
 */
public class ShareBean implements Serializable {
    /**
     * Static hook passed to PatchProxy.proxy in getProductId. When the proxy result reports
     * isSupported, its result is returned instead of running the method's own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 设置分享的方式{@link ShareConst.ShareType}
     */
    @ShareTypeDef
    private int mShareType = ShareConst.ShareType.LINK;

    /**
     * 设置分享的渠道{@link ShareChannel}
     */
    private String mChannel;

    /**
     * 设置分享的业务线
     */
    private String businessType;

    /**
     * 设置分享的内容类型
     */
    private String mContentType;

    /**
     * 设置小程序的id
     */
    private String mMiniUrl;

    /**
     *
     * 设置产品id
     */
    private String mProductId;
    /**
     * 设置钉钉用户id
     */
    private String mAccountId;

    /**
     * Passed through unchanged and stays null until setCustomParams is called. Keys and values may
     * be of any type.
     */
    private HashMap<Object, Object> mCustomParams;

    /**
     * 用于自定义操作时，本地刷新使用
     */
    private boolean isAttention;
    private String imageData;
    private int id;

    /**
     * 链接
     */
    private String mUrl;

    /**
     * 标题
     */
    private String mTitle;

    /**
     * 描述
     */
    private String mDesc;
    /**
     * 图片地址
     */
    private String mImgUrl;

    public String getAccountId () {
        return mAccountId;
    }

    public String getBusinessType() {
        return businessType;
    }

    @NonNull
    public String getChannel() {
        // A null channel becomes "" so the @NonNull contract holds; a channel that is set is
        // returned as stored.
        return mChannel == null ? "" : mChannel;
    }

    public String getContentType() {
        return mContentType;
    }

    public HashMap<Object, Object> getCustomParams () {
        return mCustomParams;
    }

    public String getDesc() {
        return mDesc;
    }

    public int getId() {
        return id;
    }

    @NonNull
    public String getImageData() {
        return imageData == null ? "" : imageData;
    }

    public String getImgUrl() {
        return mImgUrl;
    }

    public String getMiniUrl() {
        return mMiniUrl;
    }

    @NonNull
    public String getProductId() {
        // If the patch hook handles this call, its result is returned and the logic below is
        // skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5018832,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Any value that StringUtils2.isBlank rejects comes back as an empty string; any other
        // value is returned as stored.
        if(StringUtils2.isBlank(mProductId)){
            return "";
        }
        return mProductId;
    }

    public int getShareType() {
        return mShareType;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getUrl() {
        return mUrl;
    }

    public boolean isAttention() {
        return isAttention;
    }

    public void setAccountId (String accountId) {
        mAccountId = accountId;
    }

    /**
     * CustomDemoEntry reads this flag back in getText to choose its label, and it flips the flag
     * in dispatchEvent.
     */
    public void setAttention(boolean attention) {
        isAttention = attention;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setChannel(String channel) {
        mChannel = channel;
    }

    public void setContentType(String contentType) {
        mContentType = contentType;
    }

    public void setCustomParams (HashMap<Object, Object> customParams) {
        mCustomParams = customParams;
    }

    public void setDesc(String desc) {
        mDesc = desc;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageData(String imageData) {
        this.imageData = imageData;
    }

    public void setImgUrl(String imgUrl) {
        mImgUrl = imgUrl;
    }

    /**
     * 小程序专用
     */
    public void setMiniUrl(String miniUrl) {
        mMiniUrl = miniUrl;
    }

    /**
     * 产品id
     */
    public void setProductId(String productId) {
        mProductId = productId;
    }

    public void setShareType(int shareType) {
        mShareType = shareType;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setUrl(String url) {
        mUrl = url;
    }
}
