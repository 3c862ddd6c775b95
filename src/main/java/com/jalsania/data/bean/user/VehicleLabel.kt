/*
 * Label constants; getVehicleLabel compares bean labels against CAR_OWNER and CAR_RESERVE.
 */
package com.jalsania.data.bean.user

object VehicleLabel {
    const val CAR_OWNER = 5 //车主
    const val CAR_RESERVE = 4 //车位预定
    const val ONE_TAG = "1"
    const val L8_TAG = "8"
    const val L9_TAG = "9"
}
