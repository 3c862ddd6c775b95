/*
 * Holds eight public String fields with no accessors; callers read and write them directly, and
 * each reads null until assigned.
 */
package com.jalsania.user.entity.responsebody;

import java.io.Serializable;

public class FindVehicleRes implements Serializable {
    public String crmGroupName;
    public String employeeAccountId;
    public String employeeHeadPicUrl;
    public String employeeName;
    public String employeeNickName;
    public String employeeRoleName;
    public String hxGroupId;
    public String zcGroupId;
}
