/*
 * Wraps a current vin and a list of per-vin entries, each a VinAuthorInfoBean holding account,
 * role, vehicle and time data. The outer getter and setter pass the list reference straight
 * through, so changes a caller makes to that list are seen by every later reader of this object.
 * The nested entries are independent beans with plain accessors and no cross-field checks.
 */
package com.velveria.car.entity.responsebody;

import com.prilania.shield.ChangeQuickRedirect;

import java.util.List;

public class AuthedCarRes {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stored independently of the list; this class does not require it to match any entry's vin.
     */
    private String currentVin;
    /**
     * Null until setVinAuthorInfo is called; the setter keeps the given reference rather than a
     * copy.
     */
    private List<VinAuthorInfoBean> vinAuthorInfo;

    public String getCurrentVin() {
        return this.currentVin;
    }

    public List<VinAuthorInfoBean> getVinAuthorInfo() {
        return this.vinAuthorInfo;
    }

    public void setCurrentVin(String currentVin) {
        this.currentVin = currentVin;
    }

    public void setVinAuthorInfo(List<VinAuthorInfoBean> vinAuthorInfo) {
        this.vinAuthorInfo = vinAuthorInfo;
    }

    /**
     * Static nested class, so entries can be created without an outer AuthedCarRes instance.
     */
    public static class VinAuthorInfoBean {

        public static ChangeQuickRedirect changeQuickRedirect;

        private String accoutId;
        /**
         * startTime and endTime are longs defaulting to 0; this class neither orders them nor
         * relates them to the usefulTime string.
         */
        private long endTime;
        private String model;
        private String mobile;
        private String plateNumber;
        private String name;
        private String syncStatus;
        private long startTime;
        /**
         * roleId and roleName are stored separately, so keeping them consistent is up to whoever
         * fills the bean.
         */
        private int roleId;
        private String vin;
        private String usefulTime;
        private String roleName;
        /**
         * Primitive int, so an entry whose id was never set reports 0.
         */
        private int id;

        public String getAccoutId() {
            return this.accoutId;
        }

        public long getEndTime() {
            return this.endTime;
        }

        public int getId() {
            return this.id;
        }

        public String getMobile() {
            return this.mobile;
        }

        public String getModel() {
            return this.model;
        }

        public String getName() {
            return this.name;
        }

        public String getPlateNumber() {
            return this.plateNumber;
        }

        public int getRoleId() {
            return this.roleId;
        }

        public String getRoleName() {
            return this.roleName;
        }

        public long getStartTime() {
            return this.startTime;
        }

        public String getSyncStatus() {
            return this.syncStatus;
        }

        public String getUsefulTime() {
            return this.usefulTime;
        }

        public String getVin() {
            return this.vin;
        }

        public void setAccoutId(String accoutId) {
            this.accoutId = accoutId;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPlateNumber(String plateNumber) {
            this.plateNumber = plateNumber;
        }

        public void setRoleId(int roleId) {
            this.roleId = roleId;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setSyncStatus(String syncStatus) {
            this.syncStatus = syncStatus;
        }

        public void setUsefulTime(String usefulTime) {
            this.usefulTime = usefulTime;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }
    }
}
