/*
 * Carries two image strings and a vehicle series id, and serves as the params object of
 * PublicVehiclePraiseOptionsRes.
 */
package com.jalsania.community.entity.responsebody;

public class PublicVehiclePraiseParams {

    private String iwom_pc_title_img;
    private String iwom_pc_vehicle_img;
    private String vehicleSeriesId;

    public String getIwom_pc_title_img() {
        return iwom_pc_title_img;
    }

    public String getIwom_pc_vehicle_img() {
        return iwom_pc_vehicle_img;
    }

    /**
     * Returns "" in place of null, the same guard PublicPraiseBean applies to its own
     * vehicleSeriesId.
     */
    public String getVehicleSeriesId() {
        return vehicleSeriesId == null ? "" : vehicleSeriesId;
    }

    public void setIwom_pc_title_img(String iwom_pc_title_img) {
        this.iwom_pc_title_img = iwom_pc_title_img;
    }

    public void setIwom_pc_vehicle_img(String iwom_pc_vehicle_img) {
        this.iwom_pc_vehicle_img = iwom_pc_vehicle_img;
    }

    public void setVehicleSeriesId(String vehicleSeriesId) {
        this.vehicleSeriesId = vehicleSeriesId;
    }
}
