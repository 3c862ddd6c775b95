/*
 * Tests CircleTopWidget on a bare Activity. header builds a widget with a given userStatus, and a
 * callback records every cancel or quit call into a shared list. The test then checks the join
 * label and what a tap does for status 1 and for status 0.
 */
package com.velveria.oc.m01.business.circle.widgets;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.velveria.business.circle.R;
import com.velveria.oc.m01.business.circle.api.responsebody.CircleInfoRes;
import com.velveria.oc.m01.start.BaseHostApp;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Circle detail header: the join state shown and what a tap on it does per state. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseHostApp.class)
public class CircleTopWidgetTest {

    /**
     * Shared by every header built in one test, so later checks count every call made so far.
     */
    private final List<String> calls = new ArrayList<>();

    private CircleTopWidget header(int userStatus) throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CircleTopWidget widget = new CircleTopWidget(activity);
        activity.setContentView(widget);
        widget.setCircleTopCallBack(new CircleTopWidget.TopActionCallback() {
            public void cancelJoin(String groupId) { calls.add("cancel " + groupId); }
            public void quitCircle(String groupId) { calls.add("quit " + groupId); }
        });
        CircleInfoRes info = new CircleInfoRes();
        info.groupId = "42";
        info.name = "Road\ntrips";
        info.userStatus = userStatus;
        widget.setCircleInfo(info);
        Thread.sleep(600); // the tap throttle
        return widget;
    }

    private static TextView join(CircleTopWidget widget) {
        return widget.findViewById(R.id.tv_circle_join);
    }

    @Test
    public void applicantCancelsAtOnceAndOutsiderSeesNoState() throws Exception {
        CircleTopWidget applicant = header(1);
        // Status 1 shows the joining text, and a tap calls cancelJoin straight away with the group
        // id.
        assertEquals(applicant.getResources().getString(R.string.circle_joining), join(applicant).getText().toString());
        applicant.findViewById(R.id.fl_join).performClick();
        assertEquals(List.of("cancel 42"), calls);

        CircleTopWidget outsider = header(0);
        assertEquals(View.GONE, join(outsider).getVisibility());
        outsider.findViewById(R.id.fl_join).performClick();
        // Status 0 hides the join text, and a tap calls neither callback, so the count stays at
        // the single earlier call.
        assertEquals(1, calls.size());
    }
}
