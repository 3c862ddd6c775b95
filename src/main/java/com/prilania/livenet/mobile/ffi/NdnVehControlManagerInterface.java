/*
 * Declares vehicle-control operations as suspend functions; each takes an NdnMeshAuth first and a
 * Continuation last. send resolves to a request id String, which getResult,
 * getResultWithTimeout_HFZJxNs and awaitResult accept as requestId. execute instead takes both
 * option sets and a callback, and resolves to Unit.
 */
package com.prilania.livenet.mobile.ffi;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface NdnVehControlManagerInterface {
   @NotNull
   static final Companion companion = Companion.$$INSTANCE;

   @Nullable
   Object send(@NotNull NdnMeshAuth auth, @NotNull NdnVehControlCommand command, @NotNull NdnVehControlSendRetryOptions retryOptions, @NotNull Continuation<? super String> continuation);

   @Nullable
   Object getResult(@NotNull NdnMeshAuth auth, @NotNull String requestId, @NotNull Continuation<? super NdnVehControlResult> continuation);

   @Nullable
   Object getResultWithTimeout_HFZJxNs(@NotNull NdnMeshAuth auth, @NotNull String requestId, long timeout, @NotNull Continuation<? super NdnVehControlResult> continuation);

   @Nullable
   Object awaitResult(@NotNull NdnMeshAuth auth, @NotNull String requestId, @NotNull NdnVehControlQueryOptions queryOptions, @NotNull Continuation<? super NdnVehControlResult> continuation);

   /**
    * The suspend result is Unit, so sent ids, results and errors reach the caller only through the
    * callback.
    */
   @Nullable
   Object execute(@NotNull NdnMeshAuth auth, @NotNull NdnVehControlCommand command, @NotNull NdnVehControlSendRetryOptions retryOptions, @NotNull NdnVehControlQueryOptions queryOptions, @NotNull NdnVehControlExecuteCallback callback, @NotNull Continuation<? super Unit> continuation);

   public static final class Companion {
      static final Companion $$INSTANCE = new Companion();

      private Companion() {
      }
   }
}
