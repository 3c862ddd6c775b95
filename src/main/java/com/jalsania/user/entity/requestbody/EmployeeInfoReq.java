/*
 * Wraps one employee account id for a request.
 */
package com.jalsania.user.entity.requestbody;

import java.io.Serializable;

public class EmployeeInfoReq implements Serializable {

    private String employeeAccountId;
    public EmployeeInfoReq() {
    }

    public String getEmployeeAccountId() {
        return employeeAccountId;
    }

    /**
     * The parameter is named idCardNo, but its value is stored as employeeAccountId.
     */
    public void setEmployeeAccountId(String idCardNo) {
        this.employeeAccountId = idCardNo;
    }
}
