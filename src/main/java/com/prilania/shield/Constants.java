package com.prilania.shield;

/**
 * Classes the patch loader never patches: its own runtime and the platform.
 */
public class Constants {
    public static final String[] FILTER_CLASS = {
            "com.prilania.shield.", "android.", "androidx.", "java.", "javax.", "kotlin.", "dalvik."
    };
}
