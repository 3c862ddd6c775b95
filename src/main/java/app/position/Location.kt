/*
 * Pairs a file path with a compiler Position to mark a place in source.
 */
package app.position

import kotlin.reflect.jvm.internal.impl.incremental.components.Position

/**
 * 定位信息接口：文件路径与位置
 */
interface Location {
    val filePath: String
    val position: Position
}
