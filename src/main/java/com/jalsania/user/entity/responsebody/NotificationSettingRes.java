/*
 * Holds a user id, an app id and a nested CategoryStatusBean with one int status per category:
 * notice, comment, favour, vehicle and attention. The outer object keeps the bean by reference, so
 * changes made to the object returned by getCategoryStatus show up here.
 */
package com.jalsania.user.entity.responsebody;

public class NotificationSettingRes {

    private String userId;
    private String appId;
    private CategoryStatusBean categoryStatus;

    public String getAppId() {
        return appId;
    }

    /**
     * Null until set, so callers must check it before reading any category.
     */
    public CategoryStatusBean getCategoryStatus() {
        return categoryStatus;
    }

    public String getUserId() {
        return userId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setCategoryStatus(CategoryStatusBean categoryStatus) {
        this.categoryStatus = categoryStatus;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Static nested, so it can be built on its own and attached with setCategoryStatus. Each
     * status is an int that defaults to 0, and this class fixes no allowed values.
     */
    public static class CategoryStatusBean {

        private int notice;
        private int comment;
        private int favour;
        private int vehicle;
        private int attention;

        public int getAttention() {
            return attention;
        }

        public int getComment() {
            return comment;
        }

        public int getFavour() {
            return favour;
        }

        public int getNotice() {
            return notice;
        }

        public int getVehicle() {
            return vehicle;
        }

        public void setAttention(int attention) {
            this.attention = attention;
        }

        public void setComment(int comment) {
            this.comment = comment;
        }

        public void setFavour(int favour) {
            this.favour = favour;
        }

        public void setNotice(int notice) {
            this.notice = notice;
        }

        public void setVehicle(int vehicle) {
            this.vehicle = vehicle;
        }
    }
}
