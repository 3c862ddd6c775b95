/*
 * Opens the publish screen through its router path, as the app does, and checks what the backend
 * holds afterwards. The first test posts text into a circle it creates and reads the circle's feed
 * back. The second picks a picture through the document picker, posts it with text and compares
 * the stored object's bytes with the file. The third follows the place row to the location list,
 * taps its city row and reads the chosen city back on the publish screen. Taps pass two separate
 * debounces, ClickUtils and ButterKnife's listener, which the tests reset before tapping.
 */
package com.velveria.oc.m01.view.gui.send;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.community.entity.responsebody.HomePageRes;
import com.jalsania.data.bean.LocationInfo;
import com.velveria.business.circle.CircleManager;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.common.permissions.Permission;
import com.velveria.oc.m01.start.ActivatedDevice;
import com.velveria.oc.m01.business.circle.CirclePagesTest;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import stubs.backend.BackendServer;

/** Publish post: the publish screen opened for a circle sends a text post into that circle; a picked picture is stored and posted with the text; picking the post's place. */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class SendContentPageTest {

    @Test
    public void aTextPostIsSentIntoTheCircle() throws Exception {
        // member signs a new account in and answers the id that becomes the circle's owner.
        String me = CirclePagesTest.member("13800138203");
        String circle = BackendServer.openCircle("Road trips", "", me);
        // As the upload list reopens a circle post: the circle's name and id.
        SendContentActivity page = CirclePagesTest.open(ARouter.getInstance().build("/send/sendContentActivity")
                .withString("circle_name", "Road trips").withString("circle_id", circle).withBoolean("isCircle", true), SendContentActivity.class);

        ((EditText) page.findViewById(R.id.ed_content)).setText("mountain pass tomorrow");
        // The send title is enabled only once content is present, so the test waits for that
        // before tapping.
        FeedSession.await(() -> page.amSend.getRightTitle().isEnabled());
        assertTrue(page.amSend.getRightTitle().isEnabled());
        page.amSend.getRightTitle().performClick();
        FeedSession.await(page::isFinishing);

        assertTrue(page.isFinishing());
        // The circle's recommended feed must hold exactly this one post with the typed text.
        HomePageRes feed = CircleManager.getInstance().getCircleApi().getCircleRecommends(circle, "c1", "", "", 15).toBlocking().first().getData();
        assertEquals(1, feed.getResults().size());
        assertEquals("mountain pass tomorrow", feed.getResults().get(0).getContent());
    }

    /**
     * The extra Config has Robolectric instrument the classes of that gateway utilities package
     * for this test only.
     */
    @Test
    @org.robolectric.annotation.Config(instrumentedPackages = "com.jalsania.apigetway.utils")
    public void aPickedPictureIsStoredAndPostedWithTheText() throws Exception {
        ActivatedDevice.activate();
        CirclePagesTest.member("13800138208");
        // home, under the publish screen, takes the upload event (its delegate is made with it; its onCreate stops at hidden colours)
        Object home = Robolectric.buildActivity(com.velveria.oc.business.home.ui.HomeActivity.class).get();
        SendContentActivity page = CirclePagesTest.open(ARouter.getInstance().build("/send/sendContentActivity"), SendContentActivity.class);
        File picture = new File(page.getCacheDir(), "dawn.png");
        // A 48 by 32 PNG goes into the page's cache directory; its bytes are compared with the
        // stored object at the end.
        ImageIO.write(new BufferedImage(48, 32, BufferedImage.TYPE_INT_RGB), "png", picture);

        // the add tile asks the picker (photo access given) and takes its answer
        shadowOf(page.getApplication()).grantPermissions(Permission.PermissionGroups.PHOTO);
        page.onAddPhotoClick();
        Intent[] picker = new Intent[1];
        FeedSession.await(() -> {
            // getNextStartedActivity removes each intent it returns, so the loop drains every
            // intent started so far and keeps the last ACTION_OPEN_DOCUMENT one; the await repeats
            // until one appears.
            for (Intent next; (next = shadowOf(page).getNextStartedActivity()) != null; ) {
                if (Intent.ACTION_OPEN_DOCUMENT.equals(next.getAction())) {
                    picker[0] = next;
                }
            }
            return picker[0] != null;
        });
        assertNotNull("the picker did not open", picker[0]);
        // The picker's answer arrives as a successful result whose data is the file's URI.
        shadowOf(page).receiveResult(picker[0], Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ((EditText) page.findViewById(R.id.ed_content)).setText("Lake at dawn");
        FeedSession.await(() -> page.amSend.getRightTitle().isEnabled());
        // the tap debounce (ClickUtils) counts the add tile's tap
        org.robolectric.util.ReflectionHelpers.setStaticField(com.jalsania.base.utils.ClickUtils.class, "lastClickTime", 0L);
        page.amSend.getRightTitle().performClick();

        // the picture goes to the object storage first, then the post names its address
        HomePageRes.ResultsBean[] posted = new HomePageRes.ResultsBean[1];
        FeedSession.await(() -> {
            // The first result of the filtered channel 9 feed, once there is one, is taken as the
            // new post.
            List<HomePageRes.ResultsBean> feed = FeedSession.api().getChannelTypeFeedFiltered(9, "", "", null, null).toBlocking().first().getData().getResults();
            posted[0] = feed.isEmpty() ? null : feed.get(0);
            return posted[0] != null;
        });
        assertEquals("Lake at dawn", posted[0].getContent());
        String url = posted[0].getImageUrls().get(0);
        assertTrue(url, url.startsWith(BackendServer.baseUrl()) && url.endsWith(".png"));
        // Equal bytes show that the upload sent the file unchanged.
        assertArrayEquals(Files.readAllBytes(picture.toPath()), BackendServer.storedObject(url));
        // Referencing home here keeps it reachable until the test ends.
        assertNotNull(home);
    }

    @Test
    public void thePlacePickersCityRowPutsTheCityOnThePost() throws Exception {
        CirclePagesTest.member("13800138206");
        SendContentActivity send = CirclePagesTest.open(ARouter.getInstance().build("/send/sendContentActivity"), SendContentActivity.class);
        // ButterKnife's tap debounce is re-armed by a main-thread post that an earlier test's looper may have dropped.
        java.lang.reflect.Field debounce = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
        // Tapping the place row must start the location list activity.
        send.findViewById(R.id.fl_at_address).performClick();
        Intent[] started = new Intent[1];
        FeedSession.await(() -> {
            // Drains the started intents as the picture test does and keeps the one addressed to
            // the location list class.
            for (Intent next; (next = shadowOf(send).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(GaoDeLocationListActivity.class.getName())) {
                    started[0] = next;
                }
            }
            return started[0] != null;
        });
        assertNotNull("the place picker did not open", started[0]);

        // Location permission is not given here: no position and no nearby places; the city row stays.
        GaoDeLocationListActivity picker = Robolectric.buildActivity(GaoDeLocationListActivity.class, started[0]).setup().visible().get();
        View cityRow = picker.findViewById(R.id.rl_location_city);
        cityRow.performClick();
        // Idling the main looper runs the work the tap posted, which the finishing and result
        // checks below depend on.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        LocationInfo picked = shadowOf(picker).getResultIntent().getParcelableExtra("location");
        // The test expects type 101 for the city row's pick, and the publish screen's place label
        // must show the same city.
        assertEquals(101, picked.getType());
        assertEquals(picked.getCity(), ((TextView) send.findViewById(R.id.tv_at_name)).getText().toString());
    }
}
