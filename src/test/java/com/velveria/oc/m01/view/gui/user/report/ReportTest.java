/*
 * Opens ReportActivity for source "post-42" of type "1", waits for its reason list and expects
 * exactly seven reasons. A reason is picked by calling onItemSelected directly, and the report is
 * submitted through the toolbar's right view. The first test reports the same post twice,
 * expecting success and a closed page the first time, then an "already reported" toast and an open
 * page the second time. The second test submits with nothing picked and expects a refusal toast
 * with the page left open.
 */
package com.velveria.oc.m01.view.gui.user.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.jalsania.community.entity.responsebody.ReportTypeRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Report a post: the screen lists the report reasons the server offers; a reason
 * picked and submitted reports the post and closes the page; the same post can't be reported twice.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class ReportTest {

    @Test
    public void pickedReasonReportsThePostOnceAndClosesThePage() throws Exception {
        FeedSession.signIn("13800138031");
        ReportActivity first = open();
        pickReasonAndSubmit(first, "2", "");
        // Waits for the page to finish; the next line checks again, since the outcome of await is
        // not itself checked.
        FeedSession.await(first::isFinishing);
        assertTrue(first.isFinishing());
        // The latest toast's text must be the report_success string.
        assertEquals(first.getString(R.string.report_success), AppToast.latest());

        ReportActivity again = open();
        pickReasonAndSubmit(again, "2", "");
        // The page stays open on the second attempt, so the wait is on the toast text itself.
        FeedSession.await(() -> "already reported".equals(AppToast.latest()));
        assertEquals("already reported", AppToast.latest());
        assertFalse(again.isFinishing());
    }

    @Test
    public void submitWithoutAReasonIsRefused() throws Exception {
        ReportActivity activity = open();
        activity.mAmToolBar.findViewById(R.id.tv_nav_right).performClick();
        // With no reason picked, the refusal toast is shown at once, without any wait, and its
        // text is compared exactly as written here.
        assertEquals("举报类型为必填", AppToast.latest());
        assertFalse(activity.isFinishing());
    }

    private static ReportActivity open() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class)
                .putExtra("sourceId", "post-42").putExtra("type", "1");
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class, intent).setup().visible().get();
        // The reasons come in asynchronously; the count is checked only after the adapter holds at
        // least one.
        FeedSession.await(() -> activity.adapter.getItemCount() > 0);
        assertEquals(7, activity.adapter.getItemCount());
        return activity;
    }

    /** A reason row's tap hands its type to the screen (ReportAdapter.ItemSelectListener). */
    private static void pickReasonAndSubmit(ReportActivity activity, String type, String text) {
        ReportTypeRes reason = new ReportTypeRes();
        reason.setType(type);
        // Calls the adapter's listener as a row tap would, with only the type set on the reason.
        activity.onItemSelected(reason);
        // An empty text is set, so the report carries only the reason.
        activity.mEdReport.setText(text);
        activity.mAmToolBar.findViewById(R.id.tv_nav_right).performClick();
    }
}
