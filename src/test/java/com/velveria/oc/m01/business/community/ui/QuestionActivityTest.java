package com.velveria.oc.m01.business.community.ui;

import static com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.state.InstanceState;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.jalsania.base.utils.ClickUtils;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.business.community.databinding.ActivityQuestionBinding;
import com.velveria.oc.m01.business.community.fragment.common.CommonFeedFragment;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;
import com.velveria.oc.m01.view.gui.send.SendQuestionsActivity;
import com.velveria.oc.m01.view.widget.LoadingView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import stubs.backend.BackendServer;

/**
 * The Q&A page (route /community2/question, jobs.md 241): it loads the "answer" channel tree, shows its sub-channels as
 * tabs over the channel's feed, and its ask button opens the question editor (/send/send_QuestionsActivity in question
 * mode); without the channel it shows the error state.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class QuestionActivityTest {

    @Before
    public void signedIn() {
        InstanceState.getInstance().setState(1);
        FeedSession.signIn("13800138311");
        UserManager.getInstance().getUserPreferences().setLoggedIn(true);
        UserManager.getInstance().getUserPreferences().setNickname("Asker");
    }

    @Test
    public void theChannelsShowAndAskOpensTheQuestionEditor() throws Exception {
        BackendServer.publishChannel(null, "answer", "Q&A", 1, "QAList");
        BackendServer.publishChannel("answer", "answer-new", "Newest", 1, "QAList");
        BackendServer.publishChannel("answer", "answer-open", "Unanswered", 1, "QAList");

        QuestionActivity page = open();
        TabLayout tabs = page.findViewById(R.id.channelTabView);
        FeedSession.await(() -> tabs.getTabCount() == 2
                && page.getSupportFragmentManager().findFragmentById(R.id.contentLayout) instanceof CommonFeedFragment);
        assertEquals("Newest", ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.channelNameView)).getText().toString());
        assertEquals("Unanswered", ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.channelNameView)).getText().toString());
        assertTrue(page.getSupportFragmentManager().findFragmentById(R.id.contentLayout) instanceof CommonFeedFragment);
        assertEquals(View.VISIBLE, page.findViewById(R.id.tabView).getVisibility());
        ActivityQuestionBinding binding = DataBindingUtil.getBinding(((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals(View.GONE, binding.loadingView.getVisibility());

        ReflectionHelpers.setStaticField(ClickUtils.class, "lastClickTime", 0L);
        binding.submitButton.performClick();
        Intent editor = next();
        assertEquals(SendQuestionsActivity.class.getName(), editor.getComponent().getClassName());
        assertTrue(editor.getBooleanExtra("send_tupe_questions", false));
    }

    @Test
    public void withoutTheChannelTheErrorStateShows() throws Exception {
        QuestionActivity page = open();
        LoadingView loading = ((ActivityQuestionBinding) DataBindingUtil.getBinding(((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0))).loadingView;
        FeedSession.await(() -> loading.getState() == LoadingView.ERROR_TYPE_EXCEPTION);
        assertEquals(LoadingView.ERROR_TYPE_EXCEPTION, loading.getState());
        assertEquals(View.GONE, page.findViewById(R.id.tabView).getVisibility());
    }

    private static QuestionActivity open() throws Exception {
        ARouter.getInstance().build("/community2/question").navigation(RuntimeEnvironment.getApplication());
        Intent opened = next();
        assertEquals(QuestionActivity.class.getName(), opened.getComponent().getClassName());
        return Robolectric.buildActivity(QuestionActivity.class, opened).setup().visible().get();
    }
}
