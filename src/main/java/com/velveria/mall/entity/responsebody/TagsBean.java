/*
 * Holds one tag record as Serializable fields with plain setters and getters that return every
 * value as stored, null included. The ints displayed and level read 0 until set, and nothing
 * checks their range.
 */
package com.velveria.mall.entity.responsebody;

import java.io.Serializable;

public class TagsBean implements Serializable {

    private String attributes;
    private String description;
    /**
     * Kept as an int flag rather than a boolean, so any integer is accepted.
     */
    private int displayed;
    private String flagCode;
    /**
     * 0 by default; no relation to parentTagId is enforced here.
     */
    private int level;
    private String name;
    /**
     * Holds an id in the same String form as tagId. Nothing in this class links instances or
     * checks that the id refers to an existing tag.
     */
    private String parentTagId;
    private String picUrl;
    private String tagId;
    /**
     * Stored as given; null is returned as null.
     */
    private String vehicleSeriesId;

    public String getAttributes() {
        return attributes;
    }

    public String getDescription() {
        return description;
    }

    public int getDisplayed() {
        return displayed;
    }

    public String getFlagCode() {
        return flagCode;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public String getParentTagId() {
        return parentTagId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getTagId() {
        return tagId;
    }

    public String getVehicleSeriesId() {
        return vehicleSeriesId;
    }

    public void setAttributes(String attributes) {
        this.attributes = attributes;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisplayed(int displayed) {
        this.displayed = displayed;
    }

    public void setFlagCode(String flagCode) {
        this.flagCode = flagCode;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentTagId(String parentTagId) {
        this.parentTagId = parentTagId;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public void setVehicleSeriesId(String vehicleSeriesId) {
        this.vehicleSeriesId = vehicleSeriesId;
    }
}
