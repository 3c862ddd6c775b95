/*
 * Builds the request, under command id 13001, that adds files to an existing work sheet. It
 * carries two numeric identifiers, id and flowId, and a fields list with one AppendFields entry
 * per appended item. The nested AppendFields implements JsonModel so each list element can be
 * serialized with its own @JsonField keys.
 */
package com.qiyukf.unicorn.protocol.attach.request;

import com.qiyukf.JsonField;
import com.qiyukf.JsonModel;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

import java.util.List;

/**
 * 工单更新【工单补充文件】action:13001
 */
@CmdId(13001)
public class WorkSheetAppendFileAttachment extends YsfAttachmentBase {

    @JsonField("id")
    private long id;
    @JsonField("flowId")
    private long flowId;
    /**
     * setFields keeps the caller's list by reference, and the field stays null until it is set.
     */
    @JsonField("fields")
    private List<AppendFields> fields;

    public void setFields(List<AppendFields> fields) {
        this.fields = fields;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setFlowId(long flowId) {
        this.flowId = flowId;
    }


    public long getFlowId() {
        return flowId;
    }

    public long getId() {
        return id;
    }

    public List<AppendFields> getFields() {
        return fields;
    }

    /**
     * Static nested, so entries can be created without an outer instance; each holds a typeName, a
     * value string and an int default flag.
     */
    public static class AppendFields  implements JsonModel{


        @JsonField("typeName")
        private String typeName;

        @JsonField("value")
        private String value;

        /**
         * The JSON key is default, a Java keyword, so the field is named defaultValue; it is an
         * int and is 0 when unset.
         */
        @JsonField("default")
        private int defaultValue;


        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public int getDefaultValue() {
            return defaultValue;
        }

        public void setDefaultValue(int defaultValue) {
            this.defaultValue = defaultValue;
        }
    }
}
