/*
 * Holds a set of upload-related strings: an access key pair, securityToken, expiration, policy and
 * signature, alongside bucket, endpoint, host, region, folder prefix and storage type, plus an int
 * fileLevel and a nested CallbackBodyBean. Every getter returns its field as stored with no
 * default, so unset strings read null and fileLevel reads 0. Both the class and its nested type
 * are Serializable, so serializing an instance writes every one of these values, key and token
 * fields included.
 */
package com.jalsania.community.entity.responsebody;

import java.io.Serializable;

public class VodRes implements Serializable {
    private String accessKeyId;
    private String accessKeySecret;
    private String bucketName;
    /**
     * callbackBody holds a CallbackBodyBean, which itself has a String field named callbackBody,
     * so getCallbackBody().getCallbackBody() reaches the inner text. The outer getter returns null
     * when unset, so that chained call needs a null check first.
     */
    private CallbackBodyBean callbackBody;
    private String endpoint;
    /**
     * expiration is kept as text and never parsed here; any time comparison is left to the caller.
     */
    private String expiration;
    /**
     * fileLevel is a plain int, so 0 means either "set to 0" or "never set".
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
     * Nested callback settings made of three strings stored and returned as given. It is
     * Serializable so that serializing the enclosing VodRes can also write it.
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
