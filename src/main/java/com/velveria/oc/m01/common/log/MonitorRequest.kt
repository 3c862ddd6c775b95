/*
 * Pairs an id with a status; equality compares both, and the text form uses the label MonitorReq.
 */
package com.velveria.oc.m01.common.log

data class MonitorRequest(val id: Int, val status: Int) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is MonitorRequest) return false

        if (id != other.id) return false
        if (status != other.status) return false

        return true
    }

    override fun toString(): String {
        return "MonitorReq(id=$id, status=$status)"
    }
}
