/*
 * Builds bot message templates from chat attachments by looking up a template id in a registry of
 * BotTemplate subclasses. The private constructor fills the registry once from each class's @TmpId
 * value, and getInstance creates that single parser on its first call. parseNotify and
 * parseRequest both create the chosen class reflectively, call fromJson on it and then
 * setAttachment. parseNotify also turns a plain-text notification straight into a
 * TextNotifyTemplate. Any failure, unknown id or unsupported type gives back null instead of
 * throwing, so callers must check the result.
 */
package com.qiyukf.unicorn.protocol.attach.bot;

import android.text.TextUtils;

import com.qiyukf.BotRequestAttachment;
import com.qiyukf.BotTemplate;
import com.qiyukf.ImageTemplate;
import com.qiyukf.JsonUtils;
import com.qiyukf.ListTemplate;
import com.qiyukf.MixAttachmentState;
import com.qiyukf.ProductListTemplate;
import com.qiyukf.SelectListTemplate;
import com.qiyukf.module.log.base.AbsUnicornLog;
import com.qiyukf.unicorn.protocol.attach.bot.notification.ActionListTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.notification.ActivityTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.notification.BubbleListTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.notification.BubbleNodeListTmp;
import com.qiyukf.unicorn.protocol.attach.bot.notification.CardDetailTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.notification.CardPopupTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.notification.CardTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.notification.DrawerListTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.notification.FormNotifyTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.notification.HorizontalSlidingLabelTmp;
import com.qiyukf.unicorn.protocol.attach.bot.notification.HorizontalSlidingListTmp;
import com.qiyukf.unicorn.protocol.attach.bot.notification.LogisticTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.notification.MixTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.notification.MultSelectTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.notification.OrderDetailTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.notification.OrderListTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.notification.OrderStatusTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.notification.RadioBtnTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.notification.RefundTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.notification.ReplayAskedTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.notification.RichButtonTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.notification.SimpleSelectTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.notification.TextNotifyTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.notification.WorkSheetTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.request.FormRequestTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.request.MixReplyRequestTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.request.MultTextRequestTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.request.TextRequestTemplate;
import com.qiyukf.unicorn.protocol.attach.constant.TmpId;
import com.qiyukf.unicorn.protocol.attach.request.WorkSheetRequestTmp;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class BotTemplateParser {

    /**
     * Tag passed to AbsUnicornLog when parseNotify fails.
     */
    private static final String TAG = "BotTemplateParser";

    /**
     * Created on the first getInstance call and reused for every later parse.
     */
    private static BotTemplateParser instance;

    private Map<String, Class<? extends BotTemplate>> templateMap = new HashMap<>();

    /**
     * Private, so registration always finishes before a parse method can run.
     */
    private BotTemplateParser() {
        registerTemplates();
    }

    public static BotTemplateParser getInstance() {
        if (instance == null) {
            instance = new BotTemplateParser();
        }
        return instance;
    }

    /**
     * Classes whose TmpId annotation cannot be read at runtime are skipped without notice, so
     * their ids later look up to null and parse to nothing.
     */
    private void registerTemplate(Class<? extends BotTemplate> clazz) {
        TmpId cmdId = clazz.getAnnotation(TmpId.class);
        if (cmdId != null) {
            this.templateMap.put(cmdId.value(), clazz);
        }
    }

    /**
     * A new template class is parsable only after it is listed here. Order matters only when two
     * classes share an id, and then the one listed last wins.
     */
    private void registerTemplates() {
        registerTemplate(LogisticTemplate.class);
        registerTemplate(OrderListTemplate.class);
        registerTemplate(OrderDetailTemplate.class);
        registerTemplate(RefundTemplate.class);
        registerTemplate(ActivityTemplate.class);
        registerTemplate(ActionListTemplate.class);

        registerTemplate(OrderStatusTemplate.class);
        registerTemplate(TextNotifyTemplate.class);
        registerTemplate(FormNotifyTemplate.class);
        registerTemplate(WorkSheetTemplate.class);
        registerTemplate(WorkSheetRequestTmp.class);
        registerTemplate(MixTemplate.class);
        registerTemplate(ReplayAskedTemplate.class);
        registerTemplate(RadioBtnTemplate.class);

        // 卡片模板
        registerTemplate(CardTemplate.class);
        registerTemplate(CardDetailTemplate.class);
        registerTemplate(CardPopupTemplate.class);
        registerTemplate(ListTemplate.class);
        registerTemplate(ProductListTemplate.class);
        registerTemplate(SimpleSelectTemplate.class);
        registerTemplate(MultSelectTemplate.class);

        registerTemplate(RichButtonTemplate.class);

        registerTemplate(BubbleListTemplate.class);
        registerTemplate(BubbleNodeListTmp.class);

        registerTemplate(DrawerListTemplate.class);

        registerTemplate(HorizontalSlidingListTmp.class);
        registerTemplate(HorizontalSlidingLabelTmp.class);

        registerTemplate(ImageTemplate.class);

        registerTemplate(SelectListTemplate.class);

        // bot_request
        registerTemplate(TextRequestTemplate.class);
        registerTemplate(MultTextRequestTemplate.class);
        registerTemplate(FormRequestTemplate.class);
        registerTemplate(MixReplyRequestTemplate.class);
    }

    /**
     * Returns null for any type other than "01" or "11", for an unknown id, and whenever an
     * exception is thrown.
     */
    public BotTemplate parseNotify(MixAttachmentState mixAttachmentState) {
        try {
            // Type "01" takes the raw template string as the label without reading it as JSON and
            // skips the registry.
            if (TextUtils.equals(mixAttachmentState.getType(), "01")) {
                TextNotifyTemplate textNotifyTemplate = new TextNotifyTemplate();
                textNotifyTemplate.setLabel(mixAttachmentState.getTemplate());
                textNotifyTemplate.setAttachment(mixAttachmentState);
                return textNotifyTemplate;
            }
            // Type "11" carries a JSON template whose "id" chooses the class, for example
            // {"id":"card_layout",...} builds a CardTemplate.
            if (TextUtils.equals(mixAttachmentState.getType(), "11")) {
                JSONObject json = JsonUtils.parseObject(mixAttachmentState.getTemplate());
                // When the conversion gives no object, control drops through to the final return
                // null.
                if (json != null) {
                    String tp = JsonUtils.getString(json, "id");
                    Class<? extends BotTemplate> clazz = templateMap.get(tp);
                    if (clazz != null) {
                        // Needs a reachable no-argument constructor; a reflection failure is
                        // caught below and turns into null.
                        BotTemplate botTemplate = clazz.newInstance();
                        // Fields are filled from the JSON before the attachment is set, so the
                        // template is complete once it is returned.
                        botTemplate.fromJson(json);
                        botTemplate.setAttachment(mixAttachmentState);
                        return botTemplate;
                    }
                }
            }
        } catch (Exception e) {
            // Logs the failure and falls through to return null.
            AbsUnicornLog.e(TAG, "parseNotifyTemplate", e);
        }
        return null;
    }

    /**
     * Unlike parseNotify, this does no type check: the attachment's template JSON is looked up by
     * "id" directly, and failures are printed as a stack trace rather than sent to AbsUnicornLog.
     */
    public BotTemplate parseRequest(BotRequestAttachment botRequestAttachment) {
        try {
            JSONObject json = botRequestAttachment.getTemplate();
            String tp = JsonUtils.getString(json, "id");
            Class<? extends BotTemplate> clazz = templateMap.get(tp);
            if (clazz != null) {
                BotTemplate botTemplate = clazz.newInstance();
                botTemplate.fromJson(json);
                botTemplate.setAttachment(botRequestAttachment);
                return botTemplate;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
