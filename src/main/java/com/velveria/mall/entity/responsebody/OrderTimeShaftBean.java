package com.velveria.mall.entity.responsebody;

import java.io.Serializable;
import java.util.List;

/**
 * The time line of an order.
 */
public class OrderTimeShaftBean implements Serializable {
    private List<SmallBean> list;

    public List<SmallBean> getList() {
        return list;
    }

    public void setList(List<SmallBean> list) {
        this.list = list;
    }

    public static class SmallBean implements Serializable {
        private String name;
        private String status;
        private boolean lastItem;
        private int type;

        public String getName() {
            return name;
        }

        public String getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }

        public boolean isLastItem() {
            return lastItem;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setLastItem(boolean lastItem) {
            this.lastItem = lastItem;
        }
    }
}
