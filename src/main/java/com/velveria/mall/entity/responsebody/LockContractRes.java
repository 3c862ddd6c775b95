package com.velveria.mall.entity.responsebody;

import java.io.Serializable;
import java.util.List;

/**
 * Contracts to sign when an order is locked.
 */
public class LockContractRes implements Serializable {
    private List<AgreementsBean> agreements;

    public List<AgreementsBean> getAgreements() {
        return agreements;
    }

    public void setAgreements(List<AgreementsBean> agreements) {
        this.agreements = agreements;
    }

    public static class AgreementsBean implements Serializable {
        private String code;
        private String title;

        public String getCode() {
            return code;
        }

        public String getTitle() {
            return title;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
