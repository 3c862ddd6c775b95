/*
 * One no-argument init() hook, left by BaseApplication for subclasses to implement.
 */
package com.jalsania.base.base;

public interface Initializable {
    void init();
}
