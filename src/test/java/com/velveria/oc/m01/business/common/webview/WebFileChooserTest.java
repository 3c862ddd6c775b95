/*
 * Tests WebFileChooser on a FragmentActivity with the media and camera permissions already
 * granted. choose feeds the chooser a file input with the given accept types and returns the
 * activity it started for a result. Each test then answers that request through onActivityResult
 * and checks what reached the page's callback, which collects into answers.
 */
package com.velveria.oc.m01.business.common.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.velveria.oc.m01.start.BaseHostApp;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** A web page's file input: what the page accepts decides the picker, and the pick goes back to the page once. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseHostApp.class)
public class WebFileChooserTest {
    private FragmentActivity activity;
    private WebFileChooser chooser;
    private final List<Uri[]> answers = new ArrayList<>();

    @Before
    public void open() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The permissions are granted up front so the test can expect a picker activity to be
        // started rather than a permission request.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.CAMERA);
        chooser = new WebFileChooser(activity);
    }

    private ShadowActivity.IntentForResult choose(String... accept) {
        // onShowFileChooser must answer true, taking the request. Only the accept types vary; the
        // other parameters are fixed values.
        assertTrue(chooser.onShowFileChooser(new WebView(activity), answers::add, new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return accept; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return null; }
        }));
        // Running the main looper lets any launch that was posted rather than run at once happen
        // before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    @Test
    public void documentTypesOpenTheDocumentPickerAndThePickGoesBackOnce() {
        ShadowActivity.IntentForResult started = choose(".pdf");
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, started.intent.getAction());
        assertEquals("*/*", started.intent.getType());
        Uri pdf = Uri.parse("content://docs/report.pdf");
        // The first result is handled and delivered. The repeat with the same request code must
        // not reach the page again, so answers keeps a single entry.
        assertTrue(chooser.onActivityResult(started.requestCode, Activity.RESULT_OK, new Intent().setData(pdf)));
        chooser.onActivityResult(started.requestCode, Activity.RESULT_OK, new Intent().setData(pdf));
        assertEquals(1, answers.size());
        assertEquals(pdf, answers.get(0)[0]);
    }

    @Test
    public void videoOnlyGoesStraightToRecordingAndACancelAnswersEmpty() {
        ShadowActivity.IntentForResult started = choose("video/mp4");
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, started.intent.getAction());
        chooser.onActivityResult(started.requestCode, Activity.RESULT_CANCELED, null);
        // A cancel with null data still answers the page, with an empty Uri array rather than
        // null.
        assertEquals(0, answers.get(0).length);
    }
}
