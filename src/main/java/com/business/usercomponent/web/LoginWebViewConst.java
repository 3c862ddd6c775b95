package com.business.usercomponent.web;

import android.net.Uri;

import com.prilania.android.callalia.constant.CallaLiaConfig;

/**
 * Pages of the web (IDaaS) login on the account host.
 */
public final class LoginWebViewConst {

    private LoginWebViewConst() {
    }

    public static final class LoginUrls {

        private LoginUrls() {
        }

        /** The app's own client id at the login service. */
        public static String getMainClientId() {
            return CallaLiaConfig.RELEASE_KEY;
        }

        /** First page of the login flow, where the user enters the account. */
        public static String getIdentifierUrl() {
            return CallaLiaConfig.WEB_ACCOUNT_HOST + "/login/identifier";
        }

        public static String getLogoutUrl() {
            return CallaLiaConfig.WEB_ACCOUNT_HOST + "/logout";
        }

        /** Login page for a client; the action code says which app action asked for the login. */
        public static String getAuthUrl(String actionCode, String clientId, String authMode) {
            Uri.Builder builder = Uri.parse(getIdentifierUrl()).buildUpon()
                    .appendQueryParameter("client_id", clientId == null || clientId.isEmpty() ? getMainClientId() : clientId)
                    .appendQueryParameter("redirect_uri", CallaLiaConfig.REDIRECT_URI)
                    .appendQueryParameter("transparent", "4");
            if (actionCode != null && !actionCode.isEmpty()) {
                builder.appendQueryParameter("register_action_code", actionCode);
            }
            if (authMode != null && !authMode.isEmpty()) {
                builder.appendQueryParameter("auth_mode", authMode);
            }
            return builder.build().toString();
        }
    }
}
