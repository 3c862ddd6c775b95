/*
 * Drives a confirm-order page for one published variant until it shows its no-address row. It then
 * feeds an address choice through the mall bridge module obtained from RNModulePackage and checks
 * that the page switches to its address row. The module reaches the already open page rather than
 * being handed it, so the page must be fully loaded before the call.
 */
package com.velveria.oc.m01.rn.module;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.facebook.react.bridge.BridgeReactContext;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.rn.RNModulePackage;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;
import com.velveria.oc.m01.view.gui.mall.order.invented.AffirmBuyInventedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendServer;

/**
 * The mall's bridge module (LXMallRNModule, as RNModulePackage makes it): the address the React address picker
 * hands back (selectedDeliveryAddress) reaches the open confirm order, which prices the selection again with it.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class LXMallRNModuleTest {

    @Test
    public void pickedAddressIsUsedByTheOpenConfirmOrder() throws Exception {
        FeedSession.signIn("13800138151");
        BackendServer.publishCarVariant("P51", "V51", "Wall charger", 299900, 0);
        // parameter1 and parameter3 carry the product and variant ids published just above, and
        // the page loads with them.
        Intent intent = new Intent().putExtra("parameter1", "P51").putExtra("parameter2", "1")
                .putExtra("parameter3", "V51").putExtra("source", "mall");
        AffirmBuyInventedActivity page = Robolectric.buildActivity(AffirmBuyInventedActivity.class, intent)
                .setup().visible().get();
        View bottom = page.findViewById(R.id.ll_bottom);
        // The bottom bar turning visible is taken as the sign that the page finished loading;
        // before that the address rows are not yet settled.
        FeedSession.await(() -> bottom.getVisibility() == View.VISIBLE);
        View noAddress = page.findViewById(R.id.rl_un_have_receiver);
        View address = page.findViewById(R.id.rl_have_receiver);
        assertEquals(View.VISIBLE, noAddress.getVisibility());

        LXMallRNModule module = (LXMallRNModule) new RNModulePackage()
                .getModule("LXMallRNModule", new BridgeReactContext(RuntimeEnvironment.getApplication()));
        // An empty orderId with addressId A51 is the JSON shape the picker hands back; idling the
        // main looper then runs whatever the module posted there.
        module.selectedDeliveryAddress("{\"orderId\":\"\",\"data\":{\"addressId\":\"A51\",\"addressType\":\"HOME\"}}");
        shadowOf(Looper.getMainLooper()).idle();

        FeedSession.await(() -> address.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, address.getVisibility());
        assertEquals(View.GONE, noAddress.getVisibility());
    }
}
