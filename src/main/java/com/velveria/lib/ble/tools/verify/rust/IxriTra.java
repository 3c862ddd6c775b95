package com.velveria.lib.ble.tools.verify.rust;

import com.velveria.lib.ble.tools.verify.IPlatformCapable;
import com.velveria.lib.ble.tools.verify.PlatformCapable;
import com.prilania.shield.ChangeQuickRedirect;

import f.l0_2;

public class IxriTra implements IBleVerifier {
   public static ChangeQuickRedirect changeQuickRedirect;
   public final PlatformCapable platformCapable;

   @Override
   public native void clear();

   @Override
   public native void init(byte type);

   @Override
   public native boolean onReceiveData(@l0_2 byte[] data);

   @Override
   public native boolean requestVerify();

   @Override
   public native boolean sendControl(byte ackStatus);

   @l0_2
   @Override
   public native byte[] unwrapBusinessData(boolean isSppChannel, @l0_2 byte[] data);

   @l0_2
   @Override
   public native byte[] wrapBusinessData(boolean isSppChannel, byte type, @l0_2 byte[] data);

   public IxriTra(IPlatformCapable platformCapable) {
      // Every callback made through this field passes the patch hook first.
      this.platformCapable = new PlatformCapable(platformCapable);
      // Loaded on every construction, after the wrapper is stored; later loads of the same library
      // by the same class loader are ignored.
      System.loadLibrary("ble_verify_lib");
   }
}
