/*
 * Robolectric tests of the option-change screen, run against the stub backend. open() signs in,
 * publishes two variants of one product that differ only in their seat option, and starts the
 * screen on V6 for order M1. It then waits until the detail line names the variant and its price.
 * Prices are published in hundredths, so 30000000 shows as 300000.00. The first test picks seven
 * seats and waits for V7's priced line. The second re-arms ButterKnife's click guard and confirms
 * the unchanged choice, which closes the page.
 */
package com.velveria.oc.m01.view.gui.mall.optional.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import stubs.backend.BackendServer;

/**
 * Changing a configuration's options (OptionalModifyActivity, opened with the configured variant): the options are laid
 * out from the product list with the variant's items chosen, and another choice shows the variant it makes, priced.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class OptionalModifyTest {

    @Test
    public void anotherSeatChoiceShowsThatVariantsPrice() throws Exception {
        // Each test signs in with its own mobile, so backend state from one test is not read by
        // the other.
        OptionalModifyActivity page = open("13800138111");
        ViewGroup options = page.findViewById(R.id.ll_optional);
        // Both seat options sit inside ll_optional; six starts selected because the screen was
        // opened on V6, whose configured item is 6 seats.
        TextView six = options.findViewById(R.id.tv_six_seat), seven = options.findViewById(R.id.tv_seven_seat);
        assertTrue(six.isSelected());
        assertEquals("7 seats", seven.getText().toString());

        seven.performClick();
        TextView detail = page.findViewById(R.id.tv_see_detail);
        // The detail line changes only after the backend answers for the variant the new choice
        // makes, so the test polls its text instead of asserting right after the click.
        FeedSession.await(() -> detail.getText().toString().startsWith("Seven seats"));

        assertEquals("Seven seats: 320000.00", detail.getText().toString());
        assertTrue(page.findViewById(R.id.tv_option_preview).isEnabled());
    }

    @Test
    public void confirmingTheUnchangedVariantClosesThePage() throws Exception {
        OptionalModifyActivity page = open("13800138112");
        // DebouncingOnClickListener keeps one static enabled flag that a click turns off until the
        // main loop re-arms it; setting it true here lets the preview tap reach its handler.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);

        page.findViewById(R.id.tv_option_preview).performClick();

        // V6 is still the chosen variant, so confirming has no new variant to apply and the page
        // finishes.
        assertTrue(page.isFinishing());
    }

    private static OptionalModifyActivity open(String mobile) throws Exception {
        FeedSession.signIn(mobile);
        // Same product P2 for both variants, so the screen lays them out as one set of options;
        // 32000000 for V7 later appears as 320000.00.
        BackendServer.publishCarVariant("P2", "V6", "Six seats", 30000000, 500000);
        BackendServer.publishCarVariant("P2", "V7", "Seven seats", 32000000, 500000);
        BackendServer.configureCarVariant("V6", 1, "Seats", 11, "6 seats");
        BackendServer.configureCarVariant("V7", 1, "Seats", 12, "7 seats");
        // Only the variant and order extras are given; the screen loads the options itself from
        // the backend.
        Intent intent = new Intent().putExtra("optional_select_variantId", "V6").putExtra("optional_orderId", "M1");
        OptionalModifyActivity page = Robolectric.buildActivity(OptionalModifyActivity.class, intent).setup().visible().get();
        TextView detail = page.findViewById(R.id.tv_see_detail);
        FeedSession.await(() -> detail.getText().toString().startsWith("Six seats"));
        assertEquals("Six seats: 300000.00", detail.getText().toString());
        return page;
    }
}
