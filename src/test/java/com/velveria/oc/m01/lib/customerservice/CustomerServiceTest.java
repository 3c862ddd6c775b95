/*
 * Works through CustomerServiceHelper's static fields against the Qiyu Unicorn and NIM clients as
 * they run under Robolectric. The first test fills productDetail and question, then opens a
 * session. It checks what reached Unicorn's last source, that the question moved into
 * carOwnerSkillId and productDetail was cleared, what is kept for reopening, and that logout
 * resets the group id. The second test gives ImWelcomeMessageSender two staff results and checks
 * that the pending text is sent and cleared only on the second. Because the fields are static,
 * each test sets the state it relies on.
 */
package com.velveria.oc.m01.lib.customerservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.msg.MsgService;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.event.entry.ConnectionStaffResultEntry;
import com.qiyukf.unicorn.api.msg.UnicornMessageBuilder;
import com.velveria.oc.m01.lib.customerservice.im.ImWelcomeMessageSender;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** Customer service (Qiyu): opening a service session and the question sent once staff join. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CustomerServiceTest {

    @Test
    public void sessionCarriesQuestionAndProductAndIsRememberedForReopen() {
        Application app = RuntimeEnvironment.getApplication();
        // These static fields are read by openServiceActivity when the session opens.
        ProductDetail product = new ProductDetail.Builder().setTitle("Wall charger").build();
        CustomerServiceHelper.productDetail = product;
        CustomerServiceHelper.question = "How long does delivery take?";

        // Afterwards the test checks only the title, the group id 42 and the entrance portal-1
        // among these arguments.
        CustomerServiceHelper.openServiceActivity(app, "Service", 42L, "lx://order", "Order", 9L, "tag", "portal-1");

        // assertSame requires the very ProductDetail object set above to reach Unicorn's last
        // source.
        assertSame(product, Unicorn.lastSource().productDetail);
        assertEquals(42L, Unicorn.lastSource().groupId);
        // The question has moved into carOwnerSkillId, where the welcome sender reads it, and
        // productDetail is cleared so a later session does not carry it.
        assertEquals("How long does delivery take?", CustomerServiceHelper.carOwnerSkillId);
        assertNull(CustomerServiceHelper.productDetail);
        // A notification tap reopens the same session from what was kept.
        assertEquals("Service", CustomerServiceHelper.getTitle());
        assertEquals("portal-1", CustomerServiceHelper.getEntranceType());
        CustomerServiceHelper.logout();
        // After logout, the kept group id reads -1.
        assertEquals(-1L, CustomerServiceHelper.getGroupId());
    }

    @Test
    public void pendingQuestionIsSentOnceStaffJoinOnly() {
        Application app = RuntimeEnvironment.getApplication();
        // Set explicitly because the static field may still hold a value from another test.
        CustomerServiceHelper.carOwnerSkillId = "My key does not work";
        ImWelcomeMessageSender sender = new ImWelcomeMessageSender();

        // With code 201, the text is still pending after two seconds of looper time, so nothing
        // was sent.
        sender.onEvent(new ConnectionStaffResultEntry(201, 0), app, null);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertEquals("My key does not work", CustomerServiceHelper.carOwnerSkillId);

        // With code 200 and staff 7, the text becomes the last message of the Qiyu session, and
        // the field is emptied to an empty string rather than null.
        sender.onEvent(new ConnectionStaffResultEntry(200, 7), app, null);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        IMMessage last = NIMClient.getService(MsgService.class)
                .queryLastMessage(UnicornMessageBuilder.getSessionId(), SessionTypeEnum.Ysf);
        assertEquals("My key does not work", last.getContent());
        assertEquals("", CustomerServiceHelper.carOwnerSkillId);
    }
}
