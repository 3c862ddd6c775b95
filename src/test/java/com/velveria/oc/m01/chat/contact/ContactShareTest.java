/*
 * Runs the share-to-friend contact picker against the stub backend by building follow relations
 * first and only then opening ContactActivity from the intent its start method fires. Follow calls
 * act for whoever FeedSession signed in last, so each test switches sessions between batches of
 * follows. The activity's adapters fill asynchronously, so both tests poll the row count before
 * asserting the exact number. The first test lays the list out, finds the friend's row by name and
 * taps it to check the dialog. The second goes through the search field into SearchContactActivity
 * and filters by a typed fragment.
 */
package com.velveria.oc.m01.chat.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.base.utils.ClickUtils;
import com.jalsania.community.entity.requestbody.AttentionReq;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.chat.bean.ShareMessageBean;
import com.velveria.oc.m01.common.manager.ServiceManager;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import stubs.backend.BackendServer;

/**
 * Share to a friend (ContactActivity, as the share panel's friend entry opens it with the content): the address book
 * lists the accounts that follow the user back, and the friend picked gets the share dialog with the content.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class ContactShareTest {

    /**
     * Follows accountId as the user FeedSession last signed in. It blocks on the Rx call with
     * toBlocking().first() and fails the test unless the backend answers code 0.
     */
    private static void follow(String accountId) {
        AttentionReq req = new AttentionReq();
        req.type = 0;   // not following yet
        req.accountId = accountId;
        assertEquals(0, ServiceManager.getInstance().getVehicleApi().followUser(req).toBlocking().first().getCode());
    }

    @Test
    public void friendsAreListedAndThePickedOneGetsTheShareDialog() throws Exception {
        // BackendServer.signIn serves here only to obtain each account's id. FeedSession.signIn
        // below decides whom the follow calls act for.
        String me = BackendServer.signIn("13800138341").get("accountId");
        String friend = BackendServer.signIn("13800138342").get("accountId");
        String stranger = BackendServer.signIn("13800138343").get("accountId");
        FeedSession.signIn("13800138342");
        follow(me);
        FeedSession.signIn("13800138341");
        follow(friend);
        follow(stranger); // who doesn't follow back: no friend

        Application app = RuntimeEnvironment.getApplication();
        ShareMessageBean share = new ShareMessageBean();
        share.setTitle("Lake trip");
        share.setContent("Photos from the lake");
        // start only fires the intent, which Robolectric records instead of launching. The test
        // takes the intent back and builds the activity from it, so the share extras set by start
        // are present.
        ContactActivity.start(app, share);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull(opened);
        ContactActivity page = Robolectric.buildActivity(ContactActivity.class, opened).setup().visible().get();
        // adapter is a private field, read by reflection. Its list loads asynchronously, so the
        // count is polled before the exact count of one is asserted.
        RecyclerView.Adapter<?> friends = ReflectionHelpers.getField(page, "adapter");
        FeedSession.await(() -> friends.getItemCount() > 0);
        assertEquals(1, friends.getItemCount());

        RecyclerView list = page.findViewById(R.id.rv_notification);
        // RecyclerView creates no child rows until it is measured and laid out. Exact 1080 by 1920
        // specs give it room, so the friend's row exists among its children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = null;
        // Rows without a tv_name view are skipped. If several rows matched, the last would win.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_name);
            if (name != null && "user8342".contentEquals(name.getText())) {
                row = list.getChildAt(i);
            }
        }
        assertNotNull(row);
        // Zeroes ClickUtils' static lastClickTime, so a time left there by an earlier click cannot
        // hold this click back.
        ReflectionHelpers.setStaticField(ClickUtils.class, "lastClickTime", 0L);
        row.performClick();

        // The friend's dialog is the most recent dialog Robolectric saw. Its own tv_name must
        // carry the friend's name.
        Dialog shown = ShadowDialog.getLatestDialog();
        assertNotNull(shown);
        assertTrue(shown.isShowing());
        assertEquals("user8342", ((TextView) shown.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void searchFromTheAddressBookListsTheFriendsTheWordNames() throws Exception {
        String me = BackendServer.signIn("13800138351").get("accountId");
        String[] friends = {BackendServer.signIn("13800138352").get("accountId"), BackendServer.signIn("13800138353").get("accountId")};
        for (String mobile : new String[]{"13800138352", "13800138353"}) {
            FeedSession.signIn(mobile);
            follow(me);
        }
        FeedSession.signIn("13800138351");
        for (String friend : friends) {
            follow(friend);
        }
        Application app = RuntimeEnvironment.getApplication();
        ShareMessageBean share = new ShareMessageBean();
        share.setTitle("Lake trip");
        ContactActivity.start(app, share);
        ContactActivity page = Robolectric.buildActivity(ContactActivity.class, shadowOf(app).getNextStartedActivity()).setup().visible().get();
        RecyclerView.Adapter<?> all = ReflectionHelpers.getField(page, "adapter");
        FeedSession.await(() -> all.getItemCount() > 0);
        assertEquals(2, all.getItemCount());

        ReflectionHelpers.setStaticField(ClickUtils.class, "lastClickTime", 0L);
        // Tapping the search field starts SearchContactActivity instead of filtering in place. The
        // intent is recorded on the page's shadow and then built into that activity.
        page.findViewById(R.id.et_search).performClick();
        Intent search = shadowOf(page).getNextStartedActivity();
        assertEquals(SearchContactActivity.class.getName(), search.getComponent().getClassName());
        SearchContactActivity searchPage = Robolectric.buildActivity(SearchContactActivity.class, search).setup().visible().get();
        ((TextView) searchPage.findViewById(R.id.et_search)).setText("8353");
        // The search page keeps its results in a differently named field, contactAdapter. Typing
        // the fragment must leave one of the two friends.
        RecyclerView.Adapter<?> found = ReflectionHelpers.getField(searchPage, "contactAdapter");
        FeedSession.await(() -> found.getItemCount() > 0);
        assertEquals(1, found.getItemCount());
    }
}
