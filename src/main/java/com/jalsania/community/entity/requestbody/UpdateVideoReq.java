/*
 * Carries a list of per-product entries, each pairing a product id with an integer count. The
 * outer list is held by reference and stays null until set.
 */
package com.jalsania.community.entity.requestbody;

import java.util.List;

public class UpdateVideoReq {

    List<UpdateVideo> paramsVoList;

    public List<UpdateVideo> getParamsVoList() {
        return paramsVoList;
    }

    public void setParamsVoList(List<UpdateVideo> paramsVoList) {
        this.paramsVoList = paramsVoList;
    }

    /**
     * Both fields are primitives, so an entry built without setters reports count 0 and productId
     * 0.
     */
    public static class UpdateVideo {
        private int count;
        private long productId;

        public int getCount() {
            return count;
        }

        public long getProductId() {
            return productId;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setProductId(long productId) {
            this.productId = productId;
        }
    }
}
