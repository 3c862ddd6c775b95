package com.velveria.oc.m01.chat.map;

import static com.velveria.oc.m01.start.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.prilania.android.view.AmToolBar;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.yx.chat.ChatLiEmojiPreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The chat's location picker (the input panel's location item opens AMapSelectLocationActivity for a result): a send
 * before a place is picked asks for one and keeps the page open (the places themselves come from AMap's search
 * cloud, which can't be had here). A tapped expression's preview (ChatLiEmojiPreviewActivity) closes on a tap.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class ChatLocationAndEmojiTest {

    @Test
    public void sendWithoutAPickedPlaceAsksForOne() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // as BaseChatFragment opens it
        Intent intent = new Intent(app, AMapSelectLocationActivity.class).putExtra("chat_account_id", "a-1")
                .putExtra("chat_nickname", "Walker").putExtra("session_id", "yx-a-1");
        AMapSelectLocationActivity page = Robolectric.buildActivity(AMapSelectLocationActivity.class, intent).setup().visible().get();
        TextView send = ((AmToolBar) page.findViewById(R.id.toolbarView)).getRightTitle();
        assertEquals(page.getString(R.string.hd_send), send.getText().toString());

        ShadowToast.reset();
        send.performClick();
        assertTrue(texts(ShadowToast.getLatestToast().getView()).contains(page.getString(R.string.hd_select_location)));
        assertFalse(page.isFinishing());
    }

    @Test
    public void expressionPreviewClosesOnATap() {
        Application app = RuntimeEnvironment.getApplication();
        // as ChatMessageClickHelper opens it for an expression message
        Intent intent = new Intent(app, ChatLiEmojiPreviewActivity.class).putExtra("im_preview_expression", "[dragon_01]");
        ChatLiEmojiPreviewActivity page = Robolectric.buildActivity(ChatLiEmojiPreviewActivity.class, intent).setup().visible().get();
        page.findViewById(R.id.container).performClick();
        assertTrue(page.isFinishing());
    }
}
