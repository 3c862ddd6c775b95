/*
 * Contract for reporting a named symbol's file path, Position, enclosing scope name and ScopeKind.
 * isEnabled tells callers whether reporting is turned on, and NoOpPositionReporter is a built-in
 * implementation that drops every report.
 */
package app.position

import kotlin.reflect.jvm.internal.impl.incremental.components.Position
import kotlin.reflect.jvm.internal.impl.incremental.components.ScopeKind

/**
 * 上报定位信息：文件路径、位置、作用域与名称。
 */
interface PositionReporter {

    fun report(
        filePath: String,
        position: Position,
        scopeFqName: String,
        scopeKind: ScopeKind,
        name: String
    )

    fun isEnabled(): Boolean

    // 不做任何处理的实现
    object NoOpPositionReporter : PositionReporter {
        /**
         * Every argument is ignored.
         */
        override fun report(
            filePath: String,
            position: Position,
            scopeFqName: String,
            scopeKind: ScopeKind,
            name: String
        ) {}
        /**
         * Always false, so a caller that checks isEnabled first never calls report on this
         * instance.
         */
        override fun isEnabled(): Boolean = false
    }
}
