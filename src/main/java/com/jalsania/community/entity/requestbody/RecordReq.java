/*
 * Holds the metadata for one stored file: bucket name and type, folder, key, name, size, an
 * identify string and a storage type. It is a plain bean with no logic, filled through setters and
 * read through getters.
 */
package com.jalsania.community.entity.requestbody;

public class RecordReq {
   private String  bucketName;
   /**
    * bucketType and storageType are plain int codes that read 0 when unset, so an unset code and
    * an explicit 0 look the same.
    */
   private int bucketType;
   private String fileFolder;
   private String fileKey;
   private String fileName;
   /**
    * Held in an int, so values above 2147483647 cannot be stored; the bean checks neither sign nor
    * unit.
    */
   private int fileSize;
   private String identify;
   private int storageType;

    public String getBucketName() {
        return bucketName;
    }

    public int getBucketType() {
        return bucketType;
    }

    public String getFileFolder() {
        return fileFolder;
    }

    public String getFileKey() {
        return fileKey;
    }

    public String getFileName() {
        return fileName;
    }

    public int getFileSize() {
        return fileSize;
    }

    public String getIdentify() {
        return identify;
    }

    public int getStorageType() {
        return storageType;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public void setBucketType(int bucketType) {
        this.bucketType = bucketType;
    }

    public void setFileFolder(String fileFolder) {
        this.fileFolder = fileFolder;
    }

    public void setFileKey(String fileKey) {
        this.fileKey = fileKey;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public void setIdentify(String identify) {
        this.identify = identify;
    }

    public void setStorageType(int storageType) {
        this.storageType = storageType;
    }
}
