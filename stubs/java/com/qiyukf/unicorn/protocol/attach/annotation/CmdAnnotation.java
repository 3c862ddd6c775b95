// Stand-in for the Qiyu customer-service SDK (com.qiyukf): not served; the name a robot template element is sent under, written from the callers.
package com.qiyukf.unicorn.protocol.attach.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The template id ("order_status", "simple_select" …) of a robot template element. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface CmdAnnotation {
    String value();
}
