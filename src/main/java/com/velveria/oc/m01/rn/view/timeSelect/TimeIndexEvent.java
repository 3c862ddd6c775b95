/*
 * Mutable holder for a start and an end wheel index. RNTimeSelectView creates one on each wheel
 * selection and posts it through EventBus with the tag rn_time_widget_update.
 */
package com.velveria.oc.m01.rn.view.timeSelect;

import com.prilania.shield.ChangeQuickRedirect;

public class TimeIndexEvent {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Positions in the start and end lists at the moment the event was built.
     */
    private int startIndex;
    private int endIndex;

    public TimeIndexEvent(int startIndex,int endIndex) {
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    public int getEndIndex() {
        return endIndex;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public void setEndIndex(int endIndex) {
        this.endIndex = endIndex;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }
}
