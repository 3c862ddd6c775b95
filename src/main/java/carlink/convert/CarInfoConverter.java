/*
 * Reduces a car list to one entry: the first car marked current, otherwise the first car in the
 * list. A null or empty list, or a true b_2.c(), returns the input list as is.
 */
package carlink.convert;

import com.oplus.ocs.carlink.inner.b_2;
import com.oplus.ocs.carlink.model.CarInfo;
import com.oplus.ocs.carlink.utils.f_2;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆列表转换工具类
 */
public final class CarInfoConverter {

    public static List<CarInfo> filterCurrentCar(List<CarInfo> carInfoList) {
        if (carInfoList == null || carInfoList.isEmpty() || b_2.c()) {
            return carInfoList;
        }

        CarInfo currentCar = null;
        for (CarInfo carInfo : carInfoList) {
            if (carInfo.isCurrentCar()) {
                currentCar = f_2.b(carInfo, CarInfo.class);
                break;
            }
        }
        // Also reached when f_2.b yields null for the current car.
        if (currentCar == null) {
            currentCar = carInfoList.get(0);
        }
        ArrayList<CarInfo> carInfoArrayList = new ArrayList<>();
        carInfoArrayList.add(currentCar);
        return carInfoArrayList;
    }
}
