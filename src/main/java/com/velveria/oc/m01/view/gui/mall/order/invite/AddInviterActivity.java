package com.velveria.oc.m01.view.gui.mall.order.invite;

import java.io.Serializable;

/**
 * The add-recommender step of a car order; what it hands to the verify page travels as AddInviterParams.
 */
public class AddInviterActivity {

    /**
     * type 1: the recommender goes back to the caller and is bound to the order; 2: bound to the order; 3: handed
     * to React Native. salesOrderId names the order.
     */
    public static class AddInviterParams implements Serializable {
        private int type;
        private String salesOrderId;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getSalesOrderId() {
            return salesOrderId;
        }

        public void setSalesOrderId(String salesOrderId) {
            this.salesOrderId = salesOrderId;
        }
    }
}
