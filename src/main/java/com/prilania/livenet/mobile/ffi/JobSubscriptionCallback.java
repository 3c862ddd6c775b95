/*
 * Single-method listener that receives each JobUpdate through onJobUpdate; it is passed to
 * JobManagerInterface.subscribeJoblist.
 */
package com.prilania.livenet.mobile.ffi;

import org.jetbrains.annotations.NotNull;

public interface JobSubscriptionCallback {
   @NotNull
   static final Companion companion = Companion.$$INSTANCE;

   void onJobUpdate(@NotNull JobUpdate update);

   public static final class Companion {
      static final Companion $$INSTANCE = new Companion();

      private Companion() {
      }
   }
}
