/*
 * Listener passed to subscribeJoblistTyped that splits job updates across three methods, onCreate,
 * onProgress and onDone, each receiving a non-null JobUpdate.
 */
package com.prilania.livenet.mobile.ffi;

import org.jetbrains.annotations.NotNull;

public interface JobTypedSubscriptionCallback {
   @NotNull
   static final Companion companion = Companion.$$INSTANCE;

   void onCreate(@NotNull JobUpdate update);

   void onProgress(@NotNull JobUpdate update);

   void onDone(@NotNull JobUpdate update);

   public static final class Companion {
      static final Companion $$INSTANCE = new Companion();

      private Companion() {
      }
   }
}
