/*
 * Pairs one insure object with a list of service records. Both getters return the stored
 * references, so either is null until set, and the list shows later changes made to it.
 */
package com.velveria.car.entity.responsebody;

import com.prilania.shield.ChangeQuickRedirect;

import java.util.List;

/**
 * 车况聚合的实体类
 */
public class VehicleAggregationRes {
    public static ChangeQuickRedirect changeQuickRedirect;
    private InSureInfo insure;
    private List<VehicleMaintenanceInfoRes> service;

    public InSureInfo getInsure() {
        return insure;
    }

    public List<VehicleMaintenanceInfoRes> getService() {
        return service;
    }

    public void setInsure(InSureInfo insure) {
        this.insure = insure;
    }

    public void setService(List<VehicleMaintenanceInfoRes> service) {
        this.service = service;
    }
}
