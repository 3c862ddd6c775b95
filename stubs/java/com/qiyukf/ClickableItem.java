package com.qiyukf;

/**
 * Stand-in for the Qiyu customer-service SDK (not served). One question a customer-service robot answer offers to click: the question, its answer and the answer's template.
 */
public class ClickableItem {

    public String question;
    public String answer;
    public long templateId;
}
