/*
 * Holds a time range twice over, as start and end and as showStart and showEnd, all as strings
 * with plain accessors. No field is derived from another, so each setter changes only its own
 * value and the two pairs can disagree.
 */
package com.velveria.car.entity.responsebody;

import com.prilania.shield.ChangeQuickRedirect;

public class ReservationTimeRes {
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
