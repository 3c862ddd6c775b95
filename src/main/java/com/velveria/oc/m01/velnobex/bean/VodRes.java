/*
 * Serializable holder of credential, policy, bucket, region and endpoint fields parallel to
 * Ois3Response, but as a separate class. It does not extend Ois3Response and has no accessKey,
 * accessSecret, apiVersion, path or realBucketName. Getters return fields as stored, including
 * null, and setters assign without checks. The nested CallbackBody carries the same three strings
 * as Ois3Response.CallbackBodyBean.
 */
package com.velveria.oc.m01.velnobex.bean;

import com.prilania.shield.ChangeQuickRedirect;

import java.io.Serializable;

/**
 * No constructor is written, so the compiler adds a public no-argument one; no serialVersionUID is
 * declared, so the derived one changes whenever the members change.
 */
public class VodRes implements Serializable {

    /**
     * Static, so not serialized.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String accessKeyId;
    private String accessKeySecret;
    private String expiration;
    private String policy;
    private String host;
    private String bucketName;
    private String signature;
    /**
     * int, so it reads 0 until set.
     */
    private int fileLevel;
    private String securityToken;
    /**
     * CallbackBody must stay Serializable for a VodRes holding one to serialize.
     */
    private CallbackBody callbackBody;
    private String region;
    private String endpoint;
    private String folderPrefix;
    private String storageType;
    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getExpiration() {
        return expiration;
    }

    public String getPolicy() {
        return policy;
    }

    public String getHost() {
        return host;
    }

    public String getBucketName() {
        return bucketName;
    }


    public String getSignature() {
        return signature;
    }

    public int getFileLevel() {
        return fileLevel;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public CallbackBody getCallbackBody() {
        return callbackBody;
    }

    public String getRegion() {
        return region;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getFolderPrefix() {
        return folderPrefix;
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

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public void setPolicy(String policy) {
        this.policy = policy;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setFileLevel(int fileLevel) {
        this.fileLevel = fileLevel;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }

    public void setCallbackBody(CallbackBody callbackBody) {
        this.callbackBody = callbackBody;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public void setFolderPrefix(String folderPrefix) {
        this.folderPrefix = folderPrefix;
    }

    public void setStorageType(String storageType) {
        this.storageType = storageType;
    }

    /**
     * Its type differs from Ois3Response.CallbackBodyBean, so one cannot be assigned to the other
     * even though their fields match.
     */
    public static class CallbackBody implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String callbackBody;
        private String callbackBodyType;
        private String callbackUrl;

        /**
         * The accessors for the callbackBody field are named getCallbackBody2 and
         * setCallbackBody2. Bean-style tools that name properties after accessors therefore see
         * callbackBody2, not callbackBody.
         */
        public String getCallbackBody2() {
            return callbackBody;
        }

        public String getCallbackBodyType() {
            return callbackBodyType;
        }

        public String getCallbackUrl() {
            return callbackUrl;
        }

        public void setCallbackBody2(String callbackBody) {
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
