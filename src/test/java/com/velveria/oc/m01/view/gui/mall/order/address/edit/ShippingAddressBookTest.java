/*
 * Robolectric tests of the shipping-address screens. Each test drives the screens with taps and
 * reads the result back from the backend through the app's own API: saved() lists the account's
 * addresses and add() creates one directly. tap() clears the ClickUtils and ButterKnife click
 * guards and then idles the main looper, so every helper that clicks goes through it. The region
 * dialog is driven by pickRegion(), which uses row() to find a row by its shown name across the
 * dialog's child pages, waits until rows react, clicks each level and waits for the dialog to
 * close. openEdit() waits for the list's single address and taps the first edit icon.
 */
package com.velveria.oc.m01.view.gui.mall.order.address.edit;

import static com.velveria.oc.m01.start.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReadableMap;
import com.prilania.android.reactnative.LXReactActivity;
import com.prilania.android.reactnative.RNInitHelper;
import com.prilania.android.reactnative.ReactPageRouteTest;
import com.velveria.mall.entity.requestbody.EditShippingAddressReq;
import com.velveria.mall.entity.responsebody.ShippingAddressRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.ReactNativeConfigProvider;
import com.velveria.oc.m01.model.ModelManager;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.rn.module.LXUtilsRNModule;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;
import com.velveria.oc.m01.view.gui.mall.order.address.select.SelectShippingAddressActivity;
import com.velveria.oc.m01.view.gui.mall.order.address.widget.SelectCityDialog;
import com.velveria.oc.m01.view.gui.mall.order.address.widget.SelectShippingCityDialog;
import com.jalsania.base.utils.ClickUtils;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubs.backend.BackendServer;

/**
 * The address book: from the address list, a new address is filled in,
 * its region picked province, city, county, and saved (the first one as default); an address's edit page saves the
 * changes under its id (the order's own address is bound to the order again), and deletes it after asking; a mobile
 * the backend refuses keeps the form open with its reason. A React page's region picker
 * (LXUtilsRNModule.openSelectCity, SelectCityDialog) stops at the level it asks for.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class ShippingAddressBookTest {

    @Test
    public void addsAnAddressWithItsRegionFromTheList() throws Exception {
        FeedSession.signIn("13800138161");
        SelectShippingAddressActivity list = openList();
        tap(list.findViewById(R.id.tv_add_address));
        AddShippingAddressActivity page = next(list, AddShippingAddressActivity.class);
        // The account has no address yet, so the default switch starts on; the saved record later
        // reports isDefault 1.
        assertTrue(page.mSthDefaultAddress.isChecked());

        page.mEtName.setText("Wang Wu");
        page.mEtPhone.setText("13800138161");
        page.mEtStreet.setText("8 Keyuan Road");
        tap(page.findViewById(R.id.ll_choose_city));
        // Three names walk province, city and county, each click opening the next level's page.
        pickRegion(page, "广东省", "深圳市", "南山区");
        // The city label joins the three picked names with no separator.
        assertEquals("广东省深圳市南山区", page.mTvCity.getText().toString());

        tap(page.mTvConfirm);
        FeedSession.await(page::isFinishing);
        assertTrue(page.isFinishing());
        // Only one address exists for this account, so index 0 is the one just saved.
        ShippingAddressRes saved = saved().get(0);
        assertEquals("Wang Wu", saved.getContactName());
        // The stored ids come from the picked region rows: Shenzhen gives city 440300 and Nanshan
        // county 440305.
        assertEquals("440300", saved.getCityId());
        assertEquals("440305", saved.getCountyId());
        assertEquals(1, saved.getIsDefault());
        // The list reloads after the add page finishes, so its adapter is polled until the new
        // address appears.
        FeedSession.await(() -> list.getAdapter().getDataItemCount() == 1);
        assertEquals(1, list.getAdapter().getDataItemCount());
    }

    @Test
    public void aMobileShortOfElevenDigitsIsRefusedWithTheReasonAndNothingIsSaved() throws Exception {
        FeedSession.signIn("13800138165");
        SelectShippingAddressActivity list = openList();
        tap(list.findViewById(R.id.tv_add_address));
        AddShippingAddressActivity page = next(list, AddShippingAddressActivity.class);
        page.mEtName.setText("Wu Jiu");
        // Ten digits, one short of what the backend accepts.
        page.mEtPhone.setText("1380013816");
        page.mEtStreet.setText("9 Short Road");
        tap(page.findViewById(R.id.ll_choose_city));
        pickRegion(page, "广东省", "深圳市", "南山区");
        // Counting the toasts before the tap lets the wait below return only on a toast this tap
        // caused.
        int toasts = ShadowToast.shownToastCount();

        tap(page.mTvConfirm);
        FeedSession.await(() -> ShadowToast.shownToastCount() > toasts);

        // The reason is searched among all the texts in the toast's view.
        assertTrue(FeedSession.texts(ShadowToast.getLatestToast().getView())
                .contains("contact name and an 11-digit mobile are required"));
        assertFalse(page.isFinishing());
        // The refusal left the account with no address at all.
        assertTrue(saved().isEmpty());
    }

    @Test
    public void aReactPagesCityPickOfTwoLevelsEndsAtTheCity() throws Exception {
        // Pausing the choreographer stops frame callbacks from running by themselves while the
        // React page is built.
        ShadowChoreographer.setPaused(true);
        RNInitHelper.setConfig(ReactNativeConfigProvider.getInstance());
        LXReactActivity page = ReactPageRouteTest.open(LXReactActivity.class,
                ARouter.getInstance().build("/chjlibreactnative/react").withString("_React_Component_", "CarOrder"));
        // The bridge context is resumed with the page as its host, so the module has a current
        // activity on which to show the dialog.
        BridgeReactContext context = new BridgeReactContext(RuntimeEnvironment.getApplication());
        context.onHostResume(page);
        AtomicReference<ReadableMap> picked = new AtomicReference<>();

        // Level 2 asks for province and city only; the callback's second argument is the picked
        // region map.
        new LXUtilsRNModule(context).openSelectCity(JavaOnlyMap.of("title", "Licence city", "level", 2),
                args -> picked.set((ReadableMap) args[1]));
        // Idling shows the dialog before its title is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Licence city", ((TextView) dialog(page).getDialog().findViewById(R.id.tv_title)).getText().toString());
        // Only two names are picked, and pickRegion still expects the dialog to close, which
        // proves it stops at the city.
        pickRegion(page, "广东省", "深圳市");

        assertEquals("广东省", picked.get().getString("province"));
        assertEquals("440300", picked.get().getString("cityCode"));
        assertEquals("深圳市", picked.get().getString("city"));
        // No county was picked, so the area code is left empty.
        assertTrue(android.text.TextUtils.isEmpty(picked.get().getString("areaCode")));
    }

    @Test
    public void editSavesTheChangesUnderTheAddressId() throws Exception {
        FeedSession.signIn("13800138162");
        String id = add("Zhao Liu", "1 Old Street").getAddressId();
        EditShippingAddressActivity page = openEdit();
        // The form shows the names for the region ids add() stored, joined in province, city,
        // county order.
        assertEquals("北京市北京市海淀区", page.mTvCity.getText().toString());

        page.mEtStreet.setText("2 New Street");
        tap(page.mTvConfirm);
        FeedSession.await(page::isFinishing);
        assertTrue(page.isFinishing());
        // Still one address under the same id, so the edit updated the record instead of adding
        // another.
        assertEquals(1, saved().size());
        assertEquals(id, saved().get(0).getAddressId());
        assertEquals("2 New Street", saved().get(0).getAddress());
    }

    @Test
    public void deleteAsksFirstThenRemovesTheAddress() throws Exception {
        FeedSession.signIn("13800138163");
        add("Sun Qi", "3 Any Street");
        EditShippingAddressActivity page = openEdit();

        // The toolbar's right icon starts the delete, which first asks in a dialog.
        tap(page.mAmToolBar.getIvRight());
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertEquals(page.getString(R.string.delete_address), ((TextView) ask.findViewById(R.id.tv_title)).getText().toString());
        // Nothing is deleted until the dialog's confirm is tapped.
        assertEquals(1, saved().size());
        ask.findViewById(R.id.tv_confirm).performClick();
        FeedSession.await(page::isFinishing);
        assertTrue(page.isFinishing());
        assertTrue(saved().isEmpty());
    }

    @Test
    public void editingTheOrdersAddressBindsItToTheOrderAgain() throws Exception {
        FeedSession.signIn("13800138164");
        String addressId = add("Zhou Ba", "5 Order Street").getAddressId();
        String orderId = BackendServer.placeCommodityOrder("13800138164", "CHARGE_PILES", "Home charger", 299900);
        // The list opened on an order and the address the order has (parameter1, parameter2, as its callers put them).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectShippingAddressActivity.class)
                .putExtra("parameter1", addressId).putExtra("parameter2", orderId);
        // The list is opened on the order with the order's address, so its edit page knows which
        // order to bind again.
        EditShippingAddressActivity page = openEdit(Robolectric.buildActivity(SelectShippingAddressActivity.class, intent)
                .setup().visible().get());
        // While the address belongs to an order, the delete icon is hidden.
        assertEquals(View.GONE, page.mAmToolBar.getIvRight().getVisibility());

        page.mEtStreet.setText("6 Order Street");
        tap(page.mTvConfirm);
        FeedSession.await(page::isFinishing);
        assertTrue(page.isFinishing());
        assertEquals("6 Order Street", saved().get(0).getAddress());
        // The order detail, fetched with its address included, still points at the same address id
        // after the edit.
        assertEquals(addressId, ModelManager.getInstance().getMallApi().getOrderDetail(orderId, "order,address")
                .toBlocking().first().getData().getAddress().getAddressId());
    }

    /** The address list as the app opens it to manage addresses. */
    private static SelectShippingAddressActivity openList() {
        // Built with no extras, the list opens in plain manage mode.
        return Robolectric.buildActivity(SelectShippingAddressActivity.class).setup().visible().get();
    }

    private static EditShippingAddressActivity openEdit() throws Exception {
        return openEdit(openList());
    }

    /** Opens the first address's edit page from the list's edit icon. */
    private static EditShippingAddressActivity openEdit(SelectShippingAddressActivity list) throws Exception {
        // The list loads from the server, so the test waits for exactly the one address the test
        // created.
        FeedSession.await(() -> list.getAdapter().getDataItemCount() == 1);
        RecyclerView rows = list.getRecyclerView();
        layout(rows);
        View edit = null;
        // Rows are searched in order and the loop stops at the first that has an edit icon.
        for (int i = 0; i < rows.getChildCount() && edit == null; i++) {
            edit = rows.getChildAt(i).findViewById(R.id.iv_edit);
        }
        tap(edit);
        return next(list, EditShippingAddressActivity.class);
    }

    /** Picks province, city and county in the region dialog, each from the page the one before opens. */
    private static void pickRegion(Activity page, String... names) throws InterruptedException {
        for (String name : names) {
            // Each level's page appears only after the previous click, so the test polls until the
            // named row is shown.
            FeedSession.await(() -> row(page, name) != null);
            // The dialog arms each page's rows 300 ms after making the page.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
            row(page, name).performClick();
        }
        // dialog() returns null once the dialog fragment is gone, which marks the pick as
        // finished.
        FeedSession.await(() -> dialog(page) == null);
    }

    /** The region dialog on the page: the address form's (SelectShippingCityDialog) or a React page's (SelectCityDialog). */
    private static DialogFragment dialog(Activity page) {
        // Returns the first region dialog among the page's support fragments; any other fragment
        // is passed over.
        for (Fragment f : ((androidx.fragment.app.FragmentActivity) page).getSupportFragmentManager().getFragments()) {
            if (f instanceof SelectShippingCityDialog || f instanceof SelectCityDialog) {
                return (DialogFragment) f;
            }
        }
        return null;
    }

    /** The shown row of that region in one of the dialog's pages. */
    private static View row(Activity page, String name) {
        DialogFragment dialog = dialog(page);
        // A dialog not yet added has no pages to search, so null keeps the caller polling.
        if (dialog == null || !dialog.isAdded()) {
            return null;
        }
        for (Fragment f : dialog.getChildFragmentManager().getFragments()) {
            // Only SelectShippingCityFragment pages hold region rows; other child fragments and
            // pages without an adapter are skipped.
            RecyclerView rows = f instanceof SelectShippingCityFragment ? ((SelectShippingCityFragment) f).rvCity : null;
            if (rows == null || rows.getAdapter() == null) {
                continue;
            }
            layout(rows);
            for (int i = 0; i < rows.getChildCount(); i++) {
                TextView city = rows.getChildAt(i).findViewById(R.id.tv_city);
                // contentEquals compares the shown CharSequence with the name without converting
                // it to a String first.
                if (city != null && name.contentEquals(city.getText())) {
                    return rows.getChildAt(i);
                }
            }
        }
        return null;
    }

    /**
     * A RecyclerView creates its row views only during layout, so it is measured and laid out at a
     * fixed 1080 by 1920 size before its children are searched.
     */
    private static void layout(RecyclerView rows) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
    }

    /** A tap as the user makes it: the click guards of ButterKnife and ClickUtils let it through. */
    private static void tap(View view) throws Exception {
        // With lastClickTime at 0, ClickUtils sees no recent click and lets this one through.
        ReflectionHelpers.setStaticField(ClickUtils.class, "lastClickTime", 0L);
        ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        // performClick returns false when the view has no click listener, so the assert fails if
        // the tap reached nothing.
        assertTrue(view.performClick());
        // Idling runs the work the click posted to the main thread before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ShippingAddressRes add(String name, String street) {
        EditShippingAddressReq req = new EditShippingAddressReq();
        req.setContactName(name);
        // Every address made this way has the same mobile and the same province, city and county
        // ids.
        req.setContactTel("13900139000");
        req.setAddress(street);
        req.setProvinceId("110000");
        req.setCityId("110100");
        req.setCountyId("110108");
        return UserManager.getInstance().getMetaApi().addAddress(req).toBlocking().first().getData();
    }

    private static List<ShippingAddressRes> saved() {
        // Blocks on the API's first answer and returns its data list.
        return UserManager.getInstance().getMetaApi().listAddresses(0, 10).toBlocking().first().getData();
    }
}
