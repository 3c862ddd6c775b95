/*
 * Parses Qiyu customer service attachments from their JSON and reads them back as the chat session
 * does. A robot template answer carries its template as a JSON string inside the message. The
 * top-level transferRgType is merged into that template when it is read, and later edits keep it.
 * The evaluation notice copies the session's defaultSatisfied into the robot evaluation config.
 * The evaluator submit form reads evaluation_setting, but writes it back only when toJson is
 * called with false.
 */
package com.qiyukf.unicorn.robot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.qiyukf.unicorn.protocol.attach.notification.NotifyEvaluationConfigAttachment;
import com.qiyukf.unicorn.protocol.attach.request.RobotEvaluatorSubmitAttachment;
import com.qiyukf.unicorn.robot.template.OrderStatus;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Customer service (Qiyu): the robot's template answers and their evaluation as the chat session reads them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RobotMessagesTest {

    @Test
    public void robotTemplateAnswerCarriesItsTransferTypeAndItsOrderStatusList() throws Exception {
        RobotTemplateAttachment answer = new RobotTemplateAttachment();
        // The template value is escaped JSON, so it is parsed again from the string that
        // getTemplate returns.
        answer.fromJson(new JSONObject("{\"cmd\":203,\"type\":\"order_status\",\"transferRgType\":2,"
                + "\"template\":\"{\\\"id\\\":\\\"order_status\\\",\\\"label\\\":\\\"Your order\\\"}\"}"));

        JSONObject template = new JSONObject(answer.getTemplate());
        assertEquals(2, template.getInt("transferRgType"));
        // putTemplateValue adds a field to the template and keeps the merged transferRgType.
        answer.putTemplateValue("done", true);
        assertTrue(new JSONObject(answer.getTemplate()).getBoolean("done"));
        assertEquals(2, new JSONObject(answer.getTemplate()).getInt("transferRgType"));
        // A freshly parsed answer reports -1 as its select index.
        assertEquals(-1, answer.getSelectIndex());

        OrderStatus status = new OrderStatus();
        status.fromJson(new JSONObject("{\"label\":\"Your order\",\"list\":[{\"type\":\"url\",\"target\":\"lx://order/7\","
                + "\"valid_operation\":\"cancel\"}]}"));
        assertEquals("Your order", status.getLabel());
        // The snake-case valid_operation key is what getValidOperation reads.
        assertEquals("cancel", status.getItems().get(0).getValidOperation());
        assertEquals("lx://order/7", status.getItems().get(0).getTarget());
    }

    @Test
    public void evaluationSettingsTakeTheSessionDefaultAndStayOutOfTheSentForm() throws Exception {
        NotifyEvaluationConfigAttachment config = new NotifyEvaluationConfigAttachment();
        config.fromJson(new JSONObject("{\"cmd\":11060,\"defaultSatisfied\":\"5\","
                + "\"robotEvaluation\":\"{\\\"enable_evaluation_muttimes\\\":1}\"}"));
        // Only the robot evaluation was sent, so the general evaluation config stays null.
        assertNull(config.getEvaluationConfig());
        assertEquals("5", config.getRobotEvaluationConfig().getJson().getString("defaultSatisfied"));

        RobotEvaluatorSubmitAttachment submit = new RobotEvaluatorSubmitAttachment();
        // An enable_evaluation_muttimes of 1 turns multi-evaluation on.
        submit.fromJson(new JSONObject("{\"cmd\":10101,\"evaluation_setting\":{\"enable_evaluation_muttimes\":1}}"));
        assertTrue(submit.isOpenMultiEvaluator());
        assertFalse(new JSONObject(submit.toJson(true)).has("evaluation_setting"));
        assertTrue(new JSONObject(submit.toJson(false)).has("evaluation_setting"));

        RobotEvaluatorSubmitAttachment unset = new RobotEvaluatorSubmitAttachment();
        unset.fromJson(new JSONObject("{\"cmd\":10101}"));
        // Without evaluation_setting, multi-evaluation is off.
        assertFalse(unset.isOpenMultiEvaluator());
    }
}
