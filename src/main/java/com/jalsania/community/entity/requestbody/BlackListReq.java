/*
 * Carries one public accountId field, which stays null until assigned.
 */
package com.jalsania.community.entity.requestbody;

public class BlackListReq {

    /**
     * accountId : accountId
     */

    public String accountId;

}
