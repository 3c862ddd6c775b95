/*
 * Request attachment with command id 11110 that submits a filled inquiry form with its id, title
 * and answers. The answers travel as one JSON string in formFieldInfos, not as a list. The nested
 * FormFieldInfos model describes one question, its answer and an id, but no code here converts
 * between that model and the string, so the caller supplies the finished string.
 */
package com.qiyukf.unicorn.protocol.attach.request;

import com.qiyukf.JsonField;
import com.qiyukf.JsonModel;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

@CmdId(11110)
public class InquiryFormRequestAttachment extends YsfAttachmentBase {
    /**
     * 上传的表单问题和答案的Json
     */
    @JsonField("formFieldInfos")
    private String formFieldInfos;
    /**
     *上传的表单的formId
     */
    @JsonField("formId")
    private long formId;
    /**
     * 调查表title
     */
    @JsonField("title")
    private String title;

    public String getFormFieldInfos() {
        return formFieldInfos;
    }

    public long getFormId() {
        return formId;
    }

    public String getTitle() {
        return title;
    }

    public void setFormFieldInfos(String formFieldInfos) {
        this.formFieldInfos = formFieldInfos;
    }

    public void setFormId(long formId) {
        this.formId = formId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 具体的问项
     */
    public static class FormFieldInfos implements JsonModel {
        /**
         * One answered item. question and value are plain strings that may be null, and the
         * primitive id reads as 0 when missing.
         */
        @JsonField("question")
        private String question;

        @JsonField("value")
        private String value;

        @JsonField("id")
        private long id;

        public long getId() {
            return id;
        }

        public String getQuestion() {
            return question;
        }

        public String getValue() {
            return value;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

}
