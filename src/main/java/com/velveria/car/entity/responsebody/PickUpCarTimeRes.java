package com.velveria.car.entity.responsebody;

import java.io.Serializable;

/**
 * The pick-up window a shop offers for a place: the day (yyyy-MM-dd) and the first and last
 * pick-up times (HH:mm) of that day.
 */
public class PickUpCarTimeRes implements Serializable {
    private String date;
    private String start;
    private String end;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }
}
