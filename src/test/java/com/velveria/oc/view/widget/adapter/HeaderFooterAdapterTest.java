/*
 * Checks that moving a data item in HeaderFooterAdapter reorders the data list and reports the
 * move to observers in adapter rows, which sit one header row below the data indices.
 */
package com.velveria.oc.view.widget.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The feed adapter's rows: headers, then the data items, then footers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HeaderFooterAdapterTest {

    @Test
    public void anItemMovedDownLandsOnTheRowAskedFor() {
        HeaderFooterAdapter adapter = new HeaderFooterAdapter();
        adapter.setHeaderItem("header");
        adapter.addDataItems(new ArrayList<>(Arrays.asList("a", "b", "c", "d", "e")));
        // Records every move the adapter announces, so the test can check that exactly one fires
        // and which rows it names.
        List<int[]> moves = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                moves.add(new int[]{fromPosition, toPosition});
            }
        });

        // Data index 1 ("b") moves to data index 4; with the one header at row 0, observers should
        // see row 2 moving to row 5, as asserted below.
        adapter.moveDataItem(1, 4);

        assertEquals(Arrays.asList("a", "c", "d", "e", "b"), adapter.getDataItems());
        assertEquals(1, moves.size());
        assertEquals(2, moves.get(0)[0]);
        assertEquals(5, moves.get(0)[1]);
        // getRawItem counts rows with the header included, so row 5 holds data index 4.
        assertEquals("b", adapter.getRawItem(5));
    }
}
