package com.velveria.oc.m01.business.circle.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.prilania.android.util.android.AppContextHolder;
import com.velveria.business.circle.R;
import com.velveria.oc.m01.business.circle.api.responsebody.CircleInfoRes;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Circle detail header (jobs.md 8, circle detail): the join state shown and what a tap on it does per state. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CircleTopWidgetTest {

    private final List<String> calls = new ArrayList<>();

    private CircleTopWidget header(int userStatus) throws InterruptedException {
        AppContextHolder.INSTANCE.init(RuntimeEnvironment.getApplication(), false);   // as the Application does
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
    public void memberQuitsOnlyAfterConfirming() throws Exception {
        CircleTopWidget widget = header(100);
        assertEquals("Road trips", ((TextView) widget.findViewById(R.id.tv_circle_title)).getText().toString());
        assertEquals(View.VISIBLE, join(widget).getVisibility());
        assertEquals(widget.getResources().getString(R.string.circle_joined), join(widget).getText().toString());

        widget.findViewById(R.id.fl_join).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no quit confirmation", dialog);
        assertEquals(0, calls.size());
        dialog.findViewById(R.id.tv_jump_verify).performClick();
        assertEquals(List.of("quit 42"), calls);
    }

    @Test
    public void applicantCancelsAtOnceAndOutsiderSeesNoState() throws Exception {
        CircleTopWidget applicant = header(1);
        assertEquals(applicant.getResources().getString(R.string.circle_joining), join(applicant).getText().toString());
        applicant.findViewById(R.id.fl_join).performClick();
        assertEquals(List.of("cancel 42"), calls);

        CircleTopWidget outsider = header(0);
        assertEquals(View.GONE, join(outsider).getVisibility());
        outsider.findViewById(R.id.fl_join).performClick();
        assertEquals(1, calls.size());
    }
}
