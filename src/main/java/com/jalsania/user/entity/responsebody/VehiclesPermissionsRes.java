/*
 * Groups a role with the permissions attached to it: a list of entries under bles, a list of
 * business names and a list of commands. Each bles and command entry carries an int authorized
 * value and a title, and commands also carry a permission name and an mfaCheck value. All lists
 * are stored and returned by reference and stay null until set, and role is null until setRole is
 * called.
 */
package com.jalsania.user.entity.responsebody;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable without a declared serialVersionUID, and so do its three nested types.
 * Changing their fields changes the derived IDs.
 */
public class VehiclesPermissionsRes implements Serializable{

    private List<BlesBean> bles;
    private List<String> business;
    private List<CommandsBean> commands;
    private RoleBean role;

    public List<BlesBean> getBles() {
        return bles;
    }

    public List<String> getBusiness() {
        return business;
    }

    public List<CommandsBean> getCommands() {
        return commands;
    }

    public RoleBean getRole() {
        return role;
    }

    public void setBles(List<BlesBean> bles) {
        this.bles = bles;
    }

    public void setBusiness(List<String> business) {
        this.business = business;
    }

    public void setCommands(List<CommandsBean> commands) {
        this.commands = commands;
    }

    public void setRole(RoleBean role) {
        this.role = role;
    }

    /**
     * One entry of bles. authorized is an int, so an entry whose value was never set reads as 0.
     */
    public static class BlesBean implements Serializable{
        /**
         * authorized : 0
         * title : 车门解锁
         */

        private int authorized;
        private String title;

        public int getAuthorized() {
            return authorized;
        }

        public String getTitle() {
            return title;
        }

        public void setAuthorized(int authorized) {
            this.authorized = authorized;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * One entry of commands. Unlike BlesBean, it adds a permission name and an mfaCheck value.
     */
    public static class CommandsBean implements Serializable{
        /**
         * authorized : 0
         * permission : create
         * title : 远程开锁
         */

        private int authorized;
        /**
         * Only a getter is declared, so mfaCheck stays 0 unless the field is written some other
         * way.
         */
        private int mfaCheck;
        private String permission;
        private String title;

        public int getAuthorized() {
            return authorized;
        }

        public int getMfaCheck() {
            return mfaCheck;
        }

        public String getPermission() {
            return permission;
        }

        public String getTitle() {
            return title;
        }

        public void setAuthorized(int authorized) {
            this.authorized = authorized;
        }

        public void setPermission(String permission) {
            this.permission = permission;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * The role that the permission lists belong to.
     */
    public static class RoleBean implements Serializable{
        /**
         * name : 超级管理员
         * roleId : 4
         */

        private String name;
        /**
         * A primitive long, so an unset roleId reads as 0.
         */
        private long roleId;

        public String getName() {
            return name;
        }

        public long getRoleId() {
            return roleId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRoleId(long roleId) {
            this.roleId = roleId;
        }
    }
}
