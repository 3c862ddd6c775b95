/*
 * Holds a set of vehicle photos as serializable plain data. It keeps a permission flag, a
 * photo-taking support flag, the picture time as a string and as a timestamp, and a list of
 * PicturesBean entries. Each entry has a name, a full URL, a thumbnail URL and an int flag.
 * Accessors store and return fields without checks.
 */
package com.velveria.car.entity.responsebody;

import com.prilania.shield.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

public class VehiclePhotoRes implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Starts at 1 for a newly constructed object, so a fresh instance reads as 1 until
     * setIsPermitted changes it; Java deserialization restores the stored value rather than
     * rerunning this initializer.
     */
    private int isPermitted=1;
    private String picTime;
    private List<PicturesBean> pictures;
    private int takePhotoSupport;
    private boolean topViewProcessed =false;//是否处理topview图片
    /**
     * Reads 0 when nothing has assigned it; it is separate from picTime, which stays a string.
     */
    private long picTimestamp;

    public long getPicTimestamp() {
        return picTimestamp;
    }

    public int getIsPermitted() {
        return isPermitted;
    }

    public void setIsPermitted(int isPermitted) {
        this.isPermitted = isPermitted;
    }

    public String getPicTime() {
        return picTime;
    }

    public void setPicTime(String picTime) {
        this.picTime = picTime;
    }

    public List<PicturesBean> getPictures() {
        return pictures;
    }

    public void setPictures(List<PicturesBean> pictures) {
        this.pictures = pictures;
    }

    public int getTakePhotoSupport() {
        return takePhotoSupport;
    }

    public void setTakePhotoSupport(int takePhotoSupport) {
        this.takePhotoSupport = takePhotoSupport;
    }

    public boolean isTopViewProcessed() {
        return topViewProcessed;
    }

    public void setTopViewProcessed(boolean topViewProcessed) {
        this.topViewProcessed = topViewProcessed;
    }

    public static class PicturesBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String photoName;
        private String photoUrl;
        private String thumbnail;
        /**
         * Raw int flag with no range check; it reads 0 until set.
         */
        private int rearviewFolded;

        public String getPhotoName() {
            return photoName;
        }

        public void setPhotoName(String photoName) {
            this.photoName = photoName;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public int getRearviewFolded() {
            return rearviewFolded;
        }

        public void setRearviewFolded(int rearviewFolded) {
            this.rearviewFolded = rearviewFolded;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }
    }
}
