/*
 * Stores a media count and a list of fields kept as a raw JSON array string. This class never
 * parses that string.
 */
package com.qiyukf.unicorn.protocol.attach.notification;

import com.qiyukf.JsonField;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

@CmdId(89757)
public class LeaveMessageLocalAttachment extends YsfAttachmentBase {

    @JsonField("mediaNumber")
    private int mediaNumber;

    @JsonField("jsonArray")
    private String fieldJsonArrayStr;

    public String getFieldJsonArrayStr() {
        return fieldJsonArrayStr;
    }

    public int getMediaNumber() {
        return mediaNumber;
    }

    public void setFieldJsonArrayStr(String fieldJsonArrayStr) {
        this.fieldJsonArrayStr = fieldJsonArrayStr;
    }

    /**
     * Sets mediaNumber. The method is named setMediaNumbe, so callers must use that exact name.
     */
    public void setMediaNumbe(int mediaNumber) {
        this.mediaNumber = mediaNumber;
    }

}
