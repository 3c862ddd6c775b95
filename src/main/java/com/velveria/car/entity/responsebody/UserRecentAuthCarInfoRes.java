/*
 * Holds an authed group of fields, a recentUsed group, a currentVin and two lists, as plain fields
 * with a getter and setter each and no logic. Its vinAuthorInfo list reuses the nested
 * VinAuthorInfoBean type from UserAuthInforRes, so a change to that class changes what this one
 * holds.
 */
package com.velveria.car.entity.responsebody;

import com.prilania.shield.ChangeQuickRedirect;

import java.util.List;

/**
 * 用户最近授权过得车
 */
public class UserRecentAuthCarInfoRes {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The authed fields form one group and the recentUsed fields another, each set independently.
     * Nothing checks that authedVin or recentUsedVin matches currentVin or appears in
     * vehicleVinList.
     */
    private String authedPlateNumber;
    private String authedVin;
    private String authedVinName;
    /**
     * The field and its accessors are spelled authedmobile, with a lower-case m, so name-based
     * matching must use that exact form.
     */
    private String authedmobile;
    private String currentVin;
    /**
     * startTime and endTime are longs that read 0 when never set, kept beside usefulTime text that
     * is not computed from them.
     */
    private long endTime;
    private String model;
    private String recentUsedVin;
    private String recentUsedVinInfo;
    private String recentUsedVinName;
    private String roleName;
    private long startTime;
    private String usefulTime;
    /**
     * Both list getters return the stored list itself. Either one reads null until its setter
     * runs, and shows any later changes the caller makes to the list it passed in.
     */
    private List<String> vehicleVinList;
    private List<UserAuthInforRes.UserVinInfoVOBean.VinAuthorInfoBean> vinAuthorInfo;

    public String getAuthedPlateNumber() {
        return authedPlateNumber;
    }

    public String getAuthedVin() {
        return authedVin;
    }

    public String getAuthedVinName() {
        return authedVinName;
    }

    public String getAuthedmobile() {
        return authedmobile;
    }

    public String getCurrentVin() {
        return currentVin;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getModel() {
        return model;
    }

    public String getRecentUsedVin() {
        return recentUsedVin;
    }

    public String getRecentUsedVinInfo() {
        return recentUsedVinInfo;
    }

    public String getRecentUsedVinName() {
        return recentUsedVinName;
    }

    public String getRoleName() {
        return roleName;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getUsefulTime() {
        return usefulTime;
    }

    public List<String> getVehicleVinList() {
        return vehicleVinList;
    }

    public List<UserAuthInforRes.UserVinInfoVOBean.VinAuthorInfoBean> getVinAuthorInfo() {
        return vinAuthorInfo;
    }

    public void setAuthedPlateNumber(String authedPlateNumber) {
        this.authedPlateNumber = authedPlateNumber;
    }

    public void setAuthedVin(String authedVin) {
        this.authedVin = authedVin;
    }

    public void setAuthedVinName(String authedVinName) {
        this.authedVinName = authedVinName;
    }

    public void setAuthedmobile(String authedmobile) {
        this.authedmobile = authedmobile;
    }

    public void setCurrentVin(String currentVin) {
        this.currentVin = currentVin;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setRecentUsedVin(String recentUsedVin) {
        this.recentUsedVin = recentUsedVin;
    }

    public void setRecentUsedVinInfo(String recentUsedVinInfo) {
        this.recentUsedVinInfo = recentUsedVinInfo;
    }

    public void setRecentUsedVinName(String recentUsedVinName) {
        this.recentUsedVinName = recentUsedVinName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setUsefulTime(String usefulTime) {
        this.usefulTime = usefulTime;
    }

    public void setVehicleVinList(List<String> vehicleVinList) {
        this.vehicleVinList = vehicleVinList;
    }

    public void setVinAuthorInfo(List<UserAuthInforRes.UserVinInfoVOBean.VinAuthorInfoBean> vinAuthorInfo) {
        this.vinAuthorInfo = vinAuthorInfo;
    }
}
