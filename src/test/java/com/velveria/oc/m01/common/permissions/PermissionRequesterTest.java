/*
 * Runs PermissionRequester against a real, themed AppCompatActivity and records each of its five
 * callback kinds by name in heard. The dialogs appear through the main looper, so shownDialog
 * idles it before taking Robolectric's latest dialog and clicking a button. The tests cover a
 * group already held, a refusal at the explanation, and a system refusal ending in the settings
 * message. In the last case the prompt fragment is found by its tag and given a denial result
 * directly.
 */
package com.velveria.oc.m01.common.permissions;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.velveria.oc.m01.start.BaseHostApp;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The permission requester the BLE key, the car-position map and the community publish button ask
 * through: held permissions answer at once; otherwise an explanation, the system prompt, and for a
 * permanent refusal the go-to-settings message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseHostApp.class)
public class PermissionRequesterTest {
    /**
     * Keeps the order and count of callbacks, and each test expects exactly one entry.
     */
    private final List<String> heard = new ArrayList<>();
    private final PermissionRequester.PermissionCallback callback = new PermissionRequester.PermissionCallback() {
        @Override public void onGranted() { heard.add("granted"); }
        @Override public void onDenied() { heard.add("denied"); }
        @Override public void onIgnored() { heard.add("ignored"); }
        @Override public void onSettingsDenied() { heard.add("settings"); }
        @Override public void onDenyMessageDismissed() { heard.add("dismissed"); }
    };

    /**
     * JUnit makes a new instance for each test, so each test gets its own activity.
     */
    private final AppCompatActivity activity = themed();

    /**
     * The theme is set before setup, because AppCompat needs an AppCompat theme by the time
     * onCreate runs, and the AlertDialog inflates from it.
     */
    private static AppCompatActivity themed() {
        org.robolectric.android.controller.ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class);
        screen.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        return screen.setup().get();
    }

    /**
     * Idles first because the dialog is posted rather than shown at once. It returns null if
     * nothing was shown.
     */
    private AlertDialog shownDialog() {
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void heldLocationIsGrantedWithoutAnyDialog() {
        shadowOf(activity.getApplication()).grantPermissions(Permission.PermissionGroups.LOCATION);
        // The group is held, so granted comes synchronously and no dialog is ever created, hence
        // the null check below.
        new PermissionRequester(activity).requestLocationPermission(callback, false);
        assertEquals(List.of("granted"), heard);
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void turningDownTheExplanationNeverAsksTheSystem() {
        new PermissionRequester(activity).requestCamera(callback);
        // The explanation's "not allow" is its positive button (the helper's button order).
        shownDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("ignored"), heard);
        // Nothing reached the system, so the activity shadow has no last requested permission.
        assertEquals(null, shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void aPermanentRefusalEndsInTheSettingsMessage() {
        new PermissionRequester(activity).requestCamera(callback);
        // Following the button order noted above, negative here means allow. This moves on to the
        // system prompt, run by the fragment tagged xxpermissions.
        shownDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment prompt = activity.getSupportFragmentManager().findFragmentByTag("xxpermissions");
        // The camera group's denied result is delivered to that fragment by hand, because no real
        // system prompt answers under Robolectric.
        String[] asked = Permission.PermissionGroups.CAMERA;
        // The system refuses and will not prompt again (no rationale to show).
        prompt.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_DENIED});
        // The second dialog is the settings message. Dismissing it with its negative button must
        // yield only dismissed, with no denied or settings callback.
        shownDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("dismissed"), heard);
    }
}
