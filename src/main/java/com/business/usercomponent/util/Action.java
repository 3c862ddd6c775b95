/*
 * Declares a single no-argument callback for deferring a piece of work.
 */
package com.business.usercomponent.util;

public interface Action {
    void execute();
}
