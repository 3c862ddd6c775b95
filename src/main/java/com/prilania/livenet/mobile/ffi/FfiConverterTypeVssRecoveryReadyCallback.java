/*
 * Holds the single shared converter for VssRecoveryReadyCallback objects. All behaviour is
 * inherited, and the private constructor prevents any second instance.
 */
package com.prilania.livenet.mobile.ffi;

import org.jetbrains.annotations.NotNull;

public final class FfiConverterTypeVssRecoveryReadyCallback extends FfiConverterCallbackInterface<VssRecoveryReadyCallback> {
   @NotNull
   public static final FfiConverterTypeVssRecoveryReadyCallback INSTANCE = new FfiConverterTypeVssRecoveryReadyCallback();

   private FfiConverterTypeVssRecoveryReadyCallback() {
      super();
   }
}
