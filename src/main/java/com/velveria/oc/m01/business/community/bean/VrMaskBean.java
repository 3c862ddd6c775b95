/*
 * Holds the settings of one VR mask as a serializable bean with plain getters and setters.
 * isValidBean reports whether it is usable: url, scene and md5 must be non-empty, while model and
 * loadingImageUrl may be missing.
 */
package com.velveria.oc.m01.business.community.bean;

import android.text.TextUtils;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.io.Serializable;

public class VrMaskBean implements Serializable {
    /**
     * Static, so all instances share it; it is passed to PatchProxy.proxy in isValidBean.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String url;
    // 素材模型
    private String model;
    private String scene;
    private String md5;
    private String loadingImageUrl;

    public String getLoadingImageUrl() {
        return loadingImageUrl;
    }

    public void setLoadingImageUrl(String loadingImageUrl) {
        this.loadingImageUrl = loadingImageUrl;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isValidBean() {
        // If the proxy result reports isSupported, its result is returned instead of running the
        // checks below.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003572,
                new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // TextUtils.isEmpty treats null and zero-length strings alike, so a bean with url set but
        // scene null or "" returns false.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (TextUtils.isEmpty(scene)) {
            return false;
        }
        if (TextUtils.isEmpty(md5)) {
            return false;
        }
        return true;
    }
}
