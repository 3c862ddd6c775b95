/*
 * Runs the crop screen under Robolectric with native graphics, so a real PNG is decoded and a real
 * crop written. A picture's file URI goes in as parameter1, and tapping the toolbar's right title
 * confirms. The result intent carries the saved file path in parameter1 and the crop's width and
 * height in parameter2 and parameter3.
 */
package com.velveria.oc.m01.view.gui.send;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.velveria.oc.m01.start.AppTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/** Crop image: a picture's path in, confirm, a saved 16:9 crop's path and size back. */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(AppTestRunner.class)
public class CropImageActivityTest {

    @Test
    public void confirmReturnsTheSavedCropAndItsSize() throws Exception {
        // A 640 by 480 PNG in a temp file is the picture to crop.
        File picture = File.createTempFile("lake", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent().putExtra("parameter1", "file:///" + picture.getAbsolutePath());
        CropImageActivity activity = Robolectric.buildActivity(CropImageActivity.class, intent).setup().visible().get();

        activity.mAmToolBar.getRightTitle().performClick();

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        assertTrue(new File(result.getStringExtra("parameter1")).length() > 0);
        int w = result.getIntExtra("parameter2", 0), h = result.getIntExtra("parameter3", 0);
        // Comparing w*9 with h*16 checks a 16:9 ratio with a slack of one pixel of height. A crop
        // 640 wide gives 5760: a height of 360 passes with a difference of 0, 361 passes with 16,
        // and 362 fails with 32.
        assertTrue(w > 0 && Math.abs(w * 9 - h * 16) <= 16);
    }

    @Test
    public void noPictureClosesWithoutAResult() {
        // With no parameter1 extra, the screen must finish during setup and leave the result code
        // at RESULT_CANCELED.
        CropImageActivity activity = Robolectric.buildActivity(CropImageActivity.class, new Intent()).setup().get();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
