/*
 * Implementers must expose and replace a StatusType value through these two methods.
 */
package com.jalsania.community.entity.responsebody;

public interface ExpandableStatusFix {
    StatusType getExpanstatus();

    void setExpanstatus(StatusType expandableStatus);
}
