/*
 * Carries an audio message as a local file path, a network address and a length, serialized flat
 * beside "messageType". The constructor with values builds an outgoing message. CustomAttachParser
 * uses the single-argument constructor for code 8002, after which parseData fills the fields from
 * the received JSON.
 */
package com.velveria.oc.m01.yx.custom;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 音频消息
 */
public class HXAudioAttachment extends CustomAttachment {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String localPath;//本地音频地址
    private String url;//网络音频地址
    private int length;//长度

    public HXAudioAttachment(int type) {
        super(type);
    }

    public HXAudioAttachment(int type, String localPath, String url, int length) {
        super(type);
        this.localPath = localPath;
        this.url = url;
        this.length = length;
    }

    public int getLength() {
        return length;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public JSONObject packData() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5015032, new Class[]{}, JSONObject.class);
        if (proxyResult.isSupported) {
            return (JSONObject) proxyResult.result;
        }
        JSONObject data = new JSONObject();
        try {
            data.put("messageType", messageType);
            data.put("localPath", localPath);
            data.put("url", url);
            // A null path or url is omitted by put, so the receiver sees it as an absent key and
            // reads it back as an empty string.
            data.put("length", length);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    @Override
    public void parseData(JSONObject data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5015031, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            this.messageType = data.getInt("messageType");
            this.localPath = data.optString("localPath");
            this.url = data.optString("url");
            // Unlike the string fields, a missing or non-numeric "length" throws; the stack trace
            // is printed and length keeps its previous value.
            this.length = data.getInt("length");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
