package com.velveria.oc.m01.view.gui.detail.recyclerview.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.base.utils.ClickUtils;
import com.jalsania.community.entity.requestbody.PublishReq;
import com.jalsania.community.entity.responsebody.ProductDetailRes;
import com.jalsania.loginsharelib.ShadowWeiboSsoSdk;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;
import com.velveria.oc.m01.view.widget.LoadingView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import privacy.PrivacyProtocol;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubs.backend.BackendServer;

@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class,
        shadows = ShadowWeiboSsoSdk.class, instrumentedPackages = {"com.weibo.ssosdk", "com.tencent.mm.opensdk"})
@RunWith(AppTestRunner.class)
public class PostDetailScreensTest {

    @Test
    public void imageTextRouteShowsThePostAndItsLikeTapReachesTheBackend() throws Exception {
        signIn("13800138401");
        String id = publish("sunset over the bay", "https://img.example/bay.jpg");
        signIn("13800138402");
        DetailImageTextRecyclerViewActivity page = open("/community/detail/imagetext", id, "false", DetailImageTextRecyclerViewActivity.class);
        FeedSession.await(() -> rows(page.mRecyclerView).toString().contains("sunset over the bay"));

        assertTrue(rows(page.mRecyclerView).toString(), rows(page.mRecyclerView).toString().contains("sunset over the bay"));
        assertEquals(List.of("user8401"), texts(page.mTitleImageTextWidget));
        TextView likes = page.mDetailBottomBarLayout.findViewById(R.id.tv_approve_num);
        likes.performClick();
        FeedSession.await(() -> "1".contentEquals(likes.getText()));

        assertEquals("1", likes.getText().toString());
        assertEquals(1, likeCount(id));
    }

    @Test
    public void articleRouteShowsTheEditorsArticleAndCollectsIt() throws Exception {
        String id = BackendServer.publishEditorial(1, "Winter tyres explained", "https://img.example/tyres.jpg");
        signIn("13800138403");
        DetailPgcRecyclerViewActivity page = open("/community/detail/article", id, "false", DetailPgcRecyclerViewActivity.class);
        FeedSession.await(() -> rows(page.mRecyclerView).toString().contains("Winter tyres explained"));

        assertTrue(rows(page.mRecyclerView).toString(), rows(page.mRecyclerView).toString().contains("Winter tyres explained"));
        ReflectionHelpers.setStaticField(ClickUtils.class, "lastClickTime", 0L);
        page.mTitleImageTextWidget.findViewById(R.id.iv_collect).performClick();
        FeedSession.await(() -> ShadowToast.getLatestToast() != null);

        assertEquals(List.of(page.getString(R.string.collect_success)), texts(ShadowToast.getLatestToast().getView()));
        assertTrue(detail(id).isCollect());
    }

    @Test
    public void ugcArticleRouteShowsThePostAndSendsAComment() throws Exception {
        signIn("13800138404");
        String id = publishArticle("Snow tyres", "first drive in the snow");
        signIn("13800138405");
        DetailUgcRecyclerViewActivity page = open("/community/detail/ugc_article", id, "false", DetailUgcRecyclerViewActivity.class);
        FeedSession.await(() -> rows(page.mRecyclerView).toString().contains("first drive in the snow"));
        System.out.println("UGC ROWS " + rows(page.mRecyclerView) + " title " + texts(page.mTitleImageTextWidget) + " bar " + texts(page.mDetailBottomBarLayout));

        page.mEdContent.setText("looks cold");
        ReflectionHelpers.setStaticField(ClickUtils.class, "lastClickTime", 0L);
        page.mDetailBottomBarLayout.findViewById(R.id.tv_send).performClick();
        FeedSession.await(() -> detail(id).getCommentSum() == 1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        System.out.println("UGC AFTER " + detail(id).getCommentSum() + " rows " + rows(page.mRecyclerView) + " bar " + texts(page.mDetailBottomBarLayout));
    }

    /** The agreement accepted at first start, then signed in with the signed-in state kept, as the home's login handler does. */
    static void signIn(String mobile) {
        PrivacyProtocol.setPrivacyProtocolAccepted(true);
        FeedSession.signIn(mobile);
        UserManager.getInstance().getUserPreferences().setLoggedIn(true);
    }

    private static long likeCount(String id) {
        return detail(id).getFavourSum();
    }

    /** The post as the backend answers the signed-in reader. */
    static ProductDetailRes detail(String id) {
        return M01Application.getInstance().getUserModel().getUserApi().getProductDetailEditorial(id, "false").toBlocking().first().getData();
    }

    /** The text of each row of the list, as the user sees it scrolling through (each row bound in turn). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static List<String> rows(androidx.recyclerview.widget.RecyclerView list) {
        List<String> out = new ArrayList<>();
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            androidx.recyclerview.widget.RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            out.add(holder.getClass().getSimpleName() + texts(holder.itemView));
        }
        return out;
    }

    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    private static String publish(String text, String imageUrl) {
        PublishReq.PicBean.ImagesBean image = new PublishReq.PicBean.ImagesBean();
        image.setUrl(imageUrl);
        PublishReq.PicBean pic = new PublishReq.PicBean();
        pic.setContent(text);
        pic.setImages(List.of(image));
        PublishReq.PostBean post = new PublishReq.PostBean();
        post.setPic(pic);
        PublishReq req = new PublishReq();
        req.setPost(post);
        return String.valueOf(M01Application.getInstance().getUserModel().getUserApi().publish(req).toBlocking().first().getData());
    }

    /** Opens the route as the app does: ARouter with the content id, its article type and the trace id. */
    /** An article from the editor: a title and one text block. */
    private static String publishArticle(String title, String text) {
        PublishReq.CustomGraphic.CustomGraphicDetailFormsBean block = new PublishReq.CustomGraphic.CustomGraphicDetailFormsBean();
        block.setType(2);
        block.setContent(text);
        PublishReq.CustomGraphic article = new PublishReq.CustomGraphic();
        article.setTitle(title);
        article.setCustomGraphicDetailForms(List.of(block));
        PublishReq.PostBean post = new PublishReq.PostBean();
        post.setCustomGraphic(article);
        PublishReq req = new PublishReq();
        req.setPost(post);
        return String.valueOf(M01Application.getInstance().getUserModel().getUserApi().publish(req).toBlocking().first().getData());
    }

    private static <T extends Activity> T open(String route, String id, String articleType, Class<T> type) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build(route).withString("parameter1", id).withString("parameter2", articleType)
                .withString("stid", "s-" + id).navigation(app);
        Intent[] opened = new Intent[1];
        FeedSession.await(() -> (opened[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertNotNull(opened[0]);
        assertEquals(type.getName(), opened[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, opened[0]).setup().visible().get();
    }
}
