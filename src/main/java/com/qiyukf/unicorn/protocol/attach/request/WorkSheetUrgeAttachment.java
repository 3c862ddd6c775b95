/*
 * Urges progress on one work sheet under command id 11054, sending its numeric id and a fromType
 * string mapped to JSON keys by @JsonField. id is 0 and fromType is null until set.
 */
package com.qiyukf.unicorn.protocol.attach.request;

import com.qiyukf.JsonField;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

/**
 * 工单催单，action:11054
 */
@CmdId(11054)
public class WorkSheetUrgeAttachment extends YsfAttachmentBase {

    @JsonField("fromType")
    private String fromType;


    @JsonField("id")
    private long id;

    public void setId(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }


    public String getFromType() {
        return fromType;
    }

    public void setFromType(String fromType) {
        this.fromType = fromType;
    }
}
