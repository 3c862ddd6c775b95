/*
 * Exposes the IBleVerifier operations as native methods from the ble_verify_lib library, with no
 * Java logic of its own. The constructor wraps the supplied platform capabilities in a
 * PlatformCapable and stores it in a public final field before loading the library.
 */
package com.velveria.lib.ble.tools.verify.rust;

import com.velveria.lib.ble.tools.verify.IPlatformCapable;
import com.velveria.lib.ble.tools.verify.PlatformCapable;
import com.prilania.shield.ChangeQuickRedirect;

import androidx.annotation.NonNull;

public class IxriTra implements IBleVerifier {
   public static ChangeQuickRedirect changeQuickRedirect;
   public final PlatformCapable platformCapable;

   @Override
   public native void clear();

   @Override
   public native void init(byte type);

   @Override
   public native boolean onReceiveData(@NonNull byte[] data);

   @Override
   public native boolean requestVerify();

   @Override
   public native boolean sendControl(byte ackStatus);

   @NonNull
   @Override
   public native byte[] unwrapBusinessData(boolean isSppChannel, @NonNull byte[] data);

   @NonNull
   @Override
   public native byte[] wrapBusinessData(boolean isSppChannel, byte type, @NonNull byte[] data);

   public IxriTra(IPlatformCapable platformCapable) {
      this.platformCapable = new PlatformCapable(platformCapable);
      // The library is loaded on each construction rather than in a static block. Repeat loads in
      // the same class loader are ignored. Because the native methods need an instance, the
      // library is already loaded before any of them can be called.
      System.loadLibrary("ble_verify_lib");
   }
}
