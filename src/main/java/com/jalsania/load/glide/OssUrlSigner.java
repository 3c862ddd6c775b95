/*
 * Holds the current temporary storage credentials and turns object keys into presigned addresses
 * through the BOS client, and reduces an address to the object path used as such a key.
 * OssTokenManager fills the credentials through setOssRes after a successful fetch; until then
 * getPresignedUrl has nothing to sign with and returns an empty string.
 */
package com.jalsania.load.glide;

import android.net.Uri;
import android.text.TextUtils;

import com.jalsania.load.model.GlideOssRes;
import com.baidubce.auth.DefaultBceCredentials;
import com.baidubce.services.bos.BosClient;
import com.baidubce.services.bos.BosClientConfiguration;
import com.baidubce.services.bos.model.GeneratePresignedUrlRequest;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.List;

/**
 * 持有 BOS 临时凭证，用于生成预签名地址。
 */
public class OssUrlSigner {

    public static ChangeQuickRedirect changeQuickRedirect;
    private static volatile OssUrlSigner instance = null;

    /**
     * Replaced as a whole by setOssRes; each getPresignedUrl call reads it afresh, so new
     * credentials apply from the next call.
     */
    private GlideOssRes glideOssRes;

    private OssUrlSigner() {
    }

    public static OssUrlSigner getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5019102, new Class[0], OssUrlSigner.class);
        if (proxy.isSupported) {
            return (OssUrlSigner) proxy.result;
        }
        if (instance == null) {
            synchronized (OssUrlSigner.class) {
                if (instance == null) {
                    instance = new OssUrlSigner();
                }
            }
        }

        return instance;
    }

    /**
     * 生成预签名 URL
     */
    public String getPresignedUrl(String objectKey) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{objectKey}, this, changeQuickRedirect, false, 5019103, new Class[]{String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // A fresh BosClient is built from the stored credentials on every call; a null holder or
        // an empty key skips signing and the method returns "".
        if (glideOssRes != null && !TextUtils.isEmpty(objectKey)) {
            DefaultBceCredentials credentials = new DefaultBceCredentials(glideOssRes.getAccessKeyId(), glideOssRes.getAccessKeySecret());
            BosClientConfiguration configuration = new BosClientConfiguration();
            configuration.setCredentials(credentials);
            configuration.setEndpoint(glideOssRes.getEndpoint());
            BosClient client = new BosClient(configuration);
            GeneratePresignedUrlRequest request = new GeneratePresignedUrlRequest(glideOssRes.getBucketName(), objectKey);
            // The temporary security token goes into the signed request as a query parameter
            // alongside the key-based signature.
            request.addRequestParameter("x-bce-security-token", glideOssRes.getSecurityToken());
            return String.valueOf(client.generatePresignedUrl(request));
        }
        return "";
    }

    public String getObjectPath(String originalUrl) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{originalUrl}, this, changeQuickRedirect, false, 5019104, new Class[]{String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // The first two path segments are dropped and the rest rejoined with a leading "/":
        // segments a, b, c, d.jpg give "/c/d.jpg". Two or fewer segments give an empty string.
        List<String> pathSegments = Uri.parse(originalUrl).getPathSegments();
        StringBuilder objectPath = new StringBuilder();
        // 跳过前两级路径段，拼接其余部分
        for (int i = 2; i < pathSegments.size(); i++) {
            objectPath.append("/");
            objectPath.append(pathSegments.get(i));
        }
        return objectPath.toString();
    }

    public GlideOssRes getOssRes() {
        return this.glideOssRes;
    }

    public void setOssRes(GlideOssRes ossRes) {
        this.glideOssRes = ossRes;
    }


}
