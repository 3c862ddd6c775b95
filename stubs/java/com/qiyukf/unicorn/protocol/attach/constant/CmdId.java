// Stand-in for the Qiyu customer-service SDK (com.qiyukf): not served; its attachment annotations, written from the callers.
package com.qiyukf.unicorn.protocol.attach.constant;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The command number an attachment travels under; offline ones are also kept for offline delivery. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface CmdId {
    int value();

    boolean offline() default true;
}
