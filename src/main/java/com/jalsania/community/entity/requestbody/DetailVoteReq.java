/*
 * Request for voting on a product: top-level ids plus a list of per-vote answer forms, one nested
 * VoteOptionFormsReq per vote. The class only stores values; it checks nothing and copies nothing.
 * Every reference field stays null until its setter runs.
 */
package com.jalsania.community.entity.requestbody;

import java.util.List;

public class DetailVoteReq {

    /**
     * voteOptionForms : [{"voteId":"vote1","isAnonymity":true,"answer":"回答","optionIds":["","2"]},{"voteId":"vote2","isAnonymity":true,"answer":"回答","optionIds":[]}]
     * productId : productId
     * customGraphicId :
     */

    private String productId;
    private String customGraphicId;
    /**
     * A top-level voteId sits beside the per-form voteId values, and the two are not tied together
     * here.
     */
    private String voteId;
    /**
     * Null until set. The setter stores the caller's list reference itself, so later changes to
     * that list show through the getter.
     */
    private List<VoteOptionFormsReq> voteOptionForms;

    public String getCustomGraphicId() {
        return customGraphicId;
    }

    public String getProductId() {
        return productId;
    }

    public String getVoteId() {
        return voteId;
    }

    public List<VoteOptionFormsReq> getVoteOptionForms() {
        return voteOptionForms;
    }

    public void setCustomGraphicId(String customGraphicId) {
        this.customGraphicId = customGraphicId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setVoteId(String voteId) {
        this.voteId = voteId;
    }

    public void setVoteOptionForms(List<VoteOptionFormsReq> voteOptionForms) {
        this.voteOptionForms = voteOptionForms;
    }

    /**
     * One vote's answer: the chosen option ids, free-text answer and anonymity flag.
     */
    public static class VoteOptionFormsReq {
        /**
         * voteId : vote1
         * isAnonymity : true
         * answer : 回答
         * optionIds : ["","2"]
         */

        private String voteId;
        /**
         * The accessors isAnonymity/setAnonymity name the bean property "anonymity", while the
         * field is named isAnonymity, as in the sample JSON. Field-based and accessor-based
         * mapping therefore see different keys.
         */
        private boolean isAnonymity;
        private String answer;
        /**
         * Entries are not filtered: the sample keeps an empty-string id, and an empty list is
         * stored like any other.
         */
        private List<String> optionIds;

        public String getAnswer() {
            return answer;
        }

        public List<String> getOptionIds() {
            return optionIds;
        }

        public String getVoteId() {
            return voteId;
        }

        public boolean isAnonymity() {
            return isAnonymity;
        }

        public void setAnonymity(boolean anonymity) {
            isAnonymity = anonymity;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public void setOptionIds(List<String> optionIds) {
            this.optionIds = optionIds;
        }

        public void setVoteId(String voteId) {
            this.voteId = voteId;
        }
    }
}
