/*
 * Drives LXMediaBridgeModule through its promise methods as JS would, using an LXFileBridgeModule
 * on the same context to save and check the files involved. A QR code is encoded to base64,
 * written to the cache as a PNG, measured, decoded back to its text and cropped. A captured photo
 * becomes a result carrying its size, and empty content and a missing image are rejected. Native
 * graphics mode gives Robolectric bitmaps real pixels, so encoding, decoding and cropping work on
 * actual image data.
 */
package com.prilania.shell.react.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.net.Uri;

import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReadableMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BiConsumer;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** RN media bridge (NativeLXMediaBridgeModuleSpec), called as JS calls it; answers through Promises. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LXMediaBridgeModuleTest {

    private final BridgeReactContext context = new BridgeReactContext(RuntimeEnvironment.getApplication());
    private final LXMediaBridgeModule media = new LXMediaBridgeModule(context);
    /**
     * Sharing the context with the media module means "cache" paths name the same files for both
     * modules.
     */
    private final LXFileBridgeModule files = new LXFileBridgeModule(context);
    private Object resolved;
    private String rejected;

    /**
     * The method must settle the promise before returning, or the map comes back null.
     */
    private ReadableMap call(BiConsumer<ReadableMap, Promise> method, ReadableMap options) {
        resolved = null;
        rejected = null;
        method.accept(options, new PromiseImpl(args -> resolved = args[0], args -> rejected = ((ReadableMap) args[0]).getString("code")));
        return (ReadableMap) resolved;
    }

    private static JavaOnlyMap at(String path) {
        return JavaOnlyMap.of("directory", "cache", "path", path);
    }

    @Test
    public void aQrCodeEncodedForJsIsReadBackFromTheSavedImage() {
        // A size of 300 yields a 300-pixel-wide image, returned as base64 in the answer.
        ReadableMap code = call(media::encodeQRCode, JavaOnlyMap.of("content", "https://example.test/pay?o=42", "size", 300.0));
        assertEquals(300, code.getInt("width"));
        JavaOnlyMap png = at("qr.png");
        png.putString("content", code.getString("base64"));
        png.putString("encoding", "base64");
        // Because it is written with encoding base64, the file holds the PNG bytes rather than the
        // text.
        call(files::writeFile, png);

        assertEquals(300, call(media::getImageInfo, at("qr.png")).getInt("height"));
        assertEquals("https://example.test/pay?o=42", call(media::decodeQRCode, at("qr.png")).getString("value"));

        // The crop asks for x 100 and width 500 on a 300-wide image, so it is clipped to 300 - 100
        // = 200 wide; y 50 plus height 80 fits within 300, so the height stays 80.
        JavaOnlyMap crop = JavaOnlyMap.of("source", at("qr.png"), "destination", at("crop.jpg"), "x", 100.0, "y", 50.0, "width", 500.0, "height", 80.0);
        ReadableMap cropped = call(media::cropImage, crop);
        assertEquals(200, cropped.getInt("width"));   // clipped to the picture
        assertEquals(80, cropped.getInt("height"));
        assertTrue(files.exists(at("crop.jpg")));
    }

    @Test
    public void aCapturedPhotoIsAnsweredWithItsSize() throws Exception {
        File photo = new File(context.getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // buildCaptureResult is a Kotlin suspend function, so it is called inside runBlocking with
        // the lambda's continuation passed as its last argument.
        ReadableMap result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) ->
                LXMediaBridgeModuleKt.buildCaptureResult(context, Uri.fromFile(photo), new CameraOptions(LXMediaCameraKind.IMAGE, false, 0), done));
        // The result holds an assets array whose first entry carries the photo's 40 x 30 size.
        ReadableMap asset = result.getArray("assets").getMap(0);
        assertEquals(40, asset.getInt("width"));
        assertEquals(30, asset.getInt("height"));
    }

    @Test
    public void emptyContentAndMissingImagesAreRefused() {
        call(media::encodeQRCode, JavaOnlyMap.of("content", ""));
        assertEquals("EINVAL", rejected);
        // A path with no file behind it is rejected with ENOENT rather than EINVAL.
        call(media::getImageInfo, at("none.png"));
        assertEquals("ENOENT", rejected);
    }
}
