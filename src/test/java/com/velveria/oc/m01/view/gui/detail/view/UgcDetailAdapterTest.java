package com.velveria.oc.m01.view.gui.detail.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.community.entity.responsebody.GraphicDetails;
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
}
