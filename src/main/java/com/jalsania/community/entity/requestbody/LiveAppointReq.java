/*
 * Live appointment request; an unset entranceType is 0, matching no listed code.
 */
package com.jalsania.community.entity.requestbody;

public class LiveAppointReq {
    // 直播ID
    public String liveId;
    // 入口类型:1--看点,2--发现推文,3--活动,4--车友圈
    public int entranceType;
    // 频道号
    public String channelCode;
}
