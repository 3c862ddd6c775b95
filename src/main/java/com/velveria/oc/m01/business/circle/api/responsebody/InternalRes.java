/*
 * Public test-programme item from getInternalInfo; all start and end times are kept as unparsed
 * strings.
 */
package com.velveria.oc.m01.business.circle.api.responsebody;

import java.io.Serializable;

public class InternalRes implements Serializable {

    public long currentPeopleNumber;
    public String name;
    public String id;
    public String iconUrl;
    public String registerStartAt;
    public String registerEndAt;
    public String testStartAt;  //公测开始时间
    public String testEndAt;
    public int showStatus;
}
