/*
 * A named topic is created through the user API, and one post tagged with it and one untagged post
 * are published. The topic route is then opened and the activity built from the intent the router
 * started. The title bar is read with PostDetailScreensTest.texts, the latest tab's fragment is
 * taken from the activity's private fragments list, and its list is laid out at a fixed pixel size
 * to check the card's geometry. Finally the participation popup, reached through private fields,
 * is driven until the editor intent starts, and its extra must carry the topic.
 */
package com.velveria.oc.m01.view.gui.detail.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.base.utils.ClickUtils;
import com.jalsania.community.entity.requestbody.PublishReq;
import com.jalsania.community.entity.requestbody.TopicsReq;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.jalsania.community.entity.responsebody.TopicRes;
import com.jalsania.loginsharelib.ShadowWeiboSsoSdk;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;
import com.velveria.oc.m01.view.gui.detail.recyclerview.activity.PostDetailScreensTest;
import com.velveria.oc.m01.view.gui.detail.topic.latests.TopicLatestsFragment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * The topic page (route /community/detail/topic, opened from a feed card's topic with its id as parameter1): the
 * topic's name in the title bar and its posts under the latest tab, from the backend; joining it opens the post
 * editor with the topic.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class,
        shadows = ShadowWeiboSsoSdk.class, instrumentedPackages = {"com.weibo.ssosdk", "com.tencent.mm.opensdk"})
@RunWith(AppTestRunner.class)
public class TopicDetailScreenTest {

    @Test
    @SuppressWarnings("unchecked")
    public void routeShowsTheTopicAndItsLatestPostsAndJoinsIt() throws Exception {
        PostDetailScreensTest.signIn("13800138411");
        TopicRes named = new TopicRes();
        named.setName("Mountain roads");
        TopicsReq req = new TopicsReq();
        req.setTopics(List.of(named));
        // The first element of the createTopics answer is the new topic's id, later compared with
        // the editor extra's productId.
        String topic = String.valueOf(M01Application.getInstance().getUserModel().getUserApi().createTopics(req).toBlocking().first().getData().get(0));
        publish("hairpins at dawn", topic);
        // The untagged post must not appear under the topic's latest tab, which the count of one
        // below checks.
        publish("not about roads", null);

        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/community/detail/topic").withString("parameter1", topic).withBoolean("isCircle", false).navigation(app);
        Intent[] opened = new Intent[1];
        FeedSession.await(() -> (opened[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(TopicDetailActivity.class.getName(), opened[0].getComponent().getClassName());
        TopicDetailActivity page = Robolectric.buildActivity(TopicDetailActivity.class, opened[0]).setup().visible().get();
        // The title bar shows the name after "# ", so the topic appears as "# Mountain roads".
        FeedSession.await(() -> PostDetailScreensTest.texts(page.mAmToolBar).contains("# Mountain roads"));
        page.mUnScrollViewPager.setCurrentItem(1);
        List<Fragment> tabs = ReflectionHelpers.getField(page, "fragments");
        // The fragment at index 1 of the activity's private fragments list matches pager item 1,
        // the latest tab.
        TopicLatestsFragment latest = (TopicLatestsFragment) tabs.get(1);
        // The fragment's adapter may still be null when loading starts, so the wait checks for
        // null before it checks for data.
        FeedSession.await(() -> latest.adapter != null && latest.adapter.getDataItemCount() > 0);

        assertTrue(PostDetailScreensTest.texts(page.mAmToolBar).contains("# Mountain roads"));
        // the latest tab lists the topic's post only, as the card the feed shows it with
        assertEquals(1, latest.adapter.getDataItemCount());
        assertEquals("hairpins at dawn", ((RecommedBean) latest.adapter.getDataItems().get(0)).getDescription());
        assertEquals(1, page.mUnScrollViewPager.getCurrentItem());
        // laid out at a fixed size, the post's card takes its content's height and ends inside the list
        RecyclerView list = latest.getView().findViewById(R.id.rv_notification);
        // EXACTLY specs force a 720 by 2400 pixel list whatever the device; a card stretched to
        // the list's height would end at 2400 and fail the bottom check.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2400);
        assertTrue(list.findViewById(R.id.ll_once_pic_root).getBottom() < list.getHeight());
        // the card shows the post's text under its picture
        TextView text = list.findViewById(R.id.tv_article);
        // A height above zero shows the text is laid out, not only set.
        assertTrue(text.getHeight() > 0 && text.getText().toString().equals("hairpins at dawn"));

        // joining: the popup's post type opens the post editor with the topic
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the screens opened before
        }
        // With the earlier intents drained above, the editor's intent becomes the next one
        // started.
        ReflectionHelpers.setStaticField(ClickUtils.class, "lastClickTime", 0L);
        page.mParticipationTopic.performClick();
        // The popup's root view is read through the page's private topicPopup field and its
        // popupView field, so renaming either field breaks this test.
        View popup = ReflectionHelpers.getField(ReflectionHelpers.getField(page, "topicPopup"), "popupView");
        // ll_dynamic selects the post type, and the click time is zeroed again before confirm, as
        // it is before every tap whose effect the test needs.
        popup.findViewById(R.id.ll_dynamic).performClick();
        ReflectionHelpers.setStaticField(ClickUtils.class, "lastClickTime", 0L);
        popup.findViewById(R.id.tv_post_confirm).performClick();
        Intent[] editor = new Intent[1];
        FeedSession.await(() -> (editor[0] = shadowOf(app).getNextStartedActivity()) != null);

        assertEquals("com.velveria.oc.m01.view.gui.send.SendContentActivity", editor[0].getComponent().getClassName());
        // parameter1 carries a serialized list of TopicRes; its first entry holds the topic's name
        // and its id as productId.
        List<TopicRes> topics = (List<TopicRes>) editor[0].getSerializableExtra("parameter1");
        assertEquals("Mountain roads", topics.get(0).getName());
        assertEquals(topic, topics.get(0).getProductId());
    }

    // Publishes a one-image picture post as the signed-in account; a null topic leaves the topic
    // list unset.
    private static void publish(String text, String topic) {
        PublishReq.PicBean.ImagesBean image = new PublishReq.PicBean.ImagesBean();
        image.setUrl("https://img.example/road.jpg");
        PublishReq.PicBean pic = new PublishReq.PicBean();
        pic.setContent(text);
        pic.setImages(List.of(image));
        if (topic != null) {
            pic.setTopicProductIdList(List.of(topic));
        }
        PublishReq.PostBean post = new PublishReq.PostBean();
        post.setPic(pic);
        PublishReq req = new PublishReq();
        req.setPost(post);
        M01Application.getInstance().getUserModel().getUserApi().publish(req).toBlocking().first();
    }
}
