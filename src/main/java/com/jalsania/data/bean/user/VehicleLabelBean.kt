/*
 * Result of UserHelper.getVehicleLabel, where isCarOrder comes from the CAR_RESERVE label.
 */
package com.jalsania.data.bean.user

data class VehicleLabelBean (val isCarOwner: Boolean, val isCarOrder: Boolean)
