/*
 * Looks up the app module's service through ARouter both by path and by interface, as its callers
 * do, under AppTestRunner with MainApplication so ARouter's route tables are built for this test.
 * Passing a PDF URL to saveToken starts WebPdfActivity with the URL in parameter1, and logout
 * removes the OrderRedPointCount entry from StorageCache. Before each test the launcher state is
 * set so the pages started are treated as part of a normal launch.
 */
package com.velveria.oc.m01.router;

import static com.velveria.oc.m01.start.Screens.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velveria.oc.m01.common.service.IAppModuleService;
import com.velveria.oc.m01.helper.cache.StorageCache;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.mall.invoice.view.WebPdfActivity;

import app.state.InstanceState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The app module's service (ImplAppModuleService, ARouter provider /moduleApp/feature/serviceEntrance), looked up as its
 * callers do: by route (the chat's PDF attachment) and by interface (the session's logout). */
@RunWith(AppTestRunner.class)
@Config(application = com.velveria.oc.m01.main.MainApplication.class)
public class ImplAppModuleServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** The launcher has run: screens opened now are not taken for a process restored without it. */
    @Before
    public void launched() {
        InstanceState.getInstance().setState(1);
    }

    @Test
    public void chatPdfOpensThePdfPage() throws Exception {
        // An activity is created and resumed before the service call; the PDF page is then taken
        // from the application's started-activity queue by nextStarted.
        Robolectric.buildActivity(Activity.class).setup();
        IAppModuleService service = (IAppModuleService) ARouter.getInstance().build("/moduleApp/feature/serviceEntrance").navigation();
        // Here saveToken receives a PDF URL, and the assertions show it opens the PDF page
        // carrying that URL.
        service.saveToken("https://files.example/manual.pdf");
        Intent page = nextStarted(app);
        assertEquals(WebPdfActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://files.example/manual.pdf", page.getStringExtra("parameter1"));
    }

    @Test
    public void logoutDropsTheOrderBadgeCount() {
        new StorageCache().putString("OrderRedPointCount", "3");
        // Written and read back first, so the null after logout shows the entry was removed rather
        // than never stored.
        assertEquals("3", new StorageCache().getString("OrderRedPointCount"));
        // The same service looked up by interface instead of by path.
        ARouter.getInstance().navigation(IAppModuleService.class).logout();
        assertNull(new StorageCache().getString("OrderRedPointCount"));
    }
}
