/*
 * Log sink with one method that takes level, target and message as non-null strings. Its log
 * method has a matching checksum in IntegrityCheckingUniffiLib.
 */
package com.prilania.livenet.mobile.ffi;

import org.jetbrains.annotations.NotNull;

public interface Logger {
   @NotNull
   static final Companion companion = Companion.$$INSTANCE;

   void log(@NotNull String level, @NotNull String target, @NotNull String message);

   public static final class Companion {
      static final Companion $$INSTANCE = new Companion();

      private Companion() {
      }
   }
}
