package com.velveria.car.entity.responsebody;

import java.io.Serializable;

/**
 * File addresses of service photos. The app reads no field of it, so none is mapped.
 */
public class LocationPhotoRes implements Serializable {
}
