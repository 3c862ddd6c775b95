package com.velveria.car.entity.responsebody;

import java.io.Serializable;

/**
 * Pick-up times a shop offers. The app reads no field of it, so none is mapped.
 */
public class PickUpCarTimeRes implements Serializable {
}
