/*
 * A Serializable wrapper around a map from privilege code to a value whose type is not fixed.
 */
package com.jalsania.user.entity.responsebody;

import java.util.Map;
import java.io.Serializable;

/**
 * The user's privileges, keyed by privilege code.
 */
public class UserLimitsRes implements Serializable {
    private Map<String,Object> privileges;

    public Map<String,Object> getPrivileges() {
        // This returns the stored map itself, not a copy, so a caller's changes to it show in this
        // object.
        return privileges;
    }

    public void setPrivileges(Map<String,Object> privileges) {
        this.privileges = privileges;
    }
}
