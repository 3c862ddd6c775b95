/*
 * Rewrites control-instruction status codes on car statuses. convertCarStatus passes the status
 * through f_2.b and then rewrites the status of each available control instruction on the result.
 * convertCarStatusList applies it element by element. A null input is logged and null is returned.
 * A true b_2.c() returns the input itself with no rewriting.
 */
package carlink.convert;

import com.oplus.ocs.carlink.inner.b_2;
import com.oplus.ocs.carlink.model.CarStatus;
import com.oplus.ocs.carlink.model.ControlInstruction;
import com.oplus.ocs.carlink.utils.c_2;
import com.oplus.ocs.carlink.utils.f_2;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆状态转换工具类
 */
public final class CarStatusConverter {

    public static CarStatus convertCarStatus(CarStatus carStatus) {
        if (carStatus == null) {
            c_2.g("CarStatusConverter", "carStatus is null");
            return null;
        }

        if (b_2.c()) {
            return carStatus;
        }

        c_2.d("CarStatusConverter", "Convert carStatus");
        // The status rewrite below acts on the object f_2.b returns, and a null result is logged
        // and turned into a null return.
        CarStatus convertCarStatus = f_2.b(carStatus, CarStatus.class);
        if (convertCarStatus != null) {
            List<ControlInstruction> instructions = convertCarStatus.getAvailableControlInstructions();
            // Status 2 becomes 0 and status 3 becomes 1; other values stay
            for (ControlInstruction instruction : instructions) {
                if (instruction.getStatus() == 2) {
                    instruction.setStatus(0);
                } else if (instruction.getStatus() == 3) {
                    instruction.setStatus(1);
                }
            }
            return convertCarStatus;
        }

        c_2.g("CarStatusConverter", "convertCarStatus is null");
        return null;
    }

    public static List<CarStatus> convertCarStatusList(List<CarStatus> carStatusList) {
        if (carStatusList == null) {
            c_2.g("CarStatusConverter", "carStatusList is null");
            return null;
        }

        // Output size always equals input size: null elements and failed conversions become null
        // entries, e.g. [s1, null] gives [converted s1, null].
        List<CarStatus> carStatusArrayList = new ArrayList<>();
        for (CarStatus carStatus : carStatusList) {
            carStatusArrayList.add(convertCarStatus(carStatus));
        }
        return carStatusArrayList;
    }
}
