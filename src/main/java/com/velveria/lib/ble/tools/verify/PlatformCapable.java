/*
 * Implements IPlatformCapable by forwarding each call to a wrapped implementation, after first
 * checking a patch hook. Each method packs its arguments into an Object array, boxing booleans as
 * a Byte of 1 or 0. It passes that array to PatchProxy.proxy together with the static
 * changeQuickRedirect field, its own numeric id and its parameter and return types. If the result
 * reports isSupported, the method returns that result, or simply returns when void, and
 * capableImpl is never called. Otherwise the call goes to capableImpl with the original arguments.
 */
package com.velveria.lib.ble.tools.verify;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;

public class PlatformCapable implements IPlatformCapable {
   /**
    * Static, so one value is shared by every instance and is the same redirect object passed to
    * PatchProxy from every method of this class.
    */
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Receives each call the hook does not handle. The constructor stores it without a null check,
    * so a null here only fails on the first forwarded call.
    */
   private final IPlatformCapable capableImpl;
   public PlatformCapable(IPlatformCapable capableImpl) {
      this.capableImpl = capableImpl;
   }

   @Override
   public void d(@NonNull String tag, @NonNull String text, boolean doubleLog) {
      // The boolean crosses the hook as a Byte (1 for true) even though the type array lists
      // Boolean.TYPE. Each method passes a distinct id, here 5024727.
      if (PatchProxy.proxy(new Object[]{tag, text, new Byte((byte) (doubleLog ? 1 : 0))}, this, changeQuickRedirect, false, 5024727, new Class[]{String.class, String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
         return;
      }
      capableImpl.d(tag, text, doubleLog);
   }

   @Override
   public void e(@NonNull String tag, @NonNull String text, boolean isDouble) {
      if (PatchProxy.proxy(new Object[]{tag, text, new Byte((byte) (isDouble ? 1 : 0))}, this, changeQuickRedirect, false, 5024730, new Class[]{String.class, String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
         return;
      }
      capableImpl.e(tag, text, isDouble);
   }

   @Override
   @NonNull
   public byte[] getBasicData(@NonNull String type) {
      // For methods that return a value, the hook's result is cast back to byte[]. A supported
      // result must therefore be a byte array or null, otherwise the cast throws
      // ClassCastException.
      PatchProxyResult proxy = PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 5024723, new Class[]{String.class}, byte[].class);
      if (proxy.isSupported) {
         return (byte[]) proxy.result;
      }
      return capableImpl.getBasicData(type);
   }

   @Override
   @NonNull
   public byte[] getCache(@NonNull String key) {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 5024722, new Class[]{String.class}, byte[].class);
      if (proxy.isSupported) {
         return (byte[]) proxy.result;
      }
      return capableImpl.getCache(key);
   }

   @Override
   public void i(@NonNull String tag, @NonNull String text, boolean isDouble) {
      if (PatchProxy.proxy(new Object[]{tag, text, new Byte((byte) (isDouble ? 1 : 0))}, this, changeQuickRedirect, false, 5024728, new Class[]{String.class, String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
         return;
      }
      capableImpl.i(tag, text, isDouble);
   }

   @Override
   public void putCache(@NonNull String key, @NonNull byte[] value) {
      if (PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, 5024721, new Class[]{String.class, byte[].class}, Void.TYPE).isSupported) {
         return;
      }
      capableImpl.putCache(key, value);
   }

   @Override
   @NonNull
   public byte[] rsa(boolean isEncrypt, @NonNull byte[] data, @NonNull byte[] key) {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Byte((byte) (isEncrypt ? 1 : 0)), data, key}, this, changeQuickRedirect, false, 5024726, new Class[]{Boolean.TYPE, byte[].class, byte[].class}, byte[].class);
      if (proxy.isSupported) {
         return (byte[]) proxy.result;
      }
      return capableImpl.rsa(isEncrypt, data, key);
   }

   @Override
   public void sendBroadcast(@NonNull byte[] broadcastData) {
      if (PatchProxy.proxy(new Object[]{broadcastData}, this, changeQuickRedirect, false, 5024731, new Class[]{byte[].class}, Void.TYPE).isSupported) {
         return;
      }
      capableImpl.sendBroadcast(broadcastData);
   }

   @Override
   public void sendData(@NonNull byte[] data) {
      if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5024724, new Class[]{byte[].class}, Void.TYPE).isSupported) {
         return;
      }
      capableImpl.sendData(data);
   }

   @Override
   public void syncVerifyStatus(byte status, byte errorCode) {
      if (PatchProxy.proxy(new Object[]{new Byte(status), new Byte(errorCode)}, this, changeQuickRedirect, false, 5024725, new Class[]{Byte.TYPE, Byte.TYPE}, Void.TYPE).isSupported) {
         return;
      }
      capableImpl.syncVerifyStatus(status, errorCode);
   }

   @Override
   public void w(@NonNull String tag, @NonNull String text, boolean isDouble) {
      if (PatchProxy.proxy(new Object[]{tag, text, new Byte((byte) (isDouble ? 1 : 0))}, this, changeQuickRedirect, false, 5024729, new Class[]{String.class, String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
         return;
      }
      capableImpl.w(tag, text, isDouble);
   }
}
