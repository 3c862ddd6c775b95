/*
 * A parcelable contract for parking state that reports whether parking has succeeded.
 */
package com.velveria.lib.ble.model;

import android.os.Parcelable;

public interface IBleParkingInfo extends Parcelable {
    /**
     * 车辆是否已经驻车成功
     */
    boolean isParkingReady();
}
