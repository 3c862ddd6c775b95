/*
 * Exercises UgcDetailAdapter by handing it lists of GraphicDetails through appendData or setData.
 * Each row is then created and bound the way a RecyclerView would, and the bound views are
 * inspected. The cases cover trimming of titles, dropping of empty text, the fallback for an
 * unknown type, keeping rows when an empty page arrives, voter rows, typed answers surviving a
 * rebind, and the poll countdown with its share bars. The vote tests first give the adapter a
 * ProductDetailRes carrying vote status 2 and a validity window through setProductDetail, and only
 * then set the data.
 */
package com.velveria.oc.m01.view.gui.detail.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.community.entity.responsebody.GraphicDetails;
import com.jalsania.community.entity.responsebody.ProductDetailRes;
import com.jalsania.community.entity.responsebody.VoteOption;
import com.jalsania.community.entity.responsebody.VoteUser;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.start.AppTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Image-text detail body: the rows the server's graphic details become. */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class UgcDetailAdapterTest {

    /**
     * Builds a detail with only its type and content set. The tests use type 1 for title rows, 2
     * for text rows, 5 for question rows and 6 for vote rows, and 99 as a type the adapter does
     * not know.
     */
    private static GraphicDetails row(int type, String content) {
        GraphicDetails d = new GraphicDetails();
        d.setType(type);
        d.setContent(content);
        return d;
    }

    /** The row the list shows at position: created for its type and bound, as the RecyclerView does. */
    private static RecyclerView.ViewHolder row(Activity activity, UgcDetailAdapter adapter, int position) {
        // The RecyclerView and its layout manager serve only as the parent passed to
        // createViewHolder. The holder is never attached to it.
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // createViewHolder and bindViewHolder are RecyclerView.Adapter's public entry points that
        // call onCreateViewHolder and onBindViewHolder, so the adapter's own binding code runs
        // unchanged.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void appendedDetailsShowTitleAndTextRowsAndDropEmptyText() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UgcDetailAdapter adapter = new UgcDetailAdapter(activity);
        List<GraphicDetails> page = new ArrayList<>(List.of(row(1, "  Road trip  "), row(2, ""), row(2, "First day at the lake")));
        adapter.appendData(page);

        // Three details go in and two rows come out: the type-2 row with empty content is dropped
        // by appendData, and the title keeps position 0.
        assertEquals(2, adapter.getItemCount());
        assertEquals(1, adapter.getItemViewType(0));
        assertEquals(2, adapter.getItemViewType(1));
        UgcDetailAdapter.TextTitleHolder title = (UgcDetailAdapter.TextTitleHolder) row(activity, adapter, 0);
        // The title "  Road trip  " is shown trimmed of its surrounding spaces.
        assertEquals("Road trip", title.titleView.getText().toString());
        UgcDetailAdapter.RichTextHolder text = (UgcDetailAdapter.RichTextHolder) row(activity, adapter, 1);
        assertEquals(View.VISIBLE, text.richTextView.getVisibility());
        assertTrue(text.richTextView.getText().toString().contains("First day at the lake"));
    }

    @Test
    public void setDataReplacesRowsButAnEmptyPageKeepsThem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UgcDetailAdapter adapter = new UgcDetailAdapter(activity);
        adapter.appendData(new ArrayList<>(List.of(row(2, "old"))));
        adapter.setData(new ArrayList<>(List.of(row(1, "new title"), row(2, ""), row(99, "future type"))));
        // setData replaces the single old row with all three new ones. Unlike appendData, it keeps
        // the empty type-2 row here, so the count is 3.
        assertEquals(3, adapter.getItemCount());
        // An unknown server type still renders as a text row.
        assertTrue(row(activity, adapter, 2) instanceof UgcDetailAdapter.RichTextHolder);

        // An empty list passed to setData leaves the three earlier rows in place.
        adapter.setData(new ArrayList<>());
        assertEquals(3, adapter.getItemCount());
    }

    @Test
    public void aVotedOptionShowsItsVotersInARowThatCanBeTapped() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UserManager.getInstance().getUserPreferences().setLoggedIn(true);   // voters show to a signed-in reader
        ProductDetailRes product = new ProductDetailRes();
        // Status 2 with a window from a past start to a far-off end is the open-poll setup
        // repeated in each vote test.
        product.setVoteStatus(2);
        product.setValidAtMin("2026-01-01 00:00:00");
        product.setValidAtMax("2099-01-01 00:00:00");
        UgcDetailAdapter adapter = new UgcDetailAdapter(activity);
        adapter.setProductDetail(product);
        GraphicDetails vote = row(6, "Which colour?");
        vote.setVoted(true);
        vote.setHeadCount(2);
        // Blue is the reader's choice and holds 2 votes, matching the head count of 2. It carries
        // two voters, whose avatars fill the voter row.
        vote.setTargetOption(new ArrayList<>(List.of(new VoteOption(0, "Blue", null, true, 2,
                new ArrayList<>(List.of(new VoteUser("https://img.example/a.jpg"), new VoteUser("https://img.example/b.jpg")))))));
        adapter.setData(new ArrayList<>(List.of(vote)));

        View item = row(activity, adapter, 0).itemView;
        // Width is fixed at 720 and height is left unspecified, so the row takes its content's
        // height. Layout must follow, because getWidth and getHeight stay 0 until a view is laid
        // out.
        item.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        item.layout(0, 0, item.getMeasuredWidth(), item.getMeasuredHeight());
        View voters = item.findViewById(R.id.userLayout);
        assertEquals(View.VISIBLE, voters.getVisibility());
        // The voter row must be visible, have a real size and respond to taps, and its image area
        // and "more" view must also take width.
        assertTrue(voters.getWidth() > 0 && voters.getHeight() > 0 && voters.hasOnClickListeners());
        assertTrue(item.findViewById(R.id.imageLayout).getWidth() > 0 && item.findViewById(R.id.moreView).getWidth() > 0);
    }

    @Test
    public void anAnswerBeingTypedSurvivesTheRowBeingBoundAgain() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ProductDetailRes product = new ProductDetailRes();
        product.setVoteStatus(2);
        product.setValidAtMin("2026-01-01 00:00:00");
        product.setValidAtMax("2099-01-01 00:00:00");
        UgcDetailAdapter adapter = new UgcDetailAdapter(activity);
        adapter.setProductDetail(product);
        adapter.setData(new ArrayList<>(List.of(row(5, "Where to next?"))));
        UgcDetailAdapter.VoteQuestionHolder holder = (UgcDetailAdapter.VoteQuestionHolder) row(activity, adapter, 0);
        ((EditText) holder.itemView.findViewById(R.id.inputView)).setText("The coast");

        // Binding the same holder to the same position again must not clear what was typed. The
        // text is read back through the holder's voteContentView.
        adapter.bindViewHolder(holder, 0);   // as a page appended to the list redraws the row, nothing submitted yet
        assertEquals("The coast", holder.voteContentView.getVoteText());
    }

    /** The colour of a share bar's filled part. */
    private static Object fill(ProgressBar bar) {
        // The bar's progress drawable is expected to be a LayerDrawable whose
        // android.R.id.progress layer is a ClipDrawable around a GradientDrawable. Any other
        // structure makes a cast fail.
        ClipDrawable progress = (ClipDrawable) ((LayerDrawable) bar.getProgressDrawable()).findDrawableByLayerId(android.R.id.progress);
        // GradientDrawable.getColor returns the fill's ColorStateList.
        return ((GradientDrawable) progress.getDrawable()).getColor();
    }

    @Test
    public void anOpenPollTellsWhenItEndsAndEachOptionsShare() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ProductDetailRes product = new ProductDetailRes();
        product.setVoteStatus(2);
        product.setValidAtMin("2026-01-01 00:00:00");
        // 30 s more, so the clock moving on while the block is drawn still leaves 10 whole minutes.
        long ends = System.currentTimeMillis() + ((2 * 24 + 3) * 60 + 10) * 60_000L + 30_000L;
        // Formatted in the device's default time zone, with the same pattern as the fixed dates
        // used above.
        product.setValidAtMax(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ends)));
        UgcDetailAdapter adapter = new UgcDetailAdapter(activity);
        adapter.setProductDetail(product);
        GraphicDetails vote = row(6, "Which colour?");
        vote.setVoted(true);
        vote.setHeadCount(3);
        vote.setTargetOption(new ArrayList<>(List.of(new VoteOption(0, "Blue", null, true, 2, new ArrayList<>()),
                new VoteOption(1, "Red", null, false, 1, new ArrayList<>()))));
        adapter.setData(new ArrayList<>(List.of(vote)));

        View item = row(activity, adapter, 0).itemView;
        // The expected countdown is assembled from the app's unit strings, "2" day "3" hour "10"
        // minute, and then placed into the open-status format.
        String left = "2" + activity.getString(R.string.community_day) + "3" + activity.getString(R.string.community_hour)
                + "10" + activity.getString(R.string.community_minute);
        assertEquals(activity.getString(R.string.community_vote_status_normal, left), ((TextView) item.findViewById(R.id.rightTipView)).getText().toString());
        ViewGroup options = item.findViewById(R.id.checkBoxLayout);
        ProgressBar blue = options.getChildAt(0).findViewById(R.id.progressView);
        ProgressBar red = options.getChildAt(1).findViewById(R.id.progressView);
        // 2 of 3 votes is shown as 66% and 1 of 3 as 33%. The expected texts are truncated rather
        // than rounded, since 2/3 is 66.7%.
        assertEquals("2 (66%)", ((TextView) options.getChildAt(0).findViewById(R.id.progressTextView)).getText().toString());
        assertEquals("1 (33%)", ((TextView) options.getChildAt(1).findViewById(R.id.progressTextView)).getText().toString());
        // The bar's maximum is the head count of 3, and its progress is Blue's 2 votes.
        assertEquals(3, blue.getMax());
        assertEquals(2, blue.getProgress());
        assertNotEquals(fill(blue), fill(red));   // the reader's choice stands out
    }
}
