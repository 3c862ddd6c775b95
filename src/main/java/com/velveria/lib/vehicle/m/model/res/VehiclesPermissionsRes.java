/*
 * Holds a serializable permissions response: a list of entries under bles, a list of entries under
 * commands, a list of business strings, and a role with a name and an id. Each list is null, not
 * empty, until set, so callers must check for null before iterating. The nested beans are plain
 * holders, and their int authorized values are stored as received with no interpretation in this
 * class.
 */
package com.velveria.lib.vehicle.m.model.res;

import com.prilania.shield.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

public class VehiclesPermissionsRes implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    private List<BlesBean> bles;
    private List<String> business;
    private List<CommandsBean> commands;
    private RoleBean role;

    /**
     * Returns the stored list itself, so changes made through it change this object.
     */
    public List<BlesBean> getBles() {
        return bles;
    }

    public void setBles(List<BlesBean> bles) {
        this.bles = bles;
    }

    public List<String> getBusiness() {
        return business;
    }

    public void setBusiness(List<String> business) {
        this.business = business;
    }

    public List<CommandsBean> getCommands() {
        return commands;
    }

    public void setCommands(List<CommandsBean> commands) {
        this.commands = commands;
    }

    public RoleBean getRole() {
        return role;
    }

    public void setRole(RoleBean role) {
        this.role = role;
    }

    /**
     * One entry that pairs an int authorized value with a title.
     */
    public static class BlesBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        private int authorized;
        private String title;

        public int getAuthorized() {
            return authorized;
        }

        public void setAuthorized(int authorized) {
            this.authorized = authorized;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Entry with an authorized value, a permission string and a title. mfaCheck has a getter but
     * no setter, so it stays 0 unless its field is filled directly.
     */
    public static class CommandsBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        private int authorized;
        private String permission;
        private String title;

        private int mfaCheck;

        public int getAuthorized() {
            return authorized;
        }

        public void setAuthorized(int authorized) {
            this.authorized = authorized;
        }

        public String getPermission() {
            return permission;
        }

        public void setPermission(String permission) {
            this.permission = permission;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getMfaCheck() {
            return mfaCheck;
        }
    }

    public static class RoleBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String name;
        /**
         * Stored as a long, so role ids beyond the int range fit without overflow.
         */
        private long roleId;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public long getRoleId() {
            return roleId;
        }

        public void setRoleId(long roleId) {
            this.roleId = roleId;
        }
    }
}
