/*
 * Each test signs a mobile in through FeedSession, may bind a pile to some account in the stub
 * backend, and opens ChargerSettingActivity with a pile code. It then checks either the loaded
 * fields or the loading view's network-error state. Answers come back on the main looper, so the
 * tests that need the backend poll with FeedSession.await before asserting.
 */
package com.velveria.oc.m01.view.gui.charger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.charger.setting.ChargerSettingActivity;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;
import com.velveria.oc.m01.view.widget.LoadingView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendServer;

/**
 * Home charger settings (route /charger/setting): the pile bound under the scanned code
 * is loaded and shown; a code bound to no pile of the user leaves the page on its retry state.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class ChargerSettingTest {

    /**
     * The code travels as the "parameter1" extra, and setup() takes the activity through create,
     * start and resume. Any load the page begins on opening has therefore been started when this
     * returns.
     */
    private static ChargerSettingActivity open(String code) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChargerSettingActivity.class).putExtra("parameter1", code);
        return Robolectric.buildActivity(ChargerSettingActivity.class, intent).setup().get();
    }

    @Test
    public void boundPileIsShownWithItsNameVersionAndPrivateMode() throws Exception {
        FeedSession.signIn("13800138081");
        BackendServer.installPile("13800138081", "PILE0081", "Garage pile", "1 Dock Road", 1);

        ChargerSettingActivity page = open("PILE0081");
        TextView name = page.findViewById(R.id.tv_setting_pile_name);
        // await gives up silently after 250 rounds, each a 20 ms looper idle plus a 20 ms sleep,
        // so the assertions below are what fail when the name never arrives.
        FeedSession.await(() -> name.getText().length() > 0);
        assertEquals("Garage pile", name.getText().toString());
        assertEquals("1 Dock Road", ((TextView) page.findViewById(R.id.tv_pile_install_address)).getText().toString());
        assertEquals("PILE0081", ((TextView) page.findViewById(R.id.tv_setting_pile_num)).getText().toString());
        assertTrue(((TextView) page.findViewById(R.id.tv_setting_version_code)).getText().toString().startsWith("V1.0."));
        assertEquals(page.getString(R.string.private_mode), ((TextView) page.findViewById(R.id.tv_mode)).getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.charger_loading_view).getVisibility());
    }

    @Test
    public void codeOfAnotherUsersPileEndsOnTheRetryState() throws Exception {
        // The pile is bound to one mobile and a different one signs in after it, so the page asks
        // with a token whose account holds no pile under this code.
        BackendServer.installPile("13800138082", "PILE0082", "Neighbour pile", "2 Dock Road", 0);
        FeedSession.signIn("13800138083");

        ChargerSettingActivity page = open("PILE0082");
        LoadingView loading = page.findViewById(R.id.charger_loading_view);
        // The wait is on the error state rather than on the name, because the name is empty both
        // while loading and after the failure.
        FeedSession.await(() -> loading.getState() == LoadingView.ERROR_TYPE_NET);
        assertEquals(LoadingView.ERROR_TYPE_NET, loading.getState());
        assertEquals("", ((TextView) page.findViewById(R.id.tv_setting_pile_name)).getText().toString());
    }

    @Test
    public void pageOpenedWithoutACodeEndsOnTheRetryState() throws Exception {
        FeedSession.signIn("13800138084");

        ChargerSettingActivity page = open("");
        LoadingView loading = page.findViewById(R.id.charger_loading_view);
        // This is asserted straight after setup with no await, so an empty code has to reach the
        // error state without waiting on any answer.
        assertEquals(LoadingView.ERROR_TYPE_NET, loading.getState());
    }
}
