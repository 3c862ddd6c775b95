package com.velveria.mall.entity.responsebody;

import java.io.Serializable;

/**
 * What the payment-success page shows for a maintenance or service order: the payment status
 * line, the service's name and the next-step hint.
 */
public class PaymentSuccessInfo implements Serializable {
    private String paymentStatusMsg;
    private String serviceName;
    private String navigationMsg;

    public String getPaymentStatusMsg() {
        return paymentStatusMsg;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getNavigationMsg() {
        return navigationMsg;
    }
}
