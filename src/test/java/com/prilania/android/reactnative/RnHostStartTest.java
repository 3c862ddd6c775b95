package com.prilania.android.reactnative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.CatalystInstanceImpl;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.shell.MainReactPackage;
import com.prilania.android.util.android.AppContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.reactnative2.JsBundleProvider;

/** The RN platform's start: RNInitHelper's init, then the main host's React instance (new architecture) comes up. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RnHostStartTest {

    static ReactContext startMainHost(List<ReactPackage> packages) throws InterruptedException {
        AppContextHolder.init(RuntimeEnvironment.getApplication(), false);
        RNInitHelper.setConfig(new ReactHostConfig() {
            @Override public Map<String, Integer> getModuleIds() { return Collections.emptyMap(); }
            @Override public List<ReactPackage> getPackages() { return packages; }
            @Override public boolean isDevMode() { return false; }
            @Override public JsBundleProvider getDelegate() { return null; }
        });
        RNInitHelper.init();
        ReactInstanceManager manager = ModuleNativeHostFactory.getMainReactNativeHost().getReactInstanceManager();
        manager.createReactContextInBackground();
        ReactContext context = null;
        for (int i = 0; i < 500 && context == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
            context = manager.getCurrentReactContext();
        }
        return context;
    }

    @Test
    public void mainHostLoadsTheMainBundleWithTheConfiguredPackages() throws Exception {
        ReactContext context = startMainHost(Collections.singletonList(new MainReactPackage()));
        assertNotNull(context);
        CatalystInstanceImpl bridge = (CatalystInstanceImpl) context.getCatalystInstance();
        // no downloaded main bundle: the host falls back to the packaged asset named after the module
        assertEquals("assets://index.main.bundle", bridge.getSourceURL());
        assertTrue(bridge.hasRunJSBundle());
        assertTrue(com.prilania.android.reactnative.constant.RNConstant.isHostEnabled() && bridge.getFabricUIManager() != null);
        assertTrue(bridge.hasNativeModule(com.facebook.react.modules.clipboard.ClipboardModule.class));
    }
}
