/*
 * Marks a field with an array of strings that stays readable by reflection at runtime.
 */
package com.velveria.lib.vehicle.m.model.test

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class TestValueAnnotation(val values: Array<String>)
