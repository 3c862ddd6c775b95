/*
 * Opens ChatTextPreviewActivity with its text in the im_preview_text extra. It checks the text
 * view shows that text unchanged, then clicks the container and expects the activity to finish.
 * setup() takes the activity through create, start and resume, so the views are bound before they
 * are read.
 */
package com.velveria.oc.m01.yx.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.velveria.oc.m01.start.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Preview a chat text (a tap on a text message opens it full screen, ChatMessageClickHelper); a tap closes it. */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class ChatTextPreviewTest {

    @Test
    public void showsTheMessageTextAndATapCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatTextPreviewActivity.class)
                .putExtra("im_preview_text", "See you at the charging station at 8");
        ChatTextPreviewActivity screen = Robolectric.buildActivity(ChatTextPreviewActivity.class, intent).setup().get();

        assertEquals("See you at the charging station at 8", screen.textView.getText().toString());
        // The click goes to the container around the text, not the text view itself.
        screen.containerView.performClick();
        assertTrue(screen.isFinishing());
    }
}
