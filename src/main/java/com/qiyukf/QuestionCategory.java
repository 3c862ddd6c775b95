package com.qiyukf;

/**
 * A category of questions a customer-service robot answer offers (a tab of the answer's question list).
 */
public class QuestionCategory {
}
