// Stand-in for the Qiyu customer-service SDK (NIM IM core, com.qiyukf.nimlib): not served; the IM cloud cannot be had.
package com.qiyukf.nimlib.sdk.msg.attachment;

public class FileAttachment implements MsgAttachment {
    protected String path;
    protected long size;
    protected String md5;
    protected String url;
    protected String displayName;
    protected String extension;

    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public String getPathForSave() { return path; }
    public String getThumbPath() { return path; }
    /** Where a thumbnail made from this file is kept: beside the file. */
    public String getThumbPathForSave() { return path == null ? null : path + ".thumb"; }
    public long getSize() { return size; }
    public void setSize(long size) { this.size = size; }
    public String getMd5() { return md5; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getDisplayName() { return displayName; }
    public void setDisplayName(String displayName) { this.displayName = displayName; }
    public String getExtension() { return extension; }
    public String getFileName() { return displayName; }

    @Override
    public String toJson(boolean send) {
        com.google.gson.JsonObject o = new com.google.gson.JsonObject();
        o.addProperty("url", url);
        o.addProperty("name", displayName);
        o.addProperty("size", size);
        return o.toString();
    }
}
