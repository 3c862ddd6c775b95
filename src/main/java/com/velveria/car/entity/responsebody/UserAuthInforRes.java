/*
 * Holds a currentVin together with a list of UserVinInfoVOBean records, each carrying its own list
 * of VinAuthorInfoBean entries, giving a three-level tree of plain fields with a getter and setter
 * each. Both nested classes are static, so they can be created without an outer instance. Both
 * implement Serializable, while the outer class does not. The innermost class adds a constructor
 * that fills most of its fields from an Android Parcel, and UserRecentAuthCarInfoRes reuses that
 * innermost class for its own list.
 */
package com.velveria.car.entity.responsebody;

import android.os.Parcel;

import com.prilania.shield.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

/**
 * 用户授权车
 */

public class UserAuthInforRes {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * currentVin is set independently of the list below; nothing checks that it matches the vin of
     * any UserVinInfoVOBean in userVinInfoVO.
     */
    private String currentVin;
    private List<UserVinInfoVOBean> userVinInfoVO;

    public String getCurrentVin() {
        return currentVin;
    }

    /**
     * Returns the stored list itself, not a copy, so it is null until set, and callers that modify
     * it change this object's contents.
     */
    public List<UserVinInfoVOBean> getUserVinInfoVO() {
        return userVinInfoVO;
    }

    public void setCurrentVin(String currentVin) {
        this.currentVin = currentVin;
    }

    public void setUserVinInfoVO(List<UserVinInfoVOBean> userVinInfoVO) {
        this.userVinInfoVO = userVinInfoVO;
    }

    /**
     * Serializable, so Java serialization writes its instance fields, including the vinAuthorInfo
     * list whose element type is Serializable too, provided the list implementation itself is
     * serializable. The static changeQuickRedirect field is not part of that serialized form.
     */
    public static class UserVinInfoVOBean implements Serializable{
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * baseVersion and targetVersion are two independent strings; nothing here compares them or
         * ties them to upgradeEventType or updateInfo.
         */
        private String baseVersion;
        private String brandName;
        private String brandNo;
        private String engineNum;
        private String modelName;
        private String modelNo;
        private String motorNum;
        private String plateNumber;
        private String seriesName;
        private String seriesNo;
        private String targetVersion;
        /**
         * timestamp is a long that reads 0 when never set; this class applies no unit or time zone
         * to it.
         */
        private long timestamp;
        private String updateInfo;
        private int upgradeEventType;
        /**
         * The field and its accessors use the spelling vihicleName, so anything matching by name
         * must use that exact spelling.
         */
        private String vihicleName;
        private String vin;
        /**
         * Each UserVinInfoVOBean has its own vinAuthorInfo list. Each entry's own vin field is
         * separate from this bean's vin and is not checked against it.
         */
        private List<VinAuthorInfoBean> vinAuthorInfo;

        public String getBaseVersion() {
            return baseVersion;
        }

        public String getBrandName() {
            return brandName;
        }

        public String getBrandNo() {
            return brandNo;
        }

        public String getEngineNum() {
            return engineNum;
        }

        public String getModelName() {
            return modelName;
        }

        public String getModelNo() {
            return modelNo;
        }

        public String getMotorNum() {
            return motorNum;
        }

        public String getPlateNumber() {
            return plateNumber;
        }

        public String getSeriesName() {
            return seriesName;
        }

        public String getSeriesNo() {
            return seriesNo;
        }

        public String getTargetVersion() {
            return targetVersion;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public String getUpdateInfo() {
            return updateInfo;
        }

        public int getUpgradeEventType() {
            return upgradeEventType;
        }

        public String getVihicleName() {
            return vihicleName;
        }

        public String getVin() {
            return vin;
        }

        public List<VinAuthorInfoBean> getVinAuthorInfo() {
            return vinAuthorInfo;
        }

        public void setBaseVersion(String baseVersion) {
            this.baseVersion = baseVersion;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public void setBrandNo(String brandNo) {
            this.brandNo = brandNo;
        }

        public void setEngineNum(String engineNum) {
            this.engineNum = engineNum;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public void setModelNo(String modelNo) {
            this.modelNo = modelNo;
        }

        public void setMotorNum(String motorNum) {
            this.motorNum = motorNum;
        }

        public void setPlateNumber(String plateNumber) {
            this.plateNumber = plateNumber;
        }

        public void setSeriesName(String seriesName) {
            this.seriesName = seriesName;
        }

        public void setSeriesNo(String seriesNo) {
            this.seriesNo = seriesNo;
        }

        public void setTargetVersion(String targetVersion) {
            this.targetVersion = targetVersion;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public void setUpdateInfo(String updateInfo) {
            this.updateInfo = updateInfo;
        }

        public void setUpgradeEventType(int upgradeEventType) {
            this.upgradeEventType = upgradeEventType;
        }

        public void setVihicleName(String vihicleName) {
            this.vihicleName = vihicleName;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        public void setVinAuthorInfo(List<VinAuthorInfoBean> vinAuthorInfo) {
            this.vinAuthorInfo = vinAuthorInfo;
        }

        /**
         * Static and Serializable, so an entry can be built or serialized without any
         * UserVinInfoVOBean around it; UserRecentAuthCarInfoRes refers to this same type.
         */
        public static class VinAuthorInfoBean implements Serializable {
            public static ChangeQuickRedirect changeQuickRedirect;
            private String accoutId;
            /**
             * startTime and endTime are longs, while usefulTime is separate text. Nothing here
             * derives one from the others, and the Parcel constructor fills neither long.
             */
            private long endTime;
            private int id;
            private String mobile;
            private String model;
            private String name;
            private String plateNumber;
            private String roleId;
            private String roleName;
            private long startTime;
            private int syncStatus;
            private String usefulTime;
            private String vin;

            public String getAccoutId() {
                return accoutId;
            }

            public long getEndTime() {
                return endTime;
            }

            public int getId() {
                return id;
            }

            public String getMobile() {
                return mobile;
            }

            public String getModel() {
                return model;
            }

            public String getName() {
                return name;
            }

            public String getPlateNumber() {
                return plateNumber;
            }

            public String getRoleId() {
                return roleId;
            }

            public String getRoleName() {
                return roleName;
            }

            public long getStartTime() {
                return startTime;
            }

            public int getSyncStatus() {
                return syncStatus;
            }

            public String getUsefulTime() {
                return usefulTime;
            }

            public String getVin() {
                return vin;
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

            public void setRoleId(String roleId) {
                this.roleId = roleId;
            }

            public void setRoleName(String roleName) {
                this.roleName = roleName;
            }

            public void setStartTime(long startTime) {
                this.startTime = startTime;
            }

            public void setSyncStatus(int syncStatus) {
                this.syncStatus = syncStatus;
            }

            public void setUsefulTime(String usefulTime) {
                this.usefulTime = usefulTime;
            }

            public void setVin(String vin) {
                this.vin = vin;
            }

            /**
             * Reads eleven values from the Parcel in a fixed order: accoutId, id, name, mobile,
             * model, plateNumber, vin, roleId, roleName, usefulTime, then syncStatus. Parcel reads
             * are positional, so the writer must have used the same order, with ints at the second
             * and last positions. Any mismatch shifts every later value into the wrong field.
             * startTime and endTime are not read and keep their default 0.
             */
            public VinAuthorInfoBean(Parcel in) {
                this.accoutId = in.readString();
                this.id = in.readInt();
                this.name = in.readString();
                this.mobile = in.readString();
                this.model = in.readString();
                this.plateNumber = in.readString();
                this.vin = in.readString();
                this.roleId = in.readString();
                this.roleName = in.readString();
                this.usefulTime = in.readString();
                this.syncStatus = in.readInt();
            }

            /**
             * Declaring the Parcel constructor removes Java's implicit no-argument one. This empty
             * constructor keeps new VinAuthorInfoBean() available and leaves every field at its
             * default.
             */
            public VinAuthorInfoBean(){

            }
        }
    }
}
