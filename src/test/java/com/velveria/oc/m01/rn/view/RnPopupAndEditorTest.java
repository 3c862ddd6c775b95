/*
 * Opens the popup and the post editor through ARouter postcards with ReactPageRouteTest.open, then
 * checks what each activity lays out or hands its React surface, read back as a JSON props string
 * by surfaceProps. Two tests call LXCommunityRNModule.saveLocal on the editor's own bridge and
 * read the stored draft back with getUGCTashData(false). The reopen test stores its draft through
 * UploadTaskCache and waits for it before opening the editor, whose props must then carry it. The
 * last test posts a review through doPostKoubei and catches the UpLoadBean that arrives on the
 * event bus under the "event_upload" tag.
 */
package com.velveria.oc.m01.rn.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.jalsania.community.entity.requestbody.PublishReq;
import com.jalsania.data.bean.UpLoadBean;
import com.prilania.android.reactnative.RNInitHelper;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.ReactNativeConfigProvider;
import com.velveria.oc.m01.rn.UploadTaskCache;
import com.velveria.oc.m01.rn.module.LXCommunityRNModule;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.robolectric.shadows.ShadowChoreographer;

import static com.prilania.android.reactnative.ReactPageRouteTest.open;
import static com.prilania.android.reactnative.ReactPageRouteTest.rootView;
import static com.prilania.android.reactnative.ReactPageRouteTest.surfaceProps;

/**
 * The RN popup (route /app/rnpopuActivity) and the post editor (route /community/graphical_editing): the popup
 * hosts its page in a panel under its title and closes on its close button; the editor hands the React editor the
 * circle it was opened from, or the draft the user saved; the editor's bridge (LXCommunityRNModule) keeps a new post the
 * editor auto-saves as that draft.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class RnPopupAndEditorTest {

    @Before
    public void setUp() {
        ShadowChoreographer.setPaused(true);   // Fabric's per-frame callback (see ReactPageRouteTest)
        // Installs the app's React Native configuration before each test, since every test then
        // opens a React page or builds a bridge module.
        RNInitHelper.setConfig(ReactNativeConfigProvider.getInstance());
    }

    @Test
    public void popupHostsThePageInItsPanelAndCloses() throws Exception {
        // The postcard's extras are what the activity reads: the component to run, the title text
        // and rnHeight, which sets the panel height checked below.
        RnPopupActivity page = open(RnPopupActivity.class, ARouter.getInstance().build("/app/rnpopuActivity")
                .withString("_React_Component_", "StorePicker").withString("midTitle", "Pick a store").withInt("rnHeight", 400));
        surfaceProps(page, "StorePicker");

        TextView title = page.findViewById(R.id.tv_mid_title);
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals("Pick a store", title.getText().toString());
        ReactRootView root = rootView(page.getWindow().getDecorView());
        ViewGroup scroll = page.findViewById(R.id.scroll_view);
        // The React root view sits directly inside scroll_view, while content_view is hidden.
        assertSame(scroll, root.getParent());
        assertEquals(View.GONE, page.findViewById(R.id.content_view).getVisibility());
        // the page sits in the panel, which is rnHeight dp tall, at the bottom
        View panelView = page.findViewById(R.id.rn_layout);
        // rn_layout must be scroll_view's grandparent, so the chain from the panel down is
        // rn_layout, one container, scroll_view, then the root view.
        assertSame(panelView, panelView.findViewById(R.id.scroll_view).getParent().getParent());
        // Example: at density 2 the 400 dp panel is 800 px, so on a 1920 px screen the top margin
        // must lie between 1 and 1120; the message prints top and screen height when it fails.
        int top = ((FrameLayout.LayoutParams) page.findViewById(R.id.rn_layout).getLayoutParams()).topMargin;
        int screen = page.getResources().getDisplayMetrics().heightPixels;
        int panel = Math.round(400 * page.getResources().getDisplayMetrics().density);
        assertTrue(top + " " + screen, top > 0 && top <= screen - panel);

        // The close button finishes the activity, which shows up as isFinishing.
        page.findViewById(R.id.iv_close).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void editorOpenedFromACircleHandsTheEditorTheCircle() throws Exception {
        RNUGCEditActivity page = open(RNUGCEditActivity.class, ARouter.getInstance().build("/community/graphical_editing")
                .withString("_React_Component_", "ContentReleaseViewForAndroid")
                .withBoolean("isCircle", true).withString("circle_id", "12").withString("circle_name", "Road trips"));

        // circle_id is passed as the string "12" but reaches the props as the number 12; isEdit is
        // false for this editor.
        String props = surfaceProps(page, "ContentReleaseViewForAndroid");
        assertTrue(props, props.contains("\"circleId\":12"));
        assertTrue(props, props.contains("\"circleName\":\"Road trips\""));
        assertTrue(props, props.contains("\"isEdit\":false"));
        // getRootView returns the same root view found in the window, so callers of getRootView
        // reach the live surface.
        assertSame(rootView(page.getWindow().getDecorView()), page.getRootView());
    }

    @Test
    public void editorReopensTheSavedDraft() throws Exception {
        PublishReq.CustomGraphic draft = new PublishReq.CustomGraphic();
        draft.setTitle("Weekend drive");
        draft.setSurfacePlotLocal("/sdcard/DCIM/cover.jpg");
        draft.setReleaseTime("1700000000000");
        PublishReq.CustomGraphic.CustomGraphicDetailFormsBean text = new PublishReq.CustomGraphic.CustomGraphicDetailFormsBean();
        // A detail form of type 2 holds text; its content reaches the props as "value".
        text.setType(2);
        text.setContent("Coast road at dawn");
        draft.setCustomGraphicDetailForms(Collections.singletonList(text));
        UpLoadBean saved = new UpLoadBean();
        saved.setCustomGraphic(draft);
        UploadTaskCache.getInstance().saveTask(saved, false);   // as the editor's bridge saves a draft
        // Waits until the cache returns a non-empty draft, so the editor opens only after the
        // draft is stored.
        FeedSession.await(() -> !android.text.TextUtils.isEmpty(UploadTaskCache.getInstance().getUploadTask(false)));

        RNUGCEditActivity page = open(RNUGCEditActivity.class, ARouter.getInstance().build("/community/graphical_editing")
                .withString("_React_Component_", "ContentReleaseViewForAndroid"));

        // Undoes escaped slashes so the paths can be matched as plain text.
        String props = surfaceProps(page, "ContentReleaseViewForAndroid").replace("\\/", "/");
        assertTrue(props, props.contains("\"title\":\"Weekend drive\""));
        assertTrue(props, props.contains("\"cover\":\"file:////sdcard/DCIM/cover.jpg\""));
        assertTrue(props, props.contains("\"value\":\"Coast road at dawn\""));
        assertTrue(props, props.contains("\"releaseTime\":\"1700000000000\""));
    }

    @Test
    public void editorsAutoSaveKeepsTheNewPostAsTheDraft() throws Exception {
        RNUGCEditActivity page = open(RNUGCEditActivity.class, ARouter.getInstance().build("/community/graphical_editing")
                .withString("_React_Component_", "ContentReleaseViewForAndroid"));
        // The module comes from the page's own React context, so saveLocal writes through the same
        // module instance the page's React context holds.
        LXCommunityRNModule bridge = (LXCommunityRNModule) page.getReactInstanceManager().getCurrentReactContext()
                .getNativeModule("LXCommunityRNModule");

        // The saved draft has " Lake loop " trimmed to "Lake loop", the four-slash cover reduced
        // to "/sdcard/DCIM/lake.jpg", the text entry's value stored as content, and uploadType 6.
        bridge.saveLocal(JavaOnlyMap.of(
                "baseInfo", JavaOnlyMap.of("productId", "", "title", " Lake loop ", "cover", "file:////sdcard/DCIM/lake.jpg"),
                "content", JavaOnlyArray.of(JavaOnlyMap.of("type", "text", "value", "Two hours by the water"))), null);
        // Polls until the stored draft holds the title, so the assertions never read it before
        // saveLocal's write shows up.
        FeedSession.await(() -> bridge.getUGCTashData(false).contains("Lake loop"));

        String draft = bridge.getUGCTashData(false);
        assertTrue(draft, draft.contains("\"title\":\"Lake loop\""));
        assertTrue(draft, draft.contains("\"content\":\"Two hours by the water\""));
        assertTrue(draft, draft.contains("\"surfacePlotLocal\":\"/sdcard/DCIM/lake.jpg\""));
        assertTrue(draft, draft.contains("\"uploadType\":6"));
    }

    @Test
    public void draftKeepsTheAbsolutePathOfAPictureSentWithThreeSlashes() throws Exception {
        RNUGCEditActivity page = open(RNUGCEditActivity.class, ARouter.getInstance().build("/community/graphical_editing")
                .withString("_React_Component_", "ContentReleaseViewForAndroid"));
        LXCommunityRNModule bridge = (LXCommunityRNModule) page.getReactInstanceManager().getCurrentReactContext()
                .getNativeModule("LXCommunityRNModule");

        bridge.saveLocal(JavaOnlyMap.of(
                "baseInfo", JavaOnlyMap.of("productId", "", "title", "Harbour walk", "cover", "file:///sdcard/DCIM/harbour.jpg"),
                "content", JavaOnlyArray.of(JavaOnlyMap.of("type", "image", "value", "file:///sdcard/DCIM/pier.jpg"))), null);
        // String.valueOf turns a null draft into "null", so the poll keeps going instead of
        // throwing.
        FeedSession.await(() -> String.valueOf(bridge.getUGCTashData(false)).contains("Harbour walk"));

        String draft = bridge.getUGCTashData(false);
        assertTrue(draft, draft.contains("\"surfacePlotLocal\":\"/sdcard/DCIM/harbour.jpg\""));
        assertTrue(draft, draft.contains("\"localurl\":\"/sdcard/DCIM/pier.jpg\""));
    }

    @Test
    public void reviewPostedWithACoverSentWithThreeSlashesUploadsItsAbsolutePath() throws Exception {
        Uploads uploads = new Uploads();
        // Registered before the post so the upload event cannot be missed, and unregistered once
        // it has arrived.
        EventBus.getDefault().register(uploads);
        LXCommunityRNModule bridge = new LXCommunityRNModule(new BridgeReactContext(RuntimeEnvironment.getApplication()));

        // The callback does nothing; only the bean that reaches the upload queue is checked.
        bridge.doPostKoubei(JavaOnlyMap.of("vin", "LW433B10XN1054011", "title", "Six months in",
                "surfacePlot", "file:///sdcard/DCIM/review.jpg"), args -> { });
        FeedSession.await(() -> !uploads.posted.isEmpty());
        EventBus.getDefault().unregister(uploads);

        assertEquals("/sdcard/DCIM/review.jpg", uploads.posted.get(0).getIwomBean().getSurfacePlot());
    }

    /** Takes the posts the review editor hands the upload queue. */
    public static class Uploads {
        /**
         * A copy-on-write list lets the test's polling read it while onUpload adds to it, without
         * a lock.
         */
        final List<UpLoadBean> posted = new CopyOnWriteArrayList<>();

        /**
         * The tag must match the one the module posts uploads under, or onUpload is never called.
         */
        @Subscriber(tag = "event_upload")
        public void onUpload(UpLoadBean bean) {
            posted.add(bean);
        }
    }
}
