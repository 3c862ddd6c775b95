/*
 * Calls LXStorageCacheModule's set, read and remove methods with Callbacks and collects every
 * answer in one shared list. It checks that values persist across module instances, that paired
 * writes skip keys without values, and that removal clears only the named keys.
 */
package com.velveria.oc.m01.rn.module;

import static org.junit.Assert.assertEquals;

import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.BridgeReactContext;
import com.jalsania.base.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** RN key-value storage: LXStorageCacheModule called as the bridge calls it, answers through Callbacks. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LXStorageCacheModuleTest.App.class)
public class LXStorageCacheModuleTest {

    /**
     * A BaseApplication with an empty init, so nothing beyond the base class runs when Robolectric
     * starts it.
     */
    public static class App extends BaseApplication {
        @Override public void init() { }
    }

    private final List<Object> answers = new ArrayList<>();

    private LXStorageCacheModule module() {
        return new LXStorageCacheModule(new BridgeReactContext(RuntimeEnvironment.getApplication()));
    }

    /**
     * Assumes getItemWithKey answers before returning and takes the last entry of answers; a
     * missing key reads as an empty string.
     */
    private Object read(LXStorageCacheModule module, String key) {
        module.getItemWithKey(key, args -> answers.add(args[0]));
        return answers.get(answers.size() - 1);
    }

    @Test
    public void itemsWrittenByJsAreReadBackAndRemoved() {
        LXStorageCacheModule module = module();
        module.setItem("draft", "{\"title\":\"x\"}", args -> answers.add("set"));
        assertEquals("{\"title\":\"x\"}", read(module, "draft"));
        // a new module (a reloaded bridge) reads the same store
        assertEquals("{\"title\":\"x\"}", read(module(), "draft"));

        // Values come first and keys second, giving a→1 and b→2, while c has no third value to
        // pair with.
        module.setItems(JavaOnlyArray.of("1", "2"), JavaOnlyArray.of("a", "b", "c"), args -> answers.add("setItems"));
        assertEquals("2", read(module, "b"));
        assertEquals("", read(module, "c"));   // a key with no value is skipped

        module.removeItemsWithKeys(JavaOnlyArray.of("a", "draft"), args -> answers.add("removed"));
        assertEquals("", read(module, "a"));
        assertEquals("", read(module, "draft"));
        assertEquals("2", read(module, "b"));
    }
}
