// Stand-in for JsBridge (com.github.lzyzsd:jsbridge, not served): the native side of the bridge protocol.
// The page queues calls and signals "yy://__QUEUE_MESSAGE__/"; the view fetches the queue with
// WebViewJavascriptBridge._fetchQueue(), which answers "yy://return/_fetchQueue/<json array>"; each message
// goes to its handler and the answer returns through WebViewJavascriptBridge._handleMessageFromNative.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

public class BridgeWebView extends WebView {
    public static final String toLoadJs = "WebViewJavascriptBridge.js";
    private static final String RETURN_DATA = "yy://return/";
    private static final String OVERRIDE_SCHEMA = "yy://";
    private static final String FETCH_QUEUE = "_fetchQueue";

    /** Finds a handler by name when none is registered under it. */
    public interface HandlerProvider {
        BridgeHandler find(String handlerName);
    }

    private final Map<String, BridgeHandler> messageHandlers = new HashMap<>();
    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    private BridgeHandler defaultHandler;
    private final List<HandlerProvider> handlerProviders = new ArrayList<>();
    private long uniqueId;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(generateBridgeWebViewClient());
    }

    protected BridgeWebViewClient generateBridgeWebViewClient() {
        return new BridgeWebViewClient(this);
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            messageHandlers.put(handlerName, handler);
        }
    }

    public void unregisterHandler(String handlerName) {
        if (handlerName != null) {
            messageHandlers.remove(handlerName);
        }
    }

    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    /** Each delegate a page registers adds its provider; a name goes to the first that has a handler for it. */
    public void setHandlerProvider(HandlerProvider provider) {
        // Providers are kept in the order they were added, and none is ever removed. A name
        // registered directly through registerHandler is always found before any provider is
        // asked.
        handlerProviders.add(provider);
    }

    /** Calls the page's handler; its answer comes back to {@code callback}. */
    public void callHandler(String handlerName, String data, CallBackFunction callback) {
        JSONObject m = new JSONObject();
        try {
            if (callback != null) {
                String callbackId = "JAVA_CB_" + (++uniqueId) + "_" + System.currentTimeMillis();
                responseCallbacks.put(callbackId, callback);
                m.put("callbackId", callbackId);
            }
            m.put("data", data);
            m.put("handlerName", handlerName);
        } catch (JSONException ignored) {
        }
        // The message goes out at once, even before the page has loaded and the bridge script is
        // in. JsBridge holds such messages in a startup queue and sends them after onPageFinished
        // injects the script.
        dispatch(m);
    }

    public void send(String data, CallBackFunction callback) {
        callHandler(null, data, callback);
    }

    /** Takes the bridge's own urls; false for any other url. */
    boolean handleBridgeUrl(String url) {
        if (url.startsWith(RETURN_DATA)) {
            String rest = url.substring(RETURN_DATA.length());
            int slash = rest.indexOf('/');
            String function = slash < 0 ? rest : rest.substring(0, slash);
            // Uri.decode leaves a '+' in the data as it is, whereas JsBridge decodes the url with
            // URLDecoder, which turns '+' into a space.
            String data = slash < 0 ? "" : Uri.decode(rest.substring(slash + 1));
            if (FETCH_QUEUE.equals(function)) {
                handleQueue(data);
            }
            return true;
        }
        if (url.startsWith(OVERRIDE_SCHEMA)) {
            loadUrl("javascript:WebViewJavascriptBridge._fetchQueue();");
            return true;
        }
        return false;
    }

    void injectBridgeJs() {
        try (InputStream in = getContext().getAssets().open(toLoadJs); Scanner s = new Scanner(in, "UTF-8")) {
            loadUrl("javascript:" + s.useDelimiter("\\A").next());
        } catch (Exception ignored) {
            // no page-side script packaged: pages bring their own
        }
    }

    private void handleQueue(String json) {
        JSONArray list;
        try {
            list = new JSONArray(json);
        } catch (JSONException e) {
            return;
        }
        for (int i = 0; i < list.length(); i++) {
            JSONObject m = list.optJSONObject(i);
            if (m == null) {
                continue;
            }
            String responseId = m.optString("responseId", null);
            if (responseId != null) {
                CallBackFunction f = responseCallbacks.remove(responseId);
                if (f != null) {
                    f.onCallBack(m.optString("responseData", null));
                }
                continue;
            }
            final String callbackId = m.optString("callbackId", null);
            CallBackFunction answer = callbackId == null ? data -> { } : data -> {
                JSONObject r = new JSONObject();
                try {
                    r.put("responseId", callbackId);
                    r.put("responseData", data);
                } catch (JSONException ignored) {
                }
                dispatch(r);
            };
            String name = m.optString("handlerName", null);
            // A named handler that is missing from the map is looked up in the providers, then
            // falls back to the default handler. In JsBridge an unregistered name is dropped, and
            // only messages without a name reach the default handler.
            BridgeHandler handler = name == null ? null : messageHandlers.get(name);
            for (int p = 0; handler == null && name != null && p < handlerProviders.size(); p++) {
                handler = handlerProviders.get(p).find(name);
            }
            if (handler == null) {
                handler = defaultHandler;
            }
            if (handler != null) {
                handler.handler(m.optString("data", null), answer);
            }
        }
    }

    private void dispatch(JSONObject m) {
        String json = m.toString().replace("\\", "\\\\").replace("'", "\\'");
        loadUrl("javascript:WebViewJavascriptBridge._handleMessageFromNative('" + json + "');");
    }
}
