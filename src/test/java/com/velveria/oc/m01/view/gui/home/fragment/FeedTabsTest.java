package com.velveria.oc.m01.view.gui.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.base.utils.ClickUtils;
import com.jalsania.community.entity.requestbody.PublishReq;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.business.community.ui.channel.CommunityChannelActivity;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;
import com.velveria.oc.m01.view.gui.home.fragment.attention.AttentionFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import stubs.backend.BackendServer;

/**
 * The community's feed tabs (jobs.md 8), each the content of a channel page (route /community/channel, its channel
 * key as channelKey) whose channel the operator points at the tab (target type 2 and the tab's value): the tab
 * lists its items from the backend, a pull refreshes it and a tap opens the item.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class FeedTabsTest {

    @Before
    public void signedIn() {
        FeedSession.signIn("13800138611");
        UserManager.getInstance().getUserPreferences().setLoggedIn(true);
    }

    @Test
    public void newestTabListsPostsRefreshesAndOpensOne() throws Exception {
        publish("Charging at the lake", "https://img.example/lake.jpg");
        BackendServer.publishChannel(null, "newest", "Newest", 2, "newest");

        CommunityChannelActivity page = open("newest");
        FeedSession.await(() -> tab(page, AttentionFragment.class) != null && titles(tab(page, AttentionFragment.class).getAdapter2().getDataItems()).size() == 1);
        AttentionFragment tab = tab(page, AttentionFragment.class);
        assertEquals(List.of("Charging at the lake"), titles(tab.getAdapter2().getDataItems()));

        String night = publish("Night drive to the coast", "https://img.example/coast.jpg");
        tab.refreshData();
        FeedSession.await(() -> titles(tab.getAdapter2().getDataItems()).size() == 2);
        assertEquals(List.of("Night drive to the coast", "Charging at the lake"), titles(tab.getAdapter2().getDataItems()));

        RecyclerView list = tab.getRecyclerView2();
        layout(list);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the screens the start and the route opened before
        }
        card(list, R.id.ll_once_pic_root).performClick();
        // the app's router opens the post's page
        assertTrue(next().getStringExtra("web_url").endsWith("/community/detail/imagetext/" + night + ".html"));

        ReflectionHelpers.setStaticField(ClickUtils.class, "lastClickTime", 0L);
        card(list, R.id.ll_favor).performClick();
        FeedSession.await(() -> liked(night));
        assertTrue(liked(night));
    }

    private static boolean liked(String id) {
        return M01Application.getInstance().getUserModel().getUserApi().getProductDetail(id).toBlocking().first().getData().isFavour();
    }

    private static String publish(String text, String... images) {
        List<PublishReq.PicBean.ImagesBean> beans = new ArrayList<>();
        for (String url : images) {
            PublishReq.PicBean.ImagesBean image = new PublishReq.PicBean.ImagesBean();
            image.setUrl(url);
            beans.add(image);
        }
        PublishReq.PicBean pic = new PublishReq.PicBean();
        pic.setContent(text);
        pic.setImages(beans);
        PublishReq.PostBean post = new PublishReq.PostBean();
        post.setPic(pic);
        PublishReq req = new PublishReq();
        req.setPost(post);
        return String.valueOf(M01Application.getInstance().getUserModel().getUserApi().publish(req).toBlocking().first().getData());
    }

    private static CommunityChannelActivity open(String channelKey) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/community/channel").withString("channelKey", channelKey).navigation(app);
        Intent opened = next();
        assertEquals(CommunityChannelActivity.class.getName(), opened.getComponent().getClassName());
        return Robolectric.buildActivity(CommunityChannelActivity.class, opened).setup().visible().get();
    }

    private static Intent next() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] opened = new Intent[1];
        FeedSession.await(() -> (opened[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertNotNull(opened[0]);
        return opened[0];
    }

    private static <T extends Fragment> T tab(CommunityChannelActivity page, Class<T> type) {
        Fragment f = page.getSupportFragmentManager().findFragmentById(R.id.channelContent);
        return type.isInstance(f) && f.getView() != null ? type.cast(f) : null;
    }

    private static List<String> titles(List<?> items) {
        List<String> out = new ArrayList<>();
        for (Object o : items) {
            RecommedBean b = (RecommedBean) o;
            out.add(b.getContent());
        }
        return out;
    }

    /** The first row holding that view (the list wraps the tab's adapter in its header and footer rows). */
    private static View card(RecyclerView list, int id) {
        layout(list);
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
            View found = row == null ? null : row.itemView.findViewById(id);
            if (found != null) {
                return found;
            }
        }
        throw new AssertionError("no row with " + list.getResources().getResourceEntryName(id));
    }

    private static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }
}
