/*
 * Drives the web view's JavaScript bridge without a page. A queue URL is handed straight to the
 * view's WebViewClient, and the answer is read back from the javascript: URL the view loads last.
 * A second test fixes the content height and scale and calls onScrollChanged directly.
 */
package com.prilania.android.view.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Web fragment's bridge: a page call reaches the @JsBridgeMethod of its name and is answered. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UikitJsBridgeTest {

    /**
     * Answers every echo call with its data prefixed by "got:", which the test looks for in
     * responseData.
     */
    public static class EchoDelegate extends BaseWebHandlerDelegate {
        @JsBridgeMethod(method = "echo")
        public void echo(LXWebView view, String data, CallbackHolder callback) {
            callback.invokeCallback("got:" + data);
        }
    }

    @Test
    public void pageCallDispatchesToHandlerAndAnswersThroughCallback() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LXWebView webView = new LXWebView(activity);
        EchoDelegate delegate = new EchoDelegate();
        List<String> seen = new ArrayList<>();
        // The interceptor records each call and returns false, yet the echo answer still arrives,
        // so false does not stop dispatch to the annotated method.
        delegate.setInterceptor(new BridgeHandler() {
            @Override
            public boolean handleMessage(String name, LXWebView view, String data, CallbackHolder function) {
                seen.add(name + "=" + data);
                return false;
            }

            @Override
            public void onHandlerError(String name, LXWebView view, String data, CallbackHolder function, Exception e) {
            }
        });
        // Must come before the client is fetched below, since the queue URL goes to whatever
        // client the view holds at that point.
        delegate.registerJsBridge(webView);

        // what the page's bridge script sends after queueing callHandler("echo", "hi", cb)
        String queue = "[{\"handlerName\":\"echo\",\"data\":\"hi\",\"callbackId\":\"cb_1\"}]";
        // Uri.encode percent-escapes the JSON so it survives as a URL path segment; true means the
        // client consumed the URL instead of letting the view navigate.
        assertTrue(shadowOf(webView).getWebViewClient()
                .shouldOverrideUrlLoading(webView, "yy://return/_fetchQueue/" + Uri.encode(queue)));

        String js = shadowOf(webView).getLastLoadedUrl();
        assertTrue(js, js.startsWith("javascript:WebViewJavascriptBridge._handleMessageFromNative('"));
        // The first '{' and the last '}' bound the message object inside the quoted call, which is
        // then parsed as JSON.
        JSONObject answer = new JSONObject(js.substring(js.indexOf('{'), js.lastIndexOf('}') + 1));
        // responseId repeats the callbackId sent in the queue.
        assertEquals("cb_1", answer.getString("responseId"));
        assertEquals("got:hi", answer.getString("responseData"));
        assertEquals("[echo=hi]", seen.toString());
    }

    @Test
    public void scrollingPartWayDownIsNotThePageEnd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LXWebView webView = new LXWebView(activity) {
            @Override
            public int getContentHeight() {
                return 2000;
            }

            @Override
            public float getScale() {
                return 1f;
            }
        };
        // With top at 0 the view is 800 px tall, at scale 1 against 2000 px of content.
        webView.setBottom(800);
        List<String> seen = new ArrayList<>();
        webView.setOnScrollChangeListener(new LXWebView.OnScrollChangeListener() {
            @Override
            public void onPageTop() {
                seen.add("top");
            }

            @Override
            public void onPageEnd() {
                seen.add("end");
            }

            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
            }
        });
        // At 300 the visible bottom is at 1100 of 2000, giving no event; at 1200 it reaches 2000,
        // giving end; back at 0 gives top.
        webView.onScrollChanged(0, 300, 0, 0);
        webView.onScrollChanged(0, 1200, 0, 300);
        webView.onScrollChanged(0, 0, 0, 1200);
        assertEquals("[end, top]", seen.toString());
    }
}
