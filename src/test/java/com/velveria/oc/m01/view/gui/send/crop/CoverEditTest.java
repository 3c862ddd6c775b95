/*
 * Builds a CoverEditActivity from two solid-colour bitmaps handed to TrimVideoManager.setFrames,
 * checks that the thumbnail list has one child per frame, clicks next and then checks the result.
 * The result must be RESULT_OK with an intent whose THUMBNAIL_KEY names an existing file decoding
 * to a red centre pixel. The frames have to be set before the activity is built, because the
 * thumbnail count is asserted as soon as setup returns.
 */
package com.velveria.oc.m01.view.gui.send.crop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.widget.LinearLayout;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;
import com.velveria.oc.m01.view.gui.send.edit.CoverEditActivity;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Video cover (CoverEditActivity): the frames the crop step took; "next" saves the chosen frame as the cover. */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class CoverEditTest {

    @Test
    public void nextSavesTheFirstFrameAndReturnsItsFile() throws Exception {
        ArrayList<Bitmap> frames = new ArrayList<>();
        // Red comes first and blue second, so index 0 is the red frame that the pixel check at the
        // end expects; swapping this order would flip the assertion.
        for (int color : new int[]{Color.RED, Color.BLUE}) {
            Bitmap frame = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            frame.eraseColor(color);
            frames.add(frame);
        }
        TrimVideoManager.setFrames(frames);
        // The "w" and "h" extras are given as 90 and 160; nothing below checks how the page uses
        // them.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CoverEditActivity.class).putExtra("w", 90).putExtra("h", 160);
        CoverEditActivity page = Robolectric.buildActivity(CoverEditActivity.class, intent).setup().get();
        assertEquals(2, ((LinearLayout) page.findViewById(R.id.cover_thumbnail_list)).getChildCount());

        page.findViewById(R.id.nextView).performClick();
        // The result code and intent are read only after the page is finishing, since they are set
        // as part of the save that the click starts.
        FeedSession.await(page::isFinishing);

        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(page).getResultCode());
        String cover = Shadows.shadowOf(page).getResultIntent().getStringExtra(CoverEditActivity.THUMBNAIL_KEY);
        assertTrue(cover, new File(cover).isFile());
        // The first (red) frame, not the blue one; the file is lossy-compressed.
        int pixel = BitmapFactory.decodeFile(cover).getPixel(4, 4);
        // Loose bounds rather than equality: a saved red frame keeps red above 200 and blue below
        // 50, while the blue frame would fail both halves.
        assertTrue(Color.red(pixel) > 200 && Color.blue(pixel) < 50);
    }
}
