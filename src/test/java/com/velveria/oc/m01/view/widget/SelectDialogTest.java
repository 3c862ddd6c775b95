/*
 * Drives the bottom select sheet two ways: through the React utilities module, as a React page
 * would call it, and directly with new option lists. The first test hands the module a map of
 * options, the current index and a title, then finds the sheet among the host activity's
 * fragments. It lays out the list so that the second row can be clicked, and reads the callback's
 * map. The second test replaces the list both before and after the sheet is shown and checks that
 * the adapter reflects the newest list each time.
 */
package com.velveria.oc.m01.view.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReadableMap;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.rn.module.LXUtilsRNModule;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.view.widget.adapter.SelectableOption;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * The bottom select sheet, as a React page asks for it through the utilities module (selectCertificateType): it
 * lists the options under the page's title with the current one marked; a pick goes back to JS and closes it.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class SelectDialogTest {

    @Test
    public void aPickGoesBackToTheReactPage() {
        // A bare AppCompatActivity is enough, because the sheet only needs a support fragment
        // manager to show in.
        AppCompatActivity page = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BridgeReactContext context = new BridgeReactContext(RuntimeEnvironment.getApplication());
        // Resuming the host on the React context makes the page the module's current activity;
        // without it the module has nothing to show the sheet on.
        context.onHostResume(page);
        AtomicReference<ReadableMap> picked = new AtomicReference<>();
        // Clears the static click-throttle timestamp, so an earlier click in the same JVM cannot
        // make the row tap below count as a repeat and be ignored.
        ReflectionHelpers.setStaticField(com.jalsania.base.utils.ClickUtils.class, "lastClickTime", 0L);

        // The callback stores its first argument, which is the map the module builds from the
        // picked row.
        new LXUtilsRNModule(context).selectCertificateType(JavaOnlyMap.of("listArr", JavaOnlyArray.of("Resident ID card", "Passport"),
                "currentSelectedIndex", 0, "title", "Certificate type"), args -> picked.set((ReadableMap) args[0]));
        // Lets the module's posted show run and the fragment attach.
        shadowOf(Looper.getMainLooper()).idle();

        SelectDialogFragment<?> sheet = sheet(page);
        assertNotNull("no select sheet", sheet);
        Dialog dialog = sheet.getDialog();
        assertEquals("Certificate type", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView list = dialog.findViewById(R.id.rv_list);
        // Two rows, one for each entry in listArr.
        assertEquals(2, list.getAdapter().getItemCount());
        // The second row, laid out on its own (a row's root fills the list's height).
        list.scrollToPosition(1);
        // An exact 1080 by 1920 measure gives the detached list a real size; since each row fills
        // the list's height, after the scroll only position 1 is laid out and has a view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View passport = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Passport", ((TextView) passport.findViewById(R.id.tv_select)).getText().toString());

        // The click goes to the row's cl_view container, where the row's listener sits, not to its
        // text.
        passport.findViewById(R.id.cl_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The reported id is the picked row's index, 1, and the type is that row's label.
        assertEquals(1, picked.get().getInt("id"));
        assertEquals("Passport", picked.get().getString("type"));
        // The pick also closes the sheet.
        assertFalse(sheet.isDialogShowing());
    }

    @Test
    public void aNewListSetBeforeOrAfterShowingIsTheOneListed() {
        AppCompatActivity page = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Starts with a one-item list and a null third argument, then swaps in other lists to show
        // that the newest one wins.
        SelectDialogFragment<SelectableOption> sheet = new SelectDialogFragment<>(
                Arrays.asList(new SelectableOption(1, "Old", true)), "Pick one", null);
        // Set before show: the sheet is created with this two-item list rather than the one passed
        // to the constructor.
        sheet.setSelectBeans(Arrays.asList(new SelectableOption(1, "First", true), new SelectableOption(2, "Second", false)));
        sheet.show(page.getSupportFragmentManager(), "select");
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = sheet.getDialog().findViewById(R.id.rv_list);
        assertEquals(2, list.getAdapter().getItemCount());

        // Set after show: the same live adapter must switch to three items.
        sheet.setSelectBeans(Arrays.asList(new SelectableOption(1, "A", true), new SelectableOption(2, "B", false),
                new SelectableOption(3, "C", false)));
        // Measuring and laying out again binds the rows from the new list, so position 0 has a
        // holder to read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("A", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_select)).getText().toString());
    }

    /**
     * Returns the first SelectDialogFragment among the activity's fragments, or null when none is
     * attached.
     */
    private static SelectDialogFragment<?> sheet(AppCompatActivity page) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof SelectDialogFragment) {
                return (SelectDialogFragment<?>) f;
            }
        }
        return null;
    }
}
