/*
 * Carries only a session id for input activity, bound to the lowercase sessionid key.
 */
package com.qiyukf.unicorn.protocol.attach.notification;

import com.qiyukf.JsonField;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

@CmdId(59)
public class InputingReceiveNotification extends YsfAttachmentBase {

	@JsonField("sessionid")
	private long sessionid;
	
    public long getSessionid() {
		return sessionid;
	}

}
