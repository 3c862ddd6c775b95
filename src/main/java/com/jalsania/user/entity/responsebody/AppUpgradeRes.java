/*
 * Response describing an app upgrade: text and HTML descriptions, full and patch download URLs and
 * sizes, md5, target version and an integer upgrade type. The static noNewVersion check decides
 * whether a response is usable; everything else is a plain accessor.
 */
package com.jalsania.user.entity.responsebody;

public class AppUpgradeRes {

    private String desc;
    private String descHtml;
    private String downloadPatchUrl;
    private String downloadUrl;

    /**
     * True when the response is null or any of downloadUrl, targetVersion or md5 is null. For
     * example, all three set with no patch URL gives false, so the patch fields are optional; an
     * empty string counts as present.
     */
    public static boolean noNewVersion(AppUpgradeRes appUpgradeRes) {
        return appUpgradeRes == null || appUpgradeRes.downloadUrl == null || appUpgradeRes.targetVersion == null || appUpgradeRes.md5 == null;
    }

    /**
     * fullSize and patchSize are ints that read 0 when unset.
     */
    private int fullSize;
    private String md5;
    private int patchSize;
    private String targetVersion;
    private int upgradeType;

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDescHtml(String descHtml) {
        this.descHtml = descHtml;
    }

    public void setDownloadPatchUrl(String downloadPatchUrl) {
        this.downloadPatchUrl = downloadPatchUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setFullSize(int fullSize) {
        this.fullSize = fullSize;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setPatchSize(int patchSize) {
        this.patchSize = patchSize;
    }

    public void setTargetVersion(String targetVersion) {
        this.targetVersion = targetVersion;
    }

    public void setUpgradeType(int upgradeType) {
        this.upgradeType = upgradeType;
    }

    public String getDesc() {
        return desc;
    }

    public String getDescHtml() {
        return descHtml;
    }

    public String getDownloadPatchUrl() {
        return downloadPatchUrl;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public int getFullSize() {
        return fullSize;
    }

    public String getMd5() {
        return md5;
    }

    public int getPatchSize() {
        return patchSize;
    }

    public String getTargetVersion() {
        return targetVersion;
    }

    public int getUpgradeType() {
        return upgradeType;
    }
}
