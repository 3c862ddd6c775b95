/*
 * Holds fixed comma-separated service names as one compile-time constant string.
 */
package com.velveria.oc.common.http

object ServiceWhitelist {
    const val serviceNames =
        "ssp-as-mobile-api,ssp-cloud-vss-service,ssp-vehicle-control-service,iot-connect-manager-service,ssp-travel-x-service"
}
