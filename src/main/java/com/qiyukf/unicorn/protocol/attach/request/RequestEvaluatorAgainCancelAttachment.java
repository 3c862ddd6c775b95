/*
 * Holds a session id, app key, device id and foreign id under @CmdId(11124). Its keys use camel
 * case ("sessionId", "deviceId", "foreignId"), while several sibling classes write "sessionid" and
 * "deviceid" in lower case. Callers should not assume that the keys match across classes.
 */
package com.qiyukf.unicorn.protocol.attach.request;

import com.qiyukf.JsonField;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

@CmdId(11124)
public class RequestEvaluatorAgainCancelAttachment extends YsfAttachmentBase {

    @JsonField("sessionId")
    private long sessionId;

    @JsonField("appkey")
    private String appkey;

    @JsonField("deviceId")
    private String deviceId;

    @JsonField("foreignId")
    private String foreignId;

    public RequestEvaluatorAgainCancelAttachment() {
    }


    /**
     * The accessor is spelled getAppKey, but both the field and its JSON key are "appkey".
     */
    public String getAppKey() {
        return this.appkey;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public String getForeignId() {
        return this.foreignId;
    }

    public long getSessionId() {
        return this.sessionId;
    }

    public void setAppKey(String appkey) {
        this.appkey = appkey;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setForeignId(String foreignId) {
        this.foreignId = foreignId;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }
}
