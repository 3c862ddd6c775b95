/*
 * Groups service center entries for one city, given by an int cityCode and a cityName, with the
 * entries typed as MemberInfoRes.ServiceCenterVoBean. The setters store the list reference as
 * passed, and nothing checks it against the city.
 */
package com.velveria.car.entity.responsebody;

import com.prilania.shield.ChangeQuickRedirect;

import java.util.List;

public class ServiceCenterRes {

    public static ChangeQuickRedirect changeQuickRedirect;
    private int cityCode;
    private String cityName;
    private List<MemberInfoRes.ServiceCenterVoBean> centers;

    public List<MemberInfoRes.ServiceCenterVoBean> getCenters() {
        return centers;
    }

    public int getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCenters(List<MemberInfoRes.ServiceCenterVoBean> centers) {
        this.centers = centers;
    }

    public void setCityCode(int cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
