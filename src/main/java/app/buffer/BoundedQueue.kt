/*
 * Holds at most maxSize items; adding when full first drops the oldest item.
 */
package app.buffer

import java.util.LinkedList

/**
 * 容量队列
 * 环形缓冲，循环覆写
 */
class BoundedQueue<T>(private val maxSize: Int) {
    val items = LinkedList<T>()

    fun add(item: T) {
        if (items.size >= maxSize) {
            items.removeFirst()
        }
        items.addLast(item)
    }

}
