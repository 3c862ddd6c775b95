/*
 * Tests M01RefreshHeaderViewPackage as a view manager. A header view is created with a themed
 * context, and commands are sent by name with empty arguments through
 * getDelegate().receiveCommand, as JS would send them.
 */
package com.prilania.android.rn.view.refresh;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.uimanager.ThemedReactContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** RN list refresh header: JS starts and stops the header's spinner through the view manager's commands. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class M01RefreshHeaderViewPackageTest {

    @Test
    public void commandsFromJsStartAndStopTheSpinner() {
        BridgeReactContext react = new BridgeReactContext(RuntimeEnvironment.getApplication());
        M01RefreshHeaderViewPackage manager = new M01RefreshHeaderViewPackage();
        M01RefreshHeaderViewPackage.HeaderView header =
                manager.createViewInstance(new ThemedReactContext(react, RuntimeEnvironment.getApplication()));

        manager.getDelegate().receiveCommand(header, "beginRefreshing", JavaOnlyArray.of());
        assertTrue(header.isRefreshing());
        manager.getDelegate().receiveCommand(header, "endRefreshing", JavaOnlyArray.of());
        assertFalse(header.isRefreshing());
        // An unrecognised command name leaves the state as it was and does not throw, since a
        // throw would fail the test.
        manager.getDelegate().receiveCommand(header, "unknownCommand", JavaOnlyArray.of());
        assertFalse(header.isRefreshing());
    }
}
