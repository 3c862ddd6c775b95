/*
 * Builds chat messages of several kinds (text, image, audio, video, emoji, location, share and
 * tip) with the IM SDK's MessageBuilder, then sends them through MsgService. The create methods
 * only construct an IMMessage and never send it. Sending always goes through sendMessageInternal:
 * it sets the env, attaches a push payload map keyed by chat id and type, applies an anti-spam
 * config id chosen by session type, and hands the message to the SDK. The SDK's three outcomes are
 * forwarded to an optional ActionCallback. sendMessage2 and resendMessage differ only in the
 * resend flag they pass.
 */
package com.velveria.oc.chat.helper;

import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import com.jalsania.base.utils.ToastUtils;
import com.velveria.oc.m01.chat.bean.ShareMessageBean;
import com.velveria.oc.m01.yx.custom.CustomMsgTypeEnum;
import com.velveria.oc.m01.yx.custom.EmojiAttachment;
import com.velveria.oc.m01.yx.custom.LocationAttachment;
import com.velveria.oc.m01.yx.custom.ShareAttachment;
import com.prilania.android.config.ConfigManager;
import com.prilania.android.util.java.JsonUtils2;
import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.RequestCallback;
import com.qiyukf.nimlib.sdk.msg.MessageBuilder;
import com.qiyukf.nimlib.sdk.msg.MsgService;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.nimlib.sdk.msg.model.NIMAntiSpamOption;

import callback.ActionCallback;
import logging3.AppLogger;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 创建消息的Helper函数
 */
public class ChatMessageHelper {

    /**
     * Used only by the log line written when releasing the video metadata retriever fails.
     */
    private  static  String TAG = "ChatSendMessageHelper";

    /**
     * Throwing here, not just hiding the constructor, also stops instantiation through reflection.
     */
    private ChatMessageHelper() {
        throw new IllegalStateException("Utility class");
    }

    /**
     * 创建表情消息
     * @param to 接收方
     * @param emotionId 表情Id
     * @param emotionName 表情名
     * @param drawable 表情
     */
    public static IMMessage createEmojiMessage(String to, String emotionId, String emotionName, Drawable drawable, SessionTypeEnum sessionType) {
        // Width and height come from the drawable's current bounds, so the drawable must have its
        // bounds set first; with unset bounds both are 0, and a null drawable throws a
        // NullPointerException.
        IMMessage emotionMessage = MessageBuilder.createCustomMessage(to, sessionType, new EmojiAttachment(CustomMsgTypeEnum.emotion.getValue(), emotionId, emotionName, drawable.getBounds().width(), drawable.getBounds().height()));
        // Setting the content to the emotion name gives text-only displays of the message
        // something readable.
        emotionMessage.setContent(emotionName);
        return emotionMessage;
    }

    /**
     * 创建图片消息
     * @param to        聊天对象账号
     * @param fileUrl   文件Uri
     */
    public static IMMessage createImageMessage(String to, String fileUrl, SessionTypeEnum sessionType) {
        // The string is used directly as a filesystem path through toFile and is not parsed as a
        // Uri.
        return MessageBuilder.createImageMessage(to, sessionType, toFile(fileUrl));
    }

    /**
     * 创建位置消息
     *
     * @param to      接收者
     * @param title   位置消息
     * @param address 位置地址
     * @param lat     纬度
     * @param lng     经度
     */
    public static IMMessage createLocationMessage(String to, String title, String address,String imageURL, double lat, double lng, SessionTypeEnum sessionType) {
        return MessageBuilder.createCustomMessage(to,sessionType, new LocationAttachment(CustomMsgTypeEnum.location.getValue(), title, address, imageURL, lat, lng));
    }

    /**
     * 创建分享消息
     * @param to        接收者
     * @param shareInfo 分享内容实体
     */
    public static IMMessage createShareMessage(String to, ShareMessageBean shareInfo, SessionTypeEnum sessionType) {
        // shareInfo must be non-null; each of its getters feeds one attachment field, in the same
        // order createShareMessageFromFields takes them.
        return MessageBuilder.createCustomMessage(to, sessionType, new ShareAttachment(CustomMsgTypeEnum.share.getValue(), shareInfo.getImgUrl(),shareInfo.getTitle(),shareInfo.getContent(),shareInfo.getAuthorName(),shareInfo.getWebUrl()));
    }

    public static IMMessage createShareMessageFromFields(String to, SessionTypeEnum sessionType, String imgUrl,
                                             String title, String content, String authorName  , String webUrl) {
        return MessageBuilder.createCustomMessage(to, sessionType, new ShareAttachment(CustomMsgTypeEnum.share.getValue(), imgUrl,title,content,authorName,webUrl));

    }

    /**
     * 创建文本消息
     */
    public static IMMessage createTextMessage(String to, String content, SessionTypeEnum sessionType) {
        return MessageBuilder.createTextMessage(to, sessionType, content);
    }

    /**
     * 构建tip提示消息
     * @param sessionId 聊天id
     * @param content 提示消息内容
     */
    public static IMMessage createSimpleTipMessage(String sessionId, String content, SessionTypeEnum sessionType) {
        // Chain: simple → local ext → createTipMessageWithExt with both remaining extensions null,
        // so all three tip builders end at one implementation.
        return createTipMessageWithLocalExt(sessionId, content, sessionType, null);
    }

    /**
     * 提示消息, 本地扩展
     * @param sessionId 聊天id
     * @param content 提示消息内容
     * @param localEx 本地扩展
     */
    public static IMMessage createTipMessageWithLocalExt(String sessionId, String content, SessionTypeEnum sessionType, Map<String, Object> localEx) {
        return createTipMessageWithExt(sessionId, content,sessionType, localEx, null);
    }

    /**
     * 提示消息
     * @param sessionId 聊天id
     * @param content 提示消息内容
     * @param localEx 本地扩展
     * @param remoteEx 远程扩展
     */
    public static IMMessage createTipMessageWithExt(String sessionId, String content, SessionTypeEnum sessionType, Map<String, Object> localEx, Map<String, Object> remoteEx) {
        IMMessage message = MessageBuilder.createTipMessage(sessionId,sessionType);
        message.setContent(content);
        // A null map skips the setter, so the message keeps whatever extension MessageBuilder gave
        // it instead of being cleared.
        if (localEx != null)
            message.setLocalExtension(localEx);
        if (remoteEx != null)
            message.setRemoteExtension(remoteEx);
        return message;
    }

    /**
     * 创建视频消息
     * @param to        接收者
     * @param fileUrl    文件路径
     */
    public static IMMessage createVideoMessage(String to, String fileUrl, SessionTypeEnum sessionType) {
        File file = toFile(fileUrl);

        // The retriever reads duration, width and height from the file because MessageBuilder
        // needs them up front to build a video message.
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        IMMessage videoMessage =  null;
        try {
            mmr.setDataSource(file.getPath());
            String duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            String width = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            // If the file is missing or has no such metadata, extractMetadata returns null and the
            // parse throws; the catch swallows that, so the method returns null.
            videoMessage = MessageBuilder.createVideoMessage(to, sessionType, file, Long.parseLong(duration), Integer.parseInt(width), Integer.parseInt(height), file.getName());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // release is wrapped on its own so that a failure while freeing the retriever is only
            // logged and does not replace the built message.
            try {
                mmr.release();
            } catch (IOException e) {
                e.printStackTrace();
                AppLogger.info(TAG, "createVideoMessage mmr.release error:" + e.getMessage());
            }
        }
        // Callers must handle null, which means creating the message failed somewhere in the try
        // block.
        return videoMessage;
    }

    /**
     * 创建音频消息
     * @param to 接收人
     * @param attach 文件
     * @param duration 时长
     */
    public static IMMessage createAudioMessage(String to, String attach, long duration, SessionTypeEnum sessionType) {
        return MessageBuilder.createAudioMessage(to, sessionType, toFile(attach), duration);
    }

    private static File toFile(String fileUrl) {
        return new File(fileUrl);
    }

    /**
     * Produces the string stored under "hwField". For sessionId "abc" it yields
     * {"click_action":{"type":3},"androidConfig":{"data":"{\"conversationId\":\"abc\"}","category":"IM"}},
     * with key order left to HashMap. "data" is a JSON string nested inside JSON, not an object.
     * The result is "" only if toString throws.
     */
    public static String buildPushPayload(String sessionId) {
        Map<String, Object> click_action = new HashMap();
        click_action.put("type", 3);
        Map<String, Object> notification = new HashMap<>();
        notification.put("conversationId", sessionId);
        JSONObject notificationData = new JSONObject(notification);

        Map <String, Object> content = new HashMap();
        Map<String, Object> cus = new HashMap();
        cus.put("data", notificationData.toString());
        cus.put("category","IM");
        content.put("click_action",new JSONObject(click_action));
        content.put("androidConfig",new JSONObject(cus));
        JSONObject data = new JSONObject(content);
        String payload = "";
        try {
            payload = data.toString();
            System.out.println(payload);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return payload;
    }

    /**
     * 重发信息
     */
    public static void resendMessage(IMMessage message, String chatUserID, SessionTypeEnum sessionType, String env, int chatType, ActionCallback<Void> callBackListener) {
        // Passes resend = true to the SDK and otherwise follows the same path as sendMessage2.
        sendMessageInternal(message, sessionType, true, chatUserID, env, chatType, callBackListener);
    }

    public static void sendMessageInternal(
            IMMessage message,
            SessionTypeEnum sessionType,
            boolean reSend,
            String chatId,
            String env,
            int chatType,
            ActionCallback<Void> callBackListener) {

        // A null message shows a toast and returns without ever calling callBackListener.
        if (message == null) {
            ToastUtils.showShortCentered("message can not be null");
            return;
        }

        message.setEnv(env);

        // This map becomes the message's push payload. It carries the chat type, chat id and
        // numeric session type, plus the two push-channel strings added below.
        final Map<String, Object> extendMap = new HashMap<>();
        extendMap.put("nimChat", chatType);
        extendMap.put("nimSessionId", chatId);
        extendMap.put("sessionType", sessionType.getValue());

        Map<String, Object> payloadDictionary = new HashMap<>();
        //基本信息
        Map<String, Object> notificationField = new HashMap<>();
        String cid = chatId;

        Map<String, Object> clickAction = new HashMap<>();
        Map<String, Object> clickData = new HashMap<>();
        clickData.put("conversationId", cid);

        clickAction.put("actionType", 0);
        clickAction.put("data", clickData);
        notificationField.put("category", "IM");
        notificationField.put("target_user_type", "1");
        notificationField.put("clickAction", clickAction);

        payloadDictionary.put("notification",notificationField);
        Map<String, Object> pushOption = new HashMap<>();
        pushOption.put("testMessage", false);
        payloadDictionary.put("pushOptions",pushOption);
        //把payloadDictionary转为json，放在payload下
        JSONObject payloadJsonObject = new JSONObject();
        try {
            payloadJsonObject.put("payload", new JSONObject(payloadDictionary));
        } catch (Exception e) {
            // If the put fails, harmonyField falls back to the string of an empty object, "{}".
            AppLogger.infoFormat("");
        }
        //json转String
        String harmonyField = payloadJsonObject.toString();

        AppLogger.infoFormat("harmonyField " + harmonyField);
        extendMap.put("harmonyField", harmonyField);
        extendMap.put("hwField", buildPushPayload(chatId));
        message.setPushPayload(extendMap);

        // Applied after the push payload and before logging and sending, so both the debug log and
        // the sent message include the anti-spam option.
        applyAntiSpamConfig(message);
        AppLogger.debugFormat("发送消息" + JsonUtils2.toJsonString(message));
        // A null callBackListener is allowed; each SDK outcome, including the integer failure
        // code, is passed through unchanged.
        NIMClient.getService(MsgService.class).sendMessage(message, reSend).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {

                if (callBackListener != null) {
                    callBackListener.onSuccess(aVoid);
                }
            }

            @Override
            public void onFailed(int i) {
                if (callBackListener != null) {
                    callBackListener.onFailed(i);
                }
            }

            @Override
            public void onException(Throwable throwable) {
                if (callBackListener != null) {
                    callBackListener.onException(throwable);
                }
            }
        });
    }

    public static void sendMessage2(
            IMMessage message,
            String chatUserID,
            SessionTypeEnum sessionType,
            String env,
            int chatType,
            ActionCallback<Void> callBackListener) {
        // Sends with resend = false; chatUserID becomes the push payload's session id.
        sendMessageInternal(message, sessionType, false, chatUserID, env, chatType, callBackListener);
    }

    /**
     * Only P2P and Team sessions look up a config key. Other session types, and a missing or empty
     * config value, return early and leave the message untouched.
     */
    private static void applyAntiSpamConfig(IMMessage message) {
        String antiSpamConfigId = null;
        if (message.getSessionType() == SessionTypeEnum.P2P) {
            antiSpamConfigId = ConfigManager.getInstance().getStringByKey("new_service.p2pAntiSpamConfigId");
        } else if (message.getSessionType() == SessionTypeEnum.Team) {
            antiSpamConfigId = ConfigManager.getInstance().getStringByKey("new_service.teamAntiSpamConfigId");
        }

        if (TextUtils.isEmpty(antiSpamConfigId)) {
            return;
        }
        // An existing option is reused so its other fields survive; only antiSpamConfigId is
        // overwritten.
        NIMAntiSpamOption nimAntiSpamOption = message.getNIMAntiSpamOption();

        if (nimAntiSpamOption == null) {
            nimAntiSpamOption = new NIMAntiSpamOption();
        }
        nimAntiSpamOption.antiSpamConfigId = antiSpamConfigId;

        message.setNIMAntiSpamOption(nimAntiSpamOption);
    }
}
