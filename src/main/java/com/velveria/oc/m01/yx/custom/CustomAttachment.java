/*
 * Base for all custom attachments: holds the numeric message type and routes the SDK's serialize
 * and deserialize calls to two abstract hooks that each subclass implements. fromJson checks for
 * null before calling parseData. toJson builds the subclass's JSONObject with packData and turns
 * it into a string through CustomAttachParser.packData.
 */
package com.velveria.oc.m01.yx.custom;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.qiyukf.nimlib.sdk.msg.attachment.MsgAttachment;

import org.json.JSONObject;

/**
 * 描述: 自定义消息附件基类
 */
public abstract class CustomAttachment implements MsgAttachment {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by the constructor and then overwritten by each subclass's parseData from the JSON
     * "messageType" key.
     */
    protected int messageType;

    public CustomAttachment(int type) {
        this.messageType = type;
    }

    public void fromJson(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 5015025, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        if (json != null) {
            parseData(json);
        }

    }

    public int getMessageType() {
        return messageType;
    }


    @Override
    public String toJson(boolean send) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Byte.valueOf(send ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5015026, new Class[]{Boolean.TYPE}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // The send flag does not affect the output; the same string is produced whatever its
        // value.
        return CustomAttachParser.packData(packData());
    }

    public abstract JSONObject packData();

    public abstract void parseData(JSONObject data);
}
