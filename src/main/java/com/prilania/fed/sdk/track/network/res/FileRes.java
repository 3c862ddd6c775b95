/*
 * Holds the five credential fields for a storage upload, exposed through getters only; toJSON
 * copies them into a JSONObject under their field names.
 */
package com.prilania.fed.sdk.track.network.res;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 日志上传（BOS）临时凭证。
 */
public class FileRes {
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String endpoint;
    private String bucketName;

    public String getAccessKeyId() { return accessKeyId; }
    public String getAccessKeySecret() { return accessKeySecret; }
    public String getSecurityToken() { return securityToken; }
    public String getEndpoint() { return endpoint; }
    public String getBucketName() { return bucketName; }

    public JSONObject toJSON() throws JSONException {
        JSONObject json = new JSONObject();
        // JSONObject.put with a null value removes the key, so unset fields are absent from the
        // output rather than written as null.
        json.put("accessKeyId", accessKeyId);
        json.put("accessKeySecret", accessKeySecret);
        json.put("securityToken", securityToken);
        json.put("endpoint", endpoint);
        json.put("bucketName", bucketName);
        return json;
    }
}
