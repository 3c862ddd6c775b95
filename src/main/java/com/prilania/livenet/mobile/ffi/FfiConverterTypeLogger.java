/*
 * Holds the single shared converter for Logger objects, with every behaviour inherited and the
 * constructor kept private.
 */
package com.prilania.livenet.mobile.ffi;

import org.jetbrains.annotations.NotNull;

public final class FfiConverterTypeLogger extends FfiConverterCallbackInterface<Logger> {
   @NotNull
   public static final FfiConverterTypeLogger INSTANCE = new FfiConverterTypeLogger();

   private FfiConverterTypeLogger() {
      super();
   }
}
