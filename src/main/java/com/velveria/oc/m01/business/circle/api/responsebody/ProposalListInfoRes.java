/*
 * One page of proposals for getProposalList, with a next cursor, a total and a version. Each
 * ResultsBean holds a proposal's name, status codes, type, participant count and its account list.
 * ResultsBean has setters only for accountList, name, type and typeName. Its proposalId, status,
 * statusName and participantsNum, and all AccountListBean fields, can be read but not set through
 * methods, so only field-level access such as reflection fills them.
 */
package com.velveria.oc.m01.business.circle.api.responsebody;

import com.prilania.shield.ChangeQuickRedirect;

import java.util.List;

public class ProposalListInfoRes {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String next;
    private List<ResultsBean> results;
    private int total;
    private String version;

    public String getNext() {
        return next;
    }

    public List<ResultsBean> getResults() {
        return results;
    }

    public int getTotal() {
        return total;
    }

    public String getVersion() {
        return version;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * proposalId here is a String, which matches CircleApi's parameters directly.
     */
    public static class ResultsBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private List<AccountListBean> accountList;
        private String name;
        private String proposalId;
        private String status;
        private String statusName;
        private int type;
        private String typeName;
        private long participantsNum;

        /**
         * Returns the stored list without copying it, or null.
         */
        public List<AccountListBean> getAccountList() {
            return accountList;
        }

        public String getName() {
            return name;
        }

        public String getProposalId() {
            return proposalId;
        }

        public String getStatus() {
            return status;
        }

        public String getStatusName() {
            return statusName;
        }

        public int getType() {
            return type;
        }

        public String getTypeName() {
            return typeName;
        }

        public long getParticipantsNum() {
            return participantsNum;
        }

        public void setAccountList(List<AccountListBean> accountList) {
            this.accountList = accountList;
        }

        public void setName(String name) {
            this.name = name;
        }


        public void setType(int type) {
            this.type = type;
        }


        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }


        /**
         * One account attached to a proposal entry; it has getters only, and each carries its own
         * proposalId besides the one on ResultsBean.
         */
        public static class AccountListBean {
            public static ChangeQuickRedirect changeQuickRedirect;
            private String accountId;
            private String avatar;
            private String proposalId;

            public String getAccountId() {
                return accountId;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getProposalId() {
                return proposalId;
            }
        }
    }
}
