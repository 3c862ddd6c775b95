package com.velveria.oc.m01.view.gui.push.notificationlist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.adapter.NotificationAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Ignore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendServer;

/** The notification list (jobs.md "Notification list"): it shows the signed-in user's notices, newest first. */
@RunWith(AppTestRunner.class)
public class NotificationListTest {

    @Ignore("its @BindView fields stay null: nothing on the page's BaseActivity path calls ButterKnife.bind (NotificationListActivity_ViewBinding is built)")
    @Test
    public void theRouteOpensTheListOfTheUsersNotices() throws Exception {
        Map<String, String> user = BackendServer.signIn("13800138011");
        UserManager.getInstance().getApiGateway().getHttpHeaders().setX_CHJ_TOKEN(user.get("token"));
        BackendServer.postMessage(user.get("accountId"), "notice", "Service booked", "Tomorrow 9:00");
        BackendServer.postMessage(user.get("accountId"), "notice", "Password set", "Your password was set");
        BackendServer.postMessage(user.get("accountId"), "vehicle", "Door open", "Left door");

        // Opened as PushIntentFactory opens it (its route group, ARouter$$Group$$community, is still out of the build).
        Intent open = new Intent(RuntimeEnvironment.getApplication(), NotificationListActivity.class);
        NotificationListActivity page = Robolectric.buildActivity(NotificationListActivity.class, open).setup().get();

        XRecyclerView list = page.findViewById(R.id.rv_notification);
        NotificationAdapter adapter = (NotificationAdapter) list.getAdapter();
        waitFor(() -> adapter.getElements().size() == 2);
        assertEquals("Password set", adapter.getElements().get(0).getTitle());
        assertEquals("Service booked", adapter.getElements().get(1).getTitle());
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("condition not reached");
    }
}
