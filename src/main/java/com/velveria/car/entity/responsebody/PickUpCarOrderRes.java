/*
 * A serializable result holding five order identifiers as Strings and a needPay flag, each with a
 * direct getter and setter and no checks. needPay is a primitive boolean, so an absent value reads
 * false, which a caller cannot tell from an explicit false; the ids stay null until set.
 */
package com.velveria.car.entity.responsebody;

import java.io.Serializable;

/**
 * @Description: 上门接车-下单成功(需要支付)
 */
public class PickUpCarOrderRes implements Serializable {

    /**
     * eorderId : 123123
     * needPay : true
     * ospOrderId : 12312312
     * pkId : 12312
     * salesOrderId : 123
     * serviceOrderId : 123
     */

    private String eorderId;
    private boolean needPay;
    private String ospOrderId;
    private String pkId;
    private String salesOrderId;
    /**
     * serviceOrderId shares its name with the field in MemberInfoRes, but the two classes share no
     * state, so any copy between them is done by hand.
     */
    private String serviceOrderId;

    public String getEorderId() {
        return eorderId;
    }

    public boolean isNeedPay() {
        return needPay;
    }

    public String getOspOrderId() {
        return ospOrderId;
    }

    public String getPkId() {
        return pkId;
    }

    public String getSalesOrderId() {
        return salesOrderId;
    }

    public String getServiceOrderId() {
        return serviceOrderId;
    }

    public void setEorderId(String eorderId) {
        this.eorderId = eorderId;
    }

    public void setNeedPay(boolean needPay) {
        this.needPay = needPay;
    }

    public void setOspOrderId(String ospOrderId) {
        this.ospOrderId = ospOrderId;
    }

    public void setPkId(String pkId) {
        this.pkId = pkId;
    }

    public void setSalesOrderId(String salesOrderId) {
        this.salesOrderId = salesOrderId;
    }

    public void setServiceOrderId(String serviceOrderId) {
        this.serviceOrderId = serviceOrderId;
    }
}
