package com.facebook.react.devsupport;

/** Stand-in for React Native's InspectorFlags (read from the C++ side): no JS debugger (Fusebox) runs here. */
public final class InspectorFlags {
    public static final InspectorFlags INSTANCE = new InspectorFlags();

    private InspectorFlags() {
    }

    public static boolean getFuseboxEnabled() {
        return false;
    }
}
