/*
 * Models an error_msg template carrying a label and a transferRgType, and exposes the label as
 * copyable text.
 */
package com.qiyukf.unicorn.protocol.attach.bot.notification;

import android.content.Context;

import com.qiyukf.JsonField;
import com.qiyukf.BaseTemplate;
import com.qiyukf.unicorn.protocol.attach.CopyableAttachment;
import com.qiyukf.unicorn.protocol.attach.constant.TmpId;

@TmpId("error_msg")
public class TextNotifyTemplate extends BaseTemplate implements CopyableAttachment {
    @JsonField("transferRgType")
    private int transferRgType;

    @JsonField("label")
    private String label;

    public int getTransferRgType() {
        return transferRgType;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Returns the label unchanged and ignores the context; the result is null if no label was
     * bound or set.
     */
    @Override
    public String getCopyText(Context context) {
        return label;
    }
}
