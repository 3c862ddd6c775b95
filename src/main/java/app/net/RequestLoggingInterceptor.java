/*
 * OkHttp interceptor that forwards each request, buffers the whole response body as text and, in
 * the release environment, sends a tracking event for responses that match its error rule. A
 * hot-patch hook is consulted first and may supply the response outright, skipping everything
 * else. Reading the body consumes it, so the buffered text is wrapped in a new body with the
 * original media type before the response is returned.
 */
package app.net;

import com.velveria.oc.m01.common.manager.ServiceManager;
import com.velveria.oc.m01.common.util.AppEnvUtils;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.io.IOException;
import java.util.UUID;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public class RequestLoggingInterceptor
        implements Interceptor {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "c";

    @Override
    public Response intercept(Interceptor.Chain chain)
            throws IOException {
        // When the patch proxy reports support, its result replaces the whole interception,
        // including the proceed call and the tracking.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{chain}, this, changeQuickRedirect, false, 5018535, new Class[]{Interceptor.Chain.class}, Response.class);
        if (proxy.isSupported) {
            return (Response) proxy.result;
        }
        Request req = chain.request();
        long start = System.currentTimeMillis();
        Response resp = chain.proceed(chain.request());
        long end = System.currentTimeMillis();
        MediaType mediaType = resp.body().contentType();
        // string() drains the response body, so the original body can't be read again and the
        // rebuild at the end depends on this copy.
        String content = resp.body().string();
        String method = req.method();
        String path = req.url().encodedPath();
        if ("POST".equals(method)) {
            StringBuilder sb = new StringBuilder();
            if (req.body() instanceof FormBody) {
                FormBody formBody = (FormBody) req.body();
                for (int i = 0; i < formBody.size(); i++) {
                    sb.append(formBody.name(i) + "=" + formBody.value(i) + ",");
                }
                if (sb.length() > 0) {
                    sb.delete(sb.length() - 1, sb.length());
                }
            }
        }
        try {
            // Report failed responses, and all responses from other hosts, in the release environment
            if (!(ServiceManager.getInstance() == null || ServiceManager.getInstance().getContext() == null || !AppEnvUtils.isReleaseEnv())) {
                // Matches when the encoded path differs from "api-app.example" or the body text
                // contains "success":false. The body text goes under the response_url key, and
                // each event gets a fresh random trace id.
                if (!"api-app.example".equals(path) || content.contains("\"success\":false")) {
                    JSONObject properties = new JSONObject();
                    String traceId = UUID.randomUUID().toString();
                    properties.put("request_url", req.toString()).put("response_url", content).put("user_id", ServiceManager.getInstance().getSettings().getUserId()).put("trace_id", traceId);
                    TrackerManager.getInstance().trackJsonEvent("android_network_error", properties);
                }
            }
        } catch (Exception e) {
            // Any tracking failure is printed and swallowed, so the response is still returned.
            e.printStackTrace();
        }
        return resp.newBuilder().body(ResponseBody.create(mediaType, content)).build();
    }
}
