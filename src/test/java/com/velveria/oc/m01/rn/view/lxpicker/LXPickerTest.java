/*
 * Drives LXPicker with a plain Activity and a BridgeReactContext resumed on it, so the picker has
 * a current activity to show its dialog in. Every callback appends its arguments to answers, so
 * the tests read answers by position and the order of isPickerShow, show and confirm calls decides
 * which entry each assertion reads. Two recursive helpers search the dialog's view tree: one
 * collects every WheelView in tree order, the other finds the first TextView with a given text.
 */
package com.velveria.oc.m01.rn.view.lxpicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReadableMap;
import com.contrarywind.view.WheelView;
import com.jalsania.base.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** RN pickers: LXPicker called as the bridge calls it shows the cascade and answers the rows confirmed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LXPickerTest.App.class)
public class LXPickerTest {

    /**
     * An application of the BaseApplication type whose init hook does nothing.
     */
    public static class App extends BaseApplication {
        @Override public void init() { }
    }

    /**
     * One entry per callback call, in call order; JUnit makes a new instance for each test, so
     * every test starts with an empty list.
     */
    private final List<Object[]> answers = new ArrayList<>();

    @Test
    public void cascadeOpensOnItsDefaultRowsAndAnswersTheConfirmedOnes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BridgeReactContext context = new BridgeReactContext(activity.getApplication());
        // Makes this activity the context's current one before the picker is asked to show a
        // dialog.
        context.onHostResume(activity);
        LXPicker picker = new LXPicker(context);
        picker.isPickerShow(answers::add);
        // Before show, isPickerShow answers with this message as its first argument.
        assertEquals("please initialize the component first", answers.get(0)[0]);

        JavaOnlyArray data = JavaOnlyArray.of(
                JavaOnlyMap.of("title", "L7", "values", JavaOnlyArray.of(JavaOnlyMap.of("title", "Pro"))),
                JavaOnlyMap.of("title", "L9", "values", JavaOnlyArray.of(JavaOnlyMap.of("title", "Max"), JavaOnlyMap.of("title", "Ultra"))));
        // Example: defaultSelect [1, 1] over two columns opens on L9 and then its second child,
        // Ultra.
        picker.show(JavaOnlyMap.of("title", "Model", "pickerData", data, "columns", 2, "defaultSelect", JavaOnlyArray.of(1, 1)), answers::add);
        picker.isPickerShow(answers::add);
        // Once the dialog is up, isPickerShow's answer carries true as its second argument.
        assertTrue((Boolean) answers.get(1)[1]);

        Dialog dialog = ShadowDialog.getLatestDialog();
        // Clicking the dialog's button with this label answers with the selected row indices and
        // closes the dialog.
        find(dialog.getWindow().getDecorView(), "确定").performClick();
        ReadableMap chosen = (ReadableMap) answers.get(2)[0];
        // No wheel was turned, so selected holds the defaults [1, 1], one index per column.
        assertEquals(1, chosen.getArray("selected").getInt(0));
        assertEquals(1, chosen.getArray("selected").getInt(1));
        assertEquals(2, chosen.getArray("selected").size());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void thirdColumnListsTheChildrenOfTheChosenRowsWhenAnEarlierRowHasNone() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BridgeReactContext context = new BridgeReactContext(activity.getApplication());
        context.onHostResume(activity);
        LXPicker picker = new LXPicker(context);

        JavaOnlyArray data = JavaOnlyArray.of(
                JavaOnlyMap.of("title", "L7", "values", JavaOnlyArray.of(JavaOnlyMap.of("title", "Pro", "values", JavaOnlyArray.of()))),
                JavaOnlyMap.of("title", "L9", "values", JavaOnlyArray.of(JavaOnlyMap.of("title", "Max", "values", JavaOnlyArray.of(JavaOnlyMap.of("title", "Black"))))));
        // [1, 0, 0] opens on L9, Max, Black; reopening with [0, 0, 0] picks L7 and Pro, whose
        // values list is empty, so the third wheel has no item and getItem(0) returns null.
        picker.show(JavaOnlyMap.of("pickerData", data, "columns", 3, "defaultSelect", JavaOnlyArray.of(1, 0, 0)), answers::add);

        List<WheelView> wheels = new ArrayList<>();
        // Wheels are collected in tree order; the test takes the second and third found as the
        // second and third columns.
        wheels(ShadowDialog.getLatestDialog().getWindow().getDecorView(), wheels);
        assertEquals("Max", String.valueOf(wheels.get(1).getAdapter().getItem(0)));
        assertEquals("Black", String.valueOf(wheels.get(2).getAdapter().getItem(0)));
        picker.show(JavaOnlyMap.of("pickerData", data, "columns", 3, "defaultSelect", JavaOnlyArray.of(0, 0, 0)), answers::add);
        wheels.clear();
        wheels(ShadowDialog.getLatestDialog().getWindow().getDecorView(), wheels);
        assertEquals("Pro", String.valueOf(wheels.get(1).getAdapter().getItem(0)));
        assertNull(wheels.get(2).getAdapter().getItem(0));
    }

    @Test
    public void secondColumnListsTheChildrenOfTheChosenRowWhenAnEarlierRowHasNone() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BridgeReactContext context = new BridgeReactContext(activity.getApplication());
        context.onHostResume(activity);
        LXPicker picker = new LXPicker(context);

        JavaOnlyArray data = JavaOnlyArray.of(
                JavaOnlyMap.of("title", "All"),
                JavaOnlyMap.of("title", "L9", "values", JavaOnlyArray.of(JavaOnlyMap.of("title", "Max"))));
        // "All" has no values at all; the default [1, 0] selects L9, so the second column lists
        // Max.
        picker.show(JavaOnlyMap.of("pickerData", data, "columns", 2, "defaultSelect", JavaOnlyArray.of(1, 0)), answers::add);

        List<WheelView> wheels = new ArrayList<>();
        wheels(ShadowDialog.getLatestDialog().getWindow().getDecorView(), wheels);
        assertEquals("Max", String.valueOf(wheels.get(1).getAdapter().getItem(0)));
    }

    /**
     * Depth first, each view before its children.
     */
    private static void wheels(View view, List<WheelView> found) {
        if (view instanceof WheelView) {
            found.add((WheelView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                wheels(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    private static View find(View view, String text) {
        // contentEquals compares the shown CharSequence, styled text included; the first match in
        // tree order wins, and null means no match.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
