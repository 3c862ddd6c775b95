/*
 * Plain mutable holder of an isInBlackList flag, an accountId and an int position, with no logic.
 */
package com.jalsania.data.bean;

public class EventBlackListBean {
    /**
     * The accessors isInBlackList() and setInBlackList() form a bean property named inBlackList,
     * while the field is isInBlackList.
     */
    private boolean isInBlackList;
    private String userName;
    private String accountId;
    private int position;

    public String getAccountId() {
        return accountId;
    }

    public int getPosition() {
        return position;
    }

    public boolean isInBlackList() {
        return isInBlackList;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setInBlackList(boolean inBlackList) {
        isInBlackList = inBlackList;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
