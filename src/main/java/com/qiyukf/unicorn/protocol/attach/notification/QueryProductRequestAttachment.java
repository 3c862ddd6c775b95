/*
 * Carries the query parameters for command 11082: page number and size, session id, tab id and a
 * request URL, each bound to the JSON key in its @JsonField annotation. Values are stored as set,
 * with no range check on pageNo or pageSize.
 */
package com.qiyukf.unicorn.protocol.attach.notification;

import com.qiyukf.JsonField;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

@CmdId(11082)
public class QueryProductRequestAttachment extends YsfAttachmentBase {

    @JsonField("pageNo")
    private int pageNo;

    @JsonField("pageSize")
    private int pageSize;

    @JsonField("requestUrl")
    private String requestUrl;

    @JsonField("sessionId")
    private long sessionId;

    /**
     * Selects which tab to query, using the same string ids as
     * QueryProductNotifyAttachment.TabList.tabId.
     */
    @JsonField("tabId")
    private String tabId;

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public long getSessionId() {
        return sessionId;
    }

    public String getTabId() {
        return tabId;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public void setTabId(String tabId) {
        this.tabId = tabId;
    }
}
