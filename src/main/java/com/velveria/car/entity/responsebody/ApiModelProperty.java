/*
 * Field-only annotation whose value() has no default and so must be given at each use; SOURCE
 * retention means the compiler drops it, so it is absent at runtime.
 */
package com.velveria.car.entity.responsebody;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD})
@Retention(RetentionPolicy.SOURCE)
public @interface ApiModelProperty {
    String value();
}
