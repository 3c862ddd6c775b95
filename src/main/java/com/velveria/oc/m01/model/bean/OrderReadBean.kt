/*
 * Serializable record of account and order ids, empty by default, plus status and operate codes
 * defaulting to -1.
 */
package com.velveria.oc.m01.model.bean

import java.io.Serializable

class OrderReadBean : Serializable {

    var accountId: String = ""
        set(value) {
            field = value
        }
    var orderId: String = ""
        set(value) {
            field = value
        }

    var orderStatus: Int = -1
    var operate: Int = -1
}
