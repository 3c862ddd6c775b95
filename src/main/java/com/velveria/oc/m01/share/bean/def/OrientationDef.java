/*
 * Lint-checked int annotation that limits annotated fields, parameters and method results to
 * Orientation.VER or Orientation.HOR. It is kept in class files but not at runtime, and flag =
 * false means the values cannot be combined bitwise.
 */
package com.velveria.oc.m01.share.bean.def;

import androidx.annotation.IntDef;

import com.velveria.oc.m01.share.bean.ShareConst.Orientation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD, ElementType.PARAMETER, ElementType.METHOD})
@Retention(RetentionPolicy.CLASS)
@Documented
@Inherited
@IntDef(flag = false,
        value = {Orientation.VER,
                Orientation.HOR}
)
public @interface OrientationDef {
}
