/*
 * Carries three figures, average electric energy, average fuel consumption and travel mileage, all
 * as Strings, so callers get the text as supplied and must parse it for any calculation; each
 * stays null until set.
 */
package com.velveria.car.entity.responsebody;

public class MonthEnergyRes {
    private String  avgElecEnergy;
    private String avgFuelConsumption;
    private String travelMileage;


    public String getAvgElecEnergy() {
        return avgElecEnergy;
    }

    public String getAvgFuelConsumption() {
        return avgFuelConsumption;
    }

    public String getTravelMileage() {
        return travelMileage;
    }

    public void setAvgElecEnergy(String avgElecEnergy) {
        this.avgElecEnergy = avgElecEnergy;
    }

    public void setAvgFuelConsumption(String avgFuelConsumption) {
        this.avgFuelConsumption = avgFuelConsumption;
    }

    public void setTravelMileage(String travelMileage) {
        this.travelMileage = travelMileage;
    }

}
