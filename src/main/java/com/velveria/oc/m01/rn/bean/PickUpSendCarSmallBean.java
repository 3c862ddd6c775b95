/*
 * Holds a chosen time range as four strings: start and end, plus showStart and showEnd beside
 * them. Nothing links each value to its show counterpart; all four are set and read independently,
 * without conversion.
 */
package com.velveria.oc.m01.rn.bean;

import com.prilania.shield.ChangeQuickRedirect;

/**
 * @describe 取车和送车选中的时间的小对象
 */
public class PickUpSendCarSmallBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String end;
    private String showEnd;
    private String showStart;
    private String start;

    public String getEnd() {
        return end;
    }

    public String getShowEnd() {
        return showEnd;
    }

    public String getShowStart() {
        return showStart;
    }

    public String getStart() {
        return start;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public void setShowEnd(String showEnd) {
        this.showEnd = showEnd;
    }

    public void setShowStart(String showStart) {
        this.showStart = showStart;
    }

    public void setStart(String start) {
        this.start = start;
    }
}
