/*
 * Exercises AlbumRouterHandler's openAlbum and closeAlbum directly, handing them a callback that
 * appends every answer to one results list, so assertions read answers by position in call order.
 * pushTop resumes a BaseSupportActivity and pushes it onto LXActivityStackManage so the handler
 * finds a top page, and tearDown pops it again. open drains the main looper after each call, so
 * work the handler posts there has run before results are read. The success test checks the typed
 * parameters AlbumManager keeps for the request and the picker intent; the failure test checks the
 * error and warning strings and that nothing was registered.
 */
package com.velveria.oc.m01.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.jalsania.base.base.BaseSupportActivity;
import com.prilania.android.util.android.LXActivityStackManage;
import com.velveria.oc.m01.common.permissions.Permission;
import com.velveria.oc.m01.rn.helper.AlbumManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Album route methods (openAlbum, closeAlbum), called as the router calls them. */
@RunWith(RobolectricTestRunner.class)
public class AlbumRouterHandlerTest {

    /**
     * Read by index (0, 1, 2), so each handler call in a test is expected to add exactly one
     * answer, in order.
     */
    private final List<Object> results = new ArrayList<>();
    private BaseSupportActivity top;

    /**
     * setup() takes the activity through create, start and resume; it is kept in top so tearDown
     * can remove it from the stack.
     */
    private BaseSupportActivity pushTop() {
        top = Robolectric.buildActivity(BaseSupportActivity.class).setup().get();
        LXActivityStackManage.getInstance().pushActivity(top);
        return top;
    }

    @After
    public void tearDown() {
        // Tests that never call pushTop leave top null and skip the pop; the stack must be empty
        // for the no-top-page case in the second test.
        if (top != null) LXActivityStackManage.getInstance().popActivity(top);
    }

    private void open(Map<String, String> params) {
        // The application context is passed, not an activity, so the handler has to take its page
        // from the activity stack.
        new AlbumRouterHandler().openAlbum(RuntimeEnvironment.getApplication(), "app://album/open", params, results::add);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void openAlbumRegistersTheRequestAndStartsThePicker() {
        // Granted before the call so the permission step does not stand between openAlbum and the
        // picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Permission.PermissionGroups.PHOTO);
        BaseSupportActivity activity = pushTop();
        Map<String, String> params = new HashMap<>();
        params.put("requestId", "r1");
        params.put("maxFiles", "3");
        params.put("onlyImage", "true");
        // Values arrive as strings and are stored typed: "5242880" becomes the Long 5242880L, "3"
        // the Integer 3 and "false" the Boolean false, as the assertions below check.
        params.put("fileSizeLimit", "5242880");
        params.put("autoDismiss", "false");
        open(params);

        assertEquals("success", results.get(0));
        Map<String, Object> registered = AlbumManager.getParams("r1");
        assertEquals(5242880L, registered.get("fileSizeLimit"));
        assertEquals(false, registered.get("autoDismiss"));
        assertEquals(3, registered.get("maxFiles"));
        // The picker is started from the top activity, so it is read from that activity's shadow
        // rather than from the application.
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        assertTrue(picker.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        // After clearRequest, getParams gives an empty map rather than null.
        AlbumManager.clearRequest("r1");
        assertTrue(AlbumManager.getParams("r1").isEmpty());
    }

    @Test
    public void openWithoutRequestIdOrTopPageFailsAndCloseFindsNoPage() {
        // With no requestId the call fails before the stack is looked at; the answer is a plain
        // string, not JSON.
        open(new HashMap<>());
        assertEquals("error: requestId is required", results.get(0));
        Map<String, String> params = new HashMap<>();
        params.put("requestId", "r2");
        open(params);   // nothing on the activity stack
        assertEquals("error: topActivity is null or not BaseSupportActivity", results.get(1));
        // A failed open leaves no entry behind for its requestId.
        assertTrue(AlbumManager.getParams("r2").isEmpty());

        // closeAlbum reports a missing page as a warning rather than an error; no looper idling
        // follows, so its answer comes back synchronously.
        new AlbumRouterHandler().closeAlbum(RuntimeEnvironment.getApplication(), "app://album/close", params, results::add);
        assertEquals("warning: No Activity found for requestId: r2", results.get(2));
    }
}
