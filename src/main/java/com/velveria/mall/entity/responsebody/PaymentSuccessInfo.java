package com.velveria.mall.entity.responsebody;

import java.io.Serializable;

/**
 * What the payment-success page shows for a maintenance order. The app reads no field of it.
 */
public class PaymentSuccessInfo implements Serializable {
}
