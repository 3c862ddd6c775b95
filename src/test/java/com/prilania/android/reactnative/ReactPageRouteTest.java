/*
 * Tests LXReactActivity and its subclasses, opened through ARouter routes or the share dialog,
 * under the full MainApplication with AppTestRunner. open navigates and hands the started intent
 * to build, which waits for the React context. bridge then exposes the CatalystInstanceImpl, whose
 * source URL shows which bundle was loaded. surfaceProps reaches into Fabric's binding by
 * reflection to read the component and props of the surface started for the page's root view. One
 * test writes a downloaded main bundle and deletes it afterwards, so the other tests keep the
 * packaged one.
 */
package com.prilania.android.reactnative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.CatalystInstanceImpl;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.fabric.BindingImpl;
import com.facebook.react.fabric.FabricUIManager;
import com.prilania.android.reactnative.bean.MiniProgramsData;
import com.prilania.android.reactnative.miniprogram.util.MiniProgramUtils;
import com.prilania.android.share.bean.LXShareItem;
import com.prilania.android.share.page.ShareDialogImpl;
import com.velveria.oc.m01.app.ReactNativeConfigProvider;
import com.velveria.oc.m01.common.rn.CommonReactBottomTranslucentActivity;
import com.velveria.oc.m01.rn.module.LXAPPRNModule;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * React Native pages opened by their routes (/chjlibreactnative/react as LXAPPRNModule.goReactPage and the mini-program
 * router open it, its translucent, fold and bottom-sheet variants): each page takes the host of its bundle, the host
 * loads that bundle, and the page's root view starts a surface running the page's component with the page's props.
 * LXAPPRNModule.closeCurrentWindow closes the page whose rnPageId JS names.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class ReactPageRouteTest {

    @Before
    public void setUp() {
        // Fabric's UI manager asks for the next frame on every frame while its host runs; Robolectric's default
        // choreographer runs each vsync at once (advancing the clock), so idling the looper never ends. Paused, frames
        // run as the clock moves.
        ShadowChoreographer.setPaused(true);
        RNInitHelper.setConfig(ReactNativeConfigProvider.getInstance());   // as home does
    }

    @Test
    public void routeStartsTheHostWithTheComponentAndProps() throws Exception {
        // Props passed as a Bundle under _React_Param_ reach the surface serialised, so the
        // assertion below searches for the text "orderId":"O1001".
        Bundle props = new Bundle();
        props.putString("orderId", "O1001");
        LXReactActivity page = open(LXReactActivity.class, ARouter.getInstance().build("/chjlibreactnative/react")
                .withString("_React_Component_", "OrderDetail").withBundle("_React_Param_", props));

        // no bundle named and none downloaded: the main bundle packaged with the app
        assertEquals("main", page.getRnModuleName());
        // The packaged main bundle's host is cached under the module name "main", unlike the
        // "minimap_" plus path key a downloaded bundle gets.
        assertSame(page.getCurrentReactNativeHost(), ModuleNativeHostFactory.INSTANCE.getHosts().get("main").getHost());
        assertEquals("assets://index.main.bundle", bridge(page).getSourceURL());
        String surfaceProps = surfaceProps(page, "OrderDetail");
        assertTrue(surfaceProps, surfaceProps.contains("\"orderId\":\"O1001\""));
        // The page adds rnPageId to the props itself, matching getPageId; JS passes this value
        // back when it closes the page.
        assertTrue(surfaceProps, surfaceProps.contains("\"rnPageId\":\"" + page.getPageId() + "\""));
    }

    @Test
    public void closeCurrentWindowClosesThePageOfTheGivenPageId() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Built straight from intents, skipping the router; both pages stay alive, with top built
        // last.
        LXReactActivity below = build(LXReactActivity.class, new Intent(app, LXReactActivity.class).putExtra("_React_Component_", "OrderDetail"));
        LXReactActivity top = build(LXReactActivity.class, new Intent(app, LXReactActivity.class).putExtra("_React_Component_", "OrderList"));

        // as a page's JS closes a page by the rnPageId it got in its props, whichever page is on top
        new LXAPPRNModule(new BridgeReactContext(app))
                .closeCurrentWindow(JavaOnlyMap.of("rnPageId", below.getPageId(), "routerTransition", "none"), null);
        // Only the page with the matching id is finishing. The module was built on a fresh
        // context, so it finds the page by id, not by the context it holds.
        assertTrue(below.isFinishing());
        assertFalse(top.isFinishing());
    }

    @Test
    public void downloadedMainPackageNewerThanTheAppIsThePagesBundle() throws Exception {
        // Describes a downloaded main package, version 1.2.0 needing native 1.0.0. With the file
        // written below at filesDir/LXMiniProgram/main/1.2.0/main.jsbundle, the page is expected
        // to run it instead of the packaged bundle.
        MiniProgramsData.VersionsBean version = new MiniProgramsData.VersionsBean();
        version.setVersion("1.2.0");
        version.setNativeMinVersion("1.0.0");
        MiniProgramsData main = new MiniProgramsData();
        main.setAppName("main");
        main.setVersions(Collections.singletonList(version));
        List<MiniProgramsData> list = new ArrayList<>(Collections.singletonList(main));
        // saveList is given its own copy of the list.
        MiniProgramUtils.INSTANCE.saveList(new ArrayList<>(list));
        File bundle = new File(RuntimeEnvironment.getApplication().getFilesDir(), "LXMiniProgram/main/1.2.0/main.jsbundle");
        bundle.getParentFile().mkdirs();
        Files.write(bundle.toPath(), "/* main */".getBytes());

        try {
            LXReactActivity page = open(LXReactActivity.class, ARouter.getInstance().build("/chjlibreactnative/react")
                    .withString("_React_Component_", "Home"));

            assertSame(page.getCurrentReactNativeHost(),
                    ModuleNativeHostFactory.INSTANCE.getHosts().get("minimap_" + bundle.getAbsolutePath()).getHost());
            assertEquals(bundle.getAbsolutePath(), bridge(page).getSourceURL());
            // Called only for its checks: it waits for the surface and asserts that the surface
            // runs Home.
            surfaceProps(page, "Home");
        } finally {
            bundle.delete();   // the other pages run the packaged bundle
        }
    }

    @Test
    public void shareSheetOpensTheTranslucentSharePageOfTheCommonBundle() throws Exception {
        // A plain FragmentActivity, resumed by setup, serves as the page below; the share page's
        // start is read from the intents it started.
        Activity below = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        LXShareItem item = new LXShareItem();
        item.setTitle("Spring drive");
        // The result callback just returns Unit, since the test checks only what gets opened.
        new ShareDialogImpl().showShareDialog(item, result -> kotlin.Unit.INSTANCE);
        Intent[] opened = new Intent[1];
        // (opening an activity with no home below also restarts the app from its launcher: skipped here)
        FeedSession.await(() -> {
            // Drains the activities started from below in order, keeping the first
            // ReactTranslucentActivity and discarding the rest. The await repeats this until one
            // is found.
            for (Intent next; opened[0] == null && (next = shadowOf(below).getNextStartedActivity()) != null; ) {
                if (ReactTranslucentActivity.class.getName().equals(next.getComponent().getClassName())) opened[0] = next;
            }
            return opened[0] != null;
        });
        ReactTranslucentActivity page = build(ReactTranslucentActivity.class, opened[0]);

        // The share page runs the packaged common bundle rather than main.
        assertEquals("common", page.getRnModuleName());
        assertEquals("assets://index.common.bundle", bridge(page).getSourceURL());
        assertTrue(surfaceProps(page, "SharePage").contains("Spring drive"));
        // The window is full size both ways, unlike the bottom sheet's fixed height.
        WindowManager.LayoutParams window = page.getWindow().getAttributes();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, window.height);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, window.width);
    }

    @Test
    public void foldRouteHostsTheComponent() throws Exception {
        LXReactFoldActivity page = open(LXReactFoldActivity.class, ARouter.getInstance().build("/chjlibreactnative/reactfold")
                .withString("_React_Component_", "DynamicSend"));
        assertEquals("main", page.getRnModuleName());
        // The page id appears in the fold page's props just as it does for the plain page.
        assertTrue(surfaceProps(page, "DynamicSend").contains(page.getPageId()));
    }

    @Test
    public void bottomSheetRouteSitsAtTheBottomWithItsHeight() throws Exception {
        CommonReactBottomTranslucentActivity page = open(CommonReactBottomTranslucentActivity.class,
                ARouter.getInstance().build("/common/react/bottomTranslucent")
                        .withString("_React_Component_", "CouponPicker").withInt("dialogHeight", 900));
        surfaceProps(page, "CouponPicker");
        WindowManager.LayoutParams window = page.getWindow().getAttributes();
        // dialogHeight 900 from the route becomes the window height unchanged, with the window
        // held to the bottom.
        assertEquals(900, window.height);
        assertEquals(Gravity.BOTTOM, window.gravity);
    }

    /**
     * Navigates with the application context and returns the started page, built and with its
     * React context up. build's first check fails if a different activity class was started.
     */
    public static <T extends LXReactActivity> T open(Class<T> type, Postcard postcard) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        postcard.navigation(app);
        // the login interceptors run before the page opens, on ARouter's pool
        FeedSession.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        return build(type, shadowOf(app).getNextStartedActivity());
    }

    public static <T extends LXReactActivity> T build(Class<T> type, Intent opened) throws Exception {
        assertEquals(type.getName(), opened.getComponent().getClassName());
        // setup drives the activity through create, start and resume. The React context comes up
        // asynchronously, hence the await that follows.
        T page = Robolectric.buildActivity(type, opened).setup().get();
        ReactInstanceManager manager = page.getReactInstanceManager();
        FeedSession.await(() -> manager.getCurrentReactContext() != null);
        return page;
    }

    public static CatalystInstanceImpl bridge(LXReactActivity page) {
        ReactContext context = page.getReactInstanceManager().getCurrentReactContext();
        // The cast exposes getSourceURL, which tells which bundle the bridge loaded.
        return (CatalystInstanceImpl) context.getCatalystInstance();
    }

    /** The props of the surface the page's root view started, after checking it runs the component. */
    public static String surfaceProps(LXReactActivity page, String component) throws Exception {
        // mBinding is private in FabricUIManager, so it is read by reflection and cast to
        // BindingImpl, which records the surfaces started.
        FabricUIManager manager = (FabricUIManager) bridge(page).getFabricUIManager();
        Field field = FabricUIManager.class.getDeclaredField("mBinding");
        field.setAccessible(true);
        BindingImpl binding = (BindingImpl) field.get(manager);
        ReactRootView root = rootView(page.getWindow().getDecorView());
        // getStartedSurfaces maps a root view tag to its component name. The wait covers the
        // surface starting after the context is ready.
        FeedSession.await(() -> binding.getStartedSurfaces().containsKey(root.getRootViewTag()));
        assertEquals(component, binding.getStartedSurfaces().get(root.getRootViewTag()));
        Field props = BindingImpl.class.getDeclaredField("mSurfaceProps");
        props.setAccessible(true);
        // String.valueOf turns a missing entry into "null" rather than throwing; callers then
        // search this text, for example for "orderId":"O1001".
        return String.valueOf(((Map<?, ?>) props.get(binding)).get(root.getRootViewTag()));
    }

    public static ReactRootView rootView(android.view.View view) {
        // Searches depth-first in child order; the first ReactRootView found wins. A null result
        // means the tree holds none, and surfaceProps then fails when it calls getRootViewTag.
        if (view instanceof ReactRootView) return (ReactRootView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ReactRootView found = rootView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
