/*
 * Picks one VendorHelper for the process by testing the device brand, and caches it. createVendor
 * builds the helper on its first call and returns the cached helper on later calls, ignoring the
 * Application passed then. getInstance returns null until createVendor has run.
 */
package vendor2;

import android.app.Application;

import com.velveria.oc.m01.vendor.base.DefaultVendorHelper;
import com.velveria.oc.m01.vendor.base.VendorHelper;
import com.velveria.oc.m01.vendor.color.OppoCarHelper;
import com.velveria.oc.m01.vendor.honor.HonorCarHelper;
import com.velveria.oc.m01.vendor.mi.MiCarHelper;
import com.velveria.oc.m01.vendor.samsung.SamsungCarHelper;
import com.velveria.oc.m01.vendor.vivo.VivoCarHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.oplus.ocs.carlink.c_2;

import app.util2.DeviceInfo;

public class VendorFactory {
  private static VendorHelper instance;
  public static ChangeQuickRedirect changeQuickRedirect;

  private VendorFactory() {
  }

  public static VendorHelper getInstance() {
    return instance;
  }

  /**
   * 创建vendor实例
   *
   * @return 对应的vendor 实例。
   */
  public static VendorHelper createVendor(Application application) {
    // The PatchProxy check runs before the cache check, so a supported proxied result is returned
    // without reading or setting instance.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{application}, null, changeQuickRedirect, true, 5017376,
        new Class[]{Application.class}, VendorHelper.class);
    if (result.isSupported) {
      return (VendorHelper) result.result;
    }
    // 如果已经创建，就不用再创建了
    if (instance != null) {
      return instance;
    }
    // The checks run in this order and the first true one wins, so a device that matches several
    // checks gets the earliest helper. c_2.c() is tested before any DeviceInfo check, and
    // DefaultVendorHelper covers every device that matches none.
    if (c_2.c()) {
      instance = new OppoCarHelper(application);
    } else if (DeviceInfo.isVivo()) {
      instance = new VivoCarHelper(application);
    } else if (DeviceInfo.isXiaomi()) {
      instance = new MiCarHelper(application);
    } else if (DeviceInfo.isHonor()) {
      instance = new HonorCarHelper(application);
    } else if (DeviceInfo.isSamsung()) {
      instance = new SamsungCarHelper(application);
    } else {
      instance = new DefaultVendorHelper(application);
    }
    return instance;
  }
}
