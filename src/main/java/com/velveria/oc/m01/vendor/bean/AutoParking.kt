/*
 * Holds a list of strings and an open string, both empty by default; each setter stores its
 * argument unless PatchProxy.proxy reports isSupported, in which case it returns without storing.
 */
package com.velveria.oc.m01.vendor.bean

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

import java.util.ArrayList

class AutoParking {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    private var list: ArrayList<String> = ArrayList()

    private var open: String = ""

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object.
     */
    fun getList(): ArrayList<String> {
        return list
    }

    fun setList(list: ArrayList<String>) {
        if (PatchProxy.proxy(
                arrayOf<Any>(list),
                this,
                changeQuickRedirect,
                false,
                5017248,
                arrayOf<Class<*>>(ArrayList::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // Keeps the caller's list by reference rather than copying it.
        this.list = list
    }

    fun getOpen(): String {
        return open
    }

    fun setOpen(open: String) {
        if (PatchProxy.proxy(
                arrayOf<Any>(open),
                this,
                changeQuickRedirect,
                false,
                5017247,
                arrayOf<Class<*>>(String::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        this.open = open
    }
}
