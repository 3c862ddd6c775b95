/*
 * Carries seven values under @CmdId(11063): a sub corp name and id, a parent corp id and session
 * id, the current session id, a business code and a time value. Each field is read from or written
 * to the JSON key named in its @JsonField annotation. The getters and setters only copy values in
 * and out, with no checks. PlatformToCorpCmdAttachment has the same fields and keys and differs
 * only in its @CmdId.
 */
package com.qiyukf.unicorn.protocol.attach.request;

import com.qiyukf.JsonField;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

@CmdId(11063)
public class PlatformToCorpAttachment extends YsfAttachmentBase {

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
    /**
     * Numeric fields left unset stay 0 and strings stay null, so a received 0 looks the same as a
     * value that was never set.
     */
    @JsonField("time")
    private long time;
    @JsonField("currentSessionId")
    private long currentSessionId;

    public PlatformToCorpAttachment() {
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
