/*
 * Sends the device id under "deviceid", filled once from DeviceUtils.getDeviceId() when the object
 * is built. The class has no setter, so the value cannot be changed afterwards.
 */
package com.qiyukf.unicorn.protocol.attach.request;

import com.qiyukf.DeviceUtils;
import com.qiyukf.JsonField;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

/**
 * 启动初次会话专属字段
 */
@CmdId(501)
public class RequestSessionAttachment extends YsfAttachmentBase {

    @JsonField("deviceid")
    private String deviceId = DeviceUtils.getDeviceId();

}
