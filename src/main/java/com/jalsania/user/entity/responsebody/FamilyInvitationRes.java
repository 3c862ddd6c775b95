/*
 * Holds an invitation's vin, a type string, an int roleId, and startsAt and expiresAt as long
 * values. Each accessor stores or returns its field unchanged.
 */
package com.jalsania.user.entity.responsebody;

public class FamilyInvitationRes {
    /**
     * Primitive longs that read 0 when never set. No setter checks that expiresAt comes after
     * startsAt, so a pair such as startsAt 100 and expiresAt 50 is kept as given.
     */
    private long expiresAt;
    private int roleId;
    private long startsAt;
    private String type;
    private String vin;

    public long getExpiresAt() {
        return this.expiresAt;
    }

    public int getRoleId() {
        return this.roleId;
    }

    public long getStartsAt() {
        return this.startsAt;
    }

    public String getType() {
        return this.type;
    }

    public String getVin() {
        return this.vin;
    }

    public void setExpiresAt(long expiresAt) {
        this.expiresAt = expiresAt;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public void setStartsAt(long startsAt) {
        this.startsAt = startsAt;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
