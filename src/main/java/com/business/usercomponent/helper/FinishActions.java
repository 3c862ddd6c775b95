/*
 * String keys naming finish requests for the settings activity, forget view and set-phone page.
 */
package com.business.usercomponent.helper;

public class FinishActions {

  public static final String FINISH_SETTING_ACTIVITY = "FINISH_SETTING_ACTIVITY";
  public static final String FINISH_FORGET_VIEW = "FINISH_FORGET_VIEW";
  public static final String FINISH_SET_PHONE = "FINISH_SET_PHONE";
  
}
