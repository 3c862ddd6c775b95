/*
 * Wraps one EmpInfoToDTO, which holds account and IM ids, an avatar, a user name, a label, a store
 * code and name, and a communication flag with its description. The outer object only stores and
 * returns that nested object. getEmpInfoTo returns null until setEmpInfoTo is called, so readers
 * must check it before calling the nested getters.
 */
package com.jalsania.user.entity.responsebody;

import java.io.Serializable;

public class EmployeeInfoRes implements Serializable {
    private EmpInfoToDTO empInfoTo;

    /**
     * Static nested class, so it can be created without an enclosing EmployeeInfoRes, as new
     * EmployeeInfoRes.EmpInfoToDTO(), and it serializes on its own. This differs from the inner
     * AccountMfaStatusRes classes in CarLoginQrRes and ConfigInfoRes.
     */
    public static class EmpInfoToDTO implements Serializable {
        private String accountId;
        private String avatar;
        /**
         * communicateFlag and communicateFlagDesc are set independently. Nothing derives the text
         * from the flag, so the two can disagree.
         */
        private boolean communicateFlag;
        private String communicateFlagDesc;
        private String empLabel;
        /**
         * imAccountId is a separate string from accountId. Neither is checked against or derived
         * from the other.
         */
        private String imAccountId;
        private String storeCode;
        private String storeName;
        private String userName;

        public String getAccountId() {
            return this.accountId;
        }

        public String getAvatar() {
            return this.avatar;
        }

        public String getCommunicateFlagDesc() {
            return this.communicateFlagDesc;
        }

        public String getEmpLabel() {
            return this.empLabel;
        }

        public String getImAccountId() {
            return this.imAccountId;
        }

        public String getStoreCode() {
            return this.storeCode;
        }

        public String getStoreName() {
            return this.storeName;
        }

        public String getUserName() {
            return this.userName;
        }

        public boolean isCommunicateFlag() {
            return this.communicateFlag;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setCommunicateFlag(boolean communicateFlag) {
            this.communicateFlag = communicateFlag;
        }

        public void setCommunicateFlagDesc(String communicateFlagDesc) {
            this.communicateFlagDesc = communicateFlagDesc;
        }

        public void setEmpLabel(String empLabel) {
            this.empLabel = empLabel;
        }

        public void setImAccountId(String imAccountId) {
            this.imAccountId = imAccountId;
        }

        public void setStoreCode(String storeCode) {
            this.storeCode = storeCode;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }

    public EmpInfoToDTO getEmpInfoTo() {
        return this.empInfoTo;
    }

    /**
     * Stores the given reference as it is, so changes made to that EmpInfoToDTO afterwards are
     * visible through getEmpInfoTo.
     */
    public void setEmpInfoTo(EmpInfoToDTO empInfoToDTO) {
        this.empInfoTo = empInfoToDTO;
    }
}
