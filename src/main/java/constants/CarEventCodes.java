package constants;

/**
 * Event codes posted on "car_success" when a charging command or a charge appointment change ends,
 * and the value the vehicle cloud sends for a reading it does not have.
 */
public class CarEventCodes {

    /** 开始/停止充电：与车控指令同名 */
    public static final String CHARGE_ON = "remote_charging_start";
    public static final String CHARGE_OFF = "remote_charging_stop";

    /** 预约充电开/关 */
    public static final String APPOINTMENT_ON = "charge_appointment_on";
    public static final String APPOINTMENT_OFF = "charge_appointment_off";

    /** 无效读数（Integer.MIN_VALUE），界面显示为占位符 */
    public static final long INVALID_VALUE = Integer.MIN_VALUE;
}
