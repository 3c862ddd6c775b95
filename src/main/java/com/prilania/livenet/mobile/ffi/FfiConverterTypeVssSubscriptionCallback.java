/*
 * Holds the single shared converter for VssSubscriptionCallback objects. The generic parent
 * supplies all behaviour, and the private constructor keeps INSTANCE unique.
 */
package com.prilania.livenet.mobile.ffi;

import org.jetbrains.annotations.NotNull;

public final class FfiConverterTypeVssSubscriptionCallback extends FfiConverterCallbackInterface<VssSubscriptionCallback> {
   @NotNull
   public static final FfiConverterTypeVssSubscriptionCallback INSTANCE = new FfiConverterTypeVssSubscriptionCallback();

   private FfiConverterTypeVssSubscriptionCallback() {
      super();
   }
}
