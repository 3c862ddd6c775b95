/*
 * Holds a result made of a success flag, a numeric code and a string-keyed data map, exposed
 * through plain getters and setters and printed by toString.
 */
package com.business.usercomponent.bean;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.HashMap;

public class CallaLiaAudienceAuthResultModel {
  public static ChangeQuickRedirect changeQuickRedirect;


  @Override
  public String toString() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5015299, new Class[0], String.class);
    if (proxyResult.isSupported) {
      return (String) proxyResult.result;
    }
    // A null data map prints as "null"; the fields declared below are still in scope here.
    return "CallaLiaAudienceAuthResultModel{" +
        "success=" + success +
        ", code=" + code +
        ", data=" + data +
        '}';
  }

  private boolean success;
  private int code;
  /**
   * May stay null until setData is called; getData returns the same map reference that was set.
   */
  private HashMap<String, Object> data;


  public boolean isSuccess() {
    return success;
  }

  public void setSuccess(boolean success) {
    this.success = success;
  }

  public int getCode() {
    return code;
  }

  public void setCode(int code) {
    this.code = code;
  }

  public HashMap<String, Object> getData() {
    return data;
  }

  public void setData(HashMap<String, Object> data) {
    this.data = data;
  }

}
