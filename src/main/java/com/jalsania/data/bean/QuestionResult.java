package com.jalsania.data.bean;

/**
 * Event about a question: its id and what happened to it (e.g. 2 answered, 5 removed).
 */
public class QuestionResult {
    private final String questionId;
    private final int type;

    public QuestionResult(String questionId, int type) {
        this.questionId = questionId;
        this.type = type;
    }

    public String getQuestionId() {
        return questionId;
    }

    public int getType() {
        return type;
    }
}
