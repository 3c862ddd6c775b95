/*
 * Enumerates five button kinds, NONE among them. Nothing in this file reads them, and the
 * companion only holds the patch redirect field.
 */
package com.velveria.oc.m01.business.community.ui.picEdit.view

import com.prilania.shield.ChangeQuickRedirect

enum class ButtonType {
    DELETE,
    EDIT,
    COPY,
    ROTATE,
    NONE;

    companion object {
        /**
         * 动态补丁
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
