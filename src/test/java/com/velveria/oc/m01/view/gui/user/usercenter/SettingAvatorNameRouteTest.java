/*
 * Four tests, each of which signs in and then opens SettingAvatorNameActivity through ARouter,
 * with a photo_user extra, building the page by hand from the intent the route starts. The first
 * saves a nickname and reads it back from a fresh profile fetch. The second grants permissions,
 * registers a camera activity and checks the capture intent the take-photo entry starts. The third
 * calls onCrop directly and looks for a crop intent among those the page started. The fourth taps
 * a preset avatar in the chooser popup and waits for the profile's avatar to change to it.
 */
package com.velveria.oc.m01.view.gui.user.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.loginsharelib.ShadowWeiboSsoSdk;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Nickname and avatar page (route /user/settingNameAvatorActivity): the nickname saved from the page
 * reaches the account profile, and the page closes; taking a new avatar photo (TakePhotoHelper on the
 * page's BaseTakePhotoActivity) asks the camera app for it. Its LoginShareManager registers the Weibo SDK, whose
 * native SSO part runs through ShadowWeiboSsoSdk; the WeChat OpenSDK it also registers is instrumented
 * because its Log class has no stack map frames, which the JVM's verifier refuses. The avatar chooser lists the
 * preset avatars, and one tapped becomes the account's avatar.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class,
        shadows = ShadowWeiboSsoSdk.class, instrumentedPackages = {"com.weibo.ssosdk", "com.tencent.mm.opensdk"})
@RunWith(AppTestRunner.class)
public class SettingAvatorNameRouteTest {

    @Test
    public void routeOpensTheNicknamePageWhichSavesTheNicknameAndCloses() throws Exception {
        FeedSession.signIn("13800138062");
        SettingAvatorNameActivity page = openByRoute();
        page.mEdNickNames.setText("Night Rider");
        // Saving goes through the toolbar's right title; the page finishes once the save is done.
        page.mTbUsercenter.getRightTitle().performClick();
        FeedSession.await(page::isFinishing);
        assertTrue(page.isFinishing());
        // The profile is fetched again from the server: "Night Rider" was typed and "NightRider"
        // is expected, so the space is gone from the saved nickname.
        assertEquals("NightRider", M01Application.getInstance().getUserModel().getCarManager()
                .getUserProfile().toBlocking().first().getData().getNickname());
    }

    @Test
    public void avatarTakePhotoAsksTheCameraForAPhotoFile() throws Exception {
        // Camera and photos are permitted; the phone has a camera app.
        Application app = RuntimeEnvironment.getApplication();
        // Camera and storage permissions are granted under both the older storage names and
        // READ_MEDIA_IMAGES, so whichever set the page asks for is already held.
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_MEDIA_IMAGES);
        android.content.ComponentName camera = new android.content.ComponentName("com.example.camera", "com.example.camera.Capture");
        // A camera activity is registered with an ACTION_IMAGE_CAPTURE filter, so an activity
        // exists to answer the capture intent.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, new android.content.IntentFilter(android.provider.MediaStore.ACTION_IMAGE_CAPTURE));
        FeedSession.signIn("13800138063");
        SettingAvatorNameActivity page = openByRoute();

        page.findViewById(com.velveria.oc.m01.R.id.iv_usercenter).performClick();
        // Tapping the avatar shows a PopupWindow; its take-photo entry is clicked through the
        // popup's content view.
        android.widget.PopupWindow chooser = shadowOf(app).getLatestPopupWindow();
        chooser.getContentView().findViewById(com.velveria.oc.m01.R.id.tv_take_photo).performClick();
        Intent capture = null;
        // The same polling as openByRoute, but on the page's shadow, for at most 100 passes of
        // about 40 ms each.
        for (int i = 0; i < 100 && capture == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            capture = shadowOf(page).getNextStartedActivity();
            // The app's start check may reopen the launcher first.
            if (capture != null && capture.getComponent() != null
                    && com.velveria.oc.m01.business.home.LoginActivity.class.getName().equals(capture.getComponent().getClassName())) {
                capture = null;
            }
            Thread.sleep(20);
        }
        // The intent kept is the first non-launcher one, and it must be a capture request.
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The photo file is handed to the camera through the app's file provider.
        android.net.Uri output = capture.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        assertEquals("com.velveria.oc.m01.fileprovider", output.getAuthority());
    }

    @Test
    public void aPhotoForTheAvatarGoesOnToTheCrop() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FeedSession.signIn("13800138064");
        SettingAvatorNameActivity page = openByRoute();
        // onCrop gets a source and an output file in the cache dir and a 1:1 crop with
        // setWithOwnCrop(false), so the crop is handed to an outside crop activity.
        page.getTakePhoto().onCrop(android.net.Uri.fromFile(new java.io.File(app.getCacheDir(), "IMG_0001.jpg")),
                android.net.Uri.fromFile(new java.io.File(app.getCacheDir(), "avatar.jpg")),
                new org.devio.takephoto.model.CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(false).create());
        Intent next;
        // Reads started intents until one has the crop action; next is null only if none of them
        // had it.
        do {
            next = shadowOf(page).getNextStartedActivity();
        } while (next != null && !"com.android.camera.action.CROP".equals(next.getAction()));
        assertTrue("the photo was not handed to the crop", next != null);
    }

    @Test
    public void aPresetAvatarTappedBecomesTheAccountsAvatar() throws Exception {
        FeedSession.signIn("13800154003");
        SettingAvatorNameActivity page = openByRoute();
        page.findViewById(com.velveria.oc.m01.R.id.iv_usercenter).performClick();
        android.view.View chooser = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The preset avatars are tapped only after ll_system has become visible.
        FeedSession.await(() -> chooser.findViewById(com.velveria.oc.m01.R.id.ll_system).getVisibility() == android.view.View.VISIBLE);
        // The popup's content is measured and laid out at 1080x1920 before the click, so its views
        // have a size when the preset is tapped.
        chooser.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        chooser.layout(0, 0, 1080, 1920);
        // Resets ClickUtils' static lastClickTime before the tap, as the other tap in this class
        // does after a first click.
        org.robolectric.util.ReflectionHelpers.setStaticField(com.jalsania.base.utils.ClickUtils.class, "lastClickTime", 0L);
        chooser.findViewById(com.velveria.oc.m01.R.id.iv_album).performClick();
        // A one-element array lets the lambda keep the last avatar it read, which the final
        // assertion shows as its message.
        String[] avatar = {""};
        // Each check fetches the profile again; the wait ends once the avatar ends with the
        // preset-1 path.
        FeedSession.await(() -> (avatar[0] = String.valueOf(M01Application.getInstance().getUserModel().getCarManager()
                .getUserProfile().toBlocking().first().getData().getAvatar())).endsWith("/v1/avatars/preset-1.png"));
        assertTrue(avatar[0], avatar[0].endsWith("/v1/avatars/preset-1.png"));
    }

    private static SettingAvatorNameActivity openByRoute() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // The route is built with a photo_user extra holding an image URL and started through
        // navigation.
        ARouter.getInstance().build("/user/settingNameAvatorActivity").withString("photo_user", "https://cdn.example/a.png").navigation();
        Intent started = null;
        // Each pass idles the main looper 20 ms, checks the application's shadow for a started
        // activity and sleeps 20 ms, for at most 100 passes, about 4 s in all.
        for (int i = 0; i < 100 && started == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            started = shadowOf(app).getNextStartedActivity();
            Thread.sleep(20);
        }
        assertEquals(SettingAvatorNameActivity.class.getName(), started.getComponent().getClassName());
        // The recorded intent must name SettingAvatorNameActivity, and the page is built from it
        // by hand, then made visible.
        return Robolectric.buildActivity(SettingAvatorNameActivity.class, started).setup().visible().get();
    }
}
