package com.velveria.car.entity.responsebody;

import java.io.Serializable;

/**
 * The city found for a coordinate. The app reads no field of it, so none is mapped.
 */
public class CityInfoReq implements Serializable {
}
