/*
 * Lint-checked int annotation that limits annotated fields, parameters and method results to
 * StyleType.LIGHT or DARK. It is kept in class files only, and flag = false rules out combining
 * them.
 */
package com.velveria.oc.m01.share.bean.def;

import androidx.annotation.IntDef;

import com.velveria.oc.m01.share.bean.ShareConst.StyleType;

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
@IntDef(flag = false, value = {StyleType.LIGHT, StyleType.DARK})
public @interface StyleTypeDef {
}
