/*
 * Abstract base for robot message attachments that takes its command from a CmdAnnotation on the
 * concrete class and forwards serialization to a CustomAttachment2 delegate. setDelegate must be
 * called before toJson, which calls the delegate directly.
 */
package com.qiyukf.unicorn.robot;

import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.UnicornManager;
import com.qiyukf.unicorn.protocol.attach.CustomAttachment2;
import com.qiyukf.unicorn.protocol.attach.annotation.CmdAnnotation;

public abstract class RobotAttachment extends YsfAttachmentBase {

    private CustomAttachment2 delegate;

    public final CustomAttachment2 getDelegate() {
        return delegate;
    }

    public final String getCmd() {
        // Reads the annotation of the runtime subclass, so the result is null when that class is
        // not annotated.
        CmdAnnotation annotation = this.getClass().getAnnotation(CmdAnnotation.class);
        return annotation != null ? annotation.value() : null;
    }

    @Override
    public String getContent() {
        // Without a context the localized text cannot be loaded, so a fixed English label is
        // returned instead.
        if (UnicornManager.getContext() != null) {
            return UnicornManager.getContext().getString(R.string.ysf_robot_message_str);
        }
        return "robot message";
    }

    @Override
    public String toJson(boolean send) {
        return delegate.toJson(send);
    }

    public final void setDelegate(CustomAttachment2 delegate) {
        this.delegate = delegate;
    }
}
