/*
 * Runs a login-by-user-code exchange and two follow-up queries against a remote service, using the
 * Retrofit service obtained from IdaasApiProvider. fetchUserCode requests a list of user codes and
 * takes the first entry's t_connect. It hands that value to submitLogin, which posts it as proof
 * and reports the returned location. queryFlowResult pairs a response location with the
 * auth_session cookie value from Set-Cookie, and queryAuthState fetches the current state. Results
 * arrive through callbacks rather than return values, and the helper has no instance fields, so
 * separate calls share no state.
 */
package com.prilania.android.callalia.activation;

import android.text.TextUtils;


import com.jalsania.apigetway.listener.RestfulRequestListener;
import com.jalsania.apigetway.response.RestfulBaseResponse;
import com.jalsania.apigetway.utils.JsonUtils2;
import com.prilania.android.callalia.bean.AuxCertificationRes;
import com.prilania.android.callalia.bean.AuxGetUserCodeRes;
import com.prilania.android.callalia.bean.AuxLoginReq;
import com.prilania.android.callalia.bean.AuxStateRes;
import com.prilania.android.callalia.bean.ReactRes;
import com.prilania.android.log.logcat.ErrorLogWriter;

import androidx.annotation.NonNull;

import logging3.AppLogger;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import api.IdaasApiProvider;

public class ActivationHelper {
    private static final String TAG = "ActivationHelper";

    /**
     * Listener types for the asynchronous queries. ReactCallback receives either a populated
     * ReactRes or one whose location holds an error string.
     */
    public static class Callbacks {
        public interface ReactCallback {
            void onResult(ReactRes reactRes);
        }

        /**
         * queryAuthState always passes a null state when success is false.
         */
        public interface StateCallback {
            /**
             * @param success true: request success , false : request failure
             */
            void onState(boolean success, AuxStateRes  state);
        }
    }

    /**
     * Failure paths append a plain reason directly to ERROR_INVALID_REQUEST. They deliver the
     * result where a location would otherwise go.
     */
    public static class ErrorCodes {
        public static final String ERROR_INVALID_REQUEST = "error=client_invalid_request";
        public static final String ERROR_DIFFERENT_VEHICLE = "client_different_vehicle";
    }

    /**
     * Posts proof with connection USER_CODE, sending the session as an auth_session= string. The
     * request is subscribed on the Rx io scheduler and observed on the Android main thread, so
     * callback.apply runs on the main thread. callback receives either the location or a reason
     * prefixed with ERROR_INVALID_REQUEST.
     */
    private void submitLogin(String authSession, String proof, callback.Callback<String> callback) {
        AuxLoginReq auxLoginReq = new AuxLoginReq();
        auxLoginReq.setConnection("USER_CODE");
        auxLoginReq.setProof(proof);
        IdaasApiProvider.getInstance()
                .getService()
                .auxLogin("auth_session=" + authSession, auxLoginReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RestfulRequestListener<AuxCertificationRes>(null) {
                               @Override
                               public void onFailed(@NonNull RestfulBaseResponse<AuxCertificationRes> response) {
                                   AppLogger.error(TAG, "failed response:" + JsonUtils2.toJson(response), ErrorLogWriter.getInstance());
                                   String errorBody = response.getErrorBody();
                                   if (TextUtils.isEmpty(errorBody)) {
                                       callback.apply(ErrorCodes.ERROR_INVALID_REQUEST + "error body is empty");
                                       return;
                                   }
                                   // A failed response whose error body parses as
                                   // AuxCertificationRes is treated as a success. The parsed body
                                   // becomes the response data, and onSucceed reports its
                                   // location.
                                   AuxCertificationRes resErrBody = JsonUtils2.fromJson(errorBody, AuxCertificationRes.class);
                                   if (resErrBody == null) {
                                       callback.apply(ErrorCodes.ERROR_INVALID_REQUEST + "parse auxCertificationRes defeat");
                                       return;
                                   }
                                   response.setData(resErrBody);
                                   onSucceed(response);
                               }

                               @Override
                               public void onSucceed(@NonNull RestfulBaseResponse<AuxCertificationRes> response) {
                                   AppLogger.info(TAG, "success response:" + JsonUtils2.toJson(response));
                                   // A missing body yields an error string. A body whose location
                                   // is null is passed to callback as null, because only the body
                                   // is checked here.
                                   if (response.getData() == null) {
                                       callback.apply(ErrorCodes.ERROR_INVALID_REQUEST + "response body is empty");
                                       return;
                                   }
                                   callback.apply(response.getData().getLocation());
                               }
                           }
                );
    }

    /**
     * Splits a cookie string on ';' and then splits each piece on '=', keeping the first two parts
     * as key and value. A piece with no '=' or nothing after it is skipped, and a later duplicate
     * key overwrites an earlier one. Example: "a=1;auth_session=xyz" gives {a=1,
     * auth_session=xyz}, while "flag;k=" gives an empty map because "k=".split("=") has length 1.
     * The input must be non-null; queryFlowResult checks it for emptiness first.
     */
    private HashMap<String, String> parseCookies(String cookies) {
        String[] pieces = cookies.split(";");
        HashMap<String, String> map = new HashMap<>();
        for (String piece : pieces) {
            if (!piece.contains("=") || piece.split("=").length <= 1) continue;
            map.put(piece.split("=")[0], piece.split("=")[1]);
        }
        return map;
    }

    /**
     * First step of the login. It asks for the user code list, sending the session as an
     * auth_session= string, then chains into submitLogin. The same callback therefore ends up
     * being invoked by whichever step finishes the chain, with either a location or an error
     * string.
     */
    public void fetchUserCode(final String authSession, final callback.Callback<String> callback) {
        if (TextUtils.isEmpty(authSession)) {
            return;
        }
        IdaasApiProvider.getInstance()
                .getService()
                .auxGetUserCode("auth_session=" + authSession)
                .enqueue(new Callback<AuxGetUserCodeRes>() {
                    @Override
                    public void onResponse(Call<AuxGetUserCodeRes> call, Response<AuxGetUserCodeRes> response) {
                        // Retrofit also delivers non-2xx replies to onResponse with a null body,
                        // so those replies end here with an error string as well.
                        if (response == null || response.body() == null) {
                            callback.apply(ErrorCodes.ERROR_INVALID_REQUEST + "response or body is null");
                            return;
                        }
                        ArrayList<AuxGetUserCodeRes.AUX> auxList = response.body().getAux();
                        if (auxList == null || auxList.size() <= 0) {
                            callback.apply(ErrorCodes.ERROR_INVALID_REQUEST + "aux is empty");
                            return;
                        }
                        // Only the first entry is used, and any further entries are ignored. Its
                        // t_connect becomes the proof in AuxLoginReq.
                        String t_connect = auxList.get(0).getT_connect();
                        submitLogin(authSession, t_connect, callback);
                    }

                    @Override
                    public void onFailure(Call<AuxGetUserCodeRes> call, Throwable t) {
                        // Network and conversion failures report the throwable's message after the
                        // prefix and the call name.
                        callback.apply(ErrorCodes.ERROR_INVALID_REQUEST + "auxGetUserCode, " + t.getMessage());
                    }
                });
    }

    /**
     * Fetches a flow result for authSession. The session is passed as-is, not with the
     * auth_session= prefix used by the login calls. On success it reports a ReactRes with the
     * response location and the auth_session cookie value. Like submitLogin, it is observed on the
     * Android main thread. On every failure path, the ReactRes location holds the error string and
     * cookie stays null.
     */
    public void queryFlowResult(final String authSession, final Callbacks.ReactCallback callback) {
        if (TextUtils.isEmpty(authSession)) {
            callback.onResult(new ReactRes(ErrorCodes.ERROR_INVALID_REQUEST + "flowId is empty"));
            return;
        }
        IdaasApiProvider.getInstance()
                .getService()
                .auxReact(authSession)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RestfulRequestListener<AuxCertificationRes>(null) {
                               @Override
                               public void onFailed(@NonNull RestfulBaseResponse<AuxCertificationRes> response) {
                                   AppLogger.error(TAG, "failed response:" + JsonUtils2.toJson(response), ErrorLogWriter.getInstance());
                                   String errorBody = response.getErrorBody();
                                   if (TextUtils.isEmpty(errorBody)) {
                                       callback.onResult(new ReactRes(ErrorCodes.ERROR_INVALID_REQUEST + "error body is empty"));
                                       return;
                                   }
                                   // As in submitLogin, a parseable error body is rerouted through
                                   // onSucceed, so the location check below applies to it too.
                                   AuxCertificationRes resErrBody = JsonUtils2.fromJson(errorBody, AuxCertificationRes.class);
                                   if (resErrBody == null) {
                                       callback.onResult(new ReactRes(ErrorCodes.ERROR_INVALID_REQUEST + "parse auxCertificationRes defeat"));
                                       return;
                                   }
                                   response.setData(resErrBody);
                                   onSucceed(response);
                               }

                               @Override
                               public void onSucceed(@NonNull RestfulBaseResponse<AuxCertificationRes> response) {
                                   AppLogger.info(TAG, "success response:" + JsonUtils2.toJson(response));
                                   // Both a body and a non-empty location are required here,
                                   // whereas submitLogin accepts a null location.
                                   if (response == null || response.getData() == null || TextUtils.isEmpty(response.getData().getLocation())) {
                                       callback.onResult(new ReactRes(ErrorCodes.ERROR_INVALID_REQUEST + "response body or location is empty"));
                                       return;
                                   }
                                   String cookies = response.getHeaders().get("Set-Cookie");
                                   if (TextUtils.isEmpty(cookies)) {
                                       callback.onResult(new ReactRes(ErrorCodes.ERROR_INVALID_REQUEST + "Set-Cookie header is empty"));
                                       return;
                                   }
                                   // If no cookie piece has the exact key auth_session,
                                   // authSessionFromCookie is null and the ReactRes carries a null
                                   // cookie alongside a valid location.
                                   HashMap<String, String> cookieMap = parseCookies(cookies);
                                   String authSessionFromCookie = cookieMap.get("auth_session");
                                   ReactRes reactRes = new ReactRes();
                                   reactRes.setLocation(response.getData().getLocation());
                                   reactRes.setCookie(authSessionFromCookie);
                                   callback.onResult(reactRes);
                               }
                           }
                );
    }

    /**
     * Fetches the auth state for authSession, passed as-is, and reports whether a body arrived
     * along with that body. A null callback makes the call do nothing. The following all report
     * false with a null state: an empty session, a reply without a body (including non-2xx
     * replies), and a transport failure.
     */
    public void queryAuthState(final String authSession, final Callbacks.StateCallback callback) {
        if (callback == null) {
            return;
        }
        if (TextUtils.isEmpty(authSession)) {
            callback.onState(false,null);
            return;
        }
        IdaasApiProvider.getInstance()
                .getService()
                .auxState(authSession)
                .enqueue(new Callback<AuxStateRes>() {
                    @Override
                    public void onResponse(Call<AuxStateRes> call, Response<AuxStateRes> response) {
                        if (response == null || response.body() == null) {
                            callback.onState(false,null);
                            return;
                        }
                        callback.onState(true, response.body());
                    }

                    @Override
                    public void onFailure(Call<AuxStateRes> call, Throwable t) {
                        callback.onState(false,null);
                    }
                });
    }
}
