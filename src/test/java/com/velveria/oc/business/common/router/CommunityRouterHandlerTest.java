/*
 * Tests run the community route "openImageViewer" through MethodRouterInterceptor, pairing the URL
 * and its parameters with a RouterConfigItem that names CommunityRouterHandler and its method, as
 * a configured route runs. One test routes from a FragmentActivity and checks the picture viewer
 * started for a result. The other routes from a plain Activity and checks that nothing started.
 */
package com.velveria.oc.business.common.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.prilania.android.route.bean.IRouterResult;
import com.prilania.android.route.bean.RouterConfigItem;
import com.prilania.android.route.bean.RouterOptions;
import com.prilania.android.route.util.MethodRouterInterceptor;
import com.velveria.oc.m01.business.community.ui.picEdit.PicViewerActivity;
import com.velveria.oc.m01.start.BaseHostApp;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The community route "openImageViewer", run as the router runs a configured route method. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseHostApp.class)
public class CommunityRouterHandlerTest {

    private static final String URL = "m01app://community/openImageViewer";

    /**
     * A fresh interceptor per call keeps no state between tests. setConfigData is called first and
     * hands over the context, the options and the handler method, then onInterceptor's result is
     * returned.
     */
    private boolean route(Context context, Map<String, String> params) {
        MethodRouterInterceptor interceptor = new MethodRouterInterceptor();
        interceptor.setConfigData(context, new IRouterResult(new RouterOptions(URL, params),
                new RouterConfigItem("viewer", null, CommunityRouterHandler.class.getName(), "openImageViewer", "", null, null, null)));
        return interceptor.onInterceptor(URL, null);
    }

    /**
     * Parameters shared by both tests, all as strings: urls is a JSON array with one image.
     * requestCode is left out so each test can add its own.
     */
    private static Map<String, String> viewerParams() {
        Map<String, String> params = new HashMap<>();
        params.put("urls", "[\"https://img.example/a.jpg\"]");
        params.put("enableAdd", "false");
        params.put("title", "t");
        params.put("index", "0");
        params.put("maxCount", "9");
        params.put("enableChangeCover", "false");
        params.put("cancelFinishAnimation", "false");
        return params;
    }

    @Test
    public void openImageViewerOpensThePictureViewerForAResult() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Map<String, String> params = viewerParams();
        params.put("requestCode", "77");
        assertTrue(route(activity, params));
        // The viewer is expected as a result start: getNextStartedActivityForResult returns the
        // intent together with the request code, here 77 from the parameters.
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PicViewerActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(77, started.requestCode);
        assertEquals("9", started.intent.getStringExtra("maxCount"));
        // No requestId parameter was given, so the extra comes through as an empty string rather
        // than null.
        assertEquals("", started.intent.getStringExtra("requestId"));
    }

    @Test
    public void openImageViewerFromAPlainActivityOpensNothing() {
        // A plain Activity, not a FragmentActivity: the route still reports true yet starts no
        // activity.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(route(activity, viewerParams()));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNull(started);
    }
}
