/*
 * Exposes M01LoadingView to React Native under the name M01LoadingView. React creates each
 * instance through createViewInstance with only its themed context and no attribute set.
 * getCommandsMap publishes two command names with numeric ids, and receiveCommand turns those
 * names into startLoading or stopLoading calls on the target view.
 */
package com.velveria.oc.m01.rn.view;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

/**
 * Loading View
 */
public class M01LoadingViewManager extends SimpleViewManager<M01LoadingView> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Numeric ids published in getCommandsMap; receiveCommand matches on the name strings, not on
     * these ids.
     */
    private static final int COMMAND_START_ID = 1;
    private static final int COMMAND_STOP_ID = 2;
    private static final String COMMAND_START_NAME = "startAnimation";
    private static final String COMMAND_STOP_NAME = "stopAnimation";

    @NonNull
    @Override
    public String getName() {
        return "M01LoadingView";
    }

    @NonNull
    @Override
    public M01LoadingView createViewInstance(@NonNull ThemedReactContext reactContext) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{reactContext}, this, changeQuickRedirect, false, 5006642, new Class[]{ThemedReactContext.class}, M01LoadingView.class);
        if (result.isSupported) {
            return (M01LoadingView) result.result;
        }
        // No attribute set is passed, so the inflated layout comes from the theme or from the
        // aloading_view default.
        return new M01LoadingView(reactContext);
    }

    @Nullable
    @Override
    public Map<String, Integer> getCommandsMap() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006643, new Class[0], Map.class);
        if (result.isSupported) {
            return (Map) result.result;
        }
        // Maps startAnimation to 1 and stopAnimation to 2.
        return MapBuilder.of(COMMAND_START_NAME, COMMAND_START_ID,
                COMMAND_STOP_NAME, COMMAND_STOP_ID);
    }

    @Override
    public void receiveCommand(M01LoadingView root, String commandId, @Nullable ReadableArray args) {
        if (PatchProxy.proxy(new Object[]{root, commandId, args}, this, changeQuickRedirect, false, 5006644, new Class[]{M01LoadingView.class, String.class, ReadableArray.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only startAnimation and stopAnimation act; any other string, including the ids written
        // as text such as "1", does nothing, and args is never read.
        switch (commandId) {
            case COMMAND_START_NAME:
                root.startLoading();
                break;
            case COMMAND_STOP_NAME:
                root.stopLoading();
                break;
        }
    }

}
