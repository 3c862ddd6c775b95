/*
 * Carries a list of FAQ entries for one session, with each entry pairing a numeric id with its
 * question text under the JSON keys shown.
 */
package com.qiyukf.unicorn.protocol.attach.notification;

import com.qiyukf.JsonModel;
import com.qiyukf.JsonField;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

import java.util.List;

@CmdId(25)
public class FaqResponseAttachment extends YsfAttachmentBase {

    @JsonField("sessionid")
    private long sessionId;

    @JsonField("questionContents")
    private List<Faq> faqList;

    /**
     * Returns the stored list itself, not a copy, and null if nothing was bound or set.
     */
    public List<Faq> getFaqList() {
        return faqList;
    }

    public long getSessionId() {
        return sessionId;
    }

    public void setFaqList(List<Faq> faqList) {
        this.faqList = faqList;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * Holds one question entry. Its id comes from the key key and its text from value, so
     * renaming these fields does not change the key names.
     */
    public static class Faq implements JsonModel {

        @JsonField("key")
        private long id;

        @JsonField("value")
        private String question;

        public long getId() {
            return id;
        }

        public String getQuestion() {
            return question;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

    }

}
