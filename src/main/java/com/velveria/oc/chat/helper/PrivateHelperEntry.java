package com.velveria.oc.chat.helper;

import android.app.Activity;
import android.text.TextUtils;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.chat.helper.PrivateChatHelper;
import com.velveria.oc.m01.chat.model.ReplyInfo;
import com.velveria.oc.m01.chat.widget.ChatInputWidget;
import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.RequestCallback;
import com.qiyukf.nimlib.sdk.msg.MsgService;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import callback.ActionCallback;

/**
 * The chat screen's steps around one message: making a quoted or attached message available, showing the
 * reply strip for it, and turning a revoked message into its "recalled" tip.
 */
public class PrivateHelperEntry {

    private PrivateHelperEntry() {
    }

    /**
     * A quoted message (reply) must be in the local history; an attachment is downloaded. The callback
     * runs only while the activity is alive.
     */
    public static void fetchMessage(Activity activity, IMMessage message, boolean reply, ActionCallback<Void> callback) {
        MsgService service = NIMClient.getService(MsgService.class);
        if (reply) {
            List<IMMessage> found = service.queryMessageListByUuidBlock(Collections.singletonList(message.getUuid()));
            if (alive(activity)) {
                if (found == null || found.isEmpty()) {
                    callback.onFailed(404);
                } else {
                    callback.onSuccess(null);
                }
            }
            return;
        }
        service.downloadAttachment(message, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                if (alive(activity)) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onFailed(int code) {
                if (alive(activity)) {
                    callback.onFailed(code);
                }
            }

            @Override
            public void onException(Throwable exception) {
                if (alive(activity)) {
                    callback.onException(exception);
                }
            }
        });
    }

    /**
     * Shows "name: digest" of the quoted message above the input; the draft is the given text, else the one
     * saved for that message.
     */
    public static void showReplyView(Activity activity, IMMessage refer, String senderName, boolean self, String text, ChatInputWidget input) {
        input.setReplyInfo(PrivateChatHelper.formatMessageContent(refer, activity, senderName));
        ReplyInfo saved = PrivateChatHelper.getReplyInfo(refer.getUuid());
        CharSequence draft = !TextUtils.isEmpty(text) ? text : saved == null ? null : saved.getTxtContent();
        if (!TextUtils.isEmpty(draft)) {
            input.getEditText().setText(draft);
            input.getEditText().setSelection(draft.length());
        }
    }

    /**
     * A revoked message that is being replied to closes the reply strip; its "recalled" tip (type RevokeTip,
     * with the revoked message's type for the edit entry) goes into the local history at its time.
     */
    public static void handleRevokedMessage(Activity activity, ReplyInfo replyInfo, IMMessage message, String senderName, ChatInputWidget input) {
        if (message == null || activity == null) {
            return;
        }
        if (replyInfo != null && replyInfo.getMessage() != null && message.getUuid().equals(replyInfo.getMessage().getUuid())) {
            input.setReplyInfo("");
        }
        Map<String, Object> localEx = new HashMap<>();
        localEx.put("type", "RevokeTip");
        localEx.put("revokeMsgType", message.getMsgType().getValue());
        if (message.getMsgType() == com.qiyukf.nimlib.sdk.msg.constant.MsgTypeEnum.text) {
            localEx.put("text", message.getContent());
        }
        IMMessage tip = ChatMessageHelper.createTipMessageWithLocalExt(message.getSessionId(),
                activity.getString(R.string.chat_revoke_tip, senderName), message.getSessionType(), localEx);
        MessageHelper.saveMessageToLocal(tip, message.getTime());
    }

    private static boolean alive(Activity activity) {
        return activity != null && !activity.isFinishing();
    }
}
