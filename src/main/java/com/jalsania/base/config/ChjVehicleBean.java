/*
 * Holds vehicle settings: emergency and rescue phone numbers and tip texts, a purchase list
 * string, an unbind URL, an integer and a boolean. The four emergency and rescue getters first try
 * PatchProxy and return its result when it reports support. Otherwise, on an overseas build as
 * reported by LocaleUtils, they read the matching field from the vehicle bean of the English
 * config held by the ChjConfigHelper singleton, and only on other builds return this object's own
 * field. The remaining accessors are plain, and BuyCarImg is a separate holder for one image
 * entry.
 */
package com.jalsania.base.config;

import com.jalsania.base.utils.LocaleUtils;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public class ChjVehicleBean {

  public static ChangeQuickRedirect changeQuickRedirect;
  private String buyList;
  private String emergencyTel;
  private String emergencyTip;
  private boolean OPPOControlEnable_android;
  private String rescueTel;
  private String rescueTip;
  private int showPile;
  private String unbindVehicleUrl;

  public String getBuyList() {
    return this.buyList;
  }

  public String getEmergencyTel() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0],
        this, changeQuickRedirect, false, 5020102, new Class[0], String.class);
    if (patchProxyResult.isSupported) {
      return (String) patchProxyResult.result;
    }
    if (LocaleUtils.isOverseasBuild()) {
      // getVehicle() yields a ChjVehicleBean, which is why the private field is readable here.
      // Reading the field directly rather than calling getEmergencyTel() keeps the call from
      // re-entering this overseas branch on that bean, which would recurse without end. If
      // getChjEnConfigBean() or getVehicle() returns null, this line throws NullPointerException.
      return ChjConfigHelper.getInstance().getChjEnConfigBean().getVehicle().emergencyTel;
    }
    return this.emergencyTel;
  }

  public String getEmergencyTip() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0],
        this, changeQuickRedirect, false, 5020103, new Class[0], String.class);
    if (patchProxyResult.isSupported) {
      return (String) patchProxyResult.result;
    }
    if (LocaleUtils.isOverseasBuild()) {
      // Same overseas redirect as getEmergencyTel, again reading the field directly instead of
      // calling the getter.
      return ChjConfigHelper.getInstance().getChjEnConfigBean().getVehicle().emergencyTip;
    }
    return this.emergencyTip;
  }

  public String getRescueTel() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0],
        this, changeQuickRedirect, false, 5020104, new Class[0], String.class);
    if (patchProxyResult.isSupported) {
      return (String) patchProxyResult.result;
    }
    if (LocaleUtils.isOverseasBuild()) {
      // On overseas builds this object's own rescueTel is ignored, so calling setRescueTel on this
      // bean changes nothing that this getter returns there.
      return ChjConfigHelper.getInstance().getChjEnConfigBean().getVehicle().rescueTel;
    }
    return this.rescueTel;
  }

  public String getRescueTip() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0],
        this, changeQuickRedirect, false, 5020105, new Class[0], String.class);
    if (patchProxyResult.isSupported) {
      return (String) patchProxyResult.result;
    }
    if (LocaleUtils.isOverseasBuild()) {
      // Reads the rescue tip from the English config's vehicle bean, with the same direct field
      // access and null behaviour as the other three getters.
      return ChjConfigHelper.getInstance().getChjEnConfigBean().getVehicle().rescueTip;
    }
    return this.rescueTip;
  }

  public int getShowPile() {
    return this.showPile;
  }

  public String getUnbindVehicleUrl() {
    return this.unbindVehicleUrl;
  }

  public boolean isOPPOControlEnable_android() {
    return this.OPPOControlEnable_android;
  }

  public void setBuyList(String str) {
    this.buyList = str;
  }

  public void setEmergencyTel(String str) {
    this.emergencyTel = str;
  }

  public void setEmergencyTip(String str) {
    this.emergencyTip = str;
  }

  public void setOPPOControlEnable_android(boolean z) {
    this.OPPOControlEnable_android = z;
  }

  public void setRescueTel(String str) {
    this.rescueTel = str;
  }

  public void setRescueTip(String str) {
    this.rescueTip = str;
  }

  public void setShowPile(int i) {
    this.showPile = i;
  }

  public void setUnbindVehicleUrl(String str) {
    this.unbindVehicleUrl = str;
  }

  /**
   * Standalone holder for an image URL, a link URL and a statistics ID, all null until set.
   */
  public static final class BuyCarImg {

    public static ChangeQuickRedirect changeQuickRedirect;
    private String imgUrl;
    private String statisticsID;
    private String url;

    public String getImgUrl() {
      return this.imgUrl;
    }

    public String getStatisticsID() {
      return this.statisticsID;
    }

    public String getUrl() {
      return this.url;
    }

    public void setImgUrl(String str) {
      this.imgUrl = str;
    }

    public void setStatisticsID(String str) {
      this.statisticsID = str;
    }

    public void setUrl(String str) {
      this.url = str;
    }

    public BuyCarImg() {
    }
  }
}
