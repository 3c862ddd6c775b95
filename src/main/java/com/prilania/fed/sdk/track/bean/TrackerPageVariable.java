/*
 * Marks a page class at runtime with the page id used by auto-collected page and click events.
 */
package com.prilania.fed.sdk.track.bean;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记页面类（Activity / Fragment）的埋点页面 id：自动采集的页面与点击事件以它作为当前页面。
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface TrackerPageVariable {
    /**
     * Defaults to an empty string when the annotation sets no pageId.
     */
    String pageId() default "";
}
