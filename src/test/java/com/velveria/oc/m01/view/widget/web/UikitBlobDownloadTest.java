/*
 * Tests a blob download bridge under Robolectric. It builds the reader script for a blob URL, then
 * calls getBase64FromBlobData with a base64 data URL, as that script would. It checks that exactly
 * one file lands in the app's external Downloads folder, named with the extension MimeTypeMap
 * gives for the MIME type, and holding the original bytes. The pdf mapping has to be registered
 * before the bridge saves.
 */
package com.velveria.oc.m01.view.widget.web;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.util.Base64;

import com.jalsania.base.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** An H5 page's blob download: the reader script, then the page's data URL saved as a file. */
@RunWith(RobolectricTestRunner.class)
@Config(application = UikitBlobDownloadTest.App.class)
public class UikitBlobDownloadTest {
    /**
     * An empty init gives the test an application whose own init step does nothing.
     */
    public static class App extends BaseApplication {
        @Override
        public void init() {
        }
    }

    @Test
    public void blobUrlIsReadAndItsDataSavedUnderTheMimeExtension() throws Exception {
        android.webkit.MimeTypeMap mimeTypes = android.webkit.MimeTypeMap.getSingleton();
        // Robolectric's MimeTypeMap starts with no mappings, so without this line the saved name
        // could not end in .pdf.
        org.robolectric.Shadows.shadowOf(mimeTypes).addExtensionMimeTypeMapping("pdf", "application/pdf");
        BlobDownloadBridge bridge = new BlobDownloadBridge(RuntimeEnvironment.getApplication());

        String script = bridge.buildBlobReaderScript("blob:https://h5.example/1", "application/pdf");
        // The script must be a javascript: URL that hands the blob's data back through the Android
        // interface's getBase64FromBlobData.
        assertTrue(script.startsWith("javascript:") && script.contains("Android.getBase64FromBlobData"));

        byte[] content = "%PDF-1.4 report".getBytes(StandardCharsets.UTF_8);
        // NO_WRAP keeps line breaks out of the base64, so the data URL stays one unbroken string.
        bridge.getBase64FromBlobData("data:application/pdf;base64," + Base64.encodeToString(content, Base64.NO_WRAP));

        File[] saved = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).listFiles();
        // Robolectric gives each test a fresh files directory, so one saved download means a count
        // of exactly 1.
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".pdf"));
        assertArrayEquals(content, Files.readAllBytes(saved[0].toPath()));
    }
}
