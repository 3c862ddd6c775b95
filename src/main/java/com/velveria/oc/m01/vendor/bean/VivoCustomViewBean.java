/*
 * Wraps a CarConditionBean in a small holder. It also defines ValueUnitPair, a value string with a
 * unit and a description. A Builder fills a CarConditionBean's four public fields one call at a
 * time. getCustomViewJson and setCustomViewJson read and replace the wrapped bean.
 */
package com.velveria.oc.m01.vendor.bean;

import com.prilania.shield.ChangeQuickRedirect;

public class VivoCustomViewBean {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 车辆信息bean
     */
    private CarConditionBean carConditionData;

    public VivoCustomViewBean(CarConditionBean carConditionData) {
        this.carConditionData = carConditionData;
    }

    public CarConditionBean getCustomViewJson() {
        return carConditionData;
    }

    public void setCustomViewJson(CarConditionBean carConditionData) {
        this.carConditionData = carConditionData;
    }

    public static class ValueUnitPair {

        public static ChangeQuickRedirect changeQuickRedirect;

        private String value;
        /**
         * The one-argument constructor keeps the defaults unit "km" and des "". For example, new
         * ValueUnitPair("120") yields unit km with an empty description. The three-argument
         * constructor overwrites both, even with null.
         */
        private String unit = "km";

        private String des = "";

        public ValueUnitPair(String value) {
            this.value = value;
        }

        public ValueUnitPair(String value, String unit, String des) {
            this.value = value;
            this.unit = unit;
            this.des = des;
        }

        public String getDes() {
            return des;
        }

        public String getUnit() {
            return unit;
        }

        public String getValue() {
            return value;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    public static class CarConditionBean {

        /**
         * The four fields are public, so they can be written directly as well as through the
         * Builder. Fields left unset stay at 0 or null.
         */
        public int chargeState;

        public int totalBatteryLife;

        public ValueUnitPair pureElectric;

        public ValueUnitPair pureOil;

        public static class Builder {

            public static ChangeQuickRedirect changeQuickRedirect;

            /**
             * Each Builder creates exactly one bean, and build returns that same object every
             * time. A with call made after build still changes the bean already handed out, and
             * two build calls return the same instance.
             */
            private final CarConditionBean bean = new CarConditionBean();

            public CarConditionBean build() {
                return bean;
            }

            public Builder withChargeState(int chargeState) {
                bean.chargeState = chargeState;
                return this;
            }

            public Builder withPureElectric(ValueUnitPair pe) {
                bean.pureElectric = pe;
                return this;
            }

            public Builder withPureOil(ValueUnitPair pureOil) {
                bean.pureOil = pureOil;
                return this;
            }

            public Builder withTotalBatteryLife(int totalBatteryLife) {
                bean.totalBatteryLife = totalBatteryLife;
                return this;
            }

        }

    }

}
