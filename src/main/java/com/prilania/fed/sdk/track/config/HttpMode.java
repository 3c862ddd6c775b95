/*
 * Defines bit flags for which network requests are reported: ALL_ERROR is HTTP_ERROR |
 * SERVER_ERROR = 3, and ALL sets all eight low bits.
 */
package com.prilania.fed.sdk.track.config;

/**
 * 网络请求上报模式，按位组合：OFF 不上报，ALL 全部上报。
 */
public enum HttpMode {
    OFF(0),
    HTTP_ERROR(1),
    SERVER_ERROR(1 << 1),
    ALL_ERROR(1 | 1 << 1),
    ALL(0xFF);

    private final int level;

    HttpMode(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }
}
