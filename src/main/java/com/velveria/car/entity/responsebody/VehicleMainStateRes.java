/*
 * Holds one vehicle's VIN together with a list of maintenance items. Each item is a ListMaintBean
 * giving an item ID, a numeric type with its description text, and the next due time and mileage.
 * Both classes implement Serializable and only store what is set on them.
 */
package com.velveria.car.entity.responsebody;

import com.prilania.shield.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

public class VehicleMainStateRes implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until setListMaint runs; the getter hands back the same list, so callers iterating it
     * should check for null first.
     */
    private List<ListMaintBean> listMaint;
    private String vin;

    public List<ListMaintBean> getListMaint() {
        return listMaint;
    }

    public void setListMaint(List<ListMaintBean> listMaint) {
        this.listMaint = listMaint;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public static class ListMaintBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String itemId; //项目ID
        /**
         * Raw int code; itemTypeDesc carries the matching readable text, and nothing here keeps
         * the two in step.
         */
        private int itemType; //项目类型
        private String itemTypeDesc;
        private String nextMaintTime; //下次保养时间日期
        private int nextMileage; //下次保养里程

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public String getItemTypeDesc() {
            return itemTypeDesc;
        }

        public void setItemTypeDesc(String itemTypeDesc) {
            this.itemTypeDesc = itemTypeDesc;
        }

        public String getNextMaintTime() {
            return nextMaintTime;
        }

        public void setNextMaintTime(String nextMaintTime) {
            this.nextMaintTime = nextMaintTime;
        }

        public int getNextMileage() {
            return nextMileage;
        }

        public void setNextMileage(int nextMileage) {
            this.nextMileage = nextMileage;
        }
    }
}
