/*
 * Declares five integer status codes, numbered one to five, as interface constants.
 */
package com.velveria.oc.m01.app;

public interface StatusCodes {
    int STATUS_ONE = 1;
    int STATUS_TWO = 2;
    int STATUS_THREE = 3;
    int STATUS_FOUR = 4;
    int STATUS_FIVE = 5;
}
