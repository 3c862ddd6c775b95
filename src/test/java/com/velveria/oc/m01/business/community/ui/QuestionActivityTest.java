/*
 * Tests QuestionActivity as reached through the router. The @Before marks the app state, signs in
 * and sets the login flag and a nickname. open() navigates to the route, checks the started intent
 * and builds the activity visible. The tests cover three cases: the tabs, feed fragment and ask
 * intent with two sub-channels; the filter popup of ChildrenChannelWidget fed a hand-built
 * channel; and the error state when no "answer" channel exists. layOut() measures at exactly 720
 * wide and at most 1280 tall, then lays the view out at its measured size.
 */
package com.velveria.oc.m01.business.community.ui;

import static com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.state.InstanceState;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.jalsania.community.entity.responsebody.ApiChannelData;
import com.jalsania.base.utils.ClickUtils;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.business.community.databinding.ActivityQuestionBinding;
import com.velveria.oc.m01.business.community.fragment.common.CommonFeedFragment;
import com.velveria.oc.m01.business.community.widgets.ChildrenChannelWidget;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;
import com.velveria.oc.m01.view.gui.send.SendQuestionsActivity;
import com.velveria.oc.m01.view.widget.LoadingView;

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
 * The Q&A page (route /community2/question): it loads the "answer" channel tree, shows its sub-channels as
 * tabs over the channel's feed, and its ask button opens the question editor (/send/send_QuestionsActivity in question
 * mode); without the channel it shows the error state.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class QuestionActivityTest {

    @Before
    public void signedIn() {
        // State 1 is the value the picture viewer test uses to mark the launcher as having run, so
        // pages open directly.
        InstanceState.getInstance().setState(1);
        FeedSession.signIn("13800138311");
        // Beyond signIn, the preferences get the logged-in flag and a nickname, so the page treats
        // the user as signed in.
        UserManager.getInstance().getUserPreferences().setLoggedIn(true);
        UserManager.getInstance().getUserPreferences().setNickname("Asker");
    }

    @Test
    public void theChannelsShowAndAskOpensTheQuestionEditor() throws Exception {
        // A null parent makes "answer" the root channel. Its two children become the two tabs, in
        // the order they are published.
        BackendServer.publishChannel(null, "answer", "Q&A", 1, "QAList");
        BackendServer.publishChannel("answer", "answer-new", "Newest", 1, "QAList");
        BackendServer.publishChannel("answer", "answer-open", "Unanswered", 1, "QAList");

        QuestionActivity page = open();
        TabLayout tabs = page.findViewById(R.id.channelTabView);
        // The tabs and the feed fragment both come from an asynchronous load, so the test waits
        // for both.
        FeedSession.await(() -> tabs.getTabCount() == 2
                && page.getSupportFragmentManager().findFragmentById(R.id.contentLayout) instanceof CommonFeedFragment);
        assertEquals("Newest", ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.channelNameView)).getText().toString());
        assertEquals("Unanswered", ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.channelNameView)).getText().toString());
        assertTrue(page.getSupportFragmentManager().findFragmentById(R.id.contentLayout) instanceof CommonFeedFragment);
        assertEquals(View.VISIBLE, page.findViewById(R.id.tabView).getVisibility());
        // The binding is read from the first child of the content view, which is the root that
        // DataBindingUtil bound.
        ActivityQuestionBinding binding = DataBindingUtil.getBinding(((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals(View.GONE, binding.loadingView.getVisibility());

        // ClickUtils keeps its last click time in a static field. Resetting it to 0 stops a click
        // left from an earlier test from blocking this one.
        ReflectionHelpers.setStaticField(ClickUtils.class, "lastClickTime", 0L);
        binding.submitButton.performClick();
        Intent editor = next();
        assertEquals(SendQuestionsActivity.class.getName(), editor.getComponent().getClassName());
        // The "send_tupe_questions" extra set to true opens the editor in question mode.
        assertTrue(editor.getBooleanExtra("send_tupe_questions", false));
    }

    @Test
    public void aChannelsFilterShowsItsValueAndChoosesFromItsList() throws Exception {
        BackendServer.publishChannel(null, "answer", "Q&A", 1, "QAList");
        BackendServer.publishChannel("answer", "answer-new", "Newest", 1, "QAList");
        QuestionActivity page = open();
        ChildrenChannelWidget channels = page.findViewById(R.id.tabView);
        // Waiting for the one published tab means the widget's own load has finished, so the
        // setData call below is the data it shows last.
        FeedSession.await(() -> ((TabLayout) page.findViewById(R.id.channelTabView)).getTabCount() == 1);
        // a channel whose first filter field offers the models (the widget shows the first and lists them all)
        ApiChannelData.FilterFields models = new ApiChannelData.FilterFields();
        // The filter offers two items, and each item uses the model name as both key and value.
        List<ApiChannelData.FilterFields.ItemsDTO> items = new ArrayList<>();
        for (String model : new String[]{"All models", "Model A"}) {
            ApiChannelData.FilterFields.ItemsDTO item = new ApiChannelData.FilterFields.ItemsDTO();
            item.setKey(model);
            item.setValue(model);
            items.add(item);
        }
        models.setItems(items);
        ApiChannelData newest = new ApiChannelData();
        newest.setKey("answer-new");
        newest.setName("Newest");
        ApiChannelData channel = new ApiChannelData();
        // Both lists are wrapped in ArrayList, so they are mutable rather than List.of's fixed
        // lists.
        channel.setChildren(new ArrayList<>(List.of(newest)));
        channel.setFilterFields(new ArrayList<>(List.of(models)));
        channels.setData(channel);

        // The decor view is laid out so that the filter views get real sizes; the next assertion
        // checks that they did.
        layOut(page.getWindow().getDecorView());
        View filter = page.findViewById(R.id.modelLayout);
        TextView value = page.findViewById(R.id.modelTextView);
        assertTrue(filter.getWidth() > 0 && filter.getHeight() > 0 && value.getWidth() > 0);
        assertEquals("All models", value.getText().toString());

        filter.performClick();
        // The application shadow returns the popup window shown most recently, which is the one
        // the click opened.
        PopupWindow list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(list.isShowing());
        // The popup's content is laid out on its own because it sits in a separate window. Its
        // RecyclerView creates child rows only after layout.
        layOut(list.getContentView());
        RecyclerView choices = list.getContentView().findViewById(R.id.rcl_model);
        // Child 1 is the second item, "Model A".
        choices.getChildAt(1).performClick();
        assertEquals("Model A", value.getText().toString());
        // A pick both sets the shown value and closes the popup.
        assertFalse(list.isShowing());
    }

    private static void layOut(View view) {
        // With AT_MOST height, the view takes only the height it needs, up to 1280.
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    @Test
    public void withoutTheChannelTheErrorStateShows() throws Exception {
        // No channel is published here, so the load finds no "answer" channel.
        QuestionActivity page = open();
        LoadingView loading = ((ActivityQuestionBinding) DataBindingUtil.getBinding(((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0))).loadingView;
        FeedSession.await(() -> loading.getState() == LoadingView.ERROR_TYPE_EXCEPTION);
        assertEquals(LoadingView.ERROR_TYPE_EXCEPTION, loading.getState());
        // The tab area stays hidden while the page shows the error state.
        assertEquals(View.GONE, page.findViewById(R.id.tabView).getVisibility());
    }

    private static QuestionActivity open() throws Exception {
        // Navigating with the application context makes the router start the activity. The
        // resulting intent is taken from the started queue on the next line.
        ARouter.getInstance().build("/community2/question").navigation(RuntimeEnvironment.getApplication());
        Intent opened = next();
        assertEquals(QuestionActivity.class.getName(), opened.getComponent().getClassName());
        // visible() attaches the window, so isShown() and view sizes give meaningful results.
        return Robolectric.buildActivity(QuestionActivity.class, opened).setup().visible().get();
    }
}
