/*
 * The special and its two featured articles are created on BackendServer, and the screen is
 * reached through the router and built from the intent it started. Its rows are read with
 * PostDetailScreensTest.rows, and the first row's tap is then followed to the next started intent.
 * Draining the started intents before the tap makes that next intent the article's.
 */
package com.velveria.oc.m01.view.gui.detail.special;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.loginsharelib.ShadowWeiboSsoSdk;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;
import com.velveria.oc.m01.view.gui.detail.recyclerview.activity.PostDetailScreensTest;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendServer;

/**
 * A news special (route /community/detail/special, its id as parameter1): its title and the articles an editor
 * featured in it, from the backend; a tap on an article opens it through the app's router.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class,
        shadows = ShadowWeiboSsoSdk.class, instrumentedPackages = {"com.weibo.ssosdk", "com.tencent.mm.opensdk"})
@RunWith(AppTestRunner.class)
public class SpecialScreenTest {

    @Test
    public void routeShowsTheSpecialWithItsArticles() throws Exception {
        String first = BackendServer.publishEditorial(1, "Charging in the cold", "https://img.example/cold.jpg");
        String second = BackendServer.publishEditorial(1, "Range on the motorway", "https://img.example/range.jpg");
        String special = BackendServer.publishEditorial(4, "Winter driving", "https://img.example/winter.jpg");
        // Articles are featured in argument order, second then first, which is the order the rows
        // are expected in.
        BackendServer.featureInSpecial(special, second, first);
        PostDetailScreensTest.signIn("13800138421");

        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/community/detail/special").withString("parameter1", special).navigation(app);
        Intent[] opened = new Intent[1];
        FeedSession.await(() -> (opened[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(SpecialActivity.class.getName(), opened[0].getComponent().getClassName());
        SpecialActivity page = Robolectric.buildActivity(SpecialActivity.class, opened[0]).setup().visible().get();
        FeedSession.await(() -> page.adapter.getDataItemCount() > 0);
        // Once the adapter holds data, idling the main looper lets the posted layout and binding
        // finish before the rows are read.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertEquals("Winter driving", page.tv_title.getText().toString());
        assertEquals(List.of("[, Just now, Range on the motorway]", "[, Just now, Charging in the cold]"),
                PostDetailScreensTest.rows(page.getRecyclerView()).stream().map(r -> r.substring(r.indexOf('['))).collect(Collectors.toList()));
        // getNextStartedActivity removes what it returns, so this empty loop drains the earlier
        // screens.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the screens the start opened before
        }
        // Position 0 holds the second article, so the started intent's web_url must end with that
        // article's id.
        page.getRecyclerView().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_root).performClick();
        Intent[] next = new Intent[1];
        FeedSession.await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);

        // the app's router opens the article's page
        assertTrue(String.valueOf(next[0]), next[0].getStringExtra("web_url").endsWith("/community/detail/article/" + second + ".html"));
    }
}
