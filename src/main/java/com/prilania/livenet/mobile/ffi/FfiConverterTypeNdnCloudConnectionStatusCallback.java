/*
 * Holds the single shared converter for NdnCloudConnectionStatusCallback objects. All behaviour
 * comes from the generic parent, and the private constructor keeps INSTANCE as the only instance.
 */
package com.prilania.livenet.mobile.ffi;

import org.jetbrains.annotations.NotNull;

public final class FfiConverterTypeNdnCloudConnectionStatusCallback extends FfiConverterCallbackInterface<NdnCloudConnectionStatusCallback> {
   @NotNull
   public static final FfiConverterTypeNdnCloudConnectionStatusCallback INSTANCE = new FfiConverterTypeNdnCloudConnectionStatusCallback();

   private FfiConverterTypeNdnCloudConnectionStatusCallback() {
      super();
   }
}
