// Stand-in for Honor's card-manager SDK: reads the YOYO assistant's message from a widget's options
// bundle; empty when the widget isn't hosted by the assistant (no business given).
package com.hihonor.assistant.cardmgr.utils;

import android.os.Bundle;

import com.hihonor.assistant.cardmgrsdk.model.YOYOWidgetMsg;

import java.util.Optional;

public final class YOYOWidgetMsgParser {

    public Optional<YOYOWidgetMsg> parse(Bundle options) {
        if (options == null || options.getString("business") == null) {
            return Optional.empty();
        }
        return Optional.of(new YOYOWidgetMsg(options.getString("business"), options.getString("scene"),
                options.getString("type"), options.getBundle("extras")));
    }
}
