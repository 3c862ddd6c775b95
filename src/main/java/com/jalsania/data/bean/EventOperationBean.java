/*
 * Holds a list of integer ids.
 */
package com.jalsania.data.bean;

import java.util.ArrayList;
import java.util.List;

public class EventOperationBean {
    private List<Integer> ids;

    public List<Integer> getIds() {
        // A null field yields a fresh empty list that is not stored, so anything added to it is
        // lost.
        if (ids == null) {
            return new ArrayList<>();
        }
        return ids;
    }

    public void setIds(List<Integer> ids) {
        this.ids = ids;
    }
}
