/*
 * Holds a loading text and binds no JSON keys. The text is fixed at construction because the field
 * is final, and it may be null if null is passed in.
 */
package com.qiyukf.unicorn.protocol.attach.notification;

import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

@CmdId(89764)
public class InputDiagnosticLoadingAttachment extends YsfAttachmentBase {

    private final String loadingText;

    public InputDiagnosticLoadingAttachment(String loadingText) {
        this.loadingText = loadingText;
    }

    public String getLoadingText() {
        return loadingText;
    }

}
