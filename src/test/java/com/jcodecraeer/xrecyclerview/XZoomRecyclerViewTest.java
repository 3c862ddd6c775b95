/*
 * Builds an XZoomRecyclerView of 40 rows, each 120 px tall, under a 200 px header, places it as
 * the activity's content and sends touch drags through the activity's window to position x 100.
 * One test drags up from the top and expects the list to scroll. The other first scrolls away from
 * the top, drags down, and expects the list to scroll back with the header height still at 200.
 */
package com.jcodecraeer.xrecyclerview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The list with a stretchy header: a drag over its rows scrolls it; only a pull at the top stretches the header. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class XZoomRecyclerViewTest {

    @Test
    public void aDragUpOverTheRowsScrollsTheList() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A fresh view is enough as the header here; only the scroll offset is checked.
        XZoomRecyclerView list = list(activity, new View(activity));
        int before = list.computeVerticalScrollOffset();

        long down = SystemClock.uptimeMillis();
        // Goes through the activity rather than the list, so the events pass through the window's
        // view tree as real touches would.
        activity.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 100, 400, 0));
        // The finger moves from 380 up to 100 in 20 px steps, which makes 15 moves; event times
        // run from down+20 to down+300, so they keep increasing and the up event comes at
        // down+320.
        for (int y = 380; y >= 100; y -= 20) {
            activity.dispatchTouchEvent(MotionEvent.obtain(down, down + 400 - y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        activity.dispatchTouchEvent(MotionEvent.obtain(down, down + 320, MotionEvent.ACTION_UP, 100, 100, 0));
        // Runs posted work such as the settling after the up event before the offset is read.
        ShadowLooper.idleMainLooper();

        assertTrue(before + " -> " + list.computeVerticalScrollOffset(), list.computeVerticalScrollOffset() > before);
    }

    @Test
    public void aDragDownMidwayScrollsBackAndLeavesTheHeader() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View header = new View(activity);
        XZoomRecyclerView list = list(activity, header);
        // 1200 px equals ten 120 px rows, so the list is no longer at the top and a downward pull
        // must scroll it rather than stretch the header.
        list.scrollBy(0, 1200);
        ShadowLooper.idleMainLooper();
        int before = list.computeVerticalScrollOffset();

        long down = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 100, 100, 0));
        // The finger moves from 120 down to 400, which makes 15 moves at times down+120 through
        // down+400, and the up event comes at down+420.
        for (int y = 120; y <= 400; y += 20) {
            activity.dispatchTouchEvent(MotionEvent.obtain(down, down + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        activity.dispatchTouchEvent(MotionEvent.obtain(down, down + 420, MotionEvent.ACTION_UP, 100, 400, 0));
        ShadowLooper.idleMainLooper();

        assertTrue(before + " -> " + list.computeVerticalScrollOffset(), list.computeVerticalScrollOffset() < before);
        // Still the 200 set in list(), so a pull away from the top did not stretch the header.
        assertEquals(200, header.getLayoutParams().height);
    }

    private static XZoomRecyclerView list(Activity activity, View header) {
        XZoomRecyclerView list = new XZoomRecyclerView(activity);
        // 200 px is the header's resting height, the baseline the second test compares with.
        header.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200));
        list.setHeaderView(header);
        // Turns pull-to-refresh off, so a downward drag cannot be taken as a refresh.
        list.setPullRefreshEnabled(false);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 120));
                return new RecyclerView.ViewHolder(row) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText("Row " + position);
            }

            @Override
            public int getItemCount() {
                // 40 rows of 120 px give 4800 px of content, far more than the screen, so the list
                // has room to scroll.
                return 40;
            }
        });
        activity.setContentView(list);
        // Lays the list out before any touch arrives; without it the list has no size and no rows.
        ShadowLooper.idleMainLooper();
        return list;
    }
}
