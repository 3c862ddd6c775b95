/*
 * Lint-checked int annotation that limits annotated fields, parameters and method results to
 * ShareType.LINK, IMAGE or MINI_PROGRAM. It is kept in class files only, and flag = false rules
 * out bitwise combinations.
 */
package com.velveria.oc.m01.share.bean.def;

import androidx.annotation.IntDef;

import com.velveria.oc.m01.share.bean.ShareConst.ShareType;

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
        value = {ShareType.LINK,
                ShareType.IMAGE,
                ShareType.MINI_PROGRAM}
)
public @interface ShareTypeDef {
}
