/*
 * Contract that checks and dispatches calls from one arguments object, describes itself, and takes
 * method-info notifications.
 */
package com.prilania.shield;

public interface RobustExtension
{
  Object accessDispatch(RobustArguments paramRobustArguments);
  
  boolean isSupport(RobustArguments paramRobustArguments);
  
  String describeSelfFunction();

  void notifyListner(String methodInfo);
}
