/*
 * Holds the single shared converter for NdnVehControlExecuteCallback objects. The generic parent
 * supplies all behaviour, and the private constructor keeps INSTANCE the only one.
 */
package com.prilania.livenet.mobile.ffi;

import org.jetbrains.annotations.NotNull;

public final class FfiConverterTypeNdnVehControlExecuteCallback extends FfiConverterCallbackInterface<NdnVehControlExecuteCallback> {
   @NotNull
   public static final FfiConverterTypeNdnVehControlExecuteCallback INSTANCE = new FfiConverterTypeNdnVehControlExecuteCallback();

   private FfiConverterTypeNdnVehControlExecuteCallback() {
      super();
   }
}
