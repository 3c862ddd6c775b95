/*
 * Checks when VideoAppBarBehavior reports the end of the header zoom, using a real scroll view
 * inside a CoordinatorLayout under Robolectric. One touch pre-scroll introduces the scroll view to
 * the behavior. After that, the test moves only the scroll view and counts onZoomEnd calls: each
 * departure from the top should add one, and a return to the top should add none.
 */
package com.velveria.oc.m01.view.gui.detail.video;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.MyScrollView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Video detail: once a touch scroll reaches the page's scroll view, leaving its top ends the header zoom. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UikitVideoAppBarBehaviorTest {

    @Test
    public void leavingTheTopEndsTheZoomAndReturningDoesNot() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class);
        // The theme is set on the activity before setup() runs its lifecycle, so the Material
        // AppBarLayout created afterwards is built against it.
        controller.get().setTheme(R.style.AppTheme);
        Activity activity = controller.setup().get();
        CoordinatorLayout coordinator = new CoordinatorLayout(activity);
        AppBarLayout appBar = new AppBarLayout(activity);
        MyScrollView scrollView = new MyScrollView(activity);
        LinearLayout content = new LinearLayout(activity);
        // The 5000 px content in an 800 px viewport gives a scroll range of 0 to 4200, so neither
        // scrollTo(0, 300) nor scrollTo(0, 120) is clamped.
        content.setMinimumHeight(5000);
        scrollView.addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 5000));
        coordinator.addView(appBar);
        coordinator.addView(scrollView, new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 800));
        activity.setContentView(coordinator);
        // Measured and laid out by hand so the scroll view knows its child's height before
        // scrollTo, which limits offsets to the scroll range.
        scrollView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        scrollView.layout(0, 0, 1080, 800);
        // A one-element array, so the anonymous callback can increment a counter held by the
        // enclosing method.
        int[] zoomEnds = new int[1];
        VideoAppBarBehavior behavior = new VideoAppBarBehavior();
        behavior.setListener(new VideoAppBarBehavior.ZoomOutCallBack() {
            @Override public void onZoomStart() { }
            @Override public void onZoomChanged(int distance) { }
            @Override public void onZoomEnd() { zoomEnds[0]++; }
            @Override public void onFling(float y) { }
        });

        // The only call made on the behavior: a 10 px touch pre-scroll that names the scroll view
        // as the target. Every count below comes from plain scrollTo calls on that view.
        behavior.onNestedPreScroll(coordinator, appBar, scrollView, 0, 10, new int[2], ViewCompat.TYPE_TOUCH);
        scrollView.scrollTo(0, 300);
        assertEquals(1, zoomEnds[0]);
        // Returning from 300 to 0 must not add an end, so the count stays at 1.
        scrollView.scrollTo(0, 0);
        assertEquals(1, zoomEnds[0]);
        // Leaving the top a second time, from 0 to 120, adds the second end.
        scrollView.scrollTo(0, 120);
        assertEquals(2, zoomEnds[0]);
    }
}
