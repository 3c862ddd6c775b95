// Stand-in for the Qiyu customer-service SDK (com.qiyukf): not served; its attachment annotations, written from the callers.
package com.qiyukf;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The JSON key an attachment field is read from and written to. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface JsonField {
    String value();
}
