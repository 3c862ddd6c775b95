/*
 * Enumerates the five display states a widget button can be in.
 */
package com.velveria.oc.m01.card.model

enum class WidgetButtonState {
    NORMAL,
    LOADING,
    SELECTED,
    CONFIRMING_ON,
    CONFIRMING_OFF
}
