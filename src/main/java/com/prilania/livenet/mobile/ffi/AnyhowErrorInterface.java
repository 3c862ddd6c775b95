/*
 * Declares an interface with no methods; its only member is a static companion field holding an
 * empty singleton.
 */
package com.prilania.livenet.mobile.ffi;

import org.jetbrains.annotations.NotNull;

public interface AnyhowErrorInterface {
   @NotNull
   static final Companion companion = Companion.$$INSTANCE;

   public static final class Companion {
      static final Companion $$INSTANCE = new Companion();

      private Companion() {
      }
   }
}
