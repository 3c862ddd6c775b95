/*
 * Holds one day's time window (day, start, end and a used flag) together with a list of ListData
 * slot entries. Each entry carries a capacity code, a capacity number, a used capacity, a start
 * time and a pm value. Both classes are plain getter and setter holders with no derived logic.
 * ListData is static, so it can be built without an outer instance.
 */
package com.jalsania.community.entity.responsebody;

import java.util.List;

public class NewProductionTimeRes {

    private String day;
    private String end;
    private String start;
    /**
     * A Boolean wrapper, so it is null until set, which is distinct from false; unboxing it into a
     * boolean while it is null throws NullPointerException.
     */
    private Boolean used;
    private List<ListData> list;

    public String getDay() {
        return day;
    }

    public String getEnd() {
        return end;
    }

    /**
     * Returns the stored list or null; unlike some holders there is no empty-list fallback.
     */
    public List<ListData> getList() {
        return list;
    }

    public String getStart() {
        return start;
    }

    public Boolean getUsed() {
        return used;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public void setList(List<ListData> list) {
        this.list = list;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setUsed(Boolean used) {
        this.used = used;
    }

    public static class ListData {

        private String capacityCode;
        /**
         * capacityNum and useCapacity are Integer wrappers and may be null, while pm is a
         * primitive int that defaults to 0.
         */
        private Integer capacityNum;
        private int pm;
        private String startTime;
        private Integer useCapacity;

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
    }
}
