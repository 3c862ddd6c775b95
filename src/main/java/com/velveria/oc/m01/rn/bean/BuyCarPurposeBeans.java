/*
 * Holds a list of purpose entries, each a nested BuyCarPurposeBean with one content string. The
 * setters store the given values as they are, without checks, so the list object is shared with
 * whoever passed it in.
 */
package com.velveria.oc.m01.rn.bean;

import com.prilania.shield.ChangeQuickRedirect;

import java.util.List;

public class BuyCarPurposeBeans {
    public static ChangeQuickRedirect changeQuickRedirect;

    private List<BuyCarPurposeBean> buyCarPurposeBeans;

    public List<BuyCarPurposeBean> getBuyCarPurposeBeans() {
        return buyCarPurposeBeans;
    }

    public void setBuyCarPurposeBeans(List<BuyCarPurposeBean> buyCarPurposeBeans) {
        this.buyCarPurposeBeans = buyCarPurposeBeans;
    }

    public static class BuyCarPurposeBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
