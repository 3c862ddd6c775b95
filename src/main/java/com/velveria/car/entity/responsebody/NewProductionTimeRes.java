/*
 * Describes one day's slots: day, start and end strings, a used flag, and a list of ListData
 * entries each with a capacity code, capacity counts, a pm value and a start time. Fields have
 * direct accessors; getList returns the stored list itself, so edits through it change this
 * object, and it stays null until setList is called.
 */
package com.velveria.car.entity.responsebody;

import java.util.List;

public class NewProductionTimeRes {
    public List<ListData> getList() {
        return list;
    }

    private List<ListData> list;

    public void setList(List<ListData> list) {
        this.list = list;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setUsed(Boolean used) {
        this.used = used;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getDay() {
        return day;
    }

    public String getEnd() {
        return end;
    }

    public Boolean getUsed() {
        return used;
    }

    public String getStart() {
        return start;
    }

    private String end;
    private String day;
    private String start;
    /**
     * used is a Boolean, so it can be null; assigning getUsed() to a boolean unboxes it and throws
     * NullPointerException when it is null.
     */
    private Boolean used;

    public static class ListData{

        private String capacityCode;
        /**
         * capacityNum and useCapacity are Integer and can be null, while pm is an int that reads 0
         * when unset.
         */
        private Integer capacityNum;
        private int pm;
        private String startTime;
        private Integer useCapacity;

        public void setCapacityCode(String capacityCode) {
            this.capacityCode = capacityCode;
        }

        public void setCapacityNum(Integer capacityNum) {
            this.capacityNum = capacityNum;
        }

        public void setPm(int pm) {
            this.pm = pm;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setUseCapacity(Integer useCapacity) {
            this.useCapacity = useCapacity;
        }

        public String getCapacityCode() {
            return capacityCode;
        }

        public Integer getCapacityNum() {
            return capacityNum;
        }

        public int getPm() {
            return pm;
        }

        public String getStartTime() {
            return startTime;
        }

        public Integer getUseCapacity() {
            return useCapacity;
        }
    }

}
