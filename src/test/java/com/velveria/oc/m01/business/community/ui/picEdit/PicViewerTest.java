/*
 * Tests PicViewerActivity as the community route opens it. open() gives a MethodRouterInterceptor
 * a config naming CommunityRouterHandler's "openImageViewer" method with string parameters: two
 * local paths, adding enabled, a limit of 9 and a title. It runs the interceptor and builds the
 * viewer from the started intent. The tests read the result from the activity's shadow after
 * "next": first unchanged, then with a crop posted on EventBus under "event_image_crop" replacing
 * the first path. They also check the add-text and adjust controls. The last test calls
 * MatisseHelper directly and checks the query of the web link it starts.
 */
package com.velveria.oc.m01.business.community.ui.picEdit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.prilania.android.route.bean.IRouterResult;
import com.prilania.android.route.bean.RouterConfigItem;
import com.prilania.android.route.bean.RouterOptions;
import com.prilania.android.route.util.MethodRouterInterceptor;
import com.velveria.oc.business.common.router.CommunityRouterHandler;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.start.AppTestRunner;
import com.zhihu.matisse.helper.MatisseHelper;

import app.state.InstanceState;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.simple.eventbus.EventBus;

/**
 * The picture viewer of the publish flow, as the community route "openImageViewer" opens it for a mini-app page:
 * it shows the pictures handed to it (an add tile while there is room) and "next" hands them back, a cropped one
 * by its crop.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class PicViewerTest {

    @Test
    public void nextHandsThePicturesBack() {
        PicViewerActivity viewer = open();
        // The static last click time is reset so the tap on "next" is not ignored.
        org.robolectric.util.ReflectionHelpers.setStaticField(com.prilania.android.util.android.ClickUtils.class, "lastClickTime", 0L);
        assertEquals("Edit pictures", ((TextView) viewer.findViewById(R.id.titleView)).getText().toString());
        // The three tiles are the two pictures plus one add tile. The add tile appears because
        // enableAdd is "1" and 2 is below maxCount 9.
        assertEquals(3, ((RecyclerView) viewer.findViewById(R.id.indicatorView)).getAdapter().getItemCount());

        viewer.findViewById(R.id.nextView).performClick();

        assertTrue(viewer.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(viewer).getResultCode());
        // The paths come back under "pic_viewer_urls" in the order they were given.
        assertEquals(List.of("/sdcard/DCIM/a.jpg", "/sdcard/DCIM/b.jpg"), shadowOf(viewer).getResultIntent().getStringArrayListExtra("pic_viewer_urls"));
    }

    @Test
    public void aCroppedPictureIsHandedBackByItsCrop() {
        PicViewerActivity viewer = open();
        HashMap<String, Object> crop = new HashMap<>();
        crop.put("cropPath", "/cache/crop/a.jpg");
        // The crop is posted as a map holding "cropPath". With index "0", the viewer starts on the
        // first picture, and the assertion below shows that this is the path the crop replaces.
        EventBus.getDefault().post(crop, "event_image_crop");
        // Idling the main looper lets the viewer finish handling the event before "next" is
        // tapped.
        shadowOf(Looper.getMainLooper()).idle();

        org.robolectric.util.ReflectionHelpers.setStaticField(com.prilania.android.util.android.ClickUtils.class, "lastClickTime", 0L);
        viewer.findViewById(R.id.nextView).performClick();

        // Only the first path is replaced by the crop; the second is unchanged.
        assertEquals(List.of("/cache/crop/a.jpg", "/sdcard/DCIM/b.jpg"), shadowOf(viewer).getResultIntent().getStringArrayListExtra("pic_viewer_urls"));
    }

    @Test
    public void addTextOpensTheTextBarAndAdjustOpensTheCrop() {
        PicViewerActivity viewer = open();
        View addText = viewer.findViewById(R.id.addTextLayout), adjust = viewer.findViewById(R.id.adjustLayout);
        // isShown() together with non-zero sizes means the control is both visible and laid out.
        assertTrue("add text can be tapped", addText.isShown() && addText.getWidth() > 0 && addText.getHeight() > 0);
        assertTrue("adjust can be tapped", adjust.isShown() && adjust.getWidth() > 0 && adjust.getHeight() > 0);

        adjust.performClick();
        // Only checks that some activity was started, not which one.
        assertTrue("the crop page opens", shadowOf(viewer).getNextStartedActivity() != null);

        addText.performClick();
        // Adding text swaps the preview bottom bar for the edit bar.
        assertTrue(viewer.findViewById(R.id.editModeBottomLayout).isShown());
        assertEquals(View.GONE, viewer.findViewById(R.id.previewModeBottomLayout).getVisibility());
    }

    /** The picker's viewer link (a web page here) carries a title with "&" and a picture link with its own query whole. */
    @Test
    public void thePickerHandsTheViewerItsWholeTitleAndPictureLinks() throws Exception {
        Activity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Map<String, Object> params = new HashMap<>();
        // The "&" in the title has to survive encoding into the link's query.
        params.put("title", "Crop & adjust");
        // The integer request code is expected back as the string "7".
        params.put("requestCode", 7);
        // The launcher has run: the link opens at once, not after the home page.
        InstanceState.getInstance().setState(1);
        String link = null;
        try {
            MatisseHelper.INSTANCE.openPicViewerPage(host, List.of("https://img.example/a.jpg?w=100&h=80"), params);
            // Up to 150 rounds of idling and 20 ms sleeps, about 3 seconds, until some started
            // intent carries a "web_url" extra. Intents without that extra give null and are
            // passed over.
            for (int i = 0; i < 150 && link == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                // The app's start check may reopen the launcher from the host page first: skipped.
                for (Intent started = shadowOf(host).getNextStartedActivity(); started != null && link == null;
                        started = shadowOf(host).getNextStartedActivity()) {
                    link = started.getStringExtra("web_url");
                }
                if (link == null) {
                    Thread.sleep(20);
                }
            }
        } finally {
            // The state is reset in finally, so later tests start from state 0 even if this one
            // fails.
            InstanceState.getInstance().setState(0);
        }
        Uri viewer = Uri.parse(link);
        assertEquals("/app/image/viewer.html", viewer.getPath());
        // getQueryParameter decodes the value, so the "&" comes back as part of the title.
        assertEquals("Crop & adjust", viewer.getQueryParameter("title"));
        // "urls" is a JSON array, and its first entry must keep its own query string intact.
        assertEquals("https://img.example/a.jpg?w=100&h=80", new JSONArray(viewer.getQueryParameter("urls")).getString(0));
        assertEquals("7", viewer.getQueryParameter("requestCode"));
    }

    /** Runs the route method as the router runs a configured one, from a page of the app, and opens what it started. */
    private static PicViewerActivity open() {
        Activity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Map<String, String> params = new HashMap<>();
        // All parameters are strings, including the JSON list of paths and the numbers, as the
        // router passes them.
        params.put("urls", "[\"/sdcard/DCIM/a.jpg\",\"/sdcard/DCIM/b.jpg\"]");
        params.put("enableAdd", "1");
        params.put("title", "Edit pictures");
        params.put("index", "0");
        params.put("maxCount", "9");
        params.put("enableChangeCover", "0");
        params.put("cancelFinishAnimation", "0");
        MethodRouterInterceptor interceptor = new MethodRouterInterceptor();
        interceptor.setConfigData(host, new IRouterResult(new RouterOptions("m01app://community/openImageViewer", params),
                new RouterConfigItem("community", null, CommunityRouterHandler.class.getName(), "openImageViewer", "", null, null, null)));
        // onInterceptor returns true once the configured method has handled the link.
        assertTrue(interceptor.onInterceptor("m01app://community/openImageViewer", null));
        Intent started = shadowOf(host).getNextStartedActivity();
        // The app's start check may reopen the launcher from the host page first: skipped.
        while (started != null && !PicViewerActivity.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(host).getNextStartedActivity();
        }
        // Fails here if no started intent targeted the viewer.
        assertEquals(PicViewerActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(PicViewerActivity.class, started).setup().visible().get();
    }
}
