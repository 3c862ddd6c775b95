/*
 * Holds a question search result: a list of QuestionsBean entries plus an exactMatch flag, both
 * stored and returned as set. Both classes implement Serializable, but the questions field is
 * typed as the List interface, so whether an instance serializes depends on the list
 * implementation assigned to it.
 */
package com.jalsania.community.entity.responsebody;

import java.io.Serializable;
import java.util.List;

public class QuestionsSerchRes implements Serializable {

    private List<QuestionsBean> questions;
    private boolean exactMatch;

    public List<QuestionsBean> getQuestions() {
        return questions;
    }

    public boolean isExactMatch() {
        return exactMatch;
    }

    public void setExactMatch(boolean exactMatch) {
        this.exactMatch = exactMatch;
    }

    public void setQuestions(List<QuestionsBean> questions) {
        this.questions = questions;
    }

    public static class QuestionsBean implements Serializable {

        private int answerSum;
        private String name;
        /**
         * productId is a String here, whereas PublicPraiseBean stores productId as an int.
         */
        private String productId;
        private int type;

        public int getAnswerSum() {
            return answerSum;
        }

        public String getName() {
            return name;
        }

        public String getProductId() {
            return productId;
        }


        public int getType() {
            return type;
        }


        public void setAnswerSum(int answerSum) {
            this.answerSum = answerSum;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setType(int type) {
            this.type = type;
        }

    }
}
