/*
 * Sends a device id and a message id under @CmdId(133). Both are set only through the constructor,
 * and the class has no getters.
 */
package com.qiyukf.unicorn.protocol.attach.request;

import com.qiyukf.JsonField;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

@CmdId(133)
public class PullTemplateAttachment extends YsfAttachmentBase {

    @JsonField("deviceid")
    private String deviceId;

    @JsonField("msgId")
    private long msgId;

    /**
     * The parameter deviceid is stored in deviceId, which is written under the lowercase key
     * "deviceid".
     */
    public PullTemplateAttachment(String deviceid, long msgId) {
        this.deviceId = deviceid;
        this.msgId = msgId;
    }
}
