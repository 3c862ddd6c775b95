package com.velveria.car.entity.responsebody;

import java.io.Serializable;

/**
 * The car's GPS position. The app reads no field of it, so none is mapped.
 */
public class CarGpsRes implements Serializable {
}
