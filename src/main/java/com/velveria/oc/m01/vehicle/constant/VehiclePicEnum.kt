/*
 * Lists five kinds of vehicle image. Their ordinals follow declaration order, so reordering the
 * entries changes them.
 */
package com.velveria.oc.m01.vehicle.constant

/**
 * 车机出图类型
 */
enum class VehiclePicEnum {

    VEHICLE_PIC_WIDGET_ANDROID,

    VEHICLE_PIC_WIDGET_IOS,

    VEHICLE_PIC_VERTICAL,

    /**
     *  小图标
     */
    VEHICLE_PIC_MINICON,

    CAR_HEAD_SIDE_TOWARDS
}
