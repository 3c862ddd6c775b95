/*
 * Holds a "reply_asked" element: a label and a list of ReplyAskedItem entries, each holding a
 * single knowledge string.
 */
package com.qiyukf.unicorn.robot.template;

import java.util.List;

import com.qiyukf.nimlib.ysf.attach.AttachParsable;
import com.qiyukf.nimlib.ysf.attach.annotation.FieldName;
import com.qiyukf.unicorn.msg.element.BaseElement;
import com.qiyukf.unicorn.protocol.attach.annotation.CmdAnnotation;

@CmdAnnotation(value = "reply_asked")
public class ReplyAsked extends BaseElement {

    @FieldName(value = "label")
    private String label;

    @FieldName(value = "list")
    private List<ReplyAskedItem> items;

    public final String getLabel() {
        return label;
    }

    public final List<ReplyAskedItem> getItems() {
        return items;
    }

    /**
     * One list entry, parsed as its own AttachParsable object with only the "knowledge" key.
     */
    public static final class ReplyAskedItem implements AttachParsable {

        @FieldName(value = "knowledge")
        private String knowledge;

        public final String getKnowledge() {
            return knowledge;
        }
    }
}
