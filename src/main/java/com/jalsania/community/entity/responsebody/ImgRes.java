/*
 * Serializable bean holding storage settings and temporary credentials for sending files: bucket,
 * endpoint, region, host, folder prefix, storage type, policy, signature, expiration and a nested
 * callback description. Every field is stored and read back as is. The class builds no request and
 * checks no value, so callers must put the upload together from these parts.
 */
package com.jalsania.community.entity.responsebody;

import java.io.Serializable;

public class ImgRes implements Serializable {

    private String accessKeyId;
    /**
     * Stored in plain fields of a Serializable object along with securityToken, so both are
     * written out whenever an ImgRes is serialized and are returned by their getters to any caller
     * holding the object.
     */
    private String accessKeySecret;
    private String bucketName;
    private CallbackBodyBean callbackBody;
    private String endpoint;
    /**
     * Kept as a String and never parsed, so checking whether these values are still valid is left
     * to callers.
     */
    private String expiration;
    /**
     * A primitive int, so an unset level reads as 0.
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

    public CallbackBodyBean getCallbackBody() {
        return callbackBody;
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

    public void setCallbackBody(CallbackBodyBean callbackBody) {
        this.callbackBody = callbackBody;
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

    /**
     * Declared Serializable so that an ImgRes holding one can itself be serialized. Its
     * callbackBody field shares its name with the outer field that holds this bean, so the text is
     * reached through getCallbackBody().getCallbackBody().
     */
    public static class CallbackBodyBean implements Serializable {

        private String callbackBody;
        private String callbackBodyType;
        private String callbackUrl;

        public String getCallbackBody() {
            return callbackBody;
        }

        public String getCallbackBodyType() {
            return callbackBodyType;
        }

        public String getCallbackUrl() {
            return callbackUrl;
        }

        public void setCallbackBody(String callbackBody) {
            this.callbackBody = callbackBody;
        }

        public void setCallbackBodyType(String callbackBodyType) {
            this.callbackBodyType = callbackBodyType;
        }

        public void setCallbackUrl(String callbackUrl) {
            this.callbackUrl = callbackUrl;
        }
    }
}
