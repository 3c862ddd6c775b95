// Stand-in for the Qiyu customer-service SDK (Unicorn API, com.qiyukf.unicorn.api): not served; the Qiyu service cloud cannot be had.
package com.qiyukf.unicorn.api.msg;

import com.qiyukf.nimlib.sdk.msg.MessageBuilder;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.api.Unicorn;

public class UnicornMessageBuilder {
    public static String getSessionId() {
        return Unicorn.sessionId();
    }

    public static IMMessage buildTextMessage(String sessionId, String text) {
        return MessageBuilder.createTextMessage(sessionId, SessionTypeEnum.Ysf, text);
    }
}
