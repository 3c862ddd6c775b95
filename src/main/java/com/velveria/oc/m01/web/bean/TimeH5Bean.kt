/*
 * Holds date-time selection parameters: title, preselected value, mode, and minimum and maximum
 * bounds, all nullable.
 */
package com.velveria.oc.m01.web.bean

data class TimeH5Bean(
    val title: String?,              // 标题
    val dateTimeInterval: Long?,     // 默认选中的时间
    val mode: String?,               // 类型
    val minimumDateTimeInterval: Long?,
    val maximumDateTimeInterval: Long?
)
