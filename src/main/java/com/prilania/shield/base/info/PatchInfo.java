/*
 * Holds the metadata for one patch as a mutable bean: its apply state, the owning app's package
 * name and version code, a patch id and name, and a nested PatchJarInfo with the jar details.
 * Setters store values as given with no checks, so int fields read 0 and references read null
 * until they are set.
 */
package com.prilania.shield.base.info;

public class PatchInfo {
  /**
   * 补丁状态
   */
  private int patchApplyState;

  /**
   * App包名
   */
  private String appPackageName;

  /**
   * App版本自增版本号
   */
  private int appVersionCode;

  /**
   * 补丁版本自增版本号
   */
  private int patchId;

  /**
   * 补丁版本名称
   */
  private String patchName;

  /**
   * 补丁JAR包详细信息
   */
  private PatchJarInfo patchJarInfo;

  public String getAppPackageName() {
    return appPackageName;
  }

  public int getAppVersionCode() {
    return appVersionCode;
  }

  public int getPatchApplyState() {
    return patchApplyState;
  }

  public int getPatchId() {
    return patchId;
  }

  public PatchJarInfo getPatchJarInfo() {
    return patchJarInfo;
  }

  public String getPatchName() {
    return patchName;
  }

  public void setAppPackageName(String appPackageName) {
    this.appPackageName = appPackageName;
  }

  public void setAppVersionCode(int appVersionCode) {
    this.appVersionCode = appVersionCode;
  }

  public void setPatchApplyState(int patchApplyState) {
    this.patchApplyState = patchApplyState;
  }

  public void setPatchId(int patchId) {
    this.patchId = patchId;
  }

  public void setPatchJarInfo(PatchJarInfo patchJarInfo) {
    // The object is kept by reference, so later changes made to it through another reference show
    // up in getPatchJarInfo and toString.
    this.patchJarInfo = patchJarInfo;
  }

  public void setPatchName(String patchName) {
    this.patchName = patchName;
  }

  @Override
  public String toString() {
    // The nested patchJarInfo is rendered through its own toString, or as the text null when it
    // was never set.
    return "PatchInfo{" +
        "patchApplyState=" + patchApplyState +
        ", appPackageName='" + appPackageName + '\'' +
        ", appVersionCode=" + appVersionCode +
        ", patchId=" + patchId +
        ", patchName='" + patchName + '\'' +
        ", patchJarInfo=" + patchJarInfo +
        '}';
  }
}
