/*
 * Tests the shared loading view's states. One view is built with an error layout given through
 * attributes and is moved from loading to a network error; its retry button must hand the listener
 * the error type. A plain view is moved to empty and back. getState, isErrorViewVisible and
 * isEmpty expose the current state, and showContent resets it.
 */
package com.velveria.oc.m01.view.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.util.AttributeSet;
import android.view.View;

import com.velveria.oc.m01.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Shared loading view: loading, empty and error states, and a retry that learns the state. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UikitLoadingViewTest {

    @Test
    public void errorStateOffersRetryWithItsType() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The error layout is supplied through the errorView attribute; without it there is no
        // retry button to click.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.errorView, "@layout/base_aloading_error_view")
                .build();
        LoadingView view = new LoadingView(activity, attrs);
        activity.setContentView(view);
        List<Integer> retries = new ArrayList<>();
        view.setOnRetryClickListener(new LoadingView.OnRetryClickListener() {
            @Override
            public void onRetryClick(int type, View loadingView) {
                retries.add(type);
            }
        });

        view.showLoading();
        // Moving from loading to error sets the state to the given error type.
        view.showError(LoadingView.ERROR_TYPE_NET);

        assertEquals(LoadingView.ERROR_TYPE_NET, view.getState());
        assertTrue(view.isErrorViewVisible());
        // The retry control belongs to the shared view library's layout, so its id comes from that
        // library's R class.
        view.findViewById(com.prilania.android.view.R.id.ll_error_retry).performClick();
        // The listener gets the state's type; ERROR_TYPE_NET is 0, hence "[0]".
        assertEquals("[0]", retries.toString());

        view.showContent();
        // Showing content sets the state to -1, which is neither an error type nor empty.
        assertEquals(-1, view.getState());
        assertTrue(!view.isErrorViewVisible());
    }

    @Test
    public void emptyStateIsReportedAsEmpty() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // No attributes are needed for the empty state.
        LoadingView view = new LoadingView(activity);
        activity.setContentView(view);

        view.showEmpty();
        assertTrue(view.isEmpty());

        view.showContent();
        assertTrue(!view.isEmpty());
    }
}
