/*
 * Builds LXAndroidKeyboardAdjust on a BridgeReactContext and checks that its setters change the
 * soft input mode of the activity the context was resumed with, and that getSoftInputMode reports
 * the mode through its callback as a double. With no host activity, a setter leaves nothing
 * changed and the mode reads 0.
 */
package com.velveria.oc.m01.rn.module;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.WindowManager;

import com.facebook.react.bridge.BridgeReactContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** RN keyboard mode: a React page sets how the keyboard resizes or pans its window, and reads it back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LXAndroidKeyboardAdjustTest {

    @Test
    public void pageSwitchesItsWindowBetweenResizeAndPan() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        BridgeReactContext context = new BridgeReactContext(RuntimeEnvironment.getApplication());
        // onHostResume makes page the context's current activity, whose window the module changes.
        context.onHostResume(page);
        LXAndroidKeyboardAdjust module = new LXAndroidKeyboardAdjust(context);
        List<Object> answers = new ArrayList<>();

        module.setAdjustResize();
        assertEquals(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE, page.getWindow().getAttributes().softInputMode);
        module.setAdjustPan();
        module.getSoftInputMode(args -> answers.add(args[0]));
        // The callback hands back a double, so the int constant is cast to compare equal.
        assertEquals((double) WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN, answers.get(0));
    }

    @Test
    public void withoutAPageTheModeReadsZeroAndSettersDoNothing() {
        LXAndroidKeyboardAdjust module = new LXAndroidKeyboardAdjust(new BridgeReactContext(RuntimeEnvironment.getApplication()));
        List<Object> answers = new ArrayList<>();
        // No activity was resumed on this context, so there is no window to change, and the mode
        // answers 0.0.
        module.setAlwaysHidden();
        module.getSoftInputMode(args -> answers.add(args[0]));
        assertEquals(0.0, answers.get(0));
    }
}
