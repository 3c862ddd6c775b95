// Stand-in for the Qiyu customer-service SDK (NIM IM core, com.qiyukf.nimlib): not served; the IM cloud cannot be had.
package com.qiyukf.nimlib.sdk.msg;

import com.qiyukf.nimlib.sdk.msg.attachment.AudioAttachment;
import com.qiyukf.nimlib.sdk.msg.attachment.ImageAttachment;
import com.qiyukf.nimlib.sdk.msg.attachment.MsgAttachment;
import com.qiyukf.nimlib.sdk.msg.attachment.VideoAttachment;
import com.qiyukf.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;

import java.io.File;

/** Builds outgoing messages (status sending, direction out) in the local stores model. */
public class MessageBuilder {
    public static IMMessage createTextMessage(String to, SessionTypeEnum type, String text) {
        return LocalMessage.outgoing(to, type, MsgTypeEnum.text, text, null);
    }

    public static IMMessage createTipMessage(String to, SessionTypeEnum type) {
        return LocalMessage.outgoing(to, type, MsgTypeEnum.tip, null, null);
    }

    public static IMMessage createEmptyMessage(String to, SessionTypeEnum type, long time) {
        IMMessage m = LocalMessage.outgoing(to, type, MsgTypeEnum.undef, null, null);
        m.setTime(time);
        return m;
    }

    public static IMMessage createCustomMessage(String to, SessionTypeEnum type, MsgAttachment attachment) {
        return LocalMessage.outgoing(to, type, MsgTypeEnum.custom, null, attachment);
    }

    /**
     * The stub leaves the image attachment's width and height at 0, while the SDK fills them in
     * from the image file.
     */
    public static IMMessage createImageMessage(String to, SessionTypeEnum type, File file) {
        ImageAttachment a = new ImageAttachment();
        fill(a, file, file.getName());
        return LocalMessage.outgoing(to, type, MsgTypeEnum.image, null, a);
    }

    public static IMMessage createVideoMessage(String to, SessionTypeEnum type, File file, long duration, int width, int height, String displayName) {
        VideoAttachment a = new VideoAttachment();
        fill(a, file, displayName);
        a.setDuration(duration);
        a.setWidth(width);
        a.setHeight(height);
        return LocalMessage.outgoing(to, type, MsgTypeEnum.video, null, a);
    }

    public static IMMessage createAudioMessage(String to, SessionTypeEnum type, File file, long duration) {
        AudioAttachment a = new AudioAttachment();
        fill(a, file, file.getName());
        a.setDuration(duration);
        return LocalMessage.outgoing(to, type, MsgTypeEnum.audio, null, a);
    }

    private static void fill(com.qiyukf.nimlib.sdk.msg.attachment.FileAttachment a, File file, String name) {
        a.setPath(file.getPath());
        a.setSize(file.length());
        a.setDisplayName(name);
    }
}
