/*
 * Holds patch metadata in snake_case fields: the app package name and internal version, a build
 * id, the patch hash, versions, a note and an extra string, and a list of SoInfo entries. It has
 * no behaviour beyond getters and setters, and nothing here converts it into PatchInfo or Patch.
 */
package com.prilania.lidownloadprovider.bean;

import java.util.ArrayList;
import java.util.List;

public class PatchInfoJsonBean {

    /**
     * An int here, while PatchInfo keeps appPackageInternalVersion as a String, so moving the
     * value between them needs a conversion.
     */
    private int app_package_internal_version;
    private String app_package_name;
    private String build_unique_id;
    private String patch_extra;
    private String patch_hash_code;
    private int patch_internal_version;
    private String patch_public_version;
    private String upgrade_note;
    /**
     * Starts as an empty list, but setSo_info_list replaces it with whatever is passed, including
     * null.
     */
    private List<SoInfo> so_info_list = new ArrayList<>();

    public int getApp_package_internal_version() {
        return app_package_internal_version;
    }

    public String getApp_package_name() {
        return app_package_name;
    }

    public String getBuild_unique_id() {
        return build_unique_id;
    }

    public String getPatch_extra() {
        return patch_extra;
    }

    public String getPatch_hash_code() {
        return patch_hash_code;
    }

    public int getPatch_internal_version() {
        return patch_internal_version;
    }

    public String getPatch_public_version() {
        return patch_public_version;
    }

    /**
     * Returns the field itself, so adding to the returned list changes this bean.
     */
    public List<SoInfo> getSo_info_list() {
        return so_info_list;
    }

    public String getUpgrade_note() {
        return upgrade_note;
    }

    public void setApp_package_internal_version(int app_package_internal_version) {
        this.app_package_internal_version = app_package_internal_version;
    }

    public void setApp_package_name(String app_package_name) {
        this.app_package_name = app_package_name;
    }

    public void setBuild_unique_id(String build_unique_id) {
        this.build_unique_id = build_unique_id;
    }

    public void setPatch_extra(String patch_extra) {
        this.patch_extra = patch_extra;
    }

    public void setPatch_hash_code(String patch_hash_code) {
        this.patch_hash_code = patch_hash_code;
    }

    public void setPatch_internal_version(int patch_internal_version) {
        this.patch_internal_version = patch_internal_version;
    }

    public void setPatch_public_version(String patch_public_version) {
        this.patch_public_version = patch_public_version;
    }

    public void setSo_info_list(List<SoInfo> so_info_list) {
        this.so_info_list = so_info_list;
    }

    public void setUpgrade_note(String upgrade_note) {
        this.upgrade_note = upgrade_note;
    }

    /**
     * Describes one so entry: its name, the so patch name, the base so path, the base, target and
     * patch hashes, a note, a dependencies_type code and an extra string. All fields are public,
     * and only so_patch_hash also has a getter and setter.
     */
    public static class SoInfo {

        public String so_name;
        public String so_patch_name;
        public String base_so_path;
        public String base_so_hash;
        public String target_so_hash;
        public String so_patch_hash;
        public String so_upgrade_note;
        public int dependencies_type;
        public String so_extra;

        public String getSo_patch_hash() {
            return so_patch_hash;
        }

        public void setSo_patch_hash(String so_patch_hash) {
            this.so_patch_hash = so_patch_hash;
        }

        /**
         * Prints all nine fields, quoting each string, while dependencies_type prints as a bare
         * number.
         */
        @Override
        public String toString() {
            return "SoInfo{" +
                    "so_name='" + so_name + '\'' +
                    ", so_patch_name='" + so_patch_name + '\'' +
                    ", base_so_path='" + base_so_path + '\'' +
                    ", base_so_hash='" + base_so_hash + '\'' +
                    ", target_so_hash='" + target_so_hash + '\'' +
                    ", so_patch_hash='" + so_patch_hash + '\'' +
                    ", so_upgrade_note='" + so_upgrade_note + '\'' +
                    ", dependencies_type=" + dependencies_type +
                    ", so_extra='" + so_extra + '\'' +
                    '}';
        }
    }
}
