/*
 * Drives ImageTextDetailPresenter with a view built by java.lang.reflect.Proxy that records every
 * call's method name and each showProductDetail argument. Two tests go through the stub backend
 * and wait on the main looper for the presenter's answer. The third hands ProductDetailRes objects
 * straight to loadGraphicDetails and checks which ones CommunityCache keeps.
 */
package com.velveria.oc.m01.view.gui.detail.imagetext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.jalsania.community.entity.responsebody.ProductDetailRes;
import com.velveria.oc.m01.helper.cache.CommunityCache;
import com.velveria.oc.m01.start.AppTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Image-text post detail: the presenter loads a published post from the backend onto its screen. */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class ImageTextDetailPresenterTest {

    /**
     * JUnit builds a fresh test instance for each test, so both lists start empty in every test.
     */
    private final List<String> calls = new ArrayList<>();
    private final List<ProductDetailRes> shown = new ArrayList<>();

    private ImageTextDetailPresenter presenter() {
        ImageTextDetailPresenter presenter = new ImageTextDetailPresenter();
        presenter.attachView((DetailImageTextContract.DetailImageTextView) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{DetailImageTextContract.DetailImageTextView.class},
                (proxy, method, args) -> {
                    calls.add(method.getName());
                    if (method.getName().equals("showProductDetail")) {
                        shown.add((ProductDetailRes) args[0]);
                    }
                    // Every view method answers null, so the presenter gets nothing back from its
                    // view.
                    return null;
                }));
        return presenter;
    }

    @Test
    public void publishedPostIsShownWithItsPictures() throws Exception {
        FeedSession.signIn("13800138021");
        String id = FeedSession.publish(null, "https://img.example/lake.jpg");
        // A bare Activity stands in as the context loadGroupDetail takes; a successful load must
        // leave it unfinished.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        presenter().loadGroupDetail(id, activity, false);
        FeedSession.await(() -> !shown.isEmpty());

        assertEquals(id, shown.get(0).getId());
        assertEquals(List.of("https://img.example/lake.jpg"), shown.get(0).getImageUrls());
        assertTrue(calls.contains("hideLoading"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aPostTheBackendNoLongerHasEndsTheLoadingWithAMessage() throws Exception {
        FeedSession.signIn("13800138022");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // This is an id the test never published, so the backend has no such post.
        presenter().loadGroupDetail("987654", activity, false);
        // showToast is the signal of the failed load; hideLoading must come with it, and nothing
        // is shown.
        FeedSession.await(() -> calls.contains("showToast"));

        assertTrue(calls.contains("hideLoading"));
        assertTrue(shown.isEmpty());
    }

    @Test
    public void aPostWithoutGraphicContentIsShownAsIsAndOnlyApprovedOnesAreCached() {
        ImageTextDetailPresenter presenter = presenter();
        ProductDetailRes approved = new ProductDetailRes();
        approved.setId("71");
        approved.setStatus(2);
        ProductDetailRes inReview = new ProductDetailRes();
        inReview.setId("72");
        inReview.setStatus(1);

        // There is no await: loadGraphicDetails shows each post synchronously, in call order.
        presenter.loadGraphicDetails(approved);
        presenter.loadGraphicDetails(inReview);

        assertEquals(List.of(approved, inReview), shown);
        // The status 2 post is cached under its id, so "71" is found; the status 1 post "72" is
        // shown, but getDetail answers null for it.
        assertEquals("71", CommunityCache.getInstance().getDetail("71").getId());
        assertNull(CommunityCache.getInstance().getDetail("72"));
    }
}
