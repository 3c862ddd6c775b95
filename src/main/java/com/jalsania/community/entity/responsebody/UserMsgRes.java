/*
 * Holds a single long timestamps value, which reads 0 until set, with one setter and one getter.
 */
package com.jalsania.community.entity.responsebody;

import java.io.Serializable;

public class UserMsgRes implements Serializable {

    private long timestamps;

    public void setTimestamps(long timestamps) {
        this.timestamps = timestamps;
    }

    public long getTimestamps() {
        return timestamps;
    }

}
