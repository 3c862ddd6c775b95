/*
 * Times each request, reads the response body for logging, and in the release environment reports
 * suspect responses as tracking events. The event fires when the host is not the main API host or
 * the body contains "success":false. Because reading the body consumes it, the response is rebuilt
 * with the same content and media type before it is returned.
 */
package app.network4;

import com.velveria.oc.m01.common.util.AppEnvUtils;
import com.velveria.oc.m01.model.UserManager;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.io.IOException;
import java.util.UUID;

import logging3.AppLogger;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkLogInterceptor implements Interceptor {

    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String logTag = "c";

    @Override
    public Response intercept(Chain chain) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{chain}, this, changeQuickRedirect, false, 5006405, new Class[]{Chain.class}, Response.class);
        if (proxy.isSupported) {
            return (Response) proxy.result;
        }
        Request request = chain.request();
        long startTime = System.currentTimeMillis();
        Response response = chain.proceed(chain.request());
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        MediaType mediaType = response.body().contentType();
        // string() consumes the one-shot body, which is why the response is rebuilt at the end
        // with this content.
        String content = response.body().string();

        AppLogger.debugFormat(logTag + "\n");
        AppLogger.debugFormat(logTag + "----------Start----------------");
        AppLogger.debugFormat(logTag + "| " + request.toString());
        String method = request.method();
        String host = request.url().host();
        if ("POST".equals(method)) {
            StringBuilder sb = new StringBuilder();
            if (request.body() instanceof FormBody) {
                FormBody body = (FormBody) request.body();
                for (int i = 0; i < body.size(); i++) {
                    sb.append(body.name(i) + "=" + body.value(i) + ",");
                }
                if (sb.length() > 0) {
                    sb.delete(sb.length() - 1, sb.length());
                }
            }
        }
//        线上环境
        if (AppEnvUtils.isReleaseEnv()) {
            // A response from any other host is reported even when it succeeds, while a response
            // from the main host is reported only when the body contains "success":false.
            if (!"api-app.vendor.example".equals(host) || content.contains("\"success\":false")) {
                try {
                    AppLogger.debugFormat(logTag + " 进入上报环节 ");
                    JSONObject params = new JSONObject();
                    String traceId = UUID.randomUUID().toString();
                    params.put("request_url", request.toString());
                    // Despite the key name, this field carries the full response body, and each
                    // report gets a fresh random trace id.
                    params.put("response_url", content);
                    params.put("user_id", UserManager.getInstance().getUserPreferences().getUserId());
                    params.put("trace_id", traceId);
                    TrackerManager.getInstance().trackJsonEvent("android_network_error", params);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        AppLogger.debugFormat(logTag + "| host " + host);
        AppLogger.debugFormat(logTag + "| Response:" + content);
        AppLogger.debugFormat(logTag + "----------End:" + duration + "毫秒----------");
        // The rebuilt body wraps the already-read string, so code after this interceptor can read
        // the content again.
        return response.newBuilder().body(ResponseBody.create(mediaType, content)).build();
    }
}
