/*
 * Carries a page of worksheet summaries under command id 11051: a total count, a code and message,
 * an isEco flag, an iframe address and a list of ListBean rows. Each row turns its numeric status
 * into a display label through getActionStatusDesc. That method prefers localized resource strings
 * and falls back to fixed English text when no Context is available.
 */
package com.qiyukf.unicorn.protocol.attach.notification;

import android.content.Context;

import com.qiyukf.JsonField;
import com.qiyukf.JsonModel;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.UnicornManager;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

import java.util.List;

/**
 * 工单列表
 */
@CmdId(11051)
public class SelectWorkSheetListNotifyAttachment extends YsfAttachmentBase {

    @JsonField("isEco")
    private boolean isEco;
    @JsonField("total")
    private int total;
    @JsonField("message")
    private String message;
    @JsonField("code")
    private int code;
    @JsonField("list")
    private List<ListBean> list;
    /**
     * Bound to the "iframeUrl" key, while the field and its accessors keep the name iframeUrll.
     */
    @JsonField("iframeUrl")
    private String iframeUrll;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public boolean isEco() {
        return isEco;
    }

    public void setEco(boolean eco) {
        isEco = eco;
    }

    public String getIframeUrll() {
        return iframeUrll;
    }

    public void setIframeUrll(String iframeUrll) {
        this.iframeUrll = iframeUrll;
    }

    /**
     * Status values that getActionStatusDesc compares against ListBean.status. REJECTED maps to
     * the turn-down string.
     */
    public interface ActionStatus {

        int INIT = 5; // 待受理
        int IN_PROCESS = 10; // 处理中
        int FINISH = 20; // 完成
        int REJECTED = 25;
    }

    /**
     * A summary row for one worksheet in the list. Unlike the detail log entry, appendFieldFlag is
     * an int here.
     */
    public static class ListBean implements JsonModel {

        @JsonField("createTime")
        private long createTime;
        @JsonField("status")
        private int status;
        @JsonField("appendFieldFlag")
        private int appendFieldFlag;
        @JsonField("templateName")
        private String templateName;
        @JsonField("reminderStatus")
        private int reminderStatus;
        @JsonField("id")
        private long id;

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getAppendFieldFlag() {
            return appendFieldFlag;
        }

        public void setAppendFieldFlag(int appendFieldFlag) {
            this.appendFieldFlag = appendFieldFlag;
        }

        public String getTemplateName() {
            return templateName;
        }

        public void setTemplateName(String templateName) {
            this.templateName = templateName;
        }

        public int getReminderStatus() {
            return reminderStatus;
        }

        public void setReminderStatus(int reminderStatus) {
            this.reminderStatus = reminderStatus;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        /**
         * Picks a label by status. The values 5, 10 and 25 each have their own string, while 20
         * and any other value, for example 99, share the done label because FINISH falls through
         * to default. With a Context from UnicornManager the labels come from resources; without
         * one, the same mapping returns English literals instead.
         */
        public String getActionStatusDesc() {
            Context context = UnicornManager.getContext();
            if (context != null) {
                switch (status) {
                    case ActionStatus.INIT:
                        return context.getString(R.string.ysf_work_sheet_status_un_process);
                    case ActionStatus.IN_PROCESS:
                        return context.getString(R.string.ysf_work_sheet_status_ing);
                    case ActionStatus.REJECTED:
                        return context.getString(R.string.ysf_work_sheet_status_turn_down);
                    // FINISH has no body of its own and falls into default.
                    case ActionStatus.FINISH:

                    default:
                        return context.getString(R.string.ysf_work_sheet_status_done);
                }
            }
            // This fallback is reached only when the Context is null, and it mirrors the mapping
            // above.
            switch (status) {
                case ActionStatus.INIT:
                    return "un Order";
                case ActionStatus.IN_PROCESS:
                    return "process int";
                case ActionStatus.REJECTED:
                    return "turn down";
                case ActionStatus.FINISH:

                default:
                    return "done";
            }
        }
    }
}
