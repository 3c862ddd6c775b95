/*
 * Response body for getDetailCircleInfo: the circle's own fields are public, while its channel
 * list and employee list sit behind getters and setters. The class implements Serializable
 * together with both nested beans, so the whole object can be passed through Java serialization.
 */
package com.velveria.oc.m01.business.circle.api.responsebody;

import com.prilania.shield.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

/**
 * maxScore 最高分数
 * memberNum 成员数
 * isSetQuestionnaireUrl 是否配置了自定义问卷 false 无，true 有
 */

public class CircleInfoRes implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String name;
    public String surfacePlotPixel;

    private List<ChannelListBean> channelList;
    private List<EmployeeListBean> employeeList;
    public String groupId;
    public int type;
    public boolean isOpen;
    public int userStatus;
    public String maxScore;
    public long memberNum;
    public boolean isSetQuestionnaireUrl;
    public String introductionUrl;
    public String surfacePlot;
    public int redirectStatus;

    /**
     * Returns the stored list itself, not a copy, so changes to it change this object; the result
     * is null if the list was never set.
     */
    public List<ChannelListBean> getChannelList() {
        return channelList;
    }

    public List<EmployeeListBean> getEmployeeList() {
        return employeeList;
    }


    public void setChannelList(List<ChannelListBean> channelList) {
        this.channelList = channelList;
    }

    public void setEmployeeList(List<EmployeeListBean> employeeList) {
        this.employeeList = employeeList;
    }

    /**
     * Must stay Serializable, or serializing a CircleInfoRes whose channel list holds entries
     * throws NotSerializableException.
     */
    public static class ChannelListBean implements Serializable{
        public String channelId;
        public String name;
        public String code;
    }

    /**
     * Must stay Serializable for the same reason as ChannelListBean.
     */
    public static class EmployeeListBean implements Serializable{
        public String accountId;
        public String name;
        public String avatar;
    }
}
