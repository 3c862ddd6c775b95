/*
 * Holds a mutable title and subtitle pair; both are null until set.
 */
package com.velveria.oc.m01.view.gui.home.helper

import com.prilania.shield.ChangeQuickRedirect

class TextPairHolder {
    var title: String? = null
    var subtitle: String? = null

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
