/*
 * Maps an NIM message's SDK type and attachment to one of the int codes declared here.
 * getImMessageType reads both from an IMMessage and defers to getMessageType. Built-in SDK types
 * map directly. Custom messages map by the value their CustomAttachment carries, and file messages
 * count only when the file is a PDF. Any other combination yields UNKNOWN.
 */
package com.velveria.oc.chat.helper;

import com.velveria.oc.m01.yx.custom.CustomAttachment;
import com.velveria.oc.m01.yx.custom.CustomMsgTypeEnum;
import com.qiyukf.nimlib.sdk.msg.attachment.FileAttachment;
import com.qiyukf.nimlib.sdk.msg.attachment.MsgAttachment;
import com.qiyukf.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;

public class ImMessageTypes {
    /**
     * Codes are sparse; LOCATION, EMOTION, SHARE and the HX_ codes come only from custom
     * attachments, FILE only from PDF file messages.
     */
    public static final int TEXT = 0;
    public static final int IMAGE = 1;
    public static final int AUDIO = 2;
    public static final int VIDEO = 3;
    public static final int LOCATION = 4;
    public static final int NOTIFICATION = 5;
    public static final int TIP = 10;
    public static final int EMOTION = 201;
    public static final int SHARE = 202;
    public static final int FILE = 601;
    public static final int HX_IMAGE = 8000;
    public static final int HX_VIDEO = 8001;
    public static final int HX_AUDIO = 8002;
    public static final int UNKNOWN = -1;

    private ImMessageTypes() {
        throw new IllegalStateException("Utility class");
    }

    /**
     * The message must be non-null, since it is dereferenced directly.
     */
    public static int getImMessageType(IMMessage message) {
        return getMessageType(message.getMsgType(), message.getAttachment());
    }

    public static int getMessageType(MsgTypeEnum msgType, MsgAttachment attachment) {
        int type;
        if (msgType == MsgTypeEnum.text) {
            type = TEXT;
        } else if (msgType == MsgTypeEnum.image) {
            type = IMAGE;
        } else if (msgType == MsgTypeEnum.audio) {
            type = AUDIO;
        } else if (msgType == MsgTypeEnum.video) {
            type = VIDEO;
        } else if (msgType == MsgTypeEnum.tip) {
            type = TIP;
        } else if (msgType == MsgTypeEnum.notification) {
            type = NOTIFICATION;
        } else if (msgType == MsgTypeEnum.custom && attachment instanceof CustomAttachment) {
            CustomAttachment customAttachment = (CustomAttachment) attachment;
            int messageType = customAttachment.getMessageType();
            if (messageType == CustomMsgTypeEnum.location.getValue()) {
                type = LOCATION;
            } else if (messageType == CustomMsgTypeEnum.emotion.getValue()) {
                type = EMOTION;
            } else if (messageType == CustomMsgTypeEnum.share.getValue()) {
                type = SHARE;
            } else if (messageType == CustomMsgTypeEnum.hx_image.getValue()) {
                type = HX_IMAGE;
            } else if (messageType == CustomMsgTypeEnum.hx_audio.getValue()) {
                type = HX_AUDIO;
            } else if (messageType == CustomMsgTypeEnum.hx_video.getValue()) {
                type = HX_VIDEO;
            } else {
                type = UNKNOWN;
            }
        } else if (msgType == MsgTypeEnum.file) {
            // For example, a file message with extension "PDF" yields FILE, while "docx" yields
            // UNKNOWN.
            if (isPdfFile(msgType, attachment)) {
                type = FILE;
            } else {
                type = UNKNOWN;
            }
        } else {
            type = UNKNOWN;
        }
        return type;
    }

    /**
     * Requires both the file type and a FileAttachment; the extension compare ignores case and
     * returns false when the extension is null.
     */
    public static boolean isPdfFile(MsgTypeEnum msgTypeEnum, MsgAttachment attachment) {
        if (msgTypeEnum == MsgTypeEnum.file && attachment instanceof FileAttachment) {
            FileAttachment fileAttachment = (FileAttachment) attachment;
            return "pdf".equalsIgnoreCase(fileAttachment.getExtension());
        }
        return false;
    }
}
