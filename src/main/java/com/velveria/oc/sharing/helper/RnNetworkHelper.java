/*
 * Performs HTTP requests for a React Native layer using a shared OkHttpClient, handing results
 * back through RequestCallback2 or DownloadCallback. Each JSON method and get builds a Request and
 * registers the resulting Call in callRegistry under the caller's request id. It then enqueues the
 * call and removes it from the registry when it completes or fails, so cancelRequest can abort a
 * call still in flight by id. Responses with an unsuccessful status are closed and reported
 * through onError with the status message. downloadFile streams a response body to a file and
 * reports percentage progress. It is not registered, so it cannot be cancelled by id.
 */
package com.velveria.oc.sharing.helper;

import android.text.TextUtils;

import com.velveria.oc.m01.rn.bean.NetWorkErrorBean;
import com.prilania.android.util.android.AppContextHolder;
import com.prilania.android.util.java.JsonUtils2;
import logging3.AppLogger;
import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * <p>描述：react 网络请求</p>
 */
public class RnNetworkHelper {

    /**
     * Supplied by the caller. Every request, including downloads, is created from this client, so
     * its configuration applies to all of them.
     */
    private final OkHttpClient client;

    /**
     * onResponse2 receives the open Response only for 2xx statuses. onError receives a text
     * message, which for get transport failures is a JSON string.
     */
    public interface RequestCallback2 {
        void onError(String info);
        void onResponse2(Response response);
    }

    /**
     * All three are called on OkHttp's worker thread. onDownloading fires once per chunk read.
     */
    public interface DownloadCallback {
        void onDownloadSuccess(File file);
        void onDownloading(int progress);
        void onError(Exception e);
    }

    /**
     * For cancelling pending REST calls
     */
    public static class CallRegistry {

        /**
         * A synchronized map, because puts come from the caller's thread while removals come from
         * OkHttp callback threads. Keys are caller request ids.
         */
        private final Map<String, Call> calls = Collections.synchronizedMap(new HashMap<String, Call>());

        CallRegistry() {
        }

        /**
         * A null call or empty id is ignored, so such a request simply cannot be cancelled later.
         */
        private void putCall(final String requestId, final Call call) {
            if (TextUtils.isEmpty(requestId) || call == null) { return; }
            calls.put(requestId, call);
        }

        /**
         * The entry is removed before cancelling. The completion handler's removeCall then finds
         * nothing, and OkHttp still reports the cancelled call through onFailure, so the caller
         * gets onError.
         */
        private void cancelCall(final String requestId) {
            if (TextUtils.isEmpty(requestId)) { return; }

            Call call = calls.remove(requestId);
            if (call != null) { call.cancel(); }
        }

        /**
         * Matches by Call identity rather than by id, so a finished call cannot evict a newer call
         * that reused the same id. The id is only checked for emptiness.
         */
        private void removeCall(final String requestId, final Call call) {
            if (TextUtils.isEmpty(requestId) || call == null) { return; }
            // Iterating a synchronized map's entry set needs manual locking on the map itself.
            // Without it, a concurrent put could break the iteration.
            synchronized (calls) {
                for (Iterator<Map.Entry<String, Call>> it = calls.entrySet().iterator(); it.hasNext(); ) {
                    if (it.next().getValue() == call) {
                        it.remove();
                        break;
                    }
                }
            }
        }
    }

    private final CallRegistry callRegistry = new CallRegistry();

    public RnNetworkHelper(OkHttpClient okhttp3Client) {
        client = okhttp3Client;
    }

    /**
     * The json string becomes the body with a UTF-8 JSON media type. An invalid url makes
     * Request.Builder throw on the caller's thread before anything is registered.
     */
    public void postJson(final String url,
                         final String json,
                         final Headers customHeaders,
                         final String requestId,
                         final RequestCallback2 callback) {
        RequestBody body = RequestBody.create(MediaType.get("application/json; charset=utf-8"), json);
        Request.Builder requestBuilder = new Request.Builder().url(url).post(body);

        if (customHeaders != null) {
            // headers() replaces the builder's whole header set rather than adding to it, so
            // customHeaders supplies every header except those OkHttp adds itself.
            requestBuilder.headers(customHeaders);
        }

        Request request = requestBuilder.build();
        Call call = client.newCall(request);

        // Registered under requestId; an existing entry with the same id is replaced and can no
        // longer be cancelled by id.
        callRegistry.putCall(requestId, call);

        // Callbacks run on an OkHttp background thread, so RequestCallback2 implementations must
        // switch threads themselves before touching UI.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                try {
                    // Removed before notifying, so the registry entry is cleared even if the
                    // callback throws.
                    callRegistry.removeCall(requestId, call);
                    callback.onError(e.getMessage());
                } catch (Exception exception) {
                    e.printStackTrace();
                    AppLogger.errorFormat("RnNetworkHelper post onFailure Exception:" + e.getMessage());
                    if(AppContextHolder.isDebugMode()){
                        throw exception;
                    }
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try {
                    callRegistry.removeCall(requestId, call);
                    if (response.isSuccessful()) {
                        // The response is handed over unclosed, so the callback owns reading and
                        // closing its body.
                        callback.onResponse2(response);
                    } else {
                        // Closing before onError releases the connection. message() is the status
                        // reason phrase and stays readable after close.
                        response.close();
                        callback.onError(response.message());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    AppLogger.errorFormat("RnNetworkHelper post onResponse Exception:" + e.getMessage());
                    if (AppContextHolder.isDebugMode()) {
                        throw e;
                    }
                }
            }
        });

    }

    /**
     * Same flow as postJson but with PUT. A registry entry already held under requestId2 is
     * replaced the same way.
     */
    public void putJson(final String url,
                        final String json,
                        final Headers customHeaders,
                        final String requestId2,
                        final RequestCallback2 callback) {
        RequestBody body = RequestBody.create(MediaType.get("application/json; charset=utf-8"), json);
        Request.Builder requestBuilder = new Request.Builder().url(url).put(body);

        if (customHeaders != null) {
            requestBuilder.headers(customHeaders);
        }

        Request request = requestBuilder.build();
        Call call = client.newCall(request);

        callRegistry.putCall(requestId2, call);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                try {
                    callRegistry.removeCall(requestId2, call);
                    callback.onError(e.getMessage());
                } catch (Exception exception) {
                    e.printStackTrace();
                    AppLogger.errorFormat("RnNetworkHelper put onFailure Exception:" + e.getMessage());
                    if(AppContextHolder.isDebugMode()){
                        throw exception;
                    }
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try {
                    callRegistry.removeCall(requestId2, call);
                    if (response.isSuccessful()) {
                        callback.onResponse2(response);
                    } else {
                        response.close();
                        callback.onError(response.message());
                    }
                } catch (Exception e){
                    e.printStackTrace();
                    AppLogger.errorFormat("RnNetworkHelper put onResponse Exception:" + e.getMessage());
                    if (AppContextHolder.isDebugMode()) {
                        throw e;
                    }
                }
            }
        });

    }

    /**
     * Same flow as postJson, with a DELETE request that carries a JSON body.
     */
    public void deleteJson(final String url,
                           final String json,
                           final Headers customHeaders,
                           final String requestId2,
                           final RequestCallback2 callback) {
        RequestBody body = RequestBody.create(MediaType.get("application/json; charset=utf-8"), json);
        Request.Builder requestBuilder = new Request.Builder().url(url).delete(body);

        if (customHeaders != null) {
            requestBuilder.headers(customHeaders);
        }

        Request request = requestBuilder.build();
        Call call = client.newCall(request);

        callRegistry.putCall(requestId2, call);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                try {
                    callRegistry.removeCall(requestId2, call);
                    callback.onError(e.getMessage());
                }catch (Exception exception){
                    e.printStackTrace();
                    AppLogger.errorFormat("RnNetworkHelper delete onFailure Exception:" + e.getMessage());
                    if(AppContextHolder.isDebugMode()){
                        throw exception;
                    }
                }

            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try {
                    callRegistry.removeCall(requestId2, call);
                    if (response.isSuccessful()) {
                        callback.onResponse2(response);
                    } else {
                        response.close();
                        callback.onError(response.message());
                    }
                }catch (Exception exception){
                    exception.printStackTrace();
                    AppLogger.errorFormat("RnNetworkHelper delete onResponse Exception:" + exception.getMessage());
                    if(AppContextHolder.isDebugMode()){
                        throw exception;
                    }
                }
            }
        });

    }

    /**
     * Unlike the other methods, a transport failure is reported as a JSON-serialized
     * NetWorkErrorBean built from the call and exception, not as the bare exception message.
     */
    public void get(String url,
                    Map<String, Object> mapParams,
                    Headers customHeaders,
                    final String requestId2,
                    final RequestCallback2 callback) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        // An unparsable url throws NullPointerException here, on the caller's thread, before any
        // call is registered.
        Objects.requireNonNull(httpUrl);
        HttpUrl.Builder builder = httpUrl.newBuilder();
        for (Map.Entry<String, Object> entry : mapParams.entrySet()) {
            builder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
        }

        Request.Builder requestBuilder = new Request.Builder().url(builder.build());
        if (customHeaders != null) {
            requestBuilder.headers(customHeaders);
        }

        Request request = requestBuilder.build();
        Call call = client.newCall(request);

        callRegistry.putCall(requestId2, call);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                try {
                    callRegistry.removeCall(requestId2, call);
                    NetWorkErrorBean errorBean = NetWorkErrorBean.getNetworkErrorBean(call,e);
                    callback.onError(JsonUtils2.toJsonString(errorBean));
                }catch (Exception exception){
                    e.printStackTrace();
                    AppLogger.errorFormat("RnNetworkHelper get onFailure Exception:" + e.getMessage());
                    if(AppContextHolder.isDebugMode()){
                        throw exception;
                    }
                }

            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try {
                    callRegistry.removeCall(requestId2, call);
                    if (response.isSuccessful()) {
                        callback.onResponse2(response);
                    } else {
                        response.close();
                        callback.onError(response.message());
                    }
                }catch (Exception exception){
                    exception.printStackTrace();
                    AppLogger.errorFormat("RnNetworkHelper get onResponse Exception:" + exception.getMessage());
                    if(AppContextHolder.isDebugMode()){
                        throw exception;
                    }
                }
            }
        });

    }

    /**
     * Cancels and forgets the call registered under this id. Unknown or already finished ids are
     * ignored.
     */
    public void cancelRequest(final String requestId2) {
        callRegistry.cancelCall(requestId2);
    }


    /**
     * Writes to fileDir/fileName, truncating any existing file of that name. All results arrive on
     * OkHttp's worker thread.
     */
    public void downloadFile(final String url, final String fileDir, final String fileName, final DownloadCallback callback){
        Request request = new Request.Builder().url(url).build();
        OkHttpClient httpClient = client;
        Call call = httpClient.newCall(request);
        call.enqueue(new Callback() {

            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response){
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                // 储存下载文件的目录
                File dir = new File(fileDir);
                // The directory is created before the status check, so it can exist even when the
                // download fails. The mkdirs result is ignored; if creation fails, opening the
                // FileOutputStream throws and onError is called.
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                File file = new File(dir, fileName);
                try {
                    if (!response.isSuccessful()) {
                        response.close();
                        // A non-2xx status is reported as an IOException whose message is the code
                        // and reason phrase, for example "404 Not Found".
                        callback.onError(new IOException(response.code() + " " + response.message()));
                        return;
                    }
                    is = response.body().byteStream();
                    long total = response.body().contentLength();
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Example: with total 4096 and sum 1024, the result is 1024/4096*100 = 25.
                        // The float math keeps the fraction, which integer division would truncate
                        // to 0 before the multiply.
                        int progress = (int) (sum * 1.0f / total * 100);
                        callback.onDownloading(progress);
                    }
                    fos.flush();
                    // 下载完成
                    callback.onDownloadSuccess(file);
                } catch (Exception e) {
                    // Any failure to open, read or write, including a missing body, goes to
                    // onError. A partially written file is left on disk.
                    callback.onError(e);
                } finally {

                    // Both streams are closed whether the download succeeded or not. Errors while
                    // closing are ignored, since the outcome was already reported.
                    try {
                        if (is != null)
                            is.close();
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                    }
                }
            }
        });
    }
}
