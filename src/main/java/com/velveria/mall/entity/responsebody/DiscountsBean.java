package com.velveria.mall.entity.responsebody;

import java.io.Serializable;

/**
 * A discount applied to an order. The app reads no field of it, so none is mapped.
 */
public class DiscountsBean implements Serializable {
}
