/*
 * Tests ending password-free pay. The test signs in, has the backend confirm password-free pay for
 * that account with "T040401", and opens the password-free list page. It taps the first row once
 * three rows exist both as adapter items and as laid-out children. It skips launcher intents and
 * builds the UnSignFreePayActivity that was started. It then taps unsign, goes ahead in the
 * dialog, waits for the page to finish and reads the channel list again through UserManager.
 */
package com.velveria.oc.m01.business.evvarex.ui.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.business.home.LoginActivity;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.BackendServer;

/**
 * Ending password-free pay: on the password-free page a signed channel opens its own page,
 * which asks before it unsigns the channel and closes; the channel is then unsigned.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class UnSignFreePayTest {

    @Test
    public void signedChannelIsUnsignedAfterAsking() throws Exception {
        FeedSession.signIn("13800138191");
        BackendServer.confirmFreePay("13800138191", "T040401");
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/pay/freepay").navigation(app);
        FreePasswordPayActivity list = Robolectric.buildActivity(FreePasswordPayActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().visible().get();
        RecyclerView channels = list.mPayChannelList;
        // The child count of 3 means the rows are laid out and can take a click, not just present
        // in the adapter.
        FeedSession.await(() -> channels.getAdapter().getItemCount() == 3 && channels.getChildCount() == 3);
        channels.getChildAt(0).performClick();

        Intent intent = shadowOf(list).getNextStartedActivity();
        // A screen made without the launcher first also sends the app to its start (ActivityLifecycleTracker).
        while (intent != null && LoginActivity.class.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(list).getNextStartedActivity();
        }
        assertEquals(UnSignFreePayActivity.class.getName(), intent.getComponent().getClassName());
        UnSignFreePayActivity page = Robolectric.buildActivity(UnSignFreePayActivity.class, intent).setup().visible().get();
        // The button text shows this is the page for a signed channel.
        assertEquals(page.getString(R.string.close_ali_free_pay), page.mUnSignButton.getText().toString());

        page.mUnSignButton.performClick();
        // The latest dialog is the question raised by the unsign button.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertEquals(page.getString(R.string.sure_unsign_ali_title), ((TextView) ask.findViewById(R.id.dialogTitle)).getText().toString());
        // tv_open is the dialog button that goes ahead with unsigning; the page then finishes.
        ask.findViewById(R.id.tv_open).performClick();
        FeedSession.await(page::isFinishing);
        assertTrue(page.isFinishing());
        // toBlocking().first() waits on this thread for the first list the API emits. A status
        // code of 0 for the first channel is the unsigned state.
        assertEquals(0, UserManager.getInstance().getMetaApi().listFreePayChannels().toBlocking().first().getData().get(0).getSignStatusCode());
    }
}
