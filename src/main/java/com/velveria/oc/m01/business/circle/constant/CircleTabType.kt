/*
 * Enumerates the circle tab kinds, each paired with its lowercase string value.
 */
package com.velveria.oc.m01.business.circle.constant

enum class CircleTabType(val value: String) {
    ALL("all"), // 全部
    PROPOSAL("proposal"), // 提议
    FEEDBACK("feedback") // 反馈
}
