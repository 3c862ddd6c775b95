/*
 * Each flag getter asks the current provider on every call, so an override takes effect at once,
 * even after flags were read, and may be repeated. React Native's C++ store instead caches each
 * flag on its first read, and it throws when overridden after a read or a second time.
 */
package com.facebook.react.internal.featureflags;

/**
 * Stand-in for React Native's feature-flag store (ReactNativeFeatureFlagsCxxInterop, kept in C++): on a JVM
 * host the flags are read from the provider that DefaultNewArchitectureEntryPoint (or a test) installs with
 * override, else from React Native's defaults.
 */
public final class ReactNativeFeatureFlagsCxxInterop {
    public static final ReactNativeFeatureFlagsCxxInterop INSTANCE = new ReactNativeFeatureFlagsCxxInterop();
    private static volatile ReactNativeFeatureFlagsProvider provider = new ReactNativeFeatureFlagsDefaults();

    private ReactNativeFeatureFlagsCxxInterop() {
    }

    public static void override(Object flags) {
        provider = (ReactNativeFeatureFlagsProvider) flags;
    }

    public static void dangerouslyReset() {
        provider = new ReactNativeFeatureFlagsDefaults();
    }

    public static boolean commonTestFlag() { return provider.commonTestFlag(); }
    public static boolean allowRecursiveCommitsWithSynchronousMountOnAndroid() { return provider.allowRecursiveCommitsWithSynchronousMountOnAndroid(); }
    public static boolean batchRenderingUpdatesInEventLoop() { return provider.batchRenderingUpdatesInEventLoop(); }
    public static boolean completeReactInstanceCreationOnBgThreadOnAndroid() { return provider.completeReactInstanceCreationOnBgThreadOnAndroid(); }
    public static boolean destroyFabricSurfacesInReactInstanceManager() { return provider.destroyFabricSurfacesInReactInstanceManager(); }
    public static boolean enableAlignItemsBaselineOnFabricIOS() { return provider.enableAlignItemsBaselineOnFabricIOS(); }
    public static boolean enableAndroidMixBlendModeProp() { return provider.enableAndroidMixBlendModeProp(); }
    public static boolean enableBackgroundStyleApplicator() { return provider.enableBackgroundStyleApplicator(); }
    public static boolean enableCleanTextInputYogaNode() { return provider.enableCleanTextInputYogaNode(); }
    public static boolean enableEagerRootViewAttachment() { return provider.enableEagerRootViewAttachment(); }
    public static boolean enableEventEmitterRetentionDuringGesturesOnAndroid() { return provider.enableEventEmitterRetentionDuringGesturesOnAndroid(); }
    public static boolean enableFabricLogs() { return provider.enableFabricLogs(); }
    public static boolean enableFabricRendererExclusively() { return provider.enableFabricRendererExclusively(); }
    public static boolean enableGranularShadowTreeStateReconciliation() { return provider.enableGranularShadowTreeStateReconciliation(); }
    public static boolean enableIOSViewClipToPaddingBox() { return provider.enableIOSViewClipToPaddingBox(); }
    public static boolean enableLayoutAnimationsOnIOS() { return provider.enableLayoutAnimationsOnIOS(); }
    public static boolean enableLongTaskAPI() { return provider.enableLongTaskAPI(); }
    public static boolean enableMicrotasks() { return provider.enableMicrotasks(); }
    public static boolean enablePropsUpdateReconciliationAndroid() { return provider.enablePropsUpdateReconciliationAndroid(); }
    public static boolean enableReportEventPaintTime() { return provider.enableReportEventPaintTime(); }
    public static boolean enableSynchronousStateUpdates() { return provider.enableSynchronousStateUpdates(); }
    public static boolean enableUIConsistency() { return provider.enableUIConsistency(); }
    public static boolean enableViewRecycling() { return provider.enableViewRecycling(); }
    public static boolean excludeYogaFromRawProps() { return provider.excludeYogaFromRawProps(); }
    public static boolean fetchImagesInViewPreallocation() { return provider.fetchImagesInViewPreallocation(); }
    public static boolean fixIncorrectScrollViewStateUpdateOnAndroid() { return provider.fixIncorrectScrollViewStateUpdateOnAndroid(); }
    public static boolean fixMappingOfEventPrioritiesBetweenFabricAndReact() { return provider.fixMappingOfEventPrioritiesBetweenFabricAndReact(); }
    public static boolean fixMissedFabricStateUpdatesOnAndroid() { return provider.fixMissedFabricStateUpdatesOnAndroid(); }
    public static boolean fixMountingCoordinatorReportedPendingTransactionsOnAndroid() { return provider.fixMountingCoordinatorReportedPendingTransactionsOnAndroid(); }
    public static boolean forceBatchingMountItemsOnAndroid() { return provider.forceBatchingMountItemsOnAndroid(); }
    public static boolean fuseboxEnabledDebug() { return provider.fuseboxEnabledDebug(); }
    public static boolean fuseboxEnabledRelease() { return provider.fuseboxEnabledRelease(); }
    public static boolean initEagerTurboModulesOnNativeModulesQueueAndroid() { return provider.initEagerTurboModulesOnNativeModulesQueueAndroid(); }
    public static boolean lazyAnimationCallbacks() { return provider.lazyAnimationCallbacks(); }
    public static boolean loadVectorDrawablesOnImages() { return provider.loadVectorDrawablesOnImages(); }
    public static boolean setAndroidLayoutDirection() { return provider.setAndroidLayoutDirection(); }
    public static boolean traceTurboModulePromiseRejectionsOnAndroid() { return provider.traceTurboModulePromiseRejectionsOnAndroid(); }
    public static boolean useFabricInterop() { return provider.useFabricInterop(); }
    public static boolean useImmediateExecutorInAndroidBridgeless() { return provider.useImmediateExecutorInAndroidBridgeless(); }
    public static boolean useModernRuntimeScheduler() { return provider.useModernRuntimeScheduler(); }
    public static boolean useNativeViewConfigsInBridgelessMode() { return provider.useNativeViewConfigsInBridgelessMode(); }
    public static boolean useNewReactImageViewBackgroundDrawing() { return provider.useNewReactImageViewBackgroundDrawing(); }
    public static boolean useOptimisedViewPreallocationOnAndroid() { return provider.useOptimisedViewPreallocationOnAndroid(); }
    public static boolean useOptimizedEventBatchingOnAndroid() { return provider.useOptimizedEventBatchingOnAndroid(); }
    public static boolean useRuntimeShadowNodeReferenceUpdate() { return provider.useRuntimeShadowNodeReferenceUpdate(); }
    public static boolean useRuntimeShadowNodeReferenceUpdateOnLayout() { return provider.useRuntimeShadowNodeReferenceUpdateOnLayout(); }
    public static boolean useStateAlignmentMechanism() { return provider.useStateAlignmentMechanism(); }
    public static boolean useTurboModuleInterop() { return provider.useTurboModuleInterop(); }
}
