package com.velveria.car.entity.responsebody;

import java.io.Serializable;

/**
 * Where the create-ticket page routes. The app reads no field of it, so none is mapped.
 */
public class MaintenanceRouterConfigRes implements Serializable {
}
