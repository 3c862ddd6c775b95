package com.velveria.car.entity.responsebody;

import java.io.Serializable;

/**
 * Answer to creating a charge appointment. The app reads no field of it, so none is mapped.
 */
public class VehicleChargeAppointmentRes implements Serializable {
}
