/*
 * Holds upload settings from a response: storage type and location fields, temporary credentials,
 * a policy and signature with an expiration, and a callback description. All values are strings or
 * an int, stored and returned unchanged, so their format is whatever the producer sent. The
 * callbackBody field is typed as ImgRes.CallbackBodyBean. This class also declares its own
 * CallbackBodyBean with three callback string fields.
 */
package com.jalsania.community.entity.responsebody;

import java.io.Serializable;

public class FileRes implements Serializable {

    private String storageType;
    private String endpoint;
    /**
     * accessKeyId, accessKeySecret and securityToken are plain strings returned by public getters.
     * Because the class is Serializable, Java serialization of an instance writes them out along
     * with every other field.
     */
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String region;
    private String bucketName;
    /**
     * An int code stored as given; nothing here interprets it.
     */
    private int fileLevel;
    private String folderPrefix;
    private String host;
    private String policy;
    private String signature;
    /**
     * Kept as a string. This class neither parses it nor checks whether it has passed.
     */
    private String expiration;
    /**
     * Null until set. Its type comes from ImgRes, not from the nested CallbackBodyBean below.
     */
    private ImgRes.CallbackBodyBean callbackBody;

    public String getStorageType() {
        return storageType;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public String getRegion() {
        return region;
    }

    public String getBucketName() {
        return bucketName;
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

    public String getSignature() {
        return signature;
    }

    public String getExpiration() {
        return expiration;
    }

    public ImgRes.CallbackBodyBean getCallbackBody() {
        return callbackBody;
    }

    public void setStorageType(String storageType) {
        this.storageType = storageType;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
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

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public void setCallbackBody(ImgRes.CallbackBodyBean callbackBody) {
        this.callbackBody = callbackBody;
    }


    /**
     * Three strings for a callback: URL, body text and body type, each null until set and returned
     * unchanged.
     */
    public static class CallbackBodyBean {

        private String callbackUrl;
        private String callbackBody;
        private String callbackBodyType;

        public String getCallbackUrl() {
            return callbackUrl;
        }

        public String getCallbackBody() {
            return callbackBody;
        }

        public String getCallbackBodyType() {
            return callbackBodyType;
        }

        public void setCallbackUrl(String callbackUrl) {
            this.callbackUrl = callbackUrl;
        }

        public void setCallbackBody(String callbackBody) {
            this.callbackBody = callbackBody;
        }

        public void setCallbackBodyType(String callbackBodyType) {
            this.callbackBodyType = callbackBodyType;
        }
    }
}
