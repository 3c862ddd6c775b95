/*
 * Lists the custom message types with the integer codes written to and read from the "messageType"
 * key, plus a short display label for each. CustomAttachParser compares the incoming code with
 * getValue to pick the attachment class.
 */
package com.velveria.oc.m01.yx.custom;

import com.prilania.shield.ChangeQuickRedirect;

/**
 * 描述: 自定义消息类型枚举
 */
public enum CustomMsgTypeEnum {

    location(4,"位置"),

    emotion(201,"表情"),

    share(202,"分享"),

    hx_image(8000,"图片"),

    hx_video(8001,"视频"),

    hx_audio(8002,"音频");

    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    final String sendMessageTip;

    CustomMsgTypeEnum(int value, String sendMessageTip) {
        this.value = value;
        this.sendMessageTip = sendMessageTip;
    }

    public final String getSendMessageTip() {
        return sendMessageTip;
    }

    public final int getValue() {
        return value;
    }
}
