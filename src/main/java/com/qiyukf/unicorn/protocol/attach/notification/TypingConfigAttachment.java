/*
 * Holds a typing-indicator config whose nested Config gives a sending rate as text and an on/off
 * switch. getRate and isOpen read that config and fall back to 0 and false when it is absent.
 */
package com.qiyukf.unicorn.protocol.attach.notification;

import com.qiyukf.JsonField;
import com.qiyukf.JsonModel;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

@CmdId(57)
public class TypingConfigAttachment extends YsfAttachmentBase {

    @JsonField("config")
    private Config config;

    @JsonField("type")
    private String type;

    /**
     * Parses sendingRate, so "1.5" gives 1.5f. A null config, a null rate or unparseable text all
     * return 0.0F; parse errors are caught and printed.
     */
    public float getRate() {
        if (config != null) {
            try {
                return Float.parseFloat(config.sendingRate);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return 0.0F;
    }

    public boolean isOpen() {
        // Any switch value above zero counts as open, so 1 and 2 are both open. A missing config
        // is closed.
        return config != null && config.switchs > 0;
    }

    public static class Config implements JsonModel {

        @JsonField("sendingRate")
        private String sendingRate;

        @JsonField("switch")
        private int switchs;

    }
}
