package com.jalsania.user.entity.responsebody;

/**
 * One public field with no accessors. It is null until assigned.
 */
public class VehicleRes {

    public String modelCode;
}
