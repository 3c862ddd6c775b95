/*
 * Request attachment with command id 5 for leaving the session. It maps only the device id set
 * through setDeviceId.
 */
package com.qiyukf.unicorn.protocol.attach.request;

import com.qiyukf.JsonField;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

@CmdId(5)
public class LeaveSessionAttachment extends YsfAttachmentBase {

    @JsonField("deviceid")
    private String deviceId;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

}
