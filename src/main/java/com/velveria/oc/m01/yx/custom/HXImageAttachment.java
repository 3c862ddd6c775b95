/*
 * Carries an image message: local file and local thumbnail paths, a network address and pixel
 * dimensions, serialized flat beside "messageType". CustomAttachParser creates it for code 8000
 * and calls parseData, which reads the same keys that packData writes. Both local paths are packed
 * too, so they travel inside the JSON with the rest.
 */
package com.velveria.oc.m01.yx.custom;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 图片消息
 */
public class HXImageAttachment extends CustomAttachment {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Local path of the full image; thumbLocalPath below holds the separate thumbnail path, and
     * neither is checked against the file system here.
     */
    private String localPath;
    private String thumbLocalPath;
    private String url;//网络地址
    private int width;//宽度
    private int height;//高度


    public HXImageAttachment(int type) {
        super(type);
    }

    /**
     * Argument order is localPath, thumbLocalPath, url, width, height, matching the key order in
     * packData.
     */
    public HXImageAttachment(int type, String localPath, String thumbLocalPath, String url, int width, int height) {
        super(type);
        this.localPath = localPath;
        this.thumbLocalPath = thumbLocalPath;
        this.url = url;
        this.width = width;
        this.height = height;
    }

    public int getHeight() {
        return height;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getThumbLocalPath() {
        return thumbLocalPath;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    @Override
    public JSONObject packData() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5015034, new Class[]{}, JSONObject.class);
        if (proxyResult.isSupported) {
            return (JSONObject) proxyResult.result;
        }
        JSONObject data = new JSONObject();
        try {
            data.put("messageType", messageType);
            data.put("localPath", localPath);
            data.put("thumbLocalPath", thumbLocalPath);
            data.put("url", url);
            data.put("width", width);
            // A null string field is dropped by put, so the receiver reads it back as an empty
            // string through optString.
            data.put("height", height);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    @Override
    public void parseData(JSONObject data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5015033, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            this.messageType = data.getInt("messageType");
            this.localPath = data.optString("localPath");
            this.thumbLocalPath = data.optString("thumbLocalPath");
            this.url = data.optString("url");
            // The dimensions are read last with getInt. If "width" is missing, both width and
            // height keep their previous values while the three paths are already set.
            this.width = data.getInt("width");
            this.height = data.getInt("height");

        } catch (Exception e) {

        }
    }
}
