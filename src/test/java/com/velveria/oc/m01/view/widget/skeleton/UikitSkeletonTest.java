/*
 * Tests the two skeleton builders. For a RecyclerView, the placeholder swaps in its own adapter
 * with a fixed row count while shown and puts the original adapter back on hide. For a single
 * view, the placeholder takes that view's slot in its parent, keeping the child count, and hide
 * puts the view back at the same index.
 */
package com.velveria.oc.m01.view.widget.skeleton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.velveria.oc.m01.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Skeleton placeholders: a list shows count placeholder rows until hidden; a view is swapped in place. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UikitSkeletonTest {

    @Test
    public void listShowsPlaceholdersThenItsOwnAdapter() {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView list = new RecyclerView(context);
        // The real adapter reports 7 items; it never creates a view, because the list is never
        // laid out.
        RecyclerView.Adapter<?> real = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup p, int t) { return null; }
            public void onBindViewHolder(RecyclerView.ViewHolder h, int i) { }
            public int getItemCount() { return 7; }
        };
        // count(4) sets how many placeholder rows the skeleton adapter reports, whatever the real
        // adapter holds.
        SkeletonScreen screen = SkeletonBuilder.bind(list).adapter(real).load(R.layout.widget_op_route_sitemap).count(4).build();
        screen.show();
        // While shown, the list reports the skeleton adapter's 4 rows, not the real 7.
        assertEquals(4, list.getAdapter().getItemCount());
        screen.hide();
        // hide restores the very adapter instance that was passed in.
        assertSame(real, list.getAdapter());
    }

    @Test
    public void viewIsReplacedAtItsIndexAndRestored() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout parent = new FrameLayout(context);
        // A sibling added first puts content at index 1, so the check below shows that the index
        // is kept.
        parent.addView(new View(context));
        View content = new View(context);
        parent.addView(content);
        SkeletonScreen2 screen = SkeletonBuilder.fromView(content).layout(R.layout.widget_title_sitemap).build();
        screen.show();
        // Still two children: the skeleton replaced content instead of being added next to it.
        assertEquals(2, parent.getChildCount());
        assertEquals(-1, parent.indexOfChild(content));
        screen.hide();
        // hide puts content back at index 1, where it was before show.
        assertEquals(1, parent.indexOfChild(content));
    }
}
