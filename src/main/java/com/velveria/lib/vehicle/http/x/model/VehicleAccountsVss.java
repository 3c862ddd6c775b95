/*
 * Holds a role and a bind timestamp, both plain strings, through getters and setters with no
 * checks.
 */
package com.velveria.lib.vehicle.http.x.model;

import com.prilania.shield.ChangeQuickRedirect;

public class VehicleAccountsVss {

    public static ChangeQuickRedirect changeQuickRedirect;

    private String role;

    /**
     * Kept as a String; nothing here parses it or checks its format.
     */
    private String bindAtStamp;

    public String getBindAtStamp() {
        return bindAtStamp;
    }

    public String getRole() {
        return role;
    }

    public void setBindAtStamp(String bindAtStamp) {
        this.bindAtStamp = bindAtStamp;
    }

    public void setRole(String role) {
        this.role = role;
    }
}
