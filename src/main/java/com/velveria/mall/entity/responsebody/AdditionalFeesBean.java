package com.velveria.mall.entity.responsebody;

import java.io.Serializable;

/**
 * An additional fee of an order. The app reads no field of it, so none is mapped.
 */
public class AdditionalFeesBean implements Serializable {
}
