package com.velveria.car.entity.responsebody;

import java.io.Serializable;

/**
 * Answer to updating the charge threshold. The app reads no field of it, so none is mapped.
 */
public class VehicleChargeThresholdRes implements Serializable {
}
