/*
 * Stand-in for the app's backend (API gateway): points the hosts the app reads at the stand-in server. The
 * app's hosts are settings: ApiConfig's public static host fields (read when the Application builds its
 * gateway, so call this before the app starts) and MiniprogramConstant's mini-program host.
 * One line: BackendHosts.pointAt(BackendServer.start());
 */
package stubs.backend;

import com.prilania.android.reactnative.miniprogram.constant.MiniprogramConstant;
import com.prilania.android.callalia.constant.CallaLiaConfig;
import com.velveria.oc.m01.common.config.ApiConfig;

public final class BackendHosts {

    private BackendHosts() {
    }

    /** baseUrl without a trailing slash, e.g. BackendServer.start()'s answer. */
    public static String pointAt(String baseUrl) {
        ApiConfig.API_HOST = baseUrl;
        ApiConfig.PMS_HOST = baseUrl;
        ApiConfig.LX_CRM_HOST = baseUrl;
        ApiConfig.WEB_ACCOUNT_HOST = baseUrl;
        // WEB_HOST alone ends with a slash (paths are appended to it without one).
        ApiConfig.WEB_HOST = baseUrl + "/";
        ApiConfig.SHORT_LINK_HOST = baseUrl + "/api/v1-0/urls";
        MiniprogramConstant.INSTANCE.setApiMiniprogramsHost(baseUrl);
        CallaLiaConfig.BASE_URL = baseUrl + "/idaas/";
        CallaLiaConfig.WEB_ACCOUNT_HOST = baseUrl;
        return baseUrl;
    }
}
