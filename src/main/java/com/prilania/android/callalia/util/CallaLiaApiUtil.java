/*
 * Obtains and refreshes access and id tokens through asynchronous Retrofit calls, then reports
 * each outcome to the caller's callback, to the tracker and, when the session is lost, to the
 * event bus. An access-token request first waits for the id-token check: a missing id token gives
 * false, a NORMAL one gives true, and any other status starts a refresh whose result is passed on.
 * Only then is the request built, with a bearer header when the id token is usable. The id token,
 * refresh token and expiry held in CallaLiaDataStorePreferences are the shared state: the check
 * reads them, a successful id-token refresh rewrites them, and a 400 invalid_grant refresh clears
 * them.
 */
package com.prilania.android.callalia.util;

import android.text.TextUtils;


import com.jalsania.apigetway.utils.DeviceUtils2;
import com.prilania.android.apigateway.R;
import com.prilania.android.apigetway.bean.TokenBean;
import com.prilania.android.config.ConfigManager;
import com.prilania.android.callalia.CallaLiaDataStorePreferences;
import com.prilania.android.callalia.bean.AreaConfig;
import com.prilania.android.callalia.bean.RefreshTokenRes;
import com.prilania.android.callalia.constant.CallaLiaConfig;
import com.prilania.android.callalia.manager.TokenStatus;
import com.prilania.android.callalia.manager.TokenValidator;
import com.prilania.android.log.logcat.ErrorLogWriter;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.android.util.android.AppContextHolder;
import com.prilania.android.util.java.JsonUtils2;

import logging3.AppLogger;

import network.ApiManager;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All members are static and every field is a constant, so the only state between calls is what
 * sits in CallaLiaDataStorePreferences.
 */
public class CallaLiaApiUtil {

    private static final String TAG = "CallaLiaApiUtil";

    /**
     * Tag passed to EventBus.post with each TokenBean; a subscriber must register for this same
     * tag to receive token-lose events.
     */
    public static final String TOKEN_LOSE_EVENT = "TOKEN_LOSE";

    /**
     * These ERROR_STATE_* values are compared with the response's error field, not with
     * error_state.
     */
    private static final String ERROR_STATE_ACCESS_DENIED = "access_denied";

    private static final String ERROR_STATE_LOGIN_REQUIRED = "login_required";

    private static final String ERROR_STATE_USER_BLOCKED = "user_blocked";

    private static final String ERROR_STATE_USER_REMOVED = "user_removed";

    /**
     * Sent to TokenCallback.onError when either access-token request fails in transport
     * (onFailure).
     */
    private static final int ERROR_UNKNOWN = -1;

    /**
     * Given only by refreshAccessToken, when the Response object itself is null.
     */
    private static final int ERROR_NULL_RESPONSE = -2;

    /**
     * Public so callers can tell access denial apart from other failures; fetchAccessToken sends
     * it for access_denied, and refreshAccessToken sends it when a "token" scope comes back
     * without an access token.
     */
    public static final int ERROR_ACCESS_DENIED = -20001;

    public static final int ERROR_OTHER = -3;

    /**
     * Sent as token_type in the token-lose tracking event from fetchAccessToken; the refresh paths
     * pass literal strings instead.
     */
    private static final String TOKEN_TYPE_AUTH_ACCESS = "authAccessToken";

    private static final String TOKEN_TYPE_REFRESH_ACCESS = "refreshAccessToken";

    private static final String TOKEN_TYPE_REFRESH_ID = "refreshIdToken";

    /**
     * onSuccess can also receive server error bodies: fetchAccessToken passes on unmapped errors,
     * and refreshAccessToken passes on 400 and other non-200 codes apart from 410 and 419. Callers
     * therefore need to inspect the result's code and error. onError gets an HTTP code, 302,
     * ERROR_ACCESS_DENIED, ERROR_UNKNOWN or ERROR_NULL_RESPONSE.
     */
    public interface TokenCallback {
        void onSuccess(RefreshTokenRes res);

        void onError(int code, String  message);
    }

    public static void initialize() {
    }

    /**
     * Fetch user's accessToken form callaLia.
     */
    public static void fetchAccessToken(AreaConfig config, List<String> scope, TokenCallback callback) {
        // The request is sent only after the id-token check answers, and that check may itself
        // wait on a network refresh. The callback therefore always fires asynchronously, after at
        // least one enqueued call.
        checkIdTokenValid(isValid -> requestAccessToken(scope, config, callback, isValid));
    }

    private static void requestAccessToken(List<String> scope, AreaConfig config, TokenCallback callback, Boolean isValid) {
        String idToken = "";
        // The id token is attached only when the check reported it usable and the
        // "app.enableIdToken" config value is exactly "1"; otherwise idToken stays empty and the
        // plain request is used.
        if (isValid && "1".equals(ConfigManager.getInstance().getStringByKey("app.enableIdToken"))) {
            CallaLiaDataStorePreferences mgr = CallaLiaDataStorePreferences.getInstance();
            idToken = mgr.getIdToken();
        }
        // An explicit scope list overrides the config scope: scope ["openid","email"] gives
        // "openid email", while a null scope falls back to config.getScope().
        String scopeStr = joinWithSpaces(scope == null ? config.getScope() : scope);
        String responseTypeStr = joinWithSpaces(config.getResponseType());
        String client = config.getClient();
        // An empty client id in the area config falls back to the release key.
        if (TextUtils.isEmpty(client)) {
            client = CallaLiaConfig.RELEASE_KEY;
        }
        String rootUDID = DeviceUtils2.getDeviceId2(AppContextHolder.getContext());

        // Both calls send the same arguments; the bearer variant adds "Bearer " plus the id token
        // as one extra argument and is chosen only when idToken is non-empty.
        Call<RefreshTokenRes> call = TextUtils.isEmpty(idToken)? ApiManager.getInstance().getService().fetchToken(client, config.getAudience(), responseTypeStr, scopeStr, CallaLiaConfig.REDIRECT_URI, true, "none", rootUDID) : ApiManager.getInstance().getService().fetchTokenWithBearer(client, config.getAudience(), responseTypeStr, scopeStr, CallaLiaConfig.REDIRECT_URI, true, "none", rootUDID, "Bearer " + idToken);
        call.enqueue(new Callback<RefreshTokenRes>() {
            @Override
            public void onResponse(Call<RefreshTokenRes> call, Response<RefreshTokenRes> response) {
                // Logged before the null-callback check, so every response is logged, but nothing
                // is tracked when no callback is given.
                AppLogger.info(TAG,"getToken onResponse type:"+config.getType()+",code:"+response.code());
                if (callback == null) {logInfo("getToken onResponse callback is null"); return;}
                if (response.body() != null) {
                    RefreshTokenRes tokenRes = response.body();
                    // The HTTP status is copied into the body so callers can read it from the
                    // result they receive.
                    tokenRes.code = response.code();
                    if (tokenRes.isSuccess()) {
                        callback.onSuccess(tokenRes);
                    } else {
                        // Any body that is not a success is tracked once here before the error is
                        // mapped, whichever branch follows.
                        CallaLiaApiUtil.trackAuthFailure("AccessTokenErrorTypeAuthFail", "getToken error " + tokenRes.error, config.getType(), config.getAudience());

                        // login_required, user_blocked and user_removed all report code 302 to the
                        // caller, with suffixes _1, _2 and _3. Each then posts a token-lose event
                        // with its own localized message. The callback is told before the event is
                        // posted.
                        if (ERROR_STATE_LOGIN_REQUIRED.equals(tokenRes.error)) {
                            callback.onError(302, "getToken error 302_1");
                            forwardTokenLose(302, AppContextHolder.getContext().getString(R.string.callalia_token_lose_302_1), tokenRes.error, tokenRes.error_state, TOKEN_TYPE_AUTH_ACCESS);
                        } else if (ERROR_STATE_USER_BLOCKED.equals(tokenRes.error)) {
                            callback.onError(302, "getToken error 302_2");
                            forwardTokenLose(302, AppContextHolder.getContext().getString(R.string.callalia_token_lose_302_2), tokenRes.error, tokenRes.error_state, TOKEN_TYPE_AUTH_ACCESS);
                        } else if (ERROR_STATE_USER_REMOVED.equals(tokenRes.error)) {
                            callback.onError(302, "getToken error 302_3");
                            forwardTokenLose(302, AppContextHolder.getContext().getString(R.string.callalia_token_lose_302_3), tokenRes.error, tokenRes.error_state, TOKEN_TYPE_AUTH_ACCESS);
                        } else if (ERROR_STATE_ACCESS_DENIED.equals(tokenRes.error)) {
                            // access_denied only reaches the caller and the warning log; no
                            // token-lose event is posted, so session handling is left to the
                            // caller.
                            callback.onError(ERROR_ACCESS_DENIED, "access_denied");
                            logWarning("getToken access denied");
                        } else {
                            // do other errors
                            callback.onSuccess(tokenRes);
                        }
                    }
                } else {
                    // A missing body reports the raw HTTP code to the caller, and this path is not
                    // tracked.
                    callback.onError(response.code(), "getToken null response body");
                }
            }

            @Override
            public void onFailure(Call<RefreshTokenRes> call, Throwable throwable) {
                // Tracking happens even when the callback is null; only the onError call is
                // guarded.
                trackAuthFailure("AccessTokenErrorTypeAuthFail", "getToken onFailure "+ config.getAudience(), config.getType(), config.getAudience());
                if (callback != null) {callback.onError(ERROR_UNKNOWN, "getToken "+throwable.toString());}
            }
        });

    }

    /**
     * Joins the items with single spaces and no trailing separator, so ["a","b","c"] becomes "a b
     * c". A null or empty list gives "".
     */
    private static String joinWithSpaces(List<String> list) {
        StringBuilder scopeBuilder = new StringBuilder();
        if (!CollectionUtil.isListEmpty(list)){
            for(int i=0; i< list.size(); i++) {
                scopeBuilder.append(list.get(i));
                if (i != list.size()-1) scopeBuilder.append(" ");
            }
            return scopeBuilder.toString();
        }
        return "";
    }

    /**
     * Answers true only for a stored id token whose status is NORMAL. A missing token answers
     * false right away. An expired token, or any other status, is handed to refreshIdToken, which
     * answers later.
     */
    public static void checkIdTokenValid(callback.Callback<Boolean> callback) {
        CallaLiaDataStorePreferences mgr = CallaLiaDataStorePreferences.getInstance();
        String idToken = mgr.getIdToken();
        if (TextUtils.isEmpty(idToken)) {    // idToken为空
            reportState("IDtokenNotExist");
            if (callback != null) {callback.apply(false);}
        } else {
            reportState("IDtokenExist");
            // The expiry is read from the token itself, the expire-in value from preferences, and
            // TokenValidator decides the status from both.
            long exp = JwtDecoder.INSTANCE.getExpiration(idToken);
            long expIn = CallaLiaDataStorePreferences.getInstance().getIdTokenExpireIn();
            TokenStatus idTokenStatus = TokenValidator.INSTANCE.getStatusByExpiry(exp, expIn);
            if (idTokenStatus == TokenStatus.NORMAL) {    // idToken未过期
                reportState("IDtokenIsLegal");
                if (callback != null) {callback.apply(true);}
            } else {    // idToken已过期
                // With a null callback this refresh returns without sending anything, so a null
                // callback never triggers a refresh.
                refreshIdToken(callback);
            }
        }
    }

    /**
     * Refresh the callaLia id token with the refresh token.
     */
    public static void refreshIdToken(callback.Callback<Boolean> callback) {
        // Nothing is sent without a callback, because every outcome below is reported through it.
        if (callback == null) {
            logInfo("refreshIdToken callback is null");
            return;
        }
        final String refreshToken = CallaLiaDataStorePreferences.getInstance().getRefreshToken();
        reportState("IDtokenStartRefresh");
        // Always uses the release key as the app id, unlike refreshAccessToken, which takes an app
        // id from its caller.
        Call<RefreshTokenRes> call = ApiManager.getInstance().getService().requestRefresh(CallaLiaConfig.RELEASE_KEY, "refresh_token", refreshToken);
        call.enqueue(new Callback<RefreshTokenRes>() {
            @Override
            public void onResponse(Call<RefreshTokenRes> call, Response<RefreshTokenRes> response) {
                if (response == null) {
                    logInfo("refreshIdToken response is null");
                    callback.apply(false);
                    return;
                }
                // Only 200 counts as success; every other status, including other 2xx codes, goes
                // to the failure branch.
                if (response.code() == HttpURLConnection.HTTP_OK) {    // 成功
                    // A 200 without an id_token answers false and leaves the stored tokens
                    // unchanged.
                    if (response.body() == null || TextUtils.isEmpty(response.body().id_token)) {
                        callback.apply(false);
                        trackStateWithMessage("IDtokenRefreshFail", "refreshIdToken response  error id_token");
                        return;
                    }
                    long exp = JwtDecoder.INSTANCE.getExpiration(response.body().id_token);
                    // The JWT expiry is taken as epoch seconds and turned into seconds remaining:
                    // exp 5000 with currentTimeMillis 4,400,000 gives 5000 − 4400 = 600.
                    long expIn = exp - System.currentTimeMillis() / 1000;
                    // Overwrites all three stored values, replacing the stored refresh token with
                    // the one in this response.
                    saveTokens(response.body().id_token, response.body().refresh_token, expIn);
                    callback.apply(true);
                    trackState("IDtokenRefreshSuccess");
                } else {    // 失败，需要埋点
                    // The caller gets false before the error body is parsed, so the clearing and
                    // events below happen after the caller has moved on.
                    callback.apply(false);
                    trackStateWithMessage("IDtokenRefreshFail", "refreshIdToken response error code:"+response.code());
                    if (response.errorBody() == null) {
                        logWarning("refreshIdToken response errorBody is null");
                        return;
                    }
                    try {
                        RefreshTokenRes errorRes = JsonUtils2.fromJsonString(response.errorBody().string(), RefreshTokenRes.class);
                        if (errorRes == null) {
                            logWarning("refreshIdToken response errorBody is null, errorRes");
                            return;
                        }
                        logInfo("refreshIdToken response error info:" + response.code() + " " + errorRes.error + " " + errorRes.error_state);

                        // A 400 invalid_grant wipes the stored tokens and sets expiry to -1, so
                        // the next check takes the missing-token path. A 400 with any other error,
                        // or any unlisted code, is only logged.
                        if (response.code() == 400) {
                            if ("invalid_grant".equals(errorRes.error)) {
                                trackState("IDtokenRefresh400NeedAuth");
                                saveTokens("", "", -1);
                            }
                        } else if (response.code() == 410) {
                            // 410 and 419 post a token-lose event tagged "refreshIdToken" but
                            // leave the stored tokens in place.
                            forwardTokenLose(response.code(), AppContextHolder.getContext().getString(R.string.callalia_token_lose_410), errorRes.error, errorRes.error_state, "refreshIdToken");
                        } else if (response.code() == 419) {
                            forwardTokenLose(response.code(), AppContextHolder.getContext().getString(R.string.callalia_token_lose_419), errorRes.error, errorRes.error_state, "refreshIdToken");
                        }
                    } catch (IOException e) {
                        // A body that cannot be read is only logged here, because the callback was
                        // already answered.
                        e.printStackTrace();
                        logWarning("refreshIdToken response errorBody is null, exception");
                    }
                }
            }

            @Override
            public void onFailure(Call<RefreshTokenRes> call, Throwable throwable) {
                // A transport failure answers false and leaves the stored tokens unchanged.
                callback.apply(false);
                trackStateWithMessage("IDtokenRefreshFail", "refreshIdToken onFailure");
            }
        });

    }

    /**
     * refresh token
     */
    public static void refreshAccessToken(String refreshToken, String appId, List<String> scope, String type, String audience, TokenCallback callback) {
        // An empty app id falls back to the release key, the same fallback used for the client id
        // in requestAccessToken.
        if (TextUtils.isEmpty(appId)) {
            appId = CallaLiaConfig.RELEASE_KEY;
        }
        Call<RefreshTokenRes> call = ApiManager.getInstance().getService().requestRefresh(appId, "refresh_token", refreshToken);
        call.enqueue(new Callback<RefreshTokenRes>() {
            @Override
            public void onResponse(Call<RefreshTokenRes> call, Response<RefreshTokenRes> response) {
                // With a null callback the whole response is dropped, including the tracking on
                // the failure path.
                if (callback == null) {logInfo("refreshToken callback is null"); return;}
                if (response == null) {
                    logInfo("refreshToken response is null");
                    callback.onError(ERROR_NULL_RESPONSE, "refreshToken null response");
                    return;
                }
                if (response.code() == HttpURLConnection.HTTP_OK) {    // 成功
                    if (response.body() == null) {
                        callback.onError(response.code(), "refreshToken null response body");
                        logWarning("refreshToken response body is null");
                        return;
                    }
                    RefreshTokenRes refreshTokenRes = response.body();
                    // An access token is required only when the scope list holds the exact element
                    // "token": scope ["openid","token"] with an empty access_token gives
                    // ERROR_ACCESS_DENIED. A null scope, or one without that element, passes an
                    // empty token through to onSuccess.
                    if(TextUtils.isEmpty(refreshTokenRes.access_token) && scope != null && scope.contains("token")) {
                        // 向下兼容token
                        callback.onError(ERROR_ACCESS_DENIED, "access_denied");
                        trackAuthFailure("AccessTokenErrorTypeRefreshFail", "refreshToken access denied", type, audience);
                        return;
                    }
                    // Stamped with 200 so the caller can tell this result apart from the error
                    // bodies delivered through onSuccess below.
                    refreshTokenRes.code = response.code();
                    callback.onSuccess(refreshTokenRes);
                } else {    // 埋点用
                    // Every non-200 response is tracked once here, before the error body is
                    // examined.
                    trackAuthFailure("AccessTokenErrorTypeRefreshFail", "refreshToken response error code:"+response.code(), type, audience);
                    if (response.errorBody() == null) {
                        callback.onError(response.code(), "refreshToken null response errorBody");
                        logWarning("refreshToken response errorBody is null");
                        return;
                    }
                    try {
                        RefreshTokenRes errorRes = JsonUtils2.fromJsonString(response.errorBody().string(), RefreshTokenRes.class);
                        if (errorRes == null) {
                            callback.onError(response.code(), "refreshToken null response errorBody");
                            logWarning("refreshToken response errorBody is null, errorRes");
                            return;
                        }
                        logInfo("refreshToken response error info:" + response.code() + " " + errorRes.error + " " + errorRes.error_state);

                        // A 400 invalid_grant reaches the caller through onSuccess with code 400
                        // and its error fields; unlike refreshIdToken, nothing in storage is
                        // cleared here.
                        if (response.code() == 400&&"invalid_grant".equals(errorRes.error)) {
                            errorRes.code = response.code();
                            callback.onSuccess(errorRes);
                        } else if (response.code() == 410) {
                            // For 410 and 419 the caller hears onError first, then a token-lose
                            // event tagged "refreshAccessToken" is posted.
                            callback.onError(response.code(), "refreshToken error 410");
                            forwardTokenLose(response.code(), AppContextHolder.getContext().getString(R.string.callalia_token_lose_410), errorRes.error, errorRes.error_state, "refreshAccessToken");
                        } else if (response.code() == 419) {
                            callback.onError(response.code(), "refreshToken error 419");
                            forwardTokenLose(response.code(), AppContextHolder.getContext().getString(R.string.callalia_token_lose_419), errorRes.error, errorRes.error_state, "refreshAccessToken");
                        } else {
                            // Any other error code is also passed on through onSuccess, carrying
                            // the HTTP status in code.
                            errorRes.code = response.code();
                            callback.onSuccess(errorRes);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        // An unreadable error body reports the HTTP code to the caller.
                        callback.onError(response.code(), "refreshToken null response errorBody");
                        logWarning("refreshToken response errorBody is null, exception");
                    }
                }
            }

            @Override
            public void onFailure(Call<RefreshTokenRes> call, Throwable throwable) {
                // Tracked whether or not a callback exists, then reported with ERROR_UNKNOWN.
                trackAuthFailure("AccessTokenErrorTypeRefreshFail", "refreshToken onFailure", type, audience);
                if (callback != null) {
                    callback.onError(ERROR_UNKNOWN, "refreshToken " + throwable.toString());
                }
            }
        });
    }

    /**
     * Package-visible entry point that only delegates to sendTokenLose.
     */
    static void forwardTokenLose(int code, String message, String error, String error_state, String type) {
        sendTokenLose(code, message, error, error_state, type);
    }

    private static void sendTokenLose(int code, String message, String error, String error_state, String type) {
        //forward token invalid event
        Map<String, String> params = new HashMap<>();
        // The code, error fields and token type go into a tracking event first; the TokenBean is
        // posted afterwards with only the code and message.
        params.put("code", String.valueOf(code));
        params.put("error", error);
        params.put("errorState", error_state);
        params.put("token_type",type);
        TrackerManager.getInstance().trackEventWithData("show_02F8855763", params);

        AppLogger.infoFormat("send "+TOKEN_LOSE_EVENT+":CallaLiaApiUtil doTokenLose  code:"+code+",message:"+message);
        TokenBean tokenBean = new TokenBean();
        tokenBean.setCode(code);
        tokenBean.setMsg(message);
        // Delivered only to subscribers registered with the TOKEN_LOSE_EVENT tag.
        EventBus.getDefault().post(tokenBean, TOKEN_LOSE_EVENT);
    }

    /**
     * Package-visible entry point that delegates to storeTokens, so other classes in this package
     * write tokens the same way.
     */
    static void saveTokens(String idToken, String refreshToken, long expIn) {
        storeTokens(idToken, refreshToken, expIn);
    }

    private static void storeTokens(String idToken, String refreshToken, long expIn) {
        CallaLiaDataStorePreferences mgr = CallaLiaDataStorePreferences.getInstance();
        // The three values are written in separate calls: id token, then refresh token, then
        // expiry in seconds, or -1 when cleared.
        mgr.setIdToken(idToken);
        mgr.setRefreshToken(refreshToken);
        mgr.setIdTokenExpireIn(expIn);
    }

    static void logInfo(String message) {
        logInfoTagged(message);
    }

    private static void logInfoTagged(String message) {
        // Info lines use the TAG string and are also handed to the ErrorLogWriter instance.
        AppLogger.infoConfigured(TAG, message, ErrorLogWriter.getInstance());
    }

    static void logWarning(String message) {
        logWarningTagged(message);
    }

    private static void logWarningTagged(String message) {
        // Warnings pass the class object instead of TAG, and are also handed to the ErrorLogWriter
        // instance.
        AppLogger.warnConfigured(CallaLiaApiUtil.class, message, ErrorLogWriter.getInstance());
    }

    /**
     * Logs at warning level and sends one tracking event carrying state, type, audience and, when
     * present, the message.
     */
    public static void trackAuthFailure(String state, String message, String type, String audience) {
        Map<String, String> params = new HashMap<>();
        params.put("state", state);
        params.put("type", type);
        params.put("audience", audience);
        // A null message logs only the state and leaves the message key out of the event.
        if (message == null) {
            logWarningTagged(state);
        } else {
            logWarningTagged(state + " " + message + "," + type + "," + audience);
            params.put("message", message);
        }
        TrackerManager.getInstance().trackEventWithData("show_04Tj7T212m", params);
    }

    /**
     * Package-visible wrapper for reportState; success states are also logged at warning level.
     */
    static void trackState(String state) {
        reportState(state);
    }

    static void trackStateWithMessage(String state, String message) {
        reportStateWithMessage(state, message);
    }

    /**
     * Same as reportStateWithMessage with a null message, so the event carries only the state.
     */
    private static void reportState(String state) {
        reportStateWithMessage(state, null);
    }

    /**
     * Builds the state event for id-token progress, adding the message to both the log line and
     * the event params only when it is non-null.
     */
    private static void reportStateWithMessage(String state, String message) {
        Map<String, String> params = new HashMap<>();
        params.put("state", state);
        if (message == null) {
            logWarningTagged(state);
        } else {
            logWarningTagged(state + " " + message);
            params.put("message", message);
        }
        TrackerManager.getInstance().trackEventWithData("show_uPm7Y78YjD", params);
    }

}
