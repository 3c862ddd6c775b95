/*
 * Sends the device id under "deviceid", filled once from the app's device id (DeviceUtils2) when the object
 * is built. The class has no setter, so the value cannot be changed afterwards.
 */
package com.qiyukf.unicorn.protocol.attach.request;

import com.jalsania.apigetway.utils.DeviceUtils2;
import com.jalsania.base.base.BaseApplication;
import com.qiyukf.JsonField;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

/**
 * 启动初次会话专属字段
 */
@CmdId(501)
public class RequestSessionAttachment extends YsfAttachmentBase {

    @JsonField("deviceid")
    private String deviceId = DeviceUtils2.getDeviceId2(BaseApplication.getInstance());

}
