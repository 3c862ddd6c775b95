/*
 * Describes the jar of one patch: its local and original paths, a hash string, a description,
 * extra rule data and the class names the patch covers. It is a plain mutable bean held inside
 * PatchInfo, and nothing here checks or computes any value.
 */
package com.prilania.shield.base.info;

import java.util.List;

public class PatchJarInfo {
  /**
   * 补丁Jar包本地路径
   */
  private String localPath;

  /**
   * 补丁Jar包原始路径
   */
  private String originalPath;

  /**
   * This is a plain string field; the class does not override Object.hashCode(), and getHashCode
   * is a separate accessor that only returns this string.
   */
  private String hashCode;

  /**
   * 描述信息
   */
  private String patchDescribe;

  /**
   * 合成规则相关信息
   */
  private String patchExtra;

  /**
   * 补丁修复的类名称
   */
  private List<String> patchedClassName;

  public String getHashCode() {
    return hashCode;
  }

  public String getLocalPath() {
    return localPath;
  }

  public String getOriginalPath() {
    return originalPath;
  }

  public String getPatchDescribe() {
    return patchDescribe;
  }

  public String getPatchExtra() {
    return patchExtra;
  }

  public List<String> getPatchedClassName() {
    return patchedClassName;
  }

  public void setHashCode(String hashCode) {
    this.hashCode = hashCode;
  }

  public void setLocalPath(String localPath) {
    this.localPath = localPath;
  }

  public void setOriginalPath(String originalPath) {
    this.originalPath = originalPath;
  }

  public void setPatchDescribe(String patchDescribe) {
    this.patchDescribe = patchDescribe;
  }

  public void setPatchExtra(String patchExtra) {
    this.patchExtra = patchExtra;
  }

  public void setPatchedClassName(List<String> patchedClassName) {
    // The list is stored by reference and not copied, so the caller's later edits to it are
    // visible here and in toString.
    this.patchedClassName = patchedClassName;
  }

  @Override
  public String toString() {
    // The class-name list is printed through List.toString, or as null when unset.
    return "PatchJarInfo{" +
        "localPath='" + localPath + '\'' +
        ", originalPath='" + originalPath + '\'' +
        ", hashCode='" + hashCode + '\'' +
        ", patchDescribe='" + patchDescribe + '\'' +
        ", patchExtra='" + patchExtra + '\'' +
        ", patchedClassName=" + patchedClassName +
        '}';
  }
}
