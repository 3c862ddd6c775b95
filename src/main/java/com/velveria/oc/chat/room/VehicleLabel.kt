/*
 * Holds one label entry: a numeric label with its icon and vehicle strings.
 */
package com.velveria.oc.chat.room

data class VehicleLabel(
    val label : Int,
    val icon : String,
    val vehicle : String
){
}
