/*
 * Drives the search entry page with a stub community backend that stays up for the whole class.
 * Tests seed searches through CommunityApi.searchContent under signed-in accounts, open
 * /search/search through ARouter as the community tab does, take the started intent with next and
 * build SearchActivity from it. They then read the hot-word, history and associate-word
 * RecyclerViews. A tap or the IME search action starts SearchResultActivity, whose intent carries
 * the keyword as "parameter1" and the entry kind as "parameter2".
 */
package com.velveria.oc.m01.view.gui.search;

import static com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession.next;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.community.api.CommunityApi;
import app.state.InstanceState;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.base.utils.ClickUtils;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;
import com.velveria.oc.m01.view.gui.search.result.SearchResultActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * The search entry (route /search/search): it lists the hot words (the keywords most accounts searched), a
 * tap on one opens the results (/search/result) with the word and its entry; the search history shows; typing shows the associate
 * words, and the IME search action opens the results with the typed word.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class SearchActivityTest {

    @Before
    public void launcherHasRun() {
        InstanceState.getInstance().setState(1);
    }

    @Test
    public void hotWordsAreListedAndATapOpensTheirResults() throws Exception {
        FeedSession.signIn("13800138301");
        search("tyres");
        search("tyres");
        search("lake");
        FeedSession.signIn("13800138302");
        // "lake" is searched by two accounts, once as "Lake", and "tyres" twice by one; the page
        // then lists "lake" first and "tyres" second, with both spellings of lake counted as the
        // one word "lake".
        search("Lake");

        SearchActivity page = open();
        RecyclerView hot = page.findViewById(R.id.view_hot_word).findViewById(R.id.rv_keyword);
        // (the backend runs once per test class: another test's searches may follow, searched by fewer accounts or less often)
        FeedSession.await(() -> hot.getAdapter() != null && hot.getAdapter().getItemCount() >= 2 && hot.getChildCount() >= 2);
        assertEquals("lake", ((TextView) hot.getChildAt(0).findViewById(R.id.tv_keyword)).getText().toString());
        assertEquals("tyres", ((TextView) hot.getChildAt(1).findViewById(R.id.tv_keyword)).getText().toString());
        // The top hot word is also set as the input field's hint.
        assertEquals("lake", ((EditText) page.findViewById(R.id.et_keyword)).getHint().toString());

        // Resets the ClickUtils static last-click time so an earlier click in the run cannot make
        // this tap count as a quick repeat.
        ReflectionHelpers.setStaticField(ClickUtils.class, "lastClickTime", 0L);
        hot.getChildAt(1).performClick();
        // next gives the intent the tap started; a hot word is sent with the entry "HOT".
        Intent result = next();
        assertEquals(SearchResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("tyres", result.getStringExtra("parameter1"));
        assertEquals("HOT", result.getStringExtra("parameter2"));
    }

    @Test
    public void typingShowsAssociateWordsAndSearchOpensTheResults() throws Exception {
        FeedSession.signIn("13800138303");
        search("winter range");
        search("wiper blades");
        // The history lists only "tyre pressure", so it comes from SearchHelper's saved keywords
        // and not from the backend searches above.
        SearchHelper.saveSearchKeyword("tyre pressure");   // as a result page saves what it searched

        SearchActivity page = open();
        RecyclerView history = page.findViewById(R.id.view_history).findViewById(R.id.rv_keyword);
        FeedSession.await(() -> history.getChildCount() == 1);
        assertEquals("tyre pressure", ((TextView) history.getChildAt(0).findViewById(R.id.tv_keyword)).getText().toString());
        EditText field = page.findViewById(R.id.et_keyword);
        // "range" matches "winter range" but not "wiper blades"; the associate words show in a
        // popup window, found as the application's latest one.
        field.setText("range");
        PopupWindow[] pop = new PopupWindow[1];
        FeedSession.await(() -> (pop[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null
                && pop[0].isShowing() && ((RecyclerView) pop[0].getContentView().findViewById(R.id.rv_keyword)).getChildCount() == 1);
        RecyclerView words = pop[0].getContentView().findViewById(R.id.rv_keyword);
        assertEquals(1, words.getChildCount());
        assertEquals("winter range", ((TextView) words.getChildAt(0).findViewById(R.id.tv_keyword)).getText().toString());

        field.setText("wiper");
        // The IME search action opens the results with the field's current text and the entry
        // "SEARCH".
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent result = next();
        assertEquals(SearchResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("wiper", result.getStringExtra("parameter1"));
        assertEquals("SEARCH", result.getStringExtra("parameter2"));
    }

    private static void search(String keyword) {
        CommunityApi api = M01Application.getInstance().getUserModel().getUserApi();
        // Code 0 is the success answer; toBlocking waits until the stub backend has recorded the
        // search under the signed-in account.
        assertEquals(0, api.searchContent(keyword, "", "SEARCH", "", "", "").toBlocking().first().getCode());
    }

    /** Opens the route as the community tab does. */
    private static SearchActivity open() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Navigation starts from the application context, and next then picks up the intent it
        // started.
        ARouter.getInstance().build("/search/search").navigation(app);
        Intent opened = next();
        assertEquals(SearchActivity.class.getName(), opened.getComponent().getClassName());
        return Robolectric.buildActivity(SearchActivity.class, opened).setup().visible().get();
    }
}
