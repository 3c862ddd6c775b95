package com.velveria.oc.m01.business.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.community.entity.requestbody.PublishReq;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.velveria.business.circle.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.business.circle.api.responsebody.CircleInfoRes;
import com.velveria.oc.m01.business.circle.ui.CircleFeedFragment;
import com.velveria.oc.m01.business.circle.ui.DetailCircleActivity;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.BackendServer;

/** A circle's pages (jobs.md 8): its detail with the posts published into it, leaving it. */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class CirclePagesTest {

    @Test
    public void memberSeesTheCirclesPostsAndLeavesIt() throws Exception {
        String me = member("13800138201");
        String circle = BackendServer.openCircle("Road trips", "", me);
        BackendServer.addCircleChannel(circle, "c1", "All", "all");
        publish(circle, "coast road at dawn");
        publish("", "not in the circle");

        DetailCircleActivity page = open(ARouter.getInstance().build("/circle/community/detail").withString("groupId", circle), DetailCircleActivity.class);
        FeedSession.await(() -> feed(page) != null && feed(page).getAdapter2() != null && feed(page).getAdapter2().getDataItemCount() > 0);

        assertEquals("Road trips", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        List<Object> items = feed(page).getAdapter2().getDataItems();
        assertEquals(1, items.size());
        assertEquals("coast road at dawn", ((RecommedBean) items.get(0)).getContent());

        Thread.sleep(600);   // the header's tap throttle
        page.findViewById(R.id.ctw_circle).findViewById(R.id.fl_join).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull("no quit confirmation", confirm);
        org.robolectric.util.ReflectionHelpers.setStaticField(com.jalsania.base.utils.ClickUtils.class, "lastClickTime", 0L);
        confirm.findViewById(R.id.tv_jump_verify).performClick();
        FeedSession.await(page::isFinishing);

        assertTrue(page.isFinishing());
        CircleInfoRes after = com.velveria.business.circle.CircleManager.getInstance().getCircleApi().getDetailCircleInfo(circle).toBlocking().first().getData();
        assertEquals(0, after.userStatus);
    }

    static String member(String mobile) {
        FeedSession.signIn(mobile);
        return BackendServer.signIn(mobile).get("accountId");
    }

    static String publish(String groupId, String text) {
        PublishReq.PicBean pic = new PublishReq.PicBean();
        pic.setContent(text);
        pic.setGroupId(groupId);
        PublishReq.PostBean post = new PublishReq.PostBean();
        post.setPic(pic);
        PublishReq req = new PublishReq();
        req.setPost(post);
        return String.valueOf(M01Application.getInstance().getUserModel().getUserApi().publish(req).toBlocking().first().getData());
    }

    /** Navigates the route as the app's callers do and opens the activity it started. */
    static <T extends Activity> T open(Postcard route, Class<T> type) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        route.navigation(app);
        Intent[] opened = new Intent[1];
        FeedSession.await(() -> (opened[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertNotNull(opened[0]);
        assertEquals(type.getName(), opened[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, opened[0]).setup().visible().get();
    }

    private static CircleFeedFragment feed(DetailCircleActivity page) {
        for (androidx.fragment.app.Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof CircleFeedFragment && f.isResumed()) {
                return (CircleFeedFragment) f;
            }
        }
        return null;
    }
}
