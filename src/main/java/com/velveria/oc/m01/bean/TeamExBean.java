/*
 * Serializable record pairing a type string with a nested MaintainTeam, which holds a business
 * code, a group name and two integer group fields. Both are reached only through plain getters and
 * setters, with no validation or defaults.
 */
package com.velveria.oc.m01.bean;

import com.prilania.shield.ChangeQuickRedirect;

import java.io.Serializable;

public class TeamExBean  implements Serializable {
    /**
     * Static field passed around by the PatchProxy library; no method in this class reads or
     * writes it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String type;
    /**
     * Nothing here creates a MaintainTeam, so getMaintain returns whatever the last setMaintain
     * stored, or null if none was stored.
     */
    private MaintainTeam maintain;

    public MaintainTeam getMaintain() {
        return maintain;
    }

    public void setMaintain(MaintainTeam maintain) {
        this.maintain = maintain;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public static class MaintainTeam implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String businessCode;
        private String appGroupName;
        /**
         * Both int fields start at 0 until set, and the class gives their values no meaning or
         * range.
         */
        private int groupCreateType;
        private int groupState;

        public String getBusinessCode() {
            return businessCode;
        }

        public void setBusinessCode(String businessCode) {
            this.businessCode = businessCode;
        }

        public String getAppGroupName() {
            return appGroupName;
        }

        public void setAppGroupName(String appGroupName) {
            this.appGroupName = appGroupName;
        }

        public int getGroupCreateType() {
            return groupCreateType;
        }

        public void setGroupCreateType(int groupCreateType) {
            this.groupCreateType = groupCreateType;
        }

        public int getGroupState() {
            return groupState;
        }

        public void setGroupState(int groupState) {
            this.groupState = groupState;
        }
    }
}
