/*
 * Opens the home charger page against piles registered on the stub backend. It checks which state
 * view fills the page's content frame and what its title reads. open builds a fresh
 * ChargerActivity each time, so each page looks the pile up anew; content and title read the frame
 * and the title view. A charging pile that turns free and is reloaded must switch to the free view
 * and show the ended charge's order dialog. An offline pile gets the offline view and a suffixed
 * title, and an account with no pile gets the introduction.
 */
package com.velveria.oc.m01.view.gui.charger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.charger.widget.ChargingOrderDialog;
import com.velveria.oc.m01.view.gui.charger.widget.PileChargingView;
import com.velveria.oc.m01.view.gui.charger.widget.PileFreeView;
import com.velveria.oc.m01.view.gui.charger.widget.PileIntroductionView;
import com.velveria.oc.m01.view.gui.charger.widget.PileOfflineView;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import stubs.backend.BackendServer;

/**
 * Home charger page (route /vehicleapp/chargePile): the account's pile is found and the
 * view of its state shown under its name; an offline pile says so in the title; an account without
 * a pile gets the introduction.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class ChargerPileTest {

    private static ChargerActivity open() {
        return Robolectric.buildActivity(ChargerActivity.class).setup().get();
    }

    /**
     * The state view is the frame's first child once the pile lookup finishes.
     */
    private static FrameLayout content(ChargerActivity page) {
        return page.findViewById(R.id.am_framelayout);
    }

    private static String title(ChargerActivity page) {
        return ((TextView) page.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void chargingPileShowsItsRunningOrderUnderItsName() throws Exception {
        FeedSession.signIn("13800138101");
        BackendServer.installPile("13800138101", "PILE0101", "Home pile", "3 Dock Road", 1);
        // CHARGING selects the charging view; FREE and OFFLINE are used in the tests below.
        BackendServer.reportPileStatus("PILE0101", "CHARGING");

        ChargerActivity page = open();
        // The frame fills only after the lookup returns, so the test waits for a child first.
        FeedSession.await(() -> content(page).getChildCount() > 0);
        assertTrue(content(page).getChildAt(0) instanceof PileChargingView);
        assertEquals("Home pile", title(page));
        // The charging view's fourth child holds the current text, expected as
        // pile_charging_current formatted with 32.
        assertEquals(page.getString(R.string.pile_charging_current, 32),
                ((TextView) ((PileChargingView) content(page).getChildAt(0)).getChildAt(3)).getText().toString());
    }

    @Test
    public void chargeThatEndsOffersItsOrderAndTheFreeView() throws Exception {
        FeedSession.signIn("13800138104");
        BackendServer.installPile("13800138104", "PILE0104", "Drive pile", "6 Dock Road", 1);
        BackendServer.reportPileStatus("PILE0104", "CHARGING");
        ChargerActivity page = open();
        FeedSession.await(() -> content(page).getChildCount() > 0);
        assertTrue(content(page).getChildAt(0) instanceof PileChargingView);

        BackendServer.reportPileStatus("PILE0104", "FREE");
        ((ChargerPresenter) page.presenter).reload();
        FeedSession.await(() -> content(page).getChildAt(0) instanceof PileFreeView);
        assertTrue(content(page).getChildAt(0) instanceof PileFreeView);
        // Pending fragment transactions must run before the dialog can be found by its tag.
        page.getFragmentManager().executePendingTransactions();
        ChargingOrderDialog dialog = (ChargingOrderDialog) page.getFragmentManager()
                .findFragmentByTag(ChargingOrderDialog.class.getSimpleName());
        // The order number starts with CO, then the pile's id and a dash.
        assertTrue(dialog.getOrderSn().startsWith("COPILE0104-"));
    }

    @Test
    public void offlinePileSaysSoInTheTitle() throws Exception {
        FeedSession.signIn("13800138102");
        BackendServer.installPile("13800138102", "PILE0102", "Garage", "4 Dock Road", 0);
        BackendServer.reportPileStatus("PILE0102", "OFFLINE");

        ChargerActivity page = open();
        FeedSession.await(() -> content(page).getChildCount() > 0);
        assertTrue(content(page).getChildAt(0) instanceof PileOfflineView);
        // The title is the pile's name with already_off_line appended directly, with no space
        // between.
        assertEquals("Garage" + page.getString(R.string.already_off_line), title(page));
    }

    @Test
    public void freePileAndNoPile() throws Exception {
        FeedSession.signIn("13800138103");
        // At this point no pile is installed for this account.
        ChargerActivity none = open();
        FeedSession.await(() -> content(none).getChildCount() > 0);
        assertTrue(content(none).getChildAt(0) instanceof PileIntroductionView);

        BackendServer.installPile("13800138103", "PILE0103", "Carport", "5 Dock Road", 0);
        // A second page is opened so the lookup runs again with the pile present; with no status
        // reported, it shows the free view.
        ChargerActivity free = open();
        FeedSession.await(() -> content(free).getChildCount() > 0);
        assertTrue(content(free).getChildAt(0) instanceof PileFreeView);
    }
}
