/*
 * Groups integer request codes: the outer interface holds small codes from 0 to 50 with gaps, and
 * the nested PageRequestCodes holds codes in the hundreds. Interface fields are implicitly public
 * static final.
 */
package com.velveria.oc.m01.app;

public interface RequestCodes {
    int CODE_ONE = 1;
    int CODE_TWO = 2;
    int CODE_THREE = 3;
    int CODE_FOUR = 4;
    int CODE_SEVEN = 7;
    int CODE_EIGHT = 8;
    int CODE_NINE = 9;
    int CODE_TEN = 10;
    int CODE_ELEVEN = 11;
    int CODE_THIRTEEN = 13;
    int CODE_FOURTEEN = 14;
    int CODE_FIFTEEN = 15;
    int CODE_FIFTY = 50;
    int CODE_ZERO = 0;


    interface PageRequestCodes {
        int CODE_HUNDRED = 100;
        int CODE_HUNDRED_ONE = 101;
        int CODE_HUNDRED_TWO = 102;
        int CODE_HUNDRED_FOUR = 104;
    }
}
