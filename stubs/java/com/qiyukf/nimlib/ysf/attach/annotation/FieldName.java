// Stand-in for the Qiyu customer-service SDK (com.qiyukf): not served; the key annotation of its parsable beans, written from the callers.
package com.qiyukf.nimlib.ysf.attach.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The JSON key a field of a parsable bean (AttachParsable, BaseElement, CustomAttachment2) is read from and written to. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface FieldName {
    String value();
}
