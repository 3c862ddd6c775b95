package com.velveria.oc.business.message.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.velveria.oc.m01.common.service.IMessageService;
import com.velveria.oc.m01.start.BaseHostApp;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Message service (jobs.md 11, /messagemodule/service): the ids of posted notifications are kept until all are read. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseHostApp.class)
public class MessageServiceTest {

    @Test
    public void keptNotificationIdsAreHandedOutUntilAllAreRead() {
        IMessageService service = new IMessageServiceImpl();
        service.deleteMessage(7);
        service.deleteMessage(9);
        assertEquals(Arrays.asList(7, 9), service.getUnreadMessageIds());

        service.markAllRead();
        assertTrue(service.getUnreadMessageIds().isEmpty());
    }
}
