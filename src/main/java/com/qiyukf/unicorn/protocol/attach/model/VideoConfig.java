/*
 * Holds video settings: camera and microphone switch values, a virtual human background string,
 * and a pair of x and y resolution values. Each field is bound by @JsonField to the key with the
 * same name, and plain getters and setters expose it. The int fields stay 0 until they are parsed
 * or set.
 */
package com.qiyukf.unicorn.protocol.attach.model;

import com.qiyukf.JsonField;
import com.qiyukf.JsonModel;

public class VideoConfig implements JsonModel {

    /**
     * Stored as an int code, not a boolean; this class does not decide which values mean on or
     * off.
     */
    @JsonField("cameraSwitch")
    private int cameraSwitch;

    @JsonField("microphoneSwitch")
    private int microphoneSwitch;

    @JsonField("virtualHumanBackground")
    private String virtualHumanBackground;

    /**
     * Width and height are kept separately, so a 1280x720 setting is xResolution 1280 and
     * yResolution 720; both stay 0 if never set.
     */
    @JsonField("xResolution")
    private int xResolution;

    @JsonField("yResolution")
    private int yResolution;

    public int getCameraSwitch() {
        return cameraSwitch;
    }

    public int getMicrophoneSwitch() {
        return microphoneSwitch;
    }

    public String getVirtualHumanBackground() {
        return virtualHumanBackground;
    }

    /**
     * The getter names keep the lowercase x and y from the field names.
     */
    public int getxResolution() {
        return xResolution;
    }

    public int getyResolution() {
        return yResolution;
    }

    public void setCameraSwitch(int cameraSwitch) {
        this.cameraSwitch = cameraSwitch;
    }

    public void setMicrophoneSwitch(int microphoneSwitch) {
        this.microphoneSwitch = microphoneSwitch;
    }

    public void setVirtualHumanBackground(String virtualHumanBackground) {
        this.virtualHumanBackground = virtualHumanBackground;
    }

    public void setxResolution(int xResolution) {
        this.xResolution = xResolution;
    }

    public void setyResolution(int yResolution) {
        this.yResolution = yResolution;
    }
}
