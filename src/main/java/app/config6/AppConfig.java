package app.config6;

/**
 * @discrip 有关 app 配置的一些常量定义
 */
public final class AppConfig {
    // app 是否是 debug 模式
    public static final boolean debug = false;

    // app 包名
    public static final String packageName = "com.hyphenate.helpdesk";

    // build type
    public static final String buildType = "release";
}
