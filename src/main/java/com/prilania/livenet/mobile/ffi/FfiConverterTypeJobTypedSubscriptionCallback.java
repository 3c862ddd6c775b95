/*
 * Holds the single shared converter for JobTypedSubscriptionCallback objects. All behaviour is
 * inherited from the generic parent, and the private constructor keeps INSTANCE the only one.
 */
package com.prilania.livenet.mobile.ffi;

import org.jetbrains.annotations.NotNull;

public final class FfiConverterTypeJobTypedSubscriptionCallback extends FfiConverterCallbackInterface<JobTypedSubscriptionCallback> {
   @NotNull
   public static final FfiConverterTypeJobTypedSubscriptionCallback INSTANCE = new FfiConverterTypeJobTypedSubscriptionCallback();

   private FfiConverterTypeJobTypedSubscriptionCallback() {
      super();
   }
}
