package com.velveria.oc.m01.yx.helper;

import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.velveria.oc.m01.model.UserManager;

/**
 * The IM (YunXin) message store as the private chat and the conversation list use it: messages
 * looked up by uuid in the SDK's local store, messages kept locally before they are sent, and the
 * signed-in account's own IM id.
 */
public final class MessageHelper {

    private MessageHelper() {
    }

    /** The local message with this uuid, or null when the store holds none. */
    public static IMMessage findMessageByUuid(String uuid) {
        return com.velveria.oc.chat.helper.MessageHelper.queryMessageByUuid(uuid);
    }

    public static IMMessage queryMessage(String uuid) {
        return findMessageByUuid(uuid);
    }

    /** Keeps the message in the local store under the given time, so it shows while offline. */
    public static void persistMessage(IMMessage message, long time) {
        com.velveria.oc.chat.helper.MessageHelper.saveMessageToLocal(message, time);
    }

    /** The IM id the account signed in with; the chats read it as their own id. */
    public static void saveImId(String imId) {
        UserManager.getInstance().getUserPreferences().setYxImId(imId);
    }
}
