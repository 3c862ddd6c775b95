/*
 * Runs under AppTestRunner with MainApplication, so ARouter is set up as at app start. Two tests
 * use the IPreviewService that ARouter resolves and inspect the Intent it starts for
 * LiPreviewActivity. The third builds LiPreviewActivity straight from an Intent carrying the same
 * extras. It then checks what CallbackHolder's callback receives when the image is deleted.
 */
package com.prilania.preview.img;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.prefs.MmkvPrefs;
import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prilania.preview.helper.CallbackHolder;
import com.velveria.oc.m01.common.service.IPreviewService;
import com.velveria.oc.m01.start.AppTestRunner;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Image preview: the preview service the app finds through ARouter opens the viewer on the images. */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class ImagePreviewTest {

    /** A screen to preview from; what the app started before (its sign-in screen) is set aside. */
    private static Activity screen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // getNextStartedActivity removes each intent as it returns it, so an empty loop body is
        // enough to drain the queue.
        while (shadowOf(activity).getNextStartedActivity() != null) {
        }
        return activity;
    }

    /** ARouter passes the route through its interceptors off the main thread, then starts the screen on it. */
    private static Intent viewerOpened(Activity activity) throws InterruptedException {
        // Up to 100 rounds, each of 20 ms of main-looper time plus 20 ms of real sleep, about four
        // seconds in all. Idling runs work already posted to the main thread, and the sleep gives
        // the background interceptor thread time to post.
        for (int i = 0; i < 100; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(20);
            // Every intent taken here is consumed. Intents for other screens are dropped, and the
            // search goes on.
            for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && LiPreviewActivity.class.getName().equals(next.getComponent().getClassName())) {
                    return next;
                }
            }
        }
        // Reached only when no LiPreviewActivity was started in time, which is what
        // noImagesOpenNothing expects.
        return null;
    }

    @Test
    public void previewServiceOpensTheViewerAtTheChosenImage() throws Exception {
        Activity activity = screen();
        IPreviewService service = ARouter.getInstance().navigation(IPreviewService.class);

        // Index 1 picks the second of two URLs. The intent should carry it as select_postion, with
        // the list as JSON under select_imgvideomodel_json.
        service.previewImages(activity, 1, List.of("https://img.example/a.jpg", "https://img.example/b.jpg"));

        Intent opened = viewerOpened(activity);
        assertEquals(LiPreviewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, opened.getIntExtra("select_postion", -1));
        List<ImgVideoModel> models = new Gson().fromJson(opened.getStringExtra("select_imgvideomodel_json"),
                new TypeToken<List<ImgVideoModel>>() { }.getType());
        assertEquals(2, models.size());
        assertEquals("https://img.example/b.jpg", models.get(1).getImgUrl());

        // The viewer is started from that same intent. The pager should sit on index 1, and the
        // title should read the index plus one over the count: 1 + 1 = 2, giving 2/2.
        LiPreviewActivity viewer = Robolectric.buildActivity(LiPreviewActivity.class, opened).setup().get();
        assertEquals(1, viewer.mViewPager.getCurrentItem());
        assertEquals("2/2", viewer.mTvTitle.getText().toString());
    }

    @Test
    public void deletingAnImageOpenedFromReactNativeReportsItsIndex() {
        new MmkvPrefs().setBoolean("common_privacy_protocol", true);
        List<Object[]> answers = new ArrayList<>();
        // Records the arguments of each call to the held callback. The first argument of the first
        // call is read as a ReadableMap.
        CallbackHolder.getInstance().setCallback(args -> answers.add(args));
        ImgVideoModel model = new ImgVideoModel();
        model.setImgUrl("https://img.example/a.jpg");
        // With a single image and deletion enabled, clicking delete should report exactly one call
        // whose deleteIndex array holds 0.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiPreviewActivity.class)
                .putExtra("select_imgvideomodel_json", new Gson().toJson(List.of(model)))
                .putExtra("parameter1", true)
                .putExtra("param_enable_delete", true);
        LiPreviewActivity viewer = Robolectric.buildActivity(LiPreviewActivity.class, intent).setup().get();

        viewer.mIvDelete.performClick();

        assertEquals(1, answers.size());
        ReadableArray deleted = ((ReadableMap) answers.get(0)[0]).getArray("deleteIndex");
        assertEquals(1, deleted.size());
        assertEquals(0, deleted.getInt(0));
    }

    @Test
    public void noImagesOpenNothing() throws Exception {
        Activity activity = screen();
        // An empty list with index 0 must start no viewer, so viewerOpened runs out its rounds and
        // returns null.
        ARouter.getInstance().navigation(IPreviewService.class).previewImages(activity, 0, List.of());
        assertNull(viewerOpened(activity));
    }
}
