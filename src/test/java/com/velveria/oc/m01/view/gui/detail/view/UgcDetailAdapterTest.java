package com.velveria.oc.m01.view.gui.detail.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.community.entity.responsebody.GraphicDetails;
import com.jalsania.community.entity.responsebody.ProductDetailRes;
import com.jalsania.community.entity.responsebody.VoteOption;
import com.jalsania.community.entity.responsebody.VoteUser;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.start.AppTestRunner;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Image-text detail body (jobs.md 8, image-text post detail): the rows the server's graphic details become. */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class UgcDetailAdapterTest {

    private static GraphicDetails row(int type, String content) {
        GraphicDetails d = new GraphicDetails();
        d.setType(type);
        d.setContent(content);
        return d;
    }

    /** The row the list shows at position: created for its type and bound, as the RecyclerView does. */
    private static RecyclerView.ViewHolder row(Activity activity, UgcDetailAdapter adapter, int position) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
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

        assertEquals(2, adapter.getItemCount());
        assertEquals(1, adapter.getItemViewType(0));
        assertEquals(2, adapter.getItemViewType(1));
        UgcDetailAdapter.TextTitleHolder title = (UgcDetailAdapter.TextTitleHolder) row(activity, adapter, 0);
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
        assertEquals(3, adapter.getItemCount());
        // An unknown server type still renders as a text row.
        assertTrue(row(activity, adapter, 2) instanceof UgcDetailAdapter.RichTextHolder);

        adapter.setData(new ArrayList<>());
        assertEquals(3, adapter.getItemCount());
    }

    @Test
    public void aVotedOptionShowsItsVotersInARowThatCanBeTapped() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UserManager.getInstance().getUserPreferences().setLoggedIn(true);   // voters show to a signed-in reader
        ProductDetailRes product = new ProductDetailRes();
        product.setVoteStatus(2);
        product.setValidAtMin("2026-01-01 00:00:00");
        product.setValidAtMax("2099-01-01 00:00:00");
        UgcDetailAdapter adapter = new UgcDetailAdapter(activity);
        adapter.setProductDetail(product);
        GraphicDetails vote = row(6, "Which colour?");
        vote.setVoted(true);
        vote.setHeadCount(2);
        vote.setTargetOption(new ArrayList<>(List.of(new VoteOption(0, "Blue", null, true, 2,
                new ArrayList<>(List.of(new VoteUser("https://img.example/a.jpg"), new VoteUser("https://img.example/b.jpg")))))));
        adapter.setData(new ArrayList<>(List.of(vote)));

        View item = row(activity, adapter, 0).itemView;
        item.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        item.layout(0, 0, item.getMeasuredWidth(), item.getMeasuredHeight());
        View voters = item.findViewById(R.id.userLayout);
        assertEquals(View.VISIBLE, voters.getVisibility());
        assertTrue(voters.getWidth() > 0 && voters.getHeight() > 0 && voters.hasOnClickListeners());
        assertTrue(item.findViewById(R.id.imageLayout).getWidth() > 0 && item.findViewById(R.id.moreView).getWidth() > 0);
    }
}
