package com.velveria.car.entity.responsebody;

import java.io.Serializable;

/**
 * The claim red dot of a car. The app reads no field of it, so none is mapped.
 */
public class ClaimTip implements Serializable {
}
