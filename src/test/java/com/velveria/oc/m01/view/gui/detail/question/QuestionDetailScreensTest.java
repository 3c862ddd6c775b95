/*
 * Builds the question and answer detail screens from posts that several accounts publish through
 * the stub backend, then checks their text, their layout, and the screen or toast a tap leads to.
 * open() navigates an ARouter route, picks up the started Intent through FeedSession.next and
 * builds that activity with Robolectric, so the route's target class is checked as well.
 * Robolectric draws nothing, so the tests measure and lay views out at fixed sizes before reading
 * positions or finding list rows. The @Before hook empties the activity stack for each test, and
 * every tap is preceded by zeroing ClickUtils' static lastClickTime.
 */
package com.velveria.oc.m01.view.gui.detail.question;

import static com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession.answer;
import static com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession.api;
import static com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession.ask;
import static com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.state.InstanceState;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.base.utils.ClickUtils;
import com.jalsania.community.entity.requestbody.PublishReq;
import com.jalsania.loginsharelib.ShadowWeiboSsoSdk;
import com.prilania.android.util.android.LXActivityStackManage;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;
import com.velveria.oc.m01.view.gui.detail.recyclerview.activity.BaseRecyclerDetailActivity;
import com.velveria.oc.m01.view.gui.detail.recyclerview.activity.DetailQuestionImageTextRecyclerViewActivity;
import com.velveria.oc.m01.view.gui.detail.recyclerview.activity.video.DetailQuestionVideoRecyclerViewActivity;
import com.velveria.oc.m01.view.gui.send.SendQuestionsActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The question and answer details, opened as the feed cards and RecommendHelper open them: the
 * question (/community/detail/question) shows its title over its answers, and "answer" opens the answer editor for an
 * account that hasn't answered (one that has is told it answers once); an answer (/qa/detail/quimagetext, a video
 * answer /qa/detail/quvideo) shows the question's header with the answer count, which opens the question. Their share
 * panel signs in to Weibo's SDK, whose native SSO part runs through ShadowWeiboSsoSdk.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class,
        shadows = ShadowWeiboSsoSdk.class, instrumentedPackages = {"com.weibo.ssosdk", "com.tencent.mm.opensdk"})
@RunWith(AppTestRunner.class)
public class QuestionDetailScreensTest {

    @Before
    public void launcherHasRun() {
        // Sets InstanceState's state to 1 before any screen is opened in the test.
        InstanceState.getInstance().setState(1);
        // the screens an earlier test opened are gone (the answer header finishes an open question detail instead of opening one)
        for (Activity open : LXActivityStackManage.getInstance().copyActivities()) {
            LXActivityStackManage.getInstance().popActivity(open);
        }
    }

    // FeedSession.signIn only sets the gateway token; this also marks the user preferences as
    // logged in and stores the nickname. The last call decides which account opens the screens.
    private static void signIn(String mobile, String nickname) {
        FeedSession.signIn(mobile);
        UserManager.getInstance().getUserPreferences().setLoggedIn(true);
        UserManager.getInstance().getUserPreferences().setNickname(nickname);
    }

    @Test
    public void theQuestionShowsItsAnswersAndAnswerOpensTheEditor() throws Exception {
        // There are three accounts: one asks, one answers, and the reader who opens the page has
        // not answered, which is the case where the answer button opens the editor.
        signIn("13800138321", "Asker");
        String question = ask("Range in winter?", "How far does it go on a cold day");
        signIn("13800138322", "Driver");
        answer(question, "About a fifth less");
        signIn("13800138323", "Reader");

        DetailQuestionActivity page = open("/community/detail/question", question, "false", DetailQuestionActivity.class);
        TextView title = page.findViewById(R.id.tv_title);
        RecyclerView list = page.findViewById(R.id.rv_notification);
        // The title and the row count arrive separately, so both are polled for before either is
        // asserted.
        FeedSession.await(() -> "Range in winter?".contentEquals(title.getText()) && items(list) == 2);
        assertEquals("Range in winter?", title.getText().toString());
        assertEquals("How far does it go on a cold day", ((TextView) page.findViewById(R.id.tv_des)).getText().toString());
        assertEquals(2, items(list));   // the question, then its answer
        // laid out at 720x1280: the title bar stands above the list, and the answer's row lies inside the list under the question
        View decor = page.getWindow().getDecorView();
        // Laying out the whole decor view gives every view its real place in the window; without
        // it, heights stay 0 and the y() checks compare zeros.
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
        View answerRow = list.findViewById(R.id.tv_article);
        // Two rules hold here: the title bar's bottom is not below the list's top, and the answer
        // row exists and ends within the list's bottom.
        assertTrue(y(page.findViewById(R.id.title_image_text), true) <= y(list, false) && answerRow != null && y(answerRow, true) <= y(list, true));
        // the answer, posted a moment ago, says so (as the question's header does), not the epoch's date
        View answerItem = answerRow;
        // Climbs from the answer's text view to the list's direct child, so the text search covers
        // the whole answer item.
        while (answerItem.getParent() != list) {
            answerItem = (View) answerItem.getParent();
        }
        assertTrue(FeedSession.texts(answerItem).contains(page.getString(R.string.just_recently)));

        // Zeroed before the tap, so the click is timed from a zero last-click time rather than
        // from one left by an earlier test.
        ReflectionHelpers.setStaticField(ClickUtils.class, "lastClickTime", 0L);
        page.findViewById(R.id.tv_info).performClick();
        Intent editor = next();
        assertEquals(SendQuestionsActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(question, editor.getStringExtra("send_questions"));
        // The default is true, so this fails both when the extra is missing and when it is true.
        assertFalse(editor.getBooleanExtra("send_tupe_questions", true));
    }

    @Test
    public void aQuestionsFoldBarSaysWhatItDoesAndShowsAllPictures() throws Exception {
        signIn("13800138331", "Asker");
        // Published by hand because FeedSession.ask sets no pictures.
        PublishReq.QuestionBean asked = new PublishReq.QuestionBean();
        asked.setName("Which roof box fits?");
        asked.setContent("These four, side by side");
        List<PublishReq.PicBean.ImagesBean> pictures = new ArrayList<>();
        for (int i = 1; i <= 4; i++) {   // more than the three the header shows folded
            PublishReq.PicBean.ImagesBean picture = new PublishReq.PicBean.ImagesBean();
            picture.setUrl("https://img.example/box" + i + ".jpg");
            pictures.add(picture);
        }
        asked.setImages(pictures);
        PublishReq req = new PublishReq();
        req.setQuestion(asked);
        String question = String.valueOf(api().publish(req).toBlocking().first().getData());
        signIn("13800138332", "Reader");

        DetailQuestionActivity page = open("/community/detail/question", question, "false", DetailQuestionActivity.class);
        RecyclerView list = page.findViewById(R.id.rv_notification);
        FeedSession.await(() -> list.findViewById(R.id.layout_unfold) != null && list.findViewById(R.id.layout_unfold).getVisibility() == View.VISIBLE);
        View decor = page.getWindow().getDecorView();
        for (int pass = 0; pass < 2; pass++) {   // the list binds the header in its first layout, which shows the bar
            decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 720, 1280);
        }
        View bar = list.findViewById(R.id.layout_unfold);
        TextView word = bar.findViewById(R.id.tv_fold_name);
        // Every width and height above 0 shows that the bar, its word and its icon all took part
        // in layout.
        assertTrue(bar.getWidth() > 0 && bar.getHeight() > 0 && word.getWidth() > 0 && bar.findViewById(R.id.iv_fold_name).getWidth() > 0);
        assertFalse(word.getText().toString().isEmpty());

        // A tap on the bar switches its word to the close string.
        bar.performClick();
        assertEquals(page.getString(R.string.community_detail_close), word.getText().toString());
    }

    @Test
    public void anAccountThatAnsweredIsToldItAnswersOnce() throws Exception {
        signIn("13800138324", "Asker");
        String question = ask("Heat pump noise?", "Is a hum normal");
        // The account that answered is signed in last, so it is the one opening the question.
        signIn("13800138325", "Driver");
        answer(question, "Yes, in the cold");

        DetailQuestionActivity page = open("/community/detail/question", question, "false", DetailQuestionActivity.class);
        TextView title = page.findViewById(R.id.tv_title);
        FeedSession.await(() -> "Heat pump noise?".contentEquals(title.getText()));
        ReflectionHelpers.setStaticField(ClickUtils.class, "lastClickTime", 0L);
        page.findViewById(R.id.tv_info).performClick();
        String once = page.getString(R.string.only_answer_once);
        // The toast may not exist yet when performClick returns, so it is polled for.
        FeedSession.await(() -> ShadowToast.getLatestToast() != null);

        assertEquals(once, text(ShadowToast.getLatestToast().getView()));
        // No activity may start: the toast takes the place of opening the editor.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void anAnswerShowsItsQuestionAndOpensAllAnswers() throws Exception {
        signIn("13800138326", "Asker");
        String question = ask("Best tyre pressure?", "For long trips");
        signIn("13800138327", "Driver");
        // Two answers from two accounts make the expected "see all" count 2; the page opens on the
        // first of them.
        String answer = answer(question, "2.5 bar all round");
        signIn("13800138328", "Other");
        answer(question, "2.6 at the back");

        DetailQuestionImageTextRecyclerViewActivity page = open("/qa/detail/quimagetext", answer, "8",
                DetailQuestionImageTextRecyclerViewActivity.class);
        assertOpensTheQuestion(page, question, "Best tyre pressure?", 2);
    }

    @Test
    public void aVideoAnswerShowsItsQuestionAndOpensAllAnswers() throws Exception {
        signIn("13800138329", "Asker");
        String question = ask("How to fold the mirrors?", "From the screen");
        signIn("13800138330", "Driver");
        PublishReq.VideoBean video = new PublishReq.VideoBean();
        video.setContent("Like this");
        video.setVideoUrlSource("https://media.example/v/mirrors.mp4");
        video.setCover("https://img.example/mirrors.jpg");
        // The question's id is set on the video, as FeedSession.answer sets it on a picture part.
        video.setQuestionProductId(question);
        PublishReq.AnswerBean part = new PublishReq.AnswerBean();
        part.setVideo(video);
        PublishReq req = new PublishReq();
        req.setAnswer(part);
        String answer = String.valueOf(api().publish(req).toBlocking().first().getData());

        DetailQuestionVideoRecyclerViewActivity page = open("/qa/detail/quvideo", answer, "9", DetailQuestionVideoRecyclerViewActivity.class);
        assertOpensTheQuestion(page, question, "How to fold the mirrors?", 1);
    }

    /** The answer page's question header: the title and "see all" with the count; a tap opens the question. */
    private static void assertOpensTheQuestion(BaseRecyclerDetailActivity<?> page, String question, String title, int answers) throws Exception {
        RecyclerView list = page.mRecyclerView;
        // The count is passed to the format as a String, so 2 fills in as "2".
        String all = page.getString(R.string.see_all_answer, String.valueOf(answers));
        View[] header = new View[1];
        // scrollTo runs again on every poll, because the rows it looks through appear only once
        // the answer and its question have loaded. The title check makes sure the header row is
        // filled in, not just present.
        FeedSession.await(() -> (header[0] = scrollTo(list, R.id.ll_see_all_answer)) != null
                && title.contentEquals(((TextView) list.findViewById(R.id.tv_answer_title)).getText()));
        assertNotNull(header[0]);
        assertEquals(title, ((TextView) list.findViewById(R.id.tv_answer_title)).getText().toString());
        assertEquals(all, ((TextView) list.findViewById(R.id.tv_all_answer)).getText().toString());

        ReflectionHelpers.setStaticField(ClickUtils.class, "lastClickTime", 0L);
        // The header row, not its title, takes the tap; it must start DetailQuestionActivity with
        // the question's id under "parameter1".
        header[0].performClick();
        Intent opened = next();
        assertEquals(DetailQuestionActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(question, opened.getStringExtra("parameter1"));
    }

    /** Scrolls the list row by row (a video row may fill the screen) until a row holds the view. */
    private static View scrollTo(RecyclerView list, int id) {
        // Stops after the last row; a list with no adapter yet gives null at once, and await polls
        // again.
        for (int position = 0; list.getAdapter() != null && position < list.getAdapter().getItemCount(); position++) {
            // scrollToPosition only takes effect at the next layout, so each step measures and
            // lays out the list before searching it.
            list.scrollToPosition(position);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            View found = list.findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The text the toast's own layout shows. */
    private static String text(View view) {
        // Depth first: the first TextView reached, the view itself included, gives the answer; a
        // layout without one gives null.
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String t = text(((ViewGroup) view).getChildAt(i));
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    /** The view's top (or bottom) in its window. */
    private static int y(View view, boolean bottom) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // at[1] is the top in window coordinates; a view whose top is 100 and height is 40 gives
        // 100, or 140 with bottom set.
        return at[1] + (bottom ? view.getHeight() : 0);
    }

    private static int items(RecyclerView list) {
        // A list whose adapter isn't set yet counts as 0 rows, so polling can start before the
        // data arrives.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Opens the route with the content id and the second parameter its callers pass. */
    private static <T extends Activity> T open(String route, String id, String second, Class<T> screen) throws Exception {
        // Navigating with the application as context starts the route's target like any other
        // screen, and next() then picks it up as the next started Intent.
        ARouter.getInstance().build(route).withString("parameter1", id).withString("parameter2", second)
                .navigation(RuntimeEnvironment.getApplication());
        Intent opened = next();
        assertEquals(screen.getName(), opened.getComponent().getClassName());
        // Building from the router's Intent keeps its extras; visible() attaches the window, which
        // the decor layouts in the tests work on.
        return Robolectric.buildActivity(screen, opened).setup().visible().get();
    }
}
