/*
 * Hosts WebViewFragment in a bare FragmentActivity and checks the page it loads, the title bar
 * switch and the mixed-content mode. It also checks how its WebView's download listener and chrome
 * client handle a download, fullscreen video and a location prompt. Each test opens its own
 * fragment through open.
 */
package com.prilania.android.view.webview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.web.M01WebView;
import com.velveria.oc.m01.start.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Reusable web fragment (/lxview/webview): its data-bound layout comes up and loads the page it is given. */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class WebViewFragmentTest {

    /**
     * commitNow attaches the fragment synchronously, so requireView already returns the inflated
     * layout when open returns.
     */
    private static View open(boolean showToolBar) {
        // The second argument shows or hides the title bar; the third is true in every test here.
        Fragment fragment = WebViewFragment.Companion.newInstance("https://m.example.test/page", showToolBar, true);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.requireView();
    }

    @Test
    public void routeOpensTheGivenPage() {
        View root = open(true);
        M01WebView web = root.findViewById(R.id.webView);
        // The URL given to newInstance is the one the inner WebView loads.
        assertEquals("https://m.example.test/page", shadowOf(web.getWebview()).getLastLoadedUrl());
        assertEquals(View.VISIBLE, root.findViewById(R.id.webTitleBarView).getVisibility());
    }

    @Test
    public void titleBarHiddenWhenAsked() {
        assertEquals(View.GONE, open(false).findViewById(R.id.webTitleBarView).getVisibility());
    }

    @Test
    public void aSecurePageLoadsNoInsecureScripts() {
        M01WebView web = open(true).findViewById(R.id.webView);
        // Compatibility mode is the value the fragment configures for mixed content.
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, web.getWebview().getSettings().getMixedContentMode());
    }

    @Test
    public void aDownloadNoAppCanOpenLeavesThePageUp() {
        M01WebView web = open(true).findViewById(R.id.webView);
        // With activity checking on, starting an intent that no activity resolves throws, so the
        // download meets the no-app case.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(web.getWebview()).getDownloadListener()
                .onDownloadStart("https://m.example.test/report.pdf", "ua", "attachment", "application/pdf", 10L);
        // Still visible: the failed launch did not tear the page down.
        assertEquals(View.VISIBLE, web.getVisibility());
    }

    @Test
    public void aSecondFullscreenVideoWhileOneShowsIsTurnedDown() {
        View root = open(true);
        M01WebView web = root.findViewById(R.id.webView);
        WebChromeClient chrome = shadowOf(web.getWebview()).getWebChromeClient();
        List<String> hidden = new ArrayList<>();
        // Each call passes a callback that records when the chrome client hides that view; only
        // the second one is invoked, so the first video keeps showing.
        chrome.onShowCustomView(new View(root.getContext()), () -> hidden.add("first"));
        chrome.onShowCustomView(new View(root.getContext()), () -> hidden.add("second"));
        assertEquals("[second]", hidden.toString());
    }

    @Test
    public void aPageAskingForLocationIsNotRememberedAsAllowed() {
        // Both location permissions are granted to the app before the page asks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        M01WebView web = open(true).findViewById(R.id.webView);
        List<String> answers = new ArrayList<>();
        GeolocationPermissions.Callback callback = (origin, allow, retain) -> answers.add(origin + " " + allow + " " + retain);
        shadowOf(web.getWebview()).getWebChromeClient()
                .onGeolocationPermissionsShowPrompt("https://m.example.test", callback);
        // Idles the main looper so that any answer posted to it arrives before the check.
        shadowOf(Looper.getMainLooper()).idle();
        // Allowed for the page's origin but with retain false, so the grant is not remembered
        // beyond this request.
        assertEquals("[https://m.example.test true false]", answers.toString());
    }
}
