/*
 * Holds the invited mobile number and role id for a family invitation request as two plain string
 * fields; both stay null until set.
 */
package com.jalsania.user.entity.requestbody;

public class FamilyInvitationReq {

    private  String recipientMobile;  //邀请电话

    private  String roleId;

    public String getRecipientMobile() {
        return recipientMobile;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRecipientMobile(String recipientMobile) {
        this.recipientMobile = recipientMobile;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }
}
