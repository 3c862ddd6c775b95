/*
 * Lets delegates implement only the two Compat methods, which take non-null names and arguments.
 * The nullable-parameter methods keep the JVM names receiveCommand and setProperty for existing
 * callers. Each wrapper runs checkNotNull on its arguments, so a null throws IllegalStateException
 * instead of reaching the delegate, and then forwards the call. The $ in the Compat JvmNames keeps
 * their JVM names distinct from the wrappers.
 */
package com.facebook.react.uimanager

import android.view.View
import com.facebook.react.bridge.ReadableArray

/** View Manager Delegate interface. */
@Suppress("INAPPLICABLE_JVM_NAME")
public interface ViewManagerDelegate<T : View> {

  @Deprecated(
      "commandName is not nullable, please update your method signature",
      ReplaceWith("receiveCommand(view, commandName, args)"))
  @JvmName("receiveCommand")
  public fun receiveCommand(view: T, commandName: String?, args: ReadableArray?) {
    val name = checkNotNull(commandName)
    val readableArray = checkNotNull(args)
    receiveCommandCompat(view, name, readableArray)
  }

  /**
   * Takes View rather than T, so receiveCommandNullableArgs, whose view is also a plain View, can
   * forward to it without a cast.
   */
  @JvmName("kotlinCompat\$receiveCommand")
  public fun receiveCommandCompat(view: View, commandName: String, args: ReadableArray)

  @Deprecated(
      "args is not nullable, please update your method signature",
      ReplaceWith("receiveCommand(view: T, commandName: String, args: ReadableArray)"))
  @JvmName("kotlinCompat\$receiveCommandNullableArgs")
  public fun receiveCommandNullableArgs(view: View, commandName: String, args: ReadableArray?) {
    val readableArray = checkNotNull(args)
    receiveCommandCompat(view, commandName, readableArray)
  }

  @Deprecated(
      "propName is not nullable, please update your method signature",
      ReplaceWith("setProperty(view, propName, value)"))
  @JvmName("setProperty")
  public fun setProperty(view: T, propName: String?, value: Any?) {
    val name = checkNotNull(propName)
    setPropertyCompat(view, name, value)
  }

  @JvmName("kotlinCompat\$setProperty")
  public fun setPropertyCompat(view: View, propName: String, value: Any?)
}
