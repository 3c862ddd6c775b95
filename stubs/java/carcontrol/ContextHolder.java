// Stand-in for the Oppo carlink SDK's card session: keeps the app's callback and the last info,
// status and messages the app sent to the wallet card.
package carcontrol;

import com.oplus.ocs.carlink.model.CarInfo;
import com.oplus.ocs.carlink.model.CarStatus;
import com.oplus.ocs.carlink.model.ControlMessage;

import java.util.ArrayList;
import java.util.List;

public final class ContextHolder {
    private static SessionCallback callback;
    private static CarInfo carInfo;
    private static List<CarStatus> carStatus = new ArrayList<>();
    private static final List<ControlMessage> messages = new ArrayList<>();

    private ContextHolder() {
    }

    public static synchronized void setCallback(SessionCallback cb) { callback = cb; }
    public static synchronized SessionCallback getCallback() { return callback; }
    public static synchronized void sendCarInfo(CarInfo info) { carInfo = info; }
    public static synchronized CarInfo getCarInfo() { return carInfo; }
    public static synchronized void sendCarStatus(List<CarStatus> status) { carStatus = new ArrayList<>(status); }
    public static synchronized void sendMessage(ControlMessage message) { messages.add(message); }
    public static synchronized List<ControlMessage> getMessages() { return new ArrayList<>(messages); }

    public static synchronized void release() {
        callback = null;
        carInfo = null;
        carStatus.clear();
        messages.clear();
    }
}
