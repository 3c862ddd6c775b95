package com.velveria.oc.m01.view.gui.send;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.community.entity.responsebody.HomePageRes;
import com.velveria.business.circle.CircleManager;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.business.circle.CirclePagesTest;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;

import org.junit.Test;
import org.junit.runner.RunWith;

import stubs.backend.BackendServer;

/** Publish post (jobs.md 8): the publish screen opened for a circle sends a text post into that circle. */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class SendContentPageTest {

    @Test
    public void aTextPostIsSentIntoTheCircle() throws Exception {
        String me = CirclePagesTest.member("13800138203");
        String circle = BackendServer.openCircle("Road trips", "", me);
        // As the upload list reopens a circle post: the circle's name and id.
        SendContentActivity page = CirclePagesTest.open(ARouter.getInstance().build("/send/sendContentActivity")
                .withString("circle_name", "Road trips").withString("circle_id", circle).withBoolean("isCircle", true), SendContentActivity.class);

        ((EditText) page.findViewById(R.id.ed_content)).setText("mountain pass tomorrow");
        FeedSession.await(() -> page.amSend.getRightTitle().isEnabled());
        assertTrue(page.amSend.getRightTitle().isEnabled());
        page.amSend.getRightTitle().performClick();
        FeedSession.await(page::isFinishing);

        assertTrue(page.isFinishing());
        HomePageRes feed = CircleManager.getInstance().getCircleApi().getCircleRecommends(circle, "c1", "", "", 15).toBlocking().first().getData();
        assertEquals(1, feed.getResults().size());
        assertEquals("mountain pass tomorrow", feed.getResults().get(0).getContent());
    }
}
