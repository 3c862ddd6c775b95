// Stand-in for react-native-gesture-handler (npm only, not served): the module the JS side talks to;
// without the JS runtime there are no gestures to attach, so it only answers to its name.
package com.swmansion.gesturehandler.react;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class RNGestureHandlerModule extends ReactContextBaseJavaModule {
    public static final String NAME = "RNGestureHandlerModule";

    public RNGestureHandlerModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return NAME;
    }
}
