/*
 * Sends only a device id under the key "deviceid". The value stays null until setDeviceId is
 * called.
 */
package com.qiyukf.unicorn.protocol.attach.request;

import com.qiyukf.JsonField;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

@CmdId(16)
public class QueryQueueAttachment extends YsfAttachmentBase {

    @JsonField("deviceid")
    private String deviceId;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
