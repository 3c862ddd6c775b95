package com.prilania.android.reactnative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.facebook.react.ReactNativeHost;
import com.prilania.android.util.android.AppContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** RN pages' hosts: one cached ReactNativeHost per bundle file (or module), counted while pages hold it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ModuleNativeHostFactoryTest {

    @Test
    public void pagesShareTheHostOfTheirBundleAndHoldItWhileOpen() {
        AppContextHolder.init(RuntimeEnvironment.getApplication(), false);
        assertNull(ModuleNativeHostFactory.acquireHost(null, "", true));

        ReactNativeHost shop = ModuleNativeHostFactory.acquireHost("/data/LXMiniProgram/shop/1.2.0/main.jsbundle", "shop", true);
        // the bundle file is the key: another module name on the same file gets the same host
        assertSame(shop, ModuleNativeHostFactory.acquireHost("/data/LXMiniProgram/shop/1.2.0/main.jsbundle", "other", true));
        assertNotSame(shop, ModuleNativeHostFactory.acquireHost(null, "mall", false));
        assertEquals("/data/LXMiniProgram/shop/1.2.0/main.jsbundle", ((ModuleReactNativeHost) shop).getJSBundleFile());

        String key = "minimap_/data/LXMiniProgram/shop/1.2.0/main.jsbundle";
        assertEquals(2, ModuleNativeHostFactory.INSTANCE.getHosts().get(key).getRefCount());
        ModuleNativeHostFactory.releaseHost(shop);
        ModuleNativeHostFactory.releaseHost(shop);
        // no release strategy configured: an unreferenced host stays cached
        assertEquals(0, ModuleNativeHostFactory.INSTANCE.getHosts().get(key).getRefCount());
        assertTrue(ModuleNativeHostFactory.INSTANCE.getHosts().containsKey(key));
    }
}
