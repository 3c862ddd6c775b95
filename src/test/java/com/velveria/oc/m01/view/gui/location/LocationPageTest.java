/*
 * Publishes picture posts tagged with POI ids, opens the place page through ARouter with the same
 * parameters its callers use, and checks both the list and the check-in hand-off. open builds
 * LocationActivity from the intent FeedSession captured, answers the location-services prompt and
 * waits until the fragment's adapter has items. The check-in test grants photo permission and taps
 * the send button. It catches the activity started for result with request code 8080 and feeds it
 * an OK result. It then listens on EventBus for the intent the page posts, which carries the place
 * in encoded form.
 */
package com.velveria.oc.m01.view.gui.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalsania.community.entity.requestbody.PublishReq;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.common.permissions.Permission;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * A place's page (route /community/location, as the publish screen and RN open it): the posts checked in at the
 * POI under the place's header, and a check-in from it hands the picked pictures on with the place.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class LocationPageTest {

    @Test
    public void routeOpensThePlaceWithItsCheckInPosts() throws Exception {
        FeedSession.signIn("13800138111");
        // Two posts at B001 and one at B002 are published in this order, so the B001 page must
        // leave out the other POI and list its own posts newest first.
        publishAt("B001", "Sanlitun", "first check-in");
        publishAt("B002", "Guomao", "elsewhere");
        publishAt("B001", "Sanlitun", "second check-in");

        LocationActivity page = open("B001", "Sanlitun");
        LocationFragment list = fragment(page);
        List<Object> items = list.getAdapter2().getDataItems();
        // Three items: a header plus the two B001 posts, with the B002 post left out.
        assertEquals(3, items.size());
        RecommedBean header = (RecommedBean) items.get(0);
        // The header is also a RecommedBean, told apart by its type; it carries the POI id and the
        // count of posts there (2).
        assertEquals(4, header.getType());
        assertEquals("B001", header.getPoiId());
        assertEquals(2, header.getTotal());
        // Posts follow the header newest first, the reverse of the order they were published in.
        assertEquals("second check-in", ((RecommedBean) items.get(1)).getContent());
        assertEquals("first check-in", ((RecommedBean) items.get(2)).getContent());
        assertEquals(View.VISIBLE, list.mRlPunchSend.getVisibility());
    }

    @Test
    public void checkInHandsThePickedPicturesOnWithThePlace() throws Exception {
        FeedSession.signIn("13800138112");
        // What the login screen keeps after a sign-in: the state and the account's nickname.
        UserManager.getInstance().getUserPreferences().setLoggedIn(true);
        UserManager.getInstance().getUserPreferences().setNickname("Walker");
        publishAt("C001", "Wangjing", "here");
        Application app = RuntimeEnvironment.getApplication();
        // With the photo permission group granted up front, the tap goes straight on to the picker
        // and no permission request has to be answered.
        shadowOf(app).grantPermissions(Permission.PermissionGroups.PHOTO);
        LocationActivity page = open("C001", "Wangjing");

        fragment(page).mRlPunchSend.performClick();
                // A one-element array lets the lambda, which can only capture effectively final
                // locals, store the intent it finds.
                Intent[] picker = new Intent[1];
        FeedSession.await(() -> {
            // Drains every intent started for result and keeps the one with request code 8080, so
            // any other started before it is skipped.
            for (ShadowActivity.IntentForResult started; (started = shadowOf(page).getNextStartedActivityForResult()) != null; ) {
                if (started.requestCode == 8080) {
                    picker[0] = started.intent;
                }
            }
            return picker[0] != null;
        });
        assertNotNull(picker[0]);
        Picked picked = new Picked();
        // The subscriber is registered only while the result is delivered, so it cannot catch
        // posts from other steps, and the finally removes it even if delivery throws.
        EventBus.getDefault().register(picked);
        try {
            // Runs the page's result handling with RESULT_OK and an empty data intent; idling the
            // main looper then runs what it posted, including the EventBus delivery.
            shadowOf(page).receiveResult(picker[0], Activity.RESULT_OK, new Intent());
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            EventBus.getDefault().unregister(picked);
        }

        assertNotNull(picked.data);
        String encoded = picked.data.getStringExtra("locationData");
        // locationData is Base64 of UTF-8 JSON, read back with the same NO_WRAP flag; poiId and
        // location must match the place the page was opened with.
        JsonObject place = JsonParser.parseString(new String(Base64.decode(encoded, Base64.NO_WRAP), StandardCharsets.UTF_8)).getAsJsonObject();
        assertEquals("C001", place.get("poiId").getAsString());
        assertEquals("Wangjing", place.get("location").getAsString());
    }

    /**
     * Holds the last intent posted under the event_home_pic_select_result tag while it is
     * registered.
     */
    public static final class Picked {
        Intent data;

        @Subscriber(tag = "event_home_pic_select_result")
        public void onPicked(Intent data) {
            this.data = data;
        }
    }

    /**
     * Publishes a picture post at a POI and expects code 0. Every post uses the same coordinates,
     * so which place's list a post appears in depends on its POI id.
     */
    private static void publishAt(String poiId, String name, String text) {
        PublishReq.PicBean pic = new PublishReq.PicBean();
        pic.setContent(text);
        pic.setPoiId(poiId);
        pic.setLocation(name);
        pic.setAddress(name + " Road 1");
        pic.setLatitude(39.93);
        pic.setLongitude(116.45);
        PublishReq.PostBean post = new PublishReq.PostBean();
        post.setPic(pic);
        PublishReq req = new PublishReq();
        req.setPost(post);
        assertEquals(0, M01Application.getInstance().getUserModel().getUserApi().publish(req).toBlocking().first().getCode());
    }

    /** Opens the route as its callers do (parameter1..5: latitude, longitude, name, address, POI id). */
    private static LocationActivity open(String poiId, String name) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The coordinates and address match those publishAt uses, and the POI id goes last, as
        // parameter5.
        ARouter.getInstance().build("/community/location").withString("parameter1", "39.93").withString("parameter2", "116.45")
                .withString("parameter3", name).withString("parameter4", name + " Road 1").withString("parameter5", poiId).navigation(app);
        Intent opened = FeedSession.next();
        LocationActivity page = Robolectric.buildActivity(LocationActivity.class, opened).setup().visible().get();
        // Location services are off here: the page asks to turn them on; either answer goes on without a position.
        FeedSession.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The list loads only after the prompt is answered; waiting for at least one item means
        // the request has returned before the caller reads the items.
        FeedSession.await(() -> fragment(page).getAdapter2() != null && fragment(page).getAdapter2().getDataItemCount() > 0);
        assertTrue(fragment(page).getAdapter2().getDataItemCount() > 0);
        return page;
    }

    private static LocationFragment fragment(LocationActivity page) {
        // The page's LocationFragment sits in the R.id.fragment container; the cast fails if
        // another fragment is there.
        return (LocationFragment) page.getSupportFragmentManager().findFragmentById(R.id.fragment);
    }
}
