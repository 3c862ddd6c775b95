package com.prilania.android.log.logcat

/**
 * 日志文件配置类，用于管理日志文件的清理策略
 */
class LogConfig {

    /**
     * 最大保留天数
     * - 超过该天数的日志文件将被自动清理
     * - 默认30天
     */
    var maxAgeDays: Int = 30
}
