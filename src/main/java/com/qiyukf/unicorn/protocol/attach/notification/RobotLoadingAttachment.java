package com.qiyukf.unicorn.protocol.attach.notification;

import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

/**
 * 通知消息-机器人loading
 */
@CmdId(89763)
public class RobotLoadingAttachment extends YsfAttachmentBase {
}
