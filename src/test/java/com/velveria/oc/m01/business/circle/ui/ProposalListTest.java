/*
 * Tests the proposal tab of a circle's detail page against the BackendServer stub. The page is
 * opened with CirclePagesTest's helpers, and the pager is switched to its second page. The rows
 * helper scrolls and lays out one adapter position at a time to collect the proposal rows in
 * order. A tap on the first row must start the proposal page with both ids.
 */
package com.velveria.oc.m01.business.circle.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.business.circle.CirclePagesTest;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendServer;

/** A circle's proposal tab (channel code "proposal"): it lists the circle's proposals, newest first; a row opens the proposal's page. */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class ProposalListTest {

    @Test
    public void theProposalTabListsTheCirclesProposalsAndOpensOne() throws Exception {
        String me = CirclePagesTest.member("13800138207");
        String circle = BackendServer.openCircle("Road trips", "", me);
        // A second circle with its own proposal, which must not appear in this circle's tab.
        String other = BackendServer.openCircle("City parking", "", me);
        BackendServer.addCircleChannel(circle, "c1", "All", "all");
        BackendServer.addCircleChannel(circle, "c2", "Proposals", "proposal");
        String wipers = CirclePagesTest.publish(circle, "wipers squeak in the rain");
        BackendServer.openProposal(circle, "Quieter wipers", "Comfort", wipers);
        // Cooler seats is opened after Quieter wipers, so newest first puts it in row 0.
        String seats = BackendServer.openProposal(circle, "Cooler seats", "Comfort");
        BackendServer.openProposal(other, "More chargers", "Charging");

        DetailCircleActivity page = CirclePagesTest.open(ARouter.getInstance().build("/circle/community/detail").withString("groupId", circle),
                DetailCircleActivity.class);
        // The circle has two channels, so the pager gets two pages; index 1 is the proposal
        // channel.
        FeedSession.await(() -> page.mVpCircle.getAdapter() != null && page.mVpCircle.getAdapter().getCount() == 2);
        page.mVpCircle.setCurrentItem(1, false);
        FeedSession.await(() -> rows(page).size() == 2);

        List<View> rows = rows(page);
        assertEquals(2, rows.size());
        assertEquals("Cooler seats", title(rows.get(0)));
        assertEquals("Quieter wipers", title(rows.get(1)));

        Application app = RuntimeEnvironment.getApplication();
        // Drains the application's started-activity queue so that earlier starts, such as the
        // detail page itself, are gone before the row tap.
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
        // Resets the click throttle so the row tap is not dropped as too soon after earlier taps.
        org.robolectric.util.ReflectionHelpers.setStaticField(com.jalsania.base.utils.ClickUtils.class, "lastClickTime", 0L);
        rows.get(0).findViewById(R.id.rl_proposal).performClick();
        Intent opened = FeedSession.next();
        assertEquals(ProposalDetailActivity.class.getName(), opened.getComponent().getClassName());
        // parameter1 carries the proposal id and parameter2 the circle id, the same extras
        // CirclePagesTest uses to open this page.
        assertEquals(seats, opened.getStringExtra("parameter1"));
        assertEquals(circle, opened.getStringExtra("parameter2"));
    }

    private static String title(View row) {
        // The title text sits inside the row's proposal_title view, so the lookup goes through it.
        return ((TextView) row.findViewById(R.id.proposal_title).findViewById(R.id.tv_title)).getText().toString();
    }

    /** The list's rows in order, each laid out in turn (a row's root fills the list's height). */
    private static List<View> rows(DetailCircleActivity page) {
        List<View> rows = new ArrayList<>();
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof ProposalListFragment && f.getView() != null) {
                RecyclerView list = f.getView().findViewById(R.id.rv_proposal);
                // (the list wraps the proposals' adapter, which getAdapter answers, in its header and footer rows)
                for (int position = 0; list.getAdapter() != null && position < list.getAdapter().getItemCount() + 2; position++) {
                    // Each position is scrolled to and laid out on its own;
                    // findViewHolderForAdapterPosition answers null for a position that is not
                    // laid out.
                    list.scrollToPosition(position);
                    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                    list.layout(0, 0, 1080, 1920);
                    RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
                    // Holders without rl_proposal, such as header and footer rows, are left out.
                    if (row != null && row.itemView.findViewById(R.id.rl_proposal) != null) {
                        rows.add(row.itemView);
                    }
                }
            }
        }
        return rows;
    }
}
