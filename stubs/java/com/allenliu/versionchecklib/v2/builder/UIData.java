/* Stand-in for AllenVersionChecker v2 (see AllenVersionChecker): the texts and URL a version dialog shows. */
package com.allenliu.versionchecklib.v2.builder;

public class UIData {

    private String content;
    private String downloadUrl;
    private String version;

    public static UIData create() {
        return new UIData();
    }

    public UIData setContent(String content) {
        this.content = content;
        return this;
    }

    public UIData setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }

    public UIData setVersion(String version) {
        this.version = version;
        return this;
    }

    public String getContent() {
        return content;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getVersion() {
        return version;
    }
}
