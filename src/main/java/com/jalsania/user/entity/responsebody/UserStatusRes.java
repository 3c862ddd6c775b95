/*
 * Holds an account's review status with an order ID and a list of VIN strings, each stored and
 * returned unchanged. Because status is a primitive int, an unset value reads as 0, which matches
 * none of the listed codes.
 */
package com.jalsania.user.entity.responsebody;

import java.io.Serializable;
import java.util.List;

public class UserStatusRes  implements Serializable {

    private String orderId;//订单ID
    private int status;//账号状态，10：草稿，20：完成项目资料待审核，30，审核拒绝，40：审核通过
    /**
     * Stored and returned by reference, and null until setVinIds is called.
     */
    private List<String> vinIds;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<String> getVinIds() {
        return vinIds;
    }

    public void setVinIds(List<String> vinIds) {
        this.vinIds = vinIds;
    }
}
