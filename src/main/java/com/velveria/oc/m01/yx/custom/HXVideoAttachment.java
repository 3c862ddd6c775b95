/*
 * Carries a video message: local file and local thumbnail paths, a remote thumbnail address, the
 * video's network address and its dimensions, all serialized flat beside "messageType".
 * CustomAttachParser builds it for code 8001 and calls parseData, which mirrors the keys written
 * by packData. Exceptions in parseData are caught without output, so a received object may be only
 * partly filled.
 */
package com.velveria.oc.m01.yx.custom;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 视频消息
 */
public class HXVideoAttachment extends CustomAttachment {

    public static ChangeQuickRedirect changeQuickRedirect;
    private String localPath;//本地视频地址
    private String thumbLocalPath;//本地视频缩略图
    private String thumb;//视频缩略图下载路径
    private String url;//视频网络地址
    private int width;//宽度
    private int height;//高度

    public HXVideoAttachment(int type) {
        super(type);
    }

    /**
     * Here url comes before thumb, while the fields declare thumb first, so callers passing them
     * positionally must follow this signature.
     */
    public HXVideoAttachment(int type, String localPath, String thumbLocalPath, String url, String thumb, int width, int height) {
        super(type);
        this.localPath = localPath;
        this.thumbLocalPath = thumbLocalPath;
        this.url = url;
        this.thumb = thumb;
        this.width = width;
        this.height = height;
    }

    public int getHeight() {
        return height;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getThumb() {
        return thumb;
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
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5015036, new Class[]{}, JSONObject.class);
        if (proxyResult.isSupported) {
            return (JSONObject) proxyResult.result;
        }
        JSONObject data = new JSONObject();
        try {
            data.put("messageType", messageType);
            data.put("localPath", localPath);
            data.put("thumbLocalPath", thumbLocalPath);
            data.put("url", url);
            // thumb is a separate key from thumbLocalPath, and the receiver gets both; a null
            // value for either is omitted by put.
            data.put("thumb", thumb);
            data.put("width", width);
            data.put("height", height);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    @Override
    public void parseData(JSONObject data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5015035, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            this.messageType = data.getInt("messageType");
            this.localPath = data.optString("localPath");
            this.thumbLocalPath = data.optString("thumbLocalPath");
            this.url = data.optString("url");
            this.thumb = data.optString("thumb");
            // All four strings are set before the first getInt, so a message lacking "width" still
            // exposes its paths and url, with width and height left at 0 on a fresh instance.
            this.width = data.getInt("width");
            this.height = data.getInt("height");

        } catch (Exception e) {

        }
    }
}
