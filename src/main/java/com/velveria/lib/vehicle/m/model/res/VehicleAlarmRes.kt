/*
 * Models a vehicle alarm response: a timestamp, a count, the state of four tires and a nullable
 * list of alarm entries, with each nested bean matching the sample JSON in the doc comments.
 * Reference fields start null and numbers start at zero, so callers must null-check before
 * reaching into tires or alarms.
 */
package com.velveria.lib.vehicle.m.model.res

import java.io.Serializable

class VehicleAlarmRes {
    /**
     * alarms : [{"operation":0,"title":"急转弯风险","content":"请对该风险给予高度重视，驾驶车辆时尽量避免急转弯操作","alarmName":"DEC","alarmCode":55,"servicePhone":"","phoneSuffix":"86","iconUrl":""}]
     * timestamp : 1553054866000
     * alarmCount : 1
     * tireAlarmState : {"frTireState":{"temperatureAlarming":0,"pressureTimestamp":1553054866000,"pressure":"250","pressureAlarming":"正常","temperature":"23","temperatureTimestamp":1553054866000},"flTireState":{"temperatureAlarming":0,"pressureTimestamp":1553054866000,"pressure":"250","pressureAlarming":"正常","temperature":"22","temperatureTimestamp":1553054866000},"rrTireState":{"temperatureAlarming":0,"pressureTimestamp":1553054866000,"pressure":"255","pressureAlarming":"正常","temperature":"22","temperatureTimestamp":1553054866000},"rlTireState":{"temperatureAlarming":0,"pressureTimestamp":1553054866000,"pressure":"255","pressureAlarming":"正常","temperature":"24","temperatureTimestamp":1553054866000},"tirePressureUnit":"kpa"}
     */
    var timestamp: Long = 0
    /**
     * Stored on its own; nothing here keeps it equal to the size of alarms.
     */
    var alarmCount = 0
    var tireAlarmState: TireAlarmStateBean? = null
    var alarms: List<AlarmsBean>? = null

    /**
     * Groups the four per-tire states with one shared pressure unit string, so the pressure values
     * carry no unit of their own.
     */
    class TireAlarmStateBean {
        /**
         * temperatureAlarming : 0
         * pressureTimestamp : 1553054866000
         * pressure : 250
         * pressureAlarming : 正常
         * temperature : 23
         * temperatureTimestamp : 1553054866000
         */
        var frTireState: TireStateBean? = null
        var flTireState: TireStateBean? = null
        var rrTireState: TireStateBean? = null
        var rlTireState: TireStateBean? = null
        var tirePressureUnit: String? = null

        /**
         * The only Serializable class here; the enclosing beans do not implement it.
         */
        class TireStateBean : Serializable {
            var temperatureAlarming = 0
                /**
                 * Private setters on this, pressure and pressureAlarming mean other code can read
                 * these values but not assign them.
                 */
                private set
            var pressureTimestamp: Long = 0
            var pressure: String? = null
                private set
            var pressureAlarming: String? = null
                private set
            var temperature: String? = null
            var temperatureTimestamp: Long = 0
        }
    }

    /**
     * One alarm entry whose fields are all publicly settable except phoneSuffix, whose setter is
     * private to this class.
     */
    class AlarmsBean {
        /**
         * operation : 0
         * title : 急转弯风险
         * content : 请对该风险给予高度重视，驾驶车辆时尽量避免急转弯操作
         * alarmName : DEC
         * alarmCode : 55
         * servicePhone :
         * phoneSuffix : 86
         * iconUrl :
         */
        var operation = 0
        var title: String? = null
        var content: String? = null
        var alarmName: String? = null
        var alarmCode = 0
        var servicePhone: String? = null
        var phoneSuffix: String? = null
            private set
        var iconUrl: String? = null

    }
}
