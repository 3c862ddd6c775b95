/*
 * Carries the data for one image upload: the local and remote addresses, the object key returned
 * for it, the file name, bucket, size, and the original-image addresses. It is a plain mutable
 * holder with getters and setters. Getters for key, file name and originUrl turn null into an
 * empty string; the other getters return the stored value, which may be null.
 */
package com.jalsania.data.bean;

public class UploadImageBean {
    private String imageRes;
    private String url;
    private String localurl;
    private String key;//返回对象的唯一标识
    private String fileName;// 上传文件的名字
    private String bucketName;//上传图片的bucket地址
    /**
     * This is an int, so a size above Integer.MAX_VALUE cannot be stored here.
     */
    private int size;//文件大小
    private String primitiveUrl;//原图url
    private String originUrl;//原图上传url
    public String getBucketName() {
        return bucketName;
    }

    public String getFileName() {
        return fileName==null?"":fileName;
    }

    public String getImageRes() {
        return imageRes;
    }

    public String getKey() {
        // An unset key reads as an empty string, so callers can compare or concatenate the result
        // without a null check.
        return key==null?"":key;
    }

    public String getLocalurl() {
        return localurl;
    }

    public String getOriginUrl() {
        return originUrl==null?"":originUrl;
    }

    public String getPrimitiveUrl() {
        return primitiveUrl;
    }

    public int getSize() {
        return size;
    }

    public String getUrl() {
        return url;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setImageRes(String imageRes) {
        this.imageRes = imageRes;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLocalurl(String localurl) {
        this.localurl = localurl;
    }

    public void setOriginUrl(String originUrl) {
        this.originUrl = originUrl;
    }

    public void setPrimitiveUrl(String primitiveUrl) {
        this.primitiveUrl = primitiveUrl;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // Prints the raw fields, so unset values show as null here even where the getter would
        // return an empty string.
        return "UploadImageBean{" +
                "imageRes='" + imageRes + '\'' +
                ", url='" + url + '\'' +
                ", localurl='" + localurl + '\'' +
                ", key='" + key + '\'' +
                ", fileName='" + fileName + '\'' +
                ", bucketName='" + bucketName + '\'' +
                ", size=" + size +
                ", primitiveUrl='" + primitiveUrl + '\'' +
                ", originUrl='" + originUrl + '\'' +
                '}';
    }


}
