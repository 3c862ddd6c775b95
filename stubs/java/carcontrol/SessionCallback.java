// Stand-in for the Oppo carlink SDK's card-session callback (what the wallet card asks of the app).
package carcontrol;

import com.oplus.ocs.carlink.model.ActiveTask;
import com.oplus.ocs.carlink.model.ControlInstruction;
import com.oplus.ocs.carlink.model.ControlTask;

import java.util.List;

public interface SessionCallback {
    void onSessionStart();
    void onSessionEnd();
    void onShowCard();
    void onHideCard();
    ControlTask onControl(ControlInstruction instruction);
    ActiveTask onActivateCar(List<String> carIds);
    void onVerify(String code);
    void onComplete();
    void onSubscribeResult(int result);
    void onAuthResult(int result);
}
