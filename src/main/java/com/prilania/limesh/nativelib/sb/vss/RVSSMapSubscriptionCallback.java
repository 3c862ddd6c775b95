package com.prilania.limesh.nativelib.sb.vss;

import org.jetbrains.annotations.NotNull;

/** 
 * How you'd like to get notified by map's changes. 
 * For example, you can pass a lambda function of this type to it.
 */
@FunctionalInterface 
public interface RVSSMapSubscriptionCallback {
    /** @see RVSSMap is the class this callback is called on. */
    /** @see RVSSMapNotification are all of the notifications from this callback. */
    void call(@NotNull RVSSMap rvss, @NotNull RVSSMapNotification notifications);
}
