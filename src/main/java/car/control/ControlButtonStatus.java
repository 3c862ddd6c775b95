/*
 * Mutable holder for four integer control states, the current warning id and a modification time,
 * with plain getters and setters that do no checks. Only toString goes through PatchProxy.proxy,
 * as an instance call, and it returns the proxied string when isSupported is set.
 */
package car.control;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public class ControlButtonStatus {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * StatusField marks the four state fields. It declares no retention, so by Java's default it
     * cannot be read through reflection at runtime.
     */
    @StatusField
    private int door;

    @StatusField
    private int window;

    @StatusField
    private int temperature;

    @StatusField
    private int whistle;
    private int warningId = -1;//当前报警的id

    private long modifyTime;

    public int getDoor() {
        return door;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public int getTemperature() {
        return temperature;
    }

    public int getWarningId() {
        return warningId;
    }

    public int getWhistle() {
        return whistle;
    }

    public int getWindow() {
        return window;
    }

    public void setDoor(int door) {
        this.door = door;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }

    public void setWarningId(int warningId) {
        this.warningId = warningId;
    }

    public void setWhistle(int whistle) {
        this.whistle = whistle;
    }

    public void setWindow(int window) {
        this.window = window;
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5012370,
                new Class[0], String.class);
        if (result.isSupported) return (String) result.result;
        return "ControlButtonStatus{" +
                "door=" + door +
                ", window=" + window +
                ", temperature=" + temperature +
                ", whistle=" + whistle +
                ", warningId=" + warningId +
                ", modifyTime=" + modifyTime +
                '}';
    }

    public @interface StatusField {
    }

    /**
     * Three level constants, 1 to 3. Nothing in this class reads them.
     */
    public static class StatusLevel {
        public static final int levelOne = 1;
        public static final int levelTwo = 2;
        public static final int levelThree = 3;
    }
}
