/*
 * Lists maintenance plan items for a vehicle, each with a name, number and explanation, the last
 * maintenance time, place and mileage, the next expected mileage and time, interval settings,
 * remaining mileage, a reminder message and display flags. The outer class only wraps the list,
 * and each VehicleMaintPlansBean is a flat holder with plain accessors and no derived values, so
 * nothing here works out remaining or next figures from the others. Both the outer type and the
 * bean implement Serializable.
 */
package com.velveria.car.entity.responsebody;

import com.prilania.shield.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

public class MainTainPlanRes implements Serializable{
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until set, and the getter hands back the same list object, so changes made through it
     * are seen by every holder of this response.
     */
    private List<VehicleMaintPlansBean> vehicleMaintPlans;

    public List<VehicleMaintPlansBean> getVehicleMaintPlans() {
        return vehicleMaintPlans;
    }

    public void setVehicleMaintPlans(List<VehicleMaintPlansBean> vehicleMaintPlans) {
        this.vehicleMaintPlans = vehicleMaintPlans;
    }

    public static class VehicleMaintPlansBean implements Serializable{
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Its accessors are named isFinishMaintainLoading and setFinishMaintainLoading, so the
         * bean property is finishMaintainLoading, without the is prefix of the field.
         */
        private boolean isFinishMaintainLoading; //是否更多加载已完成
        /**
         * isOneTimeRemind and resetable are ints, not booleans, so they read 0 when never set and
         * any other int is kept as given.
         */
        private int isOneTimeRemind;
        private String itemExplain; //详情描述
        private String itemName;
        private String itemNo;
        private String maintAddress;
        /**
         * The mileage fields are ints with no unit stated, and each one reads 0 when never set.
         */
        private int maintMileage;
        private int maintMileageType;
        /**
         * maintTime is a String while nextMaintTime is a long, so the two times come in different
         * forms and need separate handling before they can be compared.
         */
        private String maintTime; //上次保养时间
        private int nextMaintMileage;
        private long nextMaintTime; //预计下次保养时间
        private int periodMileage;
        private int periodMonth; //间隔月份
        private int remainingMileage;
        private String reminderMessage; //距离保养message
        private int resetable; //是否显示【已换新】

        public int getIsOneTimeRemind() {
            return isOneTimeRemind;
        }

        public String getItemExplain() {
            return itemExplain;
        }

        public String getItemName() {
            return itemName;
        }

        public String getItemNo() {
            return itemNo;
        }

        public String getMaintAddress() {
            return maintAddress;
        }

        public int getMaintMileage() {
            return maintMileage;
        }

        public int getMaintMileageType() {
            return maintMileageType;
        }

        public String getMaintTime() {
            return maintTime;
        }

        public int getNextMaintMileage() {
            return nextMaintMileage;
        }

        public long getNextMaintTime() {
            return nextMaintTime;
        }

        public int getPeriodMileage() {
            return periodMileage;
        }

        public int getPeriodMonth() {
            return periodMonth;
        }

        public int getRemainingMileage() {
            return remainingMileage;
        }

        public String getReminderMessage() {
            return reminderMessage;
        }

        public int getResetable() {
            return resetable;
        }

        public void setIsOneTimeRemind(int isOneTimeRemind) {
            this.isOneTimeRemind = isOneTimeRemind;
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

        public void setMaintAddress(String maintAddress) {
            this.maintAddress = maintAddress;
        }

        public void setMaintMileage(int maintMileage) {
            this.maintMileage = maintMileage;
        }

        public void setMaintMileageType(int maintMileageType) {
            this.maintMileageType = maintMileageType;
        }

        public void setMaintTime(String maintTime) {
            this.maintTime = maintTime;
        }

        public void setNextMaintMileage(int nextMaintMileage) {
            this.nextMaintMileage = nextMaintMileage;
        }

        public void setNextMaintTime(long nextMaintTime) {
            this.nextMaintTime = nextMaintTime;
        }

        public void setPeriodMileage(int periodMileage) {
            this.periodMileage = periodMileage;
        }

        public void setPeriodMonth(int periodMonth) {
            this.periodMonth = periodMonth;
        }

        public void setRemainingMileage(int remainingMileage) {
            this.remainingMileage = remainingMileage;
        }

        public void setReminderMessage(String reminderMessage) {
            this.reminderMessage = reminderMessage;
        }

        public void setResetable(int resetable) {
            this.resetable = resetable;
        }

        public boolean isFinishMaintainLoading() {
            return isFinishMaintainLoading;
        }

        /**
         * Assigns without this. because the parameter name differs from the field name, so nothing
         * is shadowed.
         */
        public void setFinishMaintainLoading(boolean finishMaintainLoading) {
            isFinishMaintainLoading = finishMaintainLoading;
        }
    }
}
