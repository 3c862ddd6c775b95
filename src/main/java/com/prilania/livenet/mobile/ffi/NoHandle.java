/*
 * Stateless singleton marker; its private constructor keeps INSTANCE the only one.
 */
package com.prilania.livenet.mobile.ffi;

import org.jetbrains.annotations.NotNull;

public final class NoHandle {
   @NotNull
   public static final NoHandle INSTANCE = new NoHandle();

   private NoHandle() {
   }
}
