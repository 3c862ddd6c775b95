/*
 * Serializable holder of key, token, signature, policy, bucket, region, endpoint and path fields,
 * plus a nested callback description. Fields are protected, so subclasses such as OssRes read them
 * directly. Every getter returns its field as stored, and every setter assigns without checks.
 */
package com.velveria.oc.m01.velnobex.bean;

import com.prilania.shield.ChangeQuickRedirect;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping members changes it, and data serialized before such a change will no longer
 * deserialize.
 */
public class Ois3Response implements Serializable {
    /**
     * Static, so it takes no part in serialization.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Two key pairs are held side by side, accessKey with accessSecret and accessKeyId with
     * accessKeySecret; each field has its own getter and setter, and neither pair is filled from
     * the other.
     */
    protected String accessKey;
    protected String accessKeyId;
    protected String accessKeySecret;
    protected String accessSecret;
    protected String apiVersion;
    /**
     * bucketName and realBucketName are separate fields; nothing in this class relates them.
     */
    protected String bucketName;
    protected Ois3Response.CallbackBodyBean callbackBody;
    protected String endpoint;
    /**
     * Kept as text; nothing here parses or checks it.
     */
    protected String expiration;
    /**
     * Primitive, so it reads 0 until set, while the String fields read null.
     */
    protected int fileLevel;
    protected String folderPrefix;
    protected String host;
    protected String path;
    protected String policy;
    protected String realBucketName;
    protected String region;
    protected String securityToken;
    protected String signature;
    protected String storageType;

    public Ois3Response() {
    }

    public String getAccessKey() {
        return this.accessKey;
    }

    public String getAccessKeyId() {
        return this.accessKeyId;
    }

    public String getAccessKeySecret() {
        return this.accessKeySecret;
    }

    public String getAccessSecret() {
        return this.accessSecret;
    }

    /**
     * Returns null when unset; OssRes overrides it to return an empty string instead.
     */
    public String getApiVersion() {
        return this.apiVersion;
    }

    public String getBucketName() {
        return this.bucketName;
    }

    public Ois3Response.CallbackBodyBean getCallbackBody() {
        return this.callbackBody;
    }

    public String getEndpoint() {
        return this.endpoint;
    }

    public String getExpiration() {
        return this.expiration;
    }

    public int getFileLevel() {
        return this.fileLevel;
    }

    public String getFolderPrefix() {
        return this.folderPrefix;
    }

    public String getHost() {
        return this.host;
    }

    public String getPath() {
        return this.path;
    }

    public String getPolicy() {
        return this.policy;
    }

    public String getRealBucketName() {
        return this.realBucketName;
    }

    public String getRegion() {
        return this.region;
    }

    public String getSecurityToken() {
        return this.securityToken;
    }

    public String getSignature() {
        return this.signature;
    }

    public String getStorageType() {
        return this.storageType;
    }

    public void setAccessKey(String accessKey) {
        this.accessKey = accessKey;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public void setAccessSecret(String accessSecret) {
        this.accessSecret = accessSecret;
    }

    public void setApiVersion(String apiVersion) {
        this.apiVersion = apiVersion;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public void setCallbackBody(Ois3Response.CallbackBodyBean callbackBody) {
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

    public void setPath(String path) {
        this.path = path;
    }

    public void setPolicy(String policy) {
        this.policy = policy;
    }

    public void setRealBucketName(String realBucketName) {
        this.realBucketName = realBucketName;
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
     * Must stay Serializable: it is the type of a non-transient field of a Serializable class, and
     * serializing an Ois3Response with a non-null callbackBody would otherwise throw
     * NotSerializableException.
     */
    public static class CallbackBodyBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Holds the callback body text itself; the enclosing class's field of the same name holds
         * the whole bean.
         */
        private String callbackBody;
        private String callbackBodyType;
        private String callbackUrl;

        public CallbackBodyBean() {
        }

        public String getCallbackBody() {
            return this.callbackBody;
        }

        public String getCallbackBodyType() {
            return this.callbackBodyType;
        }

        public String getCallbackUrl() {
            return this.callbackUrl;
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
