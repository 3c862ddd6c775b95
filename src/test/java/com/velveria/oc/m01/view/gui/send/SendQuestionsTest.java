/*
 * Opens the ask page with the router extra the question list uses, fills in title and content, and
 * taps send through a helper that first clears the ClickUtils tap time. A published question is
 * looked up through the backend's question search. A duplicate is detected from the toast the page
 * shows and from the page staying open.
 */
package com.velveria.oc.m01.view.gui.send;

import static org.junit.Assert.assertEquals;

import app.community.api.CommunityApi;

import com.jalsania.community.entity.requestbody.PublishReq;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;

import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.business.circle.CirclePagesTest;
import com.velveria.oc.m01.view.gui.user.report.AppToast;

import java.util.List;

import org.robolectric.util.ReflectionHelpers;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * Ask / answer question: the ask page as the question list opens it publishes the question (its title
 * gets its question mark), a title asked before is refused.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class SendQuestionsTest {

    @Test
    public void theAskPagePublishesTheQuestion() throws Exception {
        CirclePagesTest.member("13800138092");
        SendQuestionsActivity page = ask();
        // The title is typed without a question mark; the search below expects it stored with one.
        page.edTitle.setText("Does the heat pump help in winter");
        ((EditText) page.findViewById(R.id.ed_content)).setText("Thinking of a ski trip");
        publish(page);
        FeedSession.await(page::isFinishing);

        assertEquals(true, page.isFinishing());
        CommunityApi api = M01Application.getInstance().getUserModel().getUserApi();
        List<com.jalsania.community.entity.responsebody.QuestionsSerchRes.QuestionsBean> found =
                api.searchQuestions("heat pump").toBlocking().first().getData().getQuestions();
        // Exactly one question matches heat pump, and its name ends in the added question mark.
        assertEquals(1, found.size());
        assertEquals("Does the heat pump help in winter?", found.get(0).getName());
    }

    @Test
    public void aTitleAskedBeforeIsRefused() throws Exception {
        CirclePagesTest.member("13800138093");
        PublishReq ask = new PublishReq();
        PublishReq.QuestionBean question = new PublishReq.QuestionBean();
        // The earlier question is published straight through the API with the mark already on it,
        // so the later title, typed without the mark, matches only after the page adds it.
        question.setName("Is the third row roomy?");
        ask.setQuestion(question);
        M01Application.getInstance().getUserModel().getUserApi().publish(ask).toBlocking().first();

        SendQuestionsActivity page = ask();
        page.edTitle.setText("Is the third row roomy");
        publish(page);
        FeedSession.await(() -> AppToast.latest() != null);

        // The page must show exactly this toast text and must not finish.
        assertEquals("问题重复", AppToast.latest());
        assertEquals(false, page.isFinishing());
    }

    /** As the question list's ask button opens it. */
    private static SendQuestionsActivity ask() throws Exception {
        return CirclePagesTest.open(ARouter.getInstance().build("/send/send_QuestionsActivity").withBoolean("send_tupe_questions", true),
                SendQuestionsActivity.class);
    }

    private static void publish(SendQuestionsActivity page) {
        // Clearing lastClickTime keeps the debounce from dropping a tap that comes soon after an
        // earlier one.
        ReflectionHelpers.setStaticField(com.jalsania.base.utils.ClickUtils.class, "lastClickTime", 0L);
        page.amSend.getRightTitle().performClick();
    }
}
