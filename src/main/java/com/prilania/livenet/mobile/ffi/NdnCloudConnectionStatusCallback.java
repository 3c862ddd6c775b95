/*
 * Listener with a single method that receives each NdnCloudConnectionStatusEvent;
 * FfiConverterTypeNdnCloudConnectionStatusCallback is its shared converter.
 */
package com.prilania.livenet.mobile.ffi;

import org.jetbrains.annotations.NotNull;

public interface NdnCloudConnectionStatusCallback {
   @NotNull
   static final Companion companion = Companion.$$INSTANCE;

   void onStatusChanged(@NotNull NdnCloudConnectionStatusEvent event);

   public static final class Companion {
      static final Companion $$INSTANCE = new Companion();

      private Companion() {
      }
   }
}
