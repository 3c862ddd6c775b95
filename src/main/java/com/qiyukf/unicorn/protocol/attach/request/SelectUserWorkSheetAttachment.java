/*
 * Holds the query fields for a work-sheet list request tagged with command id 11050, as a plain
 * bean whose fields each carry the JSON key they map to through @JsonField. Callers fill it
 * through the setters before it is handed on as a YsfAttachmentBase. Nothing here validates or
 * defaults any field, so unset strings stay null and sessionId stays 0.
 */
package com.qiyukf.unicorn.protocol.attach.request;

import com.qiyukf.JsonField;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

import java.util.List;

@CmdId(11050)
public class SelectUserWorkSheetAttachment extends YsfAttachmentBase {

    /**
     * The Java name is camel-cased but the JSON key is all lowercase sessionid; changing the
     * annotation value changes the key, not the field name.
     */
    @JsonField("sessionid")
    private long sessionId;

    @JsonField("status")
    private String status;

    @JsonField("templateName")
    private String templateName;

    /**
     * setTemplateIds keeps the caller's list by reference, so later changes to that list show up
     * here.
     */
    @JsonField("templateIds")
    private List<Long> templateIds;

    @JsonField("order")
    private String order;

    @JsonField("sortBy")
    private String sortBy;

    /**
     * Kept as a String, unlike the numeric sessionId.
     */
    @JsonField("accId")
    private String accId;

    @JsonField("fromType")
    private String fromType;

    @JsonField("version")
    private String version;


    public void setVersion(String version) {
        this.version = version;
    }

    public String getAccId() {
        return accId;
    }

    public void setAccId(String accId) {
        this.accId = accId;
    }

    public String getFromType() {
        return fromType;
    }

    public void setFromType(String fromType) {
        this.fromType = fromType;
    }

    public String getOrder() {
        return order;
    }

    public void setTemplateIds(List<Long> templateIds) {
        this.templateIds = templateIds;
    }

    public List<Long> getTemplateIds() {
        return templateIds;
    }

    public void setOrder(String order) {
        this.order = order;
    }


    public long getSessionId() {
        return sessionId;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public String getSortBy() {
        return sortBy;
    }

    public void setSortBy(String sortBy) {
        this.sortBy = sortBy;
    }

    public String getVersion() {
        return version;
    }
}
