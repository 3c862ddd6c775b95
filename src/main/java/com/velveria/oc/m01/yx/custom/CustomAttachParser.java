/*
 * Turns the JSON string of a custom message attachment into a typed attachment object, and
 * supplies the string form used on the way out. parse reads the integer "messageType" and matches
 * it against the CustomMsgTypeEnum values to pick one of six CustomAttachment subclasses. It then
 * hands the whole JSON object to that instance's fromJson, which fills the fields. packData is the
 * outbound half: CustomAttachment.toJson calls it with the object built by a subclass's packData.
 * Each method first asks PatchProxy whether a registered replacement handles the call, and if so
 * returns its result and skips the local body.
 */
package com.velveria.oc.m01.yx.custom;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.qiyukf.nimlib.sdk.msg.attachment.MsgAttachment;
import com.qiyukf.nimlib.sdk.msg.attachment.MsgAttachmentParser;

import org.json.JSONObject;

/**
 * 描述: 自定义消息解析器
 */
public class CustomAttachParser implements MsgAttachmentParser {

    /**
     * Key whose integer value selects the subclass; every subclass's packData writes it under the
     * same name, so its output parses back to the same type.
     */
    private static final String messageTypeKey = "messageType";
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String packData(JSONObject object) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{object}, null, changeQuickRedirect, true, 5015024, new Class[]{JSONObject.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Plain serialization; this string is what parse later receives.
        return object.toString();
    }

    @Override
    public MsgAttachment parse(String json) {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 5015023, new Class[]{String.class}, MsgAttachment.class);
        if (proxyResult.isSupported) {
            return (MsgAttachment) proxyResult.result;
        }

        // Stays null for unknown codes, so a message with messageType 5, for example, yields null
        // rather than an object.
        CustomAttachment attachment = null;
        try {
            JSONObject jsonObject = new JSONObject(json);
            // getInt throws when the key is absent or not numeric, and the catch below then
            // returns null; a numeric string such as "201" is coerced and still selects
            // EmojiAttachment.
            int type = jsonObject.getInt(messageTypeKey);
            if (type == CustomMsgTypeEnum.location.getValue()) {
                attachment = new LocationAttachment(type);
            } else if (type == CustomMsgTypeEnum.emotion.getValue()) {
                attachment = new EmojiAttachment(type);
            } else if (type == CustomMsgTypeEnum.share.getValue()) {
                attachment = new ShareAttachment(type);
            } else if (type == CustomMsgTypeEnum.hx_image.getValue()) {
                attachment = new HXImageAttachment(type);
            } else if (type == CustomMsgTypeEnum.hx_audio.getValue()) {
                attachment = new HXAudioAttachment(type);
            } else if (type == CustomMsgTypeEnum.hx_video.getValue()) {
                attachment = new HXVideoAttachment(type);
            }
            // parseData catches its own exceptions, so a known type with bad fields comes back as
            // a partly filled object, not null.
            if (attachment != null) {
                attachment.fromJson(jsonObject);
            }
        } catch (Exception e) {

        }
        return attachment;
    }
}
