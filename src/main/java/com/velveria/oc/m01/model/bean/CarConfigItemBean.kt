/*
 * Serializable pair of name and value strings, each defaulting to empty rather than null.
 */
package com.velveria.oc.m01.model.bean

import java.io.Serializable

class CarConfigItemBean : Serializable {

    var name: String = ""
        set(value) {
            field = value
        }

    var value: String = ""
        set(value) {
            field = value
        }
}
