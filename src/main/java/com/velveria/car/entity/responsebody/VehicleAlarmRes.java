/*
 * Holds a vehicle alarm response as plain data: a count, a timestamp, a list of individual alarm
 * entries and a per-wheel tire state. VehicleAlarmRes owns the list of AlarmsBean and one
 * TireAlarmStateBean, which in turn holds four TireStateBean values, one per wheel position, plus
 * a shared pressure unit string. Every class here implements Serializable, so the whole nested
 * graph can go through Java serialization as long as the list passed in is itself serializable.
 * The accessors only read and write fields; no value is checked or derived.
 */
package com.velveria.car.entity.responsebody;

import com.prilania.shield.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

public class VehicleAlarmRes implements Serializable {
    /**
     * Static, so it is shared by every instance and is not written out by Java serialization; the
     * same holds for the field of this name in each nested class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Kept separately from alarms; nothing here keeps it equal to the list's size, so an empty or
     * null list can sit beside a nonzero count.
     */
    private int alarmCount;
    private long timestamp;
    private TireAlarmStateBean tireAlarmState;

    public int getAlarmCount() {
        return alarmCount;
    }

    public void setAlarmCount(int alarmCount) {
        this.alarmCount = alarmCount;
    }

    /**
     * May be null until setAlarms runs; getAlarms returns the stored reference itself, so changes
     * made through it are seen by this object.
     */
    private List<AlarmsBean> alarms;

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public TireAlarmStateBean getTireAlarmState() {
        return tireAlarmState;
    }

    public void setTireAlarmState(TireAlarmStateBean tireAlarmState) {
        this.tireAlarmState = tireAlarmState;
    }

    public List<AlarmsBean> getAlarms() {
        return alarms;
    }

    public void setAlarms(List<AlarmsBean> alarms) {
        this.alarms = alarms;
    }

    public static class AlarmsBean implements Serializable{
        public static ChangeQuickRedirect changeQuickRedirect;

        private String alarmName;
        private String content;
        private String iconUrl;
        /**
         * An int code whose values are not interpreted here; it reads 0 when never set.
         */
        private int operation;
        private String servicePhone;
        private String title;
        private String phoneSuffix;

        public String getAlarmName() {
            return alarmName;
        }

        public void setAlarmName(String alarmName) {
            this.alarmName = alarmName;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public int getOperation() {
            return operation;
        }

        public void setOperation(int operation) {
            this.operation = operation;
        }

        public String getServicePhone() {
            return servicePhone;
        }

        public void setServicePhone(String servicePhone) {
            this.servicePhone = servicePhone;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPhoneSuffix() {
            return phoneSuffix;
        }


    }

    /**
     * Any of the four wheel states can be null when not set, so readers should check each one
     * before use.
     */
    public static class TireAlarmStateBean implements Serializable{
        public static ChangeQuickRedirect changeQuickRedirect;

        private TireStateBean flTireState;
        private TireStateBean frTireState;
        private TireStateBean rlTireState;
        private TireStateBean rrTireState;
        /**
         * One unit string for all four wheels, since each TireStateBean carries its pressure as a
         * String with no unit of its own.
         */
        private String tirePressureUnit;

        public TireStateBean getFlTireState() {
            return flTireState;
        }

        public void setFlTireState(TireStateBean flTireState) {
            this.flTireState = flTireState;
        }

        public TireStateBean getFrTireState() {
            return frTireState;
        }

        public void setFrTireState(TireStateBean frTireState) {
            this.frTireState = frTireState;
        }

        public TireStateBean getRlTireState() {
            return rlTireState;
        }

        public void setRlTireState(TireStateBean rlTireState) {
            this.rlTireState = rlTireState;
        }

        public TireStateBean getRrTireState() {
            return rrTireState;
        }

        public void setRrTireState(TireStateBean rrTireState) {
            this.rrTireState = rrTireState;
        }

        public String getTirePressureUnit() {
            return tirePressureUnit;
        }

        public void setTirePressureUnit(String tirePressureUnit) {
            this.tirePressureUnit = tirePressureUnit;
        }

        /**
         * Keeps pressure and temperature readings as strings, each with its own int alarm flag and
         * long timestamp, so the two readings can be dated independently.
         */
        public static class TireStateBean implements Serializable{
            public static ChangeQuickRedirect changeQuickRedirect;

            private String pressure;
            private int pressureAlarming;
            private long pressureTimestamp;
            private String temperature;
            private int temperatureAlarming;
            private long temperatureTimestamp;

            public String getPressure() {
                return pressure;
            }

            public int getPressureAlarming() {
                return pressureAlarming;
            }

            public long getPressureTimestamp() {
                return pressureTimestamp;
            }

            public void setPressureTimestamp(long pressureTimestamp) {
                this.pressureTimestamp = pressureTimestamp;
            }

            public String getTemperature() {
                return temperature;
            }

            public void setTemperature(String temperature) {
                this.temperature = temperature;
            }

            public int getTemperatureAlarming() {
                return temperatureAlarming;
            }

            public long getTemperatureTimestamp() {
                return temperatureTimestamp;
            }

            public void setTemperatureTimestamp(long temperatureTimestamp) {
                this.temperatureTimestamp = temperatureTimestamp;
            }
        }
    }
}
