// Stand-in for the Qiyu customer-service SDK (com.qiyukf): not served; the command number of a custom attachment, written from the callers.
package com.qiyukf.unicorn.protocol.attach.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The "cmd" number a CustomAttachment2 travels under. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface AttachmentCmd {
    int value();
}
