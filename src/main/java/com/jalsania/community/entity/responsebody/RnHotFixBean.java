/*
 * Carries an entry record with a list of VersionsBean rows, each holding per-platform download
 * paths and hashes next to minimum build and version strings. All fields are private and neither
 * class has accessors, so only code that writes fields without setters, such as a reflection-based
 * JSON mapper, can fill or read them.
 */
package com.jalsania.community.entity.responsebody;

import java.util.List;

public class RnHotFixBean {

    private String appName;
    private String content;
    private String createdAt;
    private Integer createdBy;
    /**
     * createdBy and created_by are separate fields, so a mapper that matches names exactly fills
     * each from its own key and leaves the other untouched.
     */
    private Integer created_by;
    private String entryName;
    private Integer id;
    private Integer status;
    private String updatedAt;
    private Integer updatedBy;
    private List<VersionsBean> versions;

    public static class VersionsBean {

        private String androidMinBuildCode;
        private Integer appMiniProgramsId;
        private String createdAt;
        private Integer createdBy;
        /**
         * As in the outer class, createdBy and created_by are stored independently.
         */
        private Integer created_by;
        private String downloadPathAndroid;
        private String downloadPathIos;
        private String hashAndroid;
        private String hashIos;
        private Integer id;
        private String nativeMinVersion;
        private Integer status;
        private String updatedAt;
        private Integer updatedBy;
        private String version;
    }
}
