/*
 * Carries the same seven values under the same JSON keys as PlatformToCorpAttachment, but is
 * tagged @CmdId(89760). The two classes do not share a type apart from YsfAttachmentBase, so one
 * cannot stand in for the other. Values from one can be moved to the other with matching getter
 * and setter pairs. No accessor validates or converts anything, and unset longs stay 0.
 */
package com.qiyukf.unicorn.protocol.attach.request;

import com.qiyukf.JsonField;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

@CmdId(89760)
public class PlatformToCorpCmdAttachment extends YsfAttachmentBase {
    @JsonField("subCorpName")
    private String subCorpName;
    @JsonField("parentSessionId")
    private long parentSessionId;
    @JsonField("parentCorpId")
    private long parentCorpId;
    @JsonField("subCorpId")
    private long subCorpId;
    @JsonField("bizCode")
    private String bizCode;
    @JsonField("time")
    private long time;

    /**
     * currentSessionId is stored apart from parentSessionId; setting one never changes the other.
     */
    @JsonField("currentSessionId")
    private long currentSessionId;

    /**
     * The empty no-argument constructor leaves every field at its Java default until a setter runs
     * or JSON is parsed into it.
     */
    public PlatformToCorpCmdAttachment() {

    }

    public String getBizCode() {
        return bizCode;
    }

    public long getCurrentSessionId() {
        return currentSessionId;
    }

    public long getParentCorpId() {
        return parentCorpId;
    }

    public long getParentSessionId() {
        return parentSessionId;
    }

    public long getSubCorpId() {
        return subCorpId;
    }

    public String getSubCorpName() {
        return subCorpName;
    }

    public long getTime() {
        return time;
    }

    public void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }

    public void setCurrentSessionId(long currentSessionId) {
        this.currentSessionId = currentSessionId;
    }

    public void setParentCorpId(long parentCorpId) {
        this.parentCorpId = parentCorpId;
    }

    public void setParentSessionId(long parentSessionId) {
        this.parentSessionId = parentSessionId;
    }

    public void setSubCorpId(long subCorpId) {
        this.subCorpId = subCorpId;
    }

    public void setSubCorpName(String subCorpName) {
        this.subCorpName = subCorpName;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
