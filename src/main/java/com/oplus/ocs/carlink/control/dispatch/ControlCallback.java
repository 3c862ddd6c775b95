package com.oplus.ocs.carlink.control.dispatch;

import com.oplus.ocs.carlink.model.RequestType;
import com.oplus.ocs.carlink.model.Response;

/**
 * All methods default to no-ops. Unimplemented checks report that no car is bound.
 */
public interface ControlCallback {

    /**
     * Unbind the car
     */
    default void unbind() {

    }

    /**
     * Send request
     *
     * @param requestType request type
     */
    default void request(RequestType requestType) {

    }

    /**
     * Sending service status, etc
     *
     * @param <T>
     */
    default <T> void respond(int responseType, Response<T> response) {

    }

    /**
     * Account expired
     */
    default void accountExpired() {

    }

    /**
     * Check whether already bind car
     *
     * @return true {already bind} false { not bind }
     */
    default boolean checkCarBind() {
        return false;
    }

    /**
     * Check whether already bind car
     *
     * @return true {already bind} false { not bind }
     */
    default boolean checkCarBindWithCarId(final String carId) {
        return false;
    }
}
