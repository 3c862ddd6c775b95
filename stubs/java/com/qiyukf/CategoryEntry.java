package com.qiyukf;

/**
 * Stand-in for the Qiyu customer-service SDK (not served). One entry of a customer-service staff/group menu: its kind, id, label and menu entry id.
 */
public class CategoryEntry {

    public int type;
    public long id;
    public String label;
    public long entryId;
    /** The id a service request for this entry is addressed to (set by applyId). */
    public long targetId;

    public void applyId(long id) {
        this.targetId = id;
    }
}
