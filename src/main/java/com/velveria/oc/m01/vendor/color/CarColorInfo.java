/*
 * A mutable holder for six strings about one car: id, brand, color, interior, model and plate.
 * Each value can be read and replaced through its own getter and setter. Nothing is checked, so
 * any field may be null or empty. No method here reads the static changeQuickRedirect field.
 */
package com.velveria.oc.m01.vendor.color;

import com.prilania.shield.ChangeQuickRedirect;

public class CarColorInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String id;
    private String brand;
    private String color;
    private String interior;
    private String model;
    private String plate;

    /**
     * Stores the six arguments exactly as passed, with no trimming or null check. Note the
     * parameter order (id, brand, color, interior, model, plate), because every argument is a
     * String and a swapped pair would still compile.
     */
    public CarColorInfo(String id, String brand, String color, String interior, String model, String plate) {
        this.id = id;
        this.brand = brand;
        this.color = color;
        this.interior = interior;
        this.model = model;
        this.plate = plate;
    }

    public String getPlate() {
        return plate;
    }

    public String getModel() {
        return model;
    }

    public String getColor() {
        return color;
    }

    public String getInterior() {
        return interior;
    }

    public String getBrand() {
        return brand;
    }

    public String getId() {
        return id;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setInterior(String interior) {
        this.interior = interior;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setId(String id) {
        this.id = id;
    }
}
