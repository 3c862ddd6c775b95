/*
 * Wraps a list of ResultsBean entries, each holding three int values: catalog, isAuthed and type.
 * Both the outer class and the nested class implement Serializable.
 */
package com.jalsania.community.entity.responsebody;

import java.io.Serializable;
import java.util.List;

public class OperAuthorityRes implements Serializable {

    /**
     * This field is public, so other code can read or replace it directly as well as through the
     * getter and setter.
     */
    public List<ResultsBean> userRoleInfoList;

    public List<ResultsBean> getUserRoleInfoList() {
        return userRoleInfoList;
    }

    public void setUserRoleInfoList(List<ResultsBean> userRoleInfoList) {
        this.userRoleInfoList = userRoleInfoList;
    }

    public static class ResultsBean implements Serializable {
        private int catalog;
        private int isAuthed;
        private int type;

        public int getCatalog() {
            return catalog;
        }

        public int getIsAuthed() {
            return isAuthed;
        }

        public int getType() {
            return type;
        }

        public void setCatalog(int catalog) {
            this.catalog = catalog;
        }

        public void setIsAuthed(int isAuthed) {
            this.isAuthed = isAuthed;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
