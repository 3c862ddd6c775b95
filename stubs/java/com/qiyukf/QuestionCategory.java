package com.qiyukf;

/**
 * Stand-in for the Qiyu customer-service SDK (not served). A category of questions a customer-service robot answer offers (a tab of the answer's question list).
 */
public class QuestionCategory {
}
