package com.velveria.oc.business.message.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.android.view.AmToolBar;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/**
 * Ended team chats (the message centre's folded team row opens ChatTeamFinishActivity): the page with the list of the
 * IM account's ended team chats opens (none here: the IM stand-in signs nobody in) and its back icon closes it.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class ChatTeamFinishTest {

    @Test
    public void endedTeamChatsPageOpensEmptyAndBackCloses() throws Exception {
        Activity messages = Robolectric.buildActivity(Activity.class).setup().get();
        ChatTeamFinishActivity.Companion.start(messages);
        Intent opened = shadowOf(messages).getNextStartedActivity();
        assertNotNull(opened);
        ChatTeamFinishActivity page = Robolectric.buildActivity(ChatTeamFinishActivity.class, opened).setup().visible().get();
        AmToolBar toolbar = page.findViewById(R.id.toolbarView);
        assertNotNull(toolbar);
        assertEquals(page.getString(R.string.message_team), toolbar.getTvMiddle().getText().toString());
        RecyclerView list = page.findViewById(R.id.rv_msg_list);
        FeedSession.await(() -> list.getAdapter() != null);
        assertNotNull(list.getAdapter());

        toolbar.getIvLeft().performClick();
        assertTrue(page.isFinishing());
    }
}
