/*
 * Refund reason request holding free-text advice and a list of chosen reasons.
 */
package com.velveria.mall.entity.requestbody;

import java.util.ArrayList;
import java.util.List;

/**
 * 退款原因请求数据实体
 */
public class RefundReasenReq {
    private String cancelAdvice;
    private List<String> cancelReasons;

    public String getCancelAdvice() {
        return cancelAdvice == null ? "" : cancelAdvice;
    }

    public List<String> getCancelReasons() {
        // When no reasons were set, each call returns a new empty ArrayList that is not stored, so
        // adding to it does not change this object.
        return cancelReasons == null ? new ArrayList<String>() : cancelReasons;
    }

    public void setCancelAdvice(String cancelAdvice) {
        this.cancelAdvice = cancelAdvice;
    }

    public void setCancelReasons(List<String> cancelReasons) {
        this.cancelReasons = cancelReasons;
    }
}
