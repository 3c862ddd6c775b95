/*
 * Holds an invitation's initiator account id, a nested InitiaterInfo carrying the initiator's
 * nickname, an int roleId, and startsAt and expiresAt as strings. FamilyInvitationRes keeps the
 * two times as long, but this class keeps them as text, so any ordering or comparison needs
 * parsing first.
 */
package com.jalsania.user.entity.responsebody;

public class FamilyInvitationReceiverRes {
    private String expiresAt;
    private String initiatorAccountId;
    /**
     * This field is null until setInitiatorInfo is called. Reading the nickname through
     * getInitiatorInfo().getNickname() therefore needs a null check on the first call's result.
     */
    private InitiaterInfo initiatorInfo;
    private int roleId;
    private String startsAt;

    /**
     * Static nested type spelled InitiaterInfo; it carries only the nickname.
     */
    public static class InitiaterInfo {
        private String nickname;

        public String getNickname() {
            return this.nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }

    public String getExpiresAt() {
        return this.expiresAt;
    }

    public String getInitiatorAccountId() {
        return this.initiatorAccountId;
    }

    public InitiaterInfo getInitiatorInfo() {
        return this.initiatorInfo;
    }

    public int getRoleId() {
        return this.roleId;
    }

    public String getStartsAt() {
        return this.startsAt;
    }

    public void setExpiresAt(String expiresAt) {
        this.expiresAt = expiresAt;
    }

    public void setInitiatorAccountId(String initiatorAccountId) {
        this.initiatorAccountId = initiatorAccountId;
    }

    public void setInitiatorInfo(InitiaterInfo initiatorInfo) {
        this.initiatorInfo = initiatorInfo;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public void setStartsAt(String startsAt) {
        this.startsAt = startsAt;
    }
}
