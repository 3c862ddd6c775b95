/*
 * Carries a list of maintenance periods, each giving a next time, a mileage interval, a month
 * interval and the list of items due in that period. The outer object, each period and each item
 * implement Serializable, so the whole tree can go through Java serialization as long as the lists
 * used are serializable too. Access is through plain getters and setters that store and return the
 * same list objects, so callers share them.
 */
package com.velveria.car.entity.responsebody;

import com.prilania.shield.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

public class EnsureByRes implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until set, so callers reading it must handle null as well as an empty list.
     */
    private List<VehMaintPeriodsBean> vehMaintPeriods;

    public List<VehMaintPeriodsBean> getVehMaintPeriods() {
        return vehMaintPeriods;
    }

    public void setVehMaintPeriods(List<VehMaintPeriodsBean> vehMaintPeriods) {
        this.vehMaintPeriods = vehMaintPeriods;
    }

    public static class VehMaintPeriodsBean implements Serializable{
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * A long that reads 0 when never set, so 0 cannot be told apart from a missing value.
         */
        private long nextTime;
        /**
         * Kept as a String here, whereas MainTainPlanRes stores its periodMileage as an int.
         */
        private String periodMileage;
        private int periodMonth;
        private List<MaintItemListBean> maintItemList;

        public List<MaintItemListBean> getMaintItemList() {
            return maintItemList;
        }

        public long getNextTime() {
            return nextTime;
        }

        public String getPeriodMileage() {
            return periodMileage;
        }

        public int getPeriodMonth() {
            return periodMonth;
        }

        public void setMaintItemList(List<MaintItemListBean> maintItemList) {
            this.maintItemList = maintItemList;
        }

        public void setNextTime(long nextTime) {
            this.nextTime = nextTime;
        }

        public void setPeriodMileage(String periodMileage) {
            this.periodMileage = periodMileage;
        }

        public void setPeriodMonth(int periodMonth) {
            this.periodMonth = periodMonth;
        }

        public static class MaintItemListBean implements Serializable{
            public static ChangeQuickRedirect changeQuickRedirect;

            private String itemExplain;
            private String itemName;
            private String itemNo;

            public String getItemExplain() {
                return itemExplain;
            }

            public String getItemName() {
                return itemName;
            }

            public String getItemNo() {
                return itemNo;
            }

            public void setItemExplain(String itemExplain) {
                this.itemExplain = itemExplain;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public void setItemNo(String itemNo) {
                this.itemNo = itemNo;
            }
        }
    }
}
