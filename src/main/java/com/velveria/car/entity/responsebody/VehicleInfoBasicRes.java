/*
 * Holds two strings for a vehicle's series grouping and series number, read and written through
 * plain accessors; unlike most response types beside it, it does not implement Serializable.
 */
package com.velveria.car.entity.responsebody;

import com.prilania.shield.ChangeQuickRedirect;

public class VehicleInfoBasicRes {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String modeGroup;//车系分组
    private String seriesNo;//车系

    public String getModeGroup() {
        return modeGroup;
    }

    public void setModeGroup(String modeGroup) {
        this.modeGroup = modeGroup;
    }

    public String getSeriesNo() {
        return seriesNo;
    }

    public void setSeriesNo(String seriesNo) {
        this.seriesNo = seriesNo;
    }
}
