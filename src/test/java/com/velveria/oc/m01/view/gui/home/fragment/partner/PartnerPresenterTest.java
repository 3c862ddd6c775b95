/*
 * Drives PartnerPresenter.requestFeeds for a refresh of channel 14 against the stub backend, with
 * a dynamic proxy standing in for the view. Two image posts are published, the newer id is kept,
 * and the test waits until a refresh has been delivered to the proxy. It then checks that the
 * newer post heads the first refreshed list.
 */
package com.velveria.oc.m01.view.gui.home.fragment.partner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jalsania.community.entity.requestbody.PublishReq;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

/** Essence / partner feed: a refresh of channel 14 lists the newest post first. */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class PartnerPresenterTest {

    /**
     * Each showRefreshData call with a non-null list appends one entry, so index 0 is the first
     * refresh delivered.
     */
    private final List<List<RecommedBean>> refreshed = new ArrayList<>();

    @SuppressWarnings("unchecked")
    private PartnerPresenter presenter() {
        PartnerPresenter presenter = new PartnerPresenter();
        // The proxy answers every View2 method: it records refreshed lists and otherwise does
        // nothing.
        presenter.attachView((PartnerContract.View2) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{PartnerContract.View2.class}, (proxy, method, args) -> {
                    if (method.getName().equals("showRefreshData") && args[0] != null) {
                        // Copied so the entry stays a snapshot of what that call delivered.
                        refreshed.add(new ArrayList<>((List<RecommedBean>) args[0]));
                    }
                    // Returns false for methods returning boolean, because a proxy returning null
                    // for a primitive return type throws. Every other method gets null.
                    return method.getReturnType() == boolean.class ? false : null;
                }));
        return presenter;
    }

    private static int publish(String imageUrl) {
        PublishReq.PicBean.ImagesBean image = new PublishReq.PicBean.ImagesBean();
        image.setUrl(imageUrl);
        PublishReq.PicBean pic = new PublishReq.PicBean();
        pic.setImages(List.of(image));
        PublishReq.PostBean post = new PublishReq.PostBean();
        post.setPic(pic);
        PublishReq req = new PublishReq();
        req.setPost(post);
        // The server's id is parsed to int so it can be compared with RecommedBean.getId().
        return Integer.parseInt(String.valueOf(M01Application.getInstance().getUserModel().getUserApi().publish(req).toBlocking().first().getData()));
    }

    @Test
    public void aRefreshListsTheNewestPostFirst() throws Exception {
        FeedSession.signIn("13800138032");
        publish("https://img.example/lake.jpg");
        int newest = publish("https://img.example/pass.jpg");

        presenter().requestFeeds(14, true);
        FeedSession.await(() -> !refreshed.isEmpty());

        // At least, not exactly, two: the feed may hold more than the two posts published here.
        assertTrue(refreshed.get(0).size() >= 2);
        assertEquals(newest, refreshed.get(0).get(0).getId());
    }
}
