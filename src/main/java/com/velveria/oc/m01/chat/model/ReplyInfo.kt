/*
 * Holds a quoted message and its display text for a reply; equality and hashing are built from
 * both fields.
 */
package com.velveria.oc.m01.chat.model

import com.qiyukf.nimlib.sdk.msg.model.IMMessage

import java.io.Serializable

/**
 * 引用回复相关数据类
 */
data class ReplyInfo(val message: IMMessage?, var txtContent: CharSequence) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReplyInfo) return false

        if (message != other.message) return false
        if (txtContent != other.txtContent) return false

        return true
    }

    override fun hashCode(): Int {
        var result = message?.hashCode() ?: 0
        // txtContent is a var, so changing it after the object is stored in a hash-based
        // collection changes its hash.
        result = 31 * result + txtContent.hashCode()
        return result
    }
}
