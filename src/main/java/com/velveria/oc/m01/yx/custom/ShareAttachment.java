/*
 * Carries a share message made of five strings: an image address, a title, descriptive text, a
 * source label and a web address, serialized flat beside "messageType". CustomAttachParser creates
 * it for code 202 and calls parseData, which reads the keys that packData writes. Only
 * "messageType" is required on the way in; every other field uses optString.
 */
package com.velveria.oc.m01.yx.custom;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述:分享类消息
 */
public class ShareAttachment extends CustomAttachment {

    public static ChangeQuickRedirect changeQuickRedirect;
    private String shareImageURL;
    private String shareTitle;
    private String shareInfo;
    private String shareSource;

    public String getShareImageURL() {
        return shareImageURL;
    }

    public String getShareInfo() {
        return shareInfo;
    }

    public String getShareSource() {
        return shareSource;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareWebURL() {
        return shareWebURL;
    }

    /**
     * Declared after the getters but serialized last, under "shareWebURL".
     */
    private String shareWebURL;


    public ShareAttachment(int type) {
        super(type);
    }

    /**
     * The information argument is stored in shareInfo and packed under "shareInfo".
     */
    public ShareAttachment(int type, String shareImageURL, String shareTitle, String information, String shareSource, String shareWebURL) {
        super(type);
        this.shareImageURL = shareImageURL;
        this.shareTitle = shareTitle;
        this.shareInfo = information;
        this.shareSource = shareSource;
        this.shareWebURL = shareWebURL;

    }

    @Override
    public JSONObject packData() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5015040, new Class[]{}, JSONObject.class);
        if (proxyResult.isSupported) {
            return (JSONObject) proxyResult.result;
        }
        JSONObject data = new JSONObject();
        try {
            data.put("messageType", messageType);
            data.put("shareImageURL", shareImageURL);
            data.put("shareTitle", shareTitle);
            data.put("shareInfo", shareInfo);
            data.put("shareSource", shareSource);
            data.put("shareWebURL", shareWebURL);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    @Override
    public void parseData(JSONObject data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5015039, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            // This is the only call in parseData that can throw; when "messageType" is missing or
            // not numeric, the trace is printed and none of the share fields is set.
            this.messageType = data.getInt("messageType");
            this.shareImageURL = data.optString("shareImageURL");
            this.shareTitle = data.optString("shareTitle");
            this.shareInfo = data.optString("shareInfo");
            this.shareSource = data.optString("shareSource");
            // Missing keys become empty strings, so a share packed with a null web address arrives
            // with "" in shareWebURL.
            this.shareWebURL = data.optString("shareWebURL");


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
