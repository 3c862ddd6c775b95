/*
 * Holds a start and an end value, each paired with a display form, all as plain strings with no
 * parsing or ordering check.
 */
package com.jalsania.community.entity.responsebody;

public class ProductionTimeRes {
    private String start;
    private String end;
    private String showStart;
    private String showEnd;

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    /**
     * showStart and showEnd fall back to "" when null, while getStart and getEnd return the raw
     * value, null included.
     */
    public String getShowEnd() {
        return showEnd == null ? "" : showEnd;
    }

    public void setShowEnd(String showEnd) {
        this.showEnd = showEnd;
    }

    public String getShowStart() {
        return showStart == null ? "" : showStart;
    }

    public void setShowStart(String showStart) {
        this.showStart = showStart;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }
}
