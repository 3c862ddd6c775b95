/*
 * Public-field result holder: success flag, code, message and nested error text.
 */
package com.business.usercomponent.bean;

public class CallaLiaAuthAuxResultModel {

  public boolean success;
  public int code;
  public String msg;
  public Data data;

  public  static class Data {

    public String error;
  }
}
