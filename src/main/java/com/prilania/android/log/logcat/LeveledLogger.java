/*
 * Declares a logging API with one varargs method per level (v, d, i, w, e), an error variant that
 * takes a Throwable, and a raw log call with an explicit priority and tag.
 */
package com.prilania.android.log.logcat;

import androidx.annotation.Nullable;

public interface LeveledLogger {

    void v(@Nullable String message, @Nullable Object... args);


    void d(@Nullable String message, @Nullable Object... args);


    void i(@Nullable String message, @Nullable Object... args);
    
    void w(@Nullable String message, @Nullable Object... args);

    void e(@Nullable String message, @Nullable Object... args);

    void e(@Nullable Throwable throwable, @Nullable String message, @Nullable Object... args);

    void log(int priority, @Nullable String tag, @Nullable String message, @Nullable Throwable throwable);

}
