/*
 * Each test builds a screen with Robolectric and reads what its WebView last loaded through the
 * shadow. The first two drive activities only from intent extras, web_url and parameter1. The
 * popup tests show a WebViewDialogFragment on a bare FragmentActivity and flush the fragment
 * manager before looking at its dialog. The page's messages reach the popup by calling
 * handleMessage directly, with no page script involved.
 */
package com.velveria.oc.m01.web;

import static com.velveria.oc.m01.start.Screens.webView;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.mall.invoice.view.WebPdfActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import com.velveria.oc.m01.common.config.ApiConfig;
import android.net.Uri;

/**
 * The H5 container (/base/webactivity) and the PDF page (/base/web_pdf_activity): a page path
 * given without a scheme opens under the app's web host; the PDF page shows the document in the web
 * viewer; the popup web takes its title from the page and closes when the page asks.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class UikitLiWebActivityTest {

    @Test
    public void relativePageOpensUnderTheWebHost() {
        Intent open = new Intent().putExtra("web_url", "activity/spring.html");
        LiWebActivity page = Robolectric.buildActivity(LiWebActivity.class, open).setup().get();

        // The expected value is plain concatenation, so any separator between host and path must
        // already be in the host string.
        assertEquals(ApiConfig.getWebHost() + "activity/spring.html", shadowOf(webView(page.getWindow().getDecorView())).getLastLoadedUrl());
    }

    @Test
    public void pdfPageOpensTheDocumentInTheViewer() {
        // The sign=a&t=1 query makes the check meaningful: unless the viewer URL encodes the
        // document URL, the & would split it and file would come back cut short at sign=a.
        String pdf = "https://cdn.example/invoice/88.pdf?sign=a&t=1";
        Intent open = new Intent().putExtra("parameter1", pdf);
        WebPdfActivity page = Robolectric.buildActivity(WebPdfActivity.class, open).setup().get();

        String loaded = shadowOf(webView(page.getWindow().getDecorView())).getLastLoadedUrl();
        // getQueryParameter decodes the value, so the comparison is against the original,
        // unencoded URL.
        assertEquals(pdf, Uri.parse(loaded).getQueryParameter("file"));
    }

    @Test
    public void popupWebTakesItsTitleFromThePageAndClosesWhenAsked() {
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        com.velveria.oc.m01.view.widget.WebViewDialogFragment popup =
                com.velveria.oc.m01.view.widget.WebViewDialogFragment.Companion.create("https://h5.example/coupon");
        popup.show(host.getSupportFragmentManager(), "web");
        // show only queues a fragment transaction; running it now is what makes getDialog non-null
        // on the next line.
        host.getSupportFragmentManager().executePendingTransactions();
        assertEquals("https://h5.example/coupon", shadowOf(webView(popup.getDialog().getWindow().getDecorView())).getLastLoadedUrl());

        // A true result means the popup handled the message; the other two arguments are not
        // needed for a title update.
        assertEquals(true, popup.handleMessage("updateWebTitle", null, "{\"title\":\"领取优惠券\"}", null));
        assertEquals("领取优惠券", ((android.widget.TextView) popup.getDialog().findViewById(com.velveria.oc.m01.R.id.titleView)).getText().toString());
        assertEquals(true, popup.handleMessage("closePopWeb", null, null, null));
        // Dismissing is also a queued transaction, so it is flushed before the tag lookup.
        host.getSupportFragmentManager().executePendingTransactions();
        // A null lookup by the "web" tag means the popup fragment was removed, not just hidden.
        assertEquals(null, host.getSupportFragmentManager().findFragmentByTag("web"));
    }

    @Test
    public void popupWebKeepsItsCloseButtonAfterBackingOutOfItsHistory() {
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        com.velveria.oc.m01.view.widget.WebViewDialogFragment popup =
                com.velveria.oc.m01.view.widget.WebViewDialogFragment.Companion.create("https://h5.example/coupon");
        popup.show(host.getSupportFragmentManager(), "web");
        host.getSupportFragmentManager().executePendingTransactions();

        // Back is tapped right after the first page loads, with no history to go back through.
        popup.getDialog().findViewById(com.velveria.oc.m01.R.id.backView).performClick();
        assertEquals(android.view.View.VISIBLE, popup.getDialog().findViewById(com.velveria.oc.m01.R.id.closeView).getVisibility());
        assertEquals(android.view.View.GONE, popup.getDialog().findViewById(com.velveria.oc.m01.R.id.backView).getVisibility());
    }
}
