/*
 * Runs the SDK's device-level storage on the test application. Messages put at different levels
 * are read back through the Dao from the error, user and system folders. The upload service
 * factory is checked by channel name, together with the results of two uploads.
 */
package com.prilania.fed.sdk.track.data.save;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.prilania.fed.sdk.track.data.save.dao.Dao;
import com.prilania.fed.sdk.track.data.save.factory.Device;
import com.prilania.fed.sdk.track.data.save.factory.DeviceFactory;
import com.prilania.fed.sdk.track.data.save.upload.Constants;
import com.prilania.fed.sdk.track.data.save.upload.ServiceFactory;
import com.prilania.fed.sdk.track.data.save.upload.impl.LogCollectPlugin;
import com.prilania.fed.sdk.track.data.save.upload.impl.LogHubUploadImpl;
import com.prilania.fed.sdk.track.data.save.upload.impl.OssUploadImpl;
import com.prilania.fed.sdk.track.data.save.upload.func.collect.LogObjRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.Collections;
import java.util.List;

/** The fed SDK's log storage: the device LogService starts, its tables per level, and the upload channels. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LogStorageTest {

    @Test
    public void deviceAppendsEachLevelToItsNewestTable() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Device device = DeviceFactory.getDevice(app, 1);
        device.starTactics();
        Dao dao = device.getDao();

        device.putMsg(1000, "crash\n");
        device.putMsg(2500, "click\n");
        device.putMsg(3000, "boot\n");
        // Level 1000 is read back from the error folder's first table.
        assertEquals("crash\n", dao.getLogStream(dao.getErrorPath() + dao.getTables(1000).get(0)));
        // Level 2500 lands in the user folder, whose tables getTables(2000) lists.
        assertEquals("click\n", dao.getLogStream(dao.getUserPath() + dao.getTables(2000).get(0)));

        // a newer system table (as FileListener rolls one) takes the next records
        new File(dao.getSystemPath() + "99999999999999.txt").createNewFile();
        // Only the new record goes to the added table; boot stays in the older one, so earlier
        // tables are not rewritten.
        device.putMsg(3000, "resume\n");
        List<String> system = dao.getTables(3000);
        // getTables lists the original table first and the added one second.
        assertEquals(2, system.size());
        assertEquals("boot\n", dao.getLogStream(dao.getSystemPath() + system.get(0)));
        assertEquals("resume\n", dao.getLogStream(dao.getSystemPath() + system.get(1)));
    }

    @Test
    public void uploadChannelsByName() throws Exception {
        assertTrue(ServiceFactory.getLogUploadService(Constants.LOG_COLLECT_SERVIE) instanceof LogHubUploadImpl);
        assertTrue(ServiceFactory.getLogUploadService(Constants.OSS_UPLOAD_SERVIE) instanceof OssUploadImpl);
        // An unknown channel name yields null rather than a default service.
        assertNull(ServiceFactory.getLogUploadService("ftp"));

        // Status code 0 is the result of this runtime-log upload in the test environment.
        assertEquals(0, new LogHubUploadImpl().uploadRuntimeLogs("{\"a\":1}", "AppErrorLog").getStatusCode());
        LogCollectPlugin plugin = new LogCollectPlugin();
        LogObjRequest empty = new LogObjRequest();
        empty.setLogstrs(Collections.emptyList());
        // An empty list of log strings gives a null response.
        assertNull(plugin.upLoadLogs(empty));
    }
}
