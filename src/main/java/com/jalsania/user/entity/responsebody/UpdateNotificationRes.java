/*
 * Holds thirteen values with one getter and one setter each and no logic: nine String fields and
 * four int fields (createdOn, status, type, updatedOn). The setters store the references they are
 * given. Unlike most of its neighbours in this package, it does not implement Serializable.
 */
package com.jalsania.user.entity.responsebody;

public class UpdateNotificationRes {

    private String accessUrl;

    private String appId;

    /**
     * Stored as a 32-bit int, so any value above 2147483647 cannot be held here without overflow.
     * updatedOn has the same limit.
     */
    private int createdOn;

    private String description;

    private String email;

    private String iconUrl;

    private String nickname;

    private String number;

    /**
     * status and type are plain ints that default to 0, so an object whose setters were never
     * called cannot be told apart from one explicitly set to 0.
     */
    private int status;

    private String token;

    private int type;

    private int updatedOn;

    private String username;

    public String getAccessUrl() {
        return accessUrl;
    }

    public String getAppId() {
        return appId;
    }

    public int getCreatedOn() {
        return createdOn;
    }

    public String getDescription() {
        return description;
    }

    public String getEmail() {
        return email;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public String getNumber() {
        return number;
    }

    public int getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }

    public int getType() {
        return type;
    }

    public int getUpdatedOn() {
        return updatedOn;
    }

    public String getUsername() {
        return username;
    }

    public void setAccessUrl(String accessUrl) {
        this.accessUrl = accessUrl;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setCreatedOn(int createdOn) {
        this.createdOn = createdOn;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdatedOn(int updatedOn) {
        this.updatedOn = updatedOn;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
