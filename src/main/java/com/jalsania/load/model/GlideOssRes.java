/*
 * Plain serializable bean that carries the settings for one upload target. These are an access key
 * pair and security token, a bucket, endpoint, host and region, a policy with its signature and
 * expiration, a folder prefix, a file level and a storage type. It has no logic of its own: each
 * field is read and written through a matching getter and setter, and nothing is validated.
 */
package com.jalsania.load.model;

import java.io.Serializable;

/**
 * Implements Serializable without declaring serialVersionUID, so the JVM derives the id from the
 * class shape. Adding, removing or retyping a field changes that id and stops instances written
 * with the earlier shape from being read back.
 */
public class GlideOssRes implements Serializable {

    private String accessKeyId;
    private String accessKeySecret;
    private String bucketName;
    private String endpoint;
    /**
     * Kept as a raw string; nothing here parses it, so its format is whatever the producer
     * supplies.
     */
    private String expiration;
    /**
     * A primitive int, so an instance that never had it set reports 0 instead of null, unlike the
     * String fields here.
     */
    private int fileLevel;
    private String folderPrefix;
    private String host;
    private String policy;
    private String region;
    private String securityToken;
    private String signature;
    private String storageType;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getExpiration() {
        return expiration;
    }

    public int getFileLevel() {
        return fileLevel;
    }

    public String getFolderPrefix() {
        return folderPrefix;
    }

    public String getHost() {
        return host;
    }

    public String getPolicy() {
        return policy;
    }

    public String getRegion() {
        return region;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public String getSignature() {
        return signature;
    }

    public String getStorageType() {
        return storageType;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public void setFileLevel(int fileLevel) {
        this.fileLevel = fileLevel;
    }

    public void setFolderPrefix(String folderPrefix) {
        this.folderPrefix = folderPrefix;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setPolicy(String policy) {
        this.policy = policy;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setStorageType(String storageType) {
        this.storageType = storageType;
    }

}
