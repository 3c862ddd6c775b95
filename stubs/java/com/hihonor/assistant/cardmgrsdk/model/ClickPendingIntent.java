// Stand-in for Honor's card-manager SDK: what a click on one view of the card starts.
package com.hihonor.assistant.cardmgrsdk.model;

import android.content.ComponentName;
import android.os.Bundle;

public class ClickPendingIntent {
    int eventResId, pendingType;
    String action, packageName;
    ComponentName component;
    final Bundle params = new Bundle();

    public static Builder newBuilder() {
        return new Builder();
    }

    public int getEventResId() { return eventResId; }
    public Bundle getParams() { return params; }

    public static class Builder {
        private final ClickPendingIntent p = new ClickPendingIntent();

        public Builder setEventResId(int id) { p.eventResId = id; return this; }
        public Builder setPendingType(int type) { p.pendingType = type; return this; }
        public Builder setPendingAction(String action) { p.action = action; return this; }
        public Builder setPackage(String pkg) { p.packageName = pkg; return this; }
        public Builder setComponent(ComponentName c) { p.component = c; return this; }
        public Builder putParamInt(String key, int value) { p.params.putInt(key, value); return this; }
        public Builder putParamString(String key, String value) { p.params.putString(key, value); return this; }
        public ClickPendingIntent build() { return p; }
    }
}
