/*
 * Starts the JS-bridge debug page directly with a URL extra and checks that its embedded WebView's
 * last loaded URL is exactly that extra.
 */
package com.velveria.oc.m01.view.gui.web;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.velveria.oc.m01.start.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The JS-bridge debug page (WebTestActivity; nothing in the app opens it) loads the page it is given. */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class WebTestActivityTest {

    @Test
    public void loadsTheUrlItIsGiven() {
        // The page takes its URL from the "parameter1" extra; no route is involved.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebTestActivity.class)
                .putExtra("parameter1", "https://example.com/bridge-test.html");
        WebTestActivity page = Robolectric.buildActivity(WebTestActivity.class, intent).setup().get();
        // getWebview unwraps the platform WebView from the page's own web view, so Robolectric's
        // shadow can report what was last loaded.
        assertEquals("https://example.com/bridge-test.html", shadowOf(page.mWebView.getWebview()).getLastLoadedUrl());
    }
}
