/*
 * Carries the request for one work sheet's detail under command id 11052: the sheet's numeric id
 * plus the fromType and version strings, each mapped to its JSON key by @JsonField. Left unset, id
 * is 0 and both strings are null.
 */
package com.qiyukf.unicorn.protocol.attach.request;

import com.qiyukf.JsonField;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

@CmdId(11052)
public class SelectWorksheetDetailAttachment extends YsfAttachmentBase {


    @JsonField("id")
    private long id;
    @JsonField("fromType")
    private String fromType;

    @JsonField("version")
    private String version;

    public void setVersion(String version) {
        this.version = version;
    }

    public String getFromType() {
        return fromType;
    }

    public void setFromType(String fromType) {
        this.fromType = fromType;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getVersion() {
        return version;
    }
}
