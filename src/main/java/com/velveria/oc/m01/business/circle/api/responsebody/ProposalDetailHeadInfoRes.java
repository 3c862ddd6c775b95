/*
 * Header data for one proposal, as returned by getProposalDetailHeadInfo: counts, name, status,
 * reply details and a list of status-change records. Only the three reply getters replace null
 * with an empty string. The other object getters, such as name, status, typeName, changeStatusAt
 * and the record list, can still return null.
 */
package com.velveria.oc.m01.business.circle.api.responsebody;

import com.prilania.shield.ChangeQuickRedirect;

import java.util.List;

public class ProposalDetailHeadInfoRes {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int accountNum;
    private String changeStatusAt;
    private int contentNum;
    private String name;
    /**
     * Held as an int, whereas ProposalListInfoRes.ResultsBean and CircleApi treat proposalId as a
     * String.
     */
    private int proposalId;
    private String reply;
    private String replyAt;
    private String replyBy;
    private String status;
    private String typeName;
    private List<StatusRecordVoListBean> statusRecordVoList;
    private int browseNum;

    public int getAccountNum() {
        return accountNum;
    }

    public int getBrowseNum() {
        return browseNum;
    }

    public String getChangeStatusAt() {
        return changeStatusAt;
    }

    public int getContentNum() {
        return contentNum;
    }

    public String getName() {
        return name;
    }

    public int getProposalId() {
        return proposalId;
    }

    /**
     * Null becomes "", so callers get text even when the proposal has no reply yet; the same rule
     * holds for getReplyAt and getReplyBy.
     */
    public String getReply() {
        return reply == null ? "" : reply;
    }

    public String getReplyAt() {
        return replyAt == null ? "" : replyAt;
    }

    public String getReplyBy() {
        return replyBy == null ? "" : replyBy;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Returns the stored list itself, not a copy, so changes to it change this object; the result
     * is null if the list was never set.
     */
    public List<StatusRecordVoListBean> getStatusRecordVoList() {
        return statusRecordVoList;
    }


    public String getTypeName() {
        return typeName;
    }

    public void setAccountNum(int accountNum) {
        this.accountNum = accountNum;
    }

    public void setBrowseNum(int browseNum) {
        this.browseNum = browseNum;
    }

    public void setChangeStatusAt(String changeStatusAt) {
        this.changeStatusAt = changeStatusAt;
    }


    public void setContentNum(int contentNum) {
        this.contentNum = contentNum;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProposalId(int proposalId) {
        this.proposalId = proposalId;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public void setReplyAt(String replyAt) {
        this.replyAt = replyAt;
    }

    public void setReplyBy(String replyBy) {
        this.replyBy = replyBy;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setStatusRecordVoList(List<StatusRecordVoListBean> statusRecordVoList) {
        this.statusRecordVoList = statusRecordVoList;
    }

    /**
     * One entry in the proposal's status history. changeAt is a long value, while the outer
     * changeStatusAt is a String, so the two times need different handling before they can be
     * compared.
     */
    public static class StatusRecordVoListBean {
        public static ChangeQuickRedirect changeQuickRedirect;


        private long changeAt;
        private String statusName;
        public long getChangeAt() {
            return changeAt;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setChangeAt(long changeAt) {
            this.changeAt = changeAt;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }
    }
}
