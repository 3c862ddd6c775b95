/*
 * Seven int constants forming one consecutive block, 0xAD0100 to 0xAD0106, each one greater than
 * the one before.
 */
package car.control;

public class CommandCodes {
    public static final int COMMAND_CODE_1 = 0xAD0100;
    public static final int COMMAND_CODE_2 = 0xAD0101;
    public static final int COMMAND_CODE_3 = 0xAD0102;
    public static final int COMMAND_CODE_4 = 0xAD0103;
    public static final int COMMAND_CODE_5 = 0xAD0104;
    public static final int COMMAND_CODE_6 = 0xAD0105;
    public static final int COMMAND_CODE_7 = 0xAD0106;
}
