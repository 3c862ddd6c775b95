/*
 * Models a charging-history response: a list of HistoryBean records alongside next, version and
 * total values. Each HistoryBean describes one charging session with start and end times, pile and
 * vehicle names, a section, a current and a totalPower. Both classes only store and return what
 * their setters put in, with no parsing or checks.
 */
package com.velveria.oc.m01.charger.entity.responsebody;

import com.prilania.shield.ChangeQuickRedirect;

import java.util.List;

public class ChargingHistoryRes {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String next;
    private String version;
    /**
     * An int, so it reads 0 both for an empty history and when it was never set.
     */
    private int total;
    /**
     * Null rather than an empty list until setResults runs, so callers that iterate need a null
     * check; the same list reference is stored and returned.
     */
    private List<HistoryBean> results;

    public String getNext() {
        return next;
    }

    public List<HistoryBean> getResults() {
        return results;
    }

    public int getTotal() {
        return total;
    }

    public String getVersion() {
        return version;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public void setResults(List<HistoryBean> results) {
        this.results = results;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Static nested, so elements can be created without an outer ChargingHistoryRes instance.
     */
    public static class HistoryBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Times are kept as unparsed strings, and any formatting or arithmetic on them is left to
         * callers.
         */
        private String startTime;
        private String endTime;
        /**
         * current and totalPower are floats that default to 0.0, so a zero cannot tell a reported
         * zero from an absent value.
         */
        private float current;
        private String pileName;
        private String chargingTime;
        private float totalPower;
        private String vehicleName;
        private String section;

        public String getChargingTime() {
            return chargingTime;
        }

        public float getCurrent() {
            return current;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getPileName() {
            return pileName;
        }

        public String getSection() {
            return section;
        }

        public String getStartTime() {
            return startTime;
        }

        public float getTotalPower() {
            return totalPower;
        }

        public String getVehicleName() {
            return vehicleName;
        }

        public void setChargingTime(String chargingTime) {
            this.chargingTime = chargingTime;
        }

        public void setCurrent(float current) {
            this.current = current;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setPileName(String pileName) {
            this.pileName = pileName;
        }

        public void setSection(String section) {
            this.section = section;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setTotalPower(float totalPower) {
            this.totalPower = totalPower;
        }

        public void setVehicleName(String vehicleName) {
            this.vehicleName = vehicleName;
        }
    }
}
