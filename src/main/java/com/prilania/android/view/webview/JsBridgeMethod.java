/*
 * Annotation kept at runtime and allowed only on methods; it gives each marked method a bridge
 * name through method(), which reflection can read.
 */
package com.prilania.android.view.webview;

import androidx.annotation.NonNull;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface JsBridgeMethod {
    /**
     * 方法名
     */
    @NonNull
    String method();
}
