// Stand-in for react-native-gesture-handler (npm only, not served): the view manager of "RNGestureHandlerButton", a
// plain React view group (gestures are recognised by the library's native code, which is absent).
package com.swmansion.gesturehandler.react;

import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.views.view.ReactViewGroup;
import com.facebook.react.views.view.ReactViewManager;

public class RNGestureHandlerButtonViewManager extends ReactViewManager {
    @Override
    public String getName() {
        return "RNGestureHandlerButton";
    }

    @Override
    public ReactViewGroup createViewInstance(ThemedReactContext context) {
        return new ReactViewGroup(context);
    }
}
