package com.jalsania.base;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.jalsania.apigetway.ApiGateway;
import com.jalsania.apigetway.entity.HttpHeaders;
import com.jalsania.apigetway.utils.MmkvCredentialStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.EventListener;
import okhttp3.Interceptor;

/**
 * Starts the base SDK: preInit records the application and hands out the config object, init
 * fills in the hosts and environment and builds the ApiGateway every service client is made from.
 */
public class BaseSdkManager {
    private static final BaseSdkManager INSTANCE = new BaseSdkManager();

    private final Config config = new Config();

    public static BaseSdkManager getInstance() {
        return INSTANCE;
    }

    /**
     * The hosts and environment the SDK runs against. The object stays the same; init updates it,
     * so interceptors made before init read the values init sets.
     */
    public static class Config {
        private Application application;
        private String apiHost;
        private String webHost;
        private String env;

        public Application getApplication() {
            return application;
        }

        public String getApiHost() {
            return apiHost;
        }

        public String getWebHost() {
            return webHost;
        }

        public String getEnv() {
            return env;
        }
    }

    public Config getConfig() {
        return config;
    }

    public void preInit(Application application) {
        config.application = application;
    }

    /**
     * Interceptors run in the order given: httpInterceptors, extraInterceptors, then
     * defaultInterceptors; any list may be null.
     */
    public void init(Application application, String apiHost, String webHost, String env,
                     List<Interceptor> httpInterceptors, List<Interceptor> extraInterceptors,
                     List<Interceptor> defaultInterceptors, EventListener.Factory eventListenerFactory) {
        config.application = application;
        config.apiHost = apiHost;
        config.webHost = webHost;
        config.env = env;
        List<Interceptor> interceptors = new ArrayList<>();
        for (List<Interceptor> list : new List[]{httpInterceptors, extraInterceptors, defaultInterceptors}) {
            if (list != null) {
                interceptors.addAll(list);
            }
        }
        ApiGateway gateway = new ApiGateway(apiHost, buildHeaders(application, env),
                new MmkvCredentialStore(application), interceptors, eventListenerFactory);
        ApiGateway.setInstance(gateway);
    }

    private static HttpHeaders buildHeaders(Application application, String env) {
        String version = "";
        try {
            PackageInfo info = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
            version = info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
            // the app's own package is always there
        }
        HttpHeaders headers = new HttpHeaders();
        headers.setX_CHJ_Env(env);
        headers.setX_CHJ_APP_Version(version);
        headers.setX_CHJ_DeviceModel(Build.MODEL);
        headers.setX_CHJ_ModelName("ANDROID");
        headers.setContent_Type("application/json;charset=UTF-8");
        headers.setContent_Language(Locale.getDefault().toLanguageTag());
        headers.setX_CHJ_User_Agent(application.getPackageName() + "/" + version + " (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")");
        return headers;
    }
}
