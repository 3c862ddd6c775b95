/*
 * Runs on the plain Robolectric runner with the base host app. The test builds a one-to-one text
 * message and sends it with an environment, session id and chat flag. It then checks the push
 * payload added to the message and the failure code reported to the callback. Finally it queries
 * the message store by uuid to see that the message stayed with status fail.
 */
package com.velveria.oc.chat.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.msg.MsgService;
import com.qiyukf.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.velveria.oc.m01.start.BaseHostApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import callback.ActionCallback;

/** Private chat: a message the chat sends, and what happens when the IM cloud can't be reached. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseHostApp.class)
public class PrivateChatSendTest {

    /**
     * Outcome of the send: 0 means no callback came, -1 success, -2 an exception, and any other
     * value is the failure code.
     */
    private final int[] failed = {0};

    /**
     * JUnit makes a new instance for each test, so each test gets a fresh callback writing to its
     * own array.
     */
    private final ActionCallback<Void> callback = new ActionCallback<Void>() {
        @Override
        public void onSuccess(Void result) {
            failed[0] = -1;
        }

        @Override
        public void onFailed(int code) {
            failed[0] = code;
        }

        @Override
        public void onException(Throwable exception) {
            failed[0] = -2;
        }
    };

    @Test
    public void sentMessageCarriesPushPayloadThatOpensTheChatAndStaysAsFailedWhenTheCloudIsDown() {
        // The message is created for "yx42" but sent for session "yx7", and the payload is
        // expected to carry the session passed to the send.
        IMMessage message = ChatMessageHelper.createTextMessage("yx42", "hello", SessionTypeEnum.P2P);

        ChatMessageHelper.sendMessage2(message, "yx7", SessionTypeEnum.P2P, "message", 1, callback);

        Map<String, Object> payload = message.getPushPayload();
        assertEquals("message", message.getEnv());
        // The nimChat entry carries the 1 passed to the send.
        assertEquals(1, payload.get("nimChat"));
        assertEquals("yx7", payload.get("nimSessionId"));
        // The harmonyField entry is JSON text whose conversationId is the session id.
        assertTrue(((String) payload.get("harmonyField")).contains("\"conversationId\":\"yx7\""));
        assertTrue(((String) payload.get("hwField")).contains("conversationId"));
        // The callback got onFailed with code 415, not onSuccess or onException.
        assertEquals(415, failed[0]);
        // Looks the message up by its uuid, blocking until the store answers.
        List<IMMessage> stored = NIMClient.getService(MsgService.class)
                .queryMessageListByUuidBlock(Collections.singletonList(message.getUuid()));
        // The failed send is still stored, marked as failed.
        assertEquals(MsgStatusEnum.fail, stored.get(0).getStatus());
    }
}
