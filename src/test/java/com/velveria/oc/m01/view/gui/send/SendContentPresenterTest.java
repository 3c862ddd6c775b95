/*
 * Publishes a text post through the presenter that getInstance answers, then searches for it by
 * its plain words. The callback collects the data of each successful publish. The search result's
 * id must equal that data, so the post must be stored without its hidden marks and found by a
 * lower-case query.
 */
package com.velveria.oc.m01.view.gui.send;

import static org.junit.Assert.assertEquals;

import com.jalsania.community.entity.responsebody.HomePageRes;
import com.jalsania.apigetway.response.BaseResponse;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

/** Publish post: a text post is published with the hidden marks stripped, and can be found by its words. */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class SendContentPresenterTest {

    @Test
    public void aTextPostIsPublishedWithoutHiddenMarks() throws Exception {
        FeedSession.signIn("13800138071");
        List<Object> published = new ArrayList<>();
        SendContentPresenter presenter = SendContentPresenter.getInstance();
        presenter.setCallback(new SendContentPresenter.SendContentCallback() {
            @Override
            public void onPublishSucceed(BaseResponse<Object> response) {
                // This data is what the search result's id is compared with.
                published.add(response.getData());
            }

            @Override
            public void onUploadFinished() {
            }
        });
        SendContentPublishBean bean = new SendContentPublishBean();
        // The content carries two escaped code points inside its words; the search below uses the
        // words without them.
        bean.content = "Fog o\u0737ver the har\u0736bour";

        presenter.publishPost(bean);
        FeedSession.await(() -> !published.isEmpty());

        HomePageRes found = M01Application.getInstance().getUserModel().getUserApi()
                .searchContent("fog over the harbour", "", "SEARCH", "", "", "").toBlocking().first().getData();
        // Exactly one post may match, and it must be the one just published.
        assertEquals(1, found.getResults().size());
        assertEquals(String.valueOf(published.get(0)), String.valueOf(found.getResults().get(0).getId()));
    }
}
