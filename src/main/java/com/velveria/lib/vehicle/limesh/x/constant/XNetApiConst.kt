/*
 * Builds relative API paths and pairs each one with its HTTP method name as a lowercase string.
 * Some paths are fixed and others are filled in from the call's arguments.
 */
package com.velveria.lib.vehicle.limesh.x.constant

class XNetApiConst {

    companion object {

        //region api地址
        val GET_JWT = "/bcs-kms-jwt/jwt/iot2/v1-0" to "post"

        fun GET_GNS(vin: String): Pair<String, String> {
            return """/icn-gns/gns/app/service/vin/$vin?token=YOUR_GNS_TOKEN""" to "get"
        }

        fun GET_WAKEUP(): Pair<String, String> {
            return """/iot-connect-manager-service/v2/wakeup""" to "post"
        }

        /**
         * Appends one fileKeys parameter for each key, in list order. For example, ["a","b"] gives
         * "...identify=vehicle&fileKeys=a&fileKeys=b", and an empty list leaves the base path.
         */
        fun GET_VEHICLE_PHOTO(fileKeys: ArrayList<String>): Pair<String, String> {
            var url = """/example-service-ois-app/ois/file/service/urls?identify=vehicle"""
            for (it in fileKeys) {
                url += "&fileKeys=$it"
            }
            return url to "get"
        }
        //endregion

    }
}
