/*
 * Serializable holder for an order's flow trail: a current state number and the list of
 * OrderSeviceBean entries that make up the trail.
 */
package com.velveria.mall.entity.requestbody;

import com.velveria.mall.entity.responsebody.OrderSeviceBean;

import java.io.Serializable;
import java.util.List;

/**
 * 订单流转轨迹信息
 */

public class MaintenanceTrailBean implements Serializable {

    /**
     * A primitive int, so a missing state reads as 0.
     */
    private int state;
    private List<OrderSeviceBean> stateTrail;

    public int getState() {
        return state;
    }

    public List<OrderSeviceBean> getStateTrail() {
        return stateTrail;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStateTrail(List<OrderSeviceBean> stateTrail) {
        this.stateTrail = stateTrail;
    }
}
