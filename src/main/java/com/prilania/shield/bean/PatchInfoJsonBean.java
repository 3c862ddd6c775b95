/*
 * Carries one patch description as a mutable bean whose fields and accessors keep snake_case
 * names: an int internal patch version and a String public one, a hash, an upgrade note, the app
 * package name and its internal version, extra data, a patch name, a build id and a list of SoInfo
 * entries. Apart from the list, every field starts at its Java default, 0 or null, and no setter
 * validates its input.
 */
package com.prilania.shield.bean;

import java.util.ArrayList;
import java.util.List;

public class PatchInfoJsonBean {

  private int patch_internal_version;
  private String patch_public_version;
  private String patch_hash_code;
  private String upgrade_note;
  private String app_package_name;
  private int app_package_internal_version;
  private String patch_extra;
  private String patch_name;
  private String build_unique_id;
  /**
   * Starts as an empty list rather than null, so getSo_info_list can be iterated before any setter
   * runs; setSo_info_list can still replace it with null.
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

  public String getPatch_name() {
    return patch_name;
  }

  public String getPatch_public_version() {
    return patch_public_version;
  }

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

  public void setPatch_name(String patch_name) {
    this.patch_name = patch_name;
  }

  public void setPatch_public_version(String patch_public_version) {
    this.patch_public_version = patch_public_version;
  }

  public void setSo_info_list(List<SoInfo> so_info_list) {
    // Replaces the list reference outright, with no copy and no null check.
    this.so_info_list = so_info_list;
  }

  public void setUpgrade_note(String upgrade_note) {
    this.upgrade_note = upgrade_note;
  }

  @Override
  public String toString() {
    // Only seven fields are printed here; patch_name, build_unique_id and so_info_list do not
    // appear in the output.
    return "PatchInfoJsonBean{" +
        "patch_internal_version=" + patch_internal_version +
        ", patch_public_version='" + patch_public_version + '\'' +
        ", patch_hash_code='" + patch_hash_code + '\'' +
        ", upgrade_note='" + upgrade_note + '\'' +
        ", app_package_name='" + app_package_name + '\'' +
        ", app_package_internal_version=" + app_package_internal_version +
        ", patch_extra='" + patch_extra + '\'' +
        '}';
  }
}
