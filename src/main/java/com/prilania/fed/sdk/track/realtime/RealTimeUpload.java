/*
 * Posts one JSON record synchronously to the configured server's realtime path. Settings are read
 * from the LiTrack config on every call, and one OkHttpClient is reused across calls through the
 * singleton. It reports only whether a 2xx answer arrived; every failure returns false.
 */
package com.prilania.fed.sdk.track.realtime;

import android.text.TextUtils;

import com.prilania.fed.sdk.track.LiTrack;
import com.prilania.fed.sdk.track.config.FTConfigOptions;
import com.prilania.fed.sdk.track.util.FedLog;

import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 实时通道：把一条记录立即 POST 到埋点服务的 realtime 接口。
 */
public class RealTimeUpload {
    private static final String TAG = "RealTimeUpload";
    private static final RealTimeUpload INSTANCE = new RealTimeUpload();
    private OkHttpClient mClient;

    public static RealTimeUpload getInstance() {
        return INSTANCE;
    }

    public boolean realTimeUp(JSONObject record) {
        FTConfigOptions options = LiTrack.sharedInstance().getConfigOptions();
        // Gives up without sending a request when the record or config is missing, or when the
        // server URL does not start with http.
        if (record == null || options == null || TextUtils.isEmpty(options.getmServerUrl())
                || !options.getmServerUrl().startsWith("http")) {
            return false;
        }
        // The client is fixed on first use, so a client set in the config later is not picked up.
        if (mClient == null) {
            mClient = options.getOkHttpClient() != null ? options.getOkHttpClient() : new OkHttpClient();
        }
        Request request = new Request.Builder().url(options.getmServerUrl() + "/realtime")
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), record.toString())).build();
        // execute() blocks the caller until the server answers; try-with-resources closes the
        // response.
        try (Response response = mClient.newCall(request).execute()) {
            return response.isSuccessful();
        } catch (Exception e) {
            FedLog.e(TAG, e);
            return false;
        }
    }
}
