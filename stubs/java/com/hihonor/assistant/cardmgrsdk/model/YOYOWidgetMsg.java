// Stand-in for Honor's card-manager SDK: what the YOYO assistant tells a widget it hosts (business,
// scene, card type and extras), as YOYOWidgetMsgParser reads it from the widget's options.
package com.hihonor.assistant.cardmgrsdk.model;

import android.os.Bundle;

public final class YOYOWidgetMsg {
    private final String business;
    private final String scene;
    private final String type;
    private final Bundle extras;

    public YOYOWidgetMsg(String business, String scene, String type, Bundle extras) {
        this.business = business;
        this.scene = scene;
        this.type = type;
        this.extras = extras;
    }

    public String getBusiness() { return business; }
    public String getScene() { return scene; }
    public String getType() { return type; }
    public Bundle getExtras() { return extras; }
}
