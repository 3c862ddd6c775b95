/*
 * Maps a received split message payload onto fields: the chunk text, the chunk count and index,
 * the split id, and the id and type of the whole message. It has getters only, so values come
 * solely from JSON binding.
 */
package com.qiyukf.unicorn.protocol.attach.notification;

import com.qiyukf.JsonField;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

/**
 * Unlike the other attachments here, this one sets offline to false in its CmdId.
 */
@CmdId(offline = false, value = 405)
public class SplitMessageAttachment extends YsfAttachmentBase {

    @JsonField("split_content")
    private String splitContent;

    @JsonField("split_count")
    private int splitCount;

    @JsonField("split_id")
    private String splitId;

    @JsonField("split_index")
    private int splitIndex;

    @JsonField("msg_id")
    private String msgId;

    @JsonField("msg_type")
    private int msgType;

    public String getMsgId() {
        return msgId;
    }

    public int getMsgType() {
        return msgType;
    }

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
}
