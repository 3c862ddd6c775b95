/*
 * Checks that BindingAdapter's appendItems and replaceItems each reach observers as a whole-list
 * change, with the new item count already in place when onChanged runs.
 */
package community;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The single-layout binding adapter: items added or replaced after a list shows it reach the list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingAdapterTest {

    @Test
    public void addedAndReplacedItemsTellTheList() {
        BindingAdapter<String> adapter = new BindingAdapter<>(0, new ArrayList<>(Arrays.asList("a", "b", "c")), 0);
        List<String> told = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // Reading the count inside the callback captures it at notification time, so each
                // entry shows whether the change was applied before observers were told.
                told.add(adapter.getItemCount() + " rows");
            }
        });

        adapter.appendItems(Arrays.asList("d", "e"));
        adapter.replaceItems(Collections.emptyList());

        assertEquals(0, adapter.getItemCount());
        // Three items plus two appended give "5 rows", and replacing them with an empty list gives
        // "0 rows"; a notification other than onChanged would leave an entry missing.
        assertEquals(Arrays.asList("5 rows", "0 rows"), told);
    }
}
