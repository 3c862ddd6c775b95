/*
 * Holds the single shared converter for JobSubscriptionCallback objects. All its behaviour comes
 * from the generic parent, and the private constructor prevents a second instance.
 */
package com.prilania.livenet.mobile.ffi;

import org.jetbrains.annotations.NotNull;

public final class FfiConverterTypeJobSubscriptionCallback extends FfiConverterCallbackInterface<JobSubscriptionCallback> {
   @NotNull
   public static final FfiConverterTypeJobSubscriptionCallback INSTANCE = new FfiConverterTypeJobSubscriptionCallback();

   private FfiConverterTypeJobSubscriptionCallback() {
      super();
   }
}
