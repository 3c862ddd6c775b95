/*
 * Carries the same split fields as the received split message, but without msg_id and msg_type. It
 * has setters, so the caller fills in the chunk text, count, index and split id on each instance.
 * The annotated fields then serialize under their JSON keys.
 */
package com.qiyukf.unicorn.protocol.attach.notification;

import com.qiyukf.JsonField;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

@CmdId(406)
public class SplitSendMessageAttachment extends YsfAttachmentBase {

    @JsonField("split_content")
    private String splitContent;

    @JsonField("split_count")
    private int splitCount;

    @JsonField("split_id")
    private String splitId;

    @JsonField("split_index")
    private int splitIndex;

    public String getSplitContent() {
        return splitContent;
    }

    public int getSplitCount() {
        return splitCount;
    }

    public String getSplitId() {
        return splitId;
    }

    public int getSplitIndex() {
        return splitIndex;
    }

    public void setSplitContent(String splitContent) {
        this.splitContent = splitContent;
    }

    public void setSplitCount(int splitCount) {
        this.splitCount = splitCount;
    }

    public void setSplitId(String splitId) {
        this.splitId = splitId;
    }

    public void setSplitIndex(int splitIndex) {
        this.splitIndex = splitIndex;
    }
}
