/*
 * Tests CircleSearchPopup against the BackendServer stub on a bare Activity. Typing a query into
 * the popup's field runs a search, and the tests wait for the result list or the empty view.
 * Picking a row hands the circle to the popup's callback and closes it.
 */
package com.velveria.oc.m01.business.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.community.entity.responsebody.CircleRes;
import com.velveria.business.circle.R;
import com.velveria.oc.m01.business.circle.widgets.CircleSearchPopup;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendServer;

/** Circles and channels: picking a circle from the search popup. */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class CommunityCirclesTest {

    @Test
    public void searchFindsTheCircleByPartOfItsNameAndPickingItHandsItOver() throws Exception {
        String roadTrips = BackendServer.openCircle("Road trips", "");
        BackendServer.openCircle("City parking", "");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<CircleRes> picked = new ArrayList<>();
        // The callback is picked::add, so every circle handed over is collected in order.
        CircleSearchPopup popup = new CircleSearchPopup(activity, picked::add);
        popup.show();
        // The popup is not reachable from the widget, so the latest popup window on the shadow
        // application is used instead.
        PopupWindow window = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = window.getContentView();
        RecyclerView list = content.findViewById(R.id.rv_search_topic);

        ((EditText) content.findViewById(R.id.ed_topic)).setText("trip");
        FeedSession.await(() -> list.getAdapter().getItemCount() > 0);

        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.getVisibility());
        // Laying out the list at phone size makes it create its row views so a row can be read and
        // tapped.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.getChildAt(0);
        // The server marks the match; the row shows the plain name.
        assertEquals("Road trips", ((TextView) row.findViewById(R.id.tv_topic_title)).getText().toString());
        row.findViewById(R.id.rootView).performClick();
        assertEquals(roadTrips, picked.get(0).getGroupId());
        // Picking a row must also close the popup.
        assertTrue(!popup.isPopupShowing());
    }

    @Test
    public void aQueryMatchingNoCircleShowsTheEmptyView() throws Exception {
        BackendServer.openCircle("Harbour walks", "");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new CircleSearchPopup(activity, c -> { }).show();
        View content = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        View empty = content.findViewById(R.id.tv_no_content);
        // The empty view is hidden first so that the wait below can only pass once the search
        // itself shows it.
        empty.setVisibility(View.GONE);

        ((EditText) content.findViewById(R.id.ed_topic)).setText("boat");
        FeedSession.await(() -> empty.getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, empty.getVisibility());
        // When nothing matches, the list is hidden while the empty view is shown.
        assertEquals(View.GONE, content.findViewById(R.id.rv_search_topic).getVisibility());
    }

}
