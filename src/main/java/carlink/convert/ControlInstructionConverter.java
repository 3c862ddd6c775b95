/*
 * Sets an instruction's value text from its numeric status, changing the instruction in place: 0
 * gives CLOSE and 1 gives OPEN. A null instruction is logged and ignored, and a true b_2.c()
 * leaves it untouched.
 */
package carlink.convert;

import com.oplus.ocs.carlink.inner.b_2;
import com.oplus.ocs.carlink.model.ControlInstruction;
import com.oplus.ocs.carlink.utils.c_2;

/**
 * 车辆控制状态指令转换工具类
 */
public final class ControlInstructionConverter {

    public static void convertControlInstruction(ControlInstruction instruction) {
        if (instruction == null) {
            c_2.g("ControlInstructionConverter", "instruction is null");
            return;
        }

        if (b_2.c()) {
            return;
        }

        c_2.d("ControlInstructionConverter", "Convert controlInstruction");
        if (instruction.getStatus() == 0) {
            instruction.setInstructionValue("CLOSE");
        } else if (instruction.getStatus() == 1) {
            instruction.setInstructionValue("OPEN");
        } else {
            c_2.g("ControlInstructionConverter", "Invalid ControlInstruction");
        }
    }
}
