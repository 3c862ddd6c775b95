// Stand-in for the Qiyu customer-service SDK (Unicorn API, com.qiyukf.unicorn.api): not served; the Qiyu service cloud cannot be had.
package com.qiyukf.unicorn.api.event.entry;

import java.io.Serializable;

public class ConnectionStaffResultEntry implements Serializable {
    private final int code;
    private final long staffId;

    public ConnectionStaffResultEntry(int code, long staffId) {
        this.code = code;
        this.staffId = staffId;
    }

    public int getCode() { return code; }
    public long getStaffId() { return staffId; }
}
