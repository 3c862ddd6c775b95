/*
 * Finds RNTimeSelectManager as JS gets it, by scanning the app's React packages for the
 * RNTimeSelectPackage view manager named M01ATTimePickerView, then drives it with updateProperties
 * as the bridge would. The first test checks that index props apply whatever their order relative
 * to the lists, that getIndex answers both indices, and that turning a wheel posts both on the
 * event bus under "rn_time_widget_update". The test instance subscribes itself for that event and
 * collects it in updates. The second test builds two views from one manager to show that each
 * keeps its own lists and indices.
 */
package com.velveria.oc.m01.rn.view.timeSelect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.contrarywind.view.WheelView;
import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.ReactPackage;
import com.facebook.react.uimanager.ReactStylesDiffMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.rn.delegate.RnHelper;
import com.velveria.oc.m01.start.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.util.ArrayList;
import java.util.List;

/** RN time picker (JS `M01ATTimePickerView`): the app's React packages hand JS the two wheels; props fill and place them, getIndex and a turned wheel report both indices. */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class RNTimeSelectManagerTest {

    /**
     * Filled by onTimeWidgetUpdate, only while the test is registered on the bus.
     */
    private final List<TimeIndexEvent> updates = new ArrayList<>();

    @Subscriber(tag = "rn_time_widget_update")
    public void onTimeWidgetUpdate(TimeIndexEvent event) {
        updates.add(event);
    }

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void theAppsPackagesHandJsTheTimeWheelsWhichReportTheChosenRows() {
        BridgeReactContext react = new BridgeReactContext(RuntimeEnvironment.getApplication());
        // Stays null unless a matching manager is found; if several matched, the last would win.
        RNTimeSelectManager manager = null;
        for (ReactPackage pkg : RnHelper.getInstance().getReactPackages()) {
            if (pkg instanceof RNTimeSelectPackage) {
                for (ViewManager candidate : pkg.createViewManagers(react)) {
                    if ("M01ATTimePickerView".equals(candidate.getName())) {
                        manager = (RNTimeSelectManager) candidate;
                    }
                }
            }
        }
        assertNotNull(manager);
        RNTimeSelectView view = (RNTimeSelectView) manager.createView(1,
                new ThemedReactContext(react, RuntimeEnvironment.getApplication()), null, null, null);

        // the start index comes before the lists: kept, then applied to them; an end index past the list is kept only
        manager.updateProperties(view, new ReactStylesDiffMap(JavaOnlyMap.of("startIndex", 1)));
        manager.updateProperties(view, new ReactStylesDiffMap(JavaOnlyMap.of("dataSource", JavaOnlyMap.of(
                "startTimeArr", JavaOnlyArray.of("09:00", "09:30", "10:00"),
                "endTimeArr", JavaOnlyArray.of("10:00", "10:30", "11:00", "11:30")))));
        // With four end times, index 7 lies past the list, so it is kept but the end wheel stays
        // on its first row.
        manager.updateProperties(view, new ReactStylesDiffMap(JavaOnlyMap.of("endIndex", 7)));
        WheelView start = view.findViewById(R.id.options1);
        WheelView end = view.findViewById(R.id.options2);
        // startIndex 1 set before the lists is applied once they arrive, giving "09:30"; the end
        // wheel shows "10:00", row 0.
        assertEquals("09:30", start.getAdapter().getItem(start.getCurrentItem()));
        assertEquals("10:00", end.getAdapter().getItem(end.getCurrentItem()));
        manager.updateProperties(view, new ReactStylesDiffMap(JavaOnlyMap.of("endIndex", 2)));
        // An in-range endIndex of 2 moves the end wheel at once, to "11:00".
        assertEquals("11:00", end.getAdapter().getItem(end.getCurrentItem()));

        List<Object[]> answers = new ArrayList<>();
        manager.getIndex(answers::add);
        // getIndex answers with the indices map as the second argument.
        ReadableMap indices = (ReadableMap) answers.get(0)[1];
        assertEquals(1, indices.getInt("startIndex"));
        assertEquals(2, indices.getInt("endIndex"));

        // a tap on the row below the end wheel's centre turns it one row: both indices go out
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A real 720 by 1280 layout gives the wheels a height, which the tap position is computed
        // from.
        activity.setContentView(view, new ViewGroup.LayoutParams(720, 1280));
        shadowOf(Looper.getMainLooper()).idle();
        EventBus.getDefault().register(this);
        try {
            // Example: a 500 px wheel gives 250 + 100 = 350, below the centre.
            float rowBelow = end.getHeight() / 2f + (end.getHeight() / 5f);
            long now = SystemClock.uptimeMillis();
            // A down and an up at the same point 50 ms apart make a tap rather than a drag.
            end.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, rowBelow, 0));
            end.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, rowBelow, 0));
            // Idling runs the wheel's move and delivers the posted event before the bus is left.
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // One event: the start index is unchanged at 1 and the end moved from 2 to 3 ("11:30"),
        // matching the view's own end index.
        assertEquals(1, updates.size());
        assertEquals(1, updates.get(0).getStartIndex());
        assertEquals(3, updates.get(0).getEndIndex());
        assertEquals(3, view.getEndIndex());
    }

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void twoPickersEachGetTheirOwnLists() {
        BridgeReactContext react = new BridgeReactContext(RuntimeEnvironment.getApplication());
        // Built directly rather than through the package, since only per-view state is checked.
        RNTimeSelectManager manager = new RNTimeSelectManager();
        ThemedReactContext themed = new ThemedReactContext(react, RuntimeEnvironment.getApplication());
        RNTimeSelectView first = (RNTimeSelectView) manager.createView(1, themed, null, null, null);
        RNTimeSelectView second = (RNTimeSelectView) manager.createView(2, themed, null, null, null);

        manager.updateProperties(first, new ReactStylesDiffMap(JavaOnlyMap.of("dataSource", JavaOnlyMap.of(
                "startTimeArr", JavaOnlyArray.of("09:00", "09:30"),
                "endTimeArr", JavaOnlyArray.of("10:00", "10:30")))));
        // Set after the lists, startIndex applies at once.
        manager.updateProperties(first, new ReactStylesDiffMap(JavaOnlyMap.of("startIndex", 1)));

        WheelView start = first.findViewById(R.id.options1);
        assertNotNull(start.getAdapter());
        assertEquals("09:30", start.getAdapter().getItem(start.getCurrentItem()));
        // The second view keeps startIndex 0, so props given to the first never reach it.
        assertEquals(0, second.getStartIndex());
    }
}
