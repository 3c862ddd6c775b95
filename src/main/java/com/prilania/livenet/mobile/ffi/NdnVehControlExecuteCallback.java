/*
 * Listener passed to NdnVehControlManagerInterface.execute, with separate methods for the sent
 * request id, state changes, progress, completion and errors.
 */
package com.prilania.livenet.mobile.ffi;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface NdnVehControlExecuteCallback {
   @NotNull
   static final Companion companion = Companion.$$INSTANCE;

   void onSent(@NotNull String requestId);

   void onStateChanged(@NotNull NdnVehControlResult result);

   void onProgress(@NotNull NdnVehControlResult result);

   void onDone(@NotNull NdnVehControlResult result);

   /**
    * Unlike onSent, requestId may be null here, so implementations must handle an error reported
    * without an id.
    */
   void onError(@Nullable String requestId, @NotNull NdnVehControlException error);

   public static final class Companion {
      static final Companion $$INSTANCE = new Companion();

      private Companion() {
      }
   }
}
