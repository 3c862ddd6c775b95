/*
 * Declares operations on a map of VSS data points keyed by path strings, most of them suspend
 * functions with a trailing Continuation that return Object. Reads come back as lists of
 * NdnVssDataPoint. Writes come in two kinds: local variants without auth or timeout, and variants
 * that take an NdnMeshAuth and a long timeout. Both subscribe methods resolve to an id String that
 * unsubscribe accepts. registerRecoveryReadyCallback and stop are ordinary blocking methods, not
 * suspend ones.
 */
package com.prilania.livenet.mobile.ffi;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface NdnVssMapInterface {
   @NotNull
   static final Companion companion = Companion.$$INSTANCE;

   @Nullable
   Object applySubscriptionUniverse(@NotNull Continuation<? super Unit> continuation);

   @Nullable
   Object ensureSubscriptionUniverseIncludes(@NotNull List<String> paths, @NotNull Continuation<? super Unit> continuation);

   /**
    * Template reads and writes take a template path plus a params map of strings instead of a
    * single concrete path.
    */
   @Nullable
   Object getTemplate(@NotNull String templatePath, @NotNull Map<String, String> params, @NotNull Continuation<? super List<NdnVssDataPoint>> continuation);

   @Nullable
   Object get(@NotNull String path, @NotNull Continuation<? super List<NdnVssDataPoint>> continuation);

   /**
    * The result maps each requested path to its own list of data points, so one call covers
    * several paths.
    */
   @Nullable
   Object getBatch(@NotNull List<String> paths, @NotNull Continuation<? super Map<String, ? extends List<NdnVssDataPoint>>> continuation);

   @Nullable
   Object set_7KREoTw(@NotNull NdnMeshAuth auth, @NotNull String path, @NotNull String value, @Nullable String extra, long timeout, @NotNull Continuation<? super Unit> continuation);

   @Nullable
   Object setByLocal(@NotNull String path, @NotNull String value, @Nullable String extra, @NotNull Continuation<? super Unit> continuation);

   @Nullable
   Object setByCloud_7KREoTw(@NotNull NdnMeshAuth auth, @NotNull String path, @NotNull String value, @Nullable String extra, long timeout, @NotNull Continuation<? super Unit> continuation);

   /**
    * Sets a whole list of items under one auth value and one timeout, instead of one path per
    * call.
    */
   @Nullable
   Object setBatchByCloud_HFZJxNs(@NotNull NdnMeshAuth auth, @NotNull List<NdnVssSetItem> items, long timeout, @NotNull Continuation<? super Unit> continuation);

   @Nullable
   Object setSubscriptionUniverse(@NotNull List<String> paths, @NotNull Continuation<? super Unit> continuation);

   @Nullable
   Object setTemplateByLocal(@NotNull String templatePath, @NotNull Map<String, String> params, @NotNull String value, @Nullable String extra, @NotNull Continuation<? super Unit> continuation);

   @Nullable
   Object setByTemplatePath_IObpaso(@NotNull NdnMeshAuth auth, @NotNull String templatePath, @NotNull Map<String, String> params, @NotNull String value, @Nullable String extra, long timeout, @NotNull Continuation<? super Unit> continuation);

   @Nullable
   Object setByTemplatePathByCloud_IObpaso(@NotNull NdnMeshAuth auth, @NotNull String templatePath, @NotNull Map<String, String> params, @NotNull String value, @Nullable String extra, long timeout, @NotNull Continuation<? super Unit> continuation);

   @Nullable
   Object setPubSubInfo(@NotNull NdnVssPubSubInfo info, @NotNull Continuation<? super Unit> continuation);

   void registerRecoveryReadyCallback(@NotNull VssRecoveryReadyCallback callback);

   /**
    * paths is a list, so one subscription and one callback can cover several paths. emitInitial is
    * a plain flag passed with the request.
    */
   @Nullable
   Object subscribeWithCallback(@NotNull List<String> paths, boolean emitInitial, @NotNull VssSubscriptionCallback callback, @NotNull Continuation<? super String> continuation);

   @Nullable
   Object subscribeTemplateWithCallback(@NotNull List<String> templatePaths, @NotNull Map<String, String> params, boolean emitInitial, @NotNull VssSubscriptionCallback callback, @NotNull Continuation<? super String> continuation);

   @Nullable
   Object unsubscribe(@NotNull String subscriptionId, @NotNull Continuation<? super Unit> continuation);

   /**
    * A plain blocking call with no Continuation, so it can be made outside a coroutine.
    */
   void stop();

   public static final class Companion {
      static final Companion $$INSTANCE = new Companion();

      private Companion() {
      }
   }
}
