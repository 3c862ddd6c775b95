// Stand-in for the Qiyu customer-service SDK (com.qiyukf): not served; written from the callers.
package com.qiyukf.unicorn.protocol.attach.constant;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The id a robot (bot) template travels under, e.g. "qiyu_template_text". */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface TmpId {
    String value();
}
