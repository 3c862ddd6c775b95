/*
 * Base for building the HTTP client. Every instance shares one static OkHttpClient.Builder and two
 * static signing interceptors, so configuration made through any instance affects all of them. A
 * constructor stores the application context in a static field and sets up the API config and a
 * preferences helper. create then merges the caller's headers with defaults, hands the result and
 * the helper to both interceptors, and builds the client kept in mHttpClient. Builder changes such
 * as DNS, cache or interceptors only reach clients built after them.
 */
package com.prilania.fed.sdk.track.network.api;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.prilania.fed.sdk.track.network.interceptor.FedCheckSignInterceptor;
import com.prilania.fed.sdk.track.network.interceptor.FedPackageSignInterceptor;

import com.prilania.fed.sdk.track.network.utils.ImplFedApiPreferencesHelper;
import com.prilania.fed.sdk.track.util.DeviceUtils;

import java.io.File;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.Cache;
import okhttp3.Dns;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class FedBaseApi {

    /**
     * In seconds, and applied only as the connect timeout.
     */
    private static final long DEFAULT_TIMEOUT = 30L;
    private static final String MODEL_NAME = "ANDROID";
    /**
     * Static and overwritten by every constructor, so the most recently created instance decides
     * the context used for device-id and version lookups.
     */
    static volatile Context mApplicationContext;
    protected static FedPackageSignInterceptor mFedPackageSignInterceptor = new FedPackageSignInterceptor();
    protected static FedCheckSignInterceptor mFedCheckSignInterceptor = new FedCheckSignInterceptor();
    /**
     * Interceptor order is fixed here: the package-sign interceptor comes before the check-sign
     * one, and anything added later is placed after both.
     */
    protected static final OkHttpClient.Builder mClientBuilder = new OkHttpClient.Builder()
            .retryOnConnectionFailure(true)
            .addNetworkInterceptor(mFedPackageSignInterceptor)
            .hostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String hostname, SSLSession session) {
                    if ("https://api-app.vendor.example".equals(hostname)
                            || "https://iot-api-app-ontest-b.vendor.example".equals(hostname)
                            || "https://iot-api-app-testone.vendor.example".equals(hostname)
                            || "https://iot-api-app-test.vendor.example".equals(hostname)
                            || "https://iot-api-app-dev.vendor.example".equals(hostname)) {
                        return true;
                    } else {
                        HostnameVerifier mDefaultHostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
                        return mDefaultHostnameVerifier.verify(hostname, session);
                    }
                }
            })
            .addNetworkInterceptor(mFedCheckSignInterceptor)
            .followRedirects(true)
            .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);

    /**
     * Stays null until create runs; createApi with a null client depends on it.
     */
    protected OkHttpClient mHttpClient = null;
    protected FedApiConfig mFedApiConfig;
    private ImplFedApiPreferencesHelper mImplFedApiPreferencesHelper;

    public FedBaseApi(@Nullable Context context) {
        mApplicationContext = context == null ? null : context.getApplicationContext();
        // Always uses the Builder defaults, so this constructor selects PROD.
        mFedApiConfig = new FedApiConfig.Builder().build();
        mImplFedApiPreferencesHelper = new ImplFedApiPreferencesHelper(context);
    }

    public FedBaseApi(@Nullable Context context, @Nullable FedApiConfig mFedApiConfig) {
        mApplicationContext = context == null ? null : context.getApplicationContext();
        // A null config is allowed here, because getApiConfig replaces it with defaults on first
        // use.
        this.mFedApiConfig = mFedApiConfig;
        mImplFedApiPreferencesHelper = new ImplFedApiPreferencesHelper(context);
        if (mClientBuilder != null) {

            // Added to the shared static builder each time this constructor runs, so several
            // instances leave several logging interceptors. Level.NONE means none of them logs
            // anything.
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
            mClientBuilder.addNetworkInterceptor(loggingInterceptor);
        }

    }

    /**
     * create数据
     */
    public void create(@Nullable FedHttpHeaders httpHeaders) {
        // 未传入header时全部使用默认值
        if (httpHeaders == null) {
            httpHeaders = new FedHttpHeaders();
        }
        // A fresh object is filled so the caller's headers are not changed. Each field keeps the
        // caller's value when it is non-empty and otherwise takes a default.
        FedHttpHeaders fedHttpHeaderstmp = new FedHttpHeaders();
        // httpHeaders is non-null by this point, so only a null agent value leads to the literal
        // undefined.
        if (httpHeaders != null && httpHeaders.getX_CHJ_User_Agent() != null) {
            fedHttpHeaderstmp.setX_CHJ_User_Agent(httpHeaders.getX_CHJ_User_Agent());
        } else {
            fedHttpHeaderstmp.setX_CHJ_User_Agent("undefined");
        }
        // Worked example: official 4 gives env ontest. Because getApiConfig never returns null,
        // official 1 or any unmatched value gives prod.
        String env = "prod";
        if (getApiConfig() != null) {
            int official = getApiConfig().getOfficial();
            if (official == 2) {  // test
                env = "test";
            } else if (official == 3) {  // dev
                env = "dev";
            } else if (official == 4) {  // ontest
                env = "ontest";
            } else if (official == 5) {  // testone
                env = "testone";
            } else if (official == 6) {  // testtwo
                env = "testtwo";
            } else {
                env = "prod";
            }
        }
        fedHttpHeaderstmp.setX_CHJ_Env(env);
        fedHttpHeaderstmp.setX_CHJ_Version(TextUtils.isEmpty(httpHeaders.getX_CHJ_Version()) ? "0.1-20160523142212" : httpHeaders.getX_CHJ_Version());
        fedHttpHeaderstmp.setContent_Language(TextUtils.isEmpty(httpHeaders.getContent_Language()) ? "zh-CN" : httpHeaders.getContent_Language());
        // The default device id comes from the static context, which is whatever the latest
        // constructor stored.
        fedHttpHeaderstmp.setX_CHJ_Deviceid(TextUtils.isEmpty(httpHeaders.getX_CHJ_Deviceid()) ? DeviceUtils.getDeviceId(mApplicationContext) : httpHeaders.getX_CHJ_Deviceid());
        // Falls back to the app's versionName. If that lookup yields null, the string
        // concatenation produces the text null.
        fedHttpHeaderstmp.setX_CHJ_APP_Version(TextUtils.isEmpty(httpHeaders.getX_CHJ_APP_Version()) ? packageCode() + "" : httpHeaders.getX_CHJ_APP_Version());
        // The token and the three key headers default to helper values read once, when create
        // runs, not on each request.
        fedHttpHeaderstmp.setX_CHJ_TOKEN(TextUtils.isEmpty(httpHeaders.getX_CHJ_TOKEN()) ? mImplFedApiPreferencesHelper.getHeadToken() : httpHeaders.getX_CHJ_TOKEN());
        fedHttpHeaderstmp.setX_CHJ_HAC_KEY(TextUtils.isEmpty(httpHeaders.getX_CHJ_HAC_KEY()) ? mImplFedApiPreferencesHelper.getHacKEY() : httpHeaders.getX_CHJ_HAC_KEY());
        fedHttpHeaderstmp.setX_CHJ_KEY(TextUtils.isEmpty(httpHeaders.getX_CHJ_KEY()) ? mImplFedApiPreferencesHelper.getKeyId() : httpHeaders.getX_CHJ_KEY());
        fedHttpHeaderstmp.setX_CHJ_HAC_AES_ID(TextUtils.isEmpty(httpHeaders.getX_CHJ_HAC_AES_ID()) ? mImplFedApiPreferencesHelper.getAesKEY() : httpHeaders.getX_CHJ_HAC_AES_ID());
        fedHttpHeaderstmp.setContent_Type(TextUtils.isEmpty(httpHeaders.getContent_Type()) ? "application/json" : httpHeaders.getContent_Type());
        fedHttpHeaderstmp.setX_CHJ_ModelName(TextUtils.isEmpty(httpHeaders.getX_CHJ_ModelName()) ? MODEL_NAME : httpHeaders.getX_CHJ_ModelName());
        fedHttpHeaderstmp.setX_CHJ_DeviceModel(TextUtils.isEmpty(httpHeaders.getX_CHJ_DeviceModel()) ? Build.MODEL : httpHeaders.getX_CHJ_DeviceModel());


        // Both interceptors get the same helper and header object. The client is built only after
        // they are set, so requests sent through mHttpClient see these values.
        mFedCheckSignInterceptor.setImplFedApiPreferencesHelper(mImplFedApiPreferencesHelper);
        mFedPackageSignInterceptor.setImplApiGetWayPreferencesHelper(mImplFedApiPreferencesHelper);
        mFedCheckSignInterceptor.setHttpHeaders(fedHttpHeaderstmp);
        mFedPackageSignInterceptor.setHttpHeaders(fedHttpHeaderstmp);
        mHttpClient = mClientBuilder.build();
    }

    /**
     * 获取配置信息
     */
    public FedApiConfig getApiConfig() {
        // Falls back lazily to the default config, so callers never receive null.
        if (null == mFedApiConfig) {
            mFedApiConfig = new FedApiConfig.Builder().build();
        }
        return mFedApiConfig;
    }

    /**
     * 获取OkHttpClient
     */
    public OkHttpClient getClientBuilder() {
        // Builds a new OkHttpClient from the shared builder on every call. It therefore reflects
        // the DNS, cache and interceptors added so far, unlike mHttpClient, which is fixed when
        // create ran.
        OkHttpClient mHttpClientTemp = null;
        if (null != mClientBuilder) {
            mHttpClientTemp = mClientBuilder.build();
        } else
            return mHttpClient;
        return mHttpClientTemp;
    }

    /**
     * 获取网络请求存储的header参数对象
     */
    public FedHttpHeaders getHttpHeaders() {
        // Returns whatever the package-sign interceptor holds: the merged headers from the last
        // create, or the object last passed to setHttpHeaders.
        return mFedPackageSignInterceptor.getHttpHeaders();
    }


    /**
     * 获取偏好设置帮助类
     */
    public ImplFedApiPreferencesHelper getImplFedApiPreferencesHelper() {
        return mImplFedApiPreferencesHelper;
    }

    /**
     * 获取versionName
     */
    public String packageCode() {
        // Returns the versionName, or 0.0.0 when there is no context or the package lookup fails.
        PackageManager pm = null;
        String versionName = "0.0.0";
        if (null != mApplicationContext) {
            pm = mApplicationContext.getPackageManager();
            try {

                PackageInfo pi = pm.getPackageInfo(mApplicationContext.getPackageName(), 0);
                versionName = pi.versionName;

            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

        return versionName;
    }


    /**
     * 添加header请求参数
     */
    public void setExHeader(Map<String, String> map) {
        // Extra headers go to the package-sign interceptor only.
        mFedPackageSignInterceptor.setExpendHeader(map);
    }

    /**
     * dns解析
     */
    public void setHttpDns(@Nullable Dns dns) {
        // A null resolver is ignored, leaving the builder's current DNS in place.
        if (null != mClientBuilder) {
            if (null != dns) {
                mClientBuilder.dns(dns);
            }
        }
    }

    /**
     * 设置HttpHeaders
     */
    public void setHttpHeaders(FedHttpHeaders fedHttpHeaders) {
        // Unlike create, this updates only the package-sign interceptor; the check-sign
        // interceptor keeps the headers from the last create.
        mFedPackageSignInterceptor.setHttpHeaders(fedHttpHeaders);
    }

    /**
     * 缓存功能
     *
     * @param cacheFilePath 缓存路径
     * @param maxSize       设置的大小
     */
    public void setNetCache(File cacheFilePath, int maxSize) {
        if (null != mClientBuilder) {
            // The int size is widened to the long that Cache takes. Like DNS, the cache only
            // applies to clients built afterwards.
            mClientBuilder.cache(new Cache(cacheFilePath, maxSize));
        }
    }
}
